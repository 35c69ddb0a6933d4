/*
 * Generic one-argument function that turns an F input into a T result; the mapper classes in this
 * package implement it.
 */
package app.tango.protection;

public interface Mapper<F, T> {
    T apply(F input);
}
