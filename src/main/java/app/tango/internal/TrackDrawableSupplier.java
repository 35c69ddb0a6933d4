/*
 * Supplier that, on each get, hands its stored item source and fallback supplier to
 * SupplierDispatcher with the clock as the last selector input, and casts the result to an Entry
 * array.
 */
package app.tango.internal;

final class TrackDrawableSupplier implements ValueSupplier {
    private final ItemSource itemChecked;
    private final ValueSupplier fallback;

    public TrackDrawableSupplier(ItemSource itemSource, ValueSupplier valueSupplier) {
        this.itemChecked = itemSource;
        this.fallback = valueSupplier;
    }

    @Override
    public final Object get() {
        return (Entry[]) SupplierDispatcher.dispatch(new Object[]{this.itemChecked, this.fallback}, -1033375128, 1033375128, (int) System.currentTimeMillis());
    }
}
