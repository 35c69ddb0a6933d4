package app.tango.security;

/** Holds one text value (text). */
public class TextRecord {
    public final String text;

    public TextRecord(String text) {
        this.text = text;
    }
}
