package app.tango.o;

import java.io.OutputStream;

/** Encodes a range of bytes onto a stream and returns the number of characters written. */
public interface StreamEncoder {
    int encode(byte[] data, int offset, int length, OutputStream out);
}
