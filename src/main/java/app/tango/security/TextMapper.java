/*
 * Stateless Mapper whose map casts its argument to String and returns what TextHandler.access$2800
 * produces for it.
 */
package app.tango.security;

final class TextMapper implements Mapper {
    public static final TextMapper INSTANCE = new TextMapper();

    public TextMapper() {
    }

    @Override
    public final Object map(Object text) {
        return TextHandler.access$2800((String) text);
    }
}
