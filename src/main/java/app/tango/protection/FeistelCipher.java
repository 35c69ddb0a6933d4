/*
 * Encrypts or decrypts one 64-bit block, given as two int halves, with a Feistel loop, a final
 * subkey XOR on each half and swapped output. Decryption reuses the same loop by reversing the
 * caller's subKeys array in place and restoring it afterwards.
 */
package app.tango.protection;

/**
 * Feistel transform of one block held as two 32-bit halves. Decryption runs
 * the subkeys in reverse order.
 */
public class FeistelCipher {

    private static void reverse(int[] forward) {
        for (int a = 0; a < forward.length / 2; a++) {
            int temp = forward[a];
            forward[a] = forward[forward.length - a - 1];
            forward[forward.length - a - 1] = temp;
        }
    }

    /**
     * Splits the half into four bytes, high to low; each byte indexes one of four 256-entry tables
     * in sKeys.
     */
    private static int feistelF(int half, int[][] subKeys) {
        int even = (half >>> 24) & 0xFF;
        int posTwo = (half >>> 16) & 0xFF;
        int posThree = (half >>> 8) & 0xFF;
        int odd = half & 0xFF;
        return ((subKeys[0][even] + subKeys[1][posTwo]) ^ subKeys[2][posThree]) + subKeys[3][odd];
    }

    /**
     * With subKeys.length equal to numRounds + 2, passing output[0] and output[1] back in as left
     * and right with encrypt false restores the original block.
     */
    public static void process(int left, int right, boolean encrypt, final int numRounds, int[] subKeys, int[][] sKeys, int[] output) {

        if (!encrypt) {
            reverse(subKeys);
        }


        for (int a = 0; a < numRounds; a++) {
            int pTwo = left ^ subKeys[a];
            int h2 = feistelF(pTwo, sKeys);
            int pOne = right;
            int h1 = pTwo;
            pTwo = pOne ^ h2;
            pOne = h1;


            left = pTwo;
            right = pOne;

        }

        left = left ^ subKeys[subKeys.length - 2];

        right = right ^ subKeys[subKeys.length - 1];

        if (!encrypt) {
            reverse(subKeys);
        }

        output[0] = right;
        output[1] = left;
    }
}
