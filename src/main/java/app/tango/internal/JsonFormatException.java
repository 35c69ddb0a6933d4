/*
 * Unchecked exception that JsonList throws when writing or converting fails; the Throwable-only
 * constructor takes the cause's message as its own.
 */
package app.tango.internal;

public final class JsonFormatException extends RuntimeException {
    public JsonFormatException(String string) {
        super(string);
    }

    public JsonFormatException(String string, Throwable throwable) {
        super(string, throwable);
    }

    public JsonFormatException(Throwable throwable) {
        super(throwable.getMessage(), throwable);
    }
}
