/*
 * Immutable holder of a count and an enabled flag, read back through a shared static dispatch
 * routine that picks the field from its three int arguments. Both getters pass the instance as the
 * only array element and its identity hash as the third argument. The static state and token
 * counters are rewritten on each read, modulo 128.
 */
package app.tango.internal;

public final class Hovered {
    private static int state;
    private static int token = 1;
    private final int count;
    private final boolean enabled;

    public Hovered(int i, boolean z) {
        this.count = i;
        this.enabled = z;
    }

    // The call arguments select between reading the flag (sum 0) and the count (sum 1).
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI3 = ~i3;
        int notI2 = ~i2;
        // Any selector value other than 1 reads the flag; only 1 reads the count.
        if (i * 165 + i2 * -163 + (~(notI3 | i2) | i) * -328 + (i | i3) * 164
                + (~(i | notI3 | i2) | (~(i3 | notI2) | ~(~i | notI2))) * 164 != 1) {
            return readBoolean(objArr);
        }
        Hovered hovered = (Hovered) objArr[0];
        int tokenValue = token;
        state = (((tokenValue | 0x79) << 1) - (tokenValue ^ 0x79)) % 128;
        // The count is read straight from the instance; the counter arithmetic around it changes
        // only the static fields, not the returned value.
        int count = hovered.count;
        int i5 = tokenValue & 0x15;
        state = (((tokenValue | 0x15) & ~i5) - ~-(-(i5 << 1)) - 1) % 128;
        return count;
    }

    private static Object readBoolean(Object[] objArr) {
        Hovered hovered = (Hovered) objArr[0];
        int i = (token + 35) % 128;
        state = i;
        // The flag is captured before the counter update, so the returned value is the one stored
        // at construction.
        boolean z = hovered.enabled;
        int i1 = -2 - ~(((i | 0x5e) << 1) - (i ^ 0x5e));
        token = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return z;
    }

    public final boolean isEnabled() {
        return (Boolean) dispatch(new Object[]{this}, 1271714686, -1271714686, System.identityHashCode(this));
    }

    public final int getCount() {
        return ((Integer) dispatch(new Object[]{this}, 905205578, -905205577, System.identityHashCode(this))).intValue();
    }
}
