/*
 * Stateless mapper that casts its input to Long and returns LongConversions.access$3300 of it.
 */
package app.tango.internal;

final class LongMapper implements ValueMapper {
    public static final LongMapper INSTANCE = new LongMapper();

    public LongMapper() {
    }

    @Override
    public final Object map(Object obj) {
        return LongConversions.access$3300((Long) obj);
    }
}
