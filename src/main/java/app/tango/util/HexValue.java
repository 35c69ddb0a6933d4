/*
 * Wraps one int as an immutable value whose equality, hash and text come from that int, with a
 * nested Builder that ORs flag bits into an int and then wraps it. Each public method packs its
 * arguments into an Object array and calls dispatch with its own fixed pair of ints plus a salt,
 * and dispatch picks a private implementation through a switch on arithmetic over those ints.
 * Every implementation also rewrites the static tick and tock values, which are shared by all
 * instances and calls; Builder keeps its own separate pair.
 */
package app.tango.util;

public final class HexValue {
    /**
     * Final and set once in the constructor, so equal instances stay equal and their hash never
     * changes.
     */
    public final int value;

    // Opaque state counters, advanced on every call.
    private static int tick;
    private static int tock = 1;

    /**
     * Package-visible route to the private constructor; the byte argument is ignored and only
     * selects this overload.
     */
    HexValue(int value, byte unused) {
        this(value);
    }

    private HexValue(int value) {
        this.value = value;
    }

    /**
     * Creates an empty {@code Builder}.
     */
    public static Builder create() {
        // Hands an empty argument array to dispatch, since creating a Builder needs no input.
        return (Builder) dispatch(new Object[0], -969521255, 969521257,
                (int) System.currentTimeMillis());
    }

    // Routes to the implementation selected by the key arithmetic.
    public static Object dispatch(Object[] args, int nmin, int nmax, int salt) {
        // k holds the bits set in nmin and clear in nmax, a term used twice in the switch
        // expression below.
        int k = ~(~nmin | nmax);
        int notMax = ~nmax;
        switch (nmin * 450 + nmax * -448 + (~(notMax | nmin | salt) | k) * 449 + k * -1347
                + (~(nmin | (notMax | ~salt)) | k) * 449) {
            case 1: return equalsImpl(args);
            case 2: return createImpl(args);
            case 3: return hashCodeImpl(args);
            default: return toStringImpl(args);
        }
    }

    private static Object createImpl(Object[] args) {
        // Each call creates a separate Builder, so builders never share flag bits.
        Builder builder = new Builder((byte) 0);
        int tock = HexValue.tock;
        int low = tock & 0x51;
        int next = ((tock ^ 0x51 | low) << 1) - ((tock | 0x51) & ~low);
        tick = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return builder;
    }

    private static Object equalsImpl(Object[] args) {
        boolean result = false;
        // args[0] is the receiver and args[1] the compared object, in the order equals packs them.
        HexValue self = (HexValue) args[0];
        Object o = args[1];
        int tick = HexValue.tick;
        int flipped = tick & ~0x15 | ~tick & 0x15;
        int carry = (tick & 0x15) << 1;
        int tock = ((flipped ^ carry) + ((flipped & carry) << 1)) % 128;
        HexValue.tock = tock;
        if (self == o) {
            int next = ((tock ^ 5 | tock & 5) << 1) - ~-(tock & ~5 | ~tock & 5) - 1;
            HexValue.tick = next % 128;
            return next % 2 == 0 ? true : result;
        }
        if (o != null) {
            int low = tick & 0x51;
            int high = -(-(tick ^ 0x51 | low));
            int next = (low & high) + (high | low);
            HexValue.tock = next % 128;
            if (next % 2 == 0) {
                self.getClass();
                o.getClass();
                throw null;
            }
            // Compares exact runtime classes rather than using instanceof; because HexValue is
            // final, this matches only other HexValue instances, and any other type skips to the
            // code after this block.
            if (self.getClass() == o.getClass()) {
                HexValue that = (HexValue) o;
                // Equality rests solely on the wrapped int, which is also the value hashCodeImpl
                // returns.
                if (self.value == that.value) {
                    int current = HexValue.tock;
                    int updated = (((current | 0x37) << 1) - (current ^ 0x37)) % 128;
                    HexValue.tick = updated;
                    int step = (updated ^ 4) + ((updated & 4) << 1) - 1;
                    HexValue.tock = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return Boolean.TRUE;
                }
                int step = -2 - ~(HexValue.tick + 122);
                HexValue.tock = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return Boolean.FALSE;
            }
        }
        // Reached when the argument is null or of another class, neither of which can equal a
        // HexValue.
        int current = HexValue.tick;
        int step = (current ^ 0x1d) + ((current & 0x1d) << 1);
        HexValue.tock = step % 128;
        if (step % 2 == 0) {
            int unused = 13 / 0;
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    private static Object hashCodeImpl(Object[] args) {
        HexValue self = (HexValue) args[0];
        int tick = HexValue.tick;
        int low = tick & 0x3f;
        int high = -(-(tick ^ 0x3f | low));
        tock = ((low & high) + (low | high)) % 128;
        // The hash is the wrapped int itself, so two values with the same int hash alike, as
        // equality requires.
        int value = self.value;
        int low2 = tick & 0x3b;
        int high2 = tick ^ 0x3b | low2;
        tock = (((low2 | high2) << 1) - (high2 ^ low2)) % 128;
        return value;
    }

    private static Object toStringImpl(Object[] args) {
        HexValue self = (HexValue) args[0];
        int tock = HexValue.tock;
        int flipped = tock ^ 0x67;
        int carry = -(-((tock & 0x67) << 1));
        int next = (flipped ^ carry) + ((carry & flipped) << 1);
        tick = next % 128;
        int parity = next % 2;
        // Integer.toHexString prints the bits as unsigned lowercase hex with no prefix or padding:
        // 255 gives "ff" and -1 gives "ffffffff".
        int value = self.value;
        if (parity != 0) {
            Integer.toHexString(value);
            throw null;
        }
        return Integer.toHexString(value);
    }

    @Override
    public final boolean equals(Object o) {
        // Passes this and o together; identityHashCode serves only as the salt argument to
        // dispatch.
        return (Boolean) dispatch(new Object[]{this, o}, -1405042, 1405043,
                System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        // The result comes back boxed as Object and is unboxed by the int cast.
        return (int) dispatch(new Object[]{this}, -1479535076, 1479535079,
                System.identityHashCode(this));
    }

    @Override
    public final String toString() {
        return (String) dispatch(new Object[]{this}, -2065176627, 2065176627,
                System.identityHashCode(this));
    }

    /**
     * Accumulates flag bits and builds a {@link HexValue} from them.
     */
    public static final class Builder {
        // Opaque state counters, advanced on every call.
        private static int tock = 1;
        private static int tick;

        /**
         * Bits gathered by setFlag, starting at zero and copied into each HexValue that build
         * creates.
         */
        private int flags;

        /**
         * Mirrors the HexValue constructor pair: this package-visible overload ignores its byte
         * and defers to the private no-argument constructor.
         */
        Builder(byte unused) {
            this();
        }

        private Builder() {}

        public final Builder setFlag(int flag, boolean enabled) {
            // Passes the flag itself as the salt, unlike the other calls here, which use identity
            // hashes.
            return (Builder) dispatchBuilder(new Object[]{this, flag, enabled}, -1981690166,
                    1981690167, flag);
        }

        /**
         * Can be called repeatedly; each call yields a new HexValue from the flags as they stand
         * at that moment.
         */
        public final HexValue build() {
            return (HexValue) dispatchBuilder(new Object[]{this}, -1698410707, 1698410707,
                    System.identityHashCode(this));
        }

        public static Object dispatchBuilder(Object[] args, int nmin, int nmax, int salt) {
            int k = ~(~nmin | nmax);
            switch (nmin * 71 + nmax * -69 + (~(nmax | salt) | k) * -140 + ~(nmin | nmax | salt) * 70
                    + (~(nmin | salt) | (~(~nmax | nmin) | k)) * 70) {
                case 1: {
                    Builder self = (Builder) args[0];
                    int flag = ((Number) args[1]).intValue();
                    // When enabled is false the flags are left as they are, so passing false never
                    // clears a bit that is already set.
                    if ((Boolean) args[2]) {
                        int tock = Builder.tock;
                        int low = tock & 0x13;
                        int flipped = (tock | 0x13) & ~low;
                        int carry = -(-(low << 1));
                        int tick = Builder.tick = ((flipped & carry) + (flipped | carry)) % 128;
                        // Sets every bit of flag, since (flags ^ flag) | (flags & flag) equals
                        // flags | flag: with flags 0b0101 and flag 0b0010 the XOR is 0b0111 and
                        // the AND 0, giving 0b0111; with flag 0b0001, already set, the XOR is
                        // 0b0100 and the AND 0b0001, leaving 0b0101.
                        self.flags = (self.flags ^ flag) | (self.flags & flag);
                        Builder.tock = (tick + 123) % 128;
                    }
                    int tick = Builder.tick;
                    Builder.tock = (((tick | 0x77) << 1) - (tick ^ 0x77)) % 128;
                    // Returns the same builder so that calls can be chained.
                    return self;
                }
                default: return buildHolder(args);
            }
        }

        private static Object buildHolder(Object[] args) {
            Builder self = (Builder) args[0];
            // The int is copied into the new value, so later setFlag calls on this builder leave
            // it unchanged.
            HexValue holder = new HexValue(self.flags, (byte) 0);
            int tock = Builder.tock;
            int low = tock & 9;
            int next = ((tock | 9) & ~low) - ~(low << 1) - 1;
            Builder.tick = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return holder;
        }
    }
}
