package app.tango.internal;

/** Maps a value to a future of a result. */
public interface FutureFunction<F, T> {
    T apply(F input);
}
