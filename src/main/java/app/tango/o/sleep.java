/*
 * Converts a byte array to a String. Protection hands the data to buildKey, which streams it
 * through the shared streamCodec into a ByteArrayOutputStream and passes the collected bytes to
 * finalize.Protection. If the codec throws, an error prefix is produced by xorDecode and the
 * exception is rethrown wrapped in onSpinWait. xorDecode XORs each data char with a key-stream
 * char, and its index, mixing and char steps are reflective methods resolved through
 * setOnItemClickListener. The counter pairs stateA/stateB and cursorA/cursorB advance modulo 128,
 * and the parity of some new values decides whether a method throws.
 */
package app.tango.o;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

public final class sleep {
    private static byte[] encodedBytes = null;
    private static int seedValue = 0;
    /**
     * Key parts set by blockingGetToken; xorDecode XORs each with the same 64-bit constant before
     * mixing it in.
     */
    private static int keyLow;
    private static long keyHigh;
    private static char keyChar;
    private static int cursorA;
    private static int cursorB;
    private static int stateA;
    private static int stateB;
    /**
     * A single stop instance shared by every call that encodes through protection.
     */
    private static final currentThread streamCodec;

    static {
        initEncodedBytes();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        // Must run before any xorDecode call, because the key fields start out as zero until it
        // does.
        blockingGetToken();
        streamCodec = new stop();
        stateB = (stateA + 73) % 128;
    }

    // Builds a method name from encodedBytes, each byte added to a running key
    private static String decodeString(int length, short offset, short seed) {
        // The buffer holds 3 * length + 1 bytes, so a length of 0 produces only the starting key
        // byte.
        int len = 3 * length + 1;
        int ptr = 4 - 2 * offset;
        int key = 2 * seed + 117;
        byte[] src = encodedBytes;
        byte[] buf = new byte[len];
        int i;
        // Without a source array, the pointer skips one entry and the key is shifted by len before
        // the loop.
        if (src == null) {
            i = 0;
            ptr++;
            key += len;
        } else {
            i = 0;
        }
        while (true) {
            buf[i] = (byte) key;
            // The pre-increment check means src is read len - 1 times, starting at ptr.
            if (++i == len) {
                // Each byte b becomes the char b & 0xff through the hibyte constructor.
                return new String(buf, 0);
            }
            byte inc = src[ptr];
            ptr++;
            key += inc;
        }
    }

    /**
     * The parity of stateB picks a flag of 0 or 1 for protection, and the encoded bytes are then
     * converted by finalize.Protection.
     */
    private static String buildKey(byte[] data, int len) {
        stateB = (stateA + 73) % 128;
        boolean isOdd = stateB % 2 != 0;
        String out = isOdd ? finalize.Protection(protection(data, 0, len)) : finalize.Protection(protection(data, 1, len));
        stateB = (stateA + 71) % 128;
        return out;
    }

    /**
     * data must be non-null, since data.length is read first. The whole array is passed on as the
     * length to encode.
     */
    public static String Protection(byte[] data) {
        stateB = (stateA + 29) % 128;
        String combined1 = buildKey(data, data.length);
        int next = stateA + 89;
        stateB = next % 128;
        // Throws a NullPointerException when stateA + 89 is even, after the result has already
        // been built.
        if (next % 2 == 0) {
            throw null;
        }
        return combined1;
    }

    // XOR-decodes dataStr with a key stream derived from keyStr and opStr
    private static void xorDecode(
            String dataStr,
            String opStr,
            int seed,
            String keyStr,
            char salt,
            Object[] out) {
        try {
            Object keySource;
            // All three strings must be non-null, because their char-array lengths are read when
            // the working buffers are sized.
            if (keyStr != null) {
                int n = cursorA + 93;
                cursorB = n % 128;
                if (n % 2 == 0) {
                    keySource = keyStr.toCharArray();
                    // On an even n, 34 / 0 throws an ArithmeticException right after the copy is
                    // made.
                    int trap = 34 / 0;
                } else {
                    keySource = keyStr.toCharArray();
                }
            } else {
                keySource = keyStr;
            }
            char[] ka = (char[]) keySource;
            Object opSource;
            if (opStr != null) {
                cursorA = (cursorB + 55) % 128;
                opSource = opStr.toCharArray();
            } else {
                opSource = opStr;
            }
            char[] oa = (char[]) opSource;
            Object dataSource;
            if (dataStr != null) {
                dataSource = dataStr.toCharArray();
                cursorA = (cursorB + 47) % 128;
            } else {
                dataSource = dataStr;
            }
            char[] da = (char[]) dataSource;
            setSelectionFromTop h = new setSelectionFromTop();
            // Working copies that the loop edits per character.
            char[] wa = new char[ka.length];
            char[] wb = new char[oa.length];

            System.arraycopy(ka, 0, wa, 0, wa.length);
            System.arraycopy(oa, 0, wb, 0, wb.length);

            // The salt changes the first key char and the seed is added to the third op char, so
            // wa needs at least 1 element and wb at least 3.
            wa[0] = (char) (wa[0] ^ salt);
            wb[2] = (char) (wb[2] + seed);

            char[] result = new char[da.length];
            h.blockingGetToken = 0;
            // Loops until the index reaches the data length; the index moves only at the end of a
            // fully successful pass.
            while (h.blockingGetToken < result.length) {
                Throwable failure;
                failed: {
                    int opIndex;
                    int keyIndex;
                    try {
                        Object[] opArgs = {h};
                        Object opMethod = setOnItemClickListener.blockingGetToken(1630867725);
                        if (opMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            opMethod = setOnItemClickListener.getToken((char) ((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 128),
                                    43 - (byte) KeyEvent.getModifierMetaStateMask(), View.MeasureSpec.getSize(0),
                                    129597318, false, "", new Class[]{Object.class});
                        }
                        opIndex = (Integer) ((Method) opMethod).invoke(null, opArgs);
                        Object[] keyArgs = {h};
                        Object keyMethod = setOnItemClickListener.blockingGetToken(-173530866);
                        if (keyMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char keyMethodChar = (char) (30361 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            int keyFirst = 45 - TextUtils.getOffsetBefore("", 0);
                            int keySecond = 674 - (ViewConfiguration.getScrollBarSize() >> 8);
                            byte zero = (byte) 0;
                            byte zeroLength = (byte) zero;
                            keyMethod = setOnItemClickListener.getToken(keyMethodChar, keyFirst, keySecond, -1826336891, false,
                                    decodeString(zero, zeroLength, (byte) (zeroLength + 1)), new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Cycles through the first four key chars, so wa needs at least four elements
                    // once the index reaches 3.
                    int mixA = wa[h.blockingGetToken % 4] * 32718;
                    char opChar = wb[opIndex];
                    Object[] mixArgs;
                    Object mixMethod;
                    try {
                        mixArgs = new Object[3];
                        mixArgs[2] = (int) opChar;
                        mixArgs[1] = mixA;
                        mixArgs[0] = h;
                        mixMethod = setOnItemClickListener.blockingGetToken(1752160344);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (mixMethod == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            char mixChar = (char) (3497 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            int mixFirst = 21 - Color.green(0);
                            int mixSecond = 2397 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            byte zero = (byte) 0;
                            byte zeroLength = (byte) zero;
                            mixMethod = setOnItemClickListener.getToken(mixChar, mixFirst, mixSecond, 249804499, false,
                                    decodeString(zero, zeroLength, (byte) zeroLength), new Class[]{Object.class, intType, intType});
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // keyIndex comes from the reflective key step and must be a valid index into
                    // both wa and wb.
                    int mixB = wa[keyIndex] * 32718;
                    char nextOpChar = wb[opIndex];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) nextOpChar;
                        charArgs[0] = mixB;
                        Object charMethod = setOnItemClickListener.blockingGetToken(1690025634);
                        if (charMethod == null) {
                            char charMethodChar = (char) TextUtils.indexOf("", "", 0, 0);
                            int charFirst = Color.alpha(0) + 37;
                            int charSecond = 850 - android.os.Process.getGidForName("");
                            byte zero = (byte) 0;
                            byte zeroLength = (byte) zero;
                            charMethod = setOnItemClickListener.getToken(charMethodChar, charFirst, charSecond, 37212201, false,
                                    decodeString(zero, zeroLength, (byte) (zeroLength + 2)), new Class[]{intType, intType});
                        }
                        charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The char step's result replaces the op char at keyIndex, which changes later
                    // passes that read that slot.
                    wb[keyIndex] = charValue;
                    // h.Protection is read only after the mix and char steps have been invoked
                    // with h.
                    char keyValue = wa[keyIndex] = h.Protection;
                    int index = h.blockingGetToken;
                    // The three key fields are each XORed with the same constant and combined as a
                    // long, and the final char cast keeps only the low 16 bits.
                    result[index] = (char) (int) (keyValue ^ da[index]
                            ^ (sleep.keyHigh ^ 0x4213f173aad9d1faL) ^ (int) (sleep.keyLow ^ 0x4213f173aad9d1faL)
                            ^ (char) (int) (sleep.keyChar ^ 0x4213f173aad9d1faL));
                    h.blockingGetToken = index + 1;
                    cursorB = (cursorA + 23) % 128;
                    continue;
                }
                // Unwraps the cause that reflective invoke attaches, so the underlying exception
                // reaches the caller.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sets the three key parts that xorDecode reads for every character.
     */
    static void blockingGetToken() {
        keyHigh = 2021684714870435845L;
        keyLow = -1428565510;
        keyChar = '\ud1fa';
    }

    /**
     * Runs first in the static initialiser so decodeString has an array to read.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        seedValue = 208;
    }

    /**
     * Encodes the first size bytes of data through streamCodec into a fresh ByteArrayOutputStream.
     */
    private static byte[] protection(byte[] data, int flag, int size) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            sleep.streamCodec.protection(data, 0, size, bos);
        } catch (Exception origEx) {
            StringBuilder log1 = new StringBuilder();
            int p = 1589591898 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char q = (char) (58651 - (ViewConfiguration.getTapTimeout() >> 16));
            Object[] r = new Object[1];
            xorDecode("",
                    "", p, "", q, r);
            String message = log1.append(((String) r[0]).intern()).append(origEx.getMessage()).toString();
            throw new onSpinWait(message, origEx);
        }
        stateA = (stateB + 29) % 128;
        byte[] compressed = bos.toByteArray();
        int t = stateB + 81;
        stateA = t % 128;
        // Throws a NullPointerException when stateB + 81 is odd, after the bytes have been
        // collected.
        if (t % 2 != 0) {
            throw null;
        }
        return compressed;
    }

    /**
     * Throws any throwable without a checked declaration; the return type lets callers use it in a
     * throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
