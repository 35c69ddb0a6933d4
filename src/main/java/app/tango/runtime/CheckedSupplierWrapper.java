/*
 * Adapts a CheckedSupplier to SimpleSupplier by forwarding it and the exception class to
 * ResultWrappers.dispatch.
 */
package app.tango.runtime;

final class CheckedSupplierWrapper implements SimpleSupplier {

    private final CheckedSupplier bounds;
    private final Class targetClass;

    public CheckedSupplierWrapper(CheckedSupplier bounds, Class targetClass) {
        this.bounds = bounds;
        this.targetClass = targetClass;
    }

    @Override
    public final Object get() {
        // The keys sum to 9, which selects invokeBoundsSafe and returns its Result.
        return (Result) ResultWrappers.dispatch(new Object[]{bounds, targetClass},
                685122276, -685122267, (int) System.currentTimeMillis());
    }
}
