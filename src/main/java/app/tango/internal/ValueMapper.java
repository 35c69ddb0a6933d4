package app.tango.internal;

/** Maps one value to another. */
public interface ValueMapper<F, T> {
    T map(F input);
}
