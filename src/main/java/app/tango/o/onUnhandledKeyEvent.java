/*
 * Builds strings at runtime and passes them, with caller objects, into setScrollCaptureHint
 * factory calls. decryptInto produces its text in three stages. It maps the static character table
 * and key character through a reflectively resolved method. It then decodes the input two
 * characters at a time by finding them in that table, read as a grid whose width is the mapped
 * key. Finally it XORs the result. The static counters BuildConfig, blockingGetToken, stateCursor
 * and stateStep are updated on each call and decide some branches.
 */
package app.tango.o;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class onUnhandledKeyEvent {
    static int BuildConfig;
    static int blockingGetToken;
    private static char Protection;
    private static char[] getToken;
    private static int keyBase;
    private static byte[] keyBytes;
    private static int stateCursor;
    private static int stateStep;

    static {
        initKeys();
        stateCursor = 0;
        stateStep = 1;
        blockingGetToken = 0;
        BuildConfig = 1;
        getToken = new char[]{};
        // Protection holds the key character that decryptInto maps into the grid width.
        Protection = 64287;
    }

    static void applyFindListener(setScrollCaptureHint hint, setFindListener listener) {
        blockingGetToken = (BuildConfig + 79) % 128;
        getToken(hint, listener);
        int next = BuildConfig + 25;
        blockingGetToken = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    static void getToken(setScrollCaptureHint hint, setFindListener listener) {
        blockingGetToken = (BuildConfig + 27) % 128;
        Object[] decoded = new Object[1];
        // Decodes a string whose offset and length are built from platform calls combined with
        // constants.
        decryptInto((byte) (KeyEvent.getDeadChar(0, 0) + 64), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9, "", decoded);
        // The factory receives the hint, the interned decoded string and listener.getToken, seeded
        // with the hint's identity hash.
        setScrollCaptureHint result = (setScrollCaptureHint) setScrollCaptureHint.getToken(new Object[]{hint, ((String) decoded[0]).intern(), listener.getToken}, -263574726, 263574730, System.identityHashCode(hint));
        int next = BuildConfig + 29;
        blockingGetToken = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Creates a fresh hint and pairs it with a decoded string and cache.protection to derive
     * captureHint. It registers an onReceivedSslError wrapping captureHint with overlay.getToken.
     * Finally it asks the factory to turn captureHint into the returned getPackage. Each factory
     * call is seeded with the identity hash of the object made just before it, so each step
     * depends on the previous one.
     */
    public static getPackage Protection(setPersistentDrawingCache cache, setVerticalScrollbarOverlay overlay) {
        Object[] packageArgs = new Object[1];
        Object[] hintArgs = new Object[3];
        // The fresh hint goes straight into hintArgs[0], so the next factory call receives it as
        // its first argument.
        setScrollCaptureHint hint = (setScrollCaptureHint) (hintArgs[0] = (setScrollCaptureHint) setScrollCaptureHint.getToken(new Object[0], 550645989, -550645989, (int) System.currentTimeMillis()));
        Object[] decoded = new Object[1];
        decryptInto((byte) (TextUtils.indexOf((CharSequence) "", '0') + 112), 20 - Drawable.resolveOpacity(0, 0), "", decoded);
        hintArgs[1] = ((String) decoded[0]).intern();
        hintArgs[2] = cache.protection;
        setScrollCaptureHint captureHint = (setScrollCaptureHint) setScrollCaptureHint.getToken(hintArgs, -263574726, 263574730, System.identityHashCode(hint));
        packageArgs[0] = captureHint;
        overlay.getToken.Protection(new onReceivedSslError(captureHint));
        getPackage result = (getPackage) setScrollCaptureHint.getToken(packageArgs, -328427287, 328427288, System.identityHashCode(captureHint));
        int next = BuildConfig + 93;
        blockingGetToken = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptInto(byte offset, int length, String encoded, Object[] out) {
        char[] source;
        // Advances the shared counters. When encoded is null, source stays null and only
        // stateCursor moves.
        int next = (stateStep + 19) % 128;
        stateCursor = next;
        if (encoded != null) {
            stateStep = (next + 25) % 128;
            source = encoded.toCharArray();
            stateCursor = (stateStep + 79) % 128;
        } else {
            source = null;
        }
        setEdgeEffectColor cursor = new setEdgeEffectColor();
        // The static table is never written. Each character is mapped into a new array, and only
        // the local reference is replaced.
        char[] table = getToken;
        try {
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    Object[] charArgs = {Integer.valueOf(table[index])};
                    // Method lookups go through a cache keyed by an id. On a miss, the method is
                    // resolved from the listed parameter values with a single int parameter type.
                    Object method = setOnItemClickListener.blockingGetToken(1351247754);
                    if (method == null) {
                        method = setOnItemClickListener.getToken((char) (46168 - Drawable.resolveOpacity(0, 0)), 42 - TextUtils.lastIndexOf((CharSequence) "", '0', 0, 0), 1150 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), 906365185, false, decodeString((byte) 0, (byte) 0, (byte) 2), new Class[]{Integer.TYPE});
                    }
                    decodedTable[index] = (Character) ((Method) method).invoke(null, charArgs);
                }
                table = decodedTable;
            }
            char keyChar = Protection;
            Object[] keyArgs = {Integer.valueOf(keyChar)};
            Object keyMethod = setOnItemClickListener.blockingGetToken(1351247754);
            if (keyMethod == null) {
                keyMethod = setOnItemClickListener.getToken((char) (46168 + View.resolveSize(0, 0)), 43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 1148 + Long.compare(android.os.Process.getElapsedCpuTime(), 0L), 906365185, false, decodeString((byte) 0, (byte) 0, (byte) 2), new Class[]{Integer.TYPE});
            }
            // The mapped key character is used as width, the number of columns when the table is
            // read as a row-major grid.
            char width = (Character) ((Method) keyMethod).invoke(null, keyArgs);
            char[] result = new char[length];
            int pairEnd = length;
            // An odd length leaves a last character with no partner, so that character is decoded
            // by subtracting offset alone. For example, length 7 decodes pairs at 0 to 5 and index
            // 6 alone.
            if (length % 2 != 0) {
                pairEnd = length - 1;
                result[pairEnd] = (char) (source[pairEnd] - offset);
            }
            if (pairEnd > 1) {
                stateCursor = (stateStep + 123) % 128;
                cursor.Protection = 0;
                // cursor.Protection is the position of the current pair. The other cursor fields
                // are filled by the reflective call below. They are then read as the two
                // characters' rows (getToken, BuildConfig) and columns (Receiver,
                // setUseBackground).
                while (cursor.Protection < pairEnd) {
                    int position = cursor.Protection;
                    char first = source[position];
                    cursor.protection = first;
                    char second = source[position + 1];
                    cursor.blockingGetToken = second;
                    // Identical characters skip the grid and are each shifted back by offset.
                    if (first == second) {
                        result[position] = (char) (first - offset);
                        result[position + 1] = (char) (second - offset);
                    } else {
                        Object[] pairArgs = new Object[13];
                        pairArgs[12] = cursor;
                        pairArgs[11] = Integer.valueOf(width);
                        pairArgs[10] = cursor;
                        pairArgs[9] = cursor;
                        pairArgs[8] = Integer.valueOf(width);
                        pairArgs[7] = cursor;
                        pairArgs[6] = cursor;
                        pairArgs[5] = Integer.valueOf(width);
                        pairArgs[4] = cursor;
                        pairArgs[3] = cursor;
                        pairArgs[2] = Integer.valueOf(width);
                        pairArgs[1] = cursor;
                        pairArgs[0] = cursor;
                        Object pairMethod = setOnItemClickListener.blockingGetToken(728802596);
                        if (pairMethod == null) {
                            pairMethod = setOnItemClickListener.getToken((char) (TextUtils.indexOf((CharSequence) "", '0', 0, 0) + 1), (android.os.Process.myTid() >> 22) + 38, 1564 - View.getDefaultSize(0, 0), 1308412847, false, decodeString((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class});
                        }
                        // The returned value is compared with the second character's column to
                        // choose one of three cases.
                        int rowColumn = (Integer) ((Method) pairMethod).invoke(null, pairArgs);
                        int column = cursor.setUseBackground;
                        if (rowColumn == column) {
                            stateStep = (stateCursor + 5) % 128;
                            Object[] indexArgs = new Object[11];
                            indexArgs[10] = cursor;
                            indexArgs[9] = Integer.valueOf(width);
                            indexArgs[8] = cursor;
                            indexArgs[7] = Integer.valueOf(width);
                            indexArgs[6] = Integer.valueOf(width);
                            indexArgs[5] = cursor;
                            indexArgs[4] = cursor;
                            indexArgs[3] = Integer.valueOf(width);
                            indexArgs[2] = Integer.valueOf(width);
                            indexArgs[1] = cursor;
                            indexArgs[0] = cursor;
                            Object indexMethod = setOnItemClickListener.blockingGetToken(127731359);
                            if (indexMethod == null) {
                                indexMethod = setOnItemClickListener.getToken((char) (5690 - TextUtils.getTrimmedLength("")), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 26, 1538 - TextUtils.indexOf("", "", 0, 0), 1628530708, false, decodeString((byte) 0, (byte) 0, (byte) 3), new Class[]{Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class});
                            }
                            // When they match, the first character's table index comes from
                            // another reflective call, and the second's comes from its own row and
                            // column.
                            int firstIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            int secondIndex = cursor.setUseBackground + (cursor.BuildConfig * width);
                            result[cursor.Protection] = table[firstIndex];
                            result[cursor.Protection + 1] = table[secondIndex];
                        } else {
                            int firstRow = cursor.getToken;
                            int secondRow = cursor.BuildConfig;
                            // Same row: each column moves one step left with wrap-around. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2.
                            if (firstRow == secondRow) {
                                stateStep = (stateCursor + 25) % 128;
                                cursor.Receiver = (cursor.Receiver + width) - 1;
                                cursor.Receiver = cursor.Receiver % width;
                                cursor.setUseBackground = ((column + width) - 1) % width;
                                result[cursor.Protection] = table[(firstRow * width) + cursor.Receiver];
                                result[cursor.Protection + 1] = table[(secondRow * width) + cursor.setUseBackground];
                            } else {
                                // Different rows and columns: each character keeps its own row and
                                // takes the other's column, giving the opposite corners of their
                                // rectangle in the grid.
                                int rowB = cursor.BuildConfig;
                                int secondIndex = cursor.Receiver + (rowB * width);
                                int target = cursor.Protection;
                                int rowA = cursor.getToken;
                                result[target] = table[(width * rowA) + cursor.setUseBackground];
                                result[target + 1] = table[secondIndex];
                            }
                        }
                    }
                    // Steps by two, so the loop ends exactly at pairEnd, which is always even.
                    cursor.Protection += 2;
                }
            }
            stateCursor = (stateStep + 125) % 128;
            int index = 0;
            while (index < length) {
                // stateCursor does not change inside this loop, so stateStep and the branch are
                // the same on every iteration. An odd value XORs each character with 0x359a. An
                // even value XORs index 0 with 5969, then every 120th character.
                stateStep = (stateCursor + 49) % 128;
                if (stateStep % 2 == 0) {
                    result[index] = (char) (result[index] ^ 5969);
                    index += 120;
                } else {
                    result[index] = (char) (result[index] ^ '\u359a');
                    index++;
                }
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            // Reflective invocation wraps a thrown exception, so its cause is rethrown when
            // present; otherwise the throwable itself is rethrown. Neither is declared.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    static void initKeys() {
        // keyBytes is the array whose bytes decodeString subtracts from its running value.
        keyBytes = new byte[]{};
        keyBase = 251;
    }

    // Decodes a short string from the key bytes.
    private static String decodeString(int index, short count, int seed) {
        byte[] key = keyBytes;
        // Each output byte is the running value, and after each write the next key byte is
        // subtracted. position starts at index * 4 + 4 and count * 3 + 1 bytes are produced, so
        // count 0 yields one byte without reading the key.
        int value = seed + 103;
        int position = (index * 4) + 4;
        int last = count * 3;
        byte[] decoded = new byte[last + 1];
        int written = 0;
        // A null key moves the start value to position minus value and advances position by one.
        if (key == null) {
            value = position++ + -value;
        }
        while (true) {
            decoded[written] = (byte) value;
            if (written == last) {
                // The String(byte[], int hibyte) constructor builds each char from one byte with a
                // high byte of 0.
                return new String(decoded, 0);
            }
            byte delta = key[position];
            written++;
            position++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, leaves unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
