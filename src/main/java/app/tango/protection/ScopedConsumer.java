/*
 * A java.util.function.Consumer bound to a ConsumerScope and a ScopeListener: each accepted value
 * is cast to ScopedEvent and forwarded, with both, to ConsumerScope.access$2700.
 */
package app.tango.protection;

import java.util.function.Consumer;

final class ScopedConsumer implements Consumer {
    private final ConsumerScope touchDelegate;
    private final ScopeListener pointerListener;

    public ScopedConsumer(ConsumerScope touchDelegate, ScopeListener pointerListener) {
        this.touchDelegate = touchDelegate;
        this.pointerListener = pointerListener;
    }

    @Override
    public final void accept(Object obj) {
        ConsumerScope.access$2700(touchDelegate, pointerListener, (ScopedEvent) obj);
    }
}
