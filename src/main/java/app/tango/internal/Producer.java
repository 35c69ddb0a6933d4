package app.tango.internal;

/** Produces a value on demand. */
public interface Producer<T> {
    T produce();
}
