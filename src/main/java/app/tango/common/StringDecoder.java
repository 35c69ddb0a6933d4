/*
 * Converts a SampleBatch into SerializedData by writing the batch's samples into one array builder
 * and wrapping the built array's text. convert packs the receiver and input for dispatch, which
 * calls buildAccessibility; that method hands the builder to a SampleAppender for each sample, and
 * appendSample, given a builder and a sample, adds one object holding a name, two floats and a
 * float array. Those keys and names are not stored as literals but produced at run time by
 * decipher from the cipherChars table, using methods resolved through MethodCache and names built
 * by decodeKey. The static counters stateA and stateB are rewritten modulo 128 along the way and
 * are shared by all instances.
 */
package app.tango.common;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

public final class StringDecoder implements Converter {
    /**
     * Shared by every call on every instance; each update is a sum taken modulo 128, so both stay
     * within 0 to 127.
     */
    static int stateA = 0;
    static int stateB = 1;
    /**
     * Rewritten only inside decipher's loops, also kept within 0 to 127 by the modulo.
     */
    private static int poolIdxA = 0;
    private static int poolIdxB = 1;

    /**
     * Expects arr[0] to be the StringDecoder and arr[1] a SampleBatch; a different type in either
     * slot fails with ClassCastException before any work is done.
     */
    public static Object dispatch(Object[] arr, int p0, int p1, int p2) {
        StringDecoder obj = (StringDecoder) arr[0];
        Object arg = arr[1];
        stateA = (stateB + 63) % 128;
        SerializedData res = obj.buildAccessibility((SampleBatch) arg);
        stateB = (stateA + 109) % 128;
        return res;
    }

    @Override
    public final Object convert(Object in) {
        // The receiver and input travel as an array so dispatch takes the same array-and-keys
        // calling form as the builders' dispatch entries.
        Object[] arr = {this, in};
        return dispatch(arr, 785745146, -785745146, System.identityHashCode(this));
    }

    /**
     * Collects the batch's samples into one array: the ArrayBuilder is created through its
     * dispatch entry, a SampleAppender bound to this decoder and the builder is run for each
     * sample, and the finished array's string form becomes the SerializedData payload.
     */
    public final SerializedData buildAccessibility(SampleBatch node) {
        Iterable codes = node.samples();
        ArrayBuilder sb = (ArrayBuilder) ArrayBuilder.dispatch(new Object[0], -1099435106, 1099435107,
                (int) System.currentTimeMillis());
        // forEach visits the samples in the iterable's own order.
        codes.forEach(new SampleAppender(this, sb));
        SerializedData ctx = new SerializedData(sb.build().toString());
        int seed = stateB + 29;
        stateA = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return ctx;
    }

    /**
     * Maps a sample's numeric id to a name: ids 4 and 11 each have their own decoded string, and
     * any other id, negatives included, falls back to a third. Each branch derives decipher's
     * encoding byte and length from a platform call plus a constant, and interns the result so
     * repeated lookups of one id return the same String instance.
     */
    private static String lookupName(int id) {
        int seed = stateB + 55;
        stateA = seed % 128;
        if (seed % 2 != 0) {
            int tmp = 60 / 0;
        }
        if (id == 4) {
            byte enc = (byte) (View.combineMeasuredStates(0, 0) + 43);
            int size = (ViewConfiguration.getTapTimeout() >> 16) + 13;
            Object[] res = new Object[1];
            decipher(enc, size, "", res);
            return ((String) res[0]).intern();
        }
        if (id == 11) {
            byte enc = (byte) (20 - (android.os.Process.myTid() >> 22));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The sign of complexToFraction is folded to -1, 0 or 1 and added to the base length;
            // this three-way comparison recurs throughout the class.
            int size = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15;
            Object[] res = new Object[1];
            decipher(enc, size, "", res);
            String name = ((String) res[0]).intern();
            stateB = (stateA + 109) % 128;
            return name;
        }
        byte enc = (byte) (56 - Gravity.getAbsoluteGravity(0, 0));
        int size = 7 - TextUtils.indexOf("", "", 0);
        Object[] res = new Object[1];
        decipher(enc, size, "", res);
        return ((String) res[0]).intern();
    }

    /**
     * Adds each value in order; a BuildException from one value drops only that value and the loop
     * goes on to the next. An empty array adds nothing, and a null array fails with
     * NullPointerException in the for-each.
     */
    private static void applyFloats(
            ArrayBuilder builder,
            float[] vals
    ) {
        for (float v : vals) {
            stateB = (stateA + 9) % 128;
            try {
                builder.addNumber(v);
            } catch (BuildException err) {
                // values the builder rejects are skipped
            }
            stateA = (stateB + 61) % 128;
        }
    }

    /**
     * Writes one sample as an object into builder in four steps, each passing
     * ObjectBuilder.dispatch a three-slot entry of object builder, decoded key and value: the name
     * from lookupName on an Integer read from the sample, two floats read from the sample, and a
     * float array built from the sample's list. A BuildException at any step drops the whole
     * sample and skips the closing counter update.
     */
    private static void fillValues(ArrayBuilder builder,
                                   Sample snapshot) {
        try {
            // keeps the checked catch below legal; the builders raise it without declaring it
            if (false) {
                throw (BuildException) null;
            }
            // buildArgs holds only the object builder and serves the final build call; the entry
            // arrays are allocated up front and filled as each value becomes available.
            Object[] buildArgs = new Object[1];
            Object[] arrayEntry = new Object[3];
            Object[] secondValueEntry = new Object[3];
            Object[] firstValueEntry = new Object[3];
            Object[] nameEntry = new Object[3];
            // One ObjectBuilder per sample; every entry array puts this same builder in slot 0, so
            // all four steps and the final build act on it.
            ObjectBuilder object = (ObjectBuilder) ObjectBuilder.dispatch(new Object[0], 550645989,
                    -550645989, (int) System.currentTimeMillis());
            nameEntry[0] = object;
            // points collects the sample's list of floats and becomes the fourth entry's value.
            ArrayBuilder points = (ArrayBuilder) ArrayBuilder.dispatch(new Object[0],
                    -1099435106, 1099435107, (int) System.currentTimeMillis());
            byte nameEnc = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 68);
            float minVolume = AudioTrack.getMinVolume();
            int nameSize = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2;
            Object[] nameKey = new Object[1];
            decipher(nameEnc, nameSize, "", nameKey);
            nameEntry[1] = ((String) nameKey[0]).intern();
            // Sample.dispatch with this key pair yields an Integer that is unboxed and mapped by
            // lookupName to the name value.
            nameEntry[2] = lookupName(((Integer) Sample.dispatch(new Object[]{snapshot}, -923285115, 923285115,
                    System.identityHashCode(snapshot))).intValue());
            firstValueEntry[0] = object;
            // The name entry uses its own key pair, while both float entries below share one.
            ObjectBuilder withName = (ObjectBuilder) ObjectBuilder.dispatch(nameEntry, -263574726,
                    263574730, System.identityHashCode(object));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte firstEnc = (byte) (5 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            long uptimeMillis = SystemClock.uptimeMillis();
            int firstSize = 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] firstKey = new Object[1];
            decipher(firstEnc, firstSize, "", firstKey);
            firstValueEntry[1] = ((String) firstKey[0]).intern();
            // The Float is unboxed here, so a null from the sample raises NullPointerException,
            // which the BuildException catch does not stop.
            firstValueEntry[2] = ((Float) Sample.dispatch(new Object[]{snapshot}, -1946501918, 1946501921,
                    System.identityHashCode(snapshot))).floatValue();
            secondValueEntry[0] = object;
            // Both float entries go through the same key pair, so they are added the same way and
            // differ only in key and value.
            ObjectBuilder withFirstValue = (ObjectBuilder) ObjectBuilder.dispatch(firstValueEntry, -1148099079,
                    1148099087, System.identityHashCode(object));
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            byte secondEnc = (byte) (63 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1));
            int secondSize = 2 - TextUtils.getOffsetAfter("", 0);
            Object[] secondKey = new Object[1];
            decipher(secondEnc, secondSize, "", secondKey);
            secondValueEntry[1] = ((String) secondKey[0]).intern();
            secondValueEntry[2] = ((Float) Sample.dispatch(new Object[]{snapshot}, 453994395, -453994394,
                    System.identityHashCode(snapshot))).floatValue();
            arrayEntry[0] = object;
            ObjectBuilder withSecondValue = (ObjectBuilder) ObjectBuilder.dispatch(secondValueEntry, -1148099079,
                    1148099087, System.identityHashCode(object));
            ((List) Sample.dispatch(new Object[]{snapshot}, -1786991907, 1786991913,
                    System.identityHashCode(snapshot))).forEach(new FloatArrayAppender(points));
            byte arrayEnc = (byte) (125 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int arraySize = 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] arrayKey = new Object[1];
            decipher(arrayEnc, arraySize, "", arrayKey);
            arrayEntry[1] = ((String) arrayKey[0]).intern();
            arrayEntry[2] = points.build();
            buildArgs[0] = object;
            ObjectBuilder withArray = (ObjectBuilder) ObjectBuilder.dispatch(arrayEntry, 464732943,
                    -464732937, System.identityHashCode(object));
            // The object is built and appended to the outer array only after all four entries
            // succeeded, which is why an earlier BuildException leaves builder unchanged.
            builder.addObject((ObjectNode) ObjectBuilder.dispatch(buildArgs, -328427287, 328427288,
                    System.identityHashCode(object)));
        } catch (BuildException err) {
            return;
        }
        stateA = (stateB + 107) % 128;
    }

    /**
     * Forwards builder and sample to fillValues, updating stateB before and after.
     */
    static void appendSample(StringDecoder decoder, ArrayBuilder builder, Sample snapshot) {
        stateB = (stateA + 117) % 128;
        fillValues(builder, snapshot);
        stateB = (stateA + 33) % 128;
    }

    // Builds a name for reflective lookup from the key table.
    private static String decodeKey(short off, byte base, byte idx) {
        byte[] backing = keyBytes;
        // Output length is 1 - 3 * base bytes, so base 0 gives one byte and base -1 gives four,
        // while a positive base makes a negative array size and fails. The first byte is 106 -
        // off, and each later byte is the previous one minus the next keyBytes entry, read from
        // index idx * 2 + 4 onward.
        int value = 106 - off;
        int index = idx * 2 + 4;
        int scaled = base * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int delta;
        int count;
        // With keyBytes null nothing is written here; the loop's first byte then starts from a
        // value built from idx and base instead of off.
        if (backing == null) {
            delta = last;
            value = index;
            count = 0;
        } else {
            int pos = 0;
            out[pos] = (byte) value;
            count = pos + 1;
            // base 0 makes last 0, so the single byte is returned without reading keyBytes; with
            // keyOffset 4 every call in decipher passes base 0.
            if (pos == last) {
                // The hibyte constructor sets each char's high byte to 0, so every byte maps to a
                // char from 0 to 255 with no charset decoding.
                return new String(out, 0);
            }
            delta = backing[index];
        }
        while (true) {
            index++;
            value += -delta;
            int pos = count;
            out[pos] = (byte) value;
            count = pos + 1;
            if (pos == last) {
                break;
            }
            delta = backing[index];
        }
        return new String(out, 0);
    }

    // Decodes an obfuscated string: the cipher table and its width are mapped through reflectively
    // resolved methods, character pairs are substituted through the table and every character is
    // finally XOR-ed with 0x359a.
    private static void decipher(byte enc, int sz, String payload, Object[] res) {
        try {
            char[] src = (payload == null) ? null : payload
                    .toCharArray();
            // state carries the current pair, its position and the row and column fields that the
            // reflectively called methods and the pair rules below read and write.
            CipherState state = new CipherState();
            // cur starts as cipherChars; when that table is non-null, each character is replaced
            // by the resolved char-to-char method's result, and pairs are substituted from this
            // mapped copy.
            char[] cur = cipherChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Every failure inside this block leaves it through break decode; normal completion
            // returns before the failure handling after the block.
            decode:
            {
                if (cur != null) {
                    int len = cur.length;
                    char[] next = new char[len];
                    int j = 0;
                    while (j < len) {
                        char symbol = cur[j];
                        char mapped;
                        try {
                            Object[] callArgs = {(int) symbol};
                            // MethodCache.cachedMethod is asked first, and only a null result
                            // leads to resolveMethod with the computed arguments, a numeric id and
                            // a name from decodeKey, for a method taking one int.
                            Object method = MethodCache.cachedMethod(1351247754);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char hash = (char) (46168 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                int start = AndroidCharacter.getMirror('0') - 5;
                                int end = TextUtils.indexOf("", '0', 0) + 1150;
                                byte first = (byte) (keyOffset - 3);
                                byte second = (byte) (first - 1);
                                method = MethodCache.resolveMethod(hash, start, end, 906365185, false,
                                        decodeKey(first, second, second), new Class[]{intType});
                            }
                            // Invoked with a null receiver, so the method is static; its result is
                            // unboxed as a Character.
                            mapped = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        next[j] = mapped;
                        j++;
                        poolIdxB = (poolIdxA + 65) % 128;
                    }
                    cur = next;
                }
                // The same char mapping applied to defaultChar gives width, the row length used to
                // treat cur as a grid: index = row * width + column.
                char sep = defaultChar;
                char width;
                try {
                    Object[] callArgs = {(int) sep};
                    Object method = MethodCache.cachedMethod(1351247754);
                    if (method == null) {
                        char hash = (char) (TextUtils.indexOf("", '0', 0) + 46169);
                        int start = 43 - KeyEvent.getDeadChar(0, 0);
                        int end = TextUtils.lastIndexOf("", '0') + 1150;
                        byte first = (byte) (keyOffset - 3);
                        byte second = (byte) (first - 1);
                        method = MethodCache.resolveMethod(hash, start, end, 906365185, false,
                                decodeKey(first, second, second), new Class[]{intType});
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // out has sz characters; with an odd sz the last one is the payload character
                // minus enc, and only the even prefix goes through the pair rules, e.g. sz 7
                // leaves indices 0 to 5 as three pairs.
                char[] out = new char[sz];
                int len;
                if (sz % 2 != 0) {
                    len = sz - 1;
                    out[len] = (char) (src[len] - enc);
                } else {
                    len = sz;
                }
                // Pairs are processed only when at least two characters remain; otherwise only the
                // final mask is applied.
                if (len > 1) {
                    state.position = 0;
                    while (true) {
                        int pos = state.position;
                        if (pos >= len) {
                            break;
                        }
                        char first = src[pos];
                        state.first = first;
                        char second = src[pos + 1];
                        state.second = second;
                        // Two equal characters skip the table; each is just lowered by enc.
                        if (first == second) {
                            out[pos] = (char) (first - enc);
                            pos++;
                            out[pos] = (char) (second - enc);
                        } else {
                            int i1;
                            try {
                                Object[] args = {
                                        state,
                                        state,
                                        (int) width,
                                        state,
                                        state,
                                        (int) width,
                                        state,
                                        state,
                                        (int) width,
                                        state,
                                        state,
                                        (int) width,
                                        state,
                                };
                                // This call takes the pair state and width and returns i1,
                                // compared with the second column; the branches below then read
                                // firstRow, secondRow, firstColumn and secondColumn from state for
                                // the current pair.
                                Object method = MethodCache.cachedMethod(728802596);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char hash = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    int start = Color.argb(0, 0, 0, 0) + 38;
                                    int end = 1564 - ExpandableListView.getPackedPositionType(0L);
                                    byte keyFirst = (byte) (keyOffset - 1);
                                    byte keySecond = (byte) (keyFirst - 3);
                                    String name = decodeKey(keyFirst, keySecond, keySecond);
                                    Class[] types = {
                                            Object.class,
                                            Object.class,
                                            intType,
                                            Object.class,
                                            Object.class,
                                            intType,
                                            Object.class,
                                            Object.class,
                                            intType,
                                            Object.class,
                                            Object.class,
                                            intType,
                                            Object.class,
                                    };
                                    method = MethodCache.resolveMethod(hash, start, end, 1308412847, false, name, types);
                                }
                                i1 = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When i1 equals the second column, a second resolved method supplies
                            // the table index i2 for the first output character, and the second is
                            // read at secondRow * width + secondColumn.
                            if (i1 == secondColumn) {
                                int i2;
                                try {
                                    Object[] argValues = {
                                            state,
                                            state,
                                            (int) width,
                                            (int) width,
                                            state,
                                            state,
                                            (int) width,
                                            (int) width,
                                            state,
                                            (int) width,
                                            state,
                                    };
                                    Object method = MethodCache.cachedMethod(127731359);
                                    if (method == null) {
                                        char hash = (char) (-16771526 - Color.rgb(0, 0, 0));
                                        int start = 74 - AndroidCharacter.getMirror('0');
                                        int end = Color.argb(0, 0, 0, 0) + 1538;
                                        byte key = (byte) (keyOffset - 4);
                                        String name = decodeKey(key, key, key);
                                        Class[] types = {
                                                Object.class,
                                                Object.class,
                                                intType,
                                                intType,
                                                Object.class,
                                                Object.class,
                                                intType,
                                                intType,
                                                Object.class,
                                                intType,
                                                Object.class,
                                        };
                                        method = MethodCache.resolveMethod(hash, start, end, 1628530708, false, name, types);
                                    }
                                    i2 = (Integer) ((Method) method).invoke(null, argValues);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                int a = state.secondRow * width + state.secondColumn;
                                int at = state.position;
                                out[at] = cur[i2];
                                out[at + 1] = cur[a];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns step one to the left, wrapping at the row
                                // start, e.g. width 5 and column 0 give (0 + 5 - 1) % 5 = 4;
                                // adding width first keeps the result non-negative. The shifted
                                // columns are also written back into state.
                                if (firstRow == secondRow) {
                                    int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                                    int i3 = state.secondColumn = (secondColumn + width - 1) % width;
                                    int at = state.position;
                                    out[at] = cur[firstRow * width + firstColumn];
                                    out[at + 1] = cur[secondRow * width + i3];
                                } else {
                                    // Different rows: each character keeps its own row and takes
                                    // the other's column, so the pair swaps corners of the
                                    // rectangle they span.
                                    int limit = secondRow * width + state.firstColumn;
                                    int at = state.position;
                                    out[at] = cur[firstRow * width + secondColumn];
                                    out[at + 1] = cur[limit];
                                }
                            }
                        }
                        // Stepping by two keeps position on pair boundaries, so the loop ends
                        // exactly at len.
                        state.position += 2;
                    }
                }
                poolIdxB = (poolIdxA + 91) % 128;
                int i = 0;
                while (i < sz) {
                    // The mask covers all sz characters, an odd trailing one included.
                    out[i] ^= 0x359a;
                    i++;
                    poolIdxA = (poolIdxB + 67) % 128;
                }
                res[0] = new String(
                        out
                );
                return;
            }
            // Reflection wraps errors from an invoked method in InvocationTargetException, so its
            // cause is thrown when present, and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable err) {
            // rethrow passes any throwable on unchanged, checked ones included, so callers see the
            // original exception type.
            throw rethrow(err);
        }
    }

    /**
     * Forwards builder and values to applyFloats between two counter updates.
     */
    static void appendFloats(ArrayBuilder builder, float[] vals) {
        stateA = (stateB + 95) % 128;
        applyFloats(builder, vals);
        stateB = (stateA + 79) % 128;
    }

    /**
     * Read by decodeKey; starts null and is replaced with an empty array by initKeys.
     */
    private static byte[] keyBytes = null;
    /**
     * Base from which decipher derives decodeKey's arguments; after initKeys it is 4, giving
     * offsets 1, 3 and 0 with base 0 in every call.
     */
    private static int keyOffset = 0;
    /**
     * Substitution table mapped through the char method before use; being empty, its mapped copy
     * is empty too.
     */
    private static char[] cipherChars = {};
    /**
     * Its mapped value gives the grid width used by the pair rules.
     */
    private static char defaultChar = '\ufb1e';


    /**
     * Sets the key table and offset; the static block below calls it once during class
     * initialization.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 4;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so call sites need declare no checked exception; the
        // RuntimeException return type lets callers write throw rethrow(err), though the method
        // never returns normally.
        throw (T) thrown;
    }

    static {
        // Static initializers run in textual order, so this call runs after the field initializers
        // above and its values win; placed before those declarations, keyBytes and keyOffset would
        // be reset to null and 0.
        initKeys();
    }
}
