/*
 * Stateless Mapper that casts its input to String and returns ResponseHandler.access$3600's result
 * for it; input that is not a String fails with ClassCastException.
 */
package app.tango.protection;

final class ResponseMapper implements Mapper {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    public ResponseMapper() {}

    @Override
    public final Object apply(Object source) {
        return ResponseHandler.access$3600((String) source);
    }
}
