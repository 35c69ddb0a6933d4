/*
 * Streams bytes to an OutputStream as hex, two digit characters per byte, and builds a 128-entry
 * lookup from digit characters back to their values. Calls go through dispatch, whose selector sum
 * picks encoding (1) or table building (0). The constructor builds the reverse table, so it is
 * filled before any instance is used.
 */
package app.tango.o;

import java.io.OutputStream;

/**
 * Writes bytes as lowercase hex digits; {@code reverse} maps digit characters
 * (either case) back to their values.
 */
public final class HexEncoder implements StreamEncoder {
    // State counters; their parity decides the branches that throw.
    private static int cursor = 1;
    private static int seed = 0;
    /**
     * The sixteen digit characters, indexed by nibble value 0 to 15.
     */
    private byte[] digits = {
            48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102
    };
    /**
     * Indexed by character code; holds the digit's value, or -1 for any character that is not a
     * hex digit.
     */
    private byte[] reverse = new byte[128];

    @Override
    public final int encode(byte[] data, int offset, int length, OutputStream out) {
        // Selectors sum to 1, which routes to encodeHex; returns the number of characters written.
        return ((Integer) dispatch(new Object[]{this, data, offset, length, out}, 1487194986, -1487194985, offset)).intValue();
    }

    private static Object encodeHex(Object[] args) {
        try {
            HexEncoder self = (HexEncoder) args[0];
            byte[] data = (byte[]) args[1];
            int offset = ((Number) args[2]).intValue();
            int length = ((Number) args[3]).intValue();
            OutputStream out = (OutputStream) args[4];
            int seeded = seed + 77;
            cursor = seeded % 128;
            if (seeded % 2 == 0) {
                throw null;
            }
            seed = (cursor + 51) % 128;
            int index = offset;
            while (index < offset + length) {
                cursor = (seed + 57) % 128;
                byte value = data[index];
                // Masking with 255 before shifting stops a negative byte from sign-extending, so
                // 0xFF gives index 15 rather than a large int.
                out.write(self.digits[(value & 255) >>> 4]);
                out.write(self.digits[value & 15]);
                index++;
                seed = (cursor + 41) % 128;
            }
            // Two characters per input byte, so a length of 3 reports 6.
            int result = length << 1;
            int check = cursor + 89;
            seed = check % 128;
            if (check % 2 != 0) {
                int unused = 71 / 0;
                return result;
            }
            return result;
        } catch (Throwable thrown) {
            // Any IOException from out.write leaves this method unchecked, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static Object dispatch(Object[] args, int variant, int flags, int salt) {
        // variant + flags selects the operation
        switch (variant + flags) {
            case 1:
                return encodeHex(args);
            default:
                // Selector sum 0: marks every entry as not a digit, then stores each digit's index
                // under its character code.
                HexEncoder self = (HexEncoder) args[0];
                int seeded = seed + 69;
                cursor = seeded % 128;
                int index = seeded % 2 == 0 ? 1 : 0;
                while (index < self.reverse.length) {
                    int current = seed;
                    cursor = (current + 47) % 128;
                    self.reverse[index] = (byte) -1;
                    index++;
                    cursor = (current + 7) % 128;
                }
                seed = (cursor + 69) % 128;
                int digit = 0;
                while (digit < self.digits.length) {
                    seed = (cursor + 37) % 128;
                    // Every digit character is below 128, so each one indexes a valid slot.
                    self.reverse[self.digits[digit]] = (byte) digit;
                    digit++;
                    cursor = (seed + 91) % 128;
                }
                // upper-case hex letters decode like the lower-case ones
                self.reverse[65] = self.reverse[97];
                self.reverse[66] = self.reverse[98];
                self.reverse[67] = self.reverse[99];
                self.reverse[68] = self.reverse[100];
                self.reverse[69] = self.reverse[101];
                self.reverse[70] = self.reverse[102];
                cursor = (seed + 35) % 128;
                return null;
        }
    }

    private void initTables() {
        dispatch(new Object[]{this}, -209007004, 209007004, System.identityHashCode(this));
    }

    public HexEncoder() {
        Object[] args = new Object[1];
        args[0] = this;
        // Builds the lookup tables through dispatch with selector sum 0.
        dispatch(args, -209007004, 209007004, System.identityHashCode(this));
    }

    // Rethrows checked exceptions from the stream without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
