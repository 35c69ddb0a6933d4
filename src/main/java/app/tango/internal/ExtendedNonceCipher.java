/*
 * A StreamCipherBase subclass that accepts only a 32-byte key and, in setKey, folds the nonce into
 * the base class's engineState in two codec passes around a 20-round mix. Its texts (the algorithm
 * name and both error messages) are rebuilt at runtime by decodeString. decodeString resolves
 * helper methods by reflection through ReflectionCache and gets their names from decodeLookupName.
 * The static fields hold the decode inputs and two pairs of mod-128 counters that the methods
 * update. The static block runs initTables before resetting the counters, so decodeTable is in
 * place before any decode.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ExtendedNonceCipher extends StreamCipherBase {
    /**
     * Source of the per-byte increments in decodeLookupName; set by initTables, and also read at
     * index 1 to derive lookup name sizes.
     */
    private static byte[] decodeTable;
    private static int decodeSeed;
    /**
     * Read by each branch check in decodeString, which writes only opCounterNext; only the static
     * block assigns opCounter, so it stays 0 and each check sees the odd constant it adds (83, 93
     * or 7).
     */
    private static int opCounter;
    private static int opCounterNext;
    /**
     * stateIndex and stateToken are each set from the other plus an odd constant mod 128; starting
     * from 0 and 1 with non-negative values, stateIndex stays even and stateToken stays odd.
     */
    private static int stateIndex;
    private static int stateToken;
    /**
     * Grid alphabet for decodeString; each char is passed through a reflected method into a local
     * copy, and keyChars itself is only assigned here.
     */
    private static char[] keyChars;
    /**
     * Passed through the same reflected method to give decodeString its grid width.
     */
    private static char keyChar;

    static {
        // initTables must run first so decodeTable is set before any decode; the counters are then
        // set to their fixed starting values.
        initTables();
        opCounter = 0;
        opCounterNext = 1;
        stateIndex = 0;
        stateToken = 1;
        keyChars = new char[]{};
        keyChar = '\ufb1d';
    }

    // Rebuilds a method name for the reflection cache from the decode table.
    private static String decodeLookupName(int base, short size, byte offset) {
        // tableIndex is incremented before each read, so the first table entry read is at 4 -
        // 2*offset; with offset 0 that is index 4.
        int tableIndex = 3 - offset * 2;
        byte[] table = decodeTable;
        // The name has size*4 + 1 bytes; for size 0 that is one byte, returned before any table
        // read.
        int length = size * 4 + 1;
        // The first byte is 106 - base, and each later byte is the previous value plus the next
        // table entry, truncated to a byte.
        int value = 106 - base;
        byte[] bytes = new byte[length];
        int position;
        // Only the start value differs between these branches; writing always starts at position
        // 0.
        if (table == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            tableIndex++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char with the
                // same unsigned value, with no charset decoding.
                return new String(bytes, 0);
            }
            value += table[tableIndex];
            position = next;
        }
    }

    // Decodes a string pairwise through a character grid, then removes the XOR mask.
    private static void decodeString(int length, byte key, String input, Object[] out) {
        // Any failure here, including reflection errors, reaches the outer catch and leaves
        // through rethrow, so callers get the original exception type unchecked.
        try {
            Object source;
            if (input != null) {
                // With opCounter at 0 this counter is 83, which is odd, so the input is used as
                // its char array; a null input stays null.
                int counter = opCounter + 83;
                opCounterNext = counter % 128;
                if (counter % 2 == 0) {
                    input.toCharArray();
                    throw null;
                }
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            // Scratch state for the pair loop: the position and both chars, plus rows and columns
            // that are read back after the reflected calls it is passed to.
            PairCipherState state = new PairCipherState();
            char[] alphabet = ExtendedNonceCipher.keyChars;
            Class<Integer> intType = int.class;
            Throwable error;
            // Each reflected call that fails stores its Throwable and breaks out of this block to
            // the unwrapping code after it.
            failed: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    int index = 0;
                    while (index < alphabetLength) {
                        // The counter is 93, which is odd, so the second copy of the body below
                        // runs for each char and advances index.
                        int counter = opCounter + 93;
                        opCounterNext = counter % 128;
                        if (counter % 2 == 0) {
                            char original = alphabet[index];
                            char decodedChar;
                            try {
                                Object[] args = {(int) original};
                                // ReflectionCache.get returns a cached Method or null; only on
                                // null are the lookup arguments computed and resolve called.
                                Object method = ReflectionCache.get(1351247754);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    char lookupKey = (char) ((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 46167);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int lookupLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 42;
                                    int lookupOffset = Color.rgb(0, 0, 0) + 16778365;
                                    byte nameBase = (byte) -decodeTable[1];
                                    byte nameSize = (byte) (nameBase - 1);
                                    method = ReflectionCache.resolve(lookupKey, lookupLength, lookupOffset, 906365185, false,
                                            decodeLookupName(nameBase, nameSize, (byte) nameSize), new Class[]{intType});
                                }
                                // The method is static (null receiver) and takes an int; its boxed
                                // Character result is unboxed into the decoded char.
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decodedAlphabet[index] = decodedChar;
                            continue;
                        }
                        char original = alphabet[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.get(1351247754);
                            if (method == null) {
                                char lookupKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 46168);
                                int lookupLength = Drawable.resolveOpacity(0, 0) + 43;
                                int lookupOffset = 1149 - (ViewConfiguration.getEdgeSlop() >> 16);
                                byte nameBase = (byte) -decodeTable[1];
                                byte nameSize = (byte) (nameBase - 1);
                                method = ReflectionCache.resolve(lookupKey, lookupLength, lookupOffset, 906365185, false,
                                        decodeLookupName(nameBase, nameSize, (byte) nameSize), new Class[]{intType});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decodedAlphabet[index] = decodedChar;
                        index++;
                    }
                    // The decoded alphabet replaces only the local reference, so keyChars keeps
                    // its original chars for later calls.
                    alphabet = decodedAlphabet;
                }
                // The grid width comes from keyChar through the same reflected int-to-Character
                // method.
                char keyValue = ExtendedNonceCipher.keyChar;
                char gridWidth;
                try {
                    Object[] args = {(int) keyValue};
                    Object method = ReflectionCache.get(1351247754);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char lookupKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 46167);
                        int lookupLength = -16777173 - Color.rgb(0, 0, 0);
                        int lookupOffset = 1149 - (ViewConfiguration.getTouchSlop() >> 8);
                        byte nameBase = (byte) -decodeTable[1];
                        byte nameSize = (byte) (nameBase - 1);
                        method = ReflectionCache.resolve(lookupKey, lookupLength, lookupOffset, 906365185, false,
                                decodeLookupName(nameBase, nameSize, (byte) nameSize), new Class[]{intType});
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // result has exactly length chars, and chars must supply at least that many or the
                // reads below fail.
                char[] result = new char[length];
                int pairEnd;
                // An odd length leaves the last char outside the pairs. With counter 7 (odd) it is
                // decoded alone as chars[length-1] - key, and pairEnd becomes length - 1. For
                // length 7, the pairs cover indexes 0 to 5 and index 6 is handled here.
                if (length % 2 != 0) {
                    int counter = opCounter + 7;
                    opCounterNext = counter % 128;
                    if (counter % 2 == 0) {
                        pairEnd = length + 48;
                        result[pairEnd] = (char) (chars[pairEnd] + key);
                    } else {
                        pairEnd = length - 1;
                        result[pairEnd] = (char) (chars[pairEnd] - key);
                    }
                } else {
                    pairEnd = length;
                }
                // Pairs run while position < pairEnd, stepping by 2; a pairEnd of 0 or 1 skips the
                // loop.
                if (pairEnd > 1) {
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= pairEnd) {
                            break;
                        }
                        opCounterNext = (opCounter + 7) % 128;
                        char first = chars[position];
                        state.firstChar = first;
                        char second = chars[position + 1];
                        state.secondChar = second;
                        // A pair of equal chars bypasses the grid, and each char is just reduced
                        // by key.
                        if (first == second) {
                            result[position] = (char) (first - key);
                            position++;
                            result[position] = (char) (second - key);
                        } else {
                            int computedColumn;
                            try {
                                // The 13 arguments interleave state and gridWidth in the order the
                                // Class array below declares; the two must match position by
                                // position or resolve or invoke fails.
                                Object[] pairArgs = new Object[13];
                                pairArgs[12] = state;
                                pairArgs[11] = (int) gridWidth;
                                pairArgs[10] = state;
                                pairArgs[9] = state;
                                pairArgs[8] = (int) gridWidth;
                                pairArgs[7] = state;
                                pairArgs[6] = state;
                                pairArgs[5] = (int) gridWidth;
                                pairArgs[4] = state;
                                pairArgs[3] = state;
                                pairArgs[2] = (int) gridWidth;
                                pairArgs[1] = state;
                                pairArgs[0] = state;
                                // A different cache key and signature select the pair method; its
                                // Integer result is compared with state.secondColumn, read after
                                // the call, to choose one of three cases.
                                Object method = ReflectionCache.get(728802596);
                                if (method == null) {
                                    char lookupKey = (char) View.getDefaultSize(0, 0);
                                    int lookupLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38;
                                    int lookupOffset = View.combineMeasuredStates(0, 0) + 1564;
                                    byte nameBase = (byte) 3;
                                    byte nameSize = (byte) (nameBase - 3);
                                    String lookupName = decodeLookupName(nameBase, nameSize, (byte) nameSize);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intParam = int.class;
                                    parameterTypes[2] = intParam;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intParam;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intParam;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intParam;
                                    parameterTypes[12] = Object.class;
                                    method = ReflectionCache.resolve(lookupKey, lookupLength, lookupOffset, 1308412847, false,
                                            lookupName, parameterTypes);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, pairArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            int secondColumn = state.secondColumn;
                            // Case one, where the result equals secondColumn: a second reflected
                            // method gives the alphabet index of the first output, and the second
                            // output is the cell at secondRow, secondColumn. For example,
                            // gridWidth 5 with row 2 and column 3 gives index 13.
                            if (computedColumn == secondColumn) {
                                int targetIndex;
                                try {
                                    // The 11 arguments again follow the parameter order of the
                                    // Class array built below.
                                    Object[] pairArgs = new Object[11];
                                    pairArgs[10] = state;
                                    pairArgs[9] = (int) gridWidth;
                                    pairArgs[8] = state;
                                    pairArgs[7] = (int) gridWidth;
                                    pairArgs[6] = (int) gridWidth;
                                    pairArgs[5] = state;
                                    pairArgs[4] = state;
                                    pairArgs[3] = (int) gridWidth;
                                    pairArgs[2] = (int) gridWidth;
                                    pairArgs[1] = state;
                                    pairArgs[0] = state;
                                    Object method = ReflectionCache.get(127731359);
                                    if (method == null) {
                                        char lookupKey = (char) (TextUtils.indexOf("", "", 0) + 5690);
                                        int lookupLength = 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int lookupOffset = 1537 - (packedPosition < 0L ? -1
                                                : packedPosition == 0L ? 0 : 1);
                                        byte nameBase = (byte) (decodeTable[1] + 1);
                                        byte nameSize = (byte) nameBase;
                                        String lookupName = decodeLookupName(nameBase, nameSize, (byte) nameSize);
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intParam = int.class;
                                        parameterTypes[2] = intParam;
                                        parameterTypes[3] = intParam;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intParam;
                                        parameterTypes[7] = intParam;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intParam;
                                        parameterTypes[10] = Object.class;
                                        method = ReflectionCache.resolve(lookupKey, lookupLength, lookupOffset, 1628530708, false,
                                                lookupName, parameterTypes);
                                    }
                                    targetIndex = (Integer) ((Method) method).invoke(null, pairArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                int current = state.position;
                                result[current] = alphabet[targetIndex];
                                result[current + 1] = alphabet[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Case two, same row: both columns move one to the left with
                                // wraparound, and the change is stored back into state. Adding
                                // gridWidth - 1 before % keeps the value non-negative, so column 0
                                // in a width-5 grid becomes (0 + 4) % 5 = 4.
                                if (firstRow == secondRow) {
                                    int firstColumn = state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                    int shiftedColumn = state.secondColumn = (secondColumn + gridWidth - 1) % gridWidth;
                                    int current = state.position;
                                    result[current] = alphabet[firstRow * gridWidth + firstColumn];
                                    result[current + 1] = alphabet[secondRow * gridWidth + shiftedColumn];
                                } else {
                                    int secondIndex = secondRow * gridWidth + state.firstColumn;
                                    int current = state.position;
                                    result[current] = alphabet[firstRow * gridWidth + secondColumn];
                                    result[current + 1] = alphabet[secondIndex];
                                }
                            }
                        }
                        // The step is kept in state, which the loop reads back at the top.
                        state.position += 2;
                    }
                }
                // The mask is applied last, after the pair step and the odd tail, so every one of
                // the length chars gets it.
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                // Callers pass a one-element array and read the decoded String back from out[0].
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown instead of the wrapper when there
            // is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static block before the counters are reset; it sets decodeTable and
     * decodeSeed.
     */
    static void initTables() {
        decodeTable = new byte[]{};
        decodeSeed = 10;
    }

    @Override
    public final String getAlgorithmName() {
        // stateToken is odd, so stateIndex becomes even; stateToken is set from stateIndex again
        // after decoding.
        stateIndex = (stateToken + 63) % 128;
        int length = 7 - (byte) KeyEvent.getModifierMetaStateMask();
        byte key = (byte) (Color.blue(0) + 32);
        Object[] result = new Object[1];
        decodeString(length, key, "", result);
        // Interning means repeated calls return the same String instance for equal text.
        String name = ((String) result[0]).intern();
        stateToken = (stateIndex + 125) % 128;
        return name;
    }

    @Override
    protected final int getNonceSize() {
        // stateIndex is always even, so counter is odd and 24 is returned.
        int counter = stateIndex + 39;
        stateToken = counter % 128;
        if (counter % 2 == 0) {
            return 90;
        }
        return 24;
    }

    // Loads the 32-byte key, then folds the nonce into the engine state in two steps.
    @Override
    protected final void setKey(byte[] key, byte[] nonce) {
        // stateIndex is even, so counter = stateIndex + 85 is odd, and the else-if null check
        // chooses the path.
        int counter = stateIndex + 85;
        stateToken = counter % 128;
        // Breaking out of this block means key was null, and the code after it throws with a
        // second message.
        missingKey: {
            if (counter % 2 == 0) {
                int trap = 82 / 0;
                if (key == null) {
                    break missingKey;
                }
            } else if (key == null) {
                break missingKey;
            }
            // Only a 32-byte key is accepted; any other length falls through to the
            // IllegalArgumentException below.
            if (key.length == 32) {
                // The base class loads key and nonce first, and the steps below then work on its
                // engineState.
                super.setKey(key, nonce);
                // The codec arguments are positional: nonce, 8, the state array, 8 and 2.
                Object[] firstArgs = new Object[5];
                firstArgs[0] = nonce;
                int[] state = engineState;
                firstArgs[1] = 8;
                firstArgs[2] = state;
                firstArgs[3] = 8;
                firstArgs[4] = 2;
                ByteBlockCodec.dispatch(firstArgs, -30629003, 30629007, 8);
                int[] current = engineState;
                int[] mixed = new int[current.length];
                // The 20-round mix of current is written into the separate new array mixed, which
                // the assignments below read.
                StreamCipherBase.mixRounds(20, current, mixed);
                Object[] secondArgs = new Object[5];
                secondArgs[0] = nonce;
                int[] target = engineState;
                // Words 1-4 and 11-14 become mixed minus the original at positions 0, 5, 10, 15
                // and 6-9. The written and read slots never overlap, so these eight assignments
                // can run in any order. Subtraction wraps on int overflow.
                target[1] = mixed[0] - target[0];
                target[2] = mixed[5] - target[5];
                target[3] = mixed[10] - target[10];
                target[4] = mixed[15] - target[15];
                target[11] = mixed[6] - target[6];
                target[12] = mixed[7] - target[7];
                target[13] = mixed[8] - target[8];
                target[14] = mixed[9] - target[9];
                // The second pass uses target after the eight words were replaced, with 16, 6 and
                // 2 in place of the first pass's 8, 8 and 2.
                secondArgs[1] = 16;
                secondArgs[2] = target;
                secondArgs[3] = 6;
                secondArgs[4] = 2;
                ByteBlockCodec.dispatch(secondArgs, -30629003, 30629007, 16);
                stateToken = (stateIndex + 117) % 128;
                return;
            }
            // For a wrong key length, the message is the algorithm name followed by a decoded
            // suffix.
            StringBuilder builder = new StringBuilder().append(getAlgorithmName());
            int length = TextUtils.getOffsetAfter("", 0) + 23;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte decodeKey = (byte) (80 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] result = new Object[1];
            decodeString(length, decodeKey, "", result);
            String message = builder.append(((String) result[0]).intern()).toString();
            throw new IllegalArgumentException(message);
        }
        // For a null key, the message has the same shape with a different decoded suffix.
        StringBuilder builder = new StringBuilder().append(getAlgorithmName());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte decodeKey = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 73);
        Object[] result = new Object[1];
        decodeString(length, decodeKey, "", result);
        String message = builder.append(((String) result[0]).intern()).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown without a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
