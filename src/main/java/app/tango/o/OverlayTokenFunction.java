/*
 * Object function that casts its input to an overlay request and returns OverlayMapper's result
 * for it.
 */
package app.tango.o;

final class OverlayTokenFunction implements ObjectFunction {

    public static final OverlayTokenFunction INSTANCE = new OverlayTokenFunction();

    public OverlayTokenFunction() {}

    @Override
    public final Object apply(Object var) {

        return OverlayMapper.map((OverlayRequest) var);
    }
}
