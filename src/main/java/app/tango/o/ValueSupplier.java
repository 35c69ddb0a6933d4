package app.tango.o;

/**
 * Returns whatever Receiver.access$3100 yields for the ReceiverState given at construction, read
 * afresh on each get.
 */
final class ValueSupplier implements ValueSource {
    private final ReceiverState source;

    @Override
    public final Object get() {
        return Receiver.access$3100(this.source);
    }

    public ValueSupplier(ReceiverState source) {
        this.source = source;
    }
}
