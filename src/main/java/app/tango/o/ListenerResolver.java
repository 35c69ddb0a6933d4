/*
 * A shared, stateless Mapper that casts each input to SearchListener and returns what
 * Resolvers.access$2800 gives for it.
 */
package app.tango.o;

final class ListenerResolver implements Mapper {
    public static final ListenerResolver INSTANCE = new ListenerResolver();

    public ListenerResolver() {
    }

    @java.lang.Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return Resolvers.access$2800((SearchListener) obj);
    }
}
