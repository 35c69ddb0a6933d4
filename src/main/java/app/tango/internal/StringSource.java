/*
 * Single-method interface for anything that supplies a String on demand.
 */
package app.tango.internal;

public interface StringSource {
    String read();
}
