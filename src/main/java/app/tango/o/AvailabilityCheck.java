/*
 * Wraps a CheckedItem as a ValueSource whose get returns the Boolean that
 * ProtectionException.access$4300 produces for it. The static helpers support that flow. decode
 * turns an encoded string into text by offsetting each character, passing it through a
 * reflectively loaded method, then optionally rotating and reversing it. buildName produces short
 * names from a byte table for those method loads. initReceiver uses a decoded name to call a
 * static Boolean method, passes the result through OptionalValue.BuildConfig and stores that in a
 * static field of Receiver. Throwables from these helpers are rethrown without being declared.
 */
package app.tango.o;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

final class AvailabilityCheck implements ValueSource {
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeCounter;
    private static int decodeState;
    private static int callCounter;
    private static int callState;
    private static int decodeKey;

    /**
     * The item whose check get reports; it is fixed at construction.
     */
    private final CheckedItem Availability;

    static {
        // initNameBytes must run before buildName reads nameBytes. decodeKey is passed along with
        // every character to the per-character method in decode.
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        decodeKey = -35031423;
    }

    // Builds a short string from the encoded byte table.
    private static String buildName(int i, int i1, int i2) {
        byte[] bs = nameBytes;
        // The output length is 1 - 3*i1, and the first value is 3*i2 + 111. Each later byte is the
        // previous one minus the next table entry, read from index 4 - 3*i onward, and the loop
        // stops once index i6 = -3*i1 has been written.
        int i3 = i1 * 3;
        int i4 = 3 - i * 3;
        int i5 = i2 * 3 + 111;
        byte[] bs1 = new byte[1 - i3];
        int i6 = 0 - i3;
        int i7;
        if (bs == null) {
            i7 = 0;
            i5 += -i6;
        } else {
            i7 = 0;
        }
        while (true) {
            bs1[i7] = (byte) i5;
            if (i7 == i6) {
                // The String(byte[], int) constructor puts each byte, taken unsigned, in the low
                // half of a char with a zero high half.
                return new String(bs1, 0);
            }
            i7++;
            i4++;
            i5 += -bs[i4];
        }
    }

    public AvailabilityCheck(CheckedItem firebaseApp) {
        Availability = firebaseApp;
    }

    // Stores a wrapped Boolean.TRUE into Receiver's static field.
    private static void initReceiver() {
        try {
            callCounter = (callState + 53) % 128;
            Object o;
            try {
                Object[] os = new Object[1];
                Object[] os1 = {Boolean.TRUE};
                int i = TextUtils.getOffsetBefore("", 0) + 2;
                int i1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 160;
                int i2 = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
                Object[] os2 = new Object[1];
                // decode writes the resulting name into os2[0]. It is interned and looked up as a
                // public static Boolean method taking one boolean, which is then invoked with
                // TRUE.
                decode("", false, i, i1, i2, os2);
                String s = ((String) os2[0]).intern();
                Class[] cs = {boolean.class};
                Method method = Boolean.class.getMethod(s, cs);
                method.setAccessible(true);
                os[0] = method.invoke(null, os1);
                Class[] cs1 = {Object.class};
                // That return value is passed to OptionalValue's static BuildConfig(Object), and
                // its result is what gets stored in Receiver's static blockingGetToken field
                // below.
                Method method1 = OptionalValue.class.getMethod("BuildConfig", cs1);
                method1.setAccessible(true);
                o = method1.invoke(null, os);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, and a throwable with no
                // cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Receiver.class.getDeclaredField("blockingGetToken").set(null, o);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string and places the result in out[0].
    private static void decode(String encoded, boolean reverse, int rotation, int offset, int length, Object[] out) {
        try {
            // cs must hold at least length characters, because each output position reads the
            // input character at the same index.
            char[] cs = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            char[] cs1 = new char[length];
            // state.position is the loop index. It lives in DecodeState so that the reflectively
            // invoked step method can advance it.
            state.position = 0;
            Throwable e;
            decoding: while (true) {
                int position = state.position;
                if (position < length) {
                    decodeState = (decodeCounter + 27) % 128;
                    // Each character is first offset by adding offset to the input char, truncated
                    // to 16 bits. It is then replaced by what a cached two-int method returns for
                    // that value and decodeKey.
                    char c = cs1[position] = (char) (offset + (state.current = cs[position]));
                    int key = decodeKey;
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = key;
                        os1[0] = (int) c;
                        // MethodCache.lookup returns the cached Method for an id, or null. On
                        // null, MethodCache.load builds the method from the computed arguments,
                        // and the result is invoked statically.
                        Object o = MethodCache.lookup(1397395330);
                        if (o == null) {
                            char c1 = (char) (34321 - View.resolveSizeAndState(0, 0, 0));
                            int i2 = TextUtils.indexOf("", '0') + 34;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i3 = 149 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            Class[] cs2 = new Class[2];
                            cs2[1] = cs2[0] = int.class;
                            o = MethodCache.load(c1, i2, i3, 902226185, false, "", cs2);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        // Any failure leaves the loop for the handler at the end, which rethrows
                        // the wrapped cause or the throwable itself.
                        e = e1;
                        break;
                    }
                    cs1[position] = charValue;
                    // The loop never increments position itself. It moves to the next character
                    // only through this second cached method, which receives state as both
                    // arguments.
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o = MethodCache.lookup(1010541339);
                        if (o == null) {
                            char c1 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 30511);
                            int i2 = 46 - TextUtils.getTrimmedLength("");
                            int i3 = 1746 - (ViewConfiguration.getEdgeSlop() >> 16);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o = MethodCache.load(c1, i2, i3, 1521995152, false, buildName(b, b1, (byte) b1),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    decodeState = (decodeCounter + 115) % 128;
                    continue;
                }
                // Rotates left by rotation, moving the first rotation characters to the end: for
                // length 5 and rotation 2, abcde becomes cdeab. rotation must not exceed length,
                // or arraycopy throws.
                if (rotation > 0) {
                    state.rotation = rotation;
                    char[] cs2 = new char[length];
                    System.arraycopy(cs1, 0, cs2, 0, length);
                    int rotation1 = state.rotation;
                    System.arraycopy(cs2, 0, cs1, length - rotation1, rotation1);
                    int rotation2 = state.rotation;
                    System.arraycopy(cs2, rotation2, cs1, 0, length - rotation2);
                }
                // Reversal copies cs1 back to front into cs2, so abc becomes cba. It relies on the
                // same step method to advance state.position, and it runs after the rotation, so
                // it reverses the rotated text.
                if (reverse) {
                    decodeState = (decodeCounter + 73) % 128;
                    char[] cs2 = new char[length];
                    state.position = 0;
                    while (true) {
                        int position1 = state.position;
                        if (position1 >= length) {
                            cs1 = cs2;
                            break;
                        }
                        cs2[position1] = cs1[length - position1 - 1];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Object o = MethodCache.lookup(1010541339);
                            if (o == null) {
                                char c = (char) (TextUtils.indexOf("", "", 0, 0) + 30511);
                                int i2 = 46 - TextUtils.indexOf("", "");
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1745;
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                o = MethodCache.load(c, i2, i3, 1521995152, false, buildName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                    }
                }
                out[0] = new String(cs1);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static initializer, so the table and nameSeed are set before any other
     * static code in this class runs.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 33;
    }

    @java.lang.Override
    public final java.lang.Object get() {
        callState = (callCounter + 107) % 128;
        Boolean b = ProtectionException.access$4300(Availability);
        callState = (callCounter + 31) % 128;
        return b;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at runtime and the throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(x),
        // which tells the compiler that path ends.
        throw (T) thrown;
    }
}
