/*
 * Singleton mapper that casts each value to StringSource, converts it through Converters.dispatch
 * with the current time truncated to an int, and returns the result as a String.
 */
package app.tango.internal;

final class StringSourceMapper implements Mapper {
    public static final StringSourceMapper INSTANCE = new StringSourceMapper();

    public StringSourceMapper() {
    }

    @Override
    public final Object map(Object value) {
        return (String) Converters.dispatch(new Object[]{(StringSource) value}, 1581533526, -1581533524,
                (int) System.currentTimeMillis());
    }
}
