/*
 * Singleton ValueMapper that wraps the DescriptionSource in a one-element array, passes it to
 * ObjectDispatcher.dispatch with two fixed ints and the truncated current time, and casts the
 * result to DescriptionResult.
 */
package app.tango.o;

final class DescriptionMapper implements ValueMapper {
    public static final DescriptionMapper INSTANCE = new DescriptionMapper();

    public DescriptionMapper() {
    }

    @Override
    public final Object map(Object obj) {
        return (DescriptionResult) ObjectDispatcher.dispatch(new Object[]{(DescriptionSource) obj}, -1665578165,
                1665578167, (int) System.currentTimeMillis());
    }
}
