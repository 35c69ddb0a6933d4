/*
 * Mutable plain holder of three public int slots, with no behavior of its own.
 */
package app.tango.internal;

public class Indices {
    public int first;
    public int second;
    public int third;
}
