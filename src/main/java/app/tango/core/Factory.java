package app.tango.core;

/** Makes a value from one input (e.g. a message digest from an algorithm name). */
public interface Factory<F, T> {
    T create(F input);
}
