package app.tango.common;

public class ByteMasker {
    // XORs every byte whose index bit is set in positions
    public static void xorMasked(byte[] bytes, byte mask, long positions) {
        // Shift counts wrap at 64, so byte 64 reuses bit 0.
        for (int i = 0; i < bytes.length; i++) {
            if (((1L << i) & positions) != 0) {
                bytes[i] = (byte) (mask ^ bytes[i]);
            }
        }
    }
}
