/*
 * Declares an unchecked exception with an optional message and no extra state.
 */
package app.tango.protection;

public class InternalRuntimeException extends RuntimeException {
    public InternalRuntimeException() {
    }

    public InternalRuntimeException(String message) {
        super(message);
    }
}
