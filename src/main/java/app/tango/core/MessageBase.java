package app.tango.core;

/** Holds one text value (message). */
public class MessageBase {
    public final String message;

    public MessageBase(String message) {
        this.message = message;
    }
}
