package app.tango.core;

final class StringValueMapper implements Mapper {
    public static final StringValueMapper INSTANCE = new StringValueMapper();

    public StringValueMapper() {}

    @Override // app.tango.core.Mapper
    public final Object apply(Object obj) {
        return ValueMappings.access$2800((String) obj);
    }
}
