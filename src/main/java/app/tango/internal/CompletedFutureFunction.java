/*
 * Adapts FutureFunction: apply wraps its argument in an already completed CompletableFuture, and
 * INSTANCE offers one shared instance.
 */
package app.tango.internal;

import java.util.concurrent.CompletableFuture;

final class CompletedFutureFunction implements FutureFunction {
    public static final CompletedFutureFunction INSTANCE = new CompletedFutureFunction();

    public CompletedFutureFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return CompletableFuture.completedFuture(obj);
    }
}
