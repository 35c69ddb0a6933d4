/*
 * Defines the abstract exception type of the protection model: the constructor runs the supplied
 * exception through CallDispatcher.dispatch, uses the returned Throwable as the cause, and keeps a
 * timestamp and an OptionalValue<Long>. Static helpers build short strings from byteTable and
 * decode char pairs in 16-round blocks whose round function is looked up through MethodRegistry.
 * storeFlag uses a decoded method name to turn a boolean into a Boolean, wraps it in OptionalValue
 * and writes it to a static field found by reflection. Decoding and storeFlag step shared
 * modulo-128 counters, and failures leave unchecked through sneakyThrow.
 */
package com.welrorel.protection.model;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.internal.BlockState;
import app.tango.internal.CallDispatcher;
import app.tango.internal.MethodRegistry;
import app.tango.internal.OptionalValue;

import java.lang.reflect.Method;

import proguard.annotation.Keep;

@Keep
public abstract class ProtectionException extends Exception {
    /**
     * Deltas subtracted by buildString; the empty array from initTables keeps it on the non-null
     * path.
     */
    private static byte[] byteTable = null;
    /**
     * Read in decode, where its lowest bit picks the buildString arguments.
     */
    private static int tableSeed;
    // Opaque counters updated on every decode and call
    private static int decodeCounter;
    private static int decodeToggle;
    private static int callCounter;
    private static int callToggle;
    /**
     * Round keys: the shift keys go into the left-shift term of each mixed value, the mix keys are
     * the fourth argument of the reflective round function.
     */
    private static char secondShiftKey;
    private static char secondMixKey;
    private static char firstShiftKey;
    private static char firstMixKey;
    /**
     * Both public fields are set once by the constructor and read directly by callers.
     */
    public final long timestamp;
    public final OptionalValue<Long> enabled;

    static {
        // tableSeed is set to 0 here and then overwritten to 119 by initTables.
        tableSeed = 0;
        initTables();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        secondShiftKey = '\ue741';
        secondMixKey = '\u8268';
        firstShiftKey = '\u507e';
        firstMixKey = '\uf069';
    }

    // Builds a string from a start value and the running deltas in byteTable
    private static String buildString(byte start, short position, short count) {
        // A start of 0 gives a first byte of 65 and a start of 1 gives 69; later bytes subtract
        // each delta.
        int value = start * 4 + 65;
        byte[] table = byteTable;
        int cursor = 4 - position * 3;
        // The result has count*3+1 bytes; both callers pass count 0, so one byte is written and
        // the table is never read.
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int index;
        // Without a table the value becomes last minus the start value and reading begins one
        // entry later.
        if (table == null) {
            value = -value + last;
            cursor++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            byte delta = table[cursor];
            index++;
            value = -delta + value;
            cursor++;
        }
    }

    ProtectionException(Exception e, long timestamp, OptionalValue<Long> enabled) {
        // The fourth dispatch argument is the current time truncated to int; the cast needs
        // dispatch to return a Throwable, which becomes the cause.
        super((Throwable) CallDispatcher.dispatch(new Object[]{e}, -595264232, 595264232,
                (int) System.currentTimeMillis()));
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    // Wraps a decoded Boolean flag and stores it reflectively in the internal ProtectionException
    private static void storeFlag() {
        try {
            // From the initial callToggle 1, step is 92, so callCounter is 92, flag is true and
            // callToggle becomes 17; the final update makes it 39.
            int step = callToggle + 91;
            int next = step % 128;
            callCounter = next;
            boolean flag = step % 2 == 0;
            next += 53;
            callToggle = next % 128;
            Object wrapped;
            try {
                Object[] wrapArgs = new Object[1];
                Object[] flagArgs = {flag};
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so nameLength is 7; the decoded name must match a
                // public static Boolean method taking a boolean, or getMethod throws.
                int nameLength = 7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decode("", nameLength, result);
                String methodName = ((String) result[0]).intern();
                Class[] flagTypes = {boolean.class};
                Method method = Boolean.class.getMethod(methodName, flagTypes);
                method.setAccessible(true);
                wrapArgs[0] = method.invoke(null, flagArgs);
                Class[] wrapTypes = {Object.class};
                // getMethod needs a public BuildConfig(Object) on OptionalValue, and invoking with
                // a null target needs it to be static.
                Method wrapMethod = OptionalValue.class.getMethod("BuildConfig", wrapTypes);
                wrapMethod.setAccessible(true);
                wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (Throwable e) {
                // Unwraps InvocationTargetException causes; errors from getDeclaredField and set
                // below reach sneakyThrow without unwrapping.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // set with a null target works only for a static field named protection declared on
            // this class; otherwise reflection throws.
            com.welrorel.protection.model.ProtectionException.class.getDeclaredField("protection").set(null, wrapped);
            callToggle = (callCounter + 75) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string in two-char blocks over 16 rounds
    private static void decode(String encoded, int length, Object[] out) {
        try {
            // decodeToggle is rewritten again below when encoded is non-null.
            int counter = decodeCounter;
            decodeToggle = (counter + 123) % 128;
            Object source;
            if (encoded != null) {
                counter += 47;
                decodeToggle = counter % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            BlockState state = new BlockState();
            // Output matches the input length; chars are read in pairs, so an odd input length
            // makes the second read throw.
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            blocks: while (true) {
                int index = state.index;
                if (index >= input.length) {
                    break;
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // sum starts at 58224 and drops by 40503 each round, giving 17721 after the first
                // and negative values later as plain int arithmetic.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        decodeCounter = (decodeToggle + 123) % 128;
                        char right = block[1];
                        char left = block[0];
                        // Precedence makes this (left + sum) XOR ((left << 4) + key), and the
                        // casts keep only the low 16 bits of the XOR with the long constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x4b70015f2736ac9bL);
                        int shifted = left >>> 5;
                        char mixKey = ProtectionException.firstMixKey;
                        Object[] args;
                        Object transform;
                        try {
                            args = new Object[4];
                            args[3] = (int) mixKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            // The round function takes the half being replaced, the mixed value,
                            // the shifted value and the mix key, and returns a Character.
                            args[0] = (int) right;
                            transform = MethodRegistry.cached(-582018082);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char newRight;
                        try {
                            if (transform == null) {
                                char methodKey = (char) (17190 - ExpandableListView.getPackedPositionChild(0L));
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int size = 35 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                int offset = 1071 - KeyEvent.getDeadChar(0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                transform = MethodRegistry.resolve(methodKey, size, offset, -1144818347, false,
                                        buildString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType, intType, intType});
                            }
                            newRight = (Character) ((Method) transform).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        // The right half is replaced first and the new right then drives the left
                        // half's update, so each round is two dependent steps.
                        block[1] = newRight;
                        char oldLeft = block[0];
                        int mixedAgain = newRight + sum ^ (newRight << 4) + (char) (int) (secondShiftKey ^ 0x4b70015f2736ac9bL);
                        int shiftedAgain = newRight >>> 5;
                        char secondKey = ProtectionException.secondMixKey;
                        char newLeft;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) secondKey;
                            secondArgs[2] = shiftedAgain;
                            secondArgs[1] = mixedAgain;
                            secondArgs[0] = (int) oldLeft;
                            Object secondTransform = MethodRegistry.cached(-582018082);
                            if (secondTransform == null) {
                                char methodKey = (char) (TextUtils.indexOf("", '0') + 17192);
                                int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 35;
                                int offset = KeyEvent.normalizeMetaState(0) + 1071;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                secondTransform = MethodRegistry.resolve(methodKey, size, offset, -1144818347, false,
                                        buildString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType, intType, intType});
                            }
                            newLeft = (Character) ((Method) secondTransform).invoke(null, secondArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        block[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the pair is written back to the positions it was read from.
                    int blockIndex = state.index;
                    output[blockIndex] = block[0];
                    output[blockIndex + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Nothing else changes state.index, so this reflective call must move it
                        // forward for the outer loop to reach the input's end.
                        Object advance = MethodRegistry.cached(-719647987);
                        if (advance == null) {
                            char methodKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 47927);
                            int size = TextUtils.indexOf("", "", 0, 0) + 23;
                            int offset = Drawable.resolveOpacity(0, 0) + 2464;
                            // With tableSeed 119, seedBit is 1 and seedBitLess is 0, so
                            // buildString returns a single char from value 69.
                            byte seedBit = (byte) (tableSeed & 1);
                            byte seedBitLess = (byte) (seedBit - 1);
                            advance = MethodRegistry.resolve(methodKey, size, offset, -1281923706, false, buildString(seedBit, seedBitLess, (byte) seedBitLess),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, args);
                        continue blocks;
                    } catch (Throwable t) {
                        failure = t;
                    }
                    break;
                }
                // Reflective invoke wraps exceptions, so the cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length chars are kept; a length above the input length makes the
            // String constructor throw.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs from the static block after tableSeed = 0, so tableSeed ends as 119.
     */
    static void initTables() {
        byteTable = new byte[]{};
        tableSeed = 119;
    }

    /**
     * Same unchecked rethrow as elsewhere: it never returns, and callers write throw
     * sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
