/*
 * Keeps one static Refreshable and refreshes through a single dispatch method. The first
 * constructor call that finds current empty stores its argument and schedules a Runnable to run at
 * once and then every 60000 ms. The static wrappers each call dispatch with a fixed pair of keys
 * and the low bits of the clock. dispatch chooses among running a given refresh, running
 * RefreshAction on current, returning the scheduled Runnable, and blocking for the latest result.
 */
package app.tango.protection;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledRefresher {
    private static int dispatchState;
    /**
     * Holds the Refreshable from the first constructor call, and stays empty until then.
     */
    private static OptionalValue<Refreshable> current;
    private static int dispatchSeed;
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    static {
        dispatchSeed = 1;
        current = OptionalValue.empty();
        int i = dispatchState;
        int i1 = i & 0x71;
        int i2 = -(-(i ^ 0x71 | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        dispatchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Calls refresh on the Refreshable in args[0] and returns null.
     */
    private static Object runRefresh(Object[] args) {
        Refreshable refreshable = (Refreshable) args[0];
        int seed = ScheduledRefresher.dispatchSeed;
        int i = ((seed ^ 0x33 | seed & 0x33) << 1) - (~seed & 0x33 | seed & ~0x33);
        dispatchState = i % 128;
        int i1 = i % 2;
        refreshable.refresh();
        if (i1 != 0) {
            throw null;
        }
        return null;
    }

    // Routes to the handler selected by the key arithmetic.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The bitwise terms add up to ~i + ~i1 for any i2, so i3 always equals i + i1. For
        // example, -20974406 + 20974408 gives 2. The time-based i2 therefore never changes the
        // branch.
        int i3 = i * 530 + 1058 + i1 * 530 + (~(~i2 | i) | ~(i | i1)) * 529 + (~(i | i2) | ~i1) * 529;
        if (i3 != 1) {
            if (i3 != 2) {
                if (i3 != 3) {
                    // A key sum outside 1..3, for example 0 from refresh and access$2700, runs the
                    // Refreshable in args[0].
                    return runRefresh(args);
                }
                // A key sum of 3, used by latestResult, blocks for the pending result.
                return awaitResult(args);
            }
            dispatchState = (ScheduledRefresher.dispatchSeed + 107) % 128;
            // A key sum of 2, used by refreshTask and the constructor, returns the shared Runnable
            // that gets scheduled.
            RefreshRunnable task = RefreshRunnable.INSTANCE;
            int seed = ScheduledRefresher.dispatchSeed;
            dispatchState = ((seed & 0x3e) + (seed | 0x3e) - 1) % 128;
            return task;
        }
        int i4 = dispatchState;
        ScheduledRefresher.dispatchSeed = ((i4 ^ 0x6a) + ((i4 & 0x6a) << 1) - 1) % 128;
        // A key sum of 1, used by refreshCurrent and access$2800, applies RefreshAction to current
        // only if current holds a value.
        current.ifPresent(RefreshAction.INSTANCE);
        int seed = ScheduledRefresher.dispatchSeed;
        int i5 = seed & 0x61;
        dispatchState = (((seed | 0x61) & ~i5) + (i5 << 1)) % 128;
        return null;
    }

    /**
     * Passes current through OptionalValue.dispatch, calls pending on the Refreshable that comes
     * back, passes that through dispatch again, and waits on the resulting Future. Any Exception
     * along the way gives null rather than a thrown error; on success the RefreshResult is
     * returned.
     */
    private static Object awaitResult(Object[] args) {
        int i = dispatchState + 33;
        dispatchSeed = i % 128;
        int i1 = i % 2;
        Exception e;
        RefreshResult result;
        try {
            if (i1 != 0) {
                Object[] os1 = new Object[1];
                Object[] os2 = new Object[1];
                return (RefreshResult) ((Future) OptionalValue.dispatch(os1, -1245310223,
                        1245310223,
                        System.identityHashCode(os1[0] = ((Refreshable) OptionalValue.dispatch(os2,
                        -1245310223, 1245310223, System.identityHashCode(os2[0] = current))).pending()))).get();
            }
            Object[] os1 = new Object[1];
            Object[] os2 = new Object[1];
            result = (RefreshResult) ((Future) OptionalValue.dispatch(os1,
                    -1245310223, 1245310223,
                    System.identityHashCode(os1[0] = ((Refreshable) OptionalValue.dispatch(os2,
                    -1245310223, 1245310223, System.identityHashCode(os2[0] = current))).pending()))).get();
        } catch (Exception e1) {
            e = e1;
            return null;
        }
        try {
            try {
                throw null;
            } catch (Exception e1) {
                e = e1;
            }
            return result;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private static Runnable refreshTask() {
        return (Runnable) dispatch(new Object[0], -20974406, 20974408, (int) System.currentTimeMillis());
    }

    static void access$2700(Refreshable refreshable) {
        dispatch(new Object[]{refreshable}, 1159606932, -1159606932, (int) System.currentTimeMillis());
    }

    private static void refresh(Refreshable refreshable) {
        dispatch(new Object[]{refreshable}, 1159606932, -1159606932, (int) System.currentTimeMillis());
    }

    private static void refreshCurrent() {
        dispatch(new Object[0], -806366717, 806366718, (int) System.currentTimeMillis());
    }

    /**
     * Every instance gets its own one-thread scheduler. Only a construction that finds current
     * empty sets current and schedules the task, with no initial delay and a period of 60000 ms.
     */
    public ScheduledRefresher(Refreshable refreshable) {
        if (current.isEmpty()) {
            current = OptionalValue.BuildConfig(refreshable);
            scheduler.scheduleAtFixedRate((Runnable) dispatch(new Object[0], -20974406, 20974408,
                    (int) System.currentTimeMillis()), 0L, 60000L, TimeUnit.MILLISECONDS);
        }
    }

    static void access$2800() {
        dispatch(new Object[0], -806366717, 806366718, (int) System.currentTimeMillis());
    }

    /**
     * Blocks the caller until the pending refresh completes. It returns null if no result can be
     * obtained.
     */
    public static RefreshResult latestResult() {
        return (RefreshResult) dispatch(new Object[0], -1587931486, 1587931489,
                (int) System.currentTimeMillis());
    }
}
