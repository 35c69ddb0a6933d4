/*
 * Copies an Iterable's elements into a TreeSet, so they come back in natural compareTo order, with
 * elements that compare equal kept once; toSortedSet passes the iterable as the only argument to
 * dispatch.
 */
package app.tango.common;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public final class SortedSetUtil {
    @SuppressWarnings("unchecked")
    public static <E extends Comparable<E>> Set<E> toSortedSet(final Iterable<E> iterable) {
        return ((Set<E>) dispatch(new Object[]{iterable}, 1727706909, -1727706909,(int)System.currentTimeMillis()));
    }

    // Collects the elements into a sorted set; counter and state are rolling values updated on every call.
    public static Object dispatch(Object[] args, int param, int paaarm, int paarm) {
        Iterable<?> iterable = (Iterable<?>) args[0];
        Set<Comparable<?>> set1 = new TreeSet<>();
        Iterator<?> iterator = iterable.iterator();
        counter = (state + 3) % 128;
        while (iterator.hasNext()) {
            counter = (state + 0x75) % 128;
            // A null element, or elements that are not mutually comparable, make TreeSet.add throw
            // here.
            set1.add((Comparable<?>) iterator.next());
            state = (counter + 0x21) % 128;
        }
        int n = state + 0x2b;
        counter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return set1;
    }
    private static int counter = 1;
    private static int state = 0;
}
