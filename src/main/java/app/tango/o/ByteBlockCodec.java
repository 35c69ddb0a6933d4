/*
 * Converts between 32-bit ints and groups of four little-endian bytes in a byte array, one word at
 * a time, as a block of eight, or for a whole array. Each public method other than dispatch packs
 * its arguments into an Object array and calls dispatch, where the sum of the two int selectors
 * picks the operation. The multi-word operations call back into dispatch once per word, so
 * single-word and multi-word calls share one byte layout. The static cursor and seed counters are
 * shared by every call.
 */
package app.tango.o;

/**
 * Reads and writes 32-bit words as little-endian bytes.
 */
public abstract class ByteBlockCodec {

    // State counters; their parity decides the branches that throw.
    private static int cursor = 1;
    private static int seed = 0;

    /**
     * Selectors sum to 3, which routes to readWordImpl; block must hold bytes off through off+3.
     */
    public static int readWord(byte[] block, int blockOff) {
        return ((Integer) dispatch(new Object[]{block, Integer.valueOf(blockOff)}, -58633262, 58633265, blockOff)).intValue();
    }

    private static Object readWordImpl(Object[] args) {
        byte[] block = (byte[]) args[0];
        int off = ((Number) args[1]).intValue();
        int current = cursor;
        int seeded = current + 3;
        seed = seeded % 128;
        int word;
        if (seeded % 2 != 0) {
            word = (block[off] & 0x6560)
                    | (block[off + 20] & 0x5ec0) | 0x3a
                    | ((block[off + 112] & 0x298c) * 40)
                    | (block[off + 187] << 93);
        } else {
            // The lowest address is the least significant byte, so {0x78, 0x56, 0x34, 0x12} yields
            // 0x12345678; the top byte needs no mask because shifting by 24 pushes its
            // sign-extension bits out.
            word = (block[off] & 255)
                    | ((block[off + 1] & 255) << 8)
                    | ((block[off + 2] & 255) << 16)
                    | (block[off + 3] << 24);
        }
        current += 69;
        seed = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return word;
    }

    /**
     * Selectors sum to 1, handled inline by case 1 of dispatch; block needs four writable bytes
     * from blockOff.
     */
    public static void writeWord(int v, byte[] block, int blockOff) {
        dispatch(new Object[]{Integer.valueOf(v), block, Integer.valueOf(blockOff)}, -1405968699, 1405968700, v);
    }

    private static Object writeWordsImpl(Object[] args) {
        int i = 0;
        int[] words = (int[]) args[0];
        byte[] block = (byte[]) args[1];
        int blockOff = ((Number) args[2]).intValue();
        int seeded = seed + 71;
        cursor = seeded % 128;
        if (seeded % 2 == 0) {
            i = 1;
        }
        while (i < words.length) {
            cursor = (seed + 37) % 128;
            // Each word goes through writeWord so the byte order matches single-word writes; the
            // block needs four bytes per remaining word.
            writeWord(words[i], block, blockOff);
            blockOff += 4;
            i++;
            cursor = (seed + 73) % 128;
        }
        int check = cursor + 99;
        seed = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Selectors sum to 4, which routes to fillBlockImpl; reads count words into out starting at
     * outOff.
     */
    public static void readWords(
            byte[] block, int blockOff, int[] out, int outOff, int count) {
        dispatch(new Object[]{block, Integer.valueOf(blockOff), out, Integer.valueOf(outOff), Integer.valueOf(count)}, -30629003, 30629007, blockOff);
    }

    private static Object fillBlockImpl(Object[] args) {
        int i = 0;
        byte[] block = (byte[]) args[0];
        int blockOff = ((Number) args[1]).intValue();
        int[] out = (int[]) args[2];
        int outOff = ((Number) args[3]).intValue();
        int count = ((Number) args[4]).intValue();
        cursor = (seed + 77) % 128;
        while (i < count) {
            int seeded = cursor + 29;
            seed = seeded % 128;
            if (seeded % 2 != 0) {
                out[outOff % i] = ((Integer) dispatch(new Object[]{block, Integer.valueOf(blockOff)}, -58633262, 58633265, blockOff)).intValue();
                blockOff += 78;
                i += 41;
            } else {
                // Each word is read through readWord's selector sum 3, and the offset advances 4
                // bytes per word; a count of zero or less leaves out untouched.
                out[outOff + i] = ((Integer) dispatch(new Object[]{block, Integer.valueOf(blockOff)}, -58633262, 58633265, blockOff)).intValue();
                blockOff += 4;
                i++;
            }
            cursor = (seed + 15) % 128;
        }
        int check = cursor + 5;
        seed = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * The salt argument is never read here; any sum other than 1 to 4 falls into default, the
     * eight-word read.
     */
    public static Object dispatch(Object[] args, int variant, int flags, int salt) {
        // variant + flags selects the operation
        switch (variant + flags) {
            case 1: {
                int v = ((Number) args[0]).intValue();
                byte[] block = (byte[]) args[1];
                int off = ((Number) args[2]).intValue();
                int seeded = seed + 35;
                cursor = seeded % 128;
                if (seeded % 2 == 0) {
                    block[off] = (byte) v;
                    block[off + 46] = (byte) (v % 45);
                    block[off + 152] = (byte) (v - 1);
                    block[off + 256] = (byte) (v >>> 20);
                } else {
                    // The cast to byte keeps only the low 8 bits, and >>> shifts without sign
                    // fill, so 0x12345678 is stored as 0x78, 0x56, 0x34, 0x12.
                    block[off] = (byte) v;
                    block[off + 1] = (byte) (v >>> 8);
                    block[off + 2] = (byte) (v >>> 16);
                    block[off + 3] = (byte) (v >>> 24);
                }
                return null;
            }
            case 2:
                return writeWordsImpl(args);
            case 3:
                return readWordImpl(args);
            case 4:
                return fillBlockImpl(args);
            default: {
                // Reads eight consecutive words, 32 bytes, from off into a fresh array, using the
                // single-word reader for each.
                byte[] block = (byte[]) args[0];
                int off = ((Number) args[1]).intValue();
                int current = cursor;
                int[] w = new int[8];
                seed = (current + 57) % 128;
                int i = 0;
                while (i < 8) {
                    cursor = (seed + 15) % 128;
                    w[i] = ((Integer) dispatch(new Object[]{block, Integer.valueOf(off)}, -58633262, 58633265, off)).intValue();
                    off += 4;
                    i++;
                    cursor = (seed + 119) % 128;
                }
                seed = (cursor + 5) % 128;
                return w;
            }
        }
    }

    /**
     * Selectors sum to 0, so the default branch returns a new eight-int array read from 32 bytes
     * at off.
     */
    public static int[] readBlock(byte[] block, int off) {
        return (int[]) dispatch(new Object[]{block, Integer.valueOf(off)}, 891336268, -891336268, off);
    }

    public static void writeWords(
            int[] w, byte[] block, int blockOff) {
        // Selectors sum to 2, which routes to writeWordsImpl.
        dispatch(new Object[]{w, block, Integer.valueOf(blockOff)}, 1939410401, -1939410399, blockOff);
    }
}
