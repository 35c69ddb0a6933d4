/*
 * Holds an enabled flag and a level, which the instance initializer sets to false and 512, and
 * exposes the level and a field-by-field copy. getLevel goes through dispatch to readLevel, and
 * clone goes through copy. Each of these steps also advances two shared static counters that are
 * kept modulo 128.
 */
package app.tango.o;

public class AssertionStatus {
    private static int stateA = 0;private static int stateB = 1;
    private boolean enabled;
    private int level;

    {
        this.enabled = false;
        this.level = 512;
    }

    public AssertionStatus() {}

    private AssertionStatus(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }

    /**
     * The three int arguments are never read, so every call returns readLevel's boxed level for
     * the object in varArgs[0].
     */
    public static Object dispatch(Object[] varArgs, int i, int i2, int i3) {
        return readLevel(varArgs);
    }

    private static Object readLevel(Object[] varArgs) {
        AssertionStatus status = (AssertionStatus) varArgs[0];
        int counter = AssertionStatus.stateB;
        // The lines up to i2 reduce to stateB + 5, so stateA becomes (stateB + 5) % 128. From the
        // starting stateB of 1 this gives 6, and then stateB becomes 6 + 101 = 107.
        int i = (counter ^ 5 | counter & 5) << 1;
        int i1 = -(~counter & 5 | counter & ~5);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = i2 % 128;
        stateA = i3;
        int i4 = i2 % 2;
        int level = status.level;
        if (i4 != 0) {
            throw null;
        }
        int i5 = i3 & 0x65;
        int i6 = i3 | 0x65;
        int i7 = (i5 & i6) + (i6 | i5);
        AssertionStatus.stateB = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return level;
    }

    protected AssertionStatus copy() {
        AssertionStatus status = new AssertionStatus(this.enabled, this.level);
        int i = stateA;
        int i1 = i & 0x67;
        int i2 = i | 0x67;
        // This reduces to stateA + 103, so stateB becomes (stateA + 103) % 128.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 78 / 0;
        }
        return status;
    }

    public final int getLevel() {
        return ((Integer) dispatch(new Object[]{this}, -254164575, 254164575, System.identityHashCode(this))).intValue();
    }

    @Override
    protected Object clone() {
        int i = stateA;
        int i1 = i & 0x1f;
        int i2 = i ^ 0x1f | i1;
        // i1 + i2 equals stateA + 31. The steps after copy similarly reduce to stateA + 75.
        stateB = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        AssertionStatus status = copy();
        int i3 = stateA;
        int i4 = (i3 | 0x4b) << 1;
        int i5 = -(~i3 & 0x4b | i3 & ~0x4b);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        stateB = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 72 / 0;
        }
        return status;
    }
}
