/*
 * Concrete MessageBase built from one message string passed straight to the superclass.
 */
package app.tango.core;

public final class PlainMessage extends MessageBase {
    public PlainMessage(String message) {
        super(message);
    }
}
