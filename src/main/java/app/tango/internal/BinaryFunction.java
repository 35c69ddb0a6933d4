/*
 * Generic two-argument function returning one result; the adapters below implement it raw and
 * forward to dispatchers.
 */
package app.tango.internal;

public interface BinaryFunction<A, B, R> {

    R apply(A a, B b);

}
