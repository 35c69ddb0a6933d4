/*
 * Adapts a CheckedFunction to SimpleFunction: apply hands the function, the exception class and
 * the input to ResultWrappers.dispatch, whose key pair selects invokeBackground and yields a
 * Result. The rest of the class rebuilds strings from two static tables. It resolves helper
 * methods through MethodCache and reflection, and it rethrows the underlying cause of any failure
 * unchecked. Static counters stateHigh/stateLow and getTokenState/blockingGetTokenState are
 * stepped modulo 128 along the way and are shared by every instance. The static initializer fills
 * the tables before any of this runs.
 */
package app.tango.runtime;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class CheckedFunctionWrapper implements SimpleFunction {

    /**
     * Increments that buildCipherString adds byte by byte; initCipher sets it to an empty array.
     */
    private static byte[] cipherBytes = null;
    private static int cipherSeed;
    private static int stateHigh;
    private static int stateLow;
    private static int getTokenState;
    private static int blockingGetTokenState;
    /**
     * Source characters that decodeString slices; while non-null, each one is first remapped
     * through a reflectively resolved method.
     */
    private static char[] protectionChars;

    /**
     * Function run on each apply; it is passed unchanged to the dispatcher together with
     * targetClass.
     */
    private final CheckedFunction background;
    /**
     * Exception class that decides whether a caught exception becomes a Result failure or escapes.
     */
    private final Class targetClass;

    static {
        // initCipher runs first so the byte table exists before any string is built.
        initCipher();
        stateHigh = 0;
        stateLow = 1;
        getTokenState = 0;
        blockingGetTokenState = 1;
        protectionChars = new char[]{};
    }

    // Builds a lookup name by accumulating the cipher bytes from the given start position.
    private static String buildCipherString(short size, int base, short start) {
        // Produces size*2+1 bytes: the first is base+104, and each later byte is the previous one
        // plus cipherBytes[position], with position starting at 4-start*3 and rising by one. For
        // size 0 only the first byte is written and the table is never read.
        byte[] bytes = cipherBytes;
        int value = base + 104;
        int last = size * 2;
        int position = 4 - start * 3;
        byte[] output = new byte[last + 1];
        int index;
        if (bytes == null) {
            value += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The byte is stored before the end test, so index last is written too, which gives
            // size*2+1 entries.
            output[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // new String(byte[], int) uses 0 as every char's high byte, so each output byte
                // becomes one char in the range 0-255.
                return new String(output, 0);
            }
            value += bytes[position];
            position++;
            index = nextIndex;
        }
    }

    public CheckedFunctionWrapper(CheckedFunction background, Class targetClass) {
        // Keeps references only; the function is not called until apply.
        this.background = background;
        this.targetClass = targetClass;
    }

    // Converts a flag through reflectively resolved methods and stores it in ProtectionException.
    private static void updateProtectionField() {
        try {
            // getTokenState+47 is reduced modulo 128 into blockingGetTokenState, and the parity of
            // the sum becomes the boolean passed on; e.g. 0+47=47 is odd, giving true.
            int next = getTokenState + 47;
            blockingGetTokenState = next % 128;
            boolean odd = next % 2 != 0;
            Object converted;
            try {
                Object[] bridgeArgs = new Object[1];
                Object[] flagArgs = {odd};
                int[] params = {};
                Object[] decoded = new Object[1];
                decodeString(true, "", params, decoded);
                // The name of a static Boolean method taking one boolean comes from decodeString
                // rather than a literal, and is interned before the lookup.
                String methodName = ((String) decoded[0]).intern();
                Class[] parameterTypes = {boolean.class};
                Method method = Boolean.class.getMethod(methodName, parameterTypes);
                method.setAccessible(true);
                bridgeArgs[0] = method.invoke(null, flagArgs);
                Class[] bridgeTypes = {Object.class};
                // The Boolean method's result is handed to ReflectiveBridge.BuildConfig, and that
                // call's return value is what gets stored.
                Method bridge = ReflectiveBridge.class.getMethod("BuildConfig", bridgeTypes);
                bridge.setAccessible(true);
                converted = bridge.invoke(null, bridgeArgs);
            } catch (Throwable e) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException, so the cause
                // is rethrown to surface the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The null receiver marks a static field; getTokenState is then advanced from the new
            // blockingGetTokenState.
            ProtectionException.class.getField("blockingGetToken").set(null, converted);
            getTokenState = (blockingGetTokenState + 119) % 128;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from the char table using offset, length, shift and rotation from params.
    private static void decodeString(boolean reverse, String mask, int[] params, Object[] out) {
        try {
            // ISO-8859-1 gives one byte per char, so mask byte i lines up with char i; a null mask
            // skips the masking pass.
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            IndexHolder cursor = new IndexHolder();
            // params must hold at least four ints, in the order offset, length, shift, rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = protectionChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // When the table exists, every char is mapped through a one-argument static method
                // fetched from MethodCache by a fixed key, or obtained from MethodCache.resolve on
                // a miss. The mapped copy then replaces the source.
                if (source != null) {
                    stateLow = (stateHigh + 67) % 128;
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char original = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = MethodCache.lookup(69531020);
                            if (method == null) {
                                char keyChar = (char) ExpandableListView.getPackedPositionGroup(0L);
                                int first = AndroidCharacter.getMirror('0') - 17;
                                int second = 2487 - Color.red(0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(keyChar, first, second, 1655216903, false,
                                        buildCipherString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Any reflective failure leaves the labelled block and is rethrown
                            // after it.
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset; a slice running past the table makes
                // arraycopy throw.
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    stateHigh = (stateLow + 115) % 128;
                    char[] unmasked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            chars = unmasked;
                            break;
                        }
                        // Mask byte 1 selects one two-argument method and any other value a second
                        // one. Both receive the current char and the previously decoded char, so
                        // each output depends on the one before it.
                        if (maskBytes[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(1146642788);
                                if (method == null) {
                                    char keyChar = (char) (54824 - KeyEvent.normalizeMetaState(0));
                                    int first = 53 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int second = 1389 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte zero = (byte) 0;
                                    byte three = (byte) (zero + 3);
                                    method = MethodCache.resolve(keyChar, first, second, 584323055, false,
                                            buildCipherString(zero, three, (byte) (three - 3)), new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(1936305403);
                                if (method == null) {
                                    char keyChar = (char) (-1 - TextUtils.indexOf("", '0'));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = 42 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int second = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 888;
                                    byte size = (byte) cipherBytes.length;
                                    method = MethodCache.resolve(keyChar, first, second, 367379056, false,
                                            buildCipherString((byte) 0, size, (byte) (size - 4)), new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        // The char just produced feeds the next position; previous starts at '\0'
                        // for position 0.
                        previous = unmasked[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The loop only ends once cursor.index reaches length, and this call,
                            // which receives the cursor twice, is the only step in the loop that
                            // can change it.
                            Object method = MethodCache.lookup(1821988305);
                            if (method == null) {
                                method = MethodCache.resolve((char) (ExpandableListView.getPackedPositionChild(0L)
                                        + 1), 30 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        74 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 169163610, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes
                // cdeab; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    stateHigh = (stateLow + 3) % 128;
                    char[] reversed = new char[length];
                    int position = 0;
                    while (true) {
                        // The cursor just mirrors the loop position; the value read back is the
                        // one just stored.
                        cursor.index = position;
                        position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        stateLow = (stateHigh + 117) % 128;
                        // Writes chars back to front, so abc becomes cba.
                        reversed[position] = chars[length - position - 1];
                        position++;
                    }
                    stateLow = (stateHigh + 19) % 128;
                    chars = reversed;
                }
                // Subtracts shift from every char in char arithmetic; e.g. shift 3 turns 'd' into
                // 'a'.
                if (shift > 0) {
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= params[2];
                        position++;
                        cursor.index = position;
                    }
                }
                // The result goes into out[0] because the method returns nothing.
                out[0] = new String(chars);
                return;
            }
            // As with Method.invoke elsewhere, an available cause is rethrown in place of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initCipher() {
        // cipherSeed is set to 10 here alongside the empty byte table.
        cipherBytes = new byte[]{};
        cipherSeed = 10;
    }

    @Override
    public final Object apply(Object input) {
        // The counters are advanced around the call; they do not feed into the returned value.
        blockingGetTokenState = (getTokenState + 113) % 128;
        // The key pair sums to 7, which dispatch maps to invokeBackground; the Result holds either
        // the function's value or the classified exception.
        Result result = (Result) ResultWrappers.dispatch(new Object[]{background,
                targetClass, input}, -730000604, 730000611, (int) System.currentTimeMillis());
        getTokenState = (blockingGetTokenState + 15) % 128;
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(x) to end a branch.
        throw (T) thrown;
    }
}
