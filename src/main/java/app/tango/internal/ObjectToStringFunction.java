/*
 * Single-argument function that casts its input to RequestItem and returns whatever the
 * RequestClient accessor produces for it.
 */
package app.tango.internal;

final class ObjectToStringFunction implements UnaryFunction {
    public static final ObjectToStringFunction INSTANCE = new ObjectToStringFunction();

    public ObjectToStringFunction() {}

    @Override
    public final Object apply(Object o) {
        return RequestClient.access$3200((RequestItem) o);
    }
}
