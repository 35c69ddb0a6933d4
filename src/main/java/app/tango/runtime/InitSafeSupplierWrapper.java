/*
 * Adapts a CheckedSupplier to SimpleSupplier through dispatch, which also turns initializer errors
 * into failures.
 */
package app.tango.runtime;

final class InitSafeSupplierWrapper implements SimpleSupplier {
    private final CheckedSupplier bounds;
    private final Class targetClass;

    public InitSafeSupplierWrapper(CheckedSupplier bounds, Class targetClass) {
        this.bounds = bounds;
        this.targetClass = targetClass;
    }

    @Override
    public final Object get() {
        // The keys sum to 4, which selects invokeBounds.
        return (Result) ResultWrappers.dispatch(new Object[]{bounds, targetClass},
                1804711933, -1804711929, (int) System.currentTimeMillis());
    }
}
