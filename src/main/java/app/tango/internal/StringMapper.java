/*
 * Maps an object, cast to String, through StringTransforms.dispatch and returns the result as a
 * String.
 */
package app.tango.internal;

final class StringMapper implements Mapper {
    public static final StringMapper INSTANCE = new StringMapper();

    public StringMapper() {
    }

    @Override
    public final Object map(Object obj) {
        // A non-String argument fails the cast with ClassCastException before dispatch runs.
        return (String) StringTransforms.dispatch(new Object[]{(String) obj}, -1177365629, 1177365630, (int) System.currentTimeMillis());
    }
}
