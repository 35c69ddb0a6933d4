/*
 * Immutable value of five components, a Config, a Policy and three Holders, whose equals and
 * hashCode run through one static dispatch routine. The three int arguments select hashing or
 * comparison, and both public overrides pass the instance and its identity hash. Equality checks
 * components in the order first, second, fourth, fifth and then third, while hashing never reads
 * third.
 */
package app.tango.internal;

public final class ScrollbarOverlay {
    private static int state;
    private static int token = 1;
    /**
     * Components are public and final; equalsImpl and hashOf read them directly instead of through
     * accessors.
     */
    public final Config first;
    public final Policy second;
    public final Holder<Rule> third;
    public final Holder<Attribute> fourth;
    public final Holder<Marker> fifth;

    // The call arguments select between hashing (sum 0) and equality (sum 1).
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI = ~i;
        int notI3 = ~i3;
        // Any selector value other than 1 hashes; only 1 compares.
        if (i * -563 + i2 * 565 + (~(~i2 | notI3) | notI | ~(i2 | i3)) * -564 + ~(i3 | (notI | i2)) * 1128
                + (~(i | i2) | ~(notI | notI3)) * 564 != 1) {
            return hashOf(objArr);
        }
        return equalsImpl(objArr);
    }

    /**
     * objArr holds only the instance to hash; the counter updates at entry and exit touch only the
     * static fields.
     */
    private static Object hashOf(Object[] objArr) {
        ScrollbarOverlay scrollbarOverlay = (ScrollbarOverlay) objArr[0];
        int tokenValue = token;
        int i = tokenValue & 0x39;
        state = (((tokenValue | 0x39) & ~i) - ~(i << 1) - 1) % 128;
        int i1 = scrollbarOverlay.first.hashCode() * 31;
        int i2 = -~scrollbarOverlay.second.hashCode();
        // Uses ((a|b)<<1)-(a^b) = a+b, so with i2 = second+1 this is 31*first + second, before the
        // second multiplication by 31.
        int i3 = (((i1 | i2) << 1) - (i1 ^ i2) - 1) * 31;
        int i4 = -~-(-scrollbarOverlay.fourth.hashCode());
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        // ~x + 2x equals x-1, so i6 = (31*first + second)*31 + fourth; hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026.
        int i6 = ~i5 + (i5 << 1);
        int i7 = i6 * 31;
        // fifth's hash and the identity hash enter only through the bit-mixed terms that follow.
        int hashCode = scrollbarOverlay.fifth.hashCode();
        int identityHashCode = System.identityHashCode(scrollbarOverlay);
        int i8 = hashCode * -665;
        int i9 = -~-(-(i6 * 10354));
        int i10 = (i8 ^ i9) + ((i9 & i8) << 1) - 1;
        int i11 = -~-(-(~hashCode * -333));
        int i12 = -2 - ~(((i10 | i11) << 1) - (i11 ^ i10));
        int i13 = ~hashCode;
        int i14 = ~identityHashCode;
        int i15 = i13 ^ i14;
        int i16 = i13 & i14;
        int i17 = ~(i15 & i16 | i15 ^ i16);
        int i18 = ~identityHashCode;
        int i19 = ~i7;
        int i20 = i7 & i18 | identityHashCode & i19;
        int i21 = i7 & identityHashCode;
        int i22 = ~(i20 & i21 | i20 ^ i21);
        int i23 = ~i22 & i17 | ~i17 & i22;
        int i24 = i17 & i22;
        int i25 = (i24 & i23 | i23 ^ i24) * 333;
        int i26 = i12 & i25;
        int i27 = ((i12 | i25) & ~i26) + (i26 << 1);
        int i28 = i13 | identityHashCode;
        int i29 = (i28 | ~i28) & ~i28;
        int i30 = (identityHashCode | i18) & i14;
        int i31 = i30 & i19 | ~i30 & i7;
        int i32 = i30 & i7;
        int i33 = i32 & i31 | i31 ^ i32;
        int i34 = (i33 | ~i33) & ~i33;
        int i35 = i29 & i34;
        int i36 = -~-(-(((i34 | i29) & ~i35 | i35) * 333));
        int i37 = (i27 ^ i36) + ((i36 & i27) << 1) - 1;
        int i38 = state;
        int i39 = i38 & 0x7d;
        int i40 = (i38 ^ 0x7d | i39) << 1;
        int i41 = -((i38 | 0x7d) & ~i39);
        int i42 = ((i40 | i41) << 1) - (i41 ^ i40);
        token = i42 % 128;
        if (i42 % 2 == 0) {
            throw null;
        }
        return i37;
    }

    /**
     * Stores the references as given; equalsImpl dereferences all five of them and hashOf all but
     * third, so a null component makes those calls throw.
     */
    public ScrollbarOverlay(Config config, Policy policy, Holder<Rule> ruleHolder, Holder<Attribute> attributeHolder, Holder<Marker> markerHolder) {
        this.first = config;
        this.second = policy;
        this.third = ruleHolder;
        this.fourth = attributeHolder;
        this.fifth = markerHolder;
    }

    /**
     * objArr holds the receiver first and the object it is compared with second.
     */
    private static Object equalsImpl(Object[] objArr) {
        boolean z = false;
        ScrollbarOverlay scrollbarOverlay = (ScrollbarOverlay) objArr[0];
        Object o = objArr[1];
        int tokenValue = token;
        int i = ((tokenValue ^ 0x12) + ((tokenValue & 0x12) << 1) - 1) % 128;
        state = i;
        // The same reference returns true before any component is read.
        if (scrollbarOverlay == o) {
            int i1 = tokenValue & 0x21;
            int i2 = tokenValue ^ 0x21 | i1;
            state = ((i1 & i2) + (i1 | i2)) % 128;
            int i3 = ((tokenValue | 0x21) << 1) - (tokenValue ^ 0x21);
            state = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return true;
        }
        if (o != null) {
            token = ((i & ~0x71 | ~i & 0x71) + ((i & 0x71) << 1)) % 128;
            // Runtime classes must match exactly before the cast below.
            if (scrollbarOverlay.getClass() == o.getClass()) {
                ScrollbarOverlay scrollbarOverlay2 = (ScrollbarOverlay) o;
                // A mismatch in first falls through to the false return after the nested checks.
                if (scrollbarOverlay.first.equals(scrollbarOverlay2.first)) {
                    if (!scrollbarOverlay.second.equals(scrollbarOverlay2.second)) {
                        int t = token;
                        int i1 = t & 0x41;
                        int i2 = -(-(t ^ 0x41 | i1));
                        state = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
                        return Boolean.FALSE;
                    }
                    if (!scrollbarOverlay.fourth.equals(scrollbarOverlay2.fourth)) {
                        int t = token;
                        int i1 = ((t ^ 0x6d | t & 0x6d) << 1) - ~-(~t & 0x6d | t & ~0x6d) - 1;
                        int i2 = i1 % 128;
                        state = i2;
                        if (i1 % 2 != 0) {
                            z = true;
                        }
                        int i3 = (i2 ^ 0x17 | i2 & 0x17) << 1;
                        int i4 = -(~i2 & 0x17 | i2 & ~0x17);
                        int i5 = (i3 & i4) + (i4 | i3);
                        token = i5 % 128;
                        if (i5 % 2 == 0) {
                            throw null;
                        }
                        return z;
                    }
                    if (!scrollbarOverlay.fifth.equals(scrollbarOverlay2.fifth)) {
                        int i1 = state;
                        int i2 = i1 & 0x23;
                        int i3 = (i1 ^ 0x23 | i2) << 1;
                        int i4 = -(~i2 & (i1 | 0x23));
                        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
                        token = i5 % 128;
                        boolean z1 = i5 % 2 == 0 ? true : z;
                        int i6 = i1 ^ 0x13;
                        int i7 = (i1 & 0x13 | i6) << 1;
                        int i8 = -i6;
                        token = ((i7 ^ i8) + ((i7 & i8) << 1)) % 128;
                        return z1;
                    }
                    // third is compared last, and its equals result is returned as is.
                    boolean equals = scrollbarOverlay.third.equals(scrollbarOverlay2.third);
                    int t = token;
                    int i1 = t & 0x35;
                    int i2 = ((t | 0x35) & ~i1) + (i1 << 1);
                    state = i2 % 128;
                    if (i2 % 2 != 0) {
                        throw null;
                    }
                    return equals;
                }
                int i1 = token + 105;
                state = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 85 / 0;
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            }
        }
        // Reached when the other object is null or of a different class.
        int i1 = state;
        int i2 = ((i1 | 0x13) << 1) - (i1 ^ 0x13);
        token = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity hash is only an input to branch selection; it is not part of the
        // comparison.
        return (Boolean) dispatch(new Object[]{this, obj}, 1128314257, -1128314256, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        return ((Integer) dispatch(new Object[]{this}, -1584212044, 1584212044, System.identityHashCode(this))).intValue();
    }
}
