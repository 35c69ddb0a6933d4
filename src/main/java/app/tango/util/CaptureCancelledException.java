/*
 * A checked exception that keeps one shared instance. The static initializer builds it once, and
 * both instance() and create() hand it out, so every throw site reuses the same object and its
 * stack trace from construction.
 */
package app.tango.util;

public final class CaptureCancelledException extends Exception {
    private static final CaptureCancelledException INSTANCE;
    // Control-flow counters updated by the obfuscated arithmetic below.
    private static int loE;
    private static int tableau;

    static CaptureCancelledException instance() {
        return (CaptureCancelledException) create(new Object[0], 1223826144, -1223826144, (int) System.currentTimeMillis());
    }

    /**
     * All four arguments are ignored. The arithmetic only rewrites loE and tableau, and the value
     * returned is always INSTANCE.
     */
    public static Object create(Object[] params, int methodId, int secondaryKey, int tag) {
        int seed = tableau;
        int masked = seed & 0x61;
        int next = (((seed | 0x61) & ~masked) - ~(masked << 1) - 1) % 128;
        loE = next;
        CaptureCancelledException instance = INSTANCE;
        int maskedNext = next & 0x3d;
        int shifted = (next ^ 0x3d | maskedNext) << 1;
        int negated = -((next | 0x3d) & ~maskedNext);
        tableau = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
        return instance;
    }

    static {
        loE = 1;
        INSTANCE = new CaptureCancelledException();
        int seed = tableau;
        int masked = seed & 0x5b;
        int next = masked - ~(seed ^ 0x5b | masked) - 1;
        loE = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
