/*
 * Turns a TokenRequest into its token string, sometimes with an extra suffix. apply delegates to
 * buildToken, which splits the token on a separator produced by decodeChars. When the leading part
 * is a number of at least 3, buildToken appends a formatted 12-byte block made from the provider's
 * value, a per-instance counter mixed by mixToken, and the request's nonce. Otherwise the token
 * comes back unchanged. The static initializer fills the tables that decodeChars and decodeName
 * read before any instance exists.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

final class TokenSuffixTransformer implements Transformer {

    /**
     * Filled by initEncoded. decodeName reads this table only when it has to produce more than one
     * byte.
     */
    private static byte[] encodedNames = null;
    private static int encodedBase = 0;
    private static int decodeState;
    private static int decodeSeed;
    private static int branchState;
    private static int branchSeed;
    /**
     * The source chars for decodeChars, read from its offset argument onward. offset + count must
     * not exceed the two entries, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    /**
     * Counts suffixed tokens for this instance. It is incremented before use, so the first suffix
     * mixes 1, the second 2, and so on.
     */
    private int tokenCounter;
    /**
     * Supplies the int written first into each suffix block, which mixToken also combines with the
     * counter.
     */
    private final Provider<Integer> provider;

    static {
        // initEncoded runs first so encodedNames is set before any decodeName call.
        initEncoded();
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        encodedChars = new char[]{'\uefcd', '\ubec3'};
        decodeKey = 3097789907803922571L;
    }

    static void initEncoded() {
        encodedNames = new byte[]{};
        encodedBase = 47;
    }

    private TokenSuffixTransformer(Provider<Integer> provider) {
        this.provider = provider;
    }

    /**
     * The only way to get an instance, because the constructor is private. Each call produces its
     * own tokenCounter, starting at 0.
     */
    static Transformer<TokenRequest, String> create(Provider<Integer> provider) {
        TokenSuffixTransformer transformer = new TokenSuffixTransformer(provider);
        branchState = (branchSeed + 25) % 128;
        return transformer;
    }

    // Appends a '.'-separated encoded suffix when the token's leading version part is at least 3.
    private String buildToken(TokenRequest tokenRequest) {
        String token = tokenRequest.token;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // count is the sign of the global-action key timeout plus 1, so 0, 1 or 2 chars are
        // decoded.
        int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1;
        char key = (char) (56933 - TextUtils.indexOf("", '0'));
        int offset = ImageFormat.getBitsPerPixel(0) + 1;
        Object[] decoded = new Object[1];
        decodeChars(count, key, offset, decoded);
        // String.split treats the decoded, interned separator as a regular expression and drops
        // trailing empty parts.
        String[] split = token.split(((String) decoded[0]).intern());
        // split.length > 1 is tested first, so a token without the separator is returned as it is.
        // A non-numeric first part makes Integer.parseInt throw NumberFormatException. For
        // example, parts "2","x" get no suffix, while "3","x" get one.
        if (split.length > 1 && Integer.parseInt(split[0]) >= 3) {
            Object[] formatArgs = new Object[1];
            // provide() is unboxed with intValue, so a null from the provider throws
            // NullPointerException.
            int intValue = this.provider.provide().intValue();
            // ByteBuffer writes big-endian by default, so bytes 0-3 hold the provider value, bytes
            // 4-7 the mixed counter and bytes 8-11 the nonce.
            formatArgs[0] = ByteBuffer.allocate(12).putInt(intValue).putInt(mixToken(++this.tokenCounter, intValue))
                    .putInt(tokenRequest.nonce).array();
            // The result is the original token, a literal '.', and the String that
            // TokenFormat.format renders from those bytes.
            String signed = new StringBuilder().append(token).append('.')
                    .append((String) TokenFormat.format(formatArgs, 1018637353, -1018637352,
                    (int) System.currentTimeMillis())).toString();
            int next = branchState + 49;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return signed;
        }
        int next = branchState + 113;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return token;
    }

    private static String decodeName(short step, int lengthSeed, int valueSeed) {
        // out gets 1 - 3*lengthSeed bytes. It starts at 102 - valueSeed, and each further byte
        // adds source[index], with index starting at 4 - 4*step. Every call here passes lengthSeed
        // 0, so the method returns one byte equal to 102 - valueSeed without reading encodedNames.
        int index = 4 - step * 4;
        int value = 102 - valueSeed;
        int scaled = lengthSeed * 3;
        byte[] source = encodedNames;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (source == null) {
            value += last;
            index++;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // new String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b &
                // 0xff and uses no charset.
                return new String(out, 0);
            }
            value += source[index];
            index++;
        }
    }

    // Decodes characters from encodedChars through reflectively resolved helper methods.
    private static void decodeChars(int count, char key, int offset, Object[] result) {
        try {
            LoopIndex loopIndex = new LoopIndex();
            // The method makes two passes. The first turns each encoded char into a long through
            // cached reflective methods and stores it in values. The second narrows each long to a
            // char, after loopIndex is reset to 0.
            long[] values = new long[count];
            loopIndex.value = 0;
            Throwable error;
            while (true) {
                int position = loopIndex.value;
                if (position < count) {
                    // The char is widened to int for the expand method. Its Long result is then
                    // unboxed, which throws if the result is null.
                    char encoded = encodedChars[offset + position];
                    Object[] expandArgs;
                    Object expandMethod;
                    try {
                        expandArgs = new Object[]{(int) encoded};
                        expandMethod = MethodCache.get(-576387942);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    Class<Integer> intType = int.class;
                    Long expanded;
                    try {
                        // A null cache entry means the method is resolved now with
                        // MethodCache.load, using key values from platform calls and a
                        // one-character name from decodeName.
                        if (expandMethod == null) {
                            char keyChar = (char) (24489 - Color.alpha(0));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int keyLow = 35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int keyHigh = 1684 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte base = (byte) zero;
                            expandMethod = MethodCache.load(keyChar, keyLow, keyHigh, -1154913775, false,
                                    decodeName(zero, base, (byte) (base + 5)), new Class[]{intType});
                        }
                        expanded = (Long) ((Method) expandMethod).invoke(null, expandArgs);
                        expanded.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long currentIndex = loopIndex.value;
                    long keyValue = decodeKey;
                    long decodedValue;
                    try {
                        // The decode method receives the expanded value, the current index,
                        // decodeKey and the key char as an int. Its long result becomes
                        // values[position].
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = (int) key;
                        decodeArgs[2] = keyValue;
                        decodeArgs[1] = currentIndex;
                        decodeArgs[0] = expanded;
                        Object decodeMethod = MethodCache.get(895200471);
                        if (decodeMethod == null) {
                            char keyChar = (char) (21892 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            int keyLow = 48 - ExpandableListView.getPackedPositionType(0L);
                            int keyHigh = 446 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte zero = (byte) 0;
                            byte base = (byte) zero;
                            String name = decodeName(zero, base, (byte) (base + 2));
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = intType;
                            decodeMethod = MethodCache.load(keyChar, keyLow, keyHigh, 1406648924, false, name, types);
                        }
                        decodedValue = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    values[position] = decodedValue;
                    try {
                        Object[] stepArgs = new Object[2];
                        // The step method receives loopIndex in both slots. The loop ends only
                        // when loopIndex.value reaches count, and nothing else here changes it, so
                        // this call must advance it.
                        stepArgs[1] = loopIndex;
                        stepArgs[0] = loopIndex;
                        Object stepMethod = MethodCache.get(-923208391);
                        if (stepMethod == null) {
                            char keyChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            int keyLow = TextUtils.getOffsetBefore("", 0) + 42;
                            int keyHigh = 1602 - Drawable.resolveOpacity(0, 0);
                            byte zero = (byte) 0;
                            byte base = (byte) zero;
                            stepMethod = MethodCache.load(keyChar, keyLow, keyHigh, -1368089678, false,
                                    decodeName(zero, base, (byte) base), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decodeState = (decodeSeed + 115) % 128;
                    continue;
                }
                char[] chars = new char[count];
                loopIndex.value = 0;
                while (true) {
                    int charIndex = loopIndex.value;
                    if (charIndex >= count) {
                        result[0] = new String(chars);
                        return;
                    }
                    decodeSeed = (decodeState + 9) % 128;
                    // The cast keeps only the low 16 bits of each long; for example, 0x10041
                    // becomes the char 0x0041.
                    chars[charIndex] = (char) (int) values[charIndex];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = loopIndex;
                        stepArgs[0] = loopIndex;
                        Object stepMethod = MethodCache.get(-923208391);
                        if (stepMethod == null) {
                            char keyChar = (char) Color.blue(0);
                            int keyLow = (ViewConfiguration.getScrollBarSize() >> 8) + 42;
                            float length = PointF.length(0.0F, 0.0F);
                            int keyHigh = 1602 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            byte zero = (byte) 0;
                            byte base = (byte) zero;
                            stepMethod = MethodCache.load(keyChar, keyLow, keyHigh, -1368089678, false,
                                    decodeName(zero, base, (byte) base), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
                break;
            }
            // This point is reached only after a reflective call fails. A wrapped cause is
            // rethrown when present; otherwise the error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int mixToken(int counter, int value) {
        int state = branchState;
        int next = state + 27;
        branchSeed = next % 128;
        // The parity of branchState + 27 decides how the counter is mixed. It is either XORed with
        // 0x4678d05 or multiplied by 73895173 and truncated to int, and the result is then XORed
        // with value. For example, counter 2 and value 0 on the multiply path give 147790346.
        int mixed = (next % 2 == 0 ? (int) (counter ^ 0x4678d05L) : (int) (counter * 73895173L)) ^ value;
        state += 49;
        branchSeed = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return mixed;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast makes any input that is not a TokenRequest fail with ClassCastException before
        // any decoding starts.
        branchSeed = (branchState + 61) % 128;
        String token = buildToken((TokenRequest) obj);
        branchState = (branchSeed + 17) % 128;
        return token;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged, so checked exceptions from
        // reflection can leave apply undeclared.
        throw (T) thrown;
    }
}
