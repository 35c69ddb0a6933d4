/*
 * Supplies the milliseconds since boot, counting time spent in deep sleep, as a boxed Long through
 * the ValueSupplier interface, with one shared INSTANCE.
 */
package app.tango.protection;

import android.os.SystemClock;

final class ElapsedRealtimeSupplier implements ValueSupplier {
    public static final ElapsedRealtimeSupplier INSTANCE = new ElapsedRealtimeSupplier();

    public ElapsedRealtimeSupplier() {}

    @Override
    public final Object get() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
