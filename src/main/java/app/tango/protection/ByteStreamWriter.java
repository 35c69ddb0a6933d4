/*
 * Declares a callback that writes a byte-array slice to an OutputStream and returns an int.
 */
package app.tango.protection;

import java.io.OutputStream;

public interface ByteStreamWriter {
    int write(byte[] data, int offset, int length, OutputStream out);
}
