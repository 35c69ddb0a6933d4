/*
 * Builds a token handle by chaining TokenCall.dispatch steps, each given a string produced at
 * runtime by decryptString plus a value taken from the request. decryptString gets helper methods
 * through MethodResolver, trying its cache first and a reflective lookup second. It computes a
 * length and then rebuilds characters from keyBytes or keyShorts as running sums. The static
 * cursor and state counters are shared by every call and updated as side effects. The static
 * initializer runs initKeys before it sets the remaining key fields.
 */
package app.tango.o;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class TokenDecoder {
    private static byte[] keyBytes;
    /**
     * cursorA and cursorB are kept in 0..127 by the % 128 updates in decryptString, and their
     * parity picks branches there.
     */
    private static int cursorB;
    private static int cursorA;
    private static short[] keyShorts;
    /**
     * stateA and stateB are package-visible counters that createToken and prepareToken update
     * modulo 128.
     */
    static int stateA;
    private static int keyOffset;
    private static byte[] keyData;
    static int stateB;
    private static int keySeed;
    private static int keyLength;
    private static int keyMask;

    static {
        // keyLength is zeroed first, and initKeys then sets it to 231 and assigns keyData before
        // any later use by buildString.
        keyLength = 0;
        initKeys();
        cursorB = 0;
        cursorA = 1;
        stateA = 0;
        stateB = 1;
        keyOffset = 345856799;
        keyMask = -565572218;
        keySeed = -858407322;
        // keyBytes is empty but non-null, so the non-null checks in decryptString take the
        // byte-array branches.
        keyBytes = new byte[]{};
    }

    /**
     * Runs four dispatch steps: an initial call, two steps that each attach a decoded string and
     * one request value, and a final step that returns the TokenHandle. Each step after the first
     * is keyed by the identity hash of the previous call object.
     */
    public static TokenHandle createToken(TokenRequest request) {
        Object[] handleArgs = new Object[1];
        Object[] secondArgs = new Object[3];
        Object[] firstArgs = new Object[3];
        TokenCall call = (TokenCall) TokenCall.dispatch(new Object[0], 550645989, -550645989, ((int) System.currentTimeMillis()));
        firstArgs[0] = call;
        // Each seed is a fixed number offset by the result of a platform call, and the five values
        // together select the string that decryptString produces.
        int firstIndexSeed = View.combineMeasuredStates(0, 0) + 891857279;
        int firstAppendSeed = -312456068 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte firstXorKey = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 95);
        int firstLengthSeed = ExpandableListView.getPackedPositionType(0L) - 25;
        short firstAddKey = (short) (Color.green(0) - 115);
        Object[] firstName = new Object[1];
        TokenDecoder.decryptString(firstIndexSeed, firstAppendSeed, firstXorKey, firstLengthSeed, firstAddKey, firstName);
        // intern returns the canonical String instance, so equal decoded strings share one object.
        firstArgs[1] = ((String) firstName[0]).intern();
        firstArgs[2] = request.firstValue;
        call = (TokenCall) TokenCall.dispatch(firstArgs, -263574726, 263574730, System.identityHashCode(call));
        secondArgs[0] = call;
        int secondIndexSeed = View.resolveSize(0, 0) + 891857284;
        int secondAppendSeed = -312456083 - TextUtils.getOffsetAfter("", 0);
        byte secondXorKey = (byte) (-108 - TextUtils.lastIndexOf("", '0', 0, 0));
        int secondLengthSeed = (byte) KeyEvent.getModifierMetaStateMask() - 24;
        short secondAddKey = (short) (Drawable.resolveOpacity(0, 0) - 22);
        Object[] secondName = new Object[1];
        TokenDecoder.decryptString(secondIndexSeed, secondAppendSeed, secondXorKey, secondLengthSeed, secondAddKey, secondName);
        secondArgs[1] = ((String) secondName[0]).intern();
        secondArgs[2] = request.secondValue;
        call = (TokenCall) TokenCall.dispatch(secondArgs, 1229676975, -1229676970, System.identityHashCode(call));
        handleArgs[0] = call;
        // The listener is registered with the last intermediate call before the final dispatch
        // creates the handle.
        request.callbacks.register(new TokenCallListener(call));
        TokenHandle handle = (TokenHandle) TokenCall.dispatch(handleArgs, -328427287, 328427288, System.identityHashCode(call));
        TokenDecoder.stateB = (TokenDecoder.stateA + 9) % 128;
        return handle;
    }

    /**
     * Wraps prepareToken and advances stateB from stateA before and after it.
     */
    static void prepareTokenChecked(TokenCall call, TokenArgument argument) {
        TokenDecoder.stateB = (TokenDecoder.stateA + 45) % 128;
        prepareToken(call, argument);
        int counter = TokenDecoder.stateA + 123;
        TokenDecoder.stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds a byte array of 1 - 4*lengthArg bytes as a running sum over keyData, starting at base
     * + 98. It decodes the array with String(byte[], int hibyte), so each char has high byte 0. A
     * positive lengthArg gives a negative size and a NegativeArraySizeException. With lengthArg 0,
     * as every caller here computes it, the array has one byte and the method returns before
     * reading keyData.
     */
    private static String buildString(byte base, short lengthArg, byte offsetArg) {
        byte[] data = TokenDecoder.keyData;
        int position = 3 - offsetArg * 3;
        int value = base + 98;
        int scaled = lengthArg * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        // Only a null keyData resets value from the computed limits; initKeys leaves keyData
        // non-null, so value keeps base + 98.
        if (data == null) {
            value = last + position;
            index = -1;
        }

        while (true) {
            ++index;
            ++position;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }

            // position starts at 3 - 3*offsetArg and is incremented before each store, so each
            // later byte adds keyData at the next position to the previous value.
            value += data[position];
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(int indexSeed, int appendSeed, byte xorKey, int lengthSeed, short addKey, Object[] out) {
        // Each failure is stored in failure and leaves the labelled decode block. Below, a present
        // cause is rethrown instead, which unwraps the InvocationTargetException that
        // Method.invoke wraps around errors.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int mask = TokenDecoder.keyMask;
            Throwable failure;
            decode: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = mask;
                    lengthArgs[0] = lengthSeed;
                    // MethodResolver.cached is tried first; only when it returns null is the
                    // method resolved from platform-derived arguments and a name built by
                    // buildString.
                    lengthMethod = MethodResolver.cached(1947553325);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        char lookupChar = (char) (TextUtils.indexOf("", "", 0, 0) + 54759);
                        int lookupOffset = TextUtils.getOffsetAfter("", 0) + 47;
                        int lookupCount = 2259 - TextUtils.indexOf("", '0', 0, 0);
                        byte nameBase = (byte) (keyLength & 1);
                        byte nameShift = (byte) (nameBase - 1);
                        lengthMethod = MethodResolver.resolve(lookupChar, lookupOffset, lookupCount, 312025254, false,
                                buildString(nameBase, nameShift, (byte) nameShift), new Class[]{intType, intType});
                    }
                    // The resolved two-int method maps lengthSeed and keyMask to a length; a
                    // result of -1 selects the keyed path, which recomputes the length from the
                    // key tables.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int keyed;
                if (length == -1) {
                    keyed = 1;
                } else {
                    keyed = 0;
                }
                if (keyed != 0) {
                    byte[] bytes = TokenDecoder.keyBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // Each byte of keyBytes is passed through a resolved int-to-Byte method
                        // into a new array, and keyBytes itself is not modified; with an empty
                        // keyBytes the loop body never runs.
                        for (int i = 0; i < count; i++) {
                            byte current = bytes[i];
                            byte mapped;
                            try {
                                Object[] byteArgs = {(int) current};
                                Object byteMethod = MethodResolver.cached(319600832);
                                if (byteMethod == null) {
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    char lookupChar = (char) (19401 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                                    int lookupOffset = TextUtils.lastIndexOf("", '0', 0) + 36;
                                    int lookupCount = 1478 - (android.os.Process.myPid() >> 22);
                                    byte nameBase = (byte) (keyLength & 0xb);
                                    byte nameShift = (byte) (nameBase - 3);
                                    byteMethod = MethodResolver.resolve(lookupChar, lookupOffset, lookupCount, 1971377739, false,
                                            buildString(nameBase, nameShift, (byte) nameShift), new Class[]{intType});
                                }
                                mapped = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[i] = mapped;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The parity of cursorA + 35 chooses one of two length formulas, and
                        // cursorB changes as a side effect, so successive calls can take different
                        // branches.
                        int turn = TokenDecoder.cursorA + 35;
                        TokenDecoder.cursorB = turn % 128;
                        int adjusted;
                        if (turn % 2 != 0) {
                            byte[] table = TokenDecoder.keyBytes;
                            int offset = TokenDecoder.keyOffset;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = offset;
                                indexArgs[0] = indexSeed;
                                Object indexMethod = MethodResolver.cached(1947553325);
                                if (indexMethod == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char lookupChar = (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 54760);
                                    int lookupOffset = 46 - MotionEvent.axisFromString("");
                                    int lookupCount = 2260 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte nameBase = (byte) (keyLength & 1);
                                    byte nameShift = (byte) (nameBase - 1);
                                    indexMethod = MethodResolver.resolve(lookupChar, lookupOffset, lookupCount, 312025254, false,
                                            buildString(nameBase, nameShift, (byte) nameShift), new Class[]{intType, intType});
                                }
                                // tableIndex comes from the same two-int method, applied to
                                // indexSeed and keyOffset. table[tableIndex] is read outside this
                                // try, so an out-of-range index goes straight to the outer catch.
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            adjusted = (byte) (int) (table[tableIndex] & 0xdd0a22c5de4a0d9eL)
                                    - (int) (TokenDecoder.keyMask % -2519162808327074402L);
                        } else {
                            byte[] table = TokenDecoder.keyBytes;
                            int offset = TokenDecoder.keyOffset;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = offset;
                                indexArgs[0] = indexSeed;
                                Object indexMethod = MethodResolver.cached(1947553325);
                                if (indexMethod == null) {
                                    char lookupChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54759);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int lookupOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 47;
                                    int lookupCount = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2260;
                                    byte nameBase = (byte) (keyLength & 1);
                                    byte nameShift = (byte) (nameBase - 1);
                                    indexMethod = MethodResolver.resolve(lookupChar, lookupOffset, lookupCount, 312025254, false,
                                            buildString(nameBase, nameShift, (byte) nameShift), new Class[]{intType, intType});
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            adjusted = (byte) (int) (table[tableIndex] ^ 0xdd0a22c5de4a0d9eL)
                                    + (int) (TokenDecoder.keyMask ^ 0xdd0a22c5de4a0d9eL);
                        }
                        // Only the low byte is kept, so the length lies in -128..127.
                        length = (byte) adjusted;
                    } else {
                        length = (short) ((short) (int) (TokenDecoder.keyShorts[indexSeed
                                + (int) (TokenDecoder.keyOffset ^ 0xdd0a22c5de4a0d9eL)]
                                ^ 0xdd0a22c5de4a0d9eL) + (int) (TokenDecoder.keyMask ^ 0xdd0a22c5de4a0d9eL));
                    }
                }
                // A length of zero or less skips decoding, and out[0] receives an empty string.
                if (length > 0) {
                    int turn = TokenDecoder.cursorB;
                    int next = turn + 119;
                    TokenDecoder.cursorA = next % 128;
                    int startIndex;
                    int extra;
                    // The parity of cursorA again selects the start-index formula, and extra adds
                    // one on the keyed path.
                    if (next % 2 == 0) {
                        startIndex = indexSeed * length << 5 >>> (int) (TokenDecoder.keyOffset % -2519162808327074402L);
                        if (keyed != 0) {
                            turn += 107;
                            TokenDecoder.cursorA = turn % 128;
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        startIndex = indexSeed + length - 2 + (int) (TokenDecoder.keyOffset ^ 0xdd0a22c5de4a0d9eL);
                        if (keyed != 0) {
                            turn += 107;
                            TokenDecoder.cursorA = turn % 128;
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    }
                    // state.index is the read position into the key array; the loop below
                    // decrements it after each read, so characters come from descending positions.
                    state.index = startIndex + extra;
                    int seed = TokenDecoder.keySeed;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = seed;
                        appendArgs[1] = appendSeed;
                        appendArgs[0] = state;
                        // The four-argument method receives state, appendSeed, keySeed and
                        // builder; its result is cast to StringBuilder, and state.current is
                        // appended to it as the first character.
                        Object appendMethod = MethodResolver.cached(-2133981330);
                        if (appendMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char lookupChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30510);
                            float minVolume = AudioTrack.getMinVolume();
                            int lookupOffset = 46 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int lookupCount = Color.argb(0, 0, 0, 0) + 1746;
                            byte nameBase = (byte) 0;
                            byte nameShift = (byte) nameBase;
                            appendMethod = MethodResolver.resolve(lookupChar, lookupOffset, lookupCount, -431855131, false,
                                    buildString(nameBase, nameShift, (byte) nameShift),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = TokenDecoder.keyBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int i = 0;
                        while (i < count) {
                            // The XOR result is a long; the int cast keeps its low 32 bits and the
                            // byte cast its low 8.
                            decoded[i] = (byte) (int) (bytes[i] ^ 0xdd0a22c5de4a0d9eL);
                            i++;
                            TokenDecoder.cursorB = (TokenDecoder.cursorA + 79) % 128;
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    int step;
                    if (bytes != null) {
                        useBytes = 1;
                        step = 1;
                    } else {
                        step = 1;
                        useBytes = 0;
                    }
                    // Positions 1 through length-1 are produced here, giving length characters in
                    // all. Each is the previous char plus (raw + addKey) XOR xorKey, wrapped to 16
                    // bits; e.g. previous 100, a narrowed raw + addKey of 5 and xorKey 1 give 100
                    // + (5 ^ 1) = 104.
                    while (true) {
                        state.position = step;
                        if (state.position >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            TokenDecoder.cursorB = (TokenDecoder.cursorA + 37) % 128;
                            byte raw = (byte) (int) (TokenDecoder.keyBytes[state.index--]
                                    ^ 0xdd0a22c5de4a0d9eL);
                            state.current = (char) (state.previous + ((byte) (raw + addKey) ^ xorKey));
                        } else {
                            short raw = (short) (int) (TokenDecoder.keyShorts[state.index--] ^ 0xdd0a22c5de4a0d9eL);
                            state.current = (char) (state.previous + ((short) (raw + addKey) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        step = state.position + 1;
                    }
                }
                // The decoded string is stored in out[0], because the method returns nothing.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached; it only lets
            // the compiler see that the catch block ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attaches a decoded string and argument.value to call through the same dispatch step
     * createToken uses for its first value, keyed by call's identity hash, and updates stateA and
     * stateB around it.
     */
    static void prepareToken(TokenCall call, TokenArgument argument) {
        TokenDecoder.stateA = (TokenDecoder.stateB + 95) % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int indexSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 891857294;
        int appendSeed = AndroidCharacter.getMirror('0') - 312456132;
        byte xorKey = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 52);
        int lengthSeed = -25 - Color.alpha(0);
        short addKey = (short) (android.os.Process.getGidForName("") - 87);
        Object[] args = new Object[3];
        args[0] = call;
        Object[] name = new Object[1];
        TokenDecoder.decryptString(indexSeed, appendSeed, xorKey, lengthSeed, addKey, name);
        args[1] = ((String) name[0]).intern();
        args[2] = argument.value;
        TokenCall result = (TokenCall) TokenCall.dispatch(args, -263574726, 263574730, System.identityHashCode(call));
        int counter = TokenDecoder.stateA + 1;
        TokenDecoder.stateB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 10 / 0;
        }
    }

    /**
     * Sets keyData to an empty non-null array for buildString, and keyLength to 231, whose low
     * bits decryptString uses as buildString arguments.
     */
    static void initKeys() {
        TokenDecoder.keyData = new byte[] {};
        TokenDecoder.keyLength = 231;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does no check and the throwable is rethrown
        // unchanged, even a checked one.
        throw (T) thrown;
    }
}
