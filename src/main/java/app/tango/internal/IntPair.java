/*
 * Mutable pair of two public int fields, both starting at 0, with no behaviour of its own.
 */
package app.tango.internal;

public class IntPair {
    public int first=0;
    public int second=0;
}
