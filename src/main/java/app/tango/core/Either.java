/*
 * Holds a pair of Option values, left and right. ofLeft fills only the left side and ofRight only
 * the right, and instances get value equality and hashing. Every public method packs its arguments
 * into an Object array and calls dispatch with three keys. dispatch picks one branch per operation
 * and returns a boxed result, which the caller casts back. The static counters state and nextState
 * are shared by all instances and are rewritten on every branch with a remainder modulo 128.
 */
package app.tango.core;

public final class Either<U, V> {
    /**
     * Shared by every instance; each branch of dispatch and equalsImpl overwrites this or
     * nextState with a remainder modulo 128.
     */
    private static int nextState = 0;
    private static int state = 1;
    /**
     * The factories fill one side with Option.some and the other with Option.none. Both fields are
     * public and final, so callers read them directly.
     */
    public final Option<U> left;
    public final Option<V> right;

    // Routes each call to its implementation by the value computed from the three keys.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        int notKey2 = ~key2;
        // The selector reduces to key1 + key2 whatever key3 is. Checked bit by bit, the three
        // bitwise terms add up to key1 + key2, giving -103(key1 + key2) + 104(key1 + key2). For
        // example, ofRight passes -575445352 and 575445356, which gives 4.
        int selector = key1 * -103 + key2 * -103 + (~(~key1 | notKey2) | ~(notKey2 | key3)) * 104 + ~(key2 | (~key3 | key1)) * -104 + (key1 | key3) * 104;
        // Selector 1 is equals, 2 is hashCode, 3 is ofLeft and 4 is ofRight. Any other value,
        // including the 0 from hasLeft's opposite keys, takes the final branch.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        // hasLeft branch: args[0] is the Either. Its left Option is stored into
                        // optionArgs inside the call's own argument list. So the array is filled
                        // before Option.dispatch runs, and that Option's identity hash is the
                        // third key.
                        Object[] optionArgs = new Object[1];
                        Either either = (Either) args[0];
                        int current = nextState;
                        int both = current & 0x51;
                        state = (both - ~(current ^ 0x51 | both) - 1) % 128;
                        Boolean present = (Boolean) Option.dispatch(optionArgs, 173849595, -173849593,
                                System.identityHashCode(optionArgs[0] = either.left));
                        int latest = nextState;
                        state = ((latest ^ 0xf) + ((latest & 0xf) << 1)) % 128;
                        return present;
                    }
                    // ofRight branch: the value goes on the right and the left stays empty.
                    Object value = args[0];
                    Either either = new Either<>(Option.none(),
                            Option.some(value));
                    int current = state;
                    nextState = ((current & 0x3d) + (current | 0x3d)) % 128;
                    return either;
                }
                // ofLeft branch, the mirror of the one above: the value goes on the left and the
                // right is empty.
                Object value = args[0];
                Either either = new Either<>(Option.some(value),
                        Option.none());
                int current = state;
                int both = current & 0x3d;
                int any = -(-(current | 0x3d));
                nextState = (((both | any) << 1) - (any ^ both)) % 128;
                return either;
            }
            // hashCode branch; args[0] is the Either to hash.
            Either either = (Either) args[0];
            int current = state;
            int sum = (current ^ 0x1e) + ((current & 0x1e) << 1);
            nextState = (~sum + (sum << 1)) % 128;
            // The negation chain evaluates to -right.hashCode() - 2, so the line equals 31 *
            // left.hashCode() + right.hashCode(), with int overflow wrapping. For hashes 1 and 2
            // it gives 31 - (-4) - 2 = 33.
            int hash = either.left.hashCode() * 31 - ~-~-(-either.right.hashCode()) - 2;
            int latest = nextState;
            state = (((latest ^ 0x4f | latest & 0x4f) << 1) - (~latest & 0x4f | latest & ~0x4f)) % 128;
            return hash;
        }
        // Selector 1 needs both the receiver and the compared object, so the whole array goes to
        // equalsImpl.
        return equalsImpl(args);
    }

    /**
     * The value is the only argument, and the keys sum to 4. The current time serves only as key3,
     * so it never changes the branch.
     */
    public static <U, V> Either<U, V> ofRight(V value) {
        return (Either) dispatch(new Object[]{value}, -575445352, 575445356,
                (int) System.currentTimeMillis());
    }

    /**
     * Private, so instances come only from the ofLeft and ofRight branches of dispatch.
     */
    private Either(Option<U> left,
            Option<V> right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Implements equals for args[0] against args[1]. The same reference gives TRUE. Null or an
     * object of another runtime class reaches the FALSE at the end. Otherwise the left sides are
     * compared before the right sides.
     */
    private static Object equalsImpl(Object[] args) {
        boolean fallback = false;
        Either self = (Either) args[0];
        Object o = args[1];
        int current = state;
        int either = current | 0x59;
        int next = (either << 1) - ~-(~(current & 0x59) & either) - 1;
        int reduced = next % 128;
        nextState = reduced;
        // Both arms of the parity test make the same reference check; falling out of the block
        // below means self and o are the same object.
        sameInstance: {
            if (next % 2 != 0) {
                int unused = 69 / 0;
                if (self != o) {
                    break sameInstance;
                }
            } else if (self != o) {
                break sameInstance;
            }
            reduced += 117;
            state = reduced % 128;
            if (reduced % 2 == 0) {
                int unused = 2 / 0;
                return Boolean.TRUE;
            }
            return Boolean.TRUE;
        }
        // Only a non-null o reaches the class comparison; null skips to the FALSE at the end.
        if (o != null) {
            int selfHash = System.identityHashCode(self);
            int notSelfHash = ~selfHash;
            int lowMasked = notSelfHash & 0x727993f6;
            int lowRest = ~lowMasked & (notSelfHash | 0x727993f6);
            int lowMixed = lowMasked & lowRest | lowRest ^ lowMasked;
            int inverted = ~(lowMixed & 0x11199887 | lowMixed ^ 0x11199887);
            int firstTerm = (inverted & 0x10199086 | 0x10199086 ^ inverted) * 220;
            int cleared = (notSelfHash | selfHash) & ~selfHash;
            int clearedXor = cleared ^ 0x11199887;
            int clearedAnd = cleared & 0x11199887;
            int clearedMixed = clearedAnd & clearedXor | clearedXor ^ clearedAnd;
            int clearedInverse = (clearedMixed | ~clearedMixed) & ~clearedMixed;
            int selected = ~clearedInverse & 0x727993f6 | 0x8d866c09 & clearedInverse;
            int selectedMask = clearedInverse & 0x727993f6;
            int leftSide = (0x320f3fe1 & firstTerm) + (firstTerm | 0x320f3fe1) + (selectedMask & selected | selected ^ selectedMask) * -440
                    + (selfHash & 0x73799bf7 | 0x73799bf7 ^ selfHash) * 220;
            int otherHash = System.identityHashCode(self);
            int notOtherHash = ~otherHash;
            int swapped = 0xb27e534e & notOtherHash | otherHash & 0x4d81acb1;
            int overlap = 0xb27e534e & otherHash;
            int swappedInverse = ~(swapped & overlap | swapped ^ overlap);
            int notMasked = notOtherHash & 0xd20e2959;
            int notRest = ~notMasked & (notOtherHash | 0xd20e2959);
            int notMixed = notMasked & notRest | notRest ^ notMasked;
            int notMixedLow = notMixed & 0x4d81acb1;
            int notMixedInverse = ~((notMixed | 0x4d81acb1) & ~notMixedLow | notMixedLow);
            int inverseXor = swappedInverse ^ notMixedInverse;
            int inverseAnd = swappedInverse & notMixedInverse;
            int partialSum = -389930086 + (inverseAnd & inverseXor | inverseXor ^ inverseAnd) * -406;
            int allBits = notOtherHash | otherHash;
            int clearedOther = ~otherHash & allBits;
            int clearedSwapped = ~clearedOther & 0xb27e534e | clearedOther & 0x4d81acb1;
            int clearedOverlap = 0xb27e534e & clearedOther;
            int clearedCombined = clearedOverlap & clearedSwapped | clearedSwapped ^ clearedOverlap;
            int scaled = -(-(~(clearedCombined & 0xd20e2959 | clearedCombined ^ 0xd20e2959) * -406));
            int sumXor = ~scaled & partialSum | ~partialSum & scaled;
            int sumCarry = -(-((scaled & partialSum) << 1));
            int runningSum = (sumXor ^ sumCarry) + ((sumCarry & sumXor) << 1);
            int highOverlap = 0x2df1d6a6 & otherHash;
            int highRest = (0x2df1d6a6 | otherHash) & ~highOverlap;
            int highMixed = highRest & highOverlap | highRest ^ highOverlap;
            int highInverse = (highMixed | ~highMixed) & ~highMixed;
            int clearedAgain = ~otherHash & allBits;
            int clearedAgainLow = clearedAgain & 0x4d81acb1;
            int clearedAgainInverse = ~((clearedAgain | 0x4d81acb1) & ~clearedAgainLow | clearedAgainLow);
            int lastTerm = (clearedAgainInverse & highInverse | highInverse ^ clearedAgainInverse) * 406;
            int totalXor = runningSum ^ lastTerm;
            int totalCarry = (lastTerm & runningSum | totalXor) << 1;
            int negatedXor = -totalXor;
            if (leftSide > (totalCarry ^ negatedXor) + ((totalCarry & negatedXor) << 1)) {
                self.getClass();
                o.getClass();
                throw null;
            }
            // Requires the exact same runtime class; since Either is final, this means o is an
            // Either.
            if (self.getClass() == o.getClass()) {
                Either other = (Either) o;
                // Left sides are compared first; when they are equal, the answer is whether the
                // right sides are equal.
                if (!self.left.equals(other.left)) {
                    int seed = state;
                    int toggled = seed ^ 0x29;
                    int carry = -(-((seed & 0x29) << 1));
                    int sum = (toggled ^ carry) + ((carry & toggled) << 1);
                    nextState = sum % 128;
                    return !(sum % 2 == 0 ? true : fallback);
                }
                boolean equals = self.right.equals(other.right);
                state = (nextState + 31) % 128;
                return equals;
            }
        }
        // Reached when o is null or of another class.
        int latest = nextState;
        int both = latest & 0x35;
        int doubled = (latest ^ 0x35 | both) << 1;
        int negated = -((latest | 0x35) & ~both);
        state = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return Boolean.FALSE;
    }

    /**
     * Keys sum to 3, the branch that puts the value on the left.
     */
    public static <U, V> Either<U, V> ofLeft(U value) {
        return (Either) dispatch(new Object[]{value}, 682585110, -682585107,
                (int) System.currentTimeMillis());
    }

    /**
     * Opposite keys sum to 0, the final branch, which returns the Boolean that Option.dispatch
     * gives for the left Option.
     */
    public final boolean hasLeft() {
        return (Boolean) dispatch(new Object[]{this}, 1559272791, -1559272791, System.identityHashCode(this));
    }

    @Override
    public final boolean equals(Object o) {
        // Keys sum to 1; this and o travel as args[0] and args[1].
        return (Boolean) dispatch(new Object[]{this, o}, -945466186, 945466187, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        // Keys sum to 2; the boxed Integer from the hash branch is unboxed here.
        return ((Integer) dispatch(new Object[]{this}, -724122226, 724122228, System.identityHashCode(this))).intValue();
    }
}
