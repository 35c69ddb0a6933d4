/*
 * Produces a String on each provide() call by passing the held state holder and fallback provider,
 * two constant keys and the truncated clock to ProtectionException.dispatch.
 */
package app.tango.internal;

final class ChainedValueProvider implements ValueProvider {
    private final StateHolder checked;
    private final ValueProvider fallback;

    public ChainedValueProvider(StateHolder checked, ValueProvider fallback) {
        this.checked = checked;
        this.fallback = fallback;
    }

    @Override
    public final Object provide() {
        return (java.lang.String) ProtectionException.dispatch(new java.lang.Object[]{this.checked, this.fallback}, -1985721270, 1985721274, (int) java.lang.System.currentTimeMillis());
    }
}
