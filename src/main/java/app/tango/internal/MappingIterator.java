/*
 * Wraps a source iterator so that each element is converted by a Mapper when next is called;
 * hasNext goes straight to the source, and remove reaches the source through the static
 * dispatchRemove. The rest of the class decodes strings for reflective lookups. decodeString sums
 * a byte table, and decrypt runs a 16-round Feistel network over pairs of ints, with round keys
 * derived from cipherKeys. initReceiverToken uses decrypt to name a Boolean method whose result
 * feeds TokenProvider. The static branch counters are shared by every instance and method and
 * change on each call.
 */
package app.tango.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;

// Iterator that passes every element of the source iterator through a mapper.
public final class MappingIterator<F, T> implements Iterator<T> {
    /**
     * Byte table read by decodeString; it is assigned only here and in initStringTable, which the
     * static initializer runs.
     */
    private static byte[] stringTable = null;
    private static int stringTableKey = 0;
    private static int decodeBranchState;
    private static int decodeBranchCounter;
    private static int branchState;
    private static int branchCounter;
    /**
     * Encrypted key words; decrypt passes each one through a reflected int method to build its
     * round keys.
     */
    private static int[] cipherKeys;
    private final Mapper<F, T> mapper;
    private final Iterator<F> source;

    static {
        // Field initializers above run first in textual order, so the table set here is not undone
        // by the null given at its declaration.
        initStringTable();
        decodeBranchState = 0;
        decodeBranchCounter = 1;
        branchState = 0;
        branchCounter = 1;
        cipherKeys = new int[]{};
    }

    // Builds a string from the running sum of the byte table.
    private static String decodeString(byte lengthSeed, int valueSeed, int offsetSeed) {
        // Output length is lengthSeed * 3 + 1; with lengthSeed 2, lastIndex is 6, seven bytes are
        // written and the table is read six times.
        int lastIndex = lengthSeed * 3;
        // The first byte written is valueSeed * 50 + 68, and each later byte adds the next table
        // entry to the running total.
        int value = valueSeed * 50 + 68;
        byte[] table = stringTable;
        int tableIndex = offsetSeed + 4;
        byte[] result = new byte[lastIndex + 1];
        int index = -1;
        // When no table is set, the start index is added into the first value instead.
        if (table == null) {
            value += tableIndex;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == lastIndex) {
                // The hibyte constructor gives each char a high byte of 0, so every byte b becomes
                // char b & 0xff.
                return new String(result, 0);
            }
            tableIndex++;
            value += table[tableIndex];
        }
    }

    /**
     * Private, so instances come only from of.
     */
    private MappingIterator(Iterator<F> iterator, Mapper<F, T> mapper) {
        this.mapper = mapper;
        this.source = iterator;
    }

    /**
     * Static entry for remove: args[0] must be a MappingIterator, and removal goes to its source,
     * so whether remove works depends on the source iterator.
     */
    public static Object dispatchRemove(Object[] args, int key, int check, int hash) {
        MappingIterator iterator = (MappingIterator) args[0];
        branchCounter = (branchState + 1) % 128;
        iterator.source.remove();
        branchCounter = (branchState + 23) % 128;
        return null;
    }

    /**
     * Builds a token and stores it in Receiver's static getToken field by reflection.
     */
    private static void initReceiverToken() {
        try {
            int next = branchCounter + 11;
            int state = next % 128;
            branchState = state;
            // The parity of the counter sum becomes the boolean argument for the Boolean method
            // looked up below.
            boolean even = next % 2 == 0;
            state += 117;
            branchCounter = state % 128;
            Object token;
            try {
                Object[] tokenArgs = new Object[1];
                Object[] booleanArgs = {even};
                int[] encrypted = {};
                int length = -16777209 - Color.rgb(0, 0, 0);
                Object[] decrypted = new Object[1];
                decrypt(encrypted, length, decrypted);
                // The decrypted text names a static Boolean method that takes a boolean; its
                // result becomes the single argument of TokenProvider.BuildConfig.
                String methodName = ((String) decrypted[0]).intern();
                Class[] booleanTypes = {boolean.class};
                Method booleanMethod = Boolean.class.getMethod(methodName, booleanTypes);
                booleanMethod.setAccessible(true);
                tokenArgs[0] = booleanMethod.invoke(null, booleanArgs);
                Class[] objectTypes = {Object.class};
                Method factory = TokenProvider.class.getMethod("BuildConfig", objectTypes);
                factory.setAccessible(true);
                token = factory.invoke(null, tokenArgs);
            } catch (Throwable error) {
                // Reflection wraps failures in InvocationTargetException; the cause is rethrown
                // when present, so the caller sees the original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The null target means getToken must be a static field; the stored value is whatever
            // BuildConfig returned.
            Receiver.class.getDeclaredField("getToken").set(null, token);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decrypts the block-encoded input into a string of the given length.
    private static void decrypt(int[] input, int length, Object[] output) {
        try {
            // state carries the current block index and the two halves between this method and the
            // reflected round and advance calls.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each input int yields two chars, so the buffer holds input.length * 2; the length
            // argument cuts the final string.
            char[] chars = new char[input.length * 2];
            int[] keys = MappingIterator.cipherKeys;
            Class<Integer> intType = int.class;
            Throwable error;
            failure: {
                // First pass: each stored key word is decoded by a reflected int-to-int method,
                // giving the array whose length sizes roundKeys.
                if (keys != null) {
                    int next = decodeBranchCounter + 59;
                    decodeBranchState = next % 128;
                    int keyCount;
                    int[] decodedKeys;
                    if (next % 2 != 0) {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                    } else {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                    }
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        int branch = decodeBranchCounter + 93;
                        decodeBranchState = branch % 128;
                        if (branch % 2 != 0) {
                            int key = keys[keyIndex];
                            int decodedKey;
                            try {
                                Object[] keyArgs = {key};
                                Object method = MethodLoader.cached(1762412545);
                                if (method == null) {
                                    char loaderChar = (char) View.getDefaultSize(0, 0);
                                    int loaderStart = (ViewConfiguration.getTapTimeout() >> 16) + 43;
                                    int loaderOffset = 1106 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    // The loader signature is a single int, matching keyArgs; its
                                    // name argument comes from decodeString.
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MethodLoader.load(loaderChar, loaderStart, loaderOffset, 260056714, false,
                                            decodeString(zero, one, (byte) -one), new Class[]{intType});
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, keyArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            decodedKeys[keyIndex] = decodedKey;
                            keyIndex %= 0;
                            continue;
                        }
                        int key = keys[keyIndex];
                        int decodedKey;
                        try {
                            Object[] keyArgs = {key};
                            Object method = MethodLoader.cached(1762412545);
                            if (method == null) {
                                char loaderChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                int loaderStart = 43 - KeyEvent.keyCodeFromString("");
                                int loaderOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1106;
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLoader.load(loaderChar, loaderStart, loaderOffset, 260056714, false,
                                        decodeString(zero, one, (byte) -one), new Class[]{intType});
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, keyArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        decodedKeys[keyIndex] = decodedKey;
                        keyIndex++;
                    }
                    keys = decodedKeys;
                }
                // roundKeys must hold at least 18 entries, because the rounds use indexes 0 to 15
                // and the final step uses 16 and 17.
                int totalKeys = keys.length;
                int[] roundKeys = new int[totalKeys];
                // The second pass decodes cipherKeys again from the field, and these values, not
                // the first pass's, are copied into roundKeys.
                int[] sourceKeys = MappingIterator.cipherKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int sourceIndex = 0; sourceIndex < sourceCount; sourceIndex++) {
                        int key = sourceKeys[sourceIndex];
                        int decodedKey;
                        try {
                            Object[] keyArgs = {key};
                            Object method = MethodLoader.cached(1762412545);
                            if (method == null) {
                                char loaderChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int loaderStart = View.resolveSizeAndState(0, 0, 0) + 43;
                                int loaderOffset = 1106 - (KeyEvent.getMaxKeyCode() >> 16);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLoader.load(loaderChar, loaderStart, loaderOffset, 260056714, false,
                                        decodeString(zero, one, (byte) -one), new Class[]{intType});
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, keyArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        decodedSource[sourceIndex] = decodedKey;
                    }
                    sourceKeys = decodedSource;
                }
                // Copies totalKeys entries, so both passes must produce arrays of the same length.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, totalKeys);
                state.position = 0;
                blocks: while (true) {
                    int position = state.position;
                    // The loop ends once state.position passes the last int; the output is then
                    // trimmed to length chars, which must not exceed input.length * 2.
                    if (position >= input.length) {
                        output[0] = new String(chars, 0, length);
                        return;
                    }
                    decodeBranchCounter = (decodeBranchState + 15) % 128;
                    // Each block takes two ints, so the input length must be even, or
                    // input[position + 1] goes past the end.
                    int word = input[position];
                    // Each int splits into a high and a low char, and (high << 16) + low rebuilds
                    // it exactly. For example, 0x12345678 gives 0x1234 and 0x5678 and back again,
                    // negatives included, since char is unsigned.
                    char high = block[0] = (char) (word >> 16);
                    char low = block[1] = (char) word;
                    char nextHigh = block[2] = (char) (input[position + 1] >> 16);
                    // Only the local position moves here; state.position keeps the block start
                    // used later when writing chars.
                    position++;
                    char nextLow = block[3] = (char) input[position];
                    state.left = (high << 16) + low;
                    state.right = (nextHigh << 16) + nextLow;
                    // The same roundKeys array is permuted before and after every block, so each
                    // block starts from what the previous block's second call left.
                    BlockCipherState.permuteKeys(roundKeys);
                    int round = 0;
                    while (round < 16) {
                        // Each round XORs the left half with its round key, mixes it, and passes
                        // the result with the state to the reflected round method; the halves then
                        // shift, and the method's result becomes the new right half.
                        int mixed = BlockCipherState.roundFunction(state.left ^= roundKeys[round]);
                        int roundResult;
                        try {
                            Object[] roundArgs = new Object[4];
                            roundArgs[3] = state;
                            roundArgs[2] = state;
                            roundArgs[1] = mixed;
                            roundArgs[0] = state;
                            Object method = MethodLoader.cached(1718248589);
                            if (method == null) {
                                char loaderChar = (char) (12650 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                int loaderStart = TextUtils.indexOf("", '0') + 42;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodLoader.load(loaderChar, loaderStart,
                                        263 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 15075846, false,
                                        "", new Class[]{Object.class, intType, Object.class, Object.class});
                            }
                            roundResult = (Integer) ((Method) method).invoke(null, roundArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = roundResult;
                        round++;
                        decodeBranchState = (decodeBranchCounter + 75) % 128;
                    }
                    // Undoes the last round's swap, then XORs the two halves with round keys 16
                    // and 17.
                    int left = state.left;
                    int right = state.left = state.right;
                    state.right = left;
                    int newRight = left ^ roundKeys[16];
                    state.right = newRight;
                    int newLeft = right ^ roundKeys[17];
                    state.left = newLeft;
                    // Unsigned shifts split each half back into two chars.
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    BlockCipherState.permuteKeys(roundKeys);
                    int blockPosition = state.position;
                    // The block at input index p fills chars 2p to 2p+3, matching the two chars
                    // that each input int accounts for.
                    chars[blockPosition * 2] = block[0];
                    chars[blockPosition * 2 + 1] = block[1];
                    chars[blockPosition * 2 + 2] = block[2];
                    chars[blockPosition * 2 + 3] = block[3];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        // The reflected advance call gets the state twice; the loop ends only when
                        // it moves state.position past the input.
                        Object method = MethodLoader.cached(1528799520);
                        if (method == null) {
                            char loaderChar = (char) TextUtils.getCapsMode("", 0, 0);
                            int loaderStart = (ViewConfiguration.getPressedStateDuration() >> 16) + 23;
                            int loaderOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2551;
                            byte zero = (byte) 0;
                            byte sameZero = (byte) zero;
                            method = MethodLoader.load(loaderChar, loaderStart, loaderOffset, 1033097131, false,
                                    decodeString(zero, sameZero, (byte) (sameZero - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decodeBranchState = (decodeBranchCounter + 17) % 128;
                }
            }
            // Every break above leaves with error set by a failed reflective call; the cause is
            // thrown when reflection wrapped it.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Wraps the iterator so that mapper converts each element lazily when next is called; nothing
     * is read from the source here.
     */
    public static <F, T> Iterator<T> of(Iterator<F> iterator, Mapper<F, T> mapper) {
        MappingIterator mapped = new MappingIterator<>(iterator, mapper);
        int next = branchCounter + 33;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return mapped;
    }

    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableKey = 190;
    }

    @Override
    public final boolean hasNext() {
        branchState = (branchCounter + 105) % 128;
        // Delegates without consuming, so repeated calls do not skip elements.
        boolean hasNext = this.source.hasNext();
        int branch = branchState + 103;
        branchCounter = branch % 128;
        if (branch % 2 == 0) {
            int trap = 91 / 0;
        }
        return hasNext;
    }

    @Override
    public final T next() {
        branchCounter = (branchState + 101) % 128;
        // mapper runs once per element, at the moment it is retrieved; exceptions from the
        // source's next, such as running out of elements, reach the caller unchanged.
        T mapped = this.mapper.map(this.source.next());
        int branch = branchState + 7;
        branchCounter = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return mapped;
    }

    @Override
    public final void remove() {
        // Routes removal through dispatchRemove, which calls remove on the source iterator.
        dispatchRemove(new Object[]{this}, 876122628, -876122628, System.identityHashCode(this));
    }

    /**
     * Erasure leaves the cast unchecked, so any Throwable is thrown as it is without being
     * declared.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
