/*
 * Maps a String to a value through EncodingSupport.access$3800; an input that is not a String
 * fails the cast.
 */
package app.tango.internal;

final class StringValueMapper implements Mapper {
    public static final StringValueMapper INSTANCE = new StringValueMapper();

    public StringValueMapper() {}

    @Override
    public final java.lang.Object map(java.lang.Object obj) {
        return EncodingSupport.access$3800((java.lang.String) obj);
    }
}
