/*
 * Builds and rewrites URLs. buildUrl merges a URI's query pairs with extra parameters and puts
 * scheme, authority, path, query and fragment back together, while withPath swaps in a new path.
 * parseQuery and splitParts break query text into decoded pairs, and encodeEntry form-encodes one
 * pair. Separator literals come from decodeString, which maps characters through reflectively
 * resolved methods into out[0]. The static counters lastIndex and nextIndex are stepped mod 128 on
 * most calls, and several wrappers choose a branch from the parity of the step.
 */
package app.tango.core;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class UrlUtils {

    /**
     * Byte table read by unscramble and set by initKeys.
     */
    private static byte[] key;
    private static int keySeed;
    /**
     * decodeString derives cursorStep from cursor, and nothing here changes cursor after static
     * initialization.
     */
    private static int cursor;
    private static int cursorStep;
    /**
     * Package-visible step counters; each method sets one from the other plus a constant mod 128,
     * so both stay in 0..127.
     */
    static int lastIndex;
    static int nextIndex;
    /**
     * Passed as the second argument to the per-character mapping method in decodeString.
     */
    private static int seed;

    static {
        // Runs first, so key is set before any later decoding step can read it.
        initKeys();
        cursor = 0;
        cursorStep = 1;
        lastIndex = 0;
        nextIndex = 1;
        seed = -35031329;
    }

    public UrlUtils() {
    }

    public static Object buildUrl(Object[] args, int key1, int key2, int key3) throws MalformedURLException {
        URI uri = (URI) args[0];
        Map map = (Map) args[1];
        // Pairs come from the URI's raw, still-encoded query, passed through Transforms.DEFAULT.
        Sequence pairs = Sequence.fromString(uri.getRawQuery()).transform(Transforms.DEFAULT);
        // The extra map's whole entry set is wrapped as a single element beside the URI pairs.
        Set extra = Collections.singleton(map.entrySet());
        Object[] joinArgs = new Object[3];
        // IterableOps and then CollectionOps combine the two sources into the map whose entries
        // become the query and whose emptiness decides whether a '?' is written.
        Map merged = (Map) CollectionOps.invoke(new Object[]{(Iterable) IterableOps.invoke(new Object[]{(Iterable) IterableOps.invoke(new Object[]{new Iterable[]{pairs,
                extra}}, 291975788, -291975788, (int) System.currentTimeMillis())}, 94758368, -94758367,
                (int) System.currentTimeMillis())}, -440039192, 440039193, (int) System.currentTimeMillis());
        int shift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 141;
        // Appended in place of a fragment when the URI has none.
        String noFragment = "";
        int length = TextUtils.indexOf("", "", 0) + 1;
        Object[] out = new Object[1];
        // The joining separator is produced into out[0] and interned before it goes into joinArgs.
        decodeString("", false, shift, offset, length, out);
        joinArgs[0] = ((String) out[0]).intern();
        joinArgs[1] = JoinSettings.DEFAULT;
        joinArgs[2] = merged.entrySet();
        // StringOps joins the merged entries with that separator under the default join settings,
        // giving the query text.
        String query = (String) StringOps.invoke(joinArgs, -1198311092, 1198311092,
                (int) System.currentTimeMillis());
        StringBuilder builder = new StringBuilder().append(uri.getScheme());
        int schemeShift = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        int schemeOffset = 153 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int schemeLength = 4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] schemeOut = new Object[1];
        decodeString("", true, schemeShift, schemeOffset, schemeLength, schemeOut);
        // The scheme is followed by a decoded separator literal, then the authority, the raw path,
        // the query only when merged is non-empty, and '#' plus the raw fragment only when a
        // fragment exists; getFragment and getRawFragment are null together, so the check matches
        // what is appended.
        String url = builder.append(((String) schemeOut[0]).intern()).append(uri.getAuthority()).append(uri.getRawPath())
                .append(merged.isEmpty() ? "" : "?".concat(String.valueOf(query)))
                .append(uri.getFragment() != null ? new StringBuilder("#").append(uri.getRawFragment()).toString() : noFragment)
                .toString();
        // new URL throws MalformedURLException for an unknown protocol, and that exception reaches
        // the caller.
        return new URL(url);
    }

    /**
     * Form-encodes name and value with URLEncoder in TextEncoding's charset and joins them with
     * '='. URLEncoder turns spaces into '+', so name "a b" and value "c" give "a+b=c".
     */
    static CharSequence encodeEntry(Map.Entry<String, String> entry) {
        String encoded;
        try {
            StringBuilder builder = new StringBuilder();
            String name = entry.getKey();
            Charset charset = TextEncoding.CHARSET;
            encoded = builder.append(URLEncoder.encode(name, charset.name())).append('=')
                    .append(URLEncoder.encode(entry.getValue(), charset.name())).toString();
        } catch (UnsupportedEncodingException e) {
            // URLEncoder throws this only for an unsupported charset name; it is rethrown
            // unchecked so callers need not declare it.
            throw new RuntimeException(e);
        }
        lastIndex = (nextIndex + 21) % 128;
        return encoded;
    }

    static Iterable callSplitParts(String text) {
        // Sets nextIndex to (lastIndex + 63) % 128 and returns splitParts' result, with the branch
        // picked by the parity of lastIndex + 63.
        int i = lastIndex + 63;
        nextIndex = i % 128;
        if (i % 2 == 0) {
            splitParts(text);
            throw null;
        }
        return splitParts(text);
    }

    /**
     * Splits one query piece on a decoded separator and returns one decoded entry only when
     * exactly two parts result; any other count, or an unsupported charset, gives an empty
     * sequence.
     */
    static Iterable parseQuery(String string) {
        int shift = ExpandableListView.getPackedPositionType(0L) + 1;
        int offset = 164 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
        Object[] out = new Object[1];
        decodeString("", true, shift, offset, length, out);
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings, so a piece ending in the separator gives one part and therefore the empty
        // result.
        String[] parts = string.split(((String) out[0]).intern());
        if (parts.length == 2) {
            nextIndex = (lastIndex + 43) % 128;
            try {
                Object[] pair = new Object[2];
                String first = parts[0];
                Charset charset = TextEncoding.CHARSET;
                // URLDecoder turns '+' into a space and %XX escapes into bytes of the charset; a
                // malformed escape throws IllegalArgumentException, which this catch does not
                // handle.
                pair[0] = URLDecoder.decode(first, charset.name());
                pair[1] = URLDecoder.decode(parts[1], charset.name());
                // CollectionOps builds the Map.Entry from the two decoded strings.
                return Sequence.ofSingle((Map.Entry) CollectionOps.invoke(pair,
                        -948919138, 948919138, (int) System.currentTimeMillis()));
            } catch (UnsupportedEncodingException e) {
                // an undecodable pair yields the empty result below
            }
        }
        Sequence empty = Sequence.empty();
        lastIndex = (nextIndex + 39) % 128;
        return empty;
    }

    public static URL withPath(URL url, String string) {
        int i = lastIndex + 17;
        nextIndex = i % 128;
        if (i % 2 == 0) {
            url.getQuery();
            url.getPath();
            throw null;
        }
        String query = url.getQuery();
        String path = url.getPath();
        boolean hasQuery = false;
        boolean replacePath;
        if (path != null) {
            nextIndex = (lastIndex + 41) % 128;
            if (!path.isEmpty()) {
                nextIndex = (lastIndex + 41) % 128;
                int shift = (KeyEvent.getMaxKeyCode() >> 16) + 1;
                int offset = 150 - (ViewConfiguration.getEdgeSlop() >> 16);
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 1;
                Object[] out = new Object[1];
                decodeString("", false, shift, offset, length, out);
                replacePath = path.equals(((String) out[0]).intern());
            } else {
                replacePath = true;
            }
        } else {
            replacePath = true;
        }
        // A query is carried over only when it is non-null and non-empty, so a bare trailing '?'
        // is dropped.
        if (query != null && !query.isEmpty()) {
            hasQuery = true;
        } else {
            nextIndex = (lastIndex + 63) % 128;
        }
        StringBuilder builder = new StringBuilder();
        if (replacePath) {
            lastIndex = (nextIndex + 55) % 128;
            path = "/".concat(String.valueOf(string));
        }
        StringBuilder withPath = builder.append(path);
        String suffix;
        if (hasQuery) {
            nextIndex = (lastIndex + 55) % 128;
            suffix = "?".concat(String.valueOf(query));
        } else {
            suffix = "";
        }
        String file = withPath.append(suffix).toString();
        try {
            // A port of -1 passes through unchanged, which keeps the protocol's default port, and
            // MalformedURLException is rethrown unchecked.
            return new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public static URL buildUrl(URI uri, Map<String, String> params) throws MalformedURLException {
        // Packs uri and params into the argument array for the Object[] overload, which never
        // reads its three int arguments.
        return (URL) buildUrl(new Object[]{uri, params}, 1981862788, -1981862788, (int) System.currentTimeMillis());
    }

    // Builds a string from the key table, starting at the given offsets.
    private static String unscramble(short start, int count, short base) {
        // Produces count * 2 + 1 bytes: the first is base * 3 + 111, and each later one subtracts
        // the next table byte from the running value. With count 0, only the first byte is written
        // and the table is never read.
        int index = 3 - start * 2;
        int value = base * 3 + 111;
        int last = count * 2;
        byte[] table = key;
        byte[] bytes = new byte[last + 1];
        int pos;
        if (table == null) {
            value = -index + last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            index++;
            int next = pos + 1;
            if (pos == last) {
                // With high byte 0, this String constructor turns each byte into a char in 0..255.
                return new String(bytes, 0);
            }
            value = -table[index] + value;
            pos = next;
        }
    }

    static Iterable callParseQuery(String text) {
        // Wraps parseQuery, stepping nextIndex once before the call and once after it.
        nextIndex = (lastIndex + 67) % 128;
        Iterable iterable = parseQuery(text);
        nextIndex = (lastIndex + 107) % 128;
        return iterable;
    }

    /**
     * Splits text on a decoded separator as a regular expression through String.split. ArrayOps
     * receives the default split settings and the array, and IterableOps processes that result.
     */
    static Iterable splitParts(String str) {
        nextIndex = (lastIndex + 105) % 128;
        Object[] outer = new Object[1];
        Object[] inner = new Object[2];
        inner[0] = SplitSettings.DEFAULT;
        float minVolume = AudioTrack.getMinVolume();
        int shift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        int offset = 141 - TextUtils.indexOf("", "", 0, 0);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1;
        Object[] out = new Object[1];
        decodeString("", false, shift, offset, length, out);
        inner[1] = str.split(((String) out[0]).intern());
        outer[0] = (Iterable) ArrayOps.invoke(inner, -1457478992, 1457478993, (int) System.currentTimeMillis());
        Iterable parts = (Iterable) IterableOps.invoke(outer, 94758368, -94758367, (int) System.currentTimeMillis());
        lastIndex = (nextIndex + 51) % 128;
        return parts;
    }

    // Decodes an obfuscated string into out[0]; each character is mapped through a reflected method,
    // and the state index is advanced by another reflected method.
    private static void decodeString(String text, boolean reverse, int shift, int offset, int length, Object[] out) {
        try {
            // Recomputed from cursor on every call.
            cursorStep = (cursor + 125) % 128;
            char[] chars = text != null ? text.toCharArray() : null;
            DecodeState state = new DecodeState();
            // The output holds length chars, and the input is read at indices 0 to length - 1, so
            // text must have at least length chars.
            char[] outChars = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                // Neither loop increments state.index itself; it ends only when the reflected
                // state method moves state.index forward.
                int index = state.index;
                if (index >= length) {
                    // A positive shift rotates the buffer left: the first shift chars move to the
                    // end, so with length 4 and shift 1, "abcd" becomes "bcda". A shift above
                    // length makes arraycopy throw IndexOutOfBoundsException.
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(outChars, 0, copy, 0, length);
                        int tail = state.shift;
                        System.arraycopy(copy, 0, outChars, length - tail, tail);
                        int head = state.shift;
                        System.arraycopy(copy, head, outChars, 0, length - head);
                    }
                    // When reverse is set, the rotated chars are copied back to front, with one
                    // call to the state method per char, as in the main loop.
                    if (reverse) {
                        cursorStep = (cursor + 63) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int pos = state.index;
                            if (pos >= length) {
                                outChars = reversed;
                                break;
                            }
                            reversed[pos] = outChars[length - pos - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The method is fetched by int id, and only a null result leads to
                                // resolution with the arguments computed below.
                                Object method = MethodCache.get(1010541339);
                                if (method == null) {
                                    char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 30511);
                                    int nameLength = ExpandableListView.getPackedPositionChild(0L) + 47;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int nameOffset = (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 1746;
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodCache.resolve(c, nameLength, nameOffset, 1521995152, false,
                                            unscramble(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(outChars);
                    return;
                }
                // Each char is the input char plus offset, recorded in state.current, then
                // replaced by the mapping method's result for that value and seed.
                char c = outChars[index] = (char) (offset + (state.current = chars[index]));
                int seedValue = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedValue;
                    args[0] = (int) c;
                    Object method = MethodCache.get(1397395330);
                    if (method == null) {
                        char c1 = (char) (34321 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int nameLength = 32 - TextUtils.indexOf("", '0', 0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int nameOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 148;
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = MethodCache.resolve(c1, nameLength, nameOffset, 902226185, false, "", types);
                    }
                    // The result is unboxed from Character, so another return type throws
                    // ClassCastException, which the catch records as the failure.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                outChars[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.get(1010541339);
                    if (method == null) {
                        char c1 = (char) (30511 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int nameLength = 46 - TextUtils.indexOf("", "", 0, 0);
                        int nameOffset = 1746 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodCache.resolve(c1, nameLength, nameOffset, 1521995152, false, unscramble(b, b1, (byte) b1),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective calls wrap the target's exception in InvocationTargetException, so the
            // cause is thrown when present and the underlying error surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable, checked or not, leave without being declared.
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        // keySeed is set here alongside key.
        key = new byte[]{};
        keySeed = 179;
    }

    static CharSequence callEncodeEntry(Map.Entry entry) {
        // Sets lastIndex to (nextIndex + 85) % 128 and returns encodeEntry's text, with the branch
        // picked by the parity of the sum.
        int i = nextIndex + 85;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            encodeEntry(entry);
            throw null;
        }
        return encodeEntry(entry);
    }

    /**
     * The cast to T is erased, so the original Throwable propagates as it is; the RuntimeException
     * return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
