package app.tango.protection;

/** Hands one value to an {@link ExecutorReceiver}'s receiver; run on that receiver's executor. */
final class DeliveryTask implements Runnable {
    private final ExecutorReceiver target;
    private final Object value;

    DeliveryTask(ExecutorReceiver target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        ExecutorReceiver.access$2700(target, value);
    }
}
