/*
 * Adapts DataEntry input to the Converter interface by casting it and passing it to
 * Converters.access$4100, with one shared INSTANCE.
 */
package app.tango.o;

final class DataEntryConverter
implements Converter {
    public static final DataEntryConverter INSTANCE = new DataEntryConverter();

    public DataEntryConverter() {
    }

    @Override
    public final Object convert(Object object) {
        return Converters.access$4100((DataEntry)object);
    }
}
