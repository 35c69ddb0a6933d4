/*
 * Iterator that walks two iterators in step and yields ZipPair values made from one element of
 * each. zip and every instance method route through dispatch, which computes a selector from its
 * three int keys and calls create, checkHasNext, removeBoth, nextPair or advance. next goes
 * through advance, which calls dispatch again with the keys current uses to reach nextPair.
 * hasNext is true only while both sources have elements, so the shorter source sets the length.
 * remove removes from both sources at once. The static stateA and stateB counters change modulo
 * 128 on each call, and their parity picks branches in several handlers.
 */
package app.tango.protection;

import java.util.Iterator;

public final class ZipIterator<E1, E2> implements Iterator {
    /**
     * Source iterators are stored as given and advanced together, so outside use of them shifts
     * the pairing.
     */
    private final Iterator<E1> first;

    private final Iterator<E2> second;

    /**
     * stateA and stateB are shared by all instances and updated modulo 128 in every handler.
     */
    private static int stateA = 1;

    private static int stateB;

    /**
     * Builds the ZipIterator that zip returns from args[0] and args[1].
     */
    private static Object create(Object[] args) {
        Iterator iterator = (Iterator) args[0];
        Iterator iterator1 = (Iterator) args[1];
        ZipIterator zipped = new ZipIterator<>(iterator, iterator1);
        int current = stateA;
        int counter = ((current | 0x1e) << 1) - (current ^ 0x1e) - 1;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            int crash = 44 / 0;
        }
        return zipped;
    }

    /**
     * second is queried only when first has a next element, so the result is true only if both do;
     * for example, sources of 3 and 5 elements yield 3 pairs.
     */
    private static Object checkHasNext(Object[] args) {
        ZipIterator zipped = (ZipIterator) args[0];
        int current = stateB;
        int flipped = current & ~0x43 | ~current & 0x43;
        int carried = -(-((current & 0x43) << 1));
        stateA = ((flipped & carried) + (carried | flipped)) % 128;
        if (zipped.first.hasNext()) {
            int afterFirst = stateA;
            int masked = afterFirst & 0x29;
            stateB = (masked + (afterFirst ^ 0x29 | masked)) % 128;
            if (zipped.second.hasNext()) {
                int afterSecond = stateB;
                int shifted = (afterSecond ^ 0xd | afterSecond & 0xd) << 1;
                int negated = -(afterSecond & ~0xd | ~afterSecond & 0xd);
                stateA = ((shifted & negated) + (shifted | negated)) % 128;
                int maskedSecond = afterSecond & 0x55;
                stateA = (maskedSecond - ~(afterSecond ^ 0x55 | maskedSecond) - 1) % 128;
                return true;
            }
        }
        int last = stateB;
        int counter = (last & ~3 | ~last & 3) + ((last & 3) << 1);
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    /**
     * Selector values 1 to 4 pick create, checkHasNext, removeBoth and nextPair; any other value
     * goes to advance.
     */
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        int notKey2 = ~key2;
        int selector = key1 * 367 + key2 * 367 + (key1 | key2) * -366 + (~(notKey2 | key3) | key1) * -366
                + (~(key1 | notKey2 | key3) | ~(key2 | ~key1)) * 366;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        return advance(args);
                    }
                    return nextPair(args);
                }
                return removeBoth(args);
            }
            return checkHasNext(args);
        }
        return create(args);
    }

    /**
     * Uses the dispatch keys that reach nextPair, so each call consumes one element from each
     * source.
     */
    private ZipPair<E1, E2> current() {
        return (ZipPair) dispatch(new Object[]{this}, 1714618189, -1714618185,
                System.identityHashCode(this));
    }

    // Pairs up the elements of two iterators.
    public static <E1, E2> Iterator<ZipPair<E1, E2>> zip(Iterator<E1> iterator, Iterator<E2> iterator1) {
        // Both iterators travel in the Object array that create unpacks.
        return (Iterator) dispatch(new Object[]{iterator, iterator1}, -1452916595, 1452916596,
                (int) System.currentTimeMillis());
    }

    /**
     * Takes first.next() before second.next(). If second is exhausted, NoSuchElementException
     * follows after the first element has already been consumed.
     */
    private static Object nextPair(Object[] args) {
        Object[] pairArgs = new Object[2];
        ZipIterator zipped = (ZipIterator) args[0];
        int current = stateA;
        stateB = ((current ^ 0x10) + ((current & 0x10) << 1) - 1) % 128;
        pairArgs[0] = zipped.first.next();
        pairArgs[1] = zipped.second.next();
        // ZipPair.dispatch receives the two elements in order, first then second.
        ZipPair pair = (ZipPair) ZipPair.dispatch(pairArgs, -497007026, 497007027,
                (int) System.currentTimeMillis());
        int afterNext = stateA;
        int counter = ((afterNext | 0x6b) << 1) - (~afterNext & 0x6b | afterNext & ~0x6b);
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return pair;
    }

    /**
     * Private, so instances come only from create through zip.
     */
    private ZipIterator(Iterator<E1> iterator, Iterator<E2> iterator1) {
        this.first = iterator;
        this.second = iterator1;
    }

    /**
     * Removes the last element returned by each source, first then second; both must support
     * remove and must have returned an element since their last remove.
     */
    private static Object removeBoth(Object[] args) {
        ZipIterator zipped = (ZipIterator) args[0];
        int current = stateB;
        int counter = (current ^ 0x2f) + ((current & 0x2f) << 1);
        stateA = counter % 128;
        if (counter % 2 == 0) {
            zipped.first.remove();
            zipped.second.remove();
            int crash = 52 / 0;
        } else {
            zipped.first.remove();
            zipped.second.remove();
        }
        int afterRemove = stateB;
        int masked = afterRemove & 0x2b;
        stateA = (((afterRemove ^ 0x2b | masked) << 1) - ~-((afterRemove | 0x2b) & ~masked) - 1) % 128;
        return null;
    }

    /**
     * Handler behind next(); it fetches the pair through the same dispatch keys that current uses.
     */
    private static Object advance(Object[] args) {
        ZipIterator zipped = (ZipIterator) args[0];
        int current = stateB;
        int counter = ((current | 0x39) << 1) - (current ^ 0x39);
        stateA = counter % 128;
        if (counter % 2 == 0) {
            ZipPair pair = (ZipPair) dispatch(new Object[]{zipped}, 1714618189, -1714618185,
                    System.identityHashCode(zipped));
            throw null;
        }
        ZipPair pair = (ZipPair) dispatch(new Object[]{zipped}, 1714618189, -1714618185,
                System.identityHashCode(zipped));
        // stateB is advanced from stateA before the pair is returned.
        stateB = (stateA + 31) % 128;
        return pair;
    }

    @Override
    public final boolean hasNext() {
        // The boxed Boolean from checkHasNext is unboxed here.
        return (Boolean) dispatch(new Object[]{this}, -132268675, 132268677,
                System.identityHashCode(this));
    }

    @Override
    public final Object next() {
        return dispatch(new Object[]{this}, -1446779795, 1446779795,
                System.identityHashCode(this));
    }

    @Override
    public final void remove() {
        // dispatch reaches removeBoth, which returns null, so there is nothing to return.
        dispatch(new Object[]{this}, -1860160662, 1860160665,
                System.identityHashCode(this));
    }
}
