package app.tango.util;

/** A function of one argument that may throw a checked exception. */
public interface ThrowingFunction<F, T, E extends Exception> {
    T apply(F input) throws E;
}
