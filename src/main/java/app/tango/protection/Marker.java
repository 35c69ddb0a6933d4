/*
 * Declares no members, so implementing it adds only a type.
 */
package app.tango.protection;

public interface Marker {}
