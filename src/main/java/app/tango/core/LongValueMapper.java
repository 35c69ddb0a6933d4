package app.tango.core;

final class LongValueMapper implements Mapper {
    public static final LongValueMapper INSTANCE = new LongValueMapper();

    public LongValueMapper() {}

    @Override // app.tango.core.Mapper
    public final Object apply(Object obj) {
        return ValueMappings.access$4300((Long) obj);
    }
}
