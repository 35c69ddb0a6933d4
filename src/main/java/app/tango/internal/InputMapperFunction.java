/*
 * Adapts MappingFunction: apply casts its argument to MapperInput and returns the result of
 * ValueMapper.map.
 */
package app.tango.internal;

final class InputMapperFunction implements MappingFunction {
    public static final InputMapperFunction INSTANCE = new InputMapperFunction();

    public InputMapperFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ValueMapper.map((MapperInput) obj);
    }
}
