/*
 * Immutable holder of a value and two longs, first and second, whose public methods pack their
 * arguments and call the static dispatch, which switches to one case per method. The cases compute
 * first - x + second, test it against a threshold, read or replace the value, and implement equals
 * and hashCode over all three fields. Each case also rewrites the shared counter and state fields
 * modulo 128.
 */
package app.tango.common;

public final class ValueTuple<T>
        implements ValueSupplier<T>
{
    /**
     * Kept private and read back through get, unlike the two public long fields.
     */
    private final T value;
    public final long first;
    public final long second;

    /**
     * Stores all three arguments as given; a null value is accepted here but later makes hashCode
     * throw NullPointerException.
     */
    public ValueTuple(final T value, final long first, final long second)
    {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    public boolean isFirst(final long x)
    {
        return ((Boolean) dispatch(new Object[]{this, x}, 422440525, -422440520, System.identityHashCode(this)));
    }

    public <U> ValueTuple<U> withValue(final U value)
    {
        return ((ValueTuple<U>) dispatch(new Object[]{this, value}, 1181737612, -1181737610, System.identityHashCode(this)));
    }

    @Override
    public T get()
    {
        return ((T) dispatch(new Object[]{this}, 513362952, -513362949, System.identityHashCode(this)));
    }

    public long computeDelta(final long x)
    {
        return ((Long) dispatch(new Object[]{this, x}, -1402566773, 1402566777, System.identityHashCode(this)));
    }

    @Override
    public boolean equals(final Object o)
    {
        return ((Boolean) dispatch(new Object[]{this, o}, 629431164, -629431164, System.identityHashCode(this)));
    }

    @Override
    public int hashCode()
    {
        return ((Integer) dispatch(new Object[]{this}, -268278062, 268278063, System.identityHashCode(this)));
    }

    // The first two keys select the operation; counter and state are rolling values updated on every call.
    public static Object dispatch(Object[] args, int param, int paaarm, int paarm) {
        // As a traced example, param 0, paaarm 5 and paarm 0 give 5 * 503 + 502 - 3012 = 5.
        switch (param*-501+paaarm*503+(~(paaarm|param)|~(~paaarm|paarm))*-502+~(~paarm|~paaarm|param)*-502+(~(~param|paarm)|~paaarm)*502) {
            case 5: {
                Object[] deltaArgs = new Object[2];
                ValueTuple<?> tuple = (ValueTuple<?>) (deltaArgs[0] = args[0]);
                long x = ((Number) args[1]).longValue();
                int n = counter + 0x63;
                state = n % 128;
                // The parity taken from counter before the call sets the threshold: even needs a
                // delta above 1, odd only above 0, so with first 10, second 5 and x 14 the delta
                // of 1 passes only on the odd path.
                int parity = n % 2;
                deltaArgs[1] = x;
                int identityHashCode = System.identityHashCode(tuple);
                // Recursing with the computeDelta keys reaches case 4, which returns first - x +
                // second.
                long delta = (Long) dispatch(deltaArgs, -1402566773, 1402566777, identityHashCode);
                if (parity == 0 ? delta > 1L : delta > 0L) {
                    int c = (state + 25) % 128;
                    counter = c;
                    state = (c + 0x39) % 128;
                    return Boolean.TRUE;
                }
                state = (counter + 0x6f) % 128;
                return Boolean.FALSE;
            }
            case 4: {
                ValueTuple<?> tuple = (ValueTuple<?>) args[0];
                long x = ((Number) args[1]).longValue();
                int s = (counter + 0x65) % 128;
                state = s;
                // Plain long arithmetic that wraps silently on overflow; first 100, x 110 and
                // second 20 give 10.
                long delta = tuple.first - x + tuple.second;
                counter = (s + 0x11) % 128;
                return delta;
            }
            case 3: {
                ValueTuple<?> tuple = (ValueTuple<?>) args[0];
                int s = state;
                counter = (s + 0x1f) % 128;
                Object value = tuple.value;
                counter = (s + 25) % 128;
                return value;
            }
            case 2: {
                ValueTuple<?> tuple = (ValueTuple<?>) args[0];
                // Returns a fresh tuple with the new value and the same two longs, leaving the
                // receiver untouched.
                ValueTuple<Object> copy = new ValueTuple<>(args[1], tuple.first, tuple.second);
                counter = (state + 0x53) % 128;
                return copy;
            }
            case 1: {
                ValueTuple<?> tuple = (ValueTuple<?>) args[0];
                state = (counter + 0x53) % 128;
                // Standard 31-multiplier combination: value hash 1, first 2 and second 3 give
                // (1*31+2)*31+3 = 1026; a null value throws NullPointerException.
                int hash = (tuple.value.hashCode() * 31 + Long.hashCode(tuple.first)) * 31 + Long.hashCode(tuple.second);
                int n = state + 0x33;
                counter = n % 128;
                if (n % 2 != 0) {
                    int unused = 7 / 0;
                }
                return hash;
            }
            default: {
                ValueTuple<?> tuple = (ValueTuple<?>) args[0];
                Object other = args[1];
                int c = (state + 29) % 128;
                counter = c;
                if (tuple == other) {
                    int s = (c + 0x1d) % 128;
                    state = s;
                    int n = s + 0x37;
                    counter = n % 128;
                    if (n % 2 != 0) {
                        throw null;
                    }
                    return Boolean.TRUE;
                }
                if (other != null) {
                    state = (c + 0x49) % 128;
                    // Since ValueTuple is final, comparing classes accepts exactly other
                    // ValueTuple instances.
                    if (tuple.getClass() == other.getClass()) {
                        ValueTuple<?> that = (ValueTuple<?>) other;
                        if (tuple.first != that.first) {
                            int n = counter + 0x65;
                            state = n % 128;
                            return n % 2 == 0;
                        }
                        if (tuple.second != that.second) {
                            state = (counter + 0x27) % 128;
                            return Boolean.FALSE;
                        }
                        // The value is compared last, through this tuple's value.equals, so a null
                        // value here throws NullPointerException.
                        boolean equals = tuple.value.equals(that.value);
                        int n = counter + 0x1d;
                        state = n % 128;
                        if (n % 2 == 0) {
                            int unused = 30 / 0;
                        }
                        return equals;
                    }
                }
                // Null or non-ValueTuple arguments fall through to false.
                state = (counter + 0x3f) % 128;
                return Boolean.FALSE;
            }
        }
    }
    /**
     * Both fields are static, so every tuple and every case shares and overwrites them.
     */
    private static int counter;
    private static int state=1;
}
