/*
 * A value key built from three components, whose equals and hashCode both go through dispatch,
 * which picks comparison or hashing from its first two int arguments. Equality compares the
 * components in order, and hashing combines their hash codes with the multiplier 31. Every call
 * also advances two static counters modulo 128. All three of this key's components must be
 * non-null, because equals or hashCode is called on each of them.
 */
package app.tango.o;

public final class SessionKey {
    private static int stateA = 0;private static int stateB = 1;
    public final PrimaryComponent first;
    public final OptionalValue<OptionalComponent> second;
    /**
     * Not final, but it takes part in both equals and hashCode just like the two final components.
     */
    private ExtraComponent third;

    public SessionKey(PrimaryComponent firebaseOptions, OptionalValue<OptionalComponent> optional, ExtraComponent one) {
        first = firebaseOptions;
        second = optional;
        third = one;
    }

    /**
     * Expects varArgs[0] to be this key and varArgs[1] the object to compare against.
     */
    private static java.lang.Object dispatchEquals(java.lang.Object[] varArgs) {
        boolean z = false;
        SessionKey sessionKey = (SessionKey) varArgs[0];
        java.lang.Object obj = varArgs[1];
        int i = stateA;
        int i1 = (i + 7) % 128;
        stateB = i1;
        if (sessionKey == obj) {
            int i2 = -2 - ~(i1 + 120);
            stateA = i2 % 128;
            boolean z1 = i2 % 2 == 0 ? true : z;
            int i3 = i1 ^ 0x49;
            int i4 = -(-((i1 & 0x49) << 1));
            stateA = ((i3 ^ i4) + ((i3 & i4) << 1)) % 128;
            return z1;
        }
        // A null argument or a different runtime class falls through to the code after this block,
        // which returns FALSE.
        if (obj != null) {
            i += 75;
            stateB = i % 128;
            if (sessionKey.getClass() == obj.getClass()) {
                SessionKey other = (SessionKey) obj;
                // Components are compared in the order first, second, third, each with its own
                // equals. The first mismatch returns false without checking the rest.
                if (!sessionKey.first.equals(other.first)) {
                    int i2 = stateA;
                    int i3 = (i2 & 0x5a) + (i2 | 0x5a) - 1;
                    stateB = i3 % 128;
                    if (i3 % 2 == 0) {
                        int i4 = 2 / 0;
                        return Boolean.FALSE;
                    }
                    return Boolean.FALSE;
                }
                if (!sessionKey.second.equals(other.second)) {
                    int i2 = stateA;
                    int i3 = i2 & 0x69;
                    int i4 = (i2 | 0x69) & ~i3;
                    int i5 = -(-(i3 << 1));
                    int i6 = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
                    stateB = i6;
                    int i7 = (i6 ^ 0x13 | i6 & 0x13) << 1;
                    int i8 = -(i6 & ~0x13 | ~i6 & 0x13);
                    int i9 = (i7 & i8) + (i7 | i8);
                    stateA = i9 % 128;
                    if (i9 % 2 != 0) {
                        throw null;
                    }
                    return false;
                }
                // Reached only when first and second match, so the result here is whether the
                // third components are equal.
                boolean equals = sessionKey.third.equals(other.third);
                int i2 = stateA;
                int i3 = i2 & 9;
                int i4 = (i2 | 9) & ~i3;
                int i5 = i3 << 1;
                int i6 = (i4 & i5) + (i4 | i5);
                stateB = i6 % 128;
                if (i6 % 2 == 0) {
                    throw null;
                }
                return equals;
            }
        }
        int i2 = stateA;
        int i3 = i2 & 0xd;
        int i4 = i3 + (i2 ^ 0xd | i3);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    // Routes to the equality or the hash logic depending on the key arguments.
    public static java.lang.Object dispatch(java.lang.Object[] varArgs, int i, int i1, int i2) {
        // The expression reduces bit by bit to i + i1, whatever i2 is. equals passes -1712029643
        // and 1712029643, which sum to 0 and select dispatchEquals, while hashCode passes
        // 274939324 and -274939323, which sum to 1 and select computeHash.
        int i3 = ~i2;
        int i4 = i3 | i;
        int i5 = ~i1;
        int i6 = ~i;
        if (i * -51 + i1 * 53 + ~(i4 | i1) * 52 + (~i4 | (~(i5 | i) | ~(i5 | i3))) * -52
                + (~(i6 | i1) | ~(i3 | i6)) * 52 != 1) {
            return dispatchEquals(varArgs);
        }
        return computeHash(varArgs);
    }

    /**
     * The result equals (first.hashCode() * 31 + second.hashCode()) * 31 + third.hashCode() in
     * wrapping int arithmetic. For hashes 1, 2 and 3 that is (31 + 2) * 31 + 3 = 1026. The
     * identity hash enters only bitwise terms that cancel, so equal keys get equal hashes.
     */
    private static java.lang.Object computeHash(java.lang.Object[] varArgs) {
        SessionKey sessionKey = (SessionKey) varArgs[0];
        stateA = (stateB + 107) % 128;
        int hashCode = sessionKey.first.hashCode();
        int i = hashCode * 31;
        int hashCode1 = sessionKey.second.hashCode();
        int identityHashCode = System.identityHashCode(sessionKey);
        int i1 = hashCode1 * 677;
        // 20925 is 675 * 31, so this term is -675 times i. Together with the 677 * second term and
        // the 676-weighted bitwise terms below, i25 + i39 works out to i + second's hash.
        int i2 = -(-(hashCode * -20925));
        int i3 = (i1 ^ i2 | i1 & i2) << 1;
        int i4 = -(i2 & ~i1 | ~i2 & i1);
        int i5 = ~identityHashCode;
        int i6 = ~hashCode1;
        int i7 = hashCode1 & i5 | identityHashCode & i6;
        int i8 = hashCode1 & identityHashCode;
        int i9 = i7 & i8 | i7 ^ i8;
        int i10 = ~i;
        int i11 = i9 & i10;
        int i12 = (i9 | i10) & ~i11;
        int i13 = ((i3 | i4) << 1) - (i4 ^ i3) - ~-(-((i12 & i11 | i12 ^ i11) * -676)) - 1;
        int i14 = ~i;
        int i15 = i14 ^ hashCode1;
        int i16 = i14 & hashCode1;
        int i17 = i15 & i16 | i15 ^ i16;
        int i18 = (i17 | ~i17) & ~i17;
        int i19 = ~(i5 & i6 | ~i5 & hashCode1 | i5 & hashCode1);
        int i20 = ~i19 & i18 | ~i18 & i19;
        int i21 = i18 & i19;
        int i22 = (i21 & i20 | i20 ^ i21) * 676;
        int i23 = (i13 ^ i22 | i13 & i22) << 1;
        int i24 = -(~i13 & i22 | ~i22 & i13);
        int i25 = (i23 & i24) + (i24 | i23);
        int i26 = ~hashCode1 & (i6 | hashCode1);
        int i27 = ~i14 & i26 | ~i26 & i14;
        int i28 = i26 & i14;
        int i29 = i28 & i27 | i27 ^ i28;
        int i30 = (i29 | ~i29) & ~i29;
        int i31 = ~i & (i10 | i);
        int i32 = i31 & i5;
        int i33 = (i5 | i31) & ~i32;
        int i34 = ~(i33 & i32 | i33 ^ i32);
        int i35 = i34 & i30 | i30 ^ i34;
        int i36 = hashCode1 ^ i;
        int i37 = i & hashCode1;
        int i38 = ~(i37 & i36 | i36 ^ i37 | identityHashCode);
        int i39 = -(-((i35 & i38 | i35 ^ i38) * 676));
        // i40 is therefore 31 * (31 * first + second).
        int i40 = ((i25 & i39) + (i39 | i25)) * 31;
        int i41 = -(-sessionKey.third.hashCode());
        int i42 = i40 & i41;
        // This reduces to i40 + i41, adding the third component's hash.
        int i43 = ((i40 ^ i41 | i42) << 1) - ~-((i41 | i40) & ~i42) - 1;
        int i44 = stateB;
        int i45 = i44 & ~0x5f | ~i44 & 0x5f;
        int i46 = (i44 & 0x5f) << 1;
        int i47 = ((i45 | i46) << 1) - (i46 ^ i45);
        stateA = i47 % 128;
        if (i47 % 2 != 0) {
            int i48 = 42 / 0;
            return i43;
        }
        return i43;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        return (Boolean) dispatch(new java.lang.Object[]{this, obj}, -1712029643, 1712029643, java.lang.System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        return ((java.lang.Integer) dispatch(new java.lang.Object[]{this}, 274939324, -274939323, java.lang.System.identityHashCode(this))).intValue();
    }
}
