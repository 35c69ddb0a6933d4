/*
 * Value object pairing a sequence of strings with a certificate array, whose equals and hashCode
 * both go through the static dispatch method. Dispatch picks the comparison or the hash from its
 * integer arguments. Both paths read the shared static counter state and write lastIndex, and the
 * comparison path also rewrites state, each kept in 0..127 by mod 128.
 */
package app.tango.core;

import java.security.cert.Certificate;
import java.util.Arrays;

public final class CertificateBundle {
    /**
     * Shared by all instances and read by both paths; its initial value 1 decides which hash
     * branch runs until an equality check rewrites it.
     */
    private static int state = 1;
    private static int lastIndex;

    public final Sequence<String> key;
    public final Certificate[] certificates;

    public CertificateBundle(Sequence<String> pins, Certificate[] localCertificates) {
        this.key = pins;
        this.certificates = localCertificates;
    }

    // Selects equals or hashCode from the key arguments.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        // The test below works out bit by bit to key1 + key2, so key3 never changes the outcome:
        // equals passes keys summing to 0 and gets equalsImpl, hashCode passes keys summing to 1
        // and gets the hash.
        int notKey2 = ~key2;
        if (key1 * 367 + key2 * 367 + (key1 | key2) * -366 + (~(notKey2 | key3) | key1) * -366
                + (~(key1 | notKey2 | key3) | ~(key2 | ~key1)) * 366 != 1) {
            return equalsImpl(args);
        }
        CertificateBundle bundle = (CertificateBundle) args[0];
        int current = state;
        // This reduces to state + 119; with state at its initial 1 it is 120, which is even, so
        // the second branch runs.
        int step = (current ^ 0x77) - ~-(-((current & 0x77) << 1)) - 1;
        lastIndex = step % 128;
        int hash;
        if (step % 2 != 0) {
            hash = (bundle.key.hashCode() >>> 119) / Arrays.hashCode(bundle.certificates);
        } else {
            // The bit steps below add keyHash and hashCode, because (a | b) * 2 - (a ^ b) equals a
            // + b, giving 31 * key hash plus the certificate array hash.
            int keyHash = bundle.key.hashCode() * 31;
            int hashCode = Arrays.hashCode(bundle.certificates);
            int carry = keyHash & hashCode;
            int sum = (hashCode | keyHash) & ~carry;
            int shifted = carry << 1;
            hash = ((sum | shifted) << 1) - (sum ^ shifted);
        }
        return hash;
    }

    private static Object equalsImpl(Object[] args) {
        CertificateBundle bundle = (CertificateBundle) args[0];
        Object other = args[1];
        int i = state;
        // Equal to (state + 43) % 128.
        int i1 = ((i ^ 0x2b) + ((i & 0x2b) << 1)) % 128;
        lastIndex = i1;
        // An identical reference is equal before any field is read.
        if (bundle == other) {
            state = ((i1 & 0x61) + (i1 | 0x61)) % 128;
            return Boolean.TRUE;
        }
        if (other != null) {
            int i2 = (i1 & 0x1d) + (i1 | 0x1d);
            state = i2 % 128;
            if (i2 % 2 == 0) {
                bundle.getClass();
                other.getClass();
                throw null;
            }
            // Equality needs the same class, equal key sequences, and certificate arrays that
            // match element by element under Arrays.equals.
            if (bundle.getClass() == other.getClass()) {
                CertificateBundle that = (CertificateBundle) other;
                if (bundle.key.equals(that.key)) {
                    boolean equals = Arrays.equals(bundle.certificates, that.certificates);
                    int i3 = state;
                    lastIndex = ((i3 & 0x31) - ~(i3 | 0x31) - 1) % 128;
                    return equals;
                }
                int i3 = state + 90;
                state = ((lastIndex = (~i3 + (i3 << 1)) % 128) + 13) % 128;
                return false;
            }
        }
        int i2 = state;
        int i3 = ((i2 | 0x3f) << 1) - (i2 ^ 0x3f);
        lastIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    @Override
    public final boolean equals(Object obj) {
        return (Boolean) dispatch(new Object[]{this, obj}, 1082932669, -1082932669, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        return ((Integer) dispatch(new Object[]{this}, -1064318395, 1064318396, System.identityHashCode(this))).intValue();
    }
}
