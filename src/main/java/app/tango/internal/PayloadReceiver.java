/*
 * Stateless singleton receiver that casts each accepted value to Payload and hands it to an
 * EventController accessor.
 */
package app.tango.internal;

final class PayloadReceiver implements com.welrorel.protection.functional.Receiver {
    public static final PayloadReceiver INSTANCE = new PayloadReceiver();

    public PayloadReceiver() {
    }

    @Override
    public final void accept(Object value) {
        EventController.access$2700((Payload) value);
    }
}
