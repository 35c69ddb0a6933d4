/*
 * Runnable that captures a TokenProvider and two Receiver instances at construction. When run, it
 * passes all three unchanged to TokenProvider.access$2700, so that call can go to anything that
 * accepts a Runnable.
 */
package app.tango.internal;

final class ReceiverTask implements Runnable {
    private final TokenProvider provider;
    private final com.welrorel.protection.functional.Receiver primaryReceiver;
    private final com.welrorel.protection.functional.Receiver receiver;

    public ReceiverTask(TokenProvider provider, com.welrorel.protection.functional.Receiver primaryReceiver, com.welrorel.protection.functional.Receiver receiver) {
        this.provider = provider;
        this.primaryReceiver = primaryReceiver;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        TokenProvider.access$2700(this.provider, this.primaryReceiver, this.receiver);
    }
}
