/*
 * Iterates over a byte array held by reference, moving an int position from 0 up to data.length
 * and returning each element boxed as a Byte. hasNext, next and nextByte each pass this instance
 * and a fixed selector pair to the static dispatch. dispatch either compares position with
 * data.length, re-dispatches with nextByte's pair, or runs fetchNext. The static mixState and
 * mixShadow counters are shared by all instances and rewritten on each call.
 */
package app.tango.o;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ByteIterator
implements Iterator {
    private static int mixShadow;
    private static int mixState = 1;
    /**
     * The constructor stores the caller's array as is, so later writes to that array show up in
     * later next calls.
     */
    private byte[] data;
    private int position;

    ByteIterator(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    private Byte nextByte() {
        return (Byte) dispatch(new Object[]{this}, 961604081, -961604079, System.identityHashCode(this));
    }

    /**
     * Throws NoSuchElementException once position equals data.length. Otherwise it returns
     * data[position] and moves position up by one.
     */
    private static Object fetchNext(Object[] args) {
        ByteIterator iterator = (ByteIterator) args[0];
        int shadow = mixShadow;
        int doubled = (shadow | 0x33) << 1;
        int negated = -(~shadow & 0x33 | shadow & ~0x33);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        mixState = sum % 128;
        exhausted: {
            if (sum % 2 == 0) {
                int currentPosition = iterator.position;
                int length = iterator.data.length;
                int trap = 58 / 0;
                if (currentPosition == length) {
                    break exhausted;
                }
            } else if (iterator.position == iterator.data.length) {
                break exhausted;
            }
            byte[] data = iterator.data;
            int current = iterator.position;
            int flipped = current ^ 1;
            // This expression equals current + 1. For current 4, flipped is 5, (0|5)<<1 is 10 and
            // ~-5 is 4, so the result is 10 - 4 - 1 = 5.
            iterator.position = ((current & 1 | flipped) << 1) - ~-flipped - 1;
            Byte value = data[current];
            int state = mixState;
            int common = state & 9;
            mixShadow = (((state ^ 9 | common) << 1) - ((state | 9) & ~common)) % 128;
            return value;
        }
        throw new NoSuchElementException();
    }

    // Routes to hasNext, next or the raw fetch, picked by the encoded selector arguments.
    public static Object dispatch(Object[] args, int selector, int check, int seed) {
        int notSelector = ~selector;
        int notCheck = ~check;
        int checkOrNotSelector = check | notSelector;
        // A branch of 1 re-dispatches with nextByte's selector pair, 2 runs fetchNext, and any
        // other value runs the position test below.
        int branch = selector * -751 + check * -751 + (~(notSelector | notCheck) | ~(notSelector | seed)) * 1504
                + ~(seed | checkOrNotSelector) * -1504 + (~(selector | notCheck) | ~checkOrNotSelector) * 752;
        if (branch != 1) {
            if (branch != 2) {
                ByteIterator iterator = (ByteIterator) args[0];
                int shadow = mixShadow;
                int state = ((shadow ^ 0x39) + ((shadow & 0x39) << 1)) % 128;
                mixState = state;
                // Returns TRUE while position is below data.length, so an empty array reports
                // FALSE straight away.
                if (iterator.position < iterator.data.length) {
                    int common = state & 0x41;
                    int differing = ~common & (state | 0x41);
                    int carry = common << 1;
                    int next = (((differing | carry) << 1) - (carry ^ differing)) % 128;
                    mixShadow = next;
                    mixState = (((next ^ 0x6d | next & 0x6d) << 1) - (next & ~0x6d | ~next & 0x6d))
                            % 128;
                    return Boolean.TRUE;
                }
                mixState = ((shadow ^ 0x58) + ((shadow & 0x58) << 1) - 1) % 128;
                return Boolean.FALSE;
            }
            return fetchNext(args);
        }
        Object[] nextArgs = new Object[1];
        ByteIterator iterator = (ByteIterator) (nextArgs[0] = (ByteIterator) args[0]);
        int state = mixState;
        int common = state & 0x73;
        mixShadow = (((state | 0x73) & ~common) - ~-(-(common << 1)) - 1) % 128;
        // Uses the same selector pair as nextByte, with this iterator's identity hash as the
        // fourth argument.
        Byte value = (Byte) dispatch(nextArgs, 961604081, -961604079, System.identityHashCode(iterator));
        int shadow = mixShadow;
        int differing = shadow & ~3 | ~shadow & 3;
        int carry = -(-((shadow & 3) << 1));
        mixState = ((differing & carry) + (carry | differing)) % 128;
        return value;
    }

    @Override
    public final boolean hasNext() {
        return (Boolean) dispatch(new Object[]{this}, -1397020247, 1397020247, System.identityHashCode(this));
    }

    @Override
    public final Object next() {
        return dispatch(new Object[]{this}, 1346054497, -1346054496, System.identityHashCode(this));
    }

}
