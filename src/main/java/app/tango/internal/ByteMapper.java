/*
 * Singleton mapper that casts each value to Byte and returns what the ByteValues accessor gives
 * for it.
 */
package app.tango.internal;

final class ByteMapper implements Mapper {
    public static final ByteMapper INSTANCE = new ByteMapper();

    public ByteMapper() {
    }

    @Override
    public final Object map(Object value) {
        return ByteValues.access$3500((Byte) value);
    }
}
