/*
 * Checked exception that carries another exception as its cause; only code in the same package can
 * construct it.
 */
package app.tango.internal;

public final class WrappedException extends Exception {
    WrappedException(Exception ex) {
        super(ex);
    }
}
