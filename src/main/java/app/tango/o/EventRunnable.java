/*
 * Runnable that, when run, passes its stored receiver and timeline to Receiver.access$2700.
 */
package app.tango.o;

final class EventRunnable implements Runnable {
    private final Receiver receiver;
    private final Timeline timeline;

    public EventRunnable(Receiver receiver, Timeline timeline) {
        this.receiver = receiver;
        this.timeline = timeline;
    }
    @Override
    public final void run() {
        Receiver.access$2700(receiver, timeline);
    }
}
