/*
 * Declares an empty marker type that ByteChunk uses for its parent link.
 */
package app.tango.protection;

public interface Chunk {}
