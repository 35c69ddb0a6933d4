/*
 * Mapper that casts its input to ProtectionResult and returns ResultOperations.access$3300 of it.
 */
package app.tango.o;

final class ValueMapper implements Mapper {

    public static final ValueMapper INSTANCE = new ValueMapper();

    public ValueMapper() { }

    @Override
    public final Object apply(final Object obj) {
        return ResultOperations.access$3300((ProtectionResult) obj);
    }
}
