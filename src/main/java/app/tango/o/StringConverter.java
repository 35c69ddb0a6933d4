/*
 * Adapts String input to the Converter interface by casting it and passing it to
 * Converters.access$2900, with one shared INSTANCE.
 */
package app.tango.o;

final class StringConverter
implements Converter {
    public static final StringConverter INSTANCE = new StringConverter();

    public StringConverter() {
    }

    @Override
    public final Object convert(Object object) {
        return Converters.access$2900((String)object);
    }
}
