/*
 * Builds a ParsedConfig from a ConfigSource by reading a string, an int and an optional string
 * under key names that appear nowhere as literals but are produced at runtime. Each name comes
 * from decryptInto, which walks a slice of the static chars table and passes each char through
 * helper methods fetched reflectively from MethodCache. decodeString produces the method names
 * those helpers are loaded under. read calls decryptInto once per key name, interns the result and
 * uses it for a lookup on the source.
 */
package app.tango.o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ParsedConfigReader {
    /**
     * Signed deltas that decodeString adds one by one; initStatics replaces the initial null with
     * a new array.
     */
    private static byte[] decodeKey = null;
    private static int decodeOffset = 0;
    private static int cursorA;
    private static int cursorB;
    private static int stateA;
    private static int stateB;
    /**
     * Source chars for every key name; decryptInto reads the slice from offset up to offset +
     * length.
     */
    private static char[] chars;
    /**
     * Passed as the third argument of the transform helper for every char of every key name.
     */
    private static long tokenKey;

    static {
        // initStatics runs first, so decodeKey is set before the remaining fields are assigned.
        initStatics();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        chars = new char[]{};
        tokenKey = -8338232421662656112L;
    }

    // Builds a string byte by byte, each byte adding the next delta from decodeKey.
    private static String decodeString(int position, int value, byte lengthFactor) {
        // Each step of position moves the starting key index back by four, so position 0 starts
        // reading at index 4.
        int keyIndex = 4 - position * 4;
        byte[] key = decodeKey;
        // value fixes the first output byte; each later byte is that start plus the sum of the key
        // deltas read so far.
        int current = 102 - value;
        int scaled = lengthFactor * 3;
        // Output length is 1 - 3 * lengthFactor, so a factor of 0 gives one byte and -1 gives
        // four; a positive factor makes the length negative and the allocation throws
        // NegativeArraySizeException.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        // Without a key table the first byte is shifted by last, which is -3 * lengthFactor, and
        // the start index moves forward by one.
        if (key == null) {
            current += last;
            keyIndex++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) current;
            int next = pos + 1;
            // The byte at index last is the final one, so the loop stops after writing it without
            // reading another delta; with lengthFactor 0 no key entry is read at all.
            if (pos == last) {
                // The hibyte constructor with 0 maps every byte to a char in 0..255 without any
                // charset decoding.
                return new String(out, 0);
            }
            current += key[keyIndex];
            keyIndex++;
            pos = next;
        }
    }

    // Decrypts length chars of the chars table starting at offset into result[0],
    // using helper methods that are looked up reflectively and cached.
    private static void decryptInto(int length, char seed, int offset, Object[] result) {
        try {
            // One counter serves both loops; apart from the resets to zero in this method, its
            // index changes only through the advance helper, which receives the counter as both
            // arguments.
            LoopCounter counter = new LoopCounter();
            long[] decoded = new long[length];
            counter.index = 0;
            cursorA = (cursorB + 115) % 128;
            Throwable failure;
            while (true) {
                int index = counter.index;
                // The first loop fills decoded with one long per input char; once index reaches
                // length, the second loop narrows each long to a char.
                if (index >= length) {
                    char[] out = new char[length];
                    counter.index = 0;
                    while (true) {
                        int outIndex = counter.index;
                        if (outIndex >= length) {
                            result[0] = new String(out);
                            return;
                        }
                        cursorA = (cursorB + 93) % 128;
                        // The cast keeps only the low 16 bits of each decoded long.
                        out[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = counter;
                            advanceArgs[0] = counter;
                            // Each helper is fetched from MethodCache by a fixed id, and loaded
                            // with a name from decodeString and its parameter types only when that
                            // fetch returns null.
                            Object advance = MethodCache.get(-923208391);
                            if (advance == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char loadKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                int loadSize = (ViewConfiguration.getScrollBarSize() >> 8) + 42;
                                float minVolume = AudioTrack.getMinVolume();
                                int loadOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1602;
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                advance = MethodCache.load(loadKey, loadSize, loadOffset, -1368089678, false,
                                        decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                cursorB = (cursorA + 115) % 128;
                // offset + length must not run past the table, or an
                // ArrayIndexOutOfBoundsException leaves through the outer catch.
                char encoded = chars[offset + index];
                Object[] mixArgs;
                Object mix;
                try {
                    mixArgs = new Object[]{(int) encoded};
                    mix = MethodCache.get(-576387942);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long mixed;
                try {
                    if (mix == null) {
                        char loadKey = (char) (View.combineMeasuredStates(0, 0) + 24489);
                        float minVolume = AudioTrack.getMinVolume();
                        int loadSize = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int loadOffset = 1684 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        byte second = (byte) decodeKey[1];
                        mix = MethodCache.load(loadKey, loadSize, loadOffset, -1154913775, false,
                                decodeString((byte) 0, second, (byte) (second - 5)), new Class[]{intType});
                    }
                    // The mix helper turns the char's int value into a Long, which becomes the
                    // first argument of the transform step.
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                    mixed.longValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The transform arguments are the mixed value, the position within the slice,
                // tokenKey and the seed widened to int, in the order of the long, long, long, int
                // parameter types given to load.
                long position = counter.index;
                long key = ParsedConfigReader.tokenKey;
                long value;
                try {
                    Object[] transformArgs = new Object[4];
                    transformArgs[3] = (int) seed;
                    transformArgs[2] = key;
                    transformArgs[1] = position;
                    transformArgs[0] = mixed;
                    Object transform = MethodCache.get(895200471);
                    if (transform == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char loadKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21892);
                        int loadSize = TextUtils.getOffsetBefore("", 0) + 48;
                        int loadOffset = 446 - KeyEvent.keyCodeFromString("");
                        byte first = (byte) 0;
                        byte second = (byte) (first + 2);
                        String methodName = decodeString(first, second, (byte) (second - 2));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        transform = MethodCache.load(loadKey, loadSize, loadOffset, 1406648924, false, methodName, parameterTypes);
                    }
                    value = (Long) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[index] = value;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = counter;
                    advanceArgs[0] = counter;
                    Object advance = MethodCache.get(-923208391);
                    if (advance == null) {
                        char loadKey = (char) TextUtils.indexOf("", "", 0, 0);
                        int loadSize = (ViewConfiguration.getTouchSlop() >> 8) + 42;
                        int loadOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1602;
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        advance = MethodCache.load(loadKey, loadSize, loadOffset, -1368089678, false, decodeString(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // After a successful advance the loop re-reads counter.index; a failure falls
                    // through to the break and the shared error path.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflection wraps a helper's exception in InvocationTargetException, so its cause is
            // rethrown when present; otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything, checked or not, leaves through sneakyThrow, so decryptInto declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static ParsedConfig read(ConfigSource source) {
        // The parity of stateA + 67 picks which argument set decrypts the presence-check key; with
        // stateA at its initial 0 the sum is 67, which is odd, so the else branch runs.
        int state = stateA + 67;
        stateB = state % 128;
        OptionalValue optional;
        lookup: {
            if (state % 2 == 0) {
                int length = ExpandableListView.getPackedPositionGroup(1L) * 119;
                char seed = (char) (ViewConfiguration.getScrollDefaultDelay() / 100);
                int offset = ViewConfiguration.getMinimumFlingVelocity() - 19;
                Object[] result = new Object[1];
                decryptInto(length, seed, offset, result);
                // If the source lacks the decrypted key, the optional field is set absent and the
                // block is left before the string lookup.
                if (!source.contains(((String) result[0]).intern())) {
                    optional = OptionalValue.absent();
                    break lookup;
                }
            } else {
                int length = ExpandableListView.getPackedPositionGroup(0L) + 17;
                char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                Object[] result = new Object[1];
                decryptInto(length, seed, offset, result);
                if (!source.contains(((String) result[0]).intern())) {
                    optional = OptionalValue.absent();
                    break lookup;
                }
            }
            // The key used to read the value is decrypted separately from the one checked for
            // presence, with its own length, seed and offset.
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int offset = ImageFormat.getBitsPerPixel(0) + 1;
            Object[] result = new Object[1];
            decryptInto(length, seed, offset, result);
            String stored = source.getString(((String) result[0]).intern());
            // Reached only when the key check passed; whatever getString returned is wrapped in
            // StringValue.
            optional = OptionalValue.of(new StringValue(stored));
            stateB = (stateA + 49) % 128;
        }
        // The text and number fields are read unconditionally, after the optional block, whichever
        // way it ended.
        int textLength = (ViewConfiguration.getTouchSlop() >> 8) + 5;
        char textSeed = (char) Color.argb(0, 0, 0, 0);
        int textOffset = 17 - View.resolveSize(0, 0);
        Object[] textResult = new Object[1];
        decryptInto(textLength, textSeed, textOffset, textResult);
        // Interning gives the canonical instance of the decrypted name before it serves as a
        // lookup key.
        String text = source.getString(((String) textResult[0]).intern());
        int numberLength = 9 - TextUtils.indexOf("", '0', 0);
        char numberSeed = (char) (9005 - Color.argb(0, 0, 0, 0));
        int numberOffset = 21 - TextUtils.indexOf("", '0', 0);
        Object[] numberResult = new Object[1];
        decryptInto(numberLength, numberSeed, numberOffset, numberResult);
        // number is read with getInt under its own decrypted key, built from a separate length,
        // seed and offset.
        int number = source.getInt(((String) numberResult[0]).intern());
        // Arguments go to ParsedConfig in the order text, number, optional.
        return new ParsedConfig(text, number, optional);
    }

    /**
     * Resets decodeKey to an empty table and decodeOffset to 24; the static initializer calls it
     * before anything else.
     */
    static void initStatics() {
        decodeKey = new byte[]{};
        decodeOffset = 24;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast does nothing at runtime and the original throwable
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(x) so the compiler sees that path end.
        throw (T) thrown;
    }
}
