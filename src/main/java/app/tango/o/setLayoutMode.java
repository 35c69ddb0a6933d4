/*
 * Holds an immutable pair of collaborators, compared and hashed by value, plus static routines
 * that rebuild strings from byte and short tables and use them to call methods by reflection.
 * decodeString gets a character count and per-byte values from methods fetched through
 * setOnItemClickListener, whose names come from decodeName. It then builds each character as the
 * previous one plus a shifted, XORed table entry. protection passes a decoded name to a reflective
 * call on Boolean and stores the wrapped result in a static field of setHandwritingDelegateFlags.
 * The counter pairs branchState/branchStep and Receiver/ProtectionService are advanced modulo 128
 * by decodeString, protection, equals and hashCode, and their parity picks between branches, so
 * the path taken depends on call history.
 */
package app.tango.o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Final, and equals checks the exact class, so two instances match only when both collaborators
 * are equal.
 */
public final class setLayoutMode {
    /**
     * Source bytes for decodeName, set by initNameData during class initialisation; callers pass
     * its first element as both the index and the length.
     */
    private static byte[] nameData;
    private static int nameDataSeed;
    /**
     * Short table that decodeString reads in place of setUseBackground when no byte table is
     * present, indexed downward from a computed start.
     */
    private static short[] values;
    /**
     * Each update adds a constant to one counter of the pair and stores the sum modulo 128 in the
     * other, and whether that sum is even or odd chooses a branch.
     */
    private static int branchState = 0;
    private static int branchStep = 1;
    /**
     * Same scheme as branchState/branchStep, but used by protection, equals and hashCode.
     */
    private static int Receiver = 0;
    private static int ProtectionService = 1;
    /**
     * These keys are either passed to resolved methods or XORed with a 64-bit constant and
     * narrowed to int, so only the low 32 bits of that constant affect those results.
     */
    private static int BuildConfig = 1777753096;
    private static int getToken = -565572199;
    private static int protection = 422155380;
    /**
     * Byte table that decodeString prefers over values; it is initialised with length zero.
     */
    private static byte[] setUseBackground = new byte[]{};
    public final setLayoutAnimation blockingGetToken;
    public final setRequestedFrameRate Protection;

    static {
        // Runs before any static method can read nameData.
        initNameData();
    }

    // Rebuilds a method name from nameData, starting at the given index.
    private static String decodeName(int index, int length, int base) {
        // Reading starts at index*2+5, and the first output byte is 101-base; for index 0, length
        // 1 and base 1 the output is 100, then 100-data[5], then that value minus data[6].
        int position = index * 2 + 5;
        byte[] data = nameData;
        int value = 101 - base;
        int last = length * 2;
        // One byte more than twice length, because the first byte comes from base and not from the
        // table.
        byte[] result = new byte[last + 1];
        decode: {
            int delta;
            int next;
            if (data == null) {
                value = position;
                delta = last;
                next = 0;
            } else {
                int current = 0;
                result[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break decode;
                }
                delta = data[position];
            }
            while (true) {
                position++;
                // Each output byte is the previous value minus the table byte just read, truncated
                // to a byte.
                value += -delta;
                int current = next;
                result[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break;
                }
                delta = data[position];
            }
        }
        // The hibyte constructor with 0 maps each byte to the char with the same unsigned value,
        // so bytes above 127 become Latin-1 characters and are not treated as UTF-8.
        return new String(result, 0);
    }

    /**
     * Neither argument is checked here, but hashCode and equals dereference both fields.
     */
    public setLayoutMode(setLayoutAnimation animation, setRequestedFrameRate frameRate) {
        this.blockingGetToken = animation;
        this.Protection = frameRate;
    }

    // Decodes a string from the static tables; the result is stored in out[0].
    private static void decodeString(int offset, int seed, byte xorKey, int lengthKey, short shift, Object[] out) {
        try {
            // scale holds the loop state: the read index in blockingGetToken, the loop counter in
            // Protection, the current char in protection and the previous char in getToken.
            setVelocityScale scale = new setVelocityScale();
            StringBuilder builder = new StringBuilder();
            int tokenKey = setLayoutMode.getToken;
            Throwable error;
            decode: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = tokenKey;
                    lengthArgs[0] = lengthKey;
                    // Looks up a cached method by numeric id; when the lookup yields null, the
                    // method is resolved through getToken using a name from decodeName and the
                    // listed parameter types.
                    lengthMethod = setOnItemClickListener.blockingGetToken(1947553325);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int count;
                try {
                    if (lengthMethod == null) {
                        // Color.blue(0) is 0, and shifting the edge slop right by 16 gives 0 for
                        // any slop below 65536, so the arguments are normally 54759, 47 and 2260.
                        char methodKey = (char) (Color.blue(0) + 54759);
                        int nameLength = 47 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int nameOffset = 2260 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte first = (byte) nameData[0];
                        byte second = (byte) first;
                        lengthMethod = setOnItemClickListener.getToken(methodKey, nameLength, nameOffset, 312025254, false,
                                decodeName(first, second, (byte) (second + 2)), new Class[]{intType, intType});
                    }
                    // The character count comes from calling the resolved static method with
                    // lengthKey and getToken; a result of -1 can switch decoding to the byte
                    // table.
                    count = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                int useTable;
                // useTable becomes 1 only when count is -1 and the counter sum is even.
                if (count == -1) {
                    int step = branchStep + 111;
                    branchState = step % 128;
                    if (step % 2 == 0) {
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Each table byte is replaced by the byte returned from a second resolved
                    // method; any failure jumps to the shared error handling after the block.
                    byte[] table = setLayoutMode.setUseBackground;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int step = branchStep + 7;
                            branchState = step % 128;
                            if (step % 2 != 0) {
                                byte raw = table[index];
                                byte byteValue;
                                try {
                                    Object[] byteArgs = {(int) raw};
                                    Object byteMethod = setOnItemClickListener.blockingGetToken(319600832);
                                    if (byteMethod == null) {
                                        // getOffsetBefore on an empty string at 0 returns 0,
                                        // indexOf of a missing char returns -1, and indexOf of an
                                        // empty needle at 0 returns 0, giving 19400, 35 and 1478.
                                        char methodKey = (char) (19400 - TextUtils.getOffsetBefore("", 0));
                                        int nameLength = TextUtils.indexOf("", '0', 0) + 36;
                                        int nameOffset = TextUtils.indexOf("", "", 0) + 1478;
                                        byte first = (byte) nameData[0];
                                        byte second = (byte) first;
                                        byteMethod = setOnItemClickListener.getToken(methodKey, nameLength, nameOffset, 1971377739, false,
                                                decodeName(first, second, (byte) second), new Class[]{intType});
                                    }
                                    byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                                decoded[index] = byteValue;
                                index >>= 1;
                                continue;
                            }
                            byte raw = table[index];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = setOnItemClickListener.blockingGetToken(319600832);
                                if (byteMethod == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    // With positive CPU time and uptime both sign terms are 1, so
                                    // this branch produces the same 19400, 35 and 1478 as the
                                    // other branch.
                                    char methodKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19399);
                                    int nameLength = 34 - TextUtils.indexOf("", '0');
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int nameOffset = 1479
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    byte first = (byte) nameData[0];
                                    byte second = (byte) first;
                                    byteMethod = setOnItemClickListener.getToken(methodKey, nameLength, nameOffset, 1971377739, false,
                                            decodeName(first, second, (byte) second), new Class[]{intType});
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decoded[index] = byteValue;
                            index++;
                        }
                        table = decoded;
                    }
                    // The count is recomputed from the table: the resolved method maps offset and
                    // BuildConfig to an index into setUseBackground.
                    if (table != null) {
                        int step = branchStep + 29;
                        branchState = step % 128;
                        int value;
                        if (step % 2 != 0) {
                            byte[] source = setLayoutMode.setUseBackground;
                            int buildKey = BuildConfig;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = buildKey;
                                indexArgs[0] = offset;
                                Object indexMethod = setOnItemClickListener.blockingGetToken(1947553325);
                                if (indexMethod == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    // The comparison yields 1 for any thread time of zero or more,
                                    // so the key is 54759, the same as the other resolutions of
                                    // this id.
                                    char methodKey = (char) (54760 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1));
                                    // lastIndexOf of a missing char is -1, giving 47.
                                    int nameLength = TextUtils.lastIndexOf("", '0', 0) + 48;
                                    int nameOffset = 2260 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte first = (byte) nameData[0];
                                    byte second = (byte) first;
                                    indexMethod = setOnItemClickListener.getToken(methodKey, nameLength, nameOffset, 312025254, false,
                                            decodeName(first, second, (byte) (second + 2)), new Class[]{intType, intType});
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            value = (byte) (int) (source[tableIndex] / -2519162808327074402L)
                                    << (int) (setLayoutMode.getToken | 0xdd0a22c5de4a0d9eL);
                        } else {
                            byte[] source = setLayoutMode.setUseBackground;
                            int buildKey = BuildConfig;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = buildKey;
                                indexArgs[0] = offset;
                                Object indexMethod = setOnItemClickListener.blockingGetToken(1947553325);
                                if (indexMethod == null) {
                                    char methodKey = (char) (TextUtils.indexOf("", "", 0) + 54759);
                                    // The scroll bar size shifted right by 8 is 0 for sizes below
                                    // 256, and Color.green(0) is 0, so the arguments are again
                                    // 54759, 47 and 2260.
                                    int nameLength = 47 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    int nameOffset = 2260 - Color.green(0);
                                    byte first = (byte) nameData[0];
                                    byte second = (byte) first;
                                    indexMethod = setOnItemClickListener.getToken(methodKey, nameLength, nameOffset, 312025254, false,
                                            decodeName(first, second, (byte) (second + 2)), new Class[]{intType, intType});
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            value = (byte) (int) (source[tableIndex] ^ 0xdd0a22c5de4a0d9eL)
                                    + (int) (setLayoutMode.getToken ^ 0xdd0a22c5de4a0d9eL);
                        }
                        // The value is narrowed to a byte, so a count from the byte table lies in
                        // -128..127.
                        count = (byte) value;
                    } else {
                        // Without a byte table, the count is the values entry at offset plus the
                        // key term, adjusted by getToken in the same XOR form.
                        count = (short) ((short) (int) (values[offset + (int) (BuildConfig ^ 0xdd0a22c5de4a0d9eL)]
                                ^ 0xdd0a22c5de4a0d9eL) + (int) (setLayoutMode.getToken ^ 0xdd0a22c5de4a0d9eL));
                    }
                }
                // A count of zero or less skips decoding entirely, and the result is an empty
                // string.
                if (count > 0) {
                    branchStep = (branchState + 79) % 128;
                    // Start index for reading entries, which are then read from here downward;
                    // with count 3, useTable 0 and key term k it is offset+k+1.
                    scale.blockingGetToken = offset + count - 2 + (int) (BuildConfig ^ 0xdd0a22c5de4a0d9eL) + useTable;
                    int protectionKey = setLayoutMode.protection;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = protectionKey;
                        appendArgs[1] = seed;
                        appendArgs[0] = scale;
                        // The resolved four-argument method receives scale, seed, protection and
                        // the builder, and its result is used as a StringBuilder; the first
                        // character appended is whatever scale.protection holds after the call.
                        Object appendMethod = setOnItemClickListener.blockingGetToken(-2133981330);
                        if (appendMethod == null) {
                            // getPackedPositionChild(0) is -1 and Color.red(0) is 0, so the
                            // arguments are 30511, 46 and 1746 unless the double-tap timeout
                            // reaches 65536.
                            char methodKey = (char) (30510 - ExpandableListView.getPackedPositionChild(0L));
                            int nameLength = Color.red(0) + 46;
                            int nameOffset = 1746 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            byte first = (byte) nameData[0];
                            byte second = (byte) first;
                            appendMethod = setOnItemClickListener.getToken(methodKey, nameLength, nameOffset, -431855131, false,
                                    decodeName(first, second, (byte) (second + 3)), new Class[]{Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    ((StringBuilder) appended).append(scale.protection);
                    // Seeds the previous character, so each later character is built as a delta
                    // from the one before it.
                    scale.getToken = scale.protection;
                    byte[] table = setLayoutMode.setUseBackground;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            // XOR with a long constant followed by narrowing to byte keeps only
                            // the lowest 8 bits of that constant.
                            decoded[index] = (byte) (int) (table[index] ^ 0xdd0a22c5de4a0d9eL);
                        }
                        table = decoded;
                    }
                    int hasTable;
                    int position;
                    if (table != null) {
                        hasTable = 1;
                        position = 1;
                    } else {
                        position = 1;
                        hasTable = 0;
                    }
                    // Positions 1 to count-1 each add one character; position 0 came from the
                    // resolved call above, so count is the total length.
                    while (true) {
                        scale.Protection = position;
                        if (scale.Protection >= count) {
                            break;
                        }
                        int step = (branchState + 77) % 128;
                        branchStep = step;
                        if (hasTable != 0) {
                            step += 13;
                            branchState = step % 128;
                            char previous;
                            int shifted;
                            // An odd sum subtracts shift from the table byte and an even sum adds
                            // it; the result is XORed with xorKey and added to the previous char.
                            if (step % 2 != 0) {
                                byte raw = (byte) (int) (setLayoutMode.setUseBackground[scale.blockingGetToken = scale.blockingGetToken]
                                        ^ 0xdd0a22c5de4a0d9eL);
                                previous = scale.getToken;
                                shifted = raw - shift;
                            } else {
                                byte raw = (byte) (int) (setLayoutMode.setUseBackground[scale.blockingGetToken--]
                                        ^ 0xdd0a22c5de4a0d9eL);
                                previous = scale.getToken;
                                shifted = raw + shift;
                            }
                            // The char cast wraps at 16 bits; for previous 'a' (97) and a delta of
                            // 1, the new char is 'b' (98).
                            scale.protection = (char) (previous + ((byte) shifted ^ xorKey));
                        } else {
                            // The short-table path does the same with a 16-bit entry, always
                            // adding shift and moving the index downward.
                            short rawShort = (short) (int) (values[scale.blockingGetToken--] ^ 0xdd0a22c5de4a0d9eL);
                            scale.protection = (char) (scale.getToken + ((short) (rawShort + shift) ^ xorKey));
                        }
                        builder.append(scale.protection);
                        scale.getToken = scale.protection;
                        position = scale.Protection + 1;
                    }
                }
                String result = builder.toString();
                int step = branchStep + 79;
                branchState = step % 128;
                if (step % 2 != 0) {
                    int trap = 41 / 0;
                    out[0] = result;
                    return;
                }
                out[0] = result;
                return;
            }
            // Reflection wraps failures thrown inside invoked methods, so the cause is rethrown
            // when present and callers see the underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Lets checked exceptions leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    static void initNameData() {
        nameData = new byte[]{};
        nameDataSeed = 33;
    }

    // Resolves a Boolean method by decoded name, wraps its result and stores it in setHandwritingDelegateFlags.
    public static void protection(long first, long second) {
        try {
            // flag is true when the counter sum is even, and it becomes the boolean argument of
            // the reflected call.
            int step = ProtectionService + 37;
            Receiver = step % 128;
            boolean flag = step % 2 == 0;
            Object result;
            try {
                Object[] wrapped = new Object[1];
                Object[] flagArgs = {flag};
                // The pressed-state duration shifted by 16 is 0 below 65536, and Color.rgb(0,0,0)
                // is opaque black, 0xFF000000, so seed is 966551180 - 16777216 = 949773964;
                // makeMeasureSpec(0,0) and getSize(0) are 0, and lengthKey is -1 - 7 = -8.
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1212395114;
                int seed = Color.rgb(0, 0, 0) + 966551180;
                byte xorKey = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                int lengthKey = TextUtils.indexOf("", '0', 0) - 7;
                short shift = (short) View.MeasureSpec.getSize(0);
                Object[] decoded = new Object[1];
                decodeString(offset, seed, xorKey, lengthKey, shift, decoded);
                String methodName = ((String) decoded[0]).intern();
                Class[] flagTypes = {boolean.class};
                // getMethod searches the public methods of Boolean, including inherited ones, for
                // one boolean parameter; it is invoked with a null receiver, so the method must be
                // static.
                Method method = Boolean.class.getMethod(methodName, flagTypes);
                method.setAccessible(true);
                wrapped[0] = method.invoke(null, flagArgs);
                Class[] objectTypes = {Object.class};
                // The Boolean call's result goes through
                // setDuplicateParentStateEnabled.BuildConfig, which is also invoked statically
                // with a single Object argument.
                Method wrapMethod = setDuplicateParentStateEnabled.class.getMethod("BuildConfig", objectTypes);
                wrapMethod.setAccessible(true);
                result = wrapMethod.invoke(null, wrapped);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // getDeclaredField finds the field only in setHandwritingDelegateFlags itself, and the
            // null receiver requires that field to be static.
            setHandwritingDelegateFlags.class.getDeclaredField("BuildConfig").set(null, result);
            // Reached only after the field is set, so a failed call leaves Receiver at the value
            // from the first update.
            Receiver = (ProtectionService + 79) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // The counter advances before the identity check, so even comparing an object with itself
        // changes ProtectionService.
        int state = Receiver;
        int step = state + 121;
        ProtectionService = step % 128;
        if (step % 2 == 0) {
            int trap = 36 / 0;
            if (this == o) {
                state += 27;
                ProtectionService = state % 128;
                return true;
            }
        } else if (this == o) {
            state += 27;
            ProtectionService = state % 128;
            return true;
        }
        // Compares the exact runtime class instead of using instanceof, then requires both
        // collaborators to be equal.
        if (o != null) {
            state += 37;
            ProtectionService = state % 128;
            Class<?> type = o.getClass();
            if (setLayoutMode.class == type) {
                setLayoutMode mode = (setLayoutMode) o;
                if (!blockingGetToken.equals(mode.blockingGetToken)) {
                    return false;
                }
                return Protection.equals(mode.Protection);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProtectionService = (Receiver + 43) % 128;
        // Uses the usual 31-multiplier combination, so equal pairs give equal hashes; for field
        // hashes 2 and 5 the result is 67.
        int hash = blockingGetToken.hashCode() * 31 + Protection.hashCode();
        int step = ProtectionService + 17;
        Receiver = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return hash;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime; callers write
        // throw sneakyThrow(...) so the compiler sees the statement end, although the method never
        // returns.
        throw (T) thrown;
    }
}
