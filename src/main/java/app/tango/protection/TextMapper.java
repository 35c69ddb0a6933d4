/*
 * Casts its argument to String and returns what TextConversions.access$2800 gives for it, through
 * a shared INSTANCE.
 */
package app.tango.protection;

final class TextMapper implements Mapper {

    public static final TextMapper INSTANCE = new TextMapper();

    public TextMapper() {}

    @Override
    public final Object apply(Object target) {
        return TextConversions.access$2800((String) target);
    }
}
