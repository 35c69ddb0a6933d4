/*
 * Supplies a newly constructed EncodedRecord on every get; RecordEncoder uses it as the orElseGet
 * fallback for spec.items.
 */
package app.tango.internal;

final class EmptyRecordSupplier implements ValueSupplier {
    public static final EmptyRecordSupplier INSTANCE = new EmptyRecordSupplier();

    public EmptyRecordSupplier() {}

    @Override
    public final java.lang.Object get() {
        return new EncodedRecord();
    }
}
