/*
 * Mutable holder of integer and char fields, with no behaviour of its own.
 */
package app.tango.o;

public class DecodeState {
    public int offset;
    public int length;
    public int delta;
    public int rotate;
    public char charA;
    public char charB;
    public int index;
}
