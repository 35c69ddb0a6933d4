package app.tango.core;

final class EntryRecordMapper implements Mapper {
    public static final EntryRecordMapper INSTANCE = new EntryRecordMapper();

    public EntryRecordMapper() {}

    @Override // app.tango.core.Mapper
    public final Object apply(Object obj) {
        return RecordMappings.access$3600((EntryRecord) obj);
    }
}
