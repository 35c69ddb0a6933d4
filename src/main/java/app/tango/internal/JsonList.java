/*
 * Ordered list of JSON values backed by an ArrayList, with one way in to build it and one way out.
 * It can be filled from a JsonScanner reading bracketed text, from a Collection wrapped element by
 * element under a depth limit taken from ParseOptions through ParseLimits, or from any array;
 * single values go through add, which checks them with JsonMap.checkValue. writeTo turns the list
 * back into text between '[' and ']', handing each element to JsonMap.writeValue and each
 * indentation step to JsonMap.dispatch. iterator and toString both route through the static
 * dispatch method. Error messages are built by decode and thrown as JsonFormatException or as the
 * scanner's syntax error.
 */
package app.tango.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class JsonList implements Iterable<Object> {
    private static int decodeRound;
    private static int decodeStep = 1;
    /**
     * branchState and branchSeed are static counters that many methods reset to (other + constant)
     * % 128, so each stays in 0..127. They are shared by every JsonList.
     */
    private static int branchState;
    /**
     * decode XORs decodeKey with a fixed constant before passing it to unpack, and passes it
     * unchanged as the third argument of each per-character call.
     */
    private static long decodeKey = 5472012481646533730L;
    private static int branchSeed = 1;
    /**
     * Holds values in insertion order. A missing element in parsed text, as in "[1,,2]", is stored
     * as JsonMap.NULL rather than Java null.
     */
    private final ArrayList<Object> items;

    public JsonList() {
        this.items = new ArrayList<Object>();
    }

    // Picks the iterator or the string rendering through an arithmetic check on the three keys
    public static Object dispatch(Object[] args, int selector, int key, int hash) {
        // Worked case: with selector 0 and key 1 the sum comes to -167 + 168 = 1 whatever the
        // hash, so the iterator is returned. With selector 0 and key 0 every term is 0, so the
        // string is rendered.
        int notSelector = ~selector;
        int notKey = ~key;
        int either = notSelector | notKey;
        int notHash = ~hash;
        if (selector * -167 + key * -167 + (~either | ~(notKey | notHash)) * 168 + ~(either | hash) * 168
                + (~(selector | notKey | hash) | (~(key | notSelector) | ~(notSelector | notHash))) * 168 != 1) {
            return renderString(args);
        }
        return iteratorOf(args);
    }

    private static Object renderString(Object[] args) {
        // Renders compactly: with indentFactor 0 and indent 0, no newlines are written and every
        // indentation call receives 0.
        String text = ((JsonList) args[0]).writeTo(new StringWriter(), 0, 0).toString();
        int state = branchState + 123;
        branchSeed = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * Runs JsonMap.checkValue on the value before appending it, and returns this so that calls can
     * be chained.
     */
    public final JsonList add(Object value) {
        int state = branchSeed + 101;
        branchState = state % 128;
        if (state % 2 != 0) {
            JsonMap.checkValue(value);
            this.items.add(value);
            int unused = 39 / 0;
        } else {
            JsonMap.checkValue(value);
            this.items.add(value);
        }
        branchState = (branchSeed + 79) % 128;
        return this;
    }

    private static Object iteratorOf(Object[] args) {
        JsonList list = (JsonList) args[0];
        branchState = (branchSeed + 11) % 128;
        // This is the backing ArrayList's own iterator, so its remove edits this list, and adding
        // to the list while iterating makes the next step throw ConcurrentModificationException.
        Iterator<Object> iterator = list.items.iterator();
        int state = branchState + 85;
        branchSeed = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return iterator;
    }

    /**
     * The first non-blank character must be '['. An immediate ']' leaves the list empty; otherwise
     * values are read one at a time until ']'.
     */
    public JsonList(JsonScanner scanner) {
        this();
        if (scanner.nextClean() != '[') {
            int shift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            // Every error path builds its message with decode into a one-element array and interns
            // it before throwing.
            Object[] result = new Object[1];
            decode("", shift, result);
            throw scanner.syntaxError(((String) result[0]).intern());
        }
        char next = scanner.nextClean();
        // A '\0' right after '[' means the text ended inside the list, which is a syntax error.
        if (next == '\0') {
            float minVolume = AudioTrack.getMinVolume();
            int shift = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            Object[] result = new Object[1];
            decode("", shift, result);
            throw scanner.syntaxError(((String) result[0]).intern());
        }
        if (next != ']') {
            scanner.back();
            while (true) {
                // A comma where a value should be records JsonMap.NULL, and back() un-reads the
                // comma so the separator check below consumes it. For example, "[1,,2]" yields 1,
                // NULL, 2.
                if (scanner.nextClean() == ',') {
                    scanner.back();
                    this.items.add(JsonMap.NULL);
                } else {
                    // back() restores the peeked character so that nextValue starts at the value's
                    // first character.
                    scanner.back();
                    this.items.add(scanner.nextValue());
                }
                char separator = scanner.nextClean();
                if (separator == '\0') {
                    int shift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    Object[] result = new Object[1];
                    decode("", shift, result);
                    throw scanner.syntaxError(((String) result[0]).intern());
                }
                // After a value, only ',' or ']' may follow; any other character is a syntax
                // error.
                if (separator != ',') {
                    if (separator != ']') {
                        int shift = AndroidCharacter.getMirror('0') - 48;
                        Object[] result = new Object[1];
                        decode("", shift, result);
                        throw scanner.syntaxError(((String) result[0]).intern());
                    }
                    return;
                }
                char following = scanner.nextClean();
                if (following == '\0') {
                    int shift = ViewConfiguration.getPressedStateDuration() >> 16;
                    Object[] result = new Object[1];
                    decode("", shift, result);
                    throw scanner.syntaxError(((String) result[0]).intern());
                }
                // A ']' straight after a comma ends the list, so a trailing comma is accepted:
                // "[1,]" yields just 1.
                if (following == ']') {
                    return;
                }
                scanner.back();
            }
        }
    }

    private int size() {
        branchSeed = (branchState + 113) % 128;
        int size = this.items.size();
        branchSeed = (branchState + 15) % 128;
        return size;
    }

    /**
     * Delegates to addValue with a fresh default ParseOptions, so any depth limit applied to
     * wrapped elements comes from those defaults rather than from a caller's options.
     */
    private void addRecursive(Object object, boolean wrapValues, int depth) {
        this.addValue(object, wrapValues, depth, new ParseOptions());
        branchState = (branchSeed + 105) % 128;
    }

    /**
     * Writes the list as JSON to writer and returns the same writer, so output can be chained or
     * read back from a StringWriter. A list of zero or one element stays on one line. Longer lists
     * step through each element with indentation calls around it.
     */
    public final Writer writeTo(Writer writer, int indentFactor, int indent) {
        IOException error;
        // The labelled blocks route control. break single writes the lone element, break written
        // jumps to the closing bracket, and break failed jumps to the final throw carrying the
        // caught IOException.
        failed: {
            written: {
                single: {
                    int count;
                    int childIndent;
                    int index;
                    int needsComma;
                    try {
                        count = this.size();
                        // 91 is '[' and the 93 written at the end is ']'.
                        writer.write(91);
                        // A single element skips newlines and the indentation calls, so a
                        // one-element list prints as "[" + value + "]".
                        if (count == 1) {
                            break single;
                        }
                        if (count == 0) {
                            break written;
                        }
                        // childIndent places elements one indentFactor deeper than the list
                        // itself: with indentFactor 2 and indent 4, elements are indented to 6.
                        childIndent = indent + indentFactor;
                        index = 0;
                        // needsComma starts at 0 so that nothing is written before the first
                        // element.
                        needsComma = 0;
                    } catch (IOException e) {
                        error = e;
                        break failed;
                    }
                    while (index < count) {
                        if (needsComma != 0) {
                            int state = branchState + 117;
                            branchSeed = state % 128;
                            int parity = state % 2;
                            try {
                                if (parity == 0) {
                                    writer.write(51);
                                } else {
                                    writer.write(44);
                                }
                            } catch (IOException e) {
                                error = e;
                                break failed;
                            }
                        }
                        // Newlines are written only when indentFactor is positive; 0 gives compact
                        // output.
                        if (indentFactor > 0) {
                            branchState = (branchSeed + 57) % 128;
                            try {
                                writer.write(10);
                            } catch (IOException e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // Passes the writer and childIndent to JsonMap.dispatch ahead of every
                            // element, even when indentFactor is 0 and childIndent therefore
                            // equals indent.
                            JsonMap.dispatch(new Object[]{writer, Integer.valueOf(childIndent)}, 818944454, -818944449, childIndent);
                        } catch (IOException e) {
                            error = e;
                            break failed;
                        }
                        try {
                            // Elements get childIndent, so nested lists and maps written by
                            // writeValue start one level deeper.
                            JsonMap.writeValue(writer, this.items.get(index), indentFactor, childIndent);
                        } catch (Exception e) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                StringBuilder builder = new StringBuilder();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int shift = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                                Object[] result = new Object[1];
                                decode("", shift, result);
                                String message = builder.append(((String) result[0]).intern()).append(index).toString();
                                throw new JsonFormatException(message, e);
                            } catch (IOException e2) {
                                error = e2;
                                break failed;
                            }
                        }
                        int state = branchSeed + 33;
                        branchState = state % 128;
                        if (state % 2 != 0) {
                            index += 7;
                            needsComma = 0;
                            continue;
                        }
                        index++;
                        needsComma = 1;
                    }
                    if (indentFactor > 0) {
                        int state = branchSeed + 17;
                        branchState = state % 128;
                        int parity = state % 2;
                        try {
                            if (parity != 0) {
                                writer.write(109);
                            } else {
                                writer.write(10);
                            }
                        } catch (IOException e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // After the elements, the list's own indent goes to JsonMap.dispatch
                        // before ']', which aligns the closing bracket with the list rather than
                        // with its elements.
                        JsonMap.dispatch(new Object[]{writer, Integer.valueOf(indent)}, 818944454, -818944449, indent);
                        break written;
                    } catch (IOException e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // The lone element uses indent, not childIndent, because it shares the line
                    // with both brackets.
                    JsonMap.writeValue(writer, this.items.get(0), indentFactor, indent);
                } catch (Exception e) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        int shift = View.MeasureSpec.getSize(0);
                        Object[] result = new Object[1];
                        decode("", shift, result);
                        String message = ((String) result[0]).intern();
                        // Unlike the loop, the message for a failing lone element carries no
                        // index.
                        throw new JsonFormatException(message, e);
                    } catch (IOException e2) {
                        error = e2;
                        break failed;
                    }
                }
            }
            try {
                writer.write(93);
                return writer;
            } catch (IOException e) {
                error = e;
            }
        }
        // Reached only through break failed or the last catch, so error always holds the
        // IOException caught along the way.
        throw new JsonFormatException(error);
    }

    /**
     * Appends elements in iteration order through add. When wrapValues is true, each element is
     * first passed through JsonMap.wrap, which is given no depth or options.
     */
    private void addIterable(Iterable<?> iterable, boolean wrapValues) {
        if (wrapValues) {
            branchSeed = (branchState + 23) % 128;
            Iterator<?> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                branchState = (branchSeed + 55) % 128;
                this.add(JsonMap.wrap(iterator.next()));
            }
            return;
        }
        Iterator<?> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            this.add(iterator.next());
        }
    }

    /**
     * Chooses by runtime type. Arrays are read through reflection, so primitive arrays such as
     * int[] work too. Another JsonList has its items copied directly. Other Iterables go to
     * addIterable. Anything unmatched fails with JsonFormatException. A null object throws
     * NullPointerException at getClass.
     */
    private void addValue(Object object, boolean wrapValues, int depth, ParseOptions options) {
        boolean isArray = object.getClass().isArray();
        int index = 0;
        if (isArray) {
            int length = Array.getLength(object);
            // Grows capacity once for the whole array so that the add loop doesn't reallocate
            // part-way.
            this.items.ensureCapacity(this.items.size() + length);
            if (wrapValues) {
                for (; index < length; index++) {
                    // With wrapValues set, each element is wrapped at depth + 1 with the same
                    // options, so nested arrays move one level closer to the limit.
                    this.add(JsonMap.wrapAtDepth(Array.get(object, index), depth + 1, options));
                }
                return;
            }
            branchSeed = (branchState + 69) % 128;
            for (; index < length; index++) {
                this.add(Array.get(object, index));
            }
            return;
        }
        if (object instanceof JsonList) {
            // Copies references straight from the other list's items, bypassing add and therefore
            // checkValue.
            this.items.addAll(((JsonList) object).items);
            return;
        }
        if (object instanceof Collection) {
            this.addRecursive((Collection) object, wrapValues, depth);
            return;
        }
        if (object instanceof Iterable) {
            branchState = (branchSeed + 97) % 128;
            this.addIterable((Iterable) object, wrapValues);
            return;
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        int shift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] result = new Object[1];
        decode("", shift, result);
        String message = ((String) result[0]).intern();
        throw new JsonFormatException(message);
    }

    public JsonList(Collection<?> collection) {
        // Starts at depth 0 with default ParseOptions.
        this(collection, 0, new ParseOptions());
    }

    JsonList(Collection<?> collection, int depth, ParseOptions options) {
        // The depth is allowed up to and including the limit that ParseLimits.dispatch returns for
        // options: with a limit of 3, depth 3 builds and depth 4 throws. The limit is fetched
        // again below for the message.
        if (depth <= ((Integer) ParseLimits.dispatch(new Object[]{options}, -254164575, 254164575,
                System.identityHashCode(options))).intValue()) {
            // A null collection gives an empty list instead of an error.
            if (collection == null) {
                this.items = new ArrayList<Object>();
                return;
            }
            int size = collection.size();
            // Presizes the backing list to the collection's size before wrapping each element.
            this.items = new ArrayList<Object>(size);
            this.addCollection(collection, depth, options);
            return;
        }
        StringBuilder builder = new StringBuilder();
        int shift = Color.alpha(0);
        Object[] result = new Object[1];
        decode("", shift, result);
        // The message ends with the depth limit that was exceeded.
        String message = builder.append(((String) result[0]).intern())
                .append(((Integer) ParseLimits.dispatch(new Object[]{options}, -254164575, 254164575,
                System.identityHashCode(options))).intValue()).toString();
        throw new JsonFormatException(message);
    }

    /**
     * Accepts only arrays, primitive or not, wrapping each element at depth 1 with default
     * options. A null argument throws NullPointerException at getClass; any other type throws
     * JsonFormatException.
     */
    public JsonList(Object object) {
        this();
        if (object.getClass().isArray()) {
            this.addRecursive(object, true, 0);
            return;
        }
        int shift = TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decode("", shift, result);
        String message = ((String) result[0]).intern();
        throw new JsonFormatException(message);
    }

    private String describe() {
        // Yields the same compact rendering as toString, through the same dispatch selector and
        // key.
        return (String) dispatch(new Object[]{this}, -1989338389, 1989338389, System.identityHashCode(this));
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decode(String encoded, int shift, Object[] result) {
        // The whole body sits in one try, so any Throwable, including checked ones from the
        // reflective calls, leaves through rethrow without a throws clause.
        try {
            Object source;
            if (encoded != null) {
                decodeStep = (decodeRound + 17) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            // A null encoded leaves chars null, and chars is passed as is to unpack.
            char[] chars = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            // unpack returns the working buffer. Its first four chars are not output; every later
            // char is XORed with buffer[position % 4] before the per-character call.
            char[] buffer = DecodeCursor.unpack(decodeKey ^ 0x607db3a859344eL, chars, shift);
            cursor.index = 4;
            while (true) {
                int position = cursor.index;
                if (position >= buffer.length) {
                    break;
                }
                decodeStep = (decodeRound + 79) % 128;
                // cursor.offset is the output position, always 4 less than the buffer index.
                int offset = cursor.offset = position - 4;
                long value = buffer[position] ^ buffer[position % 4];
                long offsetValue = offset;
                long key = decodeKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = value;
                        // Each per-character method is looked up in MethodCache by id and resolved
                        // only when the lookup returns null. It is invoked with a null receiver,
                        // so it must be static.
                        Object method = MethodCache.lookup(1224876437);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char seedChar = (char) (56898 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            int start = View.combineMeasuredStates(0, 0) + 44;
                            int length = (android.os.Process.myTid() >> 22) + 104;
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = MethodCache.resolve(seedChar, start, length, 797855518, false, "", types);
                        }
                        // The returned Character is unboxed and overwrites buffer[position] in
                        // place, ahead of building the string.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    buffer[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        // This call gets the cursor in both slots. It is the only step in the loop
                        // body that receives the cursor, so moving cursor.index forward for the
                        // next pass depends on it.
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.lookup(1411697879);
                        if (method == null) {
                            char seedChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 34321);
                            int start = 33 - Color.alpha(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = MethodCache.resolve(seedChar, start,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 147, 849912412, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    decodeRound = (decodeStep + 111) % 128;
                    continue;
                }
                // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                // cause, when present, is thrown instead so that callers see the underlying error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four leading chars: a buffer of length 9 gives a 5-char string.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Presizes once for the whole collection, then wraps each element at depth + 1 with the
     * caller's options, so the depth limit carries into nested collections.
     */
    private void addCollection(Collection<?> collection, int depth, ParseOptions options) {
        branchSeed = (branchState + 43) % 128;
        this.items.ensureCapacity(this.items.size() + collection.size());
        Iterator<?> iterator = collection.iterator();
        branchState = (branchSeed + 119) % 128;
        while (iterator.hasNext()) {
            branchState = (branchSeed + 107) % 128;
            this.add(JsonMap.wrapAtDepth(iterator.next(), 1 + depth, options));
        }
    }

    @Override
    public final Iterator<Object> iterator() {
        // key is 1 minus selector, the same relation as the selector-0, key-1 case traced in
        // dispatch, which returns the iterator.
        return (Iterator) dispatch(new Object[]{this}, 1175038973, -1175038972, System.identityHashCode(this));
    }

    @Override
    public final String toString() {
        int state = branchSeed + 81;
        branchState = state % 128;
        int parity = state % 2;
        String text;
        try {
            if (parity == 0) {
                return (String) dispatch(new Object[]{this}, -1989338389, 1989338389, System.identityHashCode(this));
            }
            text = (String) dispatch(new Object[]{this}, -1989338389, 1989338389, System.identityHashCode(this));
        } catch (Exception e) {
            return null;
        }
        try {
            int unused = 89 / 0;
            return text;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without a throws
     * clause. The RuntimeException return type lets callers write "throw rethrow(e)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
