/*
 * Adapts a ConverterScope to Converter: each input is cast to ConvertedInput and passed with the
 * stored scope to ConverterScope.access$3800.
 */
package app.tango.protection;

final class HeadingMapper implements Converter {
    private final ConverterScope target;

    public HeadingMapper(ConverterScope target) {
        this.target = target;
    }

    @Override
    public final Object convert(Object obj) {
        return ConverterScope.access$3800(target, (ConvertedInput) obj);
    }
}
