/*
 * Produces a String on each provide() call by passing the held state holder and Android Context,
 * two constant keys and the truncated clock to ProtectionException.dispatch.
 */
package app.tango.internal;

final class ContextValueProvider implements ValueProvider {
    private final StateHolder checked;
    private final android.content.Context context;

    public ContextValueProvider(StateHolder checked, android.content.Context context) {
        this.checked = checked;
        this.context = context;
    }

    @Override
    public final Object provide() {
        return (java.lang.String) ProtectionException.dispatch(new java.lang.Object[]{this.checked, this.context}, -1593415175, 1593415182, (int) java.lang.System.currentTimeMillis());
    }
}
