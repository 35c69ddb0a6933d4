/*
 * Holds one possibly-null value and offers Optional-style queries, transforms and fallbacks over
 * it, plus iteration over zero or one element. isPresent, unwrap and toString do not compute
 * inline but go through dispatch, which picks a private implementation from the sum of two key
 * arguments. Many methods also advance the shared static counters index and index2, which stay in
 * 0..127, and branch on their parity. The text for toString comes from decode, which rebuilds
 * characters from the static charKeys table through reflected helper methods and then rotates,
 * reverses and shifts them.
 */
package app.tango.o;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.Receiver;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class Maybe<T> implements Iterable<T> {

    // Picks toStringImpl, isPresentImpl or getValueImpl from the mixed key arguments.
    public static Object dispatch(Object[] args, int a, int b, int c) {
        int notA = ~a;
        int notB = ~b;
        int mixed = b | notA;
        // The expression reduces to a + b with int wrapping, so c drops out. The bitwise terms
        // simplify to a&b and a^b, and 1504*(a&b) + 752*(a^b) equals 752*(a+b), which cancels
        // against -751*(a+b). For example, isPresent passes 173849595 and -173849593, which sum to
        // 2; toString passes 743050765 and -743050764, which sum to 1; unwrap's pair sums to 0.
        // Any sum other than 1 or 2 reaches getValueImpl.
        int variant = a * -751 + b * -751 + (~(notA | notB) | ~(notA | c)) * 1504 + ~(c | mixed) * -1504 + (~(a | notB) | ~mixed) * 752;
        switch (variant) {
            case 1:
                return toStringImpl(args);
            case 2:
                return isPresentImpl(args);
            default:
                return getValueImpl(args);
        }
    }

    /**
     * Shared empty instance that empty() hands out under any type parameter; this is sound because
     * it holds no value.
     */
    private static final Maybe<?> EMPTY = new Maybe<>(null);
    /**
     * Null means empty; set once in the constructor and never changed.
     */
    private final T value;

    /**
     * One preallocated exception that getValueImpl throws on every empty unwrap, so its stack
     * trace is the one captured when the class was initialised, not the caller's.
     */
    private static final NoSuchElementException NO_SUCH_ELEMENT = new NoSuchElementException();

    /**
     * Byte table read by decodeName and filled by initStringKey.
     */
    private static byte[] stringKey;
    private static int keySeed;
    /**
     * Source characters for decode; each one is passed through a reflected single-int method
     * before slicing.
     */
    private static char[] charKeys;
    /**
     * Counters advanced modulo 128 inside decode, kept separate from index and index2.
     */
    private static int decodeIndex;
    private static int decodeIndex2;

    /**
     * Shared counters advanced modulo 128 by many methods. Only non-negative constants are added
     * before each % 128, so both stay in 0..127.
     */
    private static int index;
    private static int index2;

    static {
        // The key tables must be set before decode or decodeName reads them, so this runs during
        // class initialisation, ahead of any toString call.
        initStringKey();
        decodeIndex = 0;
        decodeIndex2 = 1;
        index = 0;
        index2 = 1;
        initCharKeys();
        // With index reset to 0, step is 9, so index2 becomes 9 and the odd step skips the throw.
        int step = index + 9;
        index2 = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Private, so instances come only from the EMPTY field and from of.
     */
    private Maybe(final T value) {
        this.value = value;
    }


    public static <T> Maybe<T> empty() {
        int counter = index;
        int step = counter + 85;
        index2 = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Every call returns the same EMPTY object, so empty results compare equal by identity as
        // well as by equals.
        final Maybe maybe = EMPTY;
        counter += 11;
        index2 = counter % 128;
        return maybe;
    }

    public static <T> Maybe<T> of(final T value) {
        // The instance wraps whatever Dispatcher.dispatch returns for the value and its key pair,
        // not the argument directly.
        final Maybe maybe = new Maybe<>(Dispatcher.dispatch(new Object[]{value}, -595264232, 595264232,
                (int) System.currentTimeMillis()));
        // index is recomputed from index2 here rather than from its own previous value.
        index = (index2 + 47) % 128;
        return maybe;
    }

    public static <T> Maybe<T> ofNullable(final T value) {
        int step = index + 25;
        int counter = step % 128;
        index2 = counter;
        if (step % 2 == 0) {
            throw null;
        }
        // A null value goes to the shared empty instance, and anything else goes through of.
        if (value != null) {
            counter += 55;
            index = counter % 128;
            return of(value);
        }
        return empty();
    }

    public final T get() {
        int counter = index2 = (index + 91) % 128;
        // Returns the raw field, null when empty; unwrap throws in that case instead.
        final T value = this.value;
        int step = counter + 17;
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    private static Object isPresentImpl(Object[] protocol) {
        Maybe maybe = (Maybe) protocol[0];
        int step = index + 29;
        int counter = index2 = step % 128;
        int parity = step % 2;
        // Presence is just value != null. The result is boxed as Boolean because dispatch returns
        // Object and isPresent unboxes it.
        Object value = maybe.value;
        if (parity == 0) {
            int unused = 52 / 0;
            if (value != null) return Boolean.TRUE;
        } else if (value != null) {
            return Boolean.TRUE;
        }
        int next = counter + 13;
        index = next % 128;
        if (next % 2 != 0) {
            int unused = 13 / 0;
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    public final boolean isPresent() {
        // The key sum 173849595 + (-173849593) = 2 selects isPresentImpl; the identity hash is the
        // third key, which has no effect on the choice.
        return (Boolean) dispatch(new Object[]{this}, 173849595, -173849593, System.identityHashCode(this));
    }

    public final boolean isEmpty() {
        int step = index2 + 47;
        int counter = step % 128;
        index = counter;
        int parity = step % 2;
        // Reads the field directly instead of going through dispatch, and yields the exact
        // negation of isPresent.
        final T value = this.value;
        if (parity != 0) {
            int unused = 86 / 0;
            if (value == null) return true;
        } else if (value == null) {
            return true;
        }
        counter += 11;
        index2 = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return false;
    }

    public final <U> Maybe<U> map(final Mapper<? super T, ? extends U> receiver) {
        int counter = index;
        index2 = (counter + 83) % 128;
        final T value = this.value;
        // A present value is mapped and rewrapped through of. When the value is empty, this same
        // instance is returned under a cast, and the mapper is never called.
        if (value != null) return Maybe.of(receiver.map(value));
        counter += 81;
        index2 = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return (Maybe<U>) this;
    }

    public final <U> Maybe<U> flatMap(final Mapper<? super T, Maybe<U>> receiver) {
        Maybe maybe = this;
        int counter = index;
        index2 = (counter + 65) % 128;
        final T value = this.value;
        if (value != null) {
            counter += 103;
            index2 = counter % 128;
            // The mapper's Maybe is returned as it is, without rewrapping; when empty, this is
            // returned unchanged and the mapper is not called.
            maybe = receiver.map(value);
        }
        return maybe;
    }

    public final Maybe<T> ifPresent(final Receiver<? super T> receiver) {
        // The receiver runs only when a value is present, and this is returned so calls can chain.
        final T value = this.value;
        if (value != null) {
            int i = index + 63;
            index2 = i % 128;
            if (i % 2 == 0) {
                receiver.accept(value);
                throw null;
            }
            receiver.accept(value);
            index = (index2 + 77) % 128;
        }
        int i = index2 + 13;
        index = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this;
    }

    public final T orElseGet(final Producer<? extends T> producer) {
        int counter = index2;
        int step = counter + 75;
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        final T value = this.value;
        // The producer is called only when the value is null, so its cost and side effects are
        // skipped for present values.
        if (value != null) {
            counter += 87;
            index = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return value;
        }
        return producer.produce();
    }

    public final Maybe<T> or(final Producer<Maybe<T>> producer) {
        int i = index + 75;
        index2 = i % 128;
        if (i % 2 == 0) {
            ((Boolean) dispatch(new Object[]{this}, 173849595, -173849593, System.identityHashCode(this)))
                    .booleanValue();
            throw null;
        }
        // Presence is tested through dispatch (key sum 2, isPresentImpl). When present, this is
        // returned and the producer is not called.
        if ((Boolean) dispatch(new Object[]{this}, 173849595, -173849593, System.identityHashCode(this))) {
            int next = index + 5;
            index2 = next % 128;
            if (next % 2 == 0) {
                int unused = 77 / 0;
            }
            return this;
        }
        // The producer's Maybe is returned directly, without rewrapping.
        return producer.produce();
    }

    public final T orElse(final T t) {
        int counter = (index2 + 105) % 128;
        index = counter;
        final T value = this.value;
        // The caller always evaluates the fallback argument; only the choice of what to return
        // depends on presence.
        if (value != null) return value;
        counter += 123;
        index2 = counter % 128;
        if (counter % 2 == 0) {
            int unused = 72 / 0;
        }
        return t;
    }

    private static Object getValueImpl(Object[] protocol) {
        Maybe maybe = (Maybe) protocol[0];
        int counter = index;
        index2 = (counter + 87) % 128;
        final Object value = maybe.value;
        // An empty Maybe throws the shared NO_SUCH_ELEMENT instead of returning null, which is the
        // contract unwrap depends on.
        if (value == null) {
            throw NO_SUCH_ELEMENT;
        }
        counter += 27;
        index2 = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    private static Object toStringImpl(Object[] protocol) {
        Maybe maybe = (Maybe) protocol[0];
        int step = index2 + 39;
        index = step % 128;
        // The labelled block exits to the empty branch when presence, tested through dispatch, is
        // false; otherwise the text with the value is built and returned from inside it.
        whenPresent: {
            if (step % 2 != 0) {
                boolean present = (Boolean) dispatch(new Object[]{maybe}, 173849595, -173849593,
                        System.identityHashCode(maybe));
                int unused = 21 / 0;
                if (!present) {
                    break whenPresent;
                }
            } else if (!(Boolean) dispatch(new Object[]{maybe}, 173849595, -173849593,
                    System.identityHashCode(maybe))) {
                break whenPresent;
            }
            StringBuilder builder = new StringBuilder();
            int[] prefixParams = {};
            Object[] prefixOut = new Object[1];
            // The prefix is decoded without reversal and the suffix with reversal. Each decode
            // writes its string into out[0], which is interned and appended on either side of the
            // value.
            decode(false, "", prefixParams, prefixOut);
            // append(Object) uses String.valueOf, so the value's own toString supplies the middle
            // part and no null check is needed here.
            StringBuilder withValue = builder.append(((String) prefixOut[0]).intern()).append(maybe.value);
            int[] suffixParams = {};
            Object[] suffixOut = new Object[1];
            decode(true, "", suffixParams, suffixOut);
            return withValue.append(((String) suffixOut[0]).intern()).toString();
        }
        int[] emptyParams = {};
        Object[] emptyOut = new Object[1];
        // The empty case returns a single decoded text with no value appended.
        decode(false, "", emptyParams, emptyOut);
        String text = ((String) emptyOut[0]).intern();
        int next = index2 + 109;
        index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return text;
    }

    public final T unwrap() {
        // The key sum -1245310223 + 1245310223 = 0 reaches the default case, getValueImpl, so an
        // empty Maybe throws NoSuchElementException here.
        return (T) dispatch(new Object[]{this}, -1245310223, 1245310223, System.identityHashCode(this));
    }

    // Builds a name from stringKey by subtracting successive key bytes from a running value.
    private static String decodeName(byte start, int count, short seed) {
        // The output has count * 3 + 1 bytes; current starts at seed + 104 and position at 4 - 2 *
        // start. With count 0, last is 0, so the loop stores one byte and returns before reading
        // key. Every call in decode passes a count of 0.
        int last = count * 3;
        int current = seed + 104;
        int position = 4 - start * 2;
        byte[] key = stringKey;
        byte[] out = new byte[last + 1];
        int outIndex;
        // When the table is null, current is recomputed as last - position, and position advances
        // by one before the loop.
        if (key == null) {
            int nextPosition = position;
            nextPosition++;
            current = -position + last;
            position = nextPosition;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        while (true) {
            // Each step stores the running value and then subtracts the next key byte; the byte
            // cast keeps only the low 8 bits.
            out[outIndex] = (byte) current;
            if (outIndex == last) {
                // new String(byte[], hibyte) with hibyte 0 turns each byte into a char with a zero
                // high byte, without any charset.
                return new String(out, 0);
            }
            outIndex++;
            byte delta = key[position];
            position++;
            current = -delta + current;
        }
    }

    // Rebuilds a string from charKeys: params holds start, length, shift and rotation; the result goes to out[0].
    private static void decode(boolean reverse, String mask, int[] params, Object[] out) {
        try {
            // The mask's bytes choose, for each position, which of two reflected mixing methods is
            // used; a null mask skips mixing entirely.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            // The cursor carries the loop position for mixing, reversal and shifting, and is reset
            // to 0 before each of those loops.
            IndexHolder cursor = new IndexHolder();
            // params needs at least four entries, and start + length must fit inside the key
            // table, or the arraycopy below throws.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] keys = charKeys;
            Class<Integer> intType = int.class;
            Throwable error;
            decoding: {
                // Every key char is replaced by the result of a reflected static method taking one
                // int; a null table skips this conversion.
                if (keys != null) {
                    int keyCount = keys.length;
                    char[] converted = new char[keyCount];
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        decodeIndex2 = (decodeIndex + 101) % 128;
                        char key = keys[keyIndex];
                        char convertedKey;
                        try {
                            Object[] callArgs = {(int) key};
                            // The method is fetched from MethodCache by numeric id and resolved
                            // from a computed lookup only when the cache has none. invoke gets
                            // null as the receiver, so the method must be static.
                            Object method = MethodCache.find(69531020);
                            if (method == null) {
                                char lookupChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int lookupStart = android.os.Process.getGidForName("") + 32;
                                int lookupEnd = (ViewConfiguration.getScrollBarSize() >> 8) + 2487;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(lookupChar, lookupStart, lookupEnd, 1655216903, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                            }
                            convertedKey = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            // Any failure leaves the labelled block, which drops the partly built
                            // result; the error is rethrown after the block.
                            error = caught;
                            break decoding;
                        }
                        converted[keyIndex] = convertedKey;
                        keyIndex++;
                        decodeIndex2 = (decodeIndex + 103) % 128;
                    }
                    keys = converted;
                }
                char[] result = new char[length];
                // Only the slice from start to start + length of the converted keys is kept.
                System.arraycopy(keys, start, result, 0, length);
                if (maskBytes != null) {
                    char[] mixed = new char[length];
                    cursor.position = 0;
                    // For the first position, previous starts as the zero char.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            decodeIndex = (decodeIndex2 + 117) % 128;
                            result = mixed;
                            break;
                        }
                        int step = decodeIndex + 125;
                        decodeIndex2 = step % 128;
                        // A mask byte of 1 picks one reflected method and any other value picks
                        // the other. Both methods receive the current char and the previous output
                        // char, so each output char depends on the one before it.
                        if (step % 2 == 0 ? maskBytes[position] == 1 : maskBytes[position] == 1) {
                            char current = result[position];
                            char mixedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodCache.find(1146642788);
                                if (method == null) {
                                    char lookupChar = (char) ((android.os.Process.myPid() >> 22) + 54824);
                                    int lookupStart = MotionEvent.axisFromString("") + 54;
                                    int lookupEnd = 1389 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(lookupChar, lookupStart, lookupEnd, 584323055, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                            new Class[]{intType, intType});
                                }
                                mixedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            mixed[position] = mixedChar;
                        } else {
                            char current = result[position];
                            char mixedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodCache.find(1936305403);
                                if (method == null) {
                                    char lookupChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int lookupStart = 42 - TextUtils.indexOf("", "", 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int lookupEnd = 889 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    byte zero = (byte) 0;
                                    method = MethodCache.resolve(lookupChar, lookupStart, lookupEnd, 367379056, false,
                                            decodeName(zero, (byte) zero, (byte) stringKey.length),
                                            new Class[]{intType, intType});
                                }
                                mixedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            mixed[position] = mixedChar;
                        }
                        // previous comes from the char just written, which chains each position to
                        // the one before it.
                        previous = mixed[cursor.position];
                        // The loop has no increment of its own: it ends only if this reflected
                        // call, given the cursor as both arguments, advances cursor.position.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = MethodCache.find(1821988305);
                            if (method == null) {
                                char lookupChar = (char) KeyEvent.getDeadChar(0, 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = MethodCache.resolve(lookupChar,
                                        31 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        74 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 169163610, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break decoding;
                        }
                    }
                }
                // Rotates left by rotation. For length 5 and rotation 2, copy[0..2) lands at
                // result[3..5) and copy[2..5) at result[0..3), so abcde becomes cdeab. A rotation
                // larger than length makes split negative, and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Reversal runs after rotation, so changing the order of these steps changes the
                // final text.
                if (reverse) {
                    decodeIndex = (decodeIndex2 + 47) % 128;
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = result[length - position - 1];
                        position++;
                        cursor.position = position;
                    }
                    result = reversed;
                }
                // Each char is lowered by params[2], the same value as shift, with 16-bit wrap;
                // for example, 100 with a shift of 3 becomes 97.
                if (shift > 0) {
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        decodeIndex2 = (decodeIndex + 59) % 128;
                        result[position] -= params[2];
                        position++;
                        cursor.position = position;
                    }
                }
                // out[0] is the only output; the caller reads and casts it.
                out[0] = new String(result);
                return;
            }
            // Reflection wraps a target's exception in InvocationTargetException, so the cause is
            // rethrown when present, and otherwise the caught error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape this method, which declares none.
            throw rethrow(thrown);
        }
    }

    static void initStringKey() {
        // Called once from the static initialiser, before any decoding.
        stringKey = new byte[]{};
        keySeed = 20;
    }

    static void initCharKeys() {
        // Called once from the static initialiser, after the counters are reset.
        charKeys = new char[]{};
    }

    @Override
    public final boolean equals(final Object obj) {
        int counter = index;
        int step = counter + 123;
        index2 = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Equal when identical, or when obj's runtime class is exactly Maybe and the values match
        // by Objects.equals, so any two empty instances are equal.
        if (this == obj) return true;
        if (obj != null) {
            counter += 17;
            index2 = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // Checks getClass rather than instanceof; since Maybe is final, the two tests agree.
            Class type = obj.getClass();
            if (Maybe.class == type) {
                final Maybe<?> maybe = (Maybe<?>) obj;
                return Objects.equals(value, maybe.value);
            }
        }
        int next = index + 101;
        index2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final T value = this.value;
        // Consistent with equals: returns the value's hash, or 0 when empty.
        if (value != null) {
            index2 = (index + 93) % 128;
            return value.hashCode();
        }
        index = (index2 + 69) % 128;
        return 0;
    }

    @Override
    public final Iterator<T> iterator() {
        // Presence is tested through dispatch, and the iterator yields the single value or
        // nothing.
        if ((Boolean) dispatch(new Object[]{this}, 173849595, -173849593, System.identityHashCode(this))) {
            index = (index2 + 93) % 128;
            // The iterator of singletonList is read-only, so remove throws
            // UnsupportedOperationException.
            Iterator<T> iterator = Collections.singletonList(value).iterator();
            int step = index + 17;
            index2 = step % 128;
            if (step % 2 == 0) {
                int unused = 25 / 0;
            }
            return iterator;
        }
        Iterator<T> iterator = Collections.emptyIterator();
        int step = index + 97;
        index2 = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return iterator;
    }

    @Override
    public final String toString() {
        // The key sum 743050765 - 743050764 = 1 selects toStringImpl.
        return (String) dispatch(new Object[]{this}, 743050765, -743050764, System.identityHashCode(this));
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and a checked throwable passes out unchanged.
        // The RuntimeException return type lets callers write throw rethrow(x), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
