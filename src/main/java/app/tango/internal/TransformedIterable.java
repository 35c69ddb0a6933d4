/*
 * Pairs a source Iterable with a Mapper. Each iterator() call asks the source for a new iterator
 * and hands it, with the mapper, to MappingIterators.transform. of turns its varargs array into a
 * List with Arrays.asList and then follows the same route as transform. Every entry point passes
 * through dispatch, which picks the path from selector + offset: 1 for wrapArray, 2 for
 * construction, anything else for iteratorOf.
 */
package app.tango.internal;

import java.util.Arrays;
import java.util.Iterator;

public final class TransformedIterable<F, T> implements Iterable<T> {
    @SafeVarargs
    public static <F, T> Iterable<T> of(Mapper<F, T> function, F... iterable) {
        return (Iterable<T>) dispatch(new Object[]{function, iterable}, -1457478992, 1457478993, (int) System.currentTimeMillis());
    }

    public static <F, T> Iterable<T> transform(Mapper<F, T> function, Iterable<F> iterable) {
        return (Iterable<T>) dispatch(new Object[]{function, iterable}, -1996428301, 1996428303, (int) System.currentTimeMillis());
    }

    private static Object wrapArray(Object[] objArray) {
        Object[] forwarded = new Object[2];
        forwarded[0] = (Mapper) objArray[0];
        Object[] values = (Object[]) objArray[1];
        int step = branchStep;
        int i = step & 0x73;
        int i1 = -(-(step ^ 0x73 | i));
        branchCounter = ((i & i1) + (i1 | i)) % 128;
        // Arrays.asList wraps the array without copying, so later writes to the array show up
        // during iteration. A null array throws NullPointerException here.
        forwarded[1] = Arrays.asList(values);
        // The selector pair sums to 2, so the list and mapper go straight to construction.
        Iterable iterable = (Iterable) dispatch(forwarded, -1996428301, 1996428303, (int) System.currentTimeMillis());
        int i2 = branchCounter;
        int i3 = ((i2 | 0x5d) << 1) - (i2 ^ 0x5d);
        branchStep = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return iterable;
    }

    private static Object iteratorOf(Object[] objArray) {
        TransformedIterable self = (TransformedIterable) objArray[0];
        branchCounter = (branchStep + 5) % 128;
        // Each call asks source for a new iterator. Iterators from separate iterator() calls
        // therefore keep their own positions, as far as source's own iterators do.
        Iterator iterator = MappingIterators.transform(self.source.iterator(),
                (Mapper) self.mapper);
        int i = branchCounter;
        int i1 = i & 0x43;
        int i2 = i ^ 0x43 | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        branchStep = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return iterator;
    }

    /**
     * @param source  is the iterable we'll draw from to transform, lazily.
     * @param mapper is the function we'll use to transform iterable elements.
     */
    private TransformedIterable(Iterable<F> source, Mapper<F, T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    private final Iterable<F> source;
    private final Mapper<F, T> mapper;

    @Override
    public final Iterator<T> iterator() {
        return (Iterator<T>) dispatch(new Object[]{this}, -1165730078, 1165730078, System.identityHashCode(this));
    }

    // Opaque predicate state.
    private static int branchCounter = 1;
    private static int branchStep = 0;

    // Routes the call to the implementation picked from the mixed arguments.
    public static Object dispatch(Object[] params, int selector, int offset, int seed) {
        Object result;
        int i3 = ~seed;
        int i4 = ~selector;
        int i0 = selector * 522 + offset * -520 + (~(i3 | offset) | selector) * -1042 + (offset | seed) * 521
                + (~(selector | i3 | offset) | (~(seed | i4) | ~(~offset | i4))) * 521;
        if (i0 == 1) {
            result = wrapArray(params);
        } else if (i0 == 2) {
            // Construction stores the source and mapper without reading either, so nothing is
            // transformed until an iterator is used.
            Mapper<Object, Object> newFunction =
                    (Mapper<Object, Object>) params[0];
            Iterable<Object> fromIterable = (Iterable<Object>) params[1];
            TransformedIterable<Object, Object> created = new TransformedIterable<>(fromIterable, newFunction);
            int step = branchStep;
            int i6 = step & 0x2f;
            int i7 = (step ^ 0x2f | i6) << 1;
            int i8 = -((step | 0x2f) & ~i6);
            branchCounter = ((i7 & i8) + (i8 | i7)) % 128;
            result = created;
        } else {
            result = iteratorOf(params);
        }
        return result;
    }
}
