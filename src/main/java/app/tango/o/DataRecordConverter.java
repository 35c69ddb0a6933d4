/*
 * Adapts DataRecord input to the Converter interface by casting it and passing it to
 * Converters.access$4200, with one shared INSTANCE.
 */
package app.tango.o;

final class DataRecordConverter
implements Converter {
    public static final DataRecordConverter INSTANCE = new DataRecordConverter();

    public DataRecordConverter() {
    }

    @Override
    public final Object convert(Object object) {
        return Converters.access$4200((DataRecord)object);
    }
}
