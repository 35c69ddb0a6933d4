/*
 * Adapts SpecConverter's iterable branch to Mapper: apply casts its argument to Iterable and
 * dispatches with keys summing to 1.
 */
package app.tango.core;

final class IterableConverter implements Mapper {
    public static final IterableConverter INSTANCE = new IterableConverter();

    public IterableConverter() {}

    @Override
    public final Object apply(Object o) {
        return (Iterable) SpecConverter.dispatch(new Object[]{(Iterable) o}, 1156547901, -1156547900,
                (int) System.currentTimeMillis());
    }
}
