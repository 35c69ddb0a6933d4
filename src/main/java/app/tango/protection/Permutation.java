/*
 * Reorders a char array, splitting it by the bits of a long mask.
 */
package app.tango.protection;

public class Permutation {
    public int position;
    public int length;

    /**
     * Copies into slots 0..3 the first four entries whose bit i of p equals q, and puts the rest
     * from slot 4 onward; once those slots run out, the remaining entries fill the front in order.
     * Example: six entries, p = 5, q = 1 gives A0, A2, A4, A5, A1, A3.
     */
    public static char[] permute(long p, char[] A, int q) {
        char[] buffer = new char[A.length];

        int x = 0;
        int y = 4;
        for(int i = 0; i < A.length; ++i) {
            if(((p >>> i) & 1) == q && x < 4) buffer[x] = A[i];
            else if(y < buffer.length) {
                buffer[y] = A[i];
                ++y;
                continue;
            }
            else buffer[x] = A[i];
            ++x;
        }
        return buffer;
    }
}
