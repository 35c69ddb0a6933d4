/*
 * Builds, in a static initializer, the AES substitution box, its inverse, four 32-bit lookup
 * tables of inverse column-mixing products and ten round constants. expandKey derives a 128-bit
 * key schedule for Nr rounds, and invertKey turns that schedule into the equivalent inverse-cipher
 * schedule consumed by AesInputStream. toByteTable unpacks an int into four rows of four 2-bit
 * indices.
 */
package app.tango.o;

public class AesTables {


    static final byte[] sbox = new byte[256];
    static final byte[] inverseSbox = new byte[256];

    /**
     * te0[sbox[x]] packs the products 14x, 9x, 13x and 11x from the top byte down, and te1 to te3
     * hold the same word rotated right by 8, 16 and 24 bits.
     */
    static final int[] te0 = new int[256];
    static final int[] te1 = new int[256];
    static final int[] te2 = new int[256];
    static final int[] te3 = new int[256];

    /**
     * Each constant sits in the top byte, where it meets the first byte of the rotated key word.
     */
    static final int[] rcon = new int[10];


    static {

        // Must run first, because the loop below reads sbox.
        initSbox();

        for (int i = 0; i < 256; i++) {

            int sub = sbox[i] & 0xFF;
            inverseSbox[sub] = (byte) i;

            // Doubling in GF(2^8) reduced by 0x11b gives s = 2i, s2 = 4i and s3 = 8i.
            int s = (i << 1) >= 256 ? ((i << 1) ^ 0x11b) : (i << 1);
            int s2 = (s << 1) >= 256 ? ((s << 1) ^ 0x11b) : (s << 1);
            int s3 = (s2 << 1) >= 256 ? ((s2 << 1) ^ 0x11b) : (s2 << 1);

            int t0 = (s3 ^ i);
            // Example for i = 1: s = 2, s2 = 4, s3 = 8 and t0 = 9, so t1 = 0x0E090D0B.
            int t1 = (s ^ s2 ^ s3) << 24 | t0 << 16 | (t0 ^ s2) << 8 | (t0 ^ s);

            te0[sub] = t1;
            te1[sub] = t1 >>> 8 | t1 << 24;
            te2[sub] = t1 >>> 16 | t1 << 16;
            te3[sub] = t1 >>> 24 | t1 << 8;

        }

        // 283 equals 0x11b, so doubling 0x80 gives 0x100 ^ 0x11b = 0x1b.
        initRcon(283);

    }

    /**
     * Produces 4*(Nr+1) words, and rcon supports Nr up to 10.
     */
    static int[] expandKey(byte[] ik, int Nr) {

        if (ik.length != 16) {
            throw new IllegalArgumentException();
        }

        int i = 0, j = 0;
        int[] result = new int[4 * (Nr + 1)];

        for (; i < 4; i++) {
            result[i] = (ik[j++]) << 24 | (ik[j++] & 0xFF) << 16 | (ik[j++] & 0xFF) << 8 | ik[j++] & 0xFF;
        }

        int rconIdx = 0;
        i = 4;

        for (int k = 0; i < result.length; i++) {

            int t = result[i - 1];
            // k counts down from 4, so word 4 and every fourth word after it gets the rotate,
            // substitute and constant step.
            if (k == 0) {

                // Rotate the word left 8 bits, then substitute all four bytes.
                t = (sbox[(t >>> 16) & 0xFF] << 24 | (sbox[(t >>> 8) & 0xFF] & 0xFF) << 16 | (sbox[t & 0xFF] & 0xFF) << 8 | (sbox[(t >>> 24)] & 0xFF)) ^ rcon[rconIdx];
                rconIdx += 1;
                k = 4;

            }

            result[i] = t ^ result[i - 4];
            k -= 1;

        }

        return result;

    }

    /**
     * Bits pushed above bit 7 are dropped when the caller casts the result to byte.
     */
    private static int rotate(byte buffer, int s) {
        return ((buffer & 0xFF) << s) | ((buffer & 0xFF) >> (8 - s));
    }

    /**
     * keySize is the round count and is passed on as Nr.
     */
    static int[] invertKey(byte[] initialKey, int keySize) {
        return invertKey(initialKey, expandKey(initialKey, keySize), keySize);
    }

    private static int[] invertKey(byte[] initialKey, int[] expandedKeys, int Nr) {

        if (initialKey.length != 16) {
            throw new IllegalArgumentException();
        }

        // Copies the schedule in reverse round order, starting from the last round key.
        int i = 0, j = 4 * Nr;
        int[] result = new int[4 * (Nr + 1)];

        result[i] = expandedKeys[j];
        result[i + 1] = expandedKeys[j + 1];
        result[i + 2] = expandedKeys[j + 2];
        result[i + 3] = expandedKeys[j + 3];
        i += 4;
        j -= 4;

        while (i < result.length - 4) {

            int v = expandedKeys[j];

            // te_n[sbox[b]] cancels the substitution and leaves the inverse column mixing of each
            // word, which the middle rounds of the equivalent inverse cipher need.
            result[i + 0] = te0[sbox[(v >>> 24) & 0xFF] & 0xFF] ^ te1[sbox[(v >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(v >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[(v & 0xFF)] & 0xFF];
            v = expandedKeys[j + 1];
            result[i + 1] = te0[sbox[(v >>> 24) & 0xFF] & 0xFF] ^ te1[sbox[(v >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(v >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[(v & 0xFF)] & 0xFF];
            v = expandedKeys[j + 2];
            result[i + 2] = te0[sbox[(v >>> 24) & 0xFF] & 0xFF] ^ te1[sbox[(v >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(v >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[(v & 0xFF)] & 0xFF];
            v = expandedKeys[j + 3];
            result[i + 3] = te0[sbox[(v >>> 24) & 0xFF] & 0xFF] ^ te1[sbox[(v >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(v >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[(v & 0xFF)] & 0xFF];

            i += 4;
            j -= 4;

        }

        // The original key words are kept unchanged as the final decryption round key.
        result[i] = expandedKeys[j];
        result[i + 1] = expandedKeys[j + 1];
        result[i + 2] = expandedKeys[j + 2];
        result[i + 3] = expandedKeys[j + 3];

        return result;

    }

    /**
     * Byte r of input, lowest first, becomes row r of four 2-bit fields, lowest first; for example
     * 0xE4 in byte 0 gives row 0 = {0,1,2,3}.
     */
    public static byte[][] toByteTable(int input) {
        byte[][] result = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int value = input >>> (i * 8);
            result[i] = new byte[]{
                    (byte) (value & 0x03),
                    (byte) ((value >> 2) & 0x03),
                    (byte) ((value >> 4) & 0x03),
                    (byte) ((value >> 6) & 0x03)
            };
        }
        return result;
    }


    private static void initRcon(int irreducible) {

        rcon[0] = 0x01000000;
        int v = 1;
        for (int i = 1; i < 10; i++) {
            v = (v << 1) >= 256 ? ((v << 1) ^ irreducible) : (v << 1);
            rcon[i] = v << 24;
        }

    }

    private static void initSbox() {

        // p steps through all 255 nonzero field elements by multiplying by 3, while q stays p's
        // multiplicative inverse, and the affine step with 0x63 gives sbox[p].
        byte p = 1, q = 1;
        do {

            p = (byte) (p ^ (p << 1) ^ (((p & 0x80) != 0) ? 0x1B : 0));
            q = (byte) (q ^ (q << 1));
            q = (byte) (q ^ (q << 2));
            q = (byte) (q ^ (q << 4));
            q = (byte) (q ^ (((q & 0x80) != 0) ? 0x09 : 0));

            byte xf = (byte) (q ^ rotate(q, 1) ^ rotate(q, 2) ^ rotate(q, 3) ^ rotate(q, 4) ^ 0x63);

            sbox[p & 0xFF] = xf;

        } while (p != 1);

        // Zero has no inverse and the loop never visits it, so its entry is set here.
        sbox[0] = (byte) 0x63;

    }


}
