/*
 * Passes each received object, cast to setLayoutTransition, together with a stored
 * setScrollCaptureHint to shouldOverrideKeyEvent.access$2900, and holds static helpers that build
 * strings from static tables. decodeChars reads a run of the char table, passes each char through
 * a method fetched via setOnItemClickListener and mixes the result with the position, the
 * Protection seed and a key. A shared counter object carries the loop index, and only a
 * reflectively invoked step method moves it forward. decodeSegment builds a string from
 * cipherBytesA by running subtraction, and the init methods reset the byte tables those helpers
 * read.
 */
package app.tango.o;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.lang.reflect.Method;

public class onReceivedLoginRequest implements com.welrorel.protection.functional.Receiver {
    /**
     * Byte table walked by decodeSegment; initCipherBytesA sets it to an empty array.
     */
    private static byte[] cipherBytesA;
    private static int cipherOffsetA;
    private static byte[] cipherBytesB;
    private static int cipherOffsetB;
    /**
     * Read in decodeChars as the base of a modulo 128 counter whose result goes into index11.
     */
    private static int index10;
    private static int index11;
    private static int getToken;
    private static int protection;
    /**
     * Char table that decodeChars reads at offset plus the current index.
     */
    private static char[] blockingGetToken;
    /**
     * Seed passed as the third argument of the mixing method for every char.
     */
    private static long Protection;
    /**
     * Handed unchanged to access$2900 on every accept call.
     */
    private final setScrollCaptureHint BuildConfig;

    public onReceivedLoginRequest(setScrollCaptureHint buildConfig) {
        BuildConfig = buildConfig;
    }

    // Decodes a string from the character table, using reflectively resolved helpers for each step.
    private static void decodeChars(int length, char key, int offset, Object[] result) {
        try {
            // The counter's blockingGetToken field is the loop index for both passes; no line here
            // increments it, so each pass ends only because the step method advances it.
            setStackFromBottom counter = new setStackFromBottom();
            // One mixed long per output position, filled in the first pass and narrowed to chars
            // in the second.
            long[] values = new long[length];
            counter.blockingGetToken = 0;
            Throwable error;
            while (true) {
                int index = counter.blockingGetToken;
                // When the index reaches length, every value is filled, so the counter resets to
                // zero and a second pass narrows them.
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.blockingGetToken = 0;
                    while (true) {
                        int charIndex = counter.blockingGetToken;
                        if (charIndex >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int state = index10 + 47;
                        index11 = state % 128;
                        if (state % 2 == 0) {
                            // Narrowing keeps only the low 16 bits, so a mixed value of 65601
                            // (0x10041) becomes 0x41, the char 'A'.
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                // A null from the lookup by id causes the method to be resolved
                                // through getToken instead.
                                Object method = setOnItemClickListener.blockingGetToken(-923208391);
                                if (method == null) {
                                    // These platform calls give fixed results: getBitsPerPixel(0)
                                    // is -1 for an unknown format, so the key is 0, the length is
                                    // 42 and the offset is 1602.
                                    char nameKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    int nameLength = 42 - TextUtils.indexOf("", "", 0);
                                    int nameOffset = View.combineMeasuredStates(0, 0) + 1602;
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = setOnItemClickListener.getToken(nameKey, nameLength, nameOffset, -1368089678, false,
                                            decodeString(low, high, (byte) high), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            int trap = 74 / 0;
                            continue;
                        }
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Object method = setOnItemClickListener.blockingGetToken(-923208391);
                            if (method == null) {
                                // The shifted timeout is 0, the length is 41 minus -1 = 42, and a
                                // positive elapsedRealtime adds 1 to 1601 to give 1602, the same
                                // arguments as the other branch.
                                char nameKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int nameLength = 41 - ImageFormat.getBitsPerPixel(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1601;
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                method = setOnItemClickListener.getToken(nameKey, nameLength, nameOffset, -1368089678, false,
                                        decodeString(low, high, (byte) high), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                index11 = (index10 + 121) % 128;
                char tableChar = onReceivedLoginRequest.blockingGetToken[offset + index];
                Object[] args;
                Object method;
                try {
                    // The table char is boxed as an int to match the single int parameter declared
                    // for this conversion method.
                    args = new Object[]{(int) tableChar};
                    method = setOnItemClickListener.blockingGetToken(-576387942);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long converted;
                try {
                    if (method == null) {
                        char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24489);
                        // normalizeMetaState(0) is 0, so the name length passed is 34.
                        int nameLength = 34 - KeyEvent.normalizeMetaState(0);
                        int nameOffset = 1682 - android.os.Process.getGidForName("");
                        byte low = (byte) 0;
                        byte high = (byte) (low + 5);
                        method = setOnItemClickListener.getToken(nameKey, nameLength, nameOffset, -1154913775, false,
                                decodeString(low, high, (byte) (high - 5)), new Class[]{intType});
                    }
                    // Unboxing right after the cast throws NullPointerException if the method
                    // returns null, and the catch below collects that error.
                    converted = (Long) ((Method) method).invoke(null, args);
                    converted.longValue();
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                long position = counter.blockingGetToken;
                long seed = Protection;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    // The key char goes in as an int because the fourth declared parameter type is
                    // int, after three longs.
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = position;
                    mixArgs[0] = converted;
                    Object mixMethod = setOnItemClickListener.blockingGetToken(895200471);
                    if (mixMethod == null) {
                        char nameKey = (char) (21892 - TextUtils.getTrimmedLength(""));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int nameLength = 49 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, and
                        // shifting right by 6 always yields 0, which keeps the offset at 446.
                        int nameOffset = 446 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte low = (byte) 0;
                        byte high = (byte) (low + 2);
                        String name = decodeString(low, high, (byte) (high - 2));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mixMethod = setOnItemClickListener.getToken(nameKey, nameLength, nameOffset, 1406648924, false, name, parameterTypes);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The stored value is kept whole here; the second pass narrows it to a char.
                values[index] = mixed;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = counter;
                    stepArgs[0] = counter;
                    Object stepMethod = setOnItemClickListener.blockingGetToken(-923208391);
                    if (stepMethod == null) {
                        char nameKey = (char) Color.alpha(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // A positive CPU time gives 43 - 1 = 42, and the scroll fade duration
                        // shifted by 16 gives 0, so the step method is looked up with key 0,
                        // length 42 and offset 1602 in all three places.
                        int nameLength = 43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int nameOffset = 1602 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        stepMethod = setOnItemClickListener.getToken(nameKey, nameLength, nameOffset, -1368089678, false,
                                decodeString(low, high, (byte) high), new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown when present to surface the invoked method's own error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every failure leaves through sneakyThrow, so checked exceptions escape without a
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    private static void decodeSegment(byte start, short step, short count, Object[] result) {
        byte[] source = cipherBytesA;
        // Each unit of start moves the read position back by 3 and each unit of step lowers the
        // first byte by 14; start 0 and step 0 give position 9 and a first byte of 115.
        int position = 9 - start * 3;
        int current = 115 - step * 14;
        int doubled = count * 2;
        // The output holds count*2+2 bytes, and last is the index of the final one, so count 0
        // gives two bytes.
        byte[] decoded = new byte[doubled + 2];
        int last = doubled + 1;
        int index;
        if (source == null) {
            current = last + -position - 18;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) current;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to the char 0x00..0xFF of its
                // unsigned value, one char per byte.
                result[0] = new String(decoded, 0);
                return;
            }
            index++;
            position++;
            // Each next byte is the previous value minus the next table byte minus 18, so a
            // previous 115 with a table byte of 7 gives 90.
            current = current + -source[position] - 18;
        }
    }

    static void initCipherBytesA() {
        // Resets the table that decodeSegment reads, along with its offset.
        cipherBytesA = new byte[]{};
        cipherOffsetA = 62;
    }

    static void initCipherBytesB() {
        cipherBytesB = new byte[]{};
        cipherOffsetB = 20;
    }

    @Override
    public void accept(Object o) {
        // getToken plus 93, taken modulo 128, is stored in protection, and its parity picks the
        // path below.
        int state = getToken + 93;
        protection = state % 128;
        int parity = state % 2;
        // The cast throws ClassCastException when o is not a setLayoutTransition, before any
        // forwarding happens.
        shouldOverrideKeyEvent.access$2900(BuildConfig, (setLayoutTransition) o);
        if (parity == 0) {
            throw null;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast to T is unchecked, so the original throwable propagates
        // unchanged and the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
