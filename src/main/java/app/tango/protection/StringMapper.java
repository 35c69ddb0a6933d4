/*
 * Casts its argument to String and returns what ValueConversions.access$4000 gives for it; the
 * single INSTANCE is shared.
 */
package app.tango.protection;

final class StringMapper implements Mapper {

    public static final StringMapper INSTANCE = new StringMapper();

    public StringMapper() {}

    @Override
    public final Object apply(Object target) {
        return ValueConversions.access$4000((String) target);
    }
}
