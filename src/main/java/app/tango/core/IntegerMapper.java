/*
 * Mapper that casts its input to Integer and returns IntConverter's conversion of it.
 */
package app.tango.core;

final class IntegerMapper implements Mapper {
    public static final IntegerMapper INSTANCE = new IntegerMapper();

    public IntegerMapper() {
    }

    @Override
    public final Object map(Object value) {
        return IntConverter.convert((Integer) value);
    }
}
