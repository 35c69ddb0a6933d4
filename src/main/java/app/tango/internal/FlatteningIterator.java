/*
 * Presents a series of inner iterators as one iterator. next and hasNext read the current inner
 * iterator. When it is null or used up, they pull more inner iterators from outer and skip empty
 * ones. Iteration ends only when outer is exhausted. Because both methods share the current field,
 * a true hasNext leaves current on a non-empty iterator, and the following next reads from it.
 * Every public method routes through dispatch, which picks an implementation from the sum of its
 * selector and offset arguments. ofIterable takes the iterable's iterator and ends in the same
 * construction as wrap.
 */
package app.tango.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningIterator<E> implements Iterator<E> {
    /**
     * The selector pair sums to 2, so dispatch runs concatIterable. That takes the iterable's
     * iterator once and forwards it toward create.
     */
    public static <E> Iterator<E> ofIterable(Iterable<Iterator<E>> iterable) {
        return (Iterator<E>) dispatch(new Object[]{iterable}, -21050420, 21050422, (int) System.currentTimeMillis());
    }

    /**
     * Selector and offset sum to 3 (-2006468397 + 2006468400), which dispatch maps to create. The
     * clock value passed as seed plays no part in the choice.
     */
    public static <E> Iterator<E> wrap(Iterator<Iterator<E>> iterator) {
        return (Iterator<E>) dispatch(new Object[]{iterator}, -2006468397, 2006468400, (int) System.currentTimeMillis());
    }

    /**
     * Source of inner iterators. Each one is pulled once, by computeNext or computeHasNext, and is
     * dropped when the next one replaces it in current.
     */
    private final Iterator<Iterator<E>> outer;
    /**
     * The inner iterator that next, hasNext and remove act on. It stays null until the first
     * advance. Once outer runs out, it keeps whatever inner iterator it last held.
     */
    private Iterator<E> current;

    private static Object concatIterable(Object[] objArray) {
        Object[] forwarded = new Object[1];
        Iterable iterable = (Iterable) objArray[0];
        int i = (int) System.currentTimeMillis();
        int i1 = ~i;
        int i2 = 0xf9de339e & i1;
        int i3 = ~i2 & (0xf9de339e | i1);
        int i4 = ~(i2 & i3 | i3 ^ i2);
        int i5 = 0x6004801 & i4;
        int i6 = (i4 | 0x6004801) & ~i5;
        int i7 = i6 & i5 | i6 ^ i5;
        int i8 = ~(0x67dcfe9 | i);
        int i9 = i7 & i8;
        int i10 = -(-(((i7 | i8) & ~i9 | i9) * -502));
        int i11 = (0xd10b49e0 & i10) - ~-(-(i10 | 0xd10b49e0)) - 1;
        int i12 = i1 & (~i | i);
        int i13 = 0xf9de339e & i12;
        int i14 = (i12 | 0xf9de339e) & ~i13;
        int i15 = i14 & i13 | i14 ^ i13;
        int i16 = i15 ^ 0x65c4b89;
        int i17 = i15 & 0x65c4b89;
        int i18 = ~(i17 & i16 | i16 ^ i17);
        int i19 = i & 0x67dcfe9 | 0x67dcfe9 ^ i;
        int i20 = (i19 | ~i19) & ~i19;
        int i21 = i18 ^ i20;
        int i22 = i20 & i18;
        int i23 = (i22 & i21 | i21 ^ i22) * 502;
        int i24 = (i11 ^ i23) + ((i23 & i11) << 1);
        int i25 = (int) System.currentTimeMillis();
        int i26 = 0x701b2b68 & i25;
        int i27 = ~i25;
        int i28 = i26 | ~i26 & (0x701b2b68 | i25);
        int i29 = -(-((i28 & 0xf06fd936 | (i28 & 0xf9026c9 | ~i28 & 0xf06fd936)) * -676));
        int i30 = 0x6ec3860d ^ i29;
        int i31 = ~i25;
        int i32 = (i27 | i25) & i31;
        int i33 = 0x8fe4d497 & i32 | ~i32 & 0x701b2b68;
        int i34 = 0x701b2b68 & i32;
        int i35 = i34 & i33 | i33 ^ i34;
        int i36 = (i35 | ~i35) & ~i35;
        int i37 = 0xf800481 & i36;
        int i38 = (i36 | 0xf800481) & ~i37;
        int i39 = ~i31 & 0xf06fd936 | 0xf9026c9 & i31;
        int i40 = 0xf06fd936 & i31;
        int i41 = ~(i39 & i40 | i39 ^ i40);
        int i42 = 0x102248 & i41;
        int i43 = (i41 | 0x102248) & ~i42;
        int i44 = i43 & i42 | i43 ^ i42;
        int i45 = i25 & 0x7f9b2fe9 | (i27 & 0x7f9b2fe9 | 0x8064d016 & i25);
        int i46 = (i45 | ~i45) & ~i45;
        int i47 = ((i29 & 0x6ec3860d | i30) << 1) - i30 - ~-(-((i38 & i37 | i38 ^ i37) * 676)) - 1
                - ~((i46 & i44 | (~i46 & i44 | ~i44 & i46)) * 676);
        // The iterable is asked for its iterator exactly once here. The clock-derived values above
        // only decide the branch that follows. The forwarded iterator goes to dispatch with a
        // selector pair summing to 3, which is create.
        forwarded[0] = iterable.iterator();
        if (i24 > ~i47 + (i47 << 1)) {
            Iterator iterator = (Iterator) dispatch(forwarded, -2006468397, 2006468400, (int) System.currentTimeMillis());
            throw null;
        }
        return (Iterator) dispatch(forwarded, -2006468397, 2006468400, (int) System.currentTimeMillis());
    }

    private static Object computeNext(Object[] objArray) {
        FlatteningIterator self = (FlatteningIterator) objArray[0];
        int step = branchStep;
        int i = step & 3;
        // Together, the lines for i1, i2 and i3 give i3 = step + 3, because (a | b) * 2 - (a ^ b)
        // equals a + b. For step 0: i1 = 6, i2 = -3, and ((6 | -3) << 1) - (-3 ^ 6) = -2 - (-5) =
        // 3.
        int i1 = (step ^ 3 | i) << 1;
        int i2 = -((step | 3) & ~i);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            Iterator current = self.current;
            throw null;
        }
        Iterator current = self.current;
        // Fast path: the current inner iterator still has elements, so outer is not touched.
        if (current != null && current.hasNext()) {
            int step1 = branchStep;
            branchCounter = (((step1 | 0x5b) << 1) - (step1 ^ 0x5b)) % 128;
            Object next = self.current.next();
            int i4 = branchCounter;
            int i5 = (i4 ^ 0x79) + ((i4 & 0x79) << 1);
            branchStep = i5 % 128;
            if (i5 % 2 != 0) {
                int trap = 58 / 0;
            }
            return next;
        }
        // Pulls inner iterators in order until one has an element. For example, if a was just
        // returned from [a] and outer then yields [] and [b, c], the empty one is discarded,
        // current becomes [b, c], and b is returned.
        while (self.outer.hasNext()) {
            int step1 = branchStep;
            int i4 = step1 & 0x37;
            int i5 = i4 - ~-(-(step1 ^ 0x37 | i4)) - 1;
            branchCounter = i5 % 128;
            if (i5 % 2 == 0) {
                boolean hasNext = (self.current = (Iterator) self.outer.next()).hasNext();
                int trap = 85 / 0;
                if (!hasNext) {
                    continue;
                }
            } else if (!(self.current = (Iterator) self.outer.next()).hasNext()) {
                continue;
            }
            int step2 = branchStep;
            int i6 = (step2 ^ 0x7b) + ((step2 & 0x7b) << 1);
            branchCounter = i6 % 128;
            if (i6 % 2 == 0) {
                Object next = self.current.next();
                int trap = 45 / 0;
                return next;
            }
            return self.current.next();
        }
        // Both current and outer are exhausted. Nothing more is consumed, and current keeps the
        // last inner iterator pulled.
        throw new NoSuchElementException();
    }

    /**
     * Advances current the same way computeNext does, but takes no element, so a later next takes
     * its fast path on the iterator found here. The Boolean results are unboxed by hasNext.
     */
    private static Object computeHasNext(Object[] objArray) {
        FlatteningIterator self = (FlatteningIterator) objArray[0];
        int step = branchStep;
        int i = step & 0x21;
        int i1 = (((step | 0x21) & ~i) + (i << 1)) % 128;
        branchCounter = i1;
        Iterator current = self.current;
        if (current != null) {
            int i2 = ((i1 | 0x18) << 1) - (i1 ^ 0x18);
            branchStep = (~i2 + (i2 << 1)) % 128;
            if (current.hasNext()) {
                int i3 = branchCounter;
                int i4 = i3 ^ 0x53;
                int i5 = (i3 & 0x53 | i4) << 1;
                int i6 = -i4;
                branchStep = ((i5 & i6) + (i6 | i5)) % 128;
                int i7 = (i3 ^ 0xb | i3 & 0xb) << 1;
                int i8 = -(~i3 & 0xb | i3 & ~0xb);
                int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                branchStep = i9 % 128;
                if (i9 % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        // Empty inner iterators are pulled and thrown away. The loop stops at the first one with
        // an element and leaves it in current for next.
        while (self.outer.hasNext()) {
            int i2 = branchCounter;
            int i3 = (i2 & 5) + (i2 | 5);
            branchStep = i3 % 128;
            if (i3 % 2 != 0) {
                (self.current = (Iterator) self.outer.next()).hasNext();
                throw null;
            }
            if (!(self.current = (Iterator) self.outer.next()).hasNext()) {
                continue;
            }
            branchStep = (branchCounter + 83) % 128;
            return true;
        }
        // Reached only when current has nothing left and outer is exhausted. Repeated calls keep
        // returning false while outer stays empty.
        branchStep = (-2 - ~(branchCounter + 44)) % 128;
        return Boolean.FALSE;
    }

    /**
     * Delegates to whichever inner iterator is current. hasNext can already have moved current to
     * a later inner iterator that has not been read, so a hasNext call between next and remove
     * sends the remove to that later iterator.
     */
    private static Object computeRemove(Object[] objArray) {
        FlatteningIterator self = (FlatteningIterator) objArray[0];
        int step = branchStep;
        int i = step | 0x49;
        branchCounter = ((i << 1) - ~-(~(step & 0x49) & i) - 1) % 128;
        Iterator current = self.current;
        // current is still null because no inner iterator has been pulled yet, so there is nothing
        // to remove from.
        if (current == null) {
            throw new IllegalStateException();
        }
        current.remove();
        int step1 = branchStep;
        int i1 = step1 & 0x41;
        int i2 = -(-(step1 ^ 0x41 | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int trap = 32 / 0;
        }
        return null;
    }

    /**
     * Builds the iterator around the given outer iterator without reading from it. Elements are
     * pulled only on hasNext or next.
     */
    private static Object create(Object[] objArray) {
        Iterator<Iterator<Object>> iterator = (Iterator<Iterator<Object>>) objArray[0];
        FlatteningIterator<Object> created = new FlatteningIterator<>(iterator);
        int i = branchCounter + 111;
        branchStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return created;
    }

    /**
     * Creates an iterator that walks the inner iterators of {@code outer} one after another.
     *
     * @param outer supplies the iterators to flatten.
     */
    private FlatteningIterator(Iterator<Iterator<E>> outer) {
        this.outer = outer;
    }

    @Override
    public final boolean hasNext() {
        // Selector and offset sum to 1, which routes to computeHasNext. The identity hash passed
        // as seed does not affect routing.
        return (boolean) dispatch(new Object[]{this}, -550205699, 550205700, System.identityHashCode(this));
    }

    @Override
    public final E next() {
        // 1848408051 + -1848408047 = 4, which routes to computeNext.
        return (E) dispatch(new Object[]{this}, 1848408051, -1848408047, System.identityHashCode(this));
    }

    @Override
    public final void remove() {
        // The pair sums to 0, which matches none of 1 to 4 and falls to the final else,
        // computeRemove.
        dispatch(new Object[]{this}, -766468359, 766468359, System.identityHashCode(this));
    }

    // Opaque predicate state.
    private static int branchCounter = 1;
    private static int branchStep = 0;

    // Routes the call to the implementation picked from the mixed arguments.
    public static Object dispatch(Object[] params, int selector, int offset, int seed) {
        Object result;
        int i3 = ~selector;
        int i0 = selector * 236 + offset * 471 + (~(~seed | i3) | offset) * -235 + (~(i3 | seed) | offset) * -470
                + (~(selector | ~offset) | ~(offset | i3 | seed)) * 235;
        if (i0 == 1) {
            result = computeHasNext(params);
        } else if (i0 == 2) {
            result = concatIterable(params);
        } else if (i0 == 3) {
            result = create(params);
        } else if (i0 == 4) {
            result = computeNext(params);
        } else {
            result = computeRemove(params);
        }
        return result;
    }
}
