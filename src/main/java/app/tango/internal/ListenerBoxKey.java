/*
 * Wraps a ValueBox<ListenerInfo> so it can act as a hash key whose identity is decided by the
 * wrapped box. hashCode and equals each call dispatch with a fixed key pair, and dispatch picks
 * hashCodeImpl or equalsImpl. Those return the box's own hash, or compare boxes after checking
 * identity, null and exact class. The static ints counter and state are shared by every instance
 * and rewritten on each call, and they only steer parity tests.
 */
package app.tango.internal;

public final class ListenerBoxKey {
    public final ValueBox<ListenerInfo> key;

    public ListenerBoxKey(ValueBox<ListenerInfo> box) {
        this.key = box;
    }

    @Override
    public final int hashCode() {
        return ((java.lang.Integer) dispatch(new java.lang.Object[]{this}, 1611429340, -1611429340, java.lang.System.identityHashCode(this))).intValue();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        return ((java.lang.Boolean) dispatch(new java.lang.Object[]{this, obj}, 1105275978, -1105275977, java.lang.System.identityHashCode(this))).booleanValue();
    }

    // Routes to the hash or the equality implementation depending on the three keys.
    public static java.lang.Object dispatch(java.lang.Object[] objArr, int i, int i2, int i3) {
        int notI = ~i;
        int notI2 = ~i2;
        int either = notI | notI2;
        // The three 345-weighted terms add up bit by bit to i + i2, so the whole expression is
        // just i + i2 and i3 never matters; hashCode passes 1611429340 and -1611429340 (sum 0,
        // hashCodeImpl) and equals passes 1105275978 and -1105275977 (sum 1, equalsImpl).
        return i * -344 + i2 * -344 + (~either | ~(notI | i3)) * 345 + (~(i | notI2) | ~(notI | ~i3)) * 345 + ~(either | i3) * 345 != 1 ? hashCodeImpl(objArr) : equalsImpl(objArr);
    }

    private static java.lang.Object hashCodeImpl(java.lang.Object[] objArr) {
        ListenerBoxKey boxKey = (ListenerBoxKey) objArr[0];
        // The mask steps compute counter + 45 and then counter + 65 through add-with-carry
        // identities; with counter at 1 the second sum is 66, which is even, so the wrapped box's
        // hash is returned.
        int shared = counter & 45;
        int rest = (counter | 45) & ~shared;
        int carry = shared << 1;
        state = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
        int hashCode = boxKey.key.hashCode();
        int doubled = (counter | 65) << 1;
        int negated = -(~counter & 65 | counter & ~65);
        int sum = (doubled & negated) + (negated | doubled);
        state = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return java.lang.Integer.valueOf(hashCode);
    }

    private static java.lang.Object equalsImpl(java.lang.Object[] objArr) {
        boolean z = false;
        ListenerBoxKey self = (ListenerBoxKey) objArr[0];
        java.lang.Object obj = objArr[1];
        java.lang.System.identityHashCode(self);
        java.lang.System.identityHashCode(self);
        // counter starts at 1 and every write keeps it odd (it moves by 140, or becomes state + 35
        // with state always even), so each parity test below takes the branch that returns the
        // result.
        if (self == obj) {
            int sum = (counter & 97) + (counter | 97);
            int next = sum % 128;
            state = next;
            if (sum % 2 == 0) {
                z = true;
            }
            int diff = next ^ 43;
            int result = ((next & 43 | diff) << 1) - diff;
            counter = result % 128;
            if (result % 2 == 0) {
                throw null;
            }
            return z;
        }
        if (obj != null) {
            int sum = ((counter ^ 79 | counter & 79) << 1) - ~-(~counter & 79 | counter & ~79) - 1;
            state = sum % 128;
            if (sum % 2 != 0) {
                self.getClass();
                obj.getClass();
                throw null;
            }
            // null and objects of any other class fall through to FALSE; matching objects compare
            // their wrapped boxes with ValueBox.equals.
            if (self.getClass() == obj.getClass()) {
                boolean equals = self.key.equals(((ListenerBoxKey) obj).key);
                int shared = counter & 91;
                int result = shared + (counter ^ 91 | shared);
                state = result % 128;
                if (result % 2 != 0) {
                    int quotient = 72 / 0;
                    return java.lang.Boolean.valueOf(equals);
                }
                return java.lang.Boolean.valueOf(equals);
            }
        }
        int next = state + 35;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    private static int state = 0;
    private static int counter = 1;
}
