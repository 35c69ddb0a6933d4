/*
 * Wraps a ReceiverDelegate and, on class load, fills shared static state: it calls initSecond and
 * initFirst, sets the counter fields, then unpacks a char table from Latin-1 bytes. decryptString
 * builds strings from cipherBytesB.
 */
package app.tango.protection;

import java.nio.ByteBuffer;

public class ProtectionReceiver implements com.welrorel.protection.functional.Receiver {
    private static final byte[] cipherBytesA = null;
    private static final int cipherOffsetA;
    private static final int cipherOffsetB = 0;
    private static final byte[] cipherBytesB;
    private static int index10;
    private static int index11;
    private static int stateStep;
    private static int stateIndex;
    private static long charTableKey;
    private static char[] charTable;
    private final ReceiverDelegate delegate;

    // Builds a string of (length * 4 + 1) bytes, each one derived from the previous
    // value minus the next byte of cipherBytesB.
    private static String decryptString(int start, int base, byte length) {
        // The index is incremented before each read, so with start 0 the first byte read is at 4.
        int index = 3 - start * 4;
        byte[] source = cipherBytesB;
        int size = length * 4 + 1;
        // With base 2 the first output byte is 100.
        int value = 102 - base;
        byte[] out = new byte[size];
        int pos;
        if (source == null) {
            value = -index + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            index++;
            out[pos] = (byte) value;
            if (next == size) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255.
                return new String(out, 0);
            }
            // The int result wraps modulo 256 when it is cast to a byte on the next store.
            value = -source[index] + value;
            pos = next;
        }
    }

    public ProtectionReceiver(ReceiverDelegate delegate) {
        this.delegate = delegate;
    }

    static {
        // A static initializer cannot throw checked exceptions, such as the one from the encoding
        // lookup, so every Throwable is caught here.
        try {
            cipherOffsetA = 0;
            cipherBytesB = null;
            initSecond();
            index10 = 0;
            index11 = 1;
            initFirst();
            stateIndex = 0;
            stateStep = 1;
            // Character table unpacked from a Latin-1 encoded string
            char[] cs = new char[1707];
            // asCharBuffer reads big-endian byte pairs, so 1707 chars need 3414 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1707);
            charTable = cs;
            charTableKey = -2059928201848253062L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
