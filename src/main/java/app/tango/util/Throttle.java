/*
 * Throttles repeated calls with exponential backoff, measured against readings taken from a
 * ValueSource. release takes the part of the current backoff still left since the previous
 * release, counts one more attempt and records a fresh reading under the instance lock, then
 * sleeps outside the lock; acquire resets the attempt count. Every operation goes through
 * dispatch, whose selector is the sum of its first two arguments: 1 gives the full backoff, 2
 * sleeps, 3 gives the remaining wait, and any other value resets.
 */
package app.tango.util;

/**
 * Exponential backoff: the wait is baseDelay * 2^(attempts - 1), capped at maxDelay,
 * minus the time already passed since the last wait.
 */
public final class Throttle {
    /**
     * Set to 1000 and capped by maxDelay at 30000; Thread.sleep uses both as milliseconds.
     */
    private final int baseDelay;
    private final int maxDelay;
    // Number of attempts since the last reset
    private int flag;
    private final ValueSource<Long> delay;
    /**
     * Reading of delay taken at the last release; it starts at 0.
     */
    private long lastValue;

    Throttle(ValueSource<Long> delayProvider) {
        this.lastValue = 0L;
        this.delay = delayProvider;
        baseDelay = 1000;
        maxDelay = 30000;
    }

    /** Restarts the backoff. */
    public final void acquire() {
        Object[] objArr = {this};
        dispatch(objArr, -887987234, 887987234, System.identityHashCode(this));
    }

    /** Waits out the remaining backoff and counts one more attempt. */
    public final void release() {
        Object[] objArr = {this};
        dispatch(objArr, -1286485854, 1286485856, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // The first two keys add up to the operation selector.
        int selector = i + i2;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    return reset(objArr);
                }
                // Time still to wait before the next attempt
                Throttle t = (Throttle) objArr[0];
                int next = stateB + 9;
                stateA = next % 128;
                // Both branches compute the same value; the parity only follows the shared
                // counter.
                if (next % 2 == 0) {
                    long d = t.remainingWait();
                    // Amount elapsed since the last release; once it covers the backoff, nothing
                    // is left to wait. Example: with a backoff of 4000, 1500 elapsed gives 2500,
                    // and 5000 elapsed gives 0.
                    long diff = t.delay.get() - t.lastValue;
                    if (diff <= d) {
                        stateA = (stateB + 17) % 128;
                        return d - diff;
                    }
                } else {
                    long d = t.remainingWait();
                    long diff = t.delay.get() - t.lastValue;
                    if (diff <= d) {
                        stateA = (stateB + 17) % 128;
                        return d - diff;
                    }
                }
                int base = stateB;
                stateA = (base + 55) % 128;
                stateA = (base + 93) % 128;
                return 0L;
            }
            return sleepFor(objArr);
        }
        // Current backoff for the number of attempts
        Throttle t = (Throttle) objArr[0];
        stateA = (stateB + 73) % 128;
        int attempts = t.flag;
        // With no counted attempts there is no backoff, so the first release on a new instance
        // does not sleep.
        if (attempts == 0) {
            stateB = (stateA + 31) % 128;
            stateA = (stateB + 77) % 128;
            return 0L;
        }
        // Example: 3 attempts give 1000*2^2 = 4000, and 6 attempts give 32000, which is cut to
        // 30000; a very large count makes pow infinite, which min still caps at 30000.
        double backoff = t.baseDelay * Math.pow(2.0, attempts - 1);
        long capped = (long) Math.min(t.maxDelay, backoff);
        stateA = (stateB + 91) % 128;
        return capped;
    }

    private long remainingWait() {
        return ((Long) dispatch(new Object[]{this}, 871782145, -871782144, System.identityHashCode(this)))
                .longValue();
    }

    private static Object reset(Object[] objArr) {
        Throttle t = (Throttle) objArr[0];
        int next = stateA + 29;
        int base = next % 128;
        stateB = base;
        // The count restarts at 1 or 0 depending on the parity of the shared counter.
        if (next % 2 != 0) {
            t.flag = 1;
        } else {
            t.flag = 0;
        }
        int last = base + 15;
        stateA = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return null;
    }

    private long nextDelay() {
        return ((Long) dispatch(new Object[]{this}, -250692202, 250692205, System.identityHashCode(this)))
                .longValue();
    }

    private static Object sleepFor(Object[] objArr) {
        Throttle t = (Throttle) objArr[0];
        long d;
        // Reading the wait, counting the attempt and recording the new reading happen together
        // under the instance lock, so concurrent releases each see a consistent count and reading.
        synchronized (t) {
            d = t.nextDelay();
            t.flag = t.flag + 1;
            t.lastValue = t.delay.get();
            // Returning from inside the block still releases the lock.
            if (d <= 0L) {
                return null;
            }
        }
        try {
            // The sleep runs after the lock is released, so other releases are not blocked during
            // the wait.
            Thread.sleep(d);
        } catch (InterruptedException e) {
            // Restores the interrupt status so callers can still see it; the wait simply ends
            // early.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    // Rolling counters updated on every dispatch
    private static int stateA = 1;
    private static int stateB = 0;
}
