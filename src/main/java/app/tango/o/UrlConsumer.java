/*
 * A Receiver that passes each accepted value, cast to String, together with its stored UrlSink, to
 * UrlLoadingHandler.access$2700.
 */
package app.tango.o;

final class UrlConsumer implements com.welrorel.protection.functional.Receiver
{

    private final UrlSink availabilityCheck;

    public UrlConsumer(UrlSink firebaseApp) {
        availabilityCheck = firebaseApp;
    }

    @java.lang.Override
    public final void accept(java.lang.Object obj) {
        UrlLoadingHandler.access$2700(availabilityCheck, (java.lang.String) obj);
    }
}
