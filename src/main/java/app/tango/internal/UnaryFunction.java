package app.tango.internal;

/** A function of one argument. */
public interface UnaryFunction<F, T> {
    T apply(F input);
}
