/*
 * Hands one value from a producer thread to any number of readers: get waits on this object's
 * monitor until accept has stored a value, then returns the object taken from the stored box. Both
 * methods lock the same instance, and a stored value is never cleared, so later get calls return
 * at once.
 */
package app.tango.o;

public final class BlockingValue<T> implements Getter<T>, com.welrorel.protection.functional.Receiver<T> {

    private static int counter = 1;
    private static int state;

    private ValueBox<T> value = ValueBox.empty();

    @Override
    public final synchronized T get() {
        // Rechecking in a loop covers spurious wakeups; an interrupt is swallowed and the thread
        // goes back to waiting.
        while (value.isEmpty()) {
            int tmp = state;
            int tmp1 = tmp & 43;
            counter = (tmp1 + (tmp ^ 43 | tmp1)) % 128;
            try {
                wait();
                counter = (state + 81) % 128;
            } catch (final InterruptedException ex) {
                // ignored
            }
        }
        Object obj = ValueBox.dispatch(new Object[]{value}, -1245310223, 1245310223, System.identityHashCode(value));
        int tmp2 = state + 47;
        counter = tmp2 % 128;
        if (tmp2 % 2 == 0) {
            int tmp3 = 73 / 0;
        }
        return (T) obj;
    }

    @Override
    public final synchronized void accept(final T obj) {
        state = (counter + 37) % 128;
        value = ValueBox.of(obj);
        // Every thread blocked in get() wakes, since the value is never cleared.
        notifyAll();
        int tmp = state;
        int tmp1 = tmp & 35;
        int tmp2 = -(-(tmp ^ 35 | tmp1));
        int tmp3 = (tmp1 ^ tmp2) + ((tmp2 & tmp1) << 1);
        counter = tmp3 % 128;
        if (tmp3 % 2 == 0) {
            int tmp4 = 30 / 0;
        }
    }
}
