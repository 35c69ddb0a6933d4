/*
 * Repeats the elements of an Iterable endlessly. It holds an iterator over the source and swaps in
 * a fresh one whenever that iterator runs out. cycle and the three Iterator methods all pass their
 * arguments and two keys to dispatch, whose switch value equals first + second: 2 creates, 1
 * checks, 3 advances, 0 removes. hasNext and next both perform the restart, so either may be
 * called first after a pass ends. The source must hand out a new iterator that starts from the
 * beginning each time it is asked.
 */
package app.tango.core;

import java.util.Iterator;

// Iterator that starts over from its source once the current pass is exhausted.
public final class CyclingIterator<E> implements Iterator<E> {
    private static int cycleState;
    private static int cycleStep = 1;
    /**
     * Iterator for the pass in progress; replaced by a new one from source once it has no more
     * elements.
     */
    private Iterator<E> current;
    /**
     * Kept so that each new pass can call iterator() again.
     */
    private final Iterable<E> source;

    public static <E> Iterator<E> cycle(Iterable<E> iterable) {
        return (Iterator) dispatch(new Object[]{iterable}, 1202525201, -1202525199, (int) System.currentTimeMillis());
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return (Boolean) dispatch(new Object[]{this}, -143409205, 143409206, System.identityHashCode(this));
    }

    @Override // java.util.Iterator
    public final E next() {
        return (E) dispatch(new Object[]{this}, -1511966060, 1511966063, System.identityHashCode(this));
    }

    @Override // java.util.Iterator
    public final void remove() {
        dispatch(new Object[]{this}, -2015063715, 2015063715, System.identityHashCode(this));
    }

    private CyclingIterator(Iterable<E> iterable) {
        this.source = iterable;
        // The first pass starts at construction, so a null iterable fails inside cycle rather than
        // on the first hasNext.
        this.current = iterable.iterator();
    }

    // Selects the implementation from the key arguments; the last argument does not affect the result.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        int notSecond = ~second;
        int notNoise = ~noise;
        int mixed = notNoise | first;
        // Computes first + second; noise only feeds bitwise terms that cancel, e.g. hasNext passes
        // -143409205 and 143409206, giving 1.
        switch (first * 1773 + second * -885 + (~(~first | notSecond) | ~(notSecond | noise) | ~(mixed | second)) * 886
                + (first | ~(second | notNoise)) * -1772 + ~mixed * 886) {
            case 1:
                return doHasNext(args);
            case 2:
                return create(args);
            case 3:
                return doNext(args);
            default:
                return doRemove(args);
        }
    }

    private static Object doRemove(Object[] args) {
        CyclingIterator cycling = (CyclingIterator) args[0];
        int step = cycleStep;
        int next = (step & ~0x57 | ~step & 0x57) + ((step & 0x57) << 1);
        cycleState = next % 128;
        if (next % 2 != 0) {
            cycling.current.remove();
            throw null;
        }
        // Removal goes to the iterator of the current pass, so after a restart it acts on the new
        // pass and follows that iterator's own rules on remove.
        cycling.current.remove();
        int state = cycleState;
        cycleStep = (((state | 0x77) << 1) - (state ^ 0x77)) % 128;
        return null;
    }

    private static Object doNext(Object[] args) {
        CyclingIterator cycling = (CyclingIterator) args[0];
        int step = cycleStep;
        int doubled = (step | 0x11) << 1;
        int negated = -(~step & 0x11 | step & ~0x11);
        int next = (doubled & negated) + (negated | doubled);
        cycleState = next % 128;
        int resetStep;
        if (next % 2 != 0) {
            boolean hasNext = cycling.current.hasNext();
            int unused = 94 / 0;
            if (!hasNext) {
                cycling.current = cycling.source.iterator();
                resetStep = cycleStep;
                cycleState = ((resetStep ^ 0x3d) + ((resetStep & 0x3d) << 1)) % 128;
            }
        } else if (!cycling.current.hasNext()) {
            // Restarting before next makes the element after a pass's last one the source's first;
            // with an empty source the fresh iterator is still empty when next is called on it.
            cycling.current = cycling.source.iterator();
            resetStep = cycleStep;
            cycleState = ((resetStep ^ 0x3d) + ((resetStep & 0x3d) << 1)) % 128;
        }
        // Example with source [a, b]: next gives a, then b; the third call finds the pass
        // exhausted, restarts and gives a again.
        Object value = cycling.current.next();
        int state = cycleState;
        int xor = state ^ 0x29;
        int carry = (state & 0x29) << 1;
        int sum = (xor & carry) + (carry | xor);
        cycleStep = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return value;
    }

    private static Object doHasNext(Object[] args) {
        CyclingIterator cycling = (CyclingIterator) args[0];
        int step = cycleStep;
        cycleState = ((step & 0x5f) + (step | 0x5f)) % 128;
        // An exhausted pass is restarted before answering, so the result is false only when a
        // brand-new pass is also empty, i.e. the source has no elements.
        if (!cycling.current.hasNext()) {
            int resetStep = cycleStep;
            int next = ((resetStep | 0x33) << 1) - (resetStep ^ 0x33);
            cycleState = next % 128;
            if (next % 2 != 0) {
                cycling.current = cycling.source.iterator();
                throw null;
            }
            cycling.current = cycling.source.iterator();
        }
        // Asked of the iterator after any restart, not of the exhausted one.
        boolean hasNext = cycling.current.hasNext();
        int state = cycleState;
        cycleStep = ((state ^ 0x1a) + ((state & 0x1a) << 1) - 1) % 128;
        return hasNext;
    }

    private static Object create(Object[] args) {
        Iterable iterable = (Iterable) args[0];
        CyclingIterator cycling = new CyclingIterator<>(iterable);
        int state = cycleState;
        int common = state & 0x39;
        int next = ((state | 0x39) & ~common) + (common << 1);
        cycleStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return cycling;
    }
}
