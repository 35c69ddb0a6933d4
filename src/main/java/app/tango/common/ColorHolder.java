/*
 * Mutable holder for one public integer index, read and written directly.
 */
package app.tango.common;

public class ColorHolder {
    public int index;
}
