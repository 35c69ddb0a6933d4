/*
 * Casts its argument to Iterable and returns what ValueConversions.access$3200 gives for it; the
 * single INSTANCE is shared.
 */
package app.tango.protection;

final class IterableMapper implements Mapper {

    public static final IterableMapper INSTANCE = new IterableMapper();

    public IterableMapper() {}

    @Override
    public final Object apply(Object target) {
        return ValueConversions.access$3200((Iterable) target);
    }
}
