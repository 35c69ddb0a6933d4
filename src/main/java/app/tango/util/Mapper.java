package app.tango.util;

/** Maps one value to another. */
public interface Mapper<F, T> {
    T apply(F input);
}
