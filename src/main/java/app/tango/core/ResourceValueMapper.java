package app.tango.core;

final class ResourceValueMapper implements Mapper {
    private final int tag;
    private final int resId;

    public ResourceValueMapper(int resId, int tag) {
        this.resId = resId;
        this.tag = tag;
    }

    @Override // app.tango.core.Mapper
    public final Object apply(Object obj) {
        return ValueMappings.access$4500(this.resId, this.tag, (ValueSource) obj);
    }
}
