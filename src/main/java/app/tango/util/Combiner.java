package app.tango.util;

/** Folds one element into an accumulated value. */
public interface Combiner<A, E, R> {
    R combine(A accumulated, E element);
}
