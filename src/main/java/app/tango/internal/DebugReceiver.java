/*
 * Receiver that sends each accepted value to DebugLog's dispatch with the same argument pair as
 * DebugLog.debug; the value is cast to String, so anything else throws ClassCastException.
 */
package app.tango.internal;

final class DebugReceiver implements com.welrorel.protection.functional.Receiver {

    public static final DebugReceiver INSTANCE = new DebugReceiver();

    public DebugReceiver() {}

    @Override
    public final void accept(Object o) {
        DebugLog.dispatch(new Object[]{(String) o}, -1919212236, 1919212236, (int) System.currentTimeMillis());
    }
}
