/*
 * Obtains a token string from a TokenBackend built for a Context and URL, either on the calling
 * thread or on an Executor, and routes each outcome to the caller's receivers. Public calls go
 * through the static dispatch. It either runs requestToken, which asks the backend and wraps a
 * TimeoutException in an InternalFailureException, or turns an InternalFailureException into text.
 * That text is a decoded prefix followed by the encoded stack trace. decodeString rebuilds such
 * prefixes from static tables and keys, invoking helper methods obtained through MethodCache.
 * Checked exceptions travel unchecked through sneakyThrow, so fetchToken can still catch them.
 */
package app.tango.protection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

public final class TokenProviderImpl implements TokenProvider {
    /**
     * Starts null, but the static initializer's call to initTables replaces it with an empty array
     * before any method runs. As a result decodeName never takes its null branch.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static short[] shortTable;
    /**
     * Stepped only inside decodeString together with decodeIndex. Their parity picks between its
     * alternative branches.
     */
    private static int decodeCounter;
    private static int decodeIndex;
    /**
     * Package-visible and shared by every instance. Each update reduces it modulo 128.
     */
    static int flowCounter;
    static int flowIndex;
    /**
     * offsetKey, shiftKey and charKey are fixed by the static initializer. They feed the
     * reflective helpers and the arithmetic in decodeString.
     */
    private static int offsetKey;
    private static int shiftKey;
    private static int charKey;
    /**
     * The static initializer sets this to an empty, non-null array. The null checks in
     * decodeString therefore take their byte-table paths.
     */
    private static byte[] byteTable;
    /**
     * Built once in the constructor and asked for a token on every requestToken call.
     */
    private final TokenBackend backend;

    static {
        // initTables must run before decodeName can read nameTable. The keys below must be set
        // before any failure is described.
        initTables();
        decodeCounter = 0;
        decodeIndex = 1;
        flowCounter = 0;
        flowIndex = 1;
        offsetKey = -789737814;
        shiftKey = -565572213;
        charKey = -2118414508;
        byteTable = new byte[]{};
    }

    // The encoded arguments select between requesting a token and describing a failure.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int mixed = ~z | x;
        // This reduces to x + y for any z. Callers that want a token pass 1112552136 and
        // -1112552136, a sum of 0, so requestToken runs. describeFailure passes -124243144 and
        // 124243145, a sum of 1, so the failure text is built.
        if (x * -494 + y * -494 + ~(x | y) * -495 + mixed * 495 + (~(~x | ~y) | ~mixed) * 495 != 1) {
            return requestToken(args);
        }
        // args[0] must be an InternalFailureException, or the cast throws ClassCastException.
        Throwable failure = (InternalFailureException) args[0];
        Object[] encodeArgs = new Object[1];
        StringWriter writer = new StringWriter();
        // Captures the full stack trace as text before it is encoded below.
        failure.printStackTrace(new PrintWriter(writer));
        StringBuilder builder = new StringBuilder();
        // Each seed combines a framework call on fixed arguments with a constant. All five go to
        // decodeString, which rebuilds the prefix string.
        int offset = View.MeasureSpec.getMode(0) - 245859124;
        int charSeed = -1609663079 - TextUtils.indexOf("", '0', 0);
        byte xorKey = (byte) (KeyEvent.normalizeMetaState(0) + 106);
        int lengthSeed = ExpandableListView.getPackedPositionChild(0L) - 21;
        short shift = (short) TextUtils.indexOf("", "", 0);
        Object[] decoded = new Object[1];
        decodeString(offset, charSeed, xorKey, lengthSeed, shift, decoded);
        // intern returns the canonical String instance. The decoded text becomes the start of the
        // description.
        StringBuilder prefixed = builder.append(((String) decoded[0]).intern());
        // The stack-trace text is turned into bytes with the charset held by Encodings.
        // TraceEncoder's output is appended after the prefix.
        encodeArgs[0] = writer.toString().getBytes(Encodings.charset);
        String description = prefixed.append((String) TraceEncoder.dispatch(encodeArgs, 1018637353, -1018637352,
                (int) System.currentTimeMillis())).toString();
        flowIndex = (flowCounter + 35) % 128;
        return description;
    }

    static void fetchTokenFor(TokenProviderImpl provider, Receiver receiver, Receiver errorReceiver) {
        // Forwards to the instance's fetchToken, stepping flowIndex before the call and
        // flowCounter after it.
        flowIndex = (flowCounter + 125) % 128;
        provider.fetchToken(receiver, errorReceiver);
        flowCounter = (flowIndex + 115) % 128;
    }

    public static TokenProviderImpl newInstance(Context context, URL url) {
        // The provider, and with it its backend, is built before the counter check runs.
        TokenProviderImpl provider = new TokenProviderImpl(context, url, false, null);
        int next = flowCounter + 47;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return provider;
    }

    private String computeToken() {
        flowIndex = (flowCounter + 37) % 128;
        // The constants sum to 0, so dispatch runs requestToken on this provider. Any failure
        // propagates unchecked.
        String token = (String) dispatch(new Object[]{this}, 1112552136, -1112552136, System.identityHashCode(this));
        flowCounter = (flowIndex + 61) % 128;
        return token;
    }

    private static String describeFailure(InternalFailureException failure) {
        return (String) dispatch(new Object[]{failure}, -124243144, 124243145, (int) System.currentTimeMillis());
    }

    public static TokenProviderImpl newInstanceWithFlag(Context context, URL url, boolean flag) {
        // Hands flag to the backend factory. Everything else matches newInstance.
        TokenProviderImpl provider = new TokenProviderImpl(context, url, flag, null);
        int next = flowIndex + 83;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return provider;
    }

    final void fetchToken(Receiver receiver, Receiver errorReceiver) {
        int next = flowCounter + 43;
        flowIndex = next % 128;
        int parity = next % 2;
        try {
            // The dispatcher rethrows these unchecked; the dead throws let them be caught here.
            if (false) {
                throw (NetworkFailureException) null;
            }
            if (false) {
                throw (InternalFailureException) null;
            }
            // Both parity branches make the same dispatch call. On success the token goes to
            // receiver either way.
            if (parity != 0) {
                receiver.accept((String) dispatch(new Object[]{this}, 1112552136, -1112552136,
                        System.identityHashCode(this)));
                return;
            }
            receiver.accept((String) dispatch(new Object[]{this}, 1112552136, -1112552136,
                    System.identityHashCode(this)));
        } catch (NetworkFailureException e) {
            errorReceiver.accept(e);
            return;
        } catch (InternalFailureException e) {
            receiver.accept((String) dispatch(new Object[]{e}, -124243144, 124243145,
                    (int) System.currentTimeMillis()));
            return;
        }
        // Always throws ArithmeticException.
        int unused = 79 / 0;
    }

    private String readToken() {
        return (String) dispatch(new Object[]{this}, 1112552136, -1112552136, System.identityHashCode(this));
    }

    /**
     * Asks the backend for a token with argument 0. A TimeoutException becomes an
     * InternalFailureException, and every Throwable leaves through sneakyThrow with its original
     * type.
     */
    private static Object requestToken(Object[] args) {
        try {
            TokenProviderImpl provider = (TokenProviderImpl) args[0];
            flowCounter = (flowIndex + 29) % 128;
            String token;
            try {
                if (false) {
                    // This throw never runs. It lets the catch for the checked TimeoutException
                    // compile whatever backend.fetch declares.
                    throw (TimeoutException) null;
                }
                token = provider.backend.fetch(0);
            } catch (TimeoutException e) {
                // The Long returned by TimeSource's dispatch is unboxed and stored in the new
                // exception together with the timeout as its cause.
                throw new InternalFailureException(e,
                        ((Long) TimeSource.dispatch(new Object[0], -1244362419, 1244362419,
                        (int) System.currentTimeMillis())).longValue());
            }
            flowCounter = (flowIndex + 125) % 128;
            return token;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static TokenProviderImpl newInstanceWithValue(Context context, URL url, String value) {
        // Hands value to the backend factory with flag false.
        TokenProviderImpl provider = new TokenProviderImpl(context, url, false, value);
        int next = flowCounter + 51;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return provider;
    }

    @Override
    public final void fetchTokenAsync(Receiver<String> receiver, Receiver<NetworkFailureException> errorReceiver,
            Executor executor) {
        // The task is handed to the executor before the counter update. Nothing later in this
        // method can withdraw it.
        executor.execute(new FetchTokenTask(this, receiver, errorReceiver));
        int next = flowIndex + 37;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final String fetchTokenBlocking() {
        // The token is computed on the calling thread. A backend failure propagates as an
        // unchecked throw instead of reaching a receiver.
        int next = flowIndex + 5;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            computeToken();
            throw null;
        }
        String token = computeToken();
        flowCounter = (flowIndex + 71) % 128;
        return token;
    }

    /**
     * Builds a string of count * 3 + 1 bytes. The first byte is start + 98, and each later byte
     * subtracts the next nameTable entry, reading from position 3 - offset * 2. Every call here
     * passes count 0, so the method returns after one byte without touching the table. new
     * String(bytes, 0) turns each byte into a char with a zero high byte.
     */
    private static String decodeName(short start, int offset, byte count) {
        byte[] table = nameTable;
        int last = count * 3;
        int value = start + 98;
        int position = 3 - offset * 2;
        byte[] decoded = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = -value + last;
            index = -1;
        }
        while (true) {
            index++;
            decoded[index] = (byte) value;
            position++;
            if (index == last) {
                return new String(decoded, 0);
            }
            value = -table[position] + value;
        }
    }

    private TokenProviderImpl(Context context, URL url, boolean flag, String value) {
        // Gets the factory for context, which builds the backend from the application context,
        // url, value and flag. An exception there propagates out of the constructor.
        backend = BackendFactory.getInstance(context).createBackend(context.getApplicationContext(), url, value, flag);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int offset, int charSeed, byte xorKey, int lengthSeed, short shift, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int shiftKeyValue = shiftKey;
            Throwable failure;
            // Any failing reflective step stores its exception in failure and leaves this labelled
            // block, so out[0] is not written.
            decode: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = shiftKeyValue;
                    lengthArgs[0] = lengthSeed;
                    // The Method is looked up by an int key. When the lookup yields null,
                    // MethodCache.resolve builds one taking two int parameters from the encoded
                    // name arguments and decodeName's one-character result.
                    lengthMethod = MethodCache.lookup(1947553325);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        char nameChar = (char) (Drawable.resolveOpacity(0, 0) + 54759);
                        int nameLength = KeyEvent.normalizeMetaState(0) + 47;
                        int nameOffset = (KeyEvent.getMaxKeyCode() >> 16) + 2260;
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        lengthMethod = MethodCache.resolve(nameChar, nameLength, nameOffset, 312025254, false,
                                decodeName(one, zero, (byte) zero), new Class[]{intType, intType});
                    }
                    // A null receiver means a static method is invoked. A result of -1 makes the
                    // code below recompute the length from the tables.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int useBytes;
                if (length == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // Because byteTable is the empty array from the static initializer, the mapping
                // loop below runs zero times.
                if (useBytes != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] mapped = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            byte original = table[k];
                            byte mappedByte;
                            try {
                                Object[] byteArgs = {(int) original};
                                Object byteMethod = MethodCache.lookup(319600832);
                                if (byteMethod == null) {
                                    char nameChar = (char) (TextUtils.indexOf("", '0') + 19401);
                                    int nameLength = 35 - View.resolveSizeAndState(0, 0, 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1477;
                                    byte three = (byte) 3;
                                    byte zero = (byte) (three - 3);
                                    byteMethod = MethodCache.resolve(nameChar, nameLength, nameOffset, 1971377739, false,
                                            decodeName(three, zero, (byte) zero), new Class[]{intType});
                                }
                                mappedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[k] = mappedByte;
                        }
                        table = mapped;
                    }
                    if (table != null) {
                        int next = decodeIndex + 117;
                        decodeCounter = next % 128;
                        int adjusted;
                        // The parity of the stepped decodeCounter picks one of two formulas for
                        // the length. Both first obtain a table position from offset and offsetKey
                        // through the same helper key used above.
                        if (next % 2 != 0) {
                            byte[] source = byteTable;
                            int offsetKeyValue = offsetKey;
                            int position;
                            try {
                                Object[] positionArgs = new Object[2];
                                positionArgs[1] = offsetKeyValue;
                                positionArgs[0] = offset;
                                Object positionMethod = MethodCache.lookup(1947553325);
                                if (positionMethod == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char nameChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            + 54758);
                                    int nameLength = 47 - Color.blue(0);
                                    int nameOffset = (KeyEvent.getMaxKeyCode() >> 16) + 2260;
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    positionMethod = MethodCache.resolve(nameChar, nameLength, nameOffset, 312025254, false,
                                            decodeName(one, zero, (byte) zero), new Class[]{intType, intType});
                                }
                                position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            adjusted = (byte) (int) (source[position] | 0xdd0a22c5de4a0d9eL)
                                    >>> (int) (shiftKey - -2519162808327074402L);
                        } else {
                            byte[] source = byteTable;
                            int offsetKeyValue = offsetKey;
                            int position;
                            try {
                                Object[] positionArgs = new Object[2];
                                positionArgs[1] = offsetKeyValue;
                                positionArgs[0] = offset;
                                Object positionMethod = MethodCache.lookup(1947553325);
                                if (positionMethod == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char nameChar = (char) ((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 54759);
                                    int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 48;
                                    double otherDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int nameOffset = 2260 - (otherDegrees > 0.0 ? 1
                                            : otherDegrees == 0.0 ? 0 : -1);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    positionMethod = MethodCache.resolve(nameChar, nameLength, nameOffset, 312025254, false,
                                            decodeName(one, zero, (byte) zero), new Class[]{intType, intType});
                                }
                                position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            adjusted = (byte) (int) (source[position] ^ 0xdd0a22c5de4a0d9eL)
                                    + (int) (shiftKey ^ 0xdd0a22c5de4a0d9eL);
                        }
                        length = (byte) adjusted;
                    } else {
                        // Without a byte table, the length is read from shortTable at offset
                        // shifted by the low 32 bits of the XORed key.
                        length = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0xdd0a22c5de4a0d9eL)]
                                ^ 0xdd0a22c5de4a0d9eL) + (int) (shiftKey ^ 0xdd0a22c5de4a0d9eL));
                    }
                }
                // A length of zero or less skips decoding, so out[0] receives an empty string.
                if (length > 0) {
                    int next = decodeCounter + 55;
                    decodeIndex = next % 128;
                    int start;
                    int extra;
                    if (next % 2 == 0) {
                        start = (offset + length) / 3 / (int) (offsetKey | 0xdd0a22c5de4a0d9eL);
                        if (useBytes == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        start = offset + length - 2 + (int) (offsetKey ^ 0xdd0a22c5de4a0d9eL);
                        if (useBytes == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    // state.index is the table read position. The loop below counts it downward.
                    state.index = start + extra;
                    int charKeyValue = charKey;
                    Object appended;
                    try {
                        Object[] charArgs = new Object[4];
                        charArgs[3] = builder;
                        charArgs[2] = charKeyValue;
                        charArgs[1] = charSeed;
                        charArgs[0] = state;
                        Object charMethod = MethodCache.lookup(-2133981330);
                        if (charMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char nameChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30510);
                            int nameLength = 46 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int nameOffset = 1746 - View.combineMeasuredStates(0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            charMethod = MethodCache.resolve(nameChar, nameLength, nameOffset, -431855131, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        // The helper receives state, charSeed, charKey and builder. Its result is
                        // cast to StringBuilder and gets state.current as the first character.
                        appended = ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Every later character is built by adding to the one before it, so previous
                    // starts at the first character.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] mapped = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            mapped[k] = (byte) (int) (table[k] ^ 0xdd0a22c5de4a0d9eL);
                        }
                        table = mapped;
                    }
                    int hasBytes;
                    // hasBytes records whether byteTable exists and chooses which table the loop
                    // reads.
                    if (table != null) {
                        decodeCounter = (decodeIndex + 77) % 128;
                        hasBytes = 1;
                    } else {
                        hasBytes = 0;
                    }
                    state.step = 1;
                    // Produces characters 1 through length - 1. For example, a length of 5 gives
                    // four more after the first, five in all.
                    while (state.step < length) {
                        int loopNext = decodeCounter + 67;
                        decodeIndex = loopNext % 128;
                        if (loopNext % 2 == 0) {
                            throw null;
                        }
                        if ((hasBytes ^ 1) != 1) {
                            byte value = (byte) (int) (byteTable[state.index--] ^ 0xdd0a22c5de4a0d9eL);
                            // Each character is previous plus the narrowed sum of value and shift,
                            // XORed with xorKey, cut to 16 bits. For example, previous 65, value
                            // 3, shift 0 and xorKey 0 give 68.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0xdd0a22c5de4a0d9eL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.step++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException.
            // Rethrowing the cause restores the exception the helper actually raised.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initTables() {
        // Sets nameTable to an empty, non-null array.
        nameTable = new byte[]{};
        nameSeed = 90;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged. The declared RuntimeException is never returned, which lets callers write
        // throw sneakyThrow(...) to satisfy the compiler.
        throw (T) thrown;
    }
}
