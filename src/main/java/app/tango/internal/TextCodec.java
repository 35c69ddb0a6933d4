package app.tango.internal;

/**
 * Converts between text and transformed bytes. Encoding takes the String's bytes in
 * CharsetConfig.charset and runs them through ByteTransform.encode; decoding runs
 * ByteTransform.decode and builds a String from the result. Both public entry points reach these
 * through dispatch with fixed key pairs. The static state is only read and stays 0, while
 * lastIndex is overwritten on each call.
 */
public final class TextCodec {
    public static byte[] textToBytes(java.lang.String str) {
        return (byte[]) dispatch(new java.lang.Object[]{str}, -1502021178, 1502021178, (int) java.lang.System.currentTimeMillis());
    }

    public static java.lang.String bytesToText(byte[] bArr) {
        return (java.lang.String) dispatch(new java.lang.Object[]{bArr}, 1018637353, -1018637352, (int) java.lang.System.currentTimeMillis());
    }

    // Routes to the encoder or the decoder depending on the three keys.
    public static java.lang.Object dispatch(java.lang.Object[] objArr, int i, int i2, int i3) {
        int notI = ~i;
        int notI2 = ~i2;
        int both = ~(notI | notI2);
        // The masked terms reduce to i + i2, leaving i3 unused; textToBytes passes a pair summing
        // to 0 and gets encodeText, and bytesToText passes a pair summing to 1 and gets
        // decodeText.
        return i * -575 + i2 * -575 + (~(notI2 | i3) | both) * 576 + (~(i | (~i3 | notI2)) | ~(i2 | notI)) * 576 + both * 576 != 1 ? encodeText(objArr) : decodeText(objArr);
    }

    private static java.lang.Object decodeText(java.lang.Object[] objArr) {
        byte[] bArr = (byte[]) objArr[0];
        java.lang.String str = new java.lang.String(ByteTransform.decode(bArr));
        // This sum is state + 85, which is 85 while state is 0, so it is odd and the decoded
        // string is returned.
        int i = (state ^ 85) - ~-(-((state & 85) << 1)) - 1;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }

    private static java.lang.Object encodeText(java.lang.Object[] objArr) {
        try {
            java.lang.String str = (java.lang.String) objArr[0];
            int low = state & 71;
            int high = state | 71;
            // This is state + 71, which is 71 while state is 0, so the odd branch runs.
            int i = (low ^ high) + ((high & low) << 1);
            lastIndex = i % 128;
            byte[] bytes;
            if (i % 2 != 0) {
                // Runtime failures from getBytes or ByteTransform.encode, including a
                // NullPointerException for a null str, are wrapped in CodecException.
                try {
                    bytes = ByteTransform.encode(str.getBytes(CharsetConfig.charset));
                } catch (java.lang.RuntimeException e) {
                    throw new CodecException(e);
                }
            } else {
                try {
                    ByteTransform.encode(str.getBytes(CharsetConfig.charset));
                    throw null;
                } catch (java.lang.RuntimeException e) {
                    throw new CodecException(e);
                }
            }
            int next = state | 1;
            int doubled = next << 1;
            int negated = -(~(state & 1) & next);
            // j reduces to state + 1, which is 1, so it is odd and the bytes are returned.
            int j = ((doubled | negated) << 1) - (negated ^ doubled);
            lastIndex = j % 128;
            if (j % 2 == 0) {
                throw null;
            }
            return bytes;
        } catch (java.lang.Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int state = 0;
    private static int lastIndex = 1;
}
