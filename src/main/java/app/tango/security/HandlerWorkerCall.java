/*
 * Captures a HandlerWorker and a HandlerThread so that a Callable can later pass both to
 * HandlerWorker.access$2700 and return that result from call().
 */
package app.tango.security;

import android.os.HandlerThread;

import java.util.concurrent.Callable;

final class HandlerWorkerCall implements Callable {
    private final HandlerWorker cluster;
    private final HandlerThread thread;

    public HandlerWorkerCall(HandlerWorker cluster, HandlerThread thread) {
        this.cluster = cluster;
        this.thread = thread;
    }

    @Override
    public final Object call() {
        return HandlerWorker.access$2700(this.cluster, this.thread);
    }
}
