/*
 * Converts between strings and byte arrays at one byte per character: stringToBytes keeps the low
 * eight bits of each char, and bytesToString widens each byte back to an unsigned value from 0 to
 * 255. When the class loads, a static block reads a system property inside
 * AccessController.doPrivileged. The property name comes from a key-stream decoder whose
 * per-character transform and position step are Methods obtained through MethodResolver and called
 * reflectively. The static fields counter and offset hold running state that the static block and
 * the conversion methods rewrite modulo 128.
 */
package app.tango.o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

public final class ByteStringCodec {
    /**
     * counter and offset are each reassigned as a non-negative sum modulo 128, so after their
     * first update they stay in the range 0 to 127.
     */
    private static int counter = 1;
    private static char keyChar;
    private static char[] keyChars;
    private static int offset;

    static {
        // initKeys runs first, so the key fields are set before the privileged read below starts.
        initKeys();
        done: {
            try {
                // doPrivileged calls run() on this anonymous action and returns its string; any
                // exception raised while decoding or reading the property lands in the catch
                // below.
                String property = AccessController.doPrivileged(new PrivilegedAction<String>() {
                    private static int stateA;
                    private static int stateB = 1;
                    // Fixed base value for the key stream; decode XORs it with a second constant
                    // before handing it to KeyStreamState.prepare.
                    private static long key = 8630191914721089512L;
                    private static int stateC = 1;
                    private static int stateD;

                    // Decodes the property name, then looks it up with System.getProperty, which
                    // returns null when no such property is set.
                    private static String readProperty() {
                        stateD = (stateC + 51) % 128;
                        // TextUtils.getOffsetBefore returns 0 when the offset is 0, so decoding
                        // starts at the first character of the input.
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        Object[] decoded = new Object[1];
                        decode("", offsetBefore, decoded);
                        // interning makes the decoded name the canonical String instance for its
                        // content before it is used as the property key.
                        String property = System.getProperty(((String) decoded[0]).intern());
                        stateC = (stateD + 17) % 128;
                        return property;
                    }

                    // Decodes a string with the key stream; the first four characters are the seed.
                    private static void decode(String s, int start, Object[] result) {
                        Object source;
                        if (s != null) {
                            stateB = (stateA + 105) % 128;
                            source = s.toCharArray();
                            stateA = (stateB + 25) % 128;
                        } else {
                            source = s;
                        }
                        char[] input = (char[]) source;
                        KeyStreamState state = new KeyStreamState();
                        // prepare receives the key mixed with a constant, the input characters and
                        // the start offset, and returns the buffer that the loop overwrites in
                        // place from index 4 onward.
                        char[] chars = KeyStreamState.prepare(key ^ 0x607db3a859344eL, input, start);
                        state.position = 4;
                        while (true) {
                            int position = state.position;
                            if (position >= chars.length) {
                                break;
                            }
                            // offset is the index counted from the first non-seed character, so
                            // the transform sees 0 for position 4, 1 for position 5, and so on.
                            int index = state.offset = position - 4;
                            // Each character is first XORed with one of the four seed characters,
                            // picked by position modulo 4; for example, position 6 uses seed
                            // character 2.
                            long mixed = chars[position] ^ chars[position % 4];
                            long indexValue = index;
                            long keyValue = key;
                            Throwable failure;
                            step: {
                                char value;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = keyValue;
                                    args[1] = indexValue;
                                    args[0] = mixed;
                                    // A cached Method is reused when one exists under this id;
                                    // otherwise it is resolved from values that Android calls
                                    // return for empty input. For example, TextUtils.indexOf on an
                                    // empty string gives -1, so the offset argument is 44.
                                    Object method = MethodResolver.cached(1224876437);
                                    if (method == null) {
                                        char lookupChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 56898);
                                        int lookupOffset = TextUtils.indexOf("", '0', 0) + 45;
                                        int lookupLength = View.MeasureSpec.getMode(0) + 104;
                                        Class[] types = new Class[3];
                                        Class<Long> longType = long.class;
                                        types[0] = longType;
                                        types[1] = longType;
                                        types[2] = longType;
                                        method = MethodResolver.resolve(lookupChar, lookupOffset, lookupLength, 797855518, false, "", types);
                                    }
                                    // The transform takes the mixed value, the index and the key
                                    // as longs and returns a boxed Character, which replaces the
                                    // current slot.
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break step;
                                }
                                chars[position] = value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodResolver.cached(1411697879);
                                    if (method == null) {
                                        // The loop never advances state.position itself, so moving
                                        // to the next character depends on this reflective call,
                                        // which receives the same state object twice.
                                        method = MethodResolver.resolve((char) (34321
                                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                                33 - TextUtils.getCapsMode("", 0, 0),
                                                (KeyEvent.getMaxKeyCode() >> 16) + 148, 849912412, false, "",
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            }
                            // Reflection wraps a thrown exception in InvocationTargetException, so
                            // the cause is unwrapped when present and the callee's own exception
                            // propagates.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw rethrowUnchecked(cause);
                            }
                            throw rethrowUnchecked(failure);
                        }
                        // The four seed characters are dropped, so an input of n characters yields
                        // a string of n minus 4.
                        result[0] = new String(chars, 4, chars.length - 4);
                    }

                    // Derives a boolean from the parity of stateD plus 15, passes it through a
                    // Boolean method whose name is decoded here, converts the result with
                    // FlagConverter.BuildConfig, and stores it in the static field
                    // FlagHolder.BuildConfig.
                    private static void storeFlag() {
                        int state = stateD + 15;
                        int next = state % 128;
                        stateC = next;
                        boolean flag = state % 2 != 0;
                        next += 65;
                        stateD = next % 128;
                        Object value;
                        try {
                            Object[] converted = new Object[1];
                            Object[] flagArgs = {flag};
                            int red = Color.red(0);
                            Object[] decoded = new Object[1];
                            decode("", red, decoded);
                            String methodName = ((String) decoded[0]).intern();
                            Class[] flagTypes = {boolean.class};
                            Method method = Boolean.class.getMethod(methodName, flagTypes);
                            method.setAccessible(true);
                            converted[0] = method.invoke(null, flagArgs);
                            Class[] objectTypes = {Object.class};
                            // getMethod finds only public methods, and setAccessible(true) lets
                            // the reflective invoke go ahead without access checks.
                            Method converter = FlagConverter.class.getMethod("BuildConfig", objectTypes);
                            converter.setAccessible(true);
                            value = converter.invoke(null, converted);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrowUnchecked(cause);
                            }
                            throw rethrowUnchecked(e);
                        }
                        try {
                            FlagHolder.class.getDeclaredField("BuildConfig").set(null, value);
                        } catch (ReflectiveOperationException e) {
                            throw rethrowUnchecked(e);
                        }
                        int after = stateD + 61;
                        stateC = after % 128;
                        if (after % 2 == 0) {
                            throw null;
                        }
                    }

                    @Override
                    public final String run() {
                        stateD = (stateC + 73) % 128;
                        String property = readProperty();
                        stateD = (stateC + 93) % 128;
                        return property;
                    }
                });
            } catch (Exception e) {
                // The exception is swallowed, and the block is left through break done, so offset
                // is not updated on this path.
                try {
                    AudioTrack.getMaxVolume();
                    View.resolveSize(0, 0);
                } catch (Exception nested) {
                    Color.blue(0);
                    ViewConfiguration.getScrollDefaultDelay();
                }
                break done;
            }
            // Reached only when the privileged read succeeded; offset takes counter plus 7 modulo
            // 128.
            int state = counter + 7;
            offset = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Sets the key fields to their fixed starting values; the static block calls it before
     * anything else reads them.
     */
    static void initKeys() {
        keyChars = new char[]{};
        keyChar = '\ufb19';
    }

    public static byte[] stringToBytes(String str) {
        int length = str.length();
        byte[] bytes = new byte[length];
        int i = 0;
        while (i != length) {
            int state = offset + 59;
            counter = state % 128;
            if (state % 2 == 0) {
                bytes[i] = (byte) str.charAt(i);
                i += 103;
            } else {
                // Casting to byte keeps only the low eight bits, so 'é' (0xE9) survives a round
                // trip but a char such as 0x0100 becomes 0.
                bytes[i] = (byte) str.charAt(i);
                i++;
            }
        }
        offset = (counter + 109) % 128;
        return bytes;
    }

    private static char[] decodeChars(byte[] bytes) {
        offset = (counter + 123) % 128;
        int length = bytes.length;
        char[] chars = new char[length];
        int i = 0;
        while (i != length) {
            int state = counter + 87;
            offset = state % 128;
            if (state % 2 != 0) {
                chars[i] = (char) (bytes[i] & 0x7f76);
                i += 67;
            } else {
                // Masking with 0xff undoes sign extension: the byte -23 (0xE9) becomes 233, where
                // a plain cast would give 0xFFE9.
                chars[i] = (char) (bytes[i] & 0xff);
                i++;
            }
        }
        counter = (offset + 125) % 128;
        return chars;
    }

    public static String bytesToString(byte[] bytes) {
        // The chars from decodeChars become the string directly, so each byte maps to the code
        // point with the same unsigned value.
        String s = new String(decodeChars(bytes));
        int state = counter + 87;
        offset = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked ones included,
     * is thrown as it is; the RuntimeException return type lets callers write throw
     * rethrowUnchecked(e) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
