/*
 * Mutable holder of one count, read and written directly through its public field.
 */
package app.tango.o;

public class CountEntry {
    public int count;
}
