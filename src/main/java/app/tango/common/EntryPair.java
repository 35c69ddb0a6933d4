/*
 * Pairs a key with a value and gives the pair value equality. equals and hashCode both call
 * dispatch, which picks equalsImpl or hashCodeImpl from an expression on the constants each
 * passes. Each path also rewrites the shared counters, which choose the hash formula.
 */
package app.tango.common;

public final class EntryPair {
    // Opaque state counters mixed on every call
    private static int secondaryState;
    private static int primaryState = 1;
    public final EntryKey key;

    public final EntryValue value;

    public EntryPair(EntryKey key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns TRUE for the same reference, FALSE for null or a different runtime class, and
     * otherwise TRUE only when both key and value are equal.
     */
    private static Object equalsImpl(Object[] args) {
        EntryPair self = (EntryPair) args[0];
        Object other = args[1];
        int state = secondaryState;
        // With secondaryState 0 this sets primaryState to 160 - 80 - 1 = 79.
        primaryState = (((state | 0x50) << 1) - (state ^ 0x50) - 1) % 128;
        if (self == other) {
            int low = state & 0x55;
            int high = -(-(state ^ 0x55 | low));
            primaryState = (((low | high) << 1) - (low ^ high)) % 128;
            return Boolean.TRUE;
        }
        if (other != null) {
            // This reduces to state + 57, so its parity is opposite to secondaryState's; at 0 it
            // is 57, odd, and the branch below is skipped.
            int mixed = (state & ~0x39 | ~state & 0x39) - ~-(-((state & 0x39) << 1)) - 1;
            primaryState = mixed % 128;
            if (mixed % 2 == 0) {
                self.getClass();
                other.getClass();
                throw null;
            }
            if (self.getClass() == other.getClass()) {
                EntryPair that = (EntryPair) other;
                if (self.key.equals(that.key)) {
                    boolean equals = self.value.equals(that.value);
                    int current = primaryState;
                    int low = current & 0x4b;
                    int high = -(-(current ^ 0x4b | low));
                    secondaryState = ((low ^ high) + ((high & low) << 1)) % 128;
                    return Boolean.valueOf(equals);
                }
                int current = secondaryState;
                int low = current & 0x4b;
                int doubled = (current ^ 0x4b | low) << 1;
                int negated = -((current | 0x4b) & ~low);
                primaryState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                return Boolean.FALSE;
            }
        }
        int current = secondaryState;
        primaryState = (((current | 0x41) << 1) - (current ^ 0x41)) % 128;
        return Boolean.FALSE;
    }

    // Opaque predicate selecting between the equals and hashCode implementations
    public static Object dispatch(Object[] args, int a, int b, int c) {
        int notA = ~a;
        int notB = ~b;
        int notC = ~c;
        int neitherCA = ~(c | a);
        if (a * -519 + b * 521 + (~(b | c) | ~(notA | notB | notC)) * 520 + (~(notB | notC) | neitherCA) * -1040
                + (~(a | notB) | ~(notA | notC) | neitherCA) * 520 != 1) {
            // equalsImpl reads args[1], which only equals supplies, so each public method's
            // constant pair must keep routing it to its own implementation.
            return hashCodeImpl(args);
        }
        return equalsImpl(args);
    }

    /**
     * Picks a formula from the parity of primaryState + 41: from primaryState 1 mixed is 42, even,
     * so the hash is keyHash * 31 + valueHash, since the final bit expression reduces to scaled +
     * valueHash; keyHash 2 and valueHash 5 give 67.
     */
    private static Object hashCodeImpl(Object[] args) {
        EntryPair self = (EntryPair) args[0];
        int state = primaryState;
        int low = state & 0x29;
        int high = -(-(state ^ 0x29 | low));
        int mixed = (low & high) + (high | low);
        secondaryState = mixed % 128;
        int hash;
        if (mixed % 2 != 0) {
            // keyHash divided by 14 (truncating toward zero), then shifted right arithmetically by
            // valueHash, of which Java uses only the low five bits.
            hash = self.key.hashCode() / 14 >> self.value.hashCode();
        } else {
            int scaled = self.key.hashCode() * 31;
            int valueHash = self.value.hashCode();
            int difference = ~valueHash & scaled | ~scaled & valueHash;
            int carry = -(-((valueHash & scaled) << 1));
            hash = ((difference | carry) << 1) - (carry ^ difference);
        }
        // After secondaryState 42, next is 103, odd, so primaryState becomes 103 and the hash is
        // returned.
        int next = secondaryState + 61;
        primaryState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return Integer.valueOf(hash);
    }

    @Override
    public final boolean equals(Object obj) {
        return ((Boolean) dispatch(new Object[]{this, obj}, 1069907989, -1069907988, System.identityHashCode(this))).booleanValue();
    }

    @Override
    public final int hashCode() {
        return ((Integer) dispatch(new Object[]{this}, 1189180033, -1189180033, System.identityHashCode(this))).intValue();
    }
}
