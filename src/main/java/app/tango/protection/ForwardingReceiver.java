/*
 * Forwards each received event to Handlers.access$2700 with the ReceiverContext given at
 * construction, and provides static helpers that build strings and set a shared token by
 * reflection. decode builds a string from charTable. It first maps the table and charKey through
 * methods that MethodResolver returns from its cache or resolves, then reads one of three inputs
 * in reverse order. updateReceiverState gets a method name from decode, calls that Boolean method,
 * wraps the result through OptionalValue, and writes it into Receiver's static field getToken.
 * buildName supplies the names passed to MethodResolver.resolve.
 */
package app.tango.protection;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class ForwardingReceiver implements com.welrorel.protection.functional.Receiver {
    /**
     * Byte table that buildName reads. The static block sets it through initNameBytes before
     * anything else runs, so buildName normally sees a non-null array.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * These four counters are stepped on the methods below. Each update is a non-negative sum
     * taken modulo 128, so the values stay within 0..127.
     */
    private static int decodeState;
    private static int decodeCounter;
    private static int acceptState;
    private static int acceptCounter;
    /**
     * Before indexing, decode maps each entry through a reflected char method. charKey is mapped
     * through another reflected method, and the result is subtracted from every looked-up char.
     */
    private static char[] charTable;
    private static int charKey;
    /**
     * decode reads the byte input when useByteInput is set, otherwise the char input when
     * useCharInput is set, otherwise the int codes. Both flags start true, so the byte path is the
     * one taken.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    private final ReceiverContext target;

    static {
        // Runs first, so that nameBytes and nameSeed exist before anything that calls buildName.
        initNameBytes();
        decodeState = 0;
        decodeCounter = 1;
        acceptState = 0;
        acceptCounter = 1;
        charTable = new char[]{};
        charKey = 152095651;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Builds a String of s*2+1 bytes. The first byte is 116 - j, and each later byte adds the next
     * nameBytes entry, starting at index 4 - 3*i. The chars come from the deprecated hibyte
     * constructor with high byte 0, so each char is its byte taken unsigned. With s = 0 the loop
     * stores one byte and returns before reading nameBytes.
     */
    private static String buildName(int j, short s, int i) {
        int i2 = 116 - j;
        byte[] bArr = nameBytes;
        int i3 = s * 2;
        int i4 = 4 - i * 3;
        byte[] bArr2 = new byte[i3 + 1];
        int i5;
        // When the table is missing, the starting value becomes s*2 plus the start index, and the
        // start index moves one step further on.
        if (bArr == null) {
            int i6 = i4;
            i4++;
            i2 = i3 + i6;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i2;
            int i6 = i5 + 1;
            // The check comes after the store, so index s*2 is written before returning, and the
            // array is filled exactly.
            if (i5 == i3) {
                return new String(bArr2, 0);
            }
            byte b = bArr[i4];
            i4++;
            i2 += b;
            i5 = i6;
        }
    }

    public ForwardingReceiver(ReceiverContext context) {
        // Every event passed to accept is forwarded together with this context.
        this.target = context;
    }

    // Builds a string from the character table, indexed by bytes, chars or codes.
    private static void decode(int[] codes, String text, String byteText, int offset, Object[] out) {
        // Writes its result into out[0] instead of returning it. Any Throwable from the reflected
        // calls ends up at the bottom of the method, where it is rethrown unchecked.
        try {
            Object o = byteText;
            // ISO-8859-1 turns each char into one byte. As Java bytes are signed, values above 127
            // become negative indices until offset is added.
            if (byteText != null) {
                decodeState = (decodeCounter + 91) % 128;
                o = byteText.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) o;
            Object o1;
            if (text != null) {
                int i1 = decodeState + 81;
                decodeCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    text.toCharArray();
                    throw null;
                }
                o1 = text.toCharArray();
            } else {
                o1 = text;
            }
            char[] chars = (char[]) o1;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = ForwardingReceiver.charTable;
            Class<Integer> intType = int.class;
            Throwable e;
            decoding: {
                // Each table char is replaced by the reflected method's result before use. The
                // method is looked up by a fixed cache key, and resolved only on a miss.
                if (table != null) {
                    int length = table.length;
                    char[] cArr = new char[length];
                    decodeState = (decodeCounter + 111) % 128;
                    for (int i1 = 0; i1 < length; i1++) {
                        char c1 = table[i1];
                        char charValue;
                        try {
                            Object[] objArr = {(int) c1};
                            Object obj = MethodResolver.cached(1799549643);
                            if (obj == null) {
                                char c2 = (char) (54759 - View.getDefaultSize(0, 0));
                                int i2 = 47 - TextUtils.indexOf("", "", 0, 0);
                                int i3 = 2259 - ExpandableListView.getPackedPositionChild(0L);
                                byte b = (byte) nameBytes.length;
                                byte b1 = (byte) (b - 4);
                                obj = MethodResolver.resolve(c2, i2, i3, 231644224, false,
                                        buildName(b, b1, (byte) b1), new Class[]{intType});
                            }
                            // The invoke result must unbox to a Character. If the lookup or the
                            // call fails, the labelled break jumps to the rethrow code.
                            charValue = (Character) ((Method) obj).invoke(null, objArr);
                        } catch (Throwable th) {
                            e = th;
                            break decoding;
                        }
                        cArr[i1] = charValue;
                    }
                    table = cArr;
                }
                // The key is derived the same way, by passing charKey through a second cached or
                // resolved method that takes an int.
                int i1 = charKey;
                int key;
                try {
                    Object[] objArr = {i1};
                    Object obj = MethodResolver.cached(-954697160);
                    if (obj == null) {
                        char c1 = (char) (5690 - Gravity.getAbsoluteGravity(0, 0));
                        int i2 = 26 - Gravity.getAbsoluteGravity(0, 0);
                        int i3 = 1538 - Color.blue(0);
                        byte b = (byte) 3;
                        byte b1 = (byte) (b - 3);
                        obj = MethodResolver.resolve(c1, i2, i3, -1584130893, false, buildName(b, b1, (byte) b1),
                                new Class[]{intType});
                    }
                    key = (Integer) ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    e = th;
                    break decoding;
                }
                if (ForwardingReceiver.useByteInput) {
                    // Requires byteText to be non-null whenever useByteInput is set, because
                    // bytes.length is read here.
                    char[] cArr2 = new char[cursor.length = bytes.length];
                    cursor.position = 0;
                    while (true) {
                        int i2 = cursor.position;
                        int length = cursor.length;
                        // The loop stops only when cursor.position reaches cursor.length. Nothing
                        // in this method changes position, so the loop progresses only through the
                        // reflected call below, which is passed the cursor.
                        if (i2 >= length) {
                            String result = new String(cArr2);
                            int i3 = decodeState + 65;
                            decodeCounter = i3 % 128;
                            if (i3 % 2 == 0) {
                                int i4 = 61 / 0;
                                out[0] = result;
                                return;
                            }
                            out[0] = result;
                            return;
                        }
                        length--;
                        // Reads the input back to front. With length 3, position 0 reads bytes[2]
                        // and position 2 reads bytes[0]. The byte plus offset must index into the
                        // mapped table, and key is then subtracted.
                        cArr2[i2] = (char) (table[bytes[length - i2] + offset] - key);
                        try {
                            Object[] objArr = new Object[2];
                            objArr[1] = cursor;
                            objArr[0] = cursor;
                            Object obj = MethodResolver.cached(-467331003);
                            if (obj == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char c1 = (char) (49583
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                int i3 = 33 - TextUtils.indexOf("", '0');
                                int i4 = 16777593 + Color.rgb(0, 0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                obj = MethodResolver.resolve(c1, i3, i4, -2102823218, false,
                                        buildName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj).invoke(null, objArr);
                        } catch (Throwable th) {
                            e = th;
                            break decoding;
                        }
                    }
                }
                int i2 = 0;
                // Same scheme for the char input, except that offset is subtracted from the char
                // rather than added.
                if (useCharInput) {
                    char[] cArr3 = new char[cursor.length = chars.length];
                    cursor.position = 0;
                    while (true) {
                        int i3 = cursor.position;
                        int length = cursor.length;
                        if (i3 >= length) {
                            break;
                        }
                        decodeState = (decodeCounter + 77) % 128;
                        length--;
                        cArr3[i3] = (char) (table[chars[length - i3] - offset] - key);
                        try {
                            Object[] objArr = new Object[2];
                            objArr[1] = cursor;
                            objArr[0] = cursor;
                            Object obj = MethodResolver.cached(-467331003);
                            if (obj == null) {
                                char c1 = (char) (TextUtils.getOffsetBefore("", 0) + 49582);
                                int i4 = Color.green(0) + 34;
                                int i5 = TextUtils.indexOf("", "", 0) + 377;
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                obj = MethodResolver.resolve(c1, i4, i5, -2102823218, false,
                                        buildName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj).invoke(null, objArr);
                        } catch (Throwable th) {
                            e = th;
                            break decoding;
                        }
                        decodeState = (decodeCounter + 55) % 128;
                    }
                    out[0] = new String(cArr3);
                    return;
                }
                // Fallback for the int codes. This loop advances its own index instead of using a
                // reflected call.
                char[] cArr4 = new char[cursor.length = codes.length];
                while (true) {
                    cursor.position = i2;
                    i2 = cursor.position;
                    int length = cursor.length;
                    if (i2 >= length) {
                        break;
                    }
                    length--;
                    cArr4[i2] = (char) (table[codes[length - i2] - offset] - key);
                    i2++;
                }
                out[0] = new String(cArr4);
                return;
            }
            // Reflection wraps failures from the invoked method, so the cause is thrown when
            // present, and the Throwable itself otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Computes z from the parity of acceptState + 119. It then invokes a static Boolean method,
     * taking one boolean, whose name decode produces. The result is wrapped by OptionalValue's
     * BuildConfig and stored in Receiver.getToken. The two long parameters are not read.
     */
    public static void updateReceiverState(long l, long l1) {
        try {
            int state = ForwardingReceiver.acceptState;
            int i = state + 119;
            acceptCounter = i % 128;
            boolean z = i % 2 != 0;
            state += 89;
            acceptCounter = state % 128;
            Object obj;
            try {
                Object[] objArr = new Object[1];
                Object[] objArr2 = {z};
                // For any long-press timeout below 65536 ms the shift gives 0, so the offset is
                // 127.
                int i1 = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] objArr3 = new Object[1];
                // Only byteText is passed, so the byte path of decode builds the name. intern
                // returns the canonical copy of that name.
                decode(null, null, "", i1, objArr3);
                String methodName = ((String) objArr3[0]).intern();
                Class[] clsArr = {boolean.class};
                Method method = Boolean.class.getMethod(methodName, clsArr);
                method.setAccessible(true);
                objArr[0] = method.invoke(null, objArr2);
                Class[] clsArr2 = {Object.class};
                // The boxed Boolean is passed as an Object to BuildConfig. Whatever it returns is
                // what the static field receives.
                Method wrap = OptionalValue.class.getMethod("BuildConfig", clsArr2);
                wrap.setAccessible(true);
                obj = wrap.invoke(null, objArr);
            } catch (Throwable th) {
                // Unwraps the reflection wrapper in the same way as decode, so callers see the
                // underlying failure.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Passing null as the target means getToken has to be a static field.
            Receiver.class.getDeclaredField("getToken").set(null, obj);
            int i1 = ForwardingReceiver.acceptState + 45;
            acceptCounter = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 85 / 0;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Resets the name table and seed. The static block calls it before any other initialisation.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 20;
    }

    @Override
    public void accept(Object obj) {
        // The cast requires obj to be a ReceivedEvent; any other type throws ClassCastException
        // before forwarding.
        acceptState = (acceptCounter + 51) % 128;
        Handlers.access$2700(this.target, (ReceivedEvent) obj);
        acceptState = (acceptCounter + 107) % 128;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable escapes without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
