/*
 * Wraps a Receiver so that each accepted value is handed to an Executor as a DeliveryTask instead
 * of being delivered at once. Every operation goes through dispatch, whose route works out to code
 * plus counterpart whatever the noise argument is: create() sums to 2, accept() to 1, and
 * deliver() and access$2700 to 0. Route 1 posts the task, and route 0 calls the wrapped receiver
 * on whichever thread makes the call. The two static counters are shared by all instances and are
 * advanced on every pass.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.Executor;

public final class ExecutorReceiver<T> implements Receiver<T> {

    /**
     * Every update ends in % 128 of a non-negative sum, so both counters stay within 0..127.
     */
    private static int DECODED_HEX_LENGTH = 0b1, XOR_STRING_POS;

    private ExecutorReceiver(Receiver<T> receiver, Executor executor) {
        this.receiver = receiver;
        this.executor = executor;
    }

    // Wraps a receiver so that values are delivered on the given executor.
    public static <T> Receiver<T> create(Receiver<T> receiver, Executor executor) {
        return (Receiver) dispatch(new Object[]{receiver, executor}, 1276696933, -1276696931,
                (int) System.currentTimeMillis());
    }

    /**
     * This does the same as deliver() but can be called by other classes in the package; its two
     * codes sum to route 0.
     */
    static void access$2700(ExecutorReceiver target, Object result) {
        dispatch(new Object[]{target, result}, -2092785955, 2092785955, System.identityHashCode(target));
    }

    /**
     * The codes sum to 0, so the wrapped receiver gets the value directly on the calling thread.
     */
    private void deliver(Object result) {
        dispatch(new Object[]{this, result}, -2092785955, 2092785955, System.identityHashCode(this));
    }

    private final Receiver<T> receiver;
    private final Executor executor;

    // Routes to creation (2), posting to the executor (1) or direct delivery (anything else).
    public static Object dispatch(final Object[] args, final int code, final int counterpart, final int noise) {
        int inverted = ~noise;
        int mask = ~code | inverted;
        // The bitwise terms cancel down to code + counterpart for any noise. For example,
        // 1276696933 + (-1276696931) = 2.
        int route = code * 370 + counterpart * 370 + (code | counterpart | inverted) * -369 + (~mask | counterpart) * -369
                + (~(code | noise) | ~(~counterpart | code) | ~(counterpart | mask)) * 369;
        if (route != 1) {
            if (route != 2) {
                return decodeTask(args);
            }
            Receiver receiver = (Receiver) args[0];
            Executor executor = (Executor) args[1];
            ExecutorReceiver created = new ExecutorReceiver<>(receiver, executor);
            int state = XOR_STRING_POS;
            // low, carry and their sum together compute state + 21, so DECODED_HEX_LENGTH becomes
            // (XOR_STRING_POS + 21) % 128.
            int low = state & ~0x15 | ~state & 0x15;
            int carry = (state & 0x15) << 1;
            DECODED_HEX_LENGTH = ((low ^ carry) + ((carry & low) << 1)) % 128;
            return created;
        }
        ExecutorReceiver target = (ExecutorReceiver) args[0];
        Object value = args[1];
        // The executor decides the thread and timing, so the value reaches the wrapped receiver
        // whenever the executor runs the task.
        target.executor.execute(new DeliveryTask(target, value));
        int state = XOR_STRING_POS;
        int shared = state & 0x55;
        // rest is state XOR 0x55 and doubled is the shared bits shifted left, so the result is
        // (state + 85) % 128.
        int rest = (state | 0x55) & ~shared;
        int doubled = -(-(shared << 1));
        DECODED_HEX_LENGTH = ((rest & doubled) + (rest | doubled)) % 128;
        return null;
    }

    private static Object decodeTask(Object[] args) {
        ExecutorReceiver target = (ExecutorReceiver) args[0];
        Object value = args[1];
        int state = XOR_STRING_POS;
        // This equals state + 71. XOR_STRING_POS starts at 0 and is written only at the end of
        // this method, as (old + 94) % 128, so it stays even and next is always odd, which means
        // the second branch runs.
        int next = ((state | 0x48) << 1) - (state ^ 0x48) - 1;
        DECODED_HEX_LENGTH = next % 128;
        if (next % 2 == 0) {
            target.receiver.accept(value);
            int trap = 35 / 0;
        } else {
            target.receiver.accept(value);
        }
        int current = DECODED_HEX_LENGTH;
        // doubled and negated add up to current + 23.
        int doubled = (current ^ 0x17 | current & 0x17) << 1;
        int negated = -(~current & 0x17 | current & ~0x17);
        XOR_STRING_POS = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        return null;
    }

    @Override
    public final void accept(T obj) {
        // The codes sum to route 1, so every accepted value is posted to the executor and is never
        // delivered inline here.
        dispatch(new Object[]{this, obj}, -1795703385, 1795703386, System.identityHashCode(this));
    }
}
