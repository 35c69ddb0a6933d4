/*
 * Hashes a set of strings with a digest created by a DigestFactory. digestStrings passes the
 * factory and the set to dispatch, which forwards them to computeDigest. computeDigest feeds the
 * bytes of each string, encoded with StringEncoding.CHARSET, to a fresh MessageDigest in the set's
 * iteration order, so the same strings iterated in another order yield a different result. The
 * static guard and stateToken fields are updated throughout and are shared by all calls.
 */
package app.tango.o;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Set;

public final class MessageDigestHelper {
    // guard and stateToken only track call parity; they never change the digest
    private static int guard;
    private static int stateToken = 1;

    /**
     * key, check and seed are ignored, and args must hold the factory followed by the set.
     */
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return computeDigest(args);
    }

    public static byte[] digestStrings(DigestFactory algorithm, Set<String> values) {
        return (byte[]) dispatch(new Object[]{algorithm, values}, 304073159, -304073159,
                (int) System.currentTimeMillis());
    }

    private static Object computeDigest(Object[] args) {
        DigestFactory algorithm = (DigestFactory) args[0];
        Set<String> values = (Set) args[1];
        int current = guard;
        int next = (current ^ 0x1b) + ((current & 0x1b) << 1);
        stateToken = next % 128;
        if (next % 2 == 0) {
            algorithm.newDigest();
            values.iterator();
            throw null;
        }
        MessageDigest digest = algorithm.newDigest();
        Iterator<String> iterator = values.iterator();
        int guardValue = guard;
        int flipped = guardValue & ~0x3b | ~guardValue & 0x3b;
        int carry = -(-((guardValue & 0x3b) << 1));
        stateToken = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;
        while (iterator.hasNext()) {
            int token = stateToken;
            int common = token & 0x2b;
            int combined = -(-(token ^ 0x2b | common));
            int sum = ((common | combined) << 1) - (combined ^ common);
            guard = sum % 128;
            int parity = sum % 2;
            String value = iterator.next();
            if (parity != 0) {
                digest.update(value.getBytes(StringEncoding.CHARSET));
                int unused = 73 / 0;
            } else {
                digest.update(value.getBytes(StringEncoding.CHARSET));
            }
            int updated = guard;
            stateToken = (((updated | 0x4d) << 1) - (updated ^ 0x4d)) % 128;
        }
        byte[] result = digest.digest();
        int last = guard;
        int total = (last & 0x26) + (last | 0x26);
        stateToken = (~total + (total << 1)) % 128;
        return result;
    }
}
