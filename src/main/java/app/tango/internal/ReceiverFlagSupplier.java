/*
 * Supplies the Boolean that Receiver.access$3000 computes from the held state holder. Static
 * initialization runs initData first, so keySeed ends at 211 and encodedBytes at an empty array.
 * initReceiverField assembles a method name with buildStringKey, calls that Boolean method
 * reflectively and stores the boxed result in Receiver's blockingGetToken field. buildStringKey
 * and decodeString rely on MethodCache to supply the reflective helpers they invoke.
 */
package app.tango.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class ReceiverFlagSupplier implements ObjectSupplier {
    @Override
    public final Object supply() {
        // tokenIndex is only read in this class and stays 0, so i is 31, which is odd, and the
        // flag is returned.
        stateIndex = (tokenIndex + 43) % 128;
        Boolean b = Receiver.access$3000(source);
        int i = (tokenIndex + 31) % 128;
        stateIndex = i;
        if (i % 2 == 0) {
            throw null;
        }
        return b;
    }

    public ReceiverFlagSupplier(StateHolder source) {
        this.source = source;
    }

    private final StateHolder source;

    private static byte[] encodedBytes = null;
    /**
     * Set to 211 by initData; buildStringKey masks it with 0xe to pick decodeString arguments.
     */
    private static int keySeed;
    private static int counterA;
    private static int counterB;
    private static int tokenIndex;
    private static int stateIndex;
    private static char[] keyChars;
    /**
     * Passed unchanged as the third argument of every mix call in buildStringKey.
     */
    private static long seedValue;

    static {
        keySeed = 0;
        // initData must run after keySeed is zeroed because it overwrites keySeed with 211;
        // swapping these two lines would leave keySeed at 0.
        initData();
        counterA = 0;
        counterB = 1;
        tokenIndex = 0;
        stateIndex = 1;
        keyChars = new char[]{};
        seedValue = 8436074770986194347L;
    }

    /**
     * Rebuilds a string whose characters are the running differences taken from {@code encodedBytes}.
     */
    private static String decodeString(final int s, final short length, final int k) {
        final byte[] encoded = encodedBytes;
        // The output holds count = 1 - 4k bytes: the first is 102 - s, and each later one is the
        // previous value minus the next encodedBytes entry, read from position 4 - 3*length
        // onward; with k of 0 the count is 1 and only that first byte is produced.
        int value = 102 - s;
        final int count = 1 - k * 4;
        int index = 4 - length * 3;
        final byte[] decoded = new byte[count];
        int delta;
        int written;
        // With a null table, no byte is written up front; the loop instead starts from value count
        // and subtracts the starting index as its first step.
        if (encoded == null) {
            delta = index;
            value = count;
            written = 0;
        } else {
            written = 0;
            decoded[written++] = (byte) value;
            if (written == count) {
                return new String(decoded, 0);
            }
            delta = encoded[index];
        }
        while (true) {
            index++;
            value -= delta;
            decoded[written++] = (byte) value;
            if (written == count) {
                break;
            }
            delta = encoded[index];
        }
        // String(byte[], int) puts the int, here 0, in the high byte of each char, so each char
        // equals its byte read as 0 to 255.
        return new String(decoded, 0);
    }

    static void initData() {
        encodedBytes = new byte[] {  };
        keySeed = 211;
    }

    private static void initReceiverField() {
        try {
            int i = tokenIndex;
            stateIndex = (i + 63) % 128;
            stateIndex = (i + 55) % 128;
            final Object token;
            try {
                Object[] boxArgs = new Object[1];
                Object[] parseArgs = {true};
                // Length, key difference and offset for buildStringKey come from Android framework
                // calls combined with fixed constants.
                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 7;
                char keyDiff = (char) (ExpandableListView.getPackedPositionChild(0L) + 7140);
                int offset = ViewConfiguration.getTouchSlop() >> 8;
                Object[] out = new Object[1];
                buildStringKey(length, keyDiff, offset, out);
                String methodName = ((String) out[0]).intern();
                Class[] parameterTypes = {boolean.class};
                // getMethod finds public methods only, inherited ones included; the method found
                // takes one boolean and is invoked statically with true.
                Method method = Boolean.class.getMethod(methodName, parameterTypes);
                method.setAccessible(true);
                boxArgs[0] = method.invoke(null, parseArgs);
                Class[] boxTypes = {Object.class};
                Method boxMethod = ValueBox.class.getMethod("BuildConfig", boxTypes);
                boxMethod.setAccessible(true);
                token = boxMethod.invoke(null, boxArgs);
            } catch (final Throwable e) {
                // Reflection wraps failures of the invoked code in InvocationTargetException, so
                // the cause is rethrown when present to surface the underlying error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Passing null as the target to Field.set requires blockingGetToken to be a static
            // field of Receiver.
            Receiver.class.getDeclaredField("blockingGetToken").set(null, token);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes {@code length} chars of {@code keyChars}, starting at {@code offset}, through reflectively
     * resolved helpers and stores the resulting string in {@code out[0]}.
     */
    private static void buildStringKey(final int length, final char keyDiff, final int offset, final Object[] out) {
        try {
            // Neither loop changes i.index itself, so each loop ends only because the step helper,
            // given i twice, advances it.
            final IndexHolder i = new IndexHolder();
            final long[] longBuffer = new long[length];
            i.index = 0;
            final char[] charBuffer;
            try {
                while (i.index < length) {
                    final int position = i.index;
                    final char keyChar = keyChars[offset + position];
                    final Object[] charArgs = new Object[]{(int) keyChar};
                    // When MethodCache.find yields null for this id, MethodCache.resolve supplies
                    // the helper instead; either way the result is cast to Method and invoked
                    // statically.
                    Object charMethod = MethodCache.find(-576387942);
                    final Class<Integer> intType = int.class;
                    if (charMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        charMethod = MethodCache.resolve((char) (24489 - View.combineMeasuredStates(0, 0)),
                                34 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (ViewConfiguration.getTouchSlop() >> 8) + 1683, -1154913775, false,
                                decodeString(5, (short) 0, 0), new Class[]{intType});
                    }
                    final Long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                    charValue.longValue();
                    final long index = i.index;
                    final long seed = seedValue;
                    final Object[] mixArgs = new Object[4];
                    // Mix arguments are, in order, the char value, the position, seedValue and
                    // keyDiff as an int, matching the long, long, long, int signature resolved
                    // below.
                    mixArgs[3] = (int) keyDiff;
                    mixArgs[2] = seed;
                    mixArgs[1] = index;
                    mixArgs[0] = charValue;
                    Object mixMethod = MethodCache.find(895200471);
                    if (mixMethod == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // keySeed is 211 after initData, so selector is 211 & 14 = 2 and shift is
                        // 0.
                        byte selector = (byte) (keySeed & 0xe);
                        byte shift = (byte) (selector - 2);
                        Class<Long> longType = long.class;
                        mixMethod = MethodCache.resolve((char) (21892 - TextUtils.indexOf("", "", 0, 0)),
                                (ViewConfiguration.getTouchSlop() >> 8) + 48,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 446, 1406648924, false,
                                decodeString(selector, shift, shift),
                                new Class[]{longType, longType, longType, intType});
                    }
                    final long mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    longBuffer[position] = mixed;
                    Object stepMethod = MethodCache.find(-923208391);
                    if (stepMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        stepMethod = MethodCache.resolve((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                43 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                1602 - (KeyEvent.getMaxKeyCode() >> 16), -1368089678, false,
                                decodeString(0, (short) 0, 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{i, i});
                }
                // Second pass: each mixed long is narrowed to a char that keeps its low 16 bits,
                // so 0x10041 becomes 0x0041.
                charBuffer = new char[length];
                i.index = 0;
                while (i.index < length) {
                    final int position = i.index;
                    counterA = (counterB + 117) % 128;
                    charBuffer[position] = (char) (int) longBuffer[position];
                    Object stepMethod = MethodCache.find(-923208391);
                    if (stepMethod == null) {
                        stepMethod = MethodCache.resolve((char) Color.green(0), 42 - KeyEvent.normalizeMetaState(0),
                                TextUtils.indexOf("", '0', 0, 0) + 1603, -1368089678, false,
                                decodeString(0, (short) 0, 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{i, i});
                }
            } catch (final Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The method returns void, so the string built from all length chars is handed back
            // through out[0].
            final String a = new String(charBuffer);
            counterA = (counterB + 71) % 128;
            out[0] = a;
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as unchecked at each call site, so any Throwable, checked ones included,
     * leaves unchanged; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
