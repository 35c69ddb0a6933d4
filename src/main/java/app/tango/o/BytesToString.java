/*
 * Converts a byte array to a String by passing it to TextDecoder.dispatch with selector sum 1; one
 * shared stateless instance.
 */
package app.tango.o;

final class BytesToString implements Mapper {
    /**
     * Single shared instance, created once when the class initialises.
     */
    public static final BytesToString INSTANCE;

    @Override
    public final Object apply(Object input) {
        Object[] args = new Object[1];
        args[0] = (byte[]) input;
        return (String) TextDecoder.dispatch(args, 1018637353, -1018637352, (int) System.currentTimeMillis());
    }

    public BytesToString() {
    }

    static {
        INSTANCE = new BytesToString();
    }
}
