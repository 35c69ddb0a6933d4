/*
 * Adapts a byte array into a mapper result by casting the input and passing it to ByteValues.of.
 */
package app.tango.internal;

final class BytesValueMapper implements Mapper {
    public static final BytesValueMapper INSTANCE = new BytesValueMapper();

    public BytesValueMapper() {}

    @Override
    public final java.lang.Object map(java.lang.Object obj) {
        return ByteValues.of((byte[]) obj);
    }
}
