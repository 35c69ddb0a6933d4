/*
 * Mutable pair of a character and its count, accessed through public fields.
 */
package app.tango.o;

public class SymbolEntry {
    public char symbol;
    public int count;
}
