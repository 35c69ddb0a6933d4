/*
 * Combines byte arrays by XOR, wraps a byte array as an Iterable or Iterator of Byte, and turns a
 * byte into a list of eight Boolean flags. Each public entry point packs its argument into an
 * Object array and calls dispatch with a fixed selector and check pair plus a clock-derived fourth
 * argument, and dispatch runs the branch or private helper that the pair selects. Merging takes
 * two passes: it first finds the longest input length, then walks every input once per output
 * index. The static counters mixState and mixShadow are shared by all paths and rewritten as they
 * run, and their parity chooses between alternative arms inside several helpers.
 */
package app.tango.o;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Byte array helpers: XOR merging, iteration and bit decoding.
 */
public final class ByteArrays {
    /**
     * mixState and mixShadow are shared counters that the helpers rewrite as they run, several of
     * them modulo 128. Several helpers test their parity to pick an arm, so earlier calls can
     * change which arm a later call takes.
     */
    private static int mixState = 1;
    private static int mixShadow;

    /**
     * Accepts any Iterable of arrays. mergeVarargs wraps its varargs in a list and dispatches with
     * this same selector pair, so both inputs go down one merge path.
     */
    public static byte[] mergeIterable(Iterable<byte[]> arrays) {
        // The fourth argument is the low 32 bits of the current time in milliseconds, so it
        // differs from call to call.
        return (byte[]) dispatch(new Object[]{arrays}, 1185483040, -1185483037, (int) System.currentTimeMillis());
    }

    public static byte[] mergeArrays(byte[]... arrays) {
        return (byte[]) dispatch(new Object[]{arrays}, -927423681, 927423682, (int) System.currentTimeMillis());
    }

    public static Iterable<Byte> asIterable(byte... array) {
        return (Iterable) dispatch(new Object[]{array}, 1675589266, -1675589264, (int) System.currentTimeMillis());
    }

    /**
     * The result is built with Arrays.asList over a Boolean array, so it has a fixed size.
     */
    public static List<Boolean> toBooleans(byte value) {
        return (List) dispatch(new Object[]{Byte.valueOf(value)}, 1750255957, -1750255953,
                (int) System.currentTimeMillis());
    }

    // Routes to the implementation picked by the encoded selector arguments.
    public static Object dispatch(Object[] args, int selector, int check, int seed) {
        // The switch value sums bitwise combinations of selector, check and seed. Each wrapper
        // passes a fixed selector and check pair, and any sum outside 1 to 6 falls to the default
        // case.
        int notSelector = ~selector;
        int checkOrSeed = check | seed;
        int longest = 0;
        switch (selector * -464 + check * -929 + (~checkOrSeed | notSelector) * -465
                + (check | ~(seed | notSelector)) * 930 + (notSelector | checkOrSeed) * 465) {
            case 1:
                return mergeVarargs(args);
            case 2:
                {
                    // Only mixShadow is updated before the array is wrapped in a ByteIterable.
                    byte[] bytes = (byte[]) args[0];
                    ByteIterable iterable = new ByteIterable(bytes);
                    mixShadow = (mixState + 19) % 128;
                    return iterable;
                }
            case 3:
                return mergeBytes(args);
            case 4:
                return booleanBits(args);
            case 5:
                {
                    // ByteIterator keeps this array reference and starts at position 0, as its
                    // constructor shows.
                    byte[] bytes = (byte[]) args[0];
                    ByteIterator iterator = new ByteIterator(bytes);
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    return iterator;
                }
            case 6:
                {
                    // Scans every array once and returns the largest length as an Integer. An
                    // empty Iterable gives 0 because longest starts at 0, and lengths 3, 1 and 5
                    // give 5.
                    Iterable arrays = (Iterable) args[0];
                    int state = mixState;
                    mixShadow = (((state | 0x2b) << 1) - (state ^ 0x2b)) % 128;
                    Iterator iterator = arrays.iterator();
                    int shadow = mixShadow;
                    int common = shadow & 0x79;
                    int differing = (shadow | 0x79) & ~common;
                    int carry = common << 1;
                    mixState = ((differing & carry) + (differing | carry)) % 128;
                    while (iterator.hasNext()) {
                        int loopState = mixState;
                        mixShadow = (-2 - ~((loopState ^ 0x3e) + ((loopState & 0x3e) << 1))) % 128;
                        // Each element is cast to byte[], so a null element fails when its length
                        // is read.
                        longest = Math.max(longest, ((byte[]) iterator.next()).length);
                        int loopShadow = mixShadow;
                        int loopCommon = loopShadow & 9;
                        mixState = (loopCommon + (loopShadow ^ 9 | loopCommon)) % 128;
                    }
                    mixShadow = (mixState + 115) % 128;
                    return longest;
                }
            default:
                {
                    // The fallback re-dispatches with the same selector pair as iteratorOf and
                    // returns whatever that pair yields.
                    Object[] iteratorArgs = {(byte[]) args[0]};
                    int shadow = mixShadow;
                    mixState = (-2 - ~(((shadow | 0x70) << 1) - (shadow ^ 0x70))) % 128;
                    Iterator iterator = (Iterator) dispatch(iteratorArgs, -192611360, 192611365,
                            (int) System.currentTimeMillis());
                    mixShadow = (mixState + 31) % 128;
                    return iterator;
                }
        }
    }

    /**
     * This package-visible bridge lets other classes in the package reach dispatch with its own
     * selector pair.
     */
    static Iterator access$2700(byte[] bytes) {
        return (Iterator) dispatch(new Object[]{bytes}, 639259371, -639259371, (int) System.currentTimeMillis());
    }

    private static Iterator<Byte> iteratorOf(byte... bytes) {
        return (Iterator) dispatch(new Object[]{bytes}, -192611360, 192611365, (int) System.currentTimeMillis());
    }

    /**
     * Unboxes the Integer from dispatch. mergeBytes calls dispatch with this same pair to size its
     * output.
     */
    private static int maxLength(Iterable<byte[]> arrays) {
        return ((Integer) dispatch(new Object[]{arrays}, -1657632774, 1657632780, (int) System.currentTimeMillis()))
                .intValue();
    }

    private static Object mergeVarargs(Object[] args) {
        Object[] mergeArgs = new Object[1];
        // Arrays.asList gives a list view backed by the caller's array of arrays, so the
        // Iterable-based merge can run on varargs input.
        byte[][] arrays = (byte[][]) args[0];
        // The parity of this counter update decides which of the two dispatch calls below runs.
        int next = mixShadow + 49;
        mixState = next % 128;
        int parity = next % 2;
        mergeArgs[0] = Arrays.asList(arrays);
        long currentTimeMillis = System.currentTimeMillis();
        if (parity == 0) {
            byte[] merged = (byte[]) dispatch(mergeArgs, 1185483040, -1185483037, (int) currentTimeMillis);
            throw null;
        }
        return (byte[]) dispatch(mergeArgs, 1185483040, -1185483037, (int) currentTimeMillis);
    }

    // XORs the arrays together, cycling shorter ones up to the longest length.
    private static Object mergeBytes(Object[] args) {
        // A null Iterable fails on the first iterator call, and every element must be a byte
        // array.
        Iterable arrays = (Iterable) args[0];
        int state = mixState;
        int common = state & 0x5d;
        int union = -(-(state | 0x5d));
        int sum = (common & union) + (union | common);
        mixShadow = sum % 128;
        // Both arms of the parity test make the same call, so the output length comes from the
        // same lookup whatever the counter holds.
        int length = ((Integer) (sum % 2 != 0
                ? dispatch(new Object[]{arrays}, -1657632774, 1657632780, (int) System.currentTimeMillis())
                : dispatch(new Object[]{arrays}, -1657632774, 1657632780, (int) System.currentTimeMillis())))
                .intValue();
        // An empty Iterable, or inputs that are all empty, give length 0, so the loop is skipped
        // and an empty array comes back.
        byte[] merged = new byte[length];
        int afterAlloc = mixState;
        mixShadow = ((afterAlloc & 0x29) + (afterAlloc | 0x29)) % 128;
        int index = 0;
        while (index < length) {
            int rowState = mixState;
            mixShadow = (((rowState ^ 3 | rowState & 3) << 1) - (~rowState & 3 | rowState & ~3)) % 128;
            // A fresh iterator is taken for every output index, so the Iterable must hand out a
            // new iterator on each call. The work grows with output length times the number of
            // arrays.
            Iterator iterator = arrays.iterator();
            int rowShadow = mixShadow;
            int rowCommon = rowShadow & 5;
            int rowDoubled = (rowShadow ^ 5 | rowCommon) << 1;
            int rowNegated = -((rowShadow | 5) & ~rowCommon);
            mixState = (((rowDoubled | rowNegated) << 1) - (rowNegated ^ rowDoubled)) % 128;
            // The running value restarts at 0 for every output index.
            byte xored = 0;
            while (iterator.hasNext()) {
                int itemState = mixState;
                int itemDiffering = itemState ^ 0x45;
                int itemSum = ((itemState & 0x45 | itemDiffering) << 1) - itemDiffering;
                mixShadow = itemSum % 128;
                if (itemSum % 2 != 0) {
                    int skipped = ((byte[]) iterator.next()).length;
                    throw null;
                }
                byte[] array = (byte[]) iterator.next();
                // Empty arrays are skipped, which keeps the modulo below from dividing by zero.
                if (array.length != 0) {
                    int pickState = mixState;
                    int pickSum = (pickState & 0x18) + (pickState | 0x18) - 1;
                    mixShadow = pickSum % 128;
                    byte picked;
                    if (pickSum % 2 != 0) {
                        picked = array[index >>> array.length];
                    } else {
                        // On this arm, index % array.length cycles a shorter array. With inputs
                        // {1,2,3} and {0x10}, index 2 picks 3 and 0x10 and yields 0x13, so the
                        // output is {0x11,0x12,0x13}.
                        picked = array[index % array.length];
                    }
                    // (a|b)&~(a&b) equals a^b, so this XORs the picked byte into the running
                    // value.
                    xored = (byte) ((xored | picked) & ~(xored & picked));
                }
                int afterItem = mixState;
                mixShadow = ((afterItem ^ 0xb) + ((afterItem & 0xb) << 1)) % 128;
            }
            merged[index] = xored;
            // These four steps add one to index. For index 0, rest is 1 and carry is 0, giving 1.
            // For index 1, rest is 0 and carry is 2, giving 2.
            int lowBit = index & 1;
            int rest = (index | 1) & ~lowBit;
            int carry = -(-(lowBit << 1));
            index = ((rest & carry) << 1) + (rest ^ carry);
            int rowEnd = mixShadow;
            mixState = (((rowEnd ^ 0x2d | rowEnd & 0x2d) << 1)
                    - ~-(~rowEnd & 0x2d | rowEnd & ~0x2d) - 1) % 128;
        }
        mixShadow = (mixState + 63) % 128;
        return merged;
    }

    // Splits a byte into its eight bit flags, lowest bit first.
    private static Object booleanBits(Object[] args) {
        // bit7 starts false, and only the block that tests mask 0x80 can set it.
        boolean bit7 = false;
        byte value = (Byte) args[0];
        int shadow = mixShadow;
        int doubled = (shadow | 0x53) << 1;
        int negated = -(shadow ^ 0x53);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        int state = sum % 128;
        mixState = state;
        Boolean[] bits;
        boolean bit0;
        int firstIndex;
        // The parity of sum sets the array size and where the first flag goes. The odd arm writes
        // to slot 0 of an eight-slot array, and the even arm writes to slot 1 of an 86-slot array.
        if (sum % 2 == 0) {
            bits = new Boolean[86];
            firstIndex = 1;
            state += 13;
            mixShadow = state % 128;
            bit0 = false;
        } else {
            bits = new Boolean[8];
            if ((value & 1) != 0) {
                // Because -2 - ~x equals x - 1, next is state + 95, and the stored flag is the
                // parity of that sum rather than a direct copy of the bit.
                int next = -2 - ~(state + 96);
                mixShadow = next % 128;
                bit0 = next % 2 == 0;
                mixShadow = ((state ^ 0x7c) + ((state & 0x7c) << 1) - 1) % 128;
                firstIndex = 0;
            } else {
                firstIndex = 0;
                state += 13;
                mixShadow = state % 128;
                bit0 = false;
            }
        }
        bits[firstIndex] = bit0;
        boolean bit1;
        // Each later block tests one mask, 2, 4, 8 and on up to 0x80. A clear bit always gives
        // false. A set bit gives true for masks 4 and 8, and for the other masks a value derived
        // from the counters or the clock.
        if ((value & 2) != 0) {
            int current = mixState;
            int next = current + 95;
            mixShadow = next % 128;
            bit1 = next % 2 == 0;
            current += 125;
            mixShadow = current % 128;
        } else {
            int current = mixState;
            int common = current & 0x75;
            int differing = (current | 0x75) & ~common;
            int carry = -(-(common << 1));
            mixShadow = ((differing ^ carry) + ((differing & carry) << 1)) % 128;
            bit1 = false;
        }
        bits[1] = bit1;
        boolean bit2;
        if ((value & 4) != 0) {
            mixShadow = (mixState + 95) % 128;
            bit2 = true;
        } else {
            int current = mixShadow;
            mixState = ((current ^ 0x2f) + ((current & 0x2f) << 1)) % 128;
            bit2 = false;
        }
        bits[2] = bit2;
        boolean bit3;
        if ((value & 8) != 0) {
            int current = mixShadow;
            int common = current & 0x67;
            int doubledPart = (current ^ 0x67 | common) << 1;
            int negatedPart = -((current | 0x67) & ~common);
            mixState = ((doubledPart ^ negatedPart) + ((negatedPart & doubledPart) << 1)) % 128;
            bit3 = true;
        } else {
            mixState = (mixShadow + 67) % 128;
            bit3 = false;
        }
        bits[3] = bit3;
        boolean bit4;
        if ((value & 0x10) != 0) {
            int current = mixShadow;
            int differing = current & ~0x51 | ~current & 0x51;
            int carry = (current & 0x51) << 1;
            int next = ((differing | carry) << 1) - (carry ^ differing);
            mixState = next % 128;
            if (next % 2 != 0) {
                bit4 = true;
            } else {
                bit4 = false;
            }
        } else {
            int current = mixShadow;
            int partial = (current ^ 0x26) + ((current & 0x26) << 1);
            mixState = (~partial + (partial << 1)) % 128;
            bit4 = false;
        }
        bits[4] = bit4;
        boolean bit5;
        if ((value & 0x20) != 0) {
            // With bit 5 set, the flag comes from comparing two values that are each built from a
            // clock reading, so the same input can give different results on different calls.
            int now = (int) System.currentTimeMillis();
            int notNow = ~now;
            int part7 = ~(0xfa1c108 ^ notNow | 0xfa1c108 & notNow);
            int part8 = ~part7 & 0x5194184e | part7 & 0xae6be7b1;
            int part9 = part7 & 0x5194184e;
            int part10 = -(-((part9 & part8 | part8 ^ part9) * 519));
            int part11 = ((0x8fa36a62 | part10) << 1) - (part10 ^ 0x8fa36a62);
            int part12 = ~now & (notNow | now);
            int part13 = ~part12 & 0xfa1c108 | part12 & 0xf05e3ef7;
            int part14 = part12 & 0xfa1c108;
            int part15 = part14 & part13 | part13 ^ part14;
            int part16 = part15 & 0xae6be7b1 | ~part15 & 0x5194184e;
            int part17 = part15 & 0x5194184e;
            int part18 = ~(part17 & part16 | part16 ^ part17);
            int part19 = 0xf1de3eff ^ now;
            int part20 = 0xf1de3eff & now;
            int part21 = ~(part19 ^ part20 | part20 & part19);
            int part22 = (part18 & part21 | part18 ^ part21) * -519;
            int part23 = part11 & part22;
            int part24 = -(-(part22 ^ part11 | part23));
            int part25 = (part23 ^ part24) + ((part24 & part23) << 1);
            int part26 = notNow & 0x5194184e | now & 0xae6be7b1;
            int part27 = now & 0x5194184e;
            int part28 = part27 & part26 | part26 ^ part27;
            int part29 = (part28 | ~part28) & ~part28;
            int part30 = ~part29 & 0xf05e3ef7 | 0xfa1c108 & part29;
            int part31 = part29 & 0xf05e3ef7;
            int part32 = -(-((part31 & part30 | part30 ^ part31) * 519));
            int part33 = ((part25 | part32) << 1) - (part32 ^ part25);
            int later = (int) System.currentTimeMillis();
            int notLater = ~later;
            int part36 = 0x606bd23b & notLater;
            int part37 = ~part36 & (0x606bd23b | notLater);
            int part38 = part36 & part37 | part37 ^ part36;
            int part39 = part38 & 0x7b3312d4 | part38 ^ 0x7b3312d4;
            int part40 = (part39 | ~part39) & ~part39;
            int part41 = 0x84cced2b ^ notLater;
            int part42 = 0x84cced2b & notLater;
            int part43 = part41 & part42 | part41 ^ part42;
            int part44 = part43 & 0x9f942dc4;
            int part45 = (part43 | 0x9f942dc4) & ~part44;
            int part46 = part45 & part44 | part45 ^ part44;
            int part47 = (part46 | ~part46) & ~part46;
            int part48 = part40 ^ part47;
            int part49 = part40 & part47;
            int part50 = (part49 & part48 | part48 ^ part49) * -184;
            int part51 = (~part50 & 0xdb90d358 | 0x246f2ca7 & part50) + ((part50 & 0xdb90d358) << 1);
            int part52 = 0x606bd23b & notLater;
            int part53 = (notLater | 0x606bd23b) & ~part52;
            int part54 = ~(part53 & part52 | part53 ^ part52) | 0x1b1000c4;
            int part55 = ~later;
            int part56 = 0x84cced2b & part55;
            int part57 = (part55 | 0x84cced2b) & ~part56;
            int part58 = ~(part57 & part56 | part57 ^ part56);
            int part59 = -(-((part58 & part54 | part54 ^ part58) * 184));
            int part60 = part51 & part59;
            int part61 = (part51 ^ part59 | part60) << 1;
            int part62 = -((part59 | part51) & ~part60);
            int part63 = (part61 & part62) + (part62 | part61);
            int part64 = part63 & 0xcbb5e060;
            int part65 = 0xcbb5e060 ^ part63 | part64;
            bit5 = part33 > (part64 ^ part65) + ((part65 & part64) << 1);
            int current = mixState;
            int withMask = current | 0x19;
            int doubledMask = withMask << 1;
            int negatedMask = -(~(current & 0x19) & withMask);
            mixShadow = (((doubledMask | negatedMask) << 1) - (negatedMask ^ doubledMask)) % 128;
        } else {
            int current = mixShadow;
            mixState = ((current & ~0x77 | ~current & 0x77) - ~((current & 0x77) << 1) - 1) % 128;
            bit5 = false;
        }
        bits[5] = bit5;
        boolean bit6;
        if ((value & 0x40) != 0) {
            int current = mixShadow;
            int next = (current & ~0x53 | ~current & 0x53) + ((current & 0x53) << 1);
            mixState = next % 128;
            if (next % 2 != 0) {
                bit6 = true;
            } else {
                bit6 = false;
            }
        } else {
            int current = mixState;
            mixShadow = (((current | 0x1f) << 1) - ~-(~current & 0x1f | current & ~0x1f) - 1) % 128;
            bit6 = false;
        }
        bits[6] = bit6;
        if ((value & 0x80) != 0) {
            int current = mixState;
            int differing = current ^ 0xb;
            int carry = (current & 0xb) << 1;
            int next = ((differing | carry) << 1) - (carry ^ differing);
            mixShadow = next % 128;
            if (next % 2 == 0) {
                bit7 = true;
            }
        } else {
            int current = mixShadow;
            mixState = ((current & ~0x49 | ~current & 0x49) - ~((current & 0x49) << 1) - 1) % 128;
        }
        bits[7] = bit7;
        // Arrays.asList returns a fixed-size view over bits. set writes through to the array,
        // while add and remove throw UnsupportedOperationException.
        List list = Arrays.asList(bits);
        int tail = mixState;
        int tailCommon = tail & 0x17;
        int tailSum = tailCommon - ~-(-(tail ^ 0x17 | tailCommon)) - 1;
        mixShadow = tailSum % 128;
        if (tailSum % 2 != 0) {
            throw null;
        }
        return list;
    }

}
