/*
 * Function from F to T whose apply may throw a checked exception of type E.
 */
package app.tango.common;

public interface ThrowingFunction<F, T, E extends Exception> {
  T apply(F from) throws E;
}
