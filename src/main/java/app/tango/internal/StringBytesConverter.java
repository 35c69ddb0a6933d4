/*
 * Converts a String to a byte array by casting the input and passing it to StringEncoding.dispatch
 * with a fixed selector pair and the time as seed.
 */
package app.tango.internal;

final class StringBytesConverter implements Converter {
    public static final StringBytesConverter INSTANCE = new StringBytesConverter();

    public StringBytesConverter() {}

    @Override
    public final java.lang.Object convert(java.lang.Object obj) {
        return (byte[]) StringEncoding.dispatch(new java.lang.Object[]{(java.lang.String) obj}, -1502021178, 1502021178, (int) java.lang.System.currentTimeMillis());
    }
}
