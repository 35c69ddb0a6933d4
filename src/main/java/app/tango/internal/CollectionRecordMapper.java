/*
 * Maps a Collection to an EncodedRecord by passing it to RecordEncoder.dispatch with the selector
 * pair that chooses that method's collection branch.
 */
package app.tango.internal;

final class CollectionRecordMapper implements Mapper {
    public static final CollectionRecordMapper INSTANCE = new CollectionRecordMapper();

    public CollectionRecordMapper() {}

    @Override
    public final java.lang.Object map(java.lang.Object obj) {
        return (EncodedRecord) RecordEncoder.dispatch(new java.lang.Object[]{(java.util.Collection) obj}, -1373867343, 1373867343, (int) java.lang.System.currentTimeMillis());
    }
}
