/*
 * A shared, stateless Mapper that casts each input to String and returns what
 * Resolvers.access$3400 gives for it.
 */
package app.tango.o;

final class SessionResolver implements Mapper {
    public static final SessionResolver INSTANCE = new SessionResolver();

    public SessionResolver() {
    }

    @java.lang.Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return Resolvers.access$3400((java.lang.String) obj);
    }
}
