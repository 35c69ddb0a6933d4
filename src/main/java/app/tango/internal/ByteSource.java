package app.tango.internal;

/** Something that holds bytes. */
public interface ByteSource {
    byte[] getBytes();
}
