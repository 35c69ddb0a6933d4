package app.tango.core;

final class GroupRecordMapper implements Mapper {
    public static final GroupRecordMapper INSTANCE = new GroupRecordMapper();

    public GroupRecordMapper() {}

    @Override // app.tango.core.Mapper
    public final Object apply(Object obj) {
        return RecordMappings.access$3500((GroupRecord) obj);
    }
}
