/*
 * Turns byte arrays into lowercase hexadecimal text and builds strings from a character table for
 * toString. decode() runs through dispatch, decodeToken, encodeHex and both toHexChars overloads;
 * each step advances the shared static counters, and the parity of each sum picks a branch.
 * decryptInto slices the lookup table, passes characters through static methods that
 * MethodRegistry supplies and that are invoked by reflection, then rotates, reverses and shifts
 * them as its parameters ask. The static block fills ENCODED_BYTES and lookupChars before any of
 * these can run.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class TokenDecoder {
    /**
     * Byte table read by decodeName, filled by initEncoded during class initialization.
     */
    private static byte[] ENCODED_BYTES;
    private static int OFFSET;
    private static final Charset HEX_CHARSET = CharsetHolder.CHARSET;
    private static final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();
    /**
     * Character table that decryptInto maps and slices, set by initLookup.
     */
    private static char[] lookupChars;
    // Counters updated on every call; some values send a call into a failing branch.
    private static int HEXLIB = 0b0, OFFSETLIB = 0b1, DECODED_HEX_LENGTH = 0b1, XOR_STRING_POS = 0b0;

    static {
        initEncoded();
        initLookup();
        // The field initializers above run first, so DECODED_HEX_LENGTH is 1 here, the sum is 6
        // and XOR_STRING_POS becomes 6.
        int state = DECODED_HEX_LENGTH + 5;
        XOR_STRING_POS = state % 128;
        if (state % 2 != 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Per-instance reference to the shared charset, appended by toString.
     */
    private final Charset encoding = HEX_CHARSET;

    // Builds a string from a slice of the lookup table, optionally remapped, rotated, reversed and shifted.
    private static void decryptInto(final boolean encrypt, String hex, final int[] decryptionParams, final Object[] returns) {
        try {
            Object keyData = hex;
            if (hex != null) {
                HEXLIB = (OFFSETLIB + 69) % 128;
                // ISO-8859-1 gives exactly one byte per char, so byte i matches character i of
                // hex, and hex needs at least length characters.
                keyData = hex.getBytes("ISO-8859-1");
            }
            byte[] encodedOffsets = (byte[]) keyData;
            DecodeCursor cursor = new DecodeCursor();

            final int hashCodeSpread = decryptionParams[0];
            final int length = decryptionParams[1];
            final int offset = decryptionParams[2];
            final int delta_multiplier = decryptionParams[3];

            char[] unmapped = lookupChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode:
            {
                // Map every character of the lookup table through a reflectively resolved method
                if (unmapped != null) {
                    HEXLIB = (OFFSETLIB + 1) % 128;
                    int tableLength = unmapped.length;
                    char[] mapped = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int state = OFFSETLIB + 61;
                        HEXLIB = state % 128;
                        if (state % 2 != 0) {
                            char source = unmapped[index];
                            char mappedChar;
                            try {
                                Object[] args = {(int) source};
                                // The mapping method is looked up by id, and when lookup returns
                                // null it is resolved from values computed by framework calls; it
                                // takes one int and returns a Character.
                                Object method = MethodRegistry.lookup(69531020);
                                if (method == null) {
                                    char tag = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    int span = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
                                    int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MethodRegistry.resolve(tag, span, 2487 - (keyRepeatTimeout >> 16),
                                            1655216903, false, decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{intType});
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[index] = mappedChar;
                            continue;
                        }
                        char source = unmapped[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodRegistry.lookup(69531020);
                            if (method == null) {
                                char tag = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int span = ImageFormat.getBitsPerPixel(0) + 32;
                                int base = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2487;
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MethodRegistry.resolve(tag, span, base, 1655216903, false,
                                        decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{intType});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                        index++;
                    }
                    unmapped = mapped;
                }

                char[] spreadedChars = new char[length];
                // Copies length characters starting at hashCodeSpread; arraycopy throws
                // IndexOutOfBoundsException if that range runs past the table.
                System.arraycopy(unmapped, hashCodeSpread, spreadedChars, 0, length);

                // Decode each character together with the previously decoded one
                if (encodedOffsets != null) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        // A flag byte of 1 picks the method under one id, and any other byte picks
                        // the method under a second id; both receive the current character and the
                        // previous decoded one.
                        if (encodedOffsets[position] == 1) {
                            int state = HEXLIB + 9;
                            OFFSETLIB = state % 128;
                            if (state % 2 == 0) {
                                char current = spreadedChars[position];
                                char decodedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodRegistry.lookup(1146642788);
                                    if (method == null) {
                                        char tag = (char) (54824 - (android.os.Process.myPid() >> 22));
                                        int span = (android.os.Process.myTid() >> 22) + 53;
                                        int base = 1389 - View.getDefaultSize(0, 0);
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = MethodRegistry.resolve(tag, span, base, 584323055, false,
                                                decodeName(seed, seedCopy, (byte) (seedCopy + 3)), new Class[]{intType, intType});
                                    }
                                    decodedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                chars[position] = decodedChar;
                                throw null;
                            }
                            char current = spreadedChars[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                // args[0] is the character at this position and args[1] the
                                // previously decoded character, which is '\0' for the first
                                // position.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodRegistry.lookup(1146642788);
                                if (method == null) {
                                    char tag = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54824);
                                    int span = 53 - View.getDefaultSize(0, 0);
                                    int base = Color.argb(0, 0, 0, 0) + 1389;
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MethodRegistry.resolve(tag, span, base, 584323055, false,
                                            decodeName(seed, seedCopy, (byte) (seedCopy + 3)), new Class[]{intType, intType});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            chars[position] = decodedChar;
                        } else {
                            char current = spreadedChars[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodRegistry.lookup(1936305403);
                                if (method == null) {
                                    char tag = (char) TextUtils.indexOf("", "");
                                    int span = TextUtils.lastIndexOf("", '0') + 43;
                                    int base = (ViewConfiguration.getScrollBarSize() >> 8) + 888;
                                    byte seed = (byte) 0;
                                    method = MethodRegistry.resolve(tag, span, base, 367379056, false,
                                            decodeName(seed, (byte) seed, (byte) ENCODED_BYTES.length), new Class[]{intType, intType});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            chars[position] = decodedChar;
                        }
                        // The decoded output, not the input, feeds the next position, so a change
                        // at one position can alter every position after it.
                        previous = chars[cursor.index];
                        // Advances the cursor
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodRegistry.lookup(1821988305);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodRegistry.resolve((char) (1
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        Color.rgb(0, 0, 0) + 16777246, (ViewConfiguration.getTouchSlop() >> 8) + 74,
                                        169163610, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        OFFSETLIB = (HEXLIB + 19) % 128;
                    }
                    // From here on the decoded characters replace the slice for the later steps.
                    spreadedChars = chars;
                }

                // Rotate the characters
                if (delta_multiplier > 0) {
                    final char[] characters = new char[length];
                    System.arraycopy(spreadedChars, 0, characters, 0, length);

                    // This is a left rotation. For length 5 "abcde" and delta_multiplier 2,
                    // headers is 3, so "ab" moves to the end and the result is "cdeab". A
                    // delta_multiplier larger than length makes headers negative, and arraycopy
                    // then throws.
                    final int headers = length - delta_multiplier;
                    System.arraycopy(characters, 0, spreadedChars, headers, delta_multiplier);
                    System.arraycopy(characters, delta_multiplier, spreadedChars, 0, headers);
                }

                // Reverse e.g: abc == cba
                if (encrypt) {
                    final char[] c = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        // Position i takes the character from the mirrored position length - i -
                        // 1.
                        c[position] = spreadedChars[length - position - 1];
                        position++;
                        cursor.index = position;
                    }
                    OFFSETLIB = (HEXLIB + 55) % 128;
                    spreadedChars = c;
                }

                // Subtract with offset
                if (offset > 0) {
                    int state = OFFSETLIB + 91;
                    HEXLIB = state % 128;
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
                        // This is plain char subtraction, e.g. 'h' (104) minus 3 gives 'e' (101);
                        // results below zero wrap around within the 16-bit char range.
                        spreadedChars[position] -= decryptionParams[2];
                        position++;
                        cursor.index = position;
                    }
                }
                returns[0] = new String(spreadedChars);
                return;
            }
            // This is reached only by leaving the labelled block. Method.invoke reports the
            // invoked method's own exception as the cause, so that cause is rethrown when present,
            // and otherwise the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, leaves through sneakyThrow, so the method
            // needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills i * 2 + 1 bytes: the first is s + 104, and each later one is the previous plus the
     * next ENCODED_BYTES entry, starting at index 4 - 2 * b. Every caller passes i = 0, so only
     * the first byte is written and the table is never read. new String(bytes, 0) turns each byte
     * into a char with a zero high byte.
     */
    private static String decodeName(int i, byte b, short s) {
        int i2 = i * 2;
        int pos = 3 - b * 2;
        byte[] source = ENCODED_BYTES;
        int value = s + 104;
        byte[] bArr = new byte[i2 + 1];
        int i3 = -1;
        if (source == null) {
            // Without a table, the first byte comes from pos + i2 instead of s.
            value = pos + i2;
        }
        while (true) {
            i3++;
            bArr[i3] = (byte) value;
            if (i3 == i2) {
                return new String(bArr, 0);
            }
            pos++;
            value += source[pos];
        }
    }

    static void initLookup() {
        lookupChars = new char[]{
        };
    }

    static void initEncoded() {
        ENCODED_BYTES = new byte[]{
        };
        OFFSET = 195;
    }

    private static char[] encodeHex(final byte[] rawVal) {
        int state = DECODED_HEX_LENGTH + 81;
        XOR_STRING_POS = state % 128;
        if (state % 2 != 0) {
            toHexChars(rawVal);
            throw null;
        }
        char[] chars = toHexChars(rawVal);

        // This runs after the hex characters are built and moves the counter on for the next call.
        DECODED_HEX_LENGTH = (XOR_STRING_POS + 113) % 128;
        return chars;
    }

    private static char[] toHexChars(final byte[] buffer) {
        int state = XOR_STRING_POS + 107;
        DECODED_HEX_LENGTH = state % 128;
        if (state % 2 == 0) {
            toHexChars(buffer, HEX_ARRAY);
            throw null;
        }
        // Uses the shared HEX_ARRAY, so the digits come out lowercase.
        return toHexChars(buffer, HEX_ARRAY);
    }

    /**
     * Writes two chars per byte, high nibble first. Byte 0xA7 is stored as -89 and sign-extends on
     * promotion; b & 0xf0 gives 0xA0 and >>> 4 gives 10, which is 'a', while b & 0xf gives 7, so
     * the pair is "a7". An empty buffer gives an empty array.
     */
    private static char[] toHexChars(final byte[] buffer, final char[] hexArray) {
        int state = XOR_STRING_POS + 43;
        DECODED_HEX_LENGTH = state % 128;
        int i = 0;
        int length;
        int j;
        char[] hexChars;
        if (state % 2 == 0) {
            length = buffer.length;
            hexChars = new char[0];
            j = 0;
            i = 1;
        } else {
            length = buffer.length;
            hexChars = new char[length << 1];
            j = 0;
        }
        for (; i < length; i++) {
            DECODED_HEX_LENGTH = (XOR_STRING_POS + 61) % 128;
            // j steps by two per byte, so byte i lands at indices 2i and 2i + 1.
            int next = j + 1;
            byte b = buffer[i];
            hexChars[j] = hexArray[(b & 0xf0) >>> 4];
            j += 2;
            hexChars[next] = hexArray[b & 0xf];
        }

        return hexChars;
    }

    /**
     * On the first call after class initialization, with XOR_STRING_POS at 6 and
     * DECODED_HEX_LENGTH at 1, encodeHex sums to 82 (even), the toHexChars overloads sum to 189
     * and 125 (odd), and here 82 + 69 = 151 (odd). Each step therefore takes the branch that
     * builds and returns the hex text.
     */
    private static Object decodeToken(final Object[] input) {
        final byte[] rawVal = (byte[]) input[0];

        String decoded = new String(encodeHex(rawVal));
        int state = XOR_STRING_POS + 69;
        DECODED_HEX_LENGTH = state % 128;
        if (state % 2 == 0) {
            int trap = 82 / 0;
        }
        return decoded;
    }

    // Returns the lowercase hex form of the given bytes.
    public static String decode(byte[] rawVal) {
        // dispatch ignores the three ints. A null rawVal fails with NullPointerException when
        // toHexChars reads buffer.length.
        return (String) dispatch(new Object[]{rawVal}, 20356299, -20356299, (int) System.currentTimeMillis());
    }

    // Entry point for decode(); the numeric arguments are not used.
    public static Object dispatch(final Object[] args, final int code, final int counterpart, final int noise) {
        return decodeToken(args);
    }

    @Override
    public final String toString() {
        // Concatenates the default Object string, a decoded string, the charset's name and a
        // second decoded string that is reversed before shifting; both decoded strings are
        // interned.
        final StringBuilder builder = new StringBuilder(super.toString());
        final int[] intArray = new int[0];
        final Object[] objectArray = new Object[1];

        decryptInto(false, "", intArray, objectArray);
        builder.append(((String) objectArray[0]).intern());

        builder.append(this.encoding);

        final int[] intArray1 = new int[0];
        final Object[] objectArray1 = new Object[1];

        decryptInto(true, "", intArray1, objectArray1);
        String toString = builder.append(((String) objectArray1[0]).intern()).toString();
        int state = DECODED_HEX_LENGTH + 21;
        XOR_STRING_POS = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return toString;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat any throwable as unchecked, and callers
        // write throw sneakyThrow(...) so that the statement still ends their method.
        throw (T) thrown;
    }
}
