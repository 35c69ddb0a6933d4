/*
 * Left fold over an iterator. Starting from initial, each element is merged into the running
 * accumulator through Combiner.combine, and the final accumulator is returned.
 */
package app.tango.util;

import java.util.Iterator;

public final class Folds {
    // Control-flow counters updated by the obfuscated arithmetic below.
    private static int ulx = 1;
    private static int half;

    public static <A, E> A fold(Iterator<E> iterator, A initial, Combiner<A, E, A> combiner) {
        return (A) dispatch(new Object[]{iterator, initial, combiner}, -1902507807, 1902507807, (int) System.currentTimeMillis());
    }

    public static Object dispatch(Object[] params, int methodId, int secondaryKey, int tag) {
        Iterator iterator = (Iterator) params[0];
        Object acc = params[1];
        Combiner combiner = (Combiner) params[2];
        // The iterator is consumed fully; an empty iterator returns initial unchanged. Example:
        // summing Integers 1, 2, 3 from 0 gives 1, then 3, then 6. The key arguments are never
        // read.
        while (iterator.hasNext()) {
            int seed = half;
            int masked = seed & 0x63;
            ulx = (((seed ^ 0x63 | masked) << 1) - ((seed | 0x63) & ~masked)) % 128;
            acc = combiner.combine(acc, iterator.next());
            int nextSeed = half;
            int flipped = nextSeed & ~0x49 | ~nextSeed & 0x49;
            int carry = (nextSeed & 0x49) << 1;
            ulx = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        }
        int seed = half;
        int masked = seed & 0x71;
        int mixed = -(-(seed ^ 0x71 | masked));
        ulx = ((masked ^ mixed) + ((mixed & masked) << 1)) % 128;
        return acc;
    }
}
