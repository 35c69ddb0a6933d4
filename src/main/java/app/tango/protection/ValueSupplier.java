package app.tango.protection;

/** Supplies a value on demand. */
public interface ValueSupplier<T> {
    T get();
}
