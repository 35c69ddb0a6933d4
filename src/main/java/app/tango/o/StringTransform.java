/*
 * Mapper that casts its argument to String and returns Core.access$3100 of it; INSTANCE is a
 * shared instance.
 */
package app.tango.o;

final class StringTransform implements Mapper {

    public static final StringTransform INSTANCE = new StringTransform();

    public StringTransform(){}

    @Override
    public final Object map(Object param) {
        return Core.access$3100((String) param);
    }
}
