package app.tango.internal;

/** Holds one text value (name). */
public class NamedEntryBase {
    public final String name;

    public NamedEntryBase(String name) {
        this.name = name;
    }
}
