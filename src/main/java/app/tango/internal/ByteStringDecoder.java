/*
 * Turns a byte array into a String. dispatch picks one of two paths from its three int selectors.
 * One path reads the bytes and a charset from the argument array. The other takes bytes only and
 * re-enters dispatch with CharsetTable.charset attached. The static counters phase and cursor are
 * shared by both paths, and each step rewrites one of them modulo 128.
 */
package app.tango.internal;

import java.nio.charset.Charset;

public final class ByteStringDecoder {
    private static int phase = 1;
    private static int cursor;

    // Chooses the decoding path from the three selector values.
    public static Object dispatch(Object[] args, int a, int b, int c) {
        int bNotA = ~(~b | a);
        int notAC = ~(a | c);
        // The expression reduces to a + b, and the c term cancels, so decodeBytes runs only when a
        // + b == 1. decodeDefault passes a sum of 0, reaching decodeAlternate, which reads only
        // args[0]. decode passes -626964767 + 626964768 = 1.
        if (a * 659 + b * -657 + (~(~a | b) | bNotA | notAC) * -658 + bNotA * 658 + (notAC | bNotA) * 658 != 1) {
            return decodeAlternate(args);
        }
        return decodeBytes(args);
    }

    private static Object decodeBytes(Object[] binaryInput) {
        byte[] inputStream = (byte[]) binaryInput[0];
        Charset inputCharset = (Charset) binaryInput[1];
        int ca = phase;
        // This is phase + 103, so the starting phase of 1 gives 104 and cursor 104.
        int v1 = (ca & ~0x67 | ~ca & 0x67) + ((ca & 0x67) << 1);
        cursor = v1 % 128;
        if (v1 % 2 != 0) {
            throw null;
        }
        // A null byte array yields null, and cursor becomes phase + 15 modulo 128.
        if (inputStream == null) {
            cursor = ((ca & 0xf) + (ca | 0xf)) % 128;
            return null;
        }
        String outputString = new String(inputStream, inputCharset);
        int cookieOpenCount = phase;
        cursor = ((cookieOpenCount ^ 0x13) + ((cookieOpenCount & 0x13) << 1)) % 128;
        return outputString;
    }

    public static String decodeDefault(byte[] bytes) {
        return (String) dispatch(new Object[]{bytes}, 1640261133, -1640261133, (int) System.currentTimeMillis());
    }

    private static String decode(byte[] bytes, Charset charset) {
        return (String) dispatch(new Object[]{bytes, charset}, -626964767, 626964768,
                (int) System.currentTimeMillis());
    }

    private static Object decodeAlternate(Object[] binaryInput) {
        byte[] inputStream = (byte[]) binaryInput[0];
        int ca = cursor;
        int masked = ca & 0x39;
        // This is cursor + 57, which becomes the new phase modulo 128.
        int v1 = ((ca | 0x39) & ~masked) + (masked << 1);
        phase = v1 % 128;
        if (v1 % 2 == 0) {
            String outputString = (String) dispatch(new Object[]{inputStream, CharsetTable.charset}, -626964767,
                    626964768, (int) System.currentTimeMillis());
            throw null;
        }
        // The selectors sum to 1, so this call decodes the bytes with CharsetTable.charset through
        // decodeBytes.
        String outputString = (String) dispatch(new Object[]{inputStream, CharsetTable.charset}, -626964767,
                626964768, (int) System.currentTimeMillis());
        int c = phase;
        int low = c & 3;
        int high = (c | 3) & ~low;
        int doubled = -(-(low << 1));
        // next works out to phase + 3.
        int next = (high & doubled) + (high | doubled);
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 15 / 0;
        }
        return outputString;
    }
}
