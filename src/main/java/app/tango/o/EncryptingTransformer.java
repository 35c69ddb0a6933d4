/*
 * Wraps a ValueMapper that yields a Payload. Its apply method maps the input, turns the Payload
 * into a string, encrypts that string, encodes the bytes with ByteEncoder, and returns an
 * EncodedValue made of a decoded prefix followed by that encoding. Encryption uses a stream engine
 * keyed by a static token, which is derived once when the class loads, plus a fresh random nonce
 * for each call. The first 32 keystream bytes key a MAC over the ciphertext. Strings are decoded
 * by unscrambleString from the static protectionChars table, with per-character steps resolved
 * reflectively through MethodResolver. Several static ints are shared running state rewritten
 * modulo 128 by most methods.
 */
package app.tango.o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class EncryptingTransformer<T> implements ValueMapper {
    /**
     * Key bytes for the stream engine, produced by KeyDeriver in the static block from
     * KeySource.seed and a decoded string; every instance shares them.
     */
    private static final byte[] token;
    private static char[] protectionChars;
    private static int stateA;
    private static int stateB;
    private static int stateIndex;
    /**
     * The wrapped mapper, applied to each input before its Payload result is stringified and
     * encrypted.
     */
    private final ValueMapper<T, Payload> gravity;
    private static byte[] xorKeyBytes;
    private static int xorKey;
    private static int nextIndex;
    /**
     * Per-instance source of the random nonce bytes drawn for each encryptString call.
     */
    private final SecureRandom random = new SecureRandom();

    /**
     * Nonce length used on the usual path; it is also where the MAC tag starts in the output
     * buffer.
     */
    private static final int SCRATCH_PAD_KEY_LENGTH = 24;

    static {
        xorKey = 0;
        // initKeys and initChars must run before unscrambleString, because it reads
        // protectionChars and xorKeyBytes, which are still null before these calls.
        initKeys();
        stateA = 0;
        stateB = 1;
        stateIndex = 0;
        nextIndex = 1;
        initChars();
        Object[] keyArgs = new Object[2];
        keyArgs[0] = KeySource.seed;
        int[] layout = {};
        Object[] decoded = new Object[1];
        unscrambleString(false, "", layout, decoded);
        keyArgs[1] = ((String) decoded[0]).intern();
        // token is derived once here, so every encryption in the process uses the same key, and
        // only the nonce changes between calls.
        token = (byte[]) KeyDeriver.derive(keyArgs, 1849740284, -1849740284,
                (int) System.currentTimeMillis());
        nextIndex = (stateIndex + 9) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
    }

    static void initKeys() {
        xorKeyBytes = new byte[]{};
        xorKey = 137;
    }

    /**
     * Private, so instances come only from wrap.
     */
    private EncryptingTransformer(ValueMapper<T, Payload> wrappedFunction) {
        this.gravity = wrappedFunction;
    }

    /**
     * Static factory that wraps the given mapper; the returned object maps each input to an
     * EncodedValue.
     */
    public static <T> ValueMapper<T, EncodedValue<T>> wrap(ValueMapper<T, Payload> wrappedFunction) {
        EncryptingTransformer<T> result = new EncryptingTransformer<>(wrappedFunction);
        stateIndex = (nextIndex + 65) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return result;
    }

    static void initChars() {
        protectionChars = new char[]{};
    }

    /**
     * Builds the output text in two parts: a prefix decoded by unscrambleString, then
     * ByteEncoder's encoding of the encrypted string form of the wrapped mapper's result.
     */
    private EncodedValue<T> buildChildren(T args) {
        StringBuilder baseUrl = new StringBuilder();
        int[] layout = {};
        Object[] prefix = new Object[1];
        unscrambleString(true, "", layout, prefix);
        baseUrl.append(((String) prefix[0]).intern());
        // The Payload is turned into text with toString, encrypted into nonce, tag and ciphertext,
        // and only then encoded.
        String encoded = (String) ByteEncoder.encode(new Object[]{encryptString(gravity.apply(args).toString())}, 1018637353, -1018637352, (int) System.currentTimeMillis());
        baseUrl.append(encoded);
        EncodedValue<T> result = new EncodedValue<>(baseUrl.toString());
        stateIndex = (nextIndex + 121) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Decodes a string from the character table: substitution, optional key mixing,
    // rotation, optional reversal and a final shift.
    private static void unscrambleString(boolean reverse, String key, int[] rotations, Object[] result) {
        try {
            // ISO-8859-1 gives one byte per char, so keyBytes lines up index by index with the
            // decoded characters; a null key skips the mixing stage.
            byte[] keyBytes = (byte[]) (key != null ? key.getBytes("ISO-8859-1") : key);
            IndexHolder cursor = new IndexHolder();
            // The array must hold at least four entries, read in order as start, length, shift and
            // rotation.
            int start = rotations[0];
            int length = rotations[1];
            int shift = rotations[2];
            int rotation = rotations[3];
            char[] table = protectionChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                // Every table char is first mapped through a reflectively resolved int-to-char
                // method, and the results go into a new array; protectionChars itself is left
                // unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        stateA = (stateB + 25) % 128;
                        char original = table[index];
                        char value;
                        try {
                            Object[] args = {(int) original};
                            Object method = MethodResolver.cached(69531020);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char lookupChar = (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                int lookupOffset = 31 - Color.blue(0);
                                int lookupLength = 2487 - Color.red(0);
                                byte nameSeed = (byte) xorKeyBytes.length;
                                byte nameHint = (byte) (nameSeed - 5);
                                method = MethodResolver.resolve(lookupChar, lookupOffset, lookupLength, 1655216903, false,
                                        decodeText(nameSeed, nameHint, (byte) (nameHint + 1)), new Class[]{intType});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = value;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Only the slice from start of the given length is decoded, and the later stages
                // work on this copy.
                System.arraycopy(table, start, chars, 0, length);
                if (keyBytes != null) {
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            chars = mixed;
                            break;
                        }
                        // A key byte of 1 chooses one two-argument mixing method, and any other
                        // value chooses another; both take the current char and the previously
                        // produced char.
                        if (keyBytes[position] == 1) {
                            int state = stateB + 103;
                            stateA = state % 128;
                            if (state % 2 != 0) {
                                char current = chars[position];
                                char value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodResolver.cached(1146642788);
                                    if (method == null) {
                                        char lookupChar = (char) (View.resolveSize(0, 0) + 54824);
                                        int lookupOffset = ImageFormat.getBitsPerPixel(0) + 54;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int lookupLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1389;
                                        byte nameSeed = (byte) (xorKey & 7);
                                        byte nameHint = (byte) -nameSeed;
                                        method = MethodResolver.resolve(lookupChar, lookupOffset, lookupLength, 584323055, false,
                                                decodeText(nameSeed, nameHint, (byte) (nameHint + 1)), new Class[]{intType, intType});
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                mixed[position] = value;
                                throw null;
                            }
                            char current = chars[position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodResolver.cached(1146642788);
                                if (method == null) {
                                    char lookupChar = (char) (ImageFormat.getBitsPerPixel(0) + 54825);
                                    int lookupOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 53;
                                    int lookupLength = 1389 - Drawable.resolveOpacity(0, 0);
                                    byte nameSeed = (byte) (xorKey & 7);
                                    byte nameHint = (byte) -nameSeed;
                                    method = MethodResolver.resolve(lookupChar, lookupOffset, lookupLength, 584323055, false,
                                            decodeText(nameSeed, nameHint, (byte) (nameHint + 1)), new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            mixed[position] = value;
                        } else {
                            char current = chars[position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodResolver.cached(1936305403);
                                if (method == null) {
                                    char lookupChar = (char) View.getDefaultSize(0, 0);
                                    int lookupOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 43;
                                    int lookupLength = 888 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    byte nameSeed = (byte) 0;
                                    byte nameHint = (byte) (nameSeed - 1);
                                    method = MethodResolver.resolve(lookupChar, lookupOffset, lookupLength, 367379056, false,
                                            decodeText(nameSeed, nameHint, (byte) (nameHint + 1)), new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            mixed[position] = value;
                        }
                        // Feeding the char just produced into the next step chains the characters,
                        // so a change at one position alters every later output.
                        previous = mixed[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // This loop has no increment of its own; the reflective call receives
                            // the cursor twice and is what moves cursor.index forward.
                            Object method = MethodResolver.cached(1821988305);
                            if (method == null) {
                                method = MethodResolver.resolve((char) View.getDefaultSize(0, 0),
                                        30 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        ExpandableListView.getPackedPositionType(0L) + 74, 169163610, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                }

                // Rotate bytes if needed
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                // Optional reversal
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        // Fills the new array from the end of the old one, so "cdeab" becomes
                        // "baedc".
                        reversed[position] = chars[length - position - 1];
                        position++;
                        cursor.index = position;
                    }
                    chars = reversed;
                }

                // Subtraction adjustments
                if (shift > 0) {
                    int state = stateB + 5;
                    stateA = state % 128;
                    if (state % 2 != 0) {
                        cursor.index = 1;
                    } else {
                        cursor.index = 0;
                    }
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        // Subtracts the shift from each char, so 'd' with shift 3 becomes 'a'.
                        chars[position] -= shift;
                        position++;
                        cursor.index = position;
                        stateA = (stateB + 117) % 128;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Any reflective failure is unwrapped to its cause when present and rethrown without
            // being declared.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * params[0] is the receiving instance and params[1] is the value to map; the result is that
     * receiver's EncodedValue.
     */
    private static Object createChildrenFromArgs(Object[] params) {
        EncryptingTransformer<Object> receiver = (EncryptingTransformer<Object>) params[0];
        int state = stateIndex + 15;
        nextIndex = state % 128;
        if (state % 2 == 0) {
            receiver.buildChildren(params[1]);
            throw null;
        }
        EncodedValue<Object> result = receiver.buildChildren(params[1]);
        nextIndex = (stateIndex + 91) % 128;
        return result;
    }

    /**
     * Forwards args to createChildrenFromArgs; the three int parameters are not read in this
     * method.
     */
    public static Object invokeCreate(Object[] args, int accessFlag, int dynamicFlag, int seed) {
        return createChildrenFromArgs(args);
    }

    // Output layout: nonce, then the MAC, then the ciphertext from offset 40.
    private static byte[] encryptPayload(byte[] data, byte[] scratchKey) {
        // A new engine is set up for each call and keyed with the shared token plus this call's
        // nonce, so equal inputs under different nonces encrypt differently.
        StreamEngine streamCipher = new DefaultStreamEngine();
        streamCipher.init(new NonceParams(new KeyParam(token), scratchKey));

        byte[] scratchPad = new byte[32];
        // Processing the zero-filled 32-byte buffer in place leaves the first 32 keystream bytes
        // in it, and these become the MAC key; the data is processed only after this call.
        streamCipher.process(scratchPad, 32, scratchPad, 0);

        // For 5 data bytes the buffer is 45 bytes: the nonce takes 0 to 23, the tag starts at 24,
        // and the ciphertext takes 40 to 44.
        byte[] encrypted = new byte[data.length + 40];
        streamCipher.process(data, data.length, encrypted, 40);

        MacEngine mac = new MacEngine();
        mac.init(new KeyParam(scratchPad));
        // The MAC covers only the ciphertext region, starting at offset 40 and running for the
        // data length; the nonce is not part of it.
        mac.update(encrypted, 40, data.length);
        mac.doFinal(encrypted, scratchKey.length);
        // The nonce is copied to the front last, after the tag has been written just past where it
        // ends.
        System.arraycopy(scratchKey, 0, encrypted, 0, scratchKey.length);

        stateIndex = (nextIndex + 111) % 128;
        return encrypted;
    }

    /**
     * Draws a new random nonce for every call, encodes the input with TextEncoding.charset, and
     * returns the buffer built by encryptPayload.
     */
    private byte[] encryptString(String input) {
        byte[] key;
        int state = stateIndex + 69;
        nextIndex = state % 128;
        if (state % 2 == 0) {
            key = new byte[30];
            random.nextBytes(key);
            return encryptPayload(input.getBytes(TextEncoding.charset), key);
        } else {
            key = new byte[SCRATCH_PAD_KEY_LENGTH];
            random.nextBytes(key);
            return encryptPayload(input.getBytes(TextEncoding.charset), key);
        }
    }

    @Override
    public final Object apply(Object obj) {
        return invokeCreate(new Object[]{this, obj}, -1143613346, 1143613346, System.identityHashCode(this));
    }

    // Builds a short string from the key bytes, used as a lookup name.
    private static String decodeText(int seed, short lengthHint, int adjust) {
        int skip = lengthHint + 4;
        int decoded = 108 - seed;
        int repeat = adjust * 3 + 1;
        byte[] sourceBytes = xorKeyBytes;
        byte[] decodedBytes = new byte[repeat];
        int idx = 0;
        if (sourceBytes == null) {
            decoded = -decoded + skip;
        }
        for (; ; ) {
            decodedBytes[idx] = (byte) decoded;
            if (idx == repeat - 1) {
                // The high-byte String constructor with 0 turns each byte into the char with the
                // same unsigned value.
                return new String(decodedBytes, 0);
            }
            ++idx;
            ++skip;
            decoded = -sourceBytes[skip] + decoded;
        }
    }

    /**
     * Lets checked exceptions from reflection propagate without a throws clause, because T is
     * erased to Throwable at run time.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
