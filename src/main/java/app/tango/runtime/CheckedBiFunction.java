/*
 * Two-argument callable whose outcome the wrappers capture as a Result.
 */
package app.tango.runtime;

public interface CheckedBiFunction<A, B, T, E extends Exception> {
    T invoke(A a, B b);
}
