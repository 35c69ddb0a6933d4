/*
 * Wraps an ExecutorBridge, an Executor and a Source into a Runnable whose run passes all three to
 * ExecutorBridge.access$2900, so that call can be queued and run later on any executor.
 */
package app.tango.security;

import java.util.concurrent.Executor;

final class ExecutorBridgeTask implements Runnable {
    private final ExecutorBridge quality;
    private final Source callback;
    private final Executor executor;

    public ExecutorBridgeTask(ExecutorBridge quality, Executor executor, Source callback) {
        this.quality = quality;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ExecutorBridge.access$2900(this.quality, this.executor, this.callback);
    }
}
