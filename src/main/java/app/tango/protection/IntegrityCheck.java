package app.tango.protection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class IntegrityCheck implements ValueProvider {
    /**
     * Table of byte deltas that decodeString adds one at a time to a running value; assigned by
     * initStatics when the class loads.
     */
    private static byte[] encodedKey = null;
    private static int keyOffset = 0;
    /**
     * lastState and nextState are shared counters that the decoders rewrite modulo 128; the parity
     * of an expression built from them picks between two equivalent branches.
     */
    private static int lastState = 0;
    private static int nextState = 1;
    /**
     * Written twice by provide, each time from tokenStep modulo 128.
     */
    private static int tokenIndex = 0;
    private static int tokenStep = 1;
    /**
     * Source characters for decodeName; each call reads a window starting at its keySalt argument.
     */
    private static char[] keyChars = new char[]{};
    /**
     * Passed unchanged as the third argument to the merge helper for every character decodeName
     * produces.
     */
    private static long seed = 1444994328050484700L;
    /**
     * Source characters for transformChars; every call maps the whole array before slicing it.
     */
    private static char[] valueChars = new char[]{};
    /**
     * Handed to ProtectionException.access$3300 by provide; set once in the constructor.
     */
    private final ProtectionState protection;

    static {
        // Runs once at class load, so encodedKey is assigned before any static method of this
        // class reads it.
        initStatics();
    }

    // Builds a string from consecutive offsets in encodedKey.
    private static String decodeString(short param1, short param2, int param3) {
        // The running value starts at param1 + 97 and becomes the first output byte.
        int value = param1 + 97;
        // Reading of deltas starts at param3 * 2 + 4, so param3 = 0 starts at index 4 of the key
        // table.
        int index = param3 * 2 + 4;
        byte[] key = encodedKey;
        // The output holds length + 1 bytes, so param2 = 0 gives a one-byte result, param2 = 1
        // gives four bytes.
        int length = param2 * 3;
        byte[] chars = new byte[length + 1];
        int i = -1;
        if (key == null) {
            value += index;
            index++;
            i = -1;
        }
        // Each pass writes the running value and only then adds the next delta, so byte i equals
        // the start value plus the first i deltas, and exactly length deltas are read.
        while (true) {
            i++;
            chars[i] = (byte) value;
            if (i == length) {
                break;
            }
            value += key[index];
            index++;
        }
        // The two-argument byte constructor with high byte 0 turns each byte into a char whose low
        // 8 bits are that byte.
        return new String(chars, 0);
    }

    /**
     * Keeps the state that provide later passes on.
     */
    public IntegrityCheck(ProtectionState protection) {
        this.protection = protection;
    }

    // Decodes a string from keyChars; each step goes through helpers resolved by id in MethodCache.
    private static void decodeName(int length, char mask, int keySalt, Object[] arrOut) {
        try {
            // holder.index is the cursor of both loops; the loops never increment it themselves,
            // so progress depends on the helper -923208391, which is invoked with the holder as
            // both arguments.
            DecodeCursor holder = new DecodeCursor();
            // One merged long per output character, filled in the first phase and narrowed to
            // chars in the second.
            long[] values = new long[length];
            holder.index = 0;
            Throwable t;
            while (true) {
                int idx = holder.index;
                if (idx >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        int pos = holder.index;
                        if (pos >= length) {
                            arrOut[0] = new String(chars);
                            return;
                        }
                        // Second phase: each stored long is cast to char, keeping its low 16 bits;
                        // the parity of lastState + 39 chooses between two branches that do the
                        // same cast and helper call but compute the resolve arguments differently.
                        int state = lastState + 39;
                        nextState = state % 128;
                        if (state % 2 == 0) {
                            chars[pos] = (char) (int) values[pos];
                            try {
                                Object[] printArgs = {holder, holder};
                                // MethodCache.lookup returns a cached Method for the id or null;
                                // on null, resolve builds it from a char, two ints, an id, a flag,
                                // a signature string from decodeString and the parameter types,
                                // all derived here from platform calls.
                                Object printMethod = MethodCache.lookup(-923208391);
                                if (printMethod == null) {
                                    char firstChar = (char) TextUtils.getCapsMode("", 0, 0);
                                    int val1 = 42 - KeyEvent.keyCodeFromString("");
                                    int val2 = (byte) KeyEvent.getModifierMetaStateMask() + 1603;
                                    String sig = decodeString((byte) 5, (byte) 0, (byte) 0);
                                    printMethod = MethodCache.resolve(firstChar, val1, val2, -1368089678, false, sig,
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) printMethod).invoke(null, printArgs);
                            } catch (Throwable ex) {
                                t = ex;
                                break;
                            }
                            // always throws ArithmeticException
                            int trap = 90 / 0;
                            continue;
                        }
                        chars[pos] = (char) (int) values[pos];
                        try {
                            Object[] printArgs = {holder, holder};
                            Object printMethod = MethodCache.lookup(-923208391);
                            if (printMethod == null) {
                                char firstChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int val1 = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 41;
                                int val2 = TextUtils.lastIndexOf("", '0') + 1603;
                                String sig = decodeString((byte) 5, (byte) 0, (byte) 0);
                                printMethod = MethodCache.resolve(firstChar, val1, val2, -1368089678, false, sig,
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) printMethod).invoke(null, printArgs);
                        } catch (Throwable ex) {
                            t = ex;
                            break;
                        }
                    }
                    // Reached only when a second-phase helper call failed, leaving t set for the
                    // rethrow below.
                    break;
                }
                // First phase: for position idx, a key character is turned into a Long by one
                // helper and then merged with the position, seed and mask by another.
                lastState = (nextState + 61) % 128;
                // keySalt fixes the window, so a call reads keyChars[keySalt] through
                // keyChars[keySalt + length - 1].
                char keyChar = keyChars[keySalt + idx];
                Object[] args;
                Object methodObj;
                try {
                    args = new Object[]{(int) keyChar};
                    methodObj = MethodCache.lookup(-576387942);
                } catch (Throwable ex) {
                    t = ex;
                    break;
                }
                Class<Integer> intType = int.class;
                Long longValue;
                try {
                    if (methodObj == null) {
                        char firstChar = (char) (TextUtils.getOffsetBefore("", 0) + 24489);
                        float defaultValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int firstVal = (int) Math.signum(defaultValue) + 34;
                        int secondVal = 1683 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        String signature = decodeString((byte) 0, (byte) 0, (byte) 0);
                        methodObj = MethodCache.resolve(firstChar, firstVal, secondVal, -1154913775, false,
                                signature, new Class[]{intType});
                    }
                    longValue = (Long) ((Method) methodObj).invoke(null, args);
                    // The returned value is discarded; unboxing only makes a null result from the
                    // helper fail here with a NullPointerException.
                    longValue.longValue();
                } catch (Throwable ex) {
                    t = ex;
                    break;
                }
                // The current cursor is part of the merge input, so the same key character yields
                // different results at different positions.
                long position = holder.index;
                long seedValue = seed;
                long merged;
                try {
                    // The mask is widened to int to match the fourth parameter type declared for
                    // the merge helper.
                    Object[] mergeArgs = {longValue, position, seedValue, (int) mask};
                    Object mergeMethod = MethodCache.lookup(895200471);
                    if (mergeMethod == null) {
                        char firstChar = (char) (21892 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        int val1 = 48 - (android.os.Process.myTid() >> 22);
                        int val2 = ExpandableListView.getPackedPositionType(0L) + 446;
                        String sig = decodeString((byte) 3, (byte) 0, (byte) 0);
                        Class<?>[] mergeSig = new Class[]{long.class, long.class, long.class, intType};
                        mergeMethod = MethodCache.resolve(firstChar, val1, val2, 1406648924, false, sig, mergeSig);
                    }
                    merged = (Long) ((Method) mergeMethod).invoke(null, mergeArgs);
                } catch (Throwable ex) {
                    t = ex;
                    break;
                }
                // Stored under idx, the cursor value read at the start of this step, not under any
                // value the helpers leave afterwards.
                values[idx] = merged;
                try {
                    Object[] printArgs = {holder, holder};
                    Object printMethod = MethodCache.lookup(-923208391);
                    if (printMethod == null) {
                        Class<?>[] printSig = new Class[]{Object.class, Object.class};
                        char firstChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long packedVal = ExpandableListView.getPackedPositionForGroup(0);
                        int val1 = (int) Math.signum(packedVal) + 42;
                        int val2 = KeyEvent.keyCodeFromString("") + 1602;
                        String sig = decodeString((byte) 5, (byte) 0, (byte) 0);
                        printMethod = MethodCache.resolve(firstChar, val1, val2, -1368089678, false, sig, printSig);
                    }
                    ((Method) printMethod).invoke(null, printArgs);
                    // Success path: continue with the next position; a failure in this try falls
                    // to the break below.
                    continue;
                } catch (Throwable ex) {
                    t = ex;
                }
                break;
            }
            // Reflection wraps exceptions thrown inside a helper in an InvocationTargetException,
            // so the cause, when present, is rethrown instead of the wrapper.
            Throwable wrapped = t.getCause();
            if (wrapped != null) {
                throw wrapped;
            }
            throw t;
        } catch (Throwable th) {
            // Lets checked throwables leave a method that declares none, so callers see the
            // helper's own exception type.
            throw sneakyThrow(th);
        }
    }

    // Decodes a string from valueChars; indices hold start, length, subtrahend and rotation.
    private static void transformChars(String pre, boolean specialMode, int[] indices, Object[] out) {
        try {
            // When pre is null the byte source stays null and the per-position chaining step below
            // is skipped; otherwise its bytes act as a flag per output position.
            Object source = pre;
            if (pre != null) {
                int state = lastState + 73;
                nextState = state % 128;
                if (state % 2 == 0) {
                    pre.getBytes("");
                    throw null;
                }
                source = pre.getBytes("");
            }
            byte[] bytes = (byte[]) source;
            // adapter.index is the cursor of the chaining loop and is also reused as the loop
            // variable of the reversal and shift loops.
            TransformCursor adapter = new TransformCursor();
            int idx0 = indices[0];
            int len = indices[1];
            int offset = indices[2];
            int indexVal = indices[3];
            char[] chars = valueChars;
            Class<Integer> intType = int.class;
            Throwable t;
            transform: {
                // Every character of valueChars is mapped through helper 69531020 before slicing,
                // so the cost grows with the whole table, not with len.
                if (chars != null) {
                    int count = chars.length;
                    char[] transformed = new char[count];
                    for (int b = 0; b < count; b++) {
                        char current = chars[b];
                        char converted;
                        try {
                            Object[] args = {(int) current};
                            Object methodObj = MethodCache.lookup(69531020);
                            if (methodObj == null) {
                                char firstChar = (char) Math.signum(TypedValue.complexToFloat(0));
                                int firstVal = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31;
                                int secondVal = 2487 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                String sig = decodeString((byte) 7, (byte) 0, (byte) 0);
                                methodObj = MethodCache.resolve(firstChar, firstVal, secondVal, 1655216903, false,
                                        sig, new Class[]{intType});
                            }
                            converted = (Character) ((Method) methodObj).invoke(null, args);
                        } catch (Throwable ex) {
                            t = ex;
                            break transform;
                        }
                        transformed[b] = converted;
                    }
                    chars = transformed;
                }

                char[] modified = new char[len];
                // Keeps only the len characters starting at indices[0]; the source range must lie
                // inside the mapped array.
                System.arraycopy(chars, idx0, modified, 0, len);
                chars = modified;

                // Chaining step: each output char is produced from the sliced char and the
                // previous output char, starting from 0, so an early difference carries into every
                // later position.
                if (bytes != null) {
                    char[] temp = new char[len];
                    adapter.index = 0;
                    char ch = '\0';
                    while (true) {
                        int pos = adapter.index;
                        if (pos >= len) {
                            chars = temp;
                            break;
                        }
                        int state = nextState;
                        lastState = (state + 79) % 128;
                        char base;
                        // A flag byte of exactly 1 selects helper 1146642788; any other byte value
                        // selects helper 1936305403, both taking the char and the previous output.
                        if (bytes[pos] == 1) {
                            state += 65;
                            lastState = state % 128;
                            base = chars[pos];
                            try {
                                Object[] args = {(int) base, (int) ch};
                                Object method = MethodCache.lookup(1146642788);
                                if (method == null) {
                                    Class<?>[] sig = {intType, intType};
                                    char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54824);
                                    int v1 = 52 - TextUtils.lastIndexOf("", '0');
                                    int v2 = Color.argb(0, 0, 0, 0) + 1389;
                                    String s = decodeString((byte) 10, (byte) 0, (byte) 0);
                                    method = MethodCache.resolve(c, v1, v2, 584323055, false, s, sig);
                                }
                                base = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                t = ex;
                                break transform;
                            }
                        } else {
                            base = chars[pos];
                            try {
                                Object[] args = {(int) base, (int) ch};
                                Object method = MethodCache.lookup(1936305403);
                                if (method == null) {
                                    Class<?>[] sig = {intType, intType};
                                    char c = (char) KeyEvent.getDeadChar(0, 0);
                                    int v1 = TextUtils.getCapsMode("", 0, 0) + 42;
                                    float f = PointF.length(0.0F, 0.0F);
                                    int v2 = 888 - (int) Math.signum(f);
                                    String s = decodeString((byte) 11, (byte) 0, (byte) 0);
                                    method = MethodCache.resolve(c, v1, v2, 367379056, false, s, sig);
                                }
                                base = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                t = ex;
                                break transform;
                            }
                        }
                        temp[pos] = base;
                        // adapter.index has not moved since pos was read, so ch becomes the
                        // character just written and feeds the next position.
                        ch = temp[adapter.index];
                        try {
                            // The loop never increments adapter.index itself; it advances only
                            // through helper 1821988305, which receives the adapter as both
                            // arguments.
                            Object[] args = {adapter, adapter};
                            Object method = MethodCache.lookup(1821988305);
                            if (method == null) {
                                Class<?>[] sig = {Object.class, Object.class};
                                long v = ExpandableListView.getPackedPositionForGroup(0);
                                char c = (char) Math.signum(v);
                                int v1 = 29 - ExpandableListView.getPackedPositionChild(0L);
                                int v2 = KeyEvent.getDeadChar(0, 0) + 74;
                                method = MethodCache.resolve(c, v1, v2, 169163610, false, "", sig);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            t = ex;
                            break transform;
                        }
                    }
                }

                // Rotates left by indexVal, which must not exceed len: with len 5 and indexVal 2,
                // "abcde" becomes "cdeab", since the first two chars move to the end.
                if (indexVal > 0) {
                    nextState = (lastState + 55) % 128;
                    char[] copy = new char[len];
                    System.arraycopy(chars, 0, copy, 0, len);
                    int shift = len - indexVal;
                    System.arraycopy(copy, 0, chars, shift, indexVal);
                    System.arraycopy(copy, indexVal, chars, 0, shift);
                    lastState = (nextState + 13) % 128;
                }

                // Reverses the current characters, so "cdeab" would become "baedc".
                if (specialMode) {
                    char[] reversed = new char[len];
                    for (adapter.index = 0; adapter.index < len; adapter.index++) {
                        nextState = (lastState + 79) % 128;
                        reversed[adapter.index] = chars[len - adapter.index - 1];
                    }
                    chars = reversed;
                }

                // Subtracts indices[2] from every char, wrapping modulo 65536 through the char
                // cast; with offset 3, char 100 becomes 97.
                if (offset > 0) {
                    for (adapter.index = 0; adapter.index < len; adapter.index++) {
                        chars[adapter.index] = (char) (chars[adapter.index] - indices[2]);
                    }
                }

                // The result is returned through out[0] rather than a return value, matching how
                // decodeName reports its result.
                out[0] = new String(chars);
                return;
            }
            // Reached only through a break out of the transform block after a helper failed; the
            // cause of a reflection wrapper is rethrown when present.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw cause;
            }
            throw t;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Compares values read from the context with the expected entries and derives the returned state from the outcome.
    public static Object[] verify(Context ctx, int seedVal, int xorKey) {
        // Without a context no reflection is attempted and the no-match layout is returned at
        // once, with its own step constants.
        if (ctx == null) {
            int inverted = ~seedVal;
            // step adds xorKey to a fixed bitwise expression of seedVal; each of the three return
            // paths uses different constants here.
            int step = xorKey + (-1624702001 + ~(0xdd79fbb | inverted) * 52
                    + (~(0x5861b3a | inverted) | (~(0xf7ae7b76 | inverted) | 0x8518481)) * -52
                    + (~(inverted | 0xfa79e4c5) | 0x5861b32) * 52);
            // The three shift-xor steps (left 13, right 17 unsigned, left 5) are the 32-bit
            // xorshift mix used identically on every return path.
            int key = step ^ step << 13;
            key ^= key >>> 17;
            key ^= key << 5;
            // Slots are: 0 and 1 both hold seedVal, marking no match; slot 2 is null; slot 3 holds
            // the mixed key, each wrapped in a one-element array.
            return new Object[]{new int[]{seedVal}, new int[]{seedVal}, null, new int[]{key}};
        }

        // Any failure while setting up the result array or decoding its class name leaves this
        // block and falls to the default return at the end.
        check: {
            Object[] result;
            int opacity;
            try {
                // decodeName arguments are computed here from platform calls and a timer sign
                // before the call.
                int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char nameMask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14176);
                int nameStart = ViewConfiguration.getTouchSlop() >> 8;
                Object[] nameOut = new Object[1];
                decodeName(nameLength, nameMask, nameStart, nameOut);
                // A two-element array of the decoded class holds the two expected entries compared
                // at the end.
                result = (Object[]) Array.newInstance(Class.forName(((String) nameOut[0]).intern()), 2);
                // Its return value is added to the length of the next decoded name.
                opacity = Drawable.resolveOpacity(0, 0);
            } catch (Throwable t) {
                break check;
            }
            try {
                char firstMask = (char) (25990 - TextUtils.lastIndexOf("", '0', 0));
                int firstStart = 38 - Color.red(0);
                Object[] firstOut = new Object[1];
                // The first decoded string becomes the single constructor argument of the first
                // expected entry.
                decodeName(opacity + 31, firstMask, firstStart, firstOut);
                String firstValue = ((String) firstOut[0]).intern();
                Object firstEntry;
                try {
                    Object[] ctorArgs = {firstValue};
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 38;
                    char mask = (char) (14176 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int start = ViewConfiguration.getTapTimeout() >> 16;
                    Object[] classOut = new Object[1];
                    decodeName(length, mask, start, classOut);
                    // Each expected entry is built through a public or private single-String
                    // constructor of a decoded class, looked up with getDeclaredConstructor.
                    firstEntry = Class.forName(((String) classOut[0]).intern())
                            .getDeclaredConstructor(String.class).newInstance(ctorArgs);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                result[0] = firstEntry;

                int[] emptyIndices = {};
                Object[] tempArr = new Object[1];
                // The second expected entry takes its constructor argument from transformChars
                // instead of decodeName.
                transformChars("", false, emptyIndices, tempArr);
                String secondValue = ((String) tempArr[0]).intern();
                Object secondEntry;
                try {
                    Object[] ctorArgs = {secondValue};
                    int length = 38 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    char mask = (char) (14177 - Gravity.getAbsoluteGravity(0, 0));
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int start = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                    Object[] classOut = new Object[1];
                    decodeName(length, mask, start, classOut);
                    secondEntry = Class.forName(((String) classOut[0]).intern())
                            .getDeclaredConstructor(String.class).newInstance(ctorArgs);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                result[1] = secondEntry;

                // manager is the result of a no-argument method, named by a decoded string,
                // invoked on the context.
                Object manager;
                try {
                    int length = 22 - ExpandableListView.getPackedPositionChild(0L);
                    char mask = (char) (11113 - TextUtils.indexOf("", "", 0));
                    int start = Color.argb(0, 0, 0, 0) + 69;
                    Object[] classOut = new Object[1];
                    decodeName(length, mask, start, classOut);
                    Class<?> ctxClazz = Class.forName(((String) classOut[0]).intern());
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int methodLength = 17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    char methodMask = (char) Color.red(0);
                    int methodStart = ExpandableListView.getPackedPositionType(0L) + 92;
                    Object[] methodOut = new Object[1];
                    decodeName(methodLength, methodMask, methodStart, methodOut);
                    manager = ctxClazz.getMethod(((String) methodOut[0]).intern(), (Class<?>[]) null)
                            .invoke(ctx, (Object[]) null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                // name is obtained the same way, from another no-argument method of the context.
                Object name;
                try {
                    int length = View.resolveSize(0, 0) + 23;
                    char mask = (char) (11113 - KeyEvent.keyCodeFromString(""));
                    int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 69;
                    Object[] classOut = new Object[1];
                    decodeName(length, mask, start, classOut);
                    Class<?> ctxClazz = Class.forName(((String) classOut[0]).intern());
                    int methodLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 14;
                    char methodMask = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 62607);
                    int methodStart = 109 - TextUtils.indexOf("", "", 0, 0);
                    Object[] methodOut = new Object[1];
                    decodeName(methodLength, methodMask, methodStart, methodOut);
                    name = ctxClazz.getMethod(((String) methodOut[0]).intern(), (Class<?>[]) null)
                            .invoke(ctx, (Object[]) null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                Object infoObj;
                try {
                    // The queried method on manager takes name and the int 64 as its two
                    // arguments.
                    Object[] infoArgs = {name, 64};
                    int[] classIndices = {};
                    Object[] classOut = new Object[1];
                    transformChars("", true, classIndices, classOut);
                    Class<?> managerClazz = Class.forName(((String) classOut[0]).intern());
                    int[] methodIndices = {};
                    Object[] methodOut = new Object[1];
                    transformChars("", false, methodIndices, methodOut);
                    infoObj = managerClazz.getMethod(((String) methodOut[0]).intern(), String.class, int.class)
                            .invoke(manager, infoArgs);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                int[] infoIndices = {};
                Object[] infoOut = new Object[1];
                transformChars("", false, infoIndices, infoOut);
                Class<?> infoClazz = Class.forName(((String) infoOut[0]).intern());
                int[] fieldIndices = {};
                Object[] fieldOut = new Object[1];
                transformChars(null, true, fieldIndices, fieldOut);
                // Each element of an array held in a public field of infoObj is parsed and checked
                // on its own; the first element that matches ends verify.
                for (Object entry : (Object[]) infoClazz.getField(((String) fieldOut[0]).intern()).get(infoObj)) {
                    int typeLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5;
                    char typeMask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int typeStart = 123 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] typeOut = new Object[1];
                    decodeName(typeLength, typeMask, typeStart, typeOut);
                    String typeName = ((String) typeOut[0]).intern();

                    // factory comes from a static method taking one String, invoked with a null
                    // target and the decoded typeName.
                    Object factory;
                    try {
                        Object[] factoryArgs = {typeName};
                        int length = View.combineMeasuredStates(0, 0) + 37;
                        char mask = (char) (16815 - TextUtils.indexOf("", '0'));
                        int start = 128 - View.combineMeasuredStates(0, 0);
                        Object[] classOut = new Object[1];
                        decodeName(length, mask, start, classOut);
                        Class<?> factoryClazz = Class.forName(((String) classOut[0]).intern());
                        int[] methodIndices = {};
                        Object[] methodOut = new Object[1];
                        transformChars("", false, methodIndices, methodOut);
                        factory = factoryClazz.getMethod(((String) methodOut[0]).intern(), String.class)
                                .invoke(null, factoryArgs);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }

                    byte[] data;
                    try {
                        int[] classIndices = {};
                        Object[] classOut = new Object[1];
                        transformChars("", false, classIndices, classOut);
                        Class<?> entryClazz = Class.forName(((String) classOut[0]).intern());
                        int length = Color.argb(0, 0, 0, 0) + 11;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char mask = (char) (18238 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        float maxVolume = AudioTrack.getMaxVolume();
                        int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 164;
                        Object[] methodOut = new Object[1];
                        decodeName(length, mask, start, methodOut);
                        // data is the byte array returned by a no-argument method of the current
                        // element.
                        data = (byte[]) entryClazz.getMethod(((String) methodOut[0]).intern(), (Class<?>[]) null)
                                .invoke(entry, (Object[]) null);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }

                    // The element's bytes are wrapped in a stream because the parsing method is
                    // looked up with an InputStream parameter.
                    ByteArrayInputStream stream = new ByteArrayInputStream(data);
                    Object parsed;
                    int index;
                    try {
                        Object[] parseArgs = {stream};
                        int length = (ViewConfiguration.getTapTimeout() >> 16) + 37;
                        char mask = (char) (16816 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        int start = 176 - AndroidCharacter.getMirror('0');
                        Object[] classOut = new Object[1];
                        decodeName(length, mask, start, classOut);
                        Class<?> factoryClazz = Class.forName(((String) classOut[0]).intern());
                        int methodLength = TextUtils.indexOf("", '0') + 20;
                        char methodMask = (char) (48155 - Drawable.resolveOpacity(0, 0));
                        int methodStart = TextUtils.lastIndexOf("", '0', 0) + 177;
                        Object[] methodOut = new Object[1];
                        decodeName(methodLength, methodMask, methodStart, methodOut);
                        parsed = factoryClazz.getMethod(((String) methodOut[0]).intern(), InputStream.class)
                                .invoke(factory, parseArgs);
                        // The comparison index is reset for each element only after parsing
                        // succeeds.
                        index = 0;
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }

                    // Both expected entries are tried, so a match with either one is enough.
                    for (; index < 2; index++) {
                        Object expected = result[index];
                        Object actual;
                        try {
                            int length = View.MeasureSpec.getSize(0) + 34;
                            char mask = (char) (19406 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            int start = 195 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] classOut = new Object[1];
                            decodeName(length, mask, start, classOut);
                            Class<?> parsedClazz = Class.forName(((String) classOut[0]).intern());
                            int[] methodIndices = {};
                            Object[] methodOut = new Object[1];
                            transformChars("", true, methodIndices, methodOut);
                            actual = parsedClazz.getMethod(((String) methodOut[0]).intern(), (Class<?>[]) null)
                                    .invoke(parsed, (Object[]) null);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        // expected is never null here, since both slots were filled by
                        // constructors, so equality follows the equals method of the expected
                        // entry's class.
                        if (expected.equals(actual)) {
                            int step = xorKey + (-327535056 + ~(0xedd6ffc3 | seedVal) * -301
                                    + (~(0x123956fd | seedVal) | ~(~seedVal | 0x2010f6c1)) * -301
                                    + (0x123956fd | ~(0xdfef093e | seedVal)) * 301 + 16);
                            // Same xorshift mix as the other return paths, fed with the match-path
                            // step.
                            int key = step << 13 ^ step;
                            key ^= key >>> 17;
                            key ^= key << 5;
                            // On a match slot 1 holds seedVal ^ 1, so with seedVal 6 slots 0 and 1
                            // read 6 and 7 and differ only in the lowest bit.
                            return new Object[]{new int[]{seedVal}, new int[]{seedVal ^ 1}, null, new int[]{key}};
                        }
                    }
                }
            } catch (Throwable ignored) {
                // any failure falls through to the default result
            }
        }

        // Default path when no element matched or any step failed; it keeps the no-match layout
        // with its own step constants.
        int inverted = ~seedVal;
        int step = xorKey + (259819417 + (~(0x3064682d | inverted) | ~(0xc1c3f80e | seedVal)) * -370
                + (~(seedVal | 0x3064682d) | ~(inverted | 0xc1c3f80e) | 0x40680c) * -370 + 1561747800);
        int key = step ^ step << 13;
        key ^= key >>> 17;
        key ^= key << 5;
        return new Object[]{new int[]{seedVal}, new int[]{seedVal}, null, new int[]{key}};
    }

    /**
     * Assigns the key table and offset; the static block runs it once when the class is loaded.
     */
    static void initStatics() {
        encodedKey = new byte[]{};
        keyOffset = 18;
    }

    @Override
    public final Object provide() {
        // tokenIndex is overwritten on both sides of the call, and only the value from the second
        // assignment remains.
        tokenIndex = (tokenStep + 91) % 128;
        Integer integerResult = ProtectionException.access$3300(protection);
        tokenIndex = (tokenStep + 3) % 128;
        // Returns whatever ProtectionException.access$3300 gives for the stored state, boxed as an
        // Integer.
        return integerResult;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable
        // object is thrown; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th) as a terminating statement.
        throw (T) thrown;
    }
}
