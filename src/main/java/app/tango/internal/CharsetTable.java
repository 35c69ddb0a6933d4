/*
 * Builds charset names at class load time from an internal char table and keeps the last one as
 * the public charset. The static initializer fills the payload and char tables and resets the
 * mod-128 counters. It then calls decryptInto six times, interning each result and passing it to
 * Charset.forName. decryptInto does its per-character work through static methods fetched from
 * ReflectionCache by numeric id. On a cache miss it calls resolve with a name built by
 * extractString from the payload bytes. stepA and stepB are shared between these steps.
 */
package app.tango.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class CharsetTable {
    private static int stepA;
    private static int stepB;
    private static int slot;
    private static int seed;
    private static char[] chars;
    /**
     * Charset named by the sixth decoded string; ByteStringDecoder's bytes-only path decodes with
     * it.
     */
    public static final Charset charset;

    static {
        // payload must be filled first, because any cache miss inside decryptInto calls
        // extractString, which reads payload.
        initPayload();
        stepA = 0;
        stepB = 1;
        slot = 0;
        seed = 1;
        // chars must be set before decryptInto copies from it.
        initChars();
        Object[] decoded0 = new Object[1];
        decryptInto(true, "", new int[]{}, decoded0);
        // The first five names are only checked. Charset.forName throws on an illegal or
        // unsupported name, so a bad entry fails class loading; the returned Charset is dropped.
        Charset.forName(((String) decoded0[0]).intern());
        Object[] decoded1 = new Object[1];
        decryptInto(true, null, new int[]{}, decoded1);
        Charset.forName(((String) decoded1[0]).intern());
        Object[] decoded2 = new Object[1];
        decryptInto(false, "", new int[]{}, decoded2);
        Charset.forName(((String) decoded2[0]).intern());
        Object[] decoded3 = new Object[1];
        decryptInto(true, "", new int[]{}, decoded3);
        Charset.forName(((String) decoded3[0]).intern());
        Object[] decoded4 = new Object[1];
        decryptInto(true, "", new int[]{}, decoded4);
        Charset.forName(((String) decoded4[0]).intern());
        Object[] decoded5 = new Object[1];
        decryptInto(false, "", new int[]{}, decoded5);
        charset = Charset.forName(((String) decoded5[0]).intern());
        // seed is still 1 here, so slot becomes 90.
        slot = (seed + 89) % 128;
    }

    // Decodes one string from the char table; the result is stored in ref[0].
    private static void decryptInto(boolean isBinary, String s, int[] a, Object[] ref) {
        try {
            // s supplies one key byte per output position. A null s skips the keyed pass. getBytes
            // with a charset name can throw UnsupportedEncodingException.
            byte[] key2 = (s == null) ? null : s.getBytes("");
            IndexHolder cookieHandler = new IndexHolder();
            // a holds the layout. a[0] is the start offset into the table and a[1] the output
            // length. a[2] both switches on and sets the final subtraction, a[3] is the rotation
            // count, and a[5] is a multiplier.
            int c0 = a[0];
            int c1 = a[1];
            int c2 = a[2];
            int c3 = a[3];
            char[] src = chars;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Any reflective failure breaks out of this block with failure set. That skips the
            // remaining passes and the write to ref[0].
            decode: {
                if (src != null) {
                    stepB = (stepA + 27) % 128;
                    int length = src.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        int tmp = stepA + 119;
                        stepB = tmp % 128;
                        // Both branches map the char through the same method id. They differ only
                        // in how resolve's arguments are computed on a miss.
                        if (tmp % 2 == 0) {
                            char in = src[i];
                            char value;
                            try {
                                Object[] args = {(int) in};
                                // The cache is consulted first, so resolve runs only while nothing
                                // is stored under this id.
                                Object o5 = ReflectionCache.lookup(69531020);
                                if (o5 == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    char id = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                    int size = 31 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int start = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 2486;
                                    byte payloadLength = (byte) payload.length;
                                    o5 = ReflectionCache.resolve(id, size, start, 1655216903, false,
                                            extractString((byte) 0, payloadLength, (byte) (payloadLength - 4)),
                                            new Class[]{intType});
                                }
                                // The method is called with a null receiver, as a static method.
                                // It takes the char as an int and returns a boxed Character,
                                // unboxed here.
                                value = (Character) ((Method) o5).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            mapped[i] = value;
                        } else {
                            char in = src[i];
                            char value;
                            try {
                                Object[] args = {(int) in};
                                Object o5 = ReflectionCache.lookup(69531020);
                                if (o5 == null) {
                                    char id = (char) TextUtils.indexOf("", "");
                                    int size = 31 - Color.green(0);
                                    int start = 2487 - KeyEvent.getDeadChar(0, 0);
                                    byte payloadLength = (byte) payload.length;
                                    o5 = ReflectionCache.resolve(id, size, start, 1655216903, false,
                                            extractString((byte) 0, payloadLength, (byte) (payloadLength - 4)),
                                            new Class[]{intType});
                                }
                                value = (Character) ((Method) o5).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            mapped[i] = value;
                        }
                    }
                    // The mapped copy replaces src, so the chars table itself is left unchanged.
                    src = mapped;
                }

                char[] result = new char[c1];
                // Takes c1 chars starting at c0. c0 + c1 beyond the table length makes arraycopy
                // throw IndexOutOfBoundsException.
                System.arraycopy(src, c0, result, 0, c1);

                if (key2 != null) {
                    char[] out = new char[c1];
                    // Positions are walked through the IndexHolder so the reflective call at the
                    // end of each step can move them.
                    cookieHandler.index = 0;
                    char prev = '\0';
                    while (true) {
                        int pos = cookieHandler.index;
                        if (pos >= c1) {
                            stepA = (stepB + 49) % 128;
                            result = out;
                            break;
                        }
                        // A key byte of 1 selects one two-argument method id, and any other byte
                        // selects another. Both receive the current char and the previously
                        // produced output char, so each output depends on the one before it.
                        if (key2[pos] == 1) {
                            int tmp = stepB + 63;
                            stepA = tmp % 128;
                            if (tmp % 2 != 0) {
                                char next = result[pos];
                                char value;
                                try {
                                    Object[] args = {(int) next, (int) prev};
                                    Object o5 = ReflectionCache.lookup(1146642788);
                                    if (o5 == null) {
                                        char id = (char) (54824 - TextUtils.getCapsMode("", 0, 0));
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int size = 53 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                        int start = TextUtils.lastIndexOf("", '0', 0, 0) + 1390;
                                        o5 = ReflectionCache.resolve(id, size, start, 584323055, false,
                                                extractString((byte) 0, (byte) 1, (byte) 0),
                                                new Class[]{intType, intType});
                                    }
                                    value = (Character) ((Method) o5).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                out[pos] = value;
                                throw null;
                            }
                            // Reached when stepB + 63 is even; the transformed char lands in out
                            // at the same position.
                            char next = result[pos];
                            char value;
                            try {
                                Object[] args = {(int) next, (int) prev};
                                Object o5 = ReflectionCache.lookup(1146642788);
                                if (o5 == null) {
                                    char id = (char) (Color.argb(0, 0, 0, 0) + 54824);
                                    int size = 53 - TextUtils.getOffsetAfter("", 0);
                                    int start = AndroidCharacter.getMirror('0') + 1341;
                                    o5 = ReflectionCache.resolve(id, size, start, 584323055, false,
                                            extractString((byte) 0, (byte) 1, (byte) 0),
                                            new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) o5).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            out[pos] = value;
                        } else {
                            char next = result[pos];
                            char value;
                            try {
                                Object[] args = {(int) next, (int) prev};
                                Object o5 = ReflectionCache.lookup(1936305403);
                                if (o5 == null) {
                                    char id = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    int size = 42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int start = 936 - AndroidCharacter.getMirror('0');
                                    o5 = ReflectionCache.resolve(id, size, start, 367379056, false,
                                            extractString((byte) 0, (byte) 0, (byte) 0),
                                            new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) o5).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            out[pos] = value;
                        }
                        // prev is read before the advance call, so for the next position it holds
                        // the char just written.
                        prev = out[cookieHandler.index];
                        try {
                            // Nothing else in this loop changes cookieHandler.index. The loop
                            // therefore relies on this call, given the holder twice, to advance it
                            // until pos >= c1 ends the pass.
                            Object[] args = {cookieHandler, cookieHandler};
                            Object o5 = ReflectionCache.lookup(1821988305);
                            if (o5 == null) {
                                o5 = ReflectionCache.resolve((char) Color.alpha(0),
                                        android.os.Process.getGidForName("") + 31, 74 - Color.green(0), 169163610,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) o5).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }

                // Rotates left by c3: with c1 = 5 and c3 = 2, abcde becomes cdeab. c3 must not
                // exceed c1.
                if (c3 > 0) {
                    char[] tmp = new char[c1];
                    System.arraycopy(result, 0, tmp, 0, c1);
                    System.arraycopy(tmp, 0, result, c1 - c3, c3);
                    System.arraycopy(tmp, c3, result, 0, c1 - c3);
                }
                // Reverses the chars, so abc becomes cba.
                if (isBinary) {
                    stepB = (stepA + 57) % 128;
                    char[] tmp = new char[c1];
                    for (cookieHandler.index = 0; cookieHandler.index < c1; cookieHandler.index++) {
                        tmp[cookieHandler.index] = result[(c1 - cookieHandler.index) - 1];
                    }
                    result = tmp;
                }
                if (c2 > 0) {
                    scale: while (true) {
                        cookieHandler.index = 0;
                        while (true) {
                            int pos = cookieHandler.index;
                            if (pos >= c1) {
                                break scale;
                            }
                            int tmp2 = stepB + 115;
                            stepA = tmp2 % 128;
                            if (tmp2 % 2 != 0) {
                                result[pos] *= a[5];
                                break;
                            }
                            // On this branch, each char has a[2] subtracted in place, so with a[2]
                            // = 3 the char d becomes a.
                            result[pos] -= a[2];
                            cookieHandler.index = pos + 1;
                        }
                    }
                }
                // The string is handed back through ref[0], since the method returns nothing.
                ref[0] = new String(result);
                return;
            }
            // Reflection failures are rethrown with their original cause when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Every throwable from the block, including an unwrapped cause, leaves through rethrow
            // as is. Callers can therefore see checked exceptions that are not declared.
            throw rethrow(t);
        }
    }

    /**
     * Builds a string from payload. The first char is 108 - endOffset, and each later char adds
     * the next payload byte, read from lenIndex * 4 + 4, to the running value. The output has 1 -
     * 2 * startOffset chars. Every caller passes startOffset 0, giving one char and returning
     * before payload is read.
     */
    private static String extractString(byte startOffset, byte endOffset, int lenIndex) {
        int start = lenIndex * 4 + 4;
        byte[] source = payload;
        int baseChar = 108 - endOffset;
        int doubled = startOffset * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int k;
        // With no payload, the start index is folded into the first char and then stepped past.
        if (source == null) {
            baseChar = start + baseChar;
            start++;
            k = 0;
        } else {
            k = 0;
        }
        while (true) {
            out[k] = (byte) baseChar;
            if (k == last) {
                // This constructor uses 0 as each char's high byte, so each char equals its byte
                // masked to 0 through 255.
                return new String(out, 0);
            }
            k++;
            baseChar += source[start];
            start++;
        }
    }

    static void initChars() {
        // Sets the table that decryptInto copies from and maps.
        chars = new char[]{};
    }

    static void initPayload() {
        // Sets the bytes that extractString reads, and payloadKey.
        payload = new byte[]{};
        payloadKey = 244;
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Byte source read by extractString, set by initPayload.
     */
    private static byte[] payload;
    private static int payloadKey;
}
