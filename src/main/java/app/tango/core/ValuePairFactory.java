package app.tango.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ValuePairFactory {
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    // Counters that only drive opaque branches.
    private static int flowCounter;
    private static int flowState;
    private static int createCounter;
    private static int createState;
    private static long decodeKey;

    static {
        initNameTable();
        flowCounter = 0;
        flowState = 1;
        createCounter = 0;
        createState = 1;
        decodeKey = -6700614194154046446L;
    }

    // Rebuilds a reflected method name from the name table.
    private static String decodeName(int base, short count, short offset) {
        int value = base * 2 + 114;
        int last = count * 4;
        int index = offset + 4;
        byte[] table = nameBytes;
        byte[] result = new byte[last + 1];
        int position;
        if (table == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            value = -table[index] + value;
        }
    }

    // Decodes an obfuscated string into out[0]; the decoding steps are resolved reflectively.
    private static void decode(String text, int key, Object[] out) {
        try {
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            KeyedCursor cursor = new KeyedCursor();
            cursor.key = key;
            int length = chars.length;
            long[] values = new long[length];
            cursor.position = 0;
            Throwable error;
            while (true) {
                int position = cursor.position;
                if (position >= chars.length) {
                    char[] result = new char[length];
                    cursor.position = 0;
                    flowState = (flowCounter + 103) % 128;
                    while (true) {
                        int outPosition = cursor.position;
                        if (outPosition >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        result[outPosition] = (char) (int) values[outPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.get(885933754);
                            if (method == null) {
                                method = ReflectionCache.load((char) (8938
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        TextUtils.getTrimmedLength("") + 26, ImageFormat.getBitsPerPixel(0) + 2987,
                                        1380067377, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                flowState = (flowCounter + 49) % 128;
                char current = chars[position];
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    Object method = ReflectionCache.get(1764520781);
                    if (method == null) {
                        char seed = (char) (View.MeasureSpec.getSize(0) + 51714);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27;
                        int nameOffset = View.resolveSize(0, 0) + 719;
                        byte nameBase = (byte) 0;
                        byte nameCount = (byte) nameBase;
                        method = ReflectionCache.load(seed, nameLength, nameOffset, 262151622, false,
                                decodeName(nameBase, nameCount, (byte) (nameCount - 1)),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                values[position] = mixed ^ (decodeKey ^ 0x556e6406af8bf65eL);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.get(885933754);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ReflectionCache.load((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                + 8937), 26 - TextUtils.indexOf("", ""), 2986 - KeyEvent.normalizeMetaState(0),
                                1380067377, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ValuePair create(StringLookup lookup) {
        int firstKey = Color.rgb(0, 0, 0) + 16821257;
        Object[] firstName = new Object[1];
        decode("", firstKey, firstName);
        String firstValue = lookup.get(((String) firstName[0]).intern());
        PrimaryValue primary = new PrimaryValue(firstValue);
        int secondKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 40927;
        Object[] secondName = new Object[1];
        decode("", secondKey, secondName);
        String secondValue = lookup.get(((String) secondName[0]).intern());
        SecondaryValue secondary = new SecondaryValue(secondValue);
        ValuePair pair = new ValuePair(primary, secondary);
        createCounter = (createState + 25) % 128;
        return pair;
    }

    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 90;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
