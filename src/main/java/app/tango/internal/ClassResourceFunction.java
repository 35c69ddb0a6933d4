/*
 * Adapts a stored resource and class into a two-argument function whose calls are forwarded to a
 * resource dispatcher.
 */
package app.tango.internal;

final class ClassResourceFunction implements BinaryFunction {
    private final Resource resource;
    private final Class clazz;

    public ClassResourceFunction(Resource resource, Class clazz) {
        this.resource = resource;
        this.clazz = clazz;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        // Packs both captured fields ahead of the two call arguments, with the clock as the last
        // selector input; the result is cast to ResourceResult, so any other return type fails
        // with a ClassCastException.
        return (ResourceResult) ResourceDispatcher.dispatch(new Object[]{resource, clazz, o, o2}, -325397000, 325397000, (int) System.currentTimeMillis());
    }
}
