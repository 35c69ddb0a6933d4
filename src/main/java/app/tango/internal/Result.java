package app.tango.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

public final class Result<T, E extends Exception> implements Iterable<T> {
    /**
     * Table read by buildName.
     */
    private static byte[] nameTable;
    private static int nameSeed;

    /**
     * Key material used by decrypt.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    /**
     * The value of the Result.
     */
    private final T value;

    /**
     * The value of the throwable, if failed.
     */
    private final E error;

    /**
     * Static constructor to create a success result.
     *
     * @param result The success value of the result.
     * @return A success result.
     * @param <T> The type of the result.
     * @param <E> The type of the error.
     */
    public static <T, E extends Exception> Result<T, E> of(final T result) {
        return new Result<>((T) ValueGuard.dispatch(new Object[]{result}, -595264232, 595264232,
                (int) System.currentTimeMillis()), null);
    }

    /**
     * Static constructor to create a success result.
     *
     * @param result The success value of the result.
     * @return A success result.
     * @param <T> The type of the result.
     * @param <E> The type of the error.
     */
    public static <T, E extends Exception> Result<T, E> ofWrapped(final T result) {
        return Result.of(result);
    }

    /**
     * Static constructor to create a failure result.
     *
     * @param error The error of the result.
     * @return A failure result.
     * @param <T> The type of the result.
     * @param <E> The type of the error.
     */
    public static <T, E extends Exception> Result<T, E> ofError(final E error) {
        return new Result<>(null, (E) ValueGuard.dispatch(new Object[]{error}, -595264232, 595264232,
                (int) System.currentTimeMillis()));
    }

    /**
     * Creates a result.
     *
     * @param result The result if success.
     * @param error The error if failure.
     */
    private Result(final T result, final E error) {
        this.value = result;
        this.error = error;
    }

    /**
     * Has value boolean.
     *
     * @return True if the result is a success.
     */
    private boolean hasValue() {
        return this.value != null;
    }

    /**
     * Gets the result value, or throws the error if there is no value.
     *
     * @return The result value.
     */
    public T getOrThrow() {
        if (hasValue()) {
            return this.value;
        } else {
            throw sneakyThrow(this.error);
        }
    }

    /**
     * Gets the result value or default.
     *
     * @param other The default value if the result has no value.
     * @return The result value.
     */
    public T orElse(final T other) {
        if (hasValue()) {
            return this.value;
        } else {
            return other;
        }
    }

    /**
     * Gets the result value or executes a producer.
     *
     * @param producer The producer to generate the value.
     * @return The result value.
     */
    public T orElse(final Mapper<? super E, ? extends T> producer) {
        return hasValue() ? this.value : producer.apply(this.error);
    }

    /**
     * Iterates over the result value.
     *
     * @return An iterator over the value, empty if there is none.
     */
    @Override
    public Iterator<T> iterator() {
        return hasValue() ? Collections.singletonList(this.value).iterator() : Collections.emptyIterator();
    }

    /**
     * Gets if the result is a failure.
     *
     * @return True if the result failed.
     */
    public boolean isPresent() {
        return this.error != null;
    }

    /**
     * Gets if the result is a success and perform the consumer.
     *
     * @param consumer The consumer to perform.
     * @return The current result
     */
    public Result<T, E> ifPresent(final com.welrorel.protection.functional.Receiver<? super T> consumer) {
        if (hasValue()) {
            consumer.accept(this.value);
        }
        return this;
    }

    /**
     * Maps a result to another result.
     *
     * @param mapper The mapping method from/to the same error type.
     * @return A result of the same error type but a possible different value.
     * @param <U> Next result type.
     */
    public <U> Result<U, E> map(final Mapper<? super T, U> mapper) {
        return hasValue() ? Result.of(mapper.apply(this.value)) : (Result<U, E>) this;
    }

    /**
     * Flat maps a result to another result.
     *
     * @param mapper The mapping method from/to the same error type.
     * @return A result of the same error type but a possible different value.
     * @param <U> Next value type.
     */
    public <U> Result<U, E> flatMap(final Mapper<? super T, Result<U, E>> mapper) {
        return hasValue() ? mapper.apply(this.value) : (Result<U, E>) this;
    }

    /**
     * Converts this result to a optional.
     *
     * @return A optional with this result value or empty.
     */
    public OptionalValue<T> toOptional() {
        return hasValue() ? OptionalValue.of(this.value) : OptionalValue.empty();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Result.class != o.getClass()) {
            return false;
        }
        final Result<?, ?> result = (Result<?, ?>) o;
        return Objects.equals(this.value, result.value)
                && Objects.equals(this.error, result.error);
    }

    @Override
    public int hashCode() {
        final int result = value != null ? value.hashCode() : 0;
        return 31 * result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        if (hasValue()) {
            StringBuilder builder = new StringBuilder();
            int shift = TextUtils.getTrimmedLength("") - 250120617;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char mask = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 32645);
            Object[] out = new Object[1];
            decrypt("", "\0\0\0\0", shift, "", mask, out);
            StringBuilder withValue = builder.append(((String) out[0]).intern()).append(value);
            int suffixShift = 847861322 - View.MeasureSpec.getMode(0);
            char suffixMask = (char) (28534 - View.MeasureSpec.getSize(0));
            Object[] suffixOut = new Object[1];
            decrypt("", "\0\0\0\0", suffixShift, "", suffixMask, suffixOut);
            return withValue.append(((String) suffixOut[0]).intern()).toString();
        }
        StringBuilder builder = new StringBuilder();
        int shift = Color.red(0);
        char mask = (char) (-16748452 - Color.rgb(0, 0, 0));
        Object[] out = new Object[1];
        decrypt("", "\0\0\0\0", shift, "", mask, out);
        StringBuilder withError = builder.append(((String) out[0]).intern()).append(error);
        int suffixShift = 847861322 - Color.blue(0);
        char suffixMask = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 28534);
        Object[] suffixOut = new Object[1];
        decrypt("", "\0\0\0\0", suffixShift, "", suffixMask, suffixOut);
        return withError.append(((String) suffixOut[0]).intern()).toString();
    }

    /**
     * Decodes an obfuscated string into out[0].
     */
    private static void decrypt(String data, String table, int shift, String key, char mask, Object[] out) {
        try {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                try {
                    Object first = MethodCache.get(1630867725);
                    if (first == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        first = MethodCache.load((char) (TextUtils.getOffsetBefore("", 0) + 128),
                                android.os.Process.getGidForName("") + 45,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, 129597318, false,
                                "", new Class[]{Object.class});
                    }
                    int tableIndex = (Integer) ((Method) first).invoke(null, new Object[]{state});
                    Object second = MethodCache.get(-173530866);
                    if (second == null) {
                        second = MethodCache.load((char) (30361 - Drawable.resolveOpacity(0, 0)),
                                44 - (byte) KeyEvent.getModifierMetaStateMask(),
                                674 - (android.os.Process.myPid() >> 22), -1826336891, false,
                                buildName(0, (byte) 0, (byte) 1), new Class[]{Object.class});
                    }
                    int keyIndex = (Integer) ((Method) second).invoke(null, new Object[]{state});
                    int keyValue = keyCopy[state.index % 4] * 32718;
                    char tableValue = tableCopy[tableIndex];
                    Object[] updateArgs = new Object[]{state, keyValue, (int) tableValue};
                    Object update = MethodCache.get(1752160344);
                    if (update == null) {
                        update = MethodCache.load((char) (Color.argb(0, 0, 0, 0) + 3497),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 21,
                                2397 - View.MeasureSpec.getMode(0), 249804499, false,
                                buildName(0, (byte) 0, (byte) 2), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) update).invoke(null, updateArgs);
                    int mixValue = keyCopy[keyIndex] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] mixArgs = new Object[]{mixValue, (int) tableChar};
                    Object mix = MethodCache.get(1690025634);
                    if (mix == null) {
                        mix = MethodCache.load((char) (48 - AndroidCharacter.getMirror('0')),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 37,
                                851 - View.getDefaultSize(0, 0), 37212201, false,
                                buildName(0, (byte) 0, (byte) 0), new Class[]{int.class, int.class});
                    }
                    char mixed = (Character) ((Method) mix).invoke(null, mixArgs);
                    tableCopy[keyIndex] = mixed;
                    char current = keyCopy[keyIndex] = state.current;
                    int index = state.index;
                    result[index] = (char) (int) (current ^ dataChars[index] ^ (keyLong ^ 0x4213f173aad9d1faL)
                            ^ (int) (keyInt ^ 0x4213f173aad9d1faL) ^ (char) (int) (keyChar ^ 0x4213f173aad9d1faL));
                    state.index = index + 1;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short member name from the name table.
     */
    private static String buildName(int length, byte offset, byte base) {
        int current = 121 - base * 2;
        int last = length * 2;
        byte[] table = nameTable;
        int position = offset * 3 + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            position++;
            current += last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            current += delta;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 74;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

    static {
        initNameTable();
        keyLong = 4761414710150681082L;
        keyInt = -1428565510;
        keyChar = '\ua75f';
    }
}
