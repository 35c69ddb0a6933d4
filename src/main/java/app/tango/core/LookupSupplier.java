/*
 * Supplier that holds one LookupSource and, on every get, returns what ProtectionException.resolve
 * gives for it.
 */
package app.tango.core;

final class LookupSupplier implements ValueSupplier {

    private final LookupSource source;

    public LookupSupplier(LookupSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return ProtectionException.resolve(source);
    }
}
