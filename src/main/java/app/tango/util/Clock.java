/*
 * Returns a millisecond reading derived from System.nanoTime(), which is monotonic but not
 * wall-clock time, so it fits measuring intervals rather than timestamps. dispatch ignores its key
 * arguments and always calls nowMillis.
 */
package app.tango.util;

import java.util.concurrent.TimeUnit;

public final class Clock {
    // Control-flow counters updated by the obfuscated arithmetic below.
    private static int state;
    private static int ratioBuffer = 1;

    public static long currentMillis() {
        return ((Long) dispatch(new Object[0], -1244362419, 1244362419, (int) System.currentTimeMillis())).longValue();
    }

    private static Object nowMillis(Object[] params) {
        int step = state + 27;
        ratioBuffer = step % 128;
        if (step % 2 == 0) {
            TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            throw null;
        }
        // toMillis truncates rather than rounds; for example, 2,999,999 ns gives 2 ms.
        long toMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        int seed = state;
        int masked = seed & 0xf;
        int mixed = seed ^ 0xf | masked;
        ratioBuffer = (((masked | mixed) << 1) - (mixed ^ masked)) % 128;
        return toMillis;
    }

    public static Object dispatch(Object[] params, int methodId, int secondaryKey, int tag) {
        return nowMillis(params);
    }
}
