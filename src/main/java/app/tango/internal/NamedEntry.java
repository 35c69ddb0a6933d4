/*
 * Final subclass that passes its string straight to NamedEntryBase's constructor.
 */
package app.tango.internal;

public final class NamedEntry
        extends NamedEntryBase {
    public NamedEntry(String s) {
        super(s);
    }
}
