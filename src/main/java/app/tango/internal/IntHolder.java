/*
 * Mutable holder for one int, starting at 0, whose field callers read and write directly.
 */
package app.tango.internal;

public class IntHolder {
    public int value=0;
}
