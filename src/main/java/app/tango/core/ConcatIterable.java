/*
 * Joins a sequence of iterables into one Iterable. Its iterator visits each inner iterable's
 * elements in turn. Both public factories and iterator() pass an argument array and two key
 * numbers to dispatch. concatAll's varargs go through fromArray, which wraps them as a list, then
 * into concat, whose branch (create) stores the outer iterable. Each iterator() call sends this
 * instance back through dispatch, which maps the stored inputs with the shared TO_ITERATOR
 * transformer via IterableOps and hands the result to IteratorOps. Nothing is read from the inputs
 * until iterator() is called.
 */
package app.tango.core;

import java.util.Arrays;
import java.util.Iterator;

// Iterable that walks through several iterables one after another.
public final class ConcatIterable<E> implements Iterable<E> {
    private static int concatState;
    private static int concatStep;
    /**
     * Shared transformer applied to the inner iterables whenever an iterator is built; assigned
     * once in the static initializer.
     */
    private static final Transformer toIterator;
    /**
     * Outer iterable of inner iterables, kept by reference, so changes made to it before an
     * iterator() call are seen by that call.
     */
    private final Iterable<Iterable<E>> inputs;

    static {
        concatStep = 1;
        toIterator = IteratorFunctions.TO_ITERATOR;
        int state = concatState;
        int next = (state & 0x60) + (state | 0x60) - 1;
        concatStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private ConcatIterable(Iterable<Iterable<E>> iterable) {
        this.inputs = iterable;
    }

    @SafeVarargs
    public static <T> Iterable<T> concatAll(Iterable<T>... iterables) {
        // Keys sum to 0, so dispatch takes its default branch, fromArray.
        return (Iterable) dispatch(new Object[]{iterables}, 291975788, -291975788, (int) System.currentTimeMillis());
    }

    public static <T> Iterable<T> concat(Iterable<Iterable<T>> iterable) {
        // Keys sum to 1, which selects create in dispatch.
        return (Iterable) dispatch(new Object[]{iterable}, 94758368, -94758367, (int) System.currentTimeMillis());
    }

    // Selects the implementation from the key arguments; the last argument does not affect the result.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        int notSecond = ~second;
        int notNoise = ~noise;
        // The switch value reduces to first + second: for every bit pattern of first, second and
        // noise the weighted bitwise terms cancel, e.g. concat's keys 94758368 and -94758367 give
        // 1.
        switch (first * -405 + second * 407 + (~(notSecond | noise) | ~(notNoise | first | second)) * -406
                + ~(notSecond | notNoise | first) * -406 + (~(~first | noise) | ~(second | notNoise)) * 406) {
            case 1:
                return create(args);
            case 2: {
                Object[] concatArgs = new Object[1];
                Object[] transformArgs = new Object[2];
                ConcatIterable concat = (ConcatIterable) args[0];
                int state = concatState;
                concatStep = ((state & 0x3f) + (state | 0x3f)) % 128;
                transformArgs[0] = toIterator;
                transformArgs[1] = concat.inputs;
                // Maps the inner iterables with toIterator; that mapped iterable is the sole
                // argument to IteratorOps, whose result is returned as the combined iterator.
                concatArgs[0] = (Iterable) IterableOps.dispatch(transformArgs, -1996428301, 1996428303,
                        (int) System.currentTimeMillis());
                Iterator iterator = (Iterator) IteratorOps.dispatch(concatArgs, -21050420, 21050422,
                        (int) System.currentTimeMillis());
                int nextState = concatState;
                int xor = nextState ^ 0x61;
                concatStep = (((nextState & 0x61 | xor) << 1) - ~-xor - 1) % 128;
                return iterator;
            }
            default:
                return fromArray(args);
        }
    }

    private static Object fromArray(Object[] args) {
        Object[] concatArgs = new Object[1];
        Iterable[] iterables = (Iterable[]) args[0];
        int state = concatState;
        int common = state & 0x41;
        int next = ((state | 0x41) & ~common) - ~-(-(common << 1)) - 1;
        concatStep = next % 128;
        int parity = next % 2;
        // Arrays.asList wraps the varargs array without copying it; a null array makes it throw
        // NullPointerException.
        concatArgs[0] = Arrays.asList(iterables);
        long currentTimeMillis = System.currentTimeMillis();
        if (parity == 0) {
            Iterable ignored = (Iterable) dispatch(concatArgs, 94758368, -94758367, (int) currentTimeMillis);
            throw null;
        }
        // Routes the list through concat's keys, so concatAll and concat end in the same create
        // path.
        return (Iterable) dispatch(concatArgs, 94758368, -94758367, (int) currentTimeMillis);
    }

    private static Object create(Object[] args) {
        Iterable iterable = (Iterable) args[0];
        ConcatIterable concat = new ConcatIterable<>(iterable);
        int step = concatStep;
        int sum = (step & 0x2c) + (step | 0x2c);
        int next = ~sum + (sum << 1);
        concatState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return concat;
    }

    @Override
    public final Iterator<E> iterator() {
        // Keys sum to 2, selecting the branch that builds a new iterator over the current inputs
        // on every call.
        return (Iterator) dispatch(new Object[]{this}, -61755814, 61755816, System.identityHashCode(this));
    }
}
