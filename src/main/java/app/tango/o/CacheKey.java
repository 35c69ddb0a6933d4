/*
 * Holds a cache entry's identity as three values: a token, an integer id and an optional cached
 * value. Equality and hashing do not run directly. equals and hashCode each pack their arguments
 * into an Object array and call the static dispatch, and dispatch picks equalsImpl or hashImpl
 * from the integer arguments it receives. Neither implementation reads or writes any instance
 * field. Both of them update the two static counters as they run.
 */
package app.tango.o;

public final class CacheKey {

    // Counters driving the opaque predicates below.
    private static int nextSequence;
    private static int sequence = 1;

    /**
     * Compared by equalsImpl and hashed by hashImpl, both of which call methods on it, so a null
     * token throws NullPointerException.
     */
    public final String token;
    /**
     * Compared first in equalsImpl, as a plain int.
     */
    public final int id;
    /**
     * Equality and hashing use OptionalValue's own equals and hashCode, so this must not be null.
     */
    public final OptionalValue<CachedValue> value;

    /**
     * Stores the three references as given, with no checks or copies.
     */
    public CacheKey(String token, int id, OptionalValue<CachedValue> value) {
        this.token = token;
        this.id = id;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // The receiver and the argument travel as elements 0 and 1 of the array. The first two
        // integers decide which implementation dispatch runs, and the result comes back boxed as a
        // Boolean.
        return (Boolean) dispatch(new Object[]{this, obj}, -1446873725, 1446873725, System.identityHashCode(this));
    }

    /**
     * Checks run in a fixed order: the same reference gives true, then null or another class gives
     * false, then id, token and value must all match.
     */
    private static Object equalsImpl(Object[] obj) {
        CacheKey cacheKey = (CacheKey) obj[0];
        Object other = obj[1];
        int next = nextSequence;
        sequence = ((next & 0xd) + (next | 0xd)) % 128;
        // A key is always equal to itself, so the field comparisons are skipped.
        if (cacheKey == other) {
            int i = next ^ 0x25;
            int i2 = (next & 0x25) << 1;
            sequence = ((i ^ i2) + ((i & i2) << 1)) % 128;
            sequence = (((next | 0x19) << 1) - (next ^ 0x19)) % 128;
            return true;
        }
        // A null argument skips this block and ends at the false return after it.
        if (other != null) {
            sequence = (-2 - ~(((next | 0x46) << 1) - (next ^ 0x46))) % 128;
            // Compares exact runtime classes. Because CacheKey is final, this gives the same
            // answer as an instanceof test.
            if (cacheKey.getClass() == other.getClass()) {
                CacheKey otherKey = (CacheKey) other;
                // Different ids settle the result as false before any string comparison runs.
                if (cacheKey.id != otherKey.id) {
                    int seq = sequence;
                    int i = seq & 0x51;
                    int i2 = -(-(seq ^ 0x51 | i));
                    int i3 = ((i & i2) + (i2 | i)) % 128;
                    nextSequence = i3;
                    int i4 = ((i3 | 8) << 1) - (i3 ^ 8) - 1;
                    sequence = i4 % 128;
                    if (i4 % 2 == 0) {
                        throw null;
                    }
                    return Boolean.FALSE;
                }
                // String.equals is case-sensitive, so tokens that differ only in case make the
                // keys unequal.
                if (!cacheKey.token.equals(otherKey.token)) {
                    int i = (nextSequence + 61) % 128;
                    sequence = i;
                    int i2 = i | 0x31;
                    int i3 = i2 << 1;
                    int i4 = -(~(i & 0x31) & i2);
                    nextSequence = ((i3 & i4) + (i4 | i3)) % 128;
                    return false;
                }
                // Reached only when the ids and tokens match, so the value comparison alone
                // decides the result.
                boolean equals = cacheKey.value.equals(otherKey.value);
                int next2 = nextSequence;
                int i = next2 & 0x41;
                int i2 = -(-(next2 ^ 0x41 | i));
                int i3 = ((i | i2) << 1) - (i2 ^ i);
                sequence = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return equals;
            }
        }
        // Reached when the argument is null or of another class.
        int seq = sequence;
        int i = ((seq | 0x42) << 1) - (seq ^ 0x42);
        int i2 = ~i + (i << 1);
        nextSequence = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    /**
     * Reads the token's hash, the id, this object's identity hash and the value's hash, and
     * returns one int built from them.
     */
    private static Object hashImpl(Object[] obj) {
        CacheKey cacheKey = (CacheKey) obj[0];
        int seq = sequence;
        int i = seq & 0x71;
        int i1 = (seq | 0x71) & ~i;
        int i2 = i << 1;
        nextSequence = ((i1 ^ i2) + ((i1 & i2) << 1)) % 128;
        int tokenHash = cacheKey.token.hashCode();
        int i3 = tokenHash * 31;
        int i4 = cacheKey.id;
        int identityHash = System.identityHashCode(cacheKey);
        // Mixed boolean-arithmetic combination of token hash and id.
        int i5 = i4 * 714;
        int i6 = tokenHash * -22072;
        int i7 = i5 & i6;
        int i8 = (i5 ^ i6 | i7) << 1;
        int i9 = -((i6 | i5) & ~i7);
        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
        int i11 = ~i4;
        int i12 = ~identityHash;
        int i13 = ~i12 & i11 | ~i11 & i12;
        int i14 = i11 & i12;
        int i15 = i14 & i13 | i13 ^ i14;
        int i16 = (i15 | ~i15) & ~i15;
        int i17 = ~i4;
        int i18 = i17 ^ i3 | i17 & i3;
        int i19 = (i18 | ~i18) & ~i18;
        int i20 = ~i19 & i16 | ~i16 & i19;
        int i21 = i16 & i19;
        int i22 = i21 & i20 | i20 ^ i21;
        int i23 = ~i3;
        int i24 = (i3 | i23) & ~i3;
        int i25 = i24 & i4;
        int i26 = (i24 | i4) & ~i25;
        int i27 = i26 & i25 | i26 ^ i25;
        int i28 = i27 & identityHash;
        int i29 = (i27 | identityHash) & ~i28;
        int i30 = ~(i29 & i28 | i29 ^ i28);
        int i31 = (i22 & i30 | i22 ^ i30) * -713;
        int i32 = i10 ^ i31;
        int i33 = -(-((i31 & i10) << 1));
        int i34 = (i32 ^ i33) + ((i33 & i32) << 1);
        int i35 = i23 & i17 | ~i23 & i4;
        int i36 = i23 & i4;
        int i37 = i35 & i36 | i35 ^ i36;
        int i38 = i37 ^ identityHash;
        int i39 = i37 & identityHash;
        int i40 = -(-(~(i39 & i38 | i38 ^ i39) * 1426));
        int i41 = i34 & i40;
        int i42 = (i34 ^ i40 | i41) << 1;
        int i43 = -((i40 | i34) & ~i41);
        int i44 = (i42 ^ i43) + ((i43 & i42) << 1);
        int i45 = (~identityHash | identityHash) & i12;
        int i46 = i45 & i23 | i23 ^ i45;
        int i47 = -(-(((i46 | ~i46) & ~i46) * 713));
        int i48 = i44 & i47;
        // i49 is the mixed combination of token hash, id and identity hash, multiplied by 31
        // before the value hash is folded in.
        int i49 = (((i44 ^ i47 | i48) << 1) - ~-((i47 | i44) & ~i48) - 1) * 31;
        int valueHash = cacheKey.value.hashCode();
        int i50 = i49 & valueHash;
        // i51 equals i49 + valueHash, because (x|y)&~(x&y) is x^y and subtracting ~(2(x&y)) then 1
        // adds 2(x&y). For example, with i49 = 4 and valueHash = 6, x^y = 2 and x&y = 4, giving 2
        // + 9 - 1 = 10.
        int i51 = ((valueHash | i49) & ~i50) - ~(i50 << 1) - 1;
        int next = nextSequence;
        int i52 = (next ^ 0x1f | next & 0x1f) << 1;
        int i53 = -(~next & 0x1f | next & ~0x1f);
        int i54 = ((i52 | i53) << 1) - (i53 ^ i52);
        sequence = i54 % 128;
        if (i54 % 2 == 0) {
            throw null;
        }
        return i51;
    }

    @Override
    public final int hashCode() {
        // Passes only the receiver and unboxes the Integer that dispatch returns.
        return ((Integer) dispatch(new Object[]{this}, -524818497, 524818498, System.identityHashCode(this))).intValue();
    }

    // Selects the implementation from the key arguments.
    public static Object dispatch(Object[] obj, int a, int b, int c) {
        // Only a switch value of 1 runs hashImpl, and every other value falls to equalsImpl. A
        // call that lands in the default case must therefore pass a two-element array with a
        // CacheKey first.
        int notB = ~b;
        switch (a * -300 + b * 302 + ~(a | b | c) * -301 + (~(notB | c) | ~(~c | a)) * -301 + (~(~a | c) | notB) * 301) {
            case 1:
                return hashImpl(obj);
            default:
                return equalsImpl(obj);
        }
    }
}
