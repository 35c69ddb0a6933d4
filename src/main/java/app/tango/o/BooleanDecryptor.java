/*
 * A shared, stateless Mapper that casts its input to String and returns the Boolean that
 * StringCheck.dispatch yields for it, passing fixed selector values and the current time.
 */
package app.tango.o;

final class BooleanDecryptor implements Mapper {
    public static final BooleanDecryptor INSTANCE = new BooleanDecryptor();

    public BooleanDecryptor() {
    }

    @java.lang.Override
    public final java.lang.Object apply(java.lang.Object obj) {
        java.lang.Object[] varArgs = new java.lang.Object[1];
        varArgs[0] = (java.lang.String) obj;
        return (java.lang.Boolean) StringCheck.dispatch(varArgs, -625668400, (-(-625668402)), (int) java.lang.System.currentTimeMillis());
    }
}
