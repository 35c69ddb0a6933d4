/*
 * Builds a four-long state from two ints and updates it one slot at a time through a multiply,
 * add, divide and remainder step.
 */
package app.tango.util;

public class SeedGenerator {
    static long[] seed(int nibble, int data) {
        // nibble fills the high 32 bits and data the low 32, each masked so that a sign does not
        // spread: nibble 1 and data 2 give 0x0000000100000002.
        long initState = (((long) nibble & 0xFFFFFFFFL) << 32) | ((long) data & 0xFFFFFFFFL);

        long[] state = new long[4];
        state[0] = initState;
        for (int i = 1; i < 4; i++) {
            state[i] = mix(state[i - 1], i);
        }
        return state;
    }

    private static long mix(long x, int i) {
        return mix(x, 1812433253L, 30, i);
    }

    private static long mix(long x, long multiplier, int shift, int addend) {
        return multiplier * (x ^ (x >> shift)) + addend;
    }

    /**
     * idx must be non-negative and both arrays need at least four entries; idx 5 reads oldState[1]
     * and newState[3] and writes index 0 of both.
     */
    static void step(long oldState[], long[] newState, int idx) {
        long part = oldState[idx % 4] * A;
        long adder = newState[(idx + 2) % 4];
        long mixed = (part + adder) % M;
        int target = (idx + 3) % 4;
        newState[target] = (part + adder) / M;
        oldState[target] = mixed;
    }

    private static final long A = 2147483085L;

    private static final long M = 0x7FFFFFFFL;
}
