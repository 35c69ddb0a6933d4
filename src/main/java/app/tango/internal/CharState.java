/*
 * Mutable holder of two public chars and two public int positions.
 */
package app.tango.internal;

public class CharState {

    public char symbol;
    public char marker;
    public int index;
    public int offset;
}
