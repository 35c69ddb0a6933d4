/*
 * Turns a certificate into a token object, and a setPadding into a getPackage result built from
 * entries, hint objects and a name string decoded at run time. decodeAndInvoke decodes that name
 * from the static keyChars table. It gets each per-character step as a reflective Method from
 * setOnItemClickListener: first a cached lookup by integer id, then, on null, a lookup by a name
 * built with decodeString. The static ints getToken and protection are counters that several
 * methods advance modulo 128, and some methods throw depending on the parity of the new value.
 * rethrow lets checked throwables leave methods that declare none.
 */
package app.tango.o;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Objects;

public final class shouldOverrideUrlLoading {
    /**
     * Byte source for decodeString; initEncodedBytes sets it to an empty array during class
     * initialisation.
     */
    private static byte[] encodedBytes = null;
    private static int seedValue = 0;
    /**
     * Counters written only by decodeAndInvoke, each kept in 0..127 by the modulo.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Shared counters; each update writes one of the pair from the other plus a constant, modulo
     * 128.
     */
    static int getToken;
    static int protection;
    /**
     * Character table that decodeAndInvoke reads from index start up to start + count - 1.
     */
    private static char[] keyChars;
    /**
     * Passed unchanged as the key argument to the mixing step for every decoded position.
     */
    private static long buildKey;

    static {
        // Runs before the counters are set, so encodedBytes is already an array when static
        // initialisation ends.
        initEncodedBytes();
        cursorA = 0;
        cursorB = 1;
        getToken = 0;
        protection = 1;
        keyChars = new char[]{};
        buildKey = -4423761245338579749L;
    }

    /**
     * args[0] must be a Certificate, and requireNonNull throws a NullPointerException on null
     * before any wrapping. The three int parameters are not read here. The certificate wrapper and
     * the CertificateEncodingException class go to setBackgroundTintBlendMode.Protection, and the
     * result is then passed through the chained accessors. The result is returned as Object, and
     * both shown callers cast it to Iterable.
     */
    public static Object blockingGetToken(Object[] args, int arg1, int arg2, int arg3) {
        Object[] tokenArgs = new Object[2];
        Certificate certificate = (Certificate) args[0];
        Objects.requireNonNull(certificate);
        tokenArgs[0] = new setMapTrackballToArrowKeys(certificate);
        tokenArgs[1] = CertificateEncodingException.class;
        setDuplicateParentStateEnabled token = ((setLeftTopRightBottom) ((setBackgroundColor) setBackgroundTintBlendMode.Protection(tokenArgs,
                1358236310, -1358236309, (int) System.currentTimeMillis())).Protection()).getToken()
                .getToken(setForegroundTintBlendMode.Protection).getToken(onPageStarted.getToken);
        // Only protection is updated, and its value has no effect on the returned token.
        protection = (getToken + 85) % 128;
        return token;
    }

    /**
     * Runs BuildConfig first and checks the parity afterwards, so an odd protection + 31 throws a
     * NullPointerException only after the hint has been processed; with protection at 1, next is
     * 32 and the call returns normally.
     */
    static void access$2700(setScrollCaptureHint hint, String s) {
        int next = protection + 31;
        getToken = next % 128;
        int parity = next % 2;
        BuildConfig(hint, s);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Same call as access$2800, but the shared counters are left untouched.
     */
    private static Iterable remember(Certificate cert) {
        return (Iterable) shouldOverrideUrlLoading.blockingGetToken(new Object[]{cert}, -847662359, 847662359, (int) System.currentTimeMillis());
    }

    /**
     * Counter updates wrap a blockingGetToken call that uses the same fixed argument pair as
     * remember.
     */
    static Iterable access$2800(Certificate certificate) {
        protection = (getToken + 75) % 128;
        Iterable iterable = (Iterable) blockingGetToken(new Object[]{certificate}, -847662359, 847662359,
                (int) System.currentTimeMillis());
        protection = (getToken + 55) % 128;
        return iterable;
    }

    // Builds a method name from encodedBytes, each byte subtracted from a running value
    private static String decodeString(byte offset, short length, short seed) {
        // The output holds length * 3 + 1 bytes, so a length of 0 yields one byte, the starting
        // value, and reads nothing from raw.
        int last = length * 3;
        int dataIndex = 4 - offset * 4;
        int value = 102 - seed;
        byte[] raw = encodedBytes;
        byte[] out = new byte[last + 1];
        int idx = -1;
        // With no source array, the first index is skipped and the starting value is shifted by
        // that index before the loop.
        if (raw == null) {
            int nextIndex = dataIndex;
            nextIndex++;
            value = -dataIndex + value;
            dataIndex = nextIndex;
            idx = -1;
        }
        // Each pass stores the current value before checking for the end, so raw is read exactly
        // last times and its reads start at dataIndex.
        while (true) {
            idx++;
            out[idx] = (byte) value;
            if (idx == last) {
                // The hibyte constructor maps each byte b to the char b & 0xff.
                return new String(out, 0);
            }
            byte delta = raw[dataIndex];
            dataIndex++;
            value = -delta + value;
        }
    }

    /**
     * Decodes a name from keyChars and passes hint, that name and s to
     * setScrollCaptureHint.getToken, using the hint's identity hash as the last argument. The
     * returned object is not kept.
     */
    static void BuildConfig(setScrollCaptureHint hint, String s) {
        getToken = (protection + 103) % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed position (-1, 0 or 1) is subtracted from 12, so count is always
        // between 11 and 13.
        int count = 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        // Color.blue(0) is 0, so the seed is 19061.
        char seed = (char) (Color.blue(0) + 19061);
        int start = 19 - TextUtils.indexOf("", "", 0, 0);
        Object[] callArgs = new Object[3];
        callArgs[0] = hint;
        Object[] nameOut = new Object[1];
        decodeAndInvoke(count, seed, start, nameOut);
        // Interning returns the canonical String instance for the decoded name.
        callArgs[1] = ((String) nameOut[0]).intern();
        callArgs[2] = s;
        setScrollCaptureHint result = (setScrollCaptureHint) setScrollCaptureHint.getToken(callArgs, -263574726, 263574730,
                System.identityHashCode(hint));
        int next = protection + 43;
        getToken = next % 128;
        // Throws a NullPointerException when protection + 43 is odd; the counter has already been
        // written by then.
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes count chars of keyChars starting at start, using reflectively resolved steps
    private static void decodeAndInvoke(int count, char seed, int start, Object[] out) {
        try {
            // The loop index lives in iter.blockingGetToken and is never incremented here; it
            // moves only through the step method that is invoked with iter as both arguments.
            setStackFromBottom iter = new setStackFromBottom();
            // Holds one mixed long per output position until every position has been computed.
            long[] acc = new long[count];
            iter.blockingGetToken = 0;
            Throwable failure;
            while (true) {
                int index = iter.blockingGetToken;
                // Once all count positions are mixed, a second pass turns each long into a char.
                if (index >= count) {
                    char[] chars = new char[count];
                    iter.blockingGetToken = 0;
                    while (true) {
                        int pos = iter.blockingGetToken;
                        if (pos < count) {
                            cursorB = (cursorA + 29) % 128;
                            // The cast keeps only the low 16 bits of the mixed long.
                            chars[pos] = (char) (int) acc[pos];
                            try {
                                Object[] stepArgs = new Object[2];
                                stepArgs[1] = iter;
                                stepArgs[0] = iter;
                                // Uses the same step id as the first pass. When the cache returns
                                // null, the step is resolved by name with two Object parameters.
                                Object step = setOnItemClickListener.blockingGetToken(-923208391);
                                if (step == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char stepChar = (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1);
                                    int stepFirst = View.resolveSizeAndState(0, 0, 0) + 42;
                                    int stepSecond = View.getDefaultSize(0, 0) + 1602;
                                    byte zero = (byte) 0;
                                    byte zeroLength = (byte) zero;
                                    step = setOnItemClickListener.getToken(stepChar, stepFirst, stepSecond, -1368089678, false,
                                            decodeString(zero, zeroLength, (byte) zeroLength), new Class[]{Object.class, Object.class});
                                }
                                ((Method) step).invoke(null, stepArgs);
                            } catch (Throwable e) {
                                // Any failure leaves both loops and goes to the shared
                                // cause-unwrapping code after them.
                                failure = e;
                                break;
                            }
                            cursorB = (cursorA + 71) % 128;
                            continue;
                        }
                        String decoded = new String(chars);
                        int next = cursorB + 65;
                        cursorA = next % 128;
                        // When cursorB + 65 is odd, 91 / 0 throws an ArithmeticException, so
                        // out[0] is assigned only on the even path.
                        if (next % 2 != 0) {
                            int trap = 91 / 0;
                            out[0] = decoded;
                            return;
                        }
                        out[0] = decoded;
                        return;
                    }
                    break;
                }
                // Precondition: start + count must not exceed keyChars.length, or this read throws
                // ArrayIndexOutOfBoundsException.
                char cipherChar = shouldOverrideUrlLoading.keyChars[start + index];
                Object[] lookupArgs;
                Object lookup;
                try {
                    // The char is widened and boxed as an Integer to match the lookup's single int
                    // parameter.
                    lookupArgs = new Object[]{(int) cipherChar};
                    lookup = setOnItemClickListener.blockingGetToken(-576387942);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long value;
                try {
                    if (lookup == null) {
                        char lookupChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 24489);
                        int lookupFirst = 34 - View.MeasureSpec.getMode(0);
                        float length = PointF.length(0.0F, 0.0F);
                        int lookupSecond = 1683 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte zeroLength = (byte) zero;
                        lookup = setOnItemClickListener.getToken(lookupChar, lookupFirst, lookupSecond, -1154913775, false,
                                decodeString(zero, zeroLength, (byte) (zeroLength + 5)), new Class[]{intType});
                    }
                    // The lookup must return a Long, or the cast throws ClassCastException, which
                    // the catch below records.
                    value = (Long) ((Method) lookup).invoke(null, lookupArgs);
                    value.longValue();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long position = iter.blockingGetToken;
                long key = buildKey;
                long mixed;
                try {
                    // The argument order matches the resolved parameter types (long, long, long,
                    // int): value, position, buildKey, seed.
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) seed;
                    mixArgs[2] = key;
                    mixArgs[1] = position;
                    mixArgs[0] = value;
                    Object mix = setOnItemClickListener.blockingGetToken(895200471);
                    if (mix == null) {
                        char mixChar = (char) (Color.argb(0, 0, 0, 0) + 21892);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int mixFirst = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47;
                        int mixSecond = TextUtils.lastIndexOf("", '0', 0) + 447;
                        byte zero = (byte) 0;
                        byte zeroLength = (byte) zero;
                        String mixName = decodeString(zero, zeroLength, (byte) (zeroLength + 2));
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = intType;
                        mix = setOnItemClickListener.getToken(mixChar, mixFirst, mixSecond, 1406648924, false, mixName, paramTypes);
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Stored only after a successful mix, so each slot below the current index is
                // filled.
                acc[index] = mixed;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = iter;
                    stepArgs[0] = iter;
                    Object step = setOnItemClickListener.blockingGetToken(-923208391);
                    if (step == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char stepChar = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int stepFirst = 42 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int stepSecond = 1601 - TextUtils.indexOf("", '0', 0, 0);
                        byte zero = (byte) 0;
                        byte zeroLength = (byte) zero;
                        step = setOnItemClickListener.getToken(stepChar, stepFirst, stepSecond, -1368089678, false,
                                decodeString(zero, zeroLength, (byte) zeroLength), new Class[]{Object.class, Object.class});
                    }
                    ((Method) step).invoke(null, stepArgs);
                    // Only a step that succeeds reaches continue; a failed step falls through to
                    // the break after the catch.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective invoke wraps errors in InvocationTargetException, so the underlying cause
            // is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable leaves this method through rethrow, with no checked-exception
            // declaration needed.
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initialiser before the other statics are set.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        seedValue = 164;
    }

    /**
     * Builds entries from setTextClassifier.protection and padding.protection, creates a fresh
     * hint, and decodes a name. It then maps the hint with that name and a value from
     * setOnCapturedPointerListener. The mapped hint is handed to padding.getToken, wrapped in
     * setDataDirectorySuffix, before the getPackage result is built from it.
     */
    public static getPackage protection(setPadding padding) {
        Object[] packageArgs = new Object[1];
        Object[] hintArgs = new Object[3];
        Iterable entries = (Iterable) setScrollBarSize.getToken(new Object[]{(Iterable) setLayerType.protection(new Object[]{setTextClassifier.protection,
                padding.protection}, -1457478992, 1457478993, (int) System.currentTimeMillis())}, 94758368, -94758367,
                (int) System.currentTimeMillis());
        setScrollCaptureHint hint = (setScrollCaptureHint) (hintArgs[0] = (setScrollCaptureHint) setScrollCaptureHint.getToken(new Object[0],
                550645989, -550645989, (int) System.currentTimeMillis()));
        // Key codes are below 65536, so the shift yields 0 and dataLen is 19.
        int dataLen = (KeyEvent.getMaxKeyCode() >> 16) + 19;
        char seed = (char) TextUtils.getCapsMode("", 0, 0);
        // An empty string has no '0', so lastIndexOf returns -1 and start is 0.
        int start = TextUtils.lastIndexOf("", '0', 0) + 1;
        Object[] methodNameOut = new Object[1];
        decodeAndInvoke(dataLen, seed, start, methodNameOut);
        hintArgs[1] = ((String) methodNameOut[0]).intern();
        hintArgs[2] = ((setOnCapturedPointerListener) setOnCapturedPointerListener.BuildConfig(new Object[0], -1099435106,
                1099435107, (int) System.currentTimeMillis())).getToken(entries).blockingGetToken();
        setScrollCaptureHint mapped = (setScrollCaptureHint) setScrollCaptureHint.getToken(hintArgs, 464732943, -464732937,
                System.identityHashCode(hint));
        packageArgs[0] = mapped;
        // Registers the mapped hint with the padding before the getPackage result is created from
        // it.
        padding.getToken.Protection(new setDataDirectorySuffix(mapped));
        getPackage result = (getPackage) setScrollCaptureHint.getToken(packageArgs, -328427287, 328427288,
                System.identityHashCode(mapped));
        int next = getToken + 121;
        protection = next % 128;
        // Throws a NullPointerException when getToken + 121 is even, after protection has been
        // written.
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(x), which the compiler treats
     * as the end of the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
