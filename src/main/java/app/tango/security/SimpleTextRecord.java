/*
 * Concrete TextRecord that adds nothing of its own and passes its text straight to the TextRecord
 * constructor.
 */
package app.tango.security;

public final class SimpleTextRecord extends TextRecord {
    public SimpleTextRecord(String text) {
        super(text);
    }
}
