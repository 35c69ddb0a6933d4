/*
 * Finds the first element of an Iterable that a predicate accepts and returns it wrapped in Maybe,
 * or Maybe.absent() when none matches; findFirst takes one iterator and firstMatch consumes it
 * only up to the match. decrypt turns an encoded string into text with a pair-wise grid cipher.
 * Its character and cell helpers are fetched reflectively through MethodLoader, under names built
 * by decodeName. publishFlag chains these pieces: it decrypts a method name, calls that method on
 * Boolean, wraps the result through Maybe and writes it into a static field of FlagHolder. The
 * static initializer calls initData first, so nameData is set before decodeName can read it.
 */
package app.tango.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;

public final class IterableFinder {
    private static int decodeStep;
    private static int decodeState;
    private static int searchState;
    private static int searchStep;
    /**
     * Encoded grid characters; decrypt decodes a local copy on each call and leaves this array as
     * it is.
     */
    private static char[] alphabet;
    /**
     * Encoded grid width; decrypt passes it through the same character helper as the grid cells.
     */
    private static char gridKey;
    /**
     * Holds the deltas decodeName adds up; assigned by initData.
     */
    private static byte[] nameData;
    private static int nameOffset;

    static void initData() {
        nameData = new byte[]{};
        nameOffset = 109;
    }

    // Builds a method name from the deltas stored in nameData.
    private static String decodeName(int start, byte offset, byte count) {
        byte[] data = nameData;
        // index starts at 4 - offset * 4 and out holds 1 - count * 3 bytes; every call in this
        // class passes count 0, so out has one byte, the loop writes start + 103 into it and
        // returns at once without reading data.
        int index = 4 - offset * 4;
        int length = count * 3;
        int value = start + 103;
        byte[] out = new byte[1 - length];
        int last = 0 - length;
        int position = -1;
        if (data == null) {
            int previous = index;
            index++;
            value = last + previous;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into the
                // char with that low byte.
                return new String(out, 0);
            }
            byte delta = data[index];
            index++;
            value += delta;
        }
    }

    // Decodes an obfuscated string with a grid cipher and stores it in result[0].
    private static void decrypt(byte shift, int length, String input, Object[] result) {
        try {
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            CipherState state = new CipherState();
            // A copy of the grid is decoded cell by cell through a reflected int-to-Character
            // helper; it replaces grid only for this call, and alphabet is assigned nowhere but
            // the static initializer.
            char[] grid = alphabet;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (grid != null) {
                    int next = decodeStep + 51;
                    decodeState = next % 128;
                    int gridLength;
                    char[] decodedGrid;
                    if (next % 2 == 0) {
                        gridLength = grid.length;
                        decodedGrid = new char[gridLength];
                    } else {
                        gridLength = grid.length;
                        decodedGrid = new char[gridLength];
                    }
                    for (int i = 0; i < gridLength; i++) {
                        char encoded = grid[i];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // When MethodLoader.cached gives null for this id, the helper comes
                            // from MethodLoader.load with the key values, a name from decodeName
                            // and a single int parameter type.
                            Object method = MethodLoader.cached(1351247754);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char keyChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 46167);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int keyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42;
                                int keyOffset = 1149 - ExpandableListView.getPackedPositionGroup(0L);
                                byte nameStart = (byte) 2;
                                byte nameShift = (byte) (nameStart - 2);
                                method = MethodLoader.load(keyChar, keyLength, keyOffset, 906365185, false,
                                        decodeName(nameStart, nameShift, (byte) nameShift), new Class[]{intType});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Any helper failure leaves the decode block for the unwrapping code
                            // below, so result[0] is not written.
                            break decode;
                        }
                        decodedGrid[i] = decoded;
                    }
                    grid = decodedGrid;
                }
                // The width goes through the same helper id as the grid cells, and cells are then
                // addressed as row * width + column.
                char key = gridKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MethodLoader.cached(1351247754);
                    if (method == null) {
                        char keyChar = (char) (46167 - TextUtils.indexOf("", '0'));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int keyLength = 44 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int keyOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1148;
                        byte nameStart = (byte) 2;
                        byte nameShift = (byte) (nameStart - 2);
                        method = MethodLoader.load(keyChar, keyLength, keyOffset, 906365185, false,
                                decodeName(nameStart, nameShift, (byte) nameShift), new Class[]{intType});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // With an odd length the last character has no partner and is only shifted down,
                // e.g. length 7 gives pairLength 6 and output[6] = chars[6] - shift, while pairs
                // cover positions 0 to 5.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (chars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairLength) {
                            break;
                        }
                        char first = chars[index];
                        state.first = first;
                        char second = chars[index + 1];
                        state.second = second;
                        // Identical characters in a pair skip the grid and are decoded by a shift
                        // alone.
                        if (first == second) {
                            int next = decodeStep + 47;
                            decodeState = next % 128;
                            if (next % 2 == 0) {
                                output[index] = (char) (first >>> shift);
                                output[index >> 1] = (char) (second >> shift);
                            } else {
                                output[index] = (char) (first - shift);
                                // Only the local copy advances here; state.index still moves by 2
                                // at the end of the loop.
                                index++;
                                output[index] = (char) (second - shift);
                            }
                        } else {
                            int column;
                            try {
                                // The same CipherState object fills every Object slot and the
                                // width every int slot; the int result is compared with
                                // state.secondColumn, and the row and column fields of state are
                                // read after this call, while the shown code writes them only in
                                // the same-row case.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLoader.cached(728802596);
                                if (method == null) {
                                    char keyChar = (char) View.resolveSizeAndState(0, 0, 0);
                                    int keyLength = 38 - View.MeasureSpec.getSize(0);
                                    int keyOffset = 1563 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    byte nameStart = (byte) 0;
                                    byte nameShift = (byte) nameStart;
                                    String name = decodeName(nameStart, nameShift, (byte) nameShift);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    types[2] = intClass;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intClass;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intClass;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intClass;
                                    types[12] = Object.class;
                                    method = MethodLoader.load(keyChar, keyLength, keyOffset, 1308412847, false, name, types);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // Equal columns: a second reflected helper supplies the first cell
                            // index, while the second cell is computed directly from state's
                            // second row and column.
                            if (column == secondColumn) {
                                int cell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLoader.cached(127731359);
                                    if (method == null) {
                                        char keyChar = (char) (View.resolveSizeAndState(0, 0, 0) + 5690);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int keyLength = 27 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                        int keyOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1538;
                                        byte nameStart = (byte) 3;
                                        byte nameShift = (byte) (nameStart - 3);
                                        String name = decodeName(nameStart, nameShift, (byte) nameShift);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        types[2] = intClass;
                                        types[3] = intClass;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intClass;
                                        types[7] = intClass;
                                        types[8] = Object.class;
                                        types[9] = intClass;
                                        types[10] = Object.class;
                                        method = MethodLoader.load(keyChar, keyLength, keyOffset, 1628530708, false, name, types);
                                    }
                                    cell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondCell = state.secondRow * width + state.secondColumn;
                                int position = state.index;
                                output[position] = grid[cell];
                                output[position + 1] = grid[secondCell];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns step one place left with wrap-around and
                                // are written back into state; with width 5, column 0 becomes (0 +
                                // 5 - 1) % 5 = 4 and column 3 becomes 2.
                                if (firstRow == secondRow) {
                                    int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                                    int shiftedColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int position = state.index;
                                    output[position] = grid[firstRow * width + firstColumn];
                                    output[position + 1] = grid[secondRow * width + shiftedColumn];
                                } else {
                                    // Different row and column: each character takes the other's
                                    // column in its own row; with width 5, (row 1, column 3) and
                                    // (row 3, column 0) give cells 1*5+0 = 5 and 3*5+3 = 18.
                                    int secondCell = secondRow * width + state.firstColumn;
                                    int position = state.index;
                                    output[position] = grid[firstRow * width + secondColumn];
                                    output[position + 1] = grid[secondCell];
                                }
                            }
                        }
                        // state.index is the loop counter and moves past the pair whichever case
                        // ran.
                        state.index += 2;
                    }
                }
                // Every output character, including an odd trailing one, is XORed with the same
                // fixed mask after the pair pass.
                for (int i = 0; i < length; i++) {
                    decodeStep = (decodeState + 73) % 128;
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only from a helper failure; Method.invoke wraps a helper's own exception in
            // InvocationTargetException, so its cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Stores a present value built from a decoded Boolean factory into FlagHolder.
    private static void publishFlag() {
        try {
            searchState = (searchStep + 19) % 128;
            Object value;
            try {
                Object[] factoryArgs = new Object[1];
                // The decoded name must denote a public static Boolean method taking one boolean;
                // it is invoked with TRUE and its result becomes the single argument of Maybe's
                // static BuildConfig method.
                Object[] flagArgs = {Boolean.TRUE};
                byte shift = (byte) (27 - ExpandableListView.getPackedPositionType(0L));
                float minVolume = AudioTrack.getMinVolume();
                int length = 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decrypt(shift, length, "", decoded);
                String methodName = ((String) decoded[0]).intern();
                Class[] flagTypes = {boolean.class};
                Method method = Boolean.class.getMethod(methodName, flagTypes);
                method.setAccessible(true);
                factoryArgs[0] = method.invoke(null, flagArgs);
                Class[] factoryTypes = {Object.class};
                Method factory = Maybe.class.getMethod("BuildConfig", factoryTypes);
                factory.setAccessible(true);
                value = factory.invoke(null, factoryArgs);
            } catch (Throwable e) {
                // Failures of the reflective calls are unwrapped to their cause before leaving, as
                // in decrypt.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The field write sits outside the inner try, so a missing or inaccessible FlagHolder
            // field is rethrown as it is, not by its cause.
            FlagHolder.class.getDeclaredField("BuildConfig").set(null, value);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Returns the first element accepted by the predicate, or an absent value.
    public static <T> Maybe<T> findFirst(Iterable<T> iterable, Transformer<? super T, Boolean> predicate) {
        int next = searchStep + 123;
        searchState = next % 128;
        int parity = next % 2;
        // One iterator is taken, so the iterable is walked once and elements after the match are
        // never requested.
        Maybe<T> result = firstMatch(iterable.iterator(), predicate);
        if (parity != 0) {
            int unused = 17 / 0;
        }
        return result;
    }

    private static <T> Maybe<T> firstMatch(Iterator<T> iterator, Transformer<? super T, Boolean> predicate) {
        // Elements are tested in iteration order, so with duplicates the earliest accepted one is
        // returned; e.g. [3, 8, 10] with an even-number predicate yields Maybe of 8.
        while (iterator.hasNext()) {
            searchStep = (searchState + 111) % 128;
            T item = iterator.next();
            // A null Boolean from the predicate throws NullPointerException at booleanValue().
            if (predicate.apply(item).booleanValue()) {
                int next = searchState + 75;
                searchStep = next % 128;
                if (next % 2 == 0) {
                    Maybe result = Maybe.BuildConfig(item);
                    int unused = 60 / 0;
                    return result;
                }
                return Maybe.BuildConfig(item);
            }
            searchStep = (searchState + 35) % 128;
        }
        // Reached for an empty iterable or when no element is accepted.
        return Maybe.absent();
    }

    static {
        initData();
        decodeStep = 0;
        decodeState = 1;
        searchState = 0;
        searchStep = 1;
        alphabet = new char[]{};
        gridKey = '\ufb18';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw rethrow(e) to end a path.
        throw (T) thrown;
    }
}
