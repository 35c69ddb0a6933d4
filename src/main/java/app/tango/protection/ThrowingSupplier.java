/*
 * A supplier whose get may throw a checked exception of type E.
 */
package app.tango.protection;

public interface ThrowingSupplier<T, E extends Exception> {
    T get() throws E;
}
