/*
 * Holds a ValueSource and a ValueSupplier and combines them through EncodingSupport.access$4400 at
 * each get call, not at construction.
 */
package app.tango.internal;

final class DeferredValueSupplier implements ValueSupplier {
    private final ValueSource first;
    private final ValueSupplier second;

    public DeferredValueSupplier(ValueSource first, ValueSupplier second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final java.lang.Object get() {
        return EncodingSupport.access$4400(this.first, this.second);
    }
}
