/*
 * A shared, stateless Mapper that turns each input, cast to String, into a new NamedTransition; a
 * non-String input fails the cast.
 */
package app.tango.o;

final class LayoutTransitionFactory implements Mapper {
    public static final LayoutTransitionFactory INSTANCE = new LayoutTransitionFactory();

    public LayoutTransitionFactory() {
    }

    @java.lang.Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return new NamedTransition((java.lang.String) obj);
    }
}
