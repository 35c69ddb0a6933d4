package app.tango.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class KeyBuilder {
    private static byte[] keyBytes;
    private static int keyOffset;
    private static int counterA;
    private static int counterB;

    private static int stateA;
    private static int stateB;

    private static char[] charTable;

    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 100;
    }

    private static String buildChunk(byte a, byte b, int offset) {
        int remaining = b * 4;
        int keyIndex = (3 - 1 * offset * 4);
        int charValue = a + 104;
        byte[] chunk = new byte[remaining + 1];
        int index = 0;

        byte[] keys = keyBytes;

        if (keys == null) {
            charValue = charValue + remaining;
        }

        while (true) {
            chunk[index] = (byte) charValue;
            if (index != remaining) {
                charValue = charValue + keys[++keyIndex];
                index = index + 1;
            } else {
                return new String(chunk, 0);
            }
        }
    }

    static {
        initKeys();
        counterA = 1 * 0 + 0;
        counterB=1;
        stateA = 0;
        stateB = 1;

        charTable = new char[] { 2497, 2357 };
    }

    // Decodes a slice of charTable, described by metadata, into result[0].
    private static void decodeString(boolean shouldReverse, String input, int[] metadata, Object[] result) {
        try {
            byte[] flags = input != null ? input.getBytes("ISO-8859-1") : null;
            IndexCounter cursor = new IndexCounter();
            int offset = metadata[0];
            int length = metadata[1];
            int shift = metadata[2];
            int rotation = metadata[3];
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode:
            {
                if (table != null) {
                    int tableLength = table.length;
                    char[] unpacked = new char[tableLength];
                    int i = 0;
                    while (i < tableLength) {
                        int step = counterB + 69;
                        counterA = step % 128;
                        if (step % 2 != 0) {
                            char packed = table[i];
                            char value;
                            try {
                                Object[] args = {(int) packed};
                                Object method = MethodResolver.cached(69531020);
                                if (method == null) {
                                    char key = (char) KeyEvent.getDeadChar(0, 0);
                                    int first = Color.red(0) + 31;
                                    int second = TextUtils.getOffsetAfter("", 0) + 2487;
                                    byte seed = (byte) 0;
                                    byte size = (byte) seed;
                                    method = MethodResolver.resolve(key, first, second, 1655216903, false,
                                            buildChunk(seed, size, (byte) size), new Class[]{intType});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unpacked[i] = value;
                            continue;
                        }
                        char packed = table[i];
                        char value;
                        try {
                            Object[] args = {(int) packed};
                            Object method = MethodResolver.cached(69531020);
                            if (method == null) {
                                char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                int first = 31 - View.getDefaultSize(0, 0);
                                int second = 2487 - KeyEvent.getDeadChar(0, 0);
                                byte seed = (byte) 0;
                                byte size = (byte) seed;
                                method = MethodResolver.resolve(key, first, second, 1655216903, false,
                                        buildChunk(seed, size, (byte) size), new Class[]{intType});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        unpacked[i] = value;
                        i++;
                    }
                    counterB = (counterA + 1) % 128;
                    table = unpacked;
                }
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    counterA = (counterB + 89) % 128;
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            chars = mixed;
                            break;
                        }
                        if (flags[position] == 1) {
                            char current = chars[position];
                            char value;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Object method = MethodResolver.cached(1146642788);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char key = (char) (54825
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    int first = MotionEvent.axisFromString("") + 54;
                                    int second = 1389 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    byte seed = (byte) 3;
                                    byte size = (byte) (seed - 3);
                                    method = MethodResolver.resolve(key, first, second, 584323055, false,
                                            buildChunk(seed, size, (byte) size), new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = value;
                            counterB = (counterA + 49) % 128;
                        } else {
                            char current = chars[position];
                            char value;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Object method = MethodResolver.cached(1936305403);
                                if (method == null) {
                                    char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int first = 42 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int second = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 888;
                                    byte seed = (byte) keyBytes.length;
                                    byte size = (byte) (seed - 4);
                                    method = MethodResolver.resolve(key, first, second, 367379056, false,
                                            buildChunk(seed, size, (byte) size), new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = value;
                        }
                        previous = mixed[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodResolver.cached(1821988305);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = MethodResolver.resolve((char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        30 - Gravity.getAbsoluteGravity(0, 0),
                                        73 - TextUtils.lastIndexOf("", '0', 0, 0), 169163610, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (shouldReverse) {
                    int step = counterB + 89;
                    counterA = step % 128;
                    char[] reversed;
                    if (step % 2 != 0) {
                        reversed = new char[length];
                        cursor.index = 1;
                    } else {
                        reversed = new char[length];
                        cursor.index = 0;
                    }
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        cursor.index = position;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    counterA = (counterB + 25) % 128;
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= metadata[2];
                        position++;
                        cursor.index = position;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static TypedKey<KeyOwner> keyFor(KeyOwner owner) {
        StringBuilder stringBuilder = new StringBuilder();
        int[] mappings = {};
        Object[] resultContainer = new Object[1];
        decodeString(true, "\u0001\u0001", mappings, resultContainer);
        String characterName = stringBuilder.append(((String) resultContainer[0]).intern())
                .append((String) ByteEncoder.dispatch(new Object[]{owner.id.getBytes(StandardCharsets.UTF_8)},
                        1018637353, -1018637352, (int) System.currentTimeMillis())).toString();
        TypedKey<KeyOwner> newInstance = new TypedKey<>(characterName);
        stateA = (stateB + 31) % 128;
        return newInstance;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
