/*
 * Holds two strings, a value and a pending one, whose four public accessors each route through
 * dispatch with a fixed key pair and the holder's identity hash. dispatch turns the keys into a
 * selector choosing the read or write, and every path also rewrites the static counters queuePos
 * and tokenSeed modulo 128, which all holders share.
 */
package app.tango.common;

public final class ValueHolder {
    private String value;
    private String pending;
    private static int queuePos = 1;
    private static int tokenSeed = 0;

    public final void setValue(String newValue) {
        Object[] args = {this, newValue};
        dispatch(args, 1273841131, -1273841128, System.identityHashCode(this));
    }

    public final String getPending() {
        Object[] arg = {this};
        return (String) dispatch(arg, -557739159, 557739159, System.identityHashCode(this));
    }

    public final void setPending(String newPending) {
        Object[] args = {this, newPending};
        dispatch(args, 1217471377, -1217471375, System.identityHashCode(this));
    }

    public final String getValue() {
        Object[] arg = {this};
        return (String) dispatch(arg, -1237963019, 1237963020, System.identityHashCode(this));
    }

    // The selector computed from the keys picks the operation: 1 reads the value, 2 stores the
    // pending string, 3 stores the value, anything else reads the pending string.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notY = ~y;
        int xOrZ = x | z;
        int selector = x * -1335 + y * -667 + (~xOrZ | notY) * -668 + (x | ~(z | notY)) * 1336 + (xOrZ | notY) * 668;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    return readPending(args);
                }
                return assignValue(args);
            }
            // Stores args[1] as pending; a null argument is stored as is.
            ValueHolder holder = (ValueHolder) args[0];
            String str = (String) args[1];
            int pos = queuePos;
            // shifted plus negated equals queuePos + 85, but tokenSeed is overwritten two lines
            // later, leaving queuePos + 77 modulo 128.
            int shifted = (pos | 0x55) << 1;
            int negated = -(pos & ~0x55 | ~pos & 0x55);
            tokenSeed = ((shifted ^ negated) + ((shifted & negated) << 1)) % 128;
            holder.pending = str;
            tokenSeed = (pos + 77) % 128;
            return null;
        }
        // Returns the stored value unchanged; only queuePos moves.
        ValueHolder holder = (ValueHolder) args[0];
        System.identityHashCode(holder);
        System.identityHashCode(holder);
        String str = holder.value;
        int seed = tokenSeed;
        // rest is seed ^ 0x45 and doubled the carry bits, so queuePos becomes tokenSeed + 69
        // modulo 128.
        int common = seed & 0x45;
        int rest = (seed | 0x45) & ~common;
        int doubled = -(-(common << 1));
        queuePos = ((rest & doubled) + (rest | doubled)) % 128;
        return str;
    }

    private static Object assignValue(Object[] args) {
        ValueHolder holder = (ValueHolder) args[0];
        String str = (String) args[1];
        int seed = tokenSeed;
        // (a ^ b) + ((a & b) << 1) equals a + b, so i is tokenSeed + 29, e.g. 10 gives 39;
        // tokenSeed then becomes queuePos + 21.
        int i = (seed ^ 0x1d) + ((seed & 0x1d) << 1);
        int i2 = i % 128;
        queuePos = i2;
        if (i % 2 == 0) {
            holder.value = str;
            throw null;
        }
        holder.value = str;
        tokenSeed = ((i2 & 0x15) + (i2 | 0x15)) % 128;
        return null;
    }

    private static Object readPending(Object[] args) {
        ValueHolder holder = (ValueHolder) args[0];
        int seed = tokenSeed;
        // Simplifies to tokenSeed + 19, e.g. 10 gives 29; a pending never set is returned as null.
        int i = ((seed & 0x13) - ~-(-(seed | 0x13)) - 1) % 128;
        queuePos = i;
        String str = holder.pending;
        // Equals i + 3, so 29 gives tokenSeed 32.
        int i2 = ((i | 4) << 1) - (i ^ 4) - 1;
        tokenSeed = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }
}
