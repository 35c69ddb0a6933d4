/*
 * Stores one string under a fixed key in Android SharedPreferences and exposes it through a
 * supplier side (get) and a receiver side (accept). create builds a binding and hands that same
 * instance to Persister twice, together with an encoder and a decoder, so the Persister both reads
 * and writes through it. Every method routes through the static dispatch, which picks an
 * implementation from its integer arguments. Reads wrap the stored string in OptionalValue. Writes
 * go through an editor and apply.
 */
package app.tango.o;

import android.content.SharedPreferences;
import com.welrorel.protection.functional.Receiver;

public final class PrefsBinding implements ValueSupplier, Receiver {

    // Counters driving the opaque predicates below.
    private static int sequence = 1;
    private static int nextSequence;

    /**
     * Shared by every read and write of this binding. Only the entry under key is touched.
     */
    private final SharedPreferences preferences;
    private final String key;

    /**
     * Private, so instances come only from create, which always wraps them in a Persister.
     */
    private PrefsBinding(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public final Object get() {
        // Returns whatever the implementation chosen by this constant pair produces, cast by the
        // caller.
        return dispatch(new Object[]{this}, -204234524, 204234527, System.identityHashCode(this));
    }

    @Override
    public final void accept(Object o) {
        dispatch(new Object[]{this, o}, 1160112996, -1160112994, System.identityHashCode(this));
    }

    /**
     * Uses the same constant pair that readImpl forwards with, so both end in the same
     * implementation.
     */
    private OptionalValue<String> load() {
        return (OptionalValue) dispatch(new Object[]{this}, -2102817343, 2102817347, System.identityHashCode(this));
    }

    /**
     * Uses the same constant pair that putImpl forwards with.
     */
    private void store(String json) {
        dispatch(new Object[]{this, json}, 403779410, -403779409, System.identityHashCode(this));
    }

    public static <T> Persister<T, String, String> create(SharedPreferences preferences, Converter<T, String> encode, Converter<String, OptionalValue<T>> decode, String key) {
        // Packs preferences, encode, decode and key in that order, which is the order createImpl
        // reads them.
        return (Persister) dispatch(new Object[]{preferences, encode, decode, key}, 873490960, -873490960, (int) System.currentTimeMillis());
    }

    private static Object getImpl(Object[] obj) {
        PrefsBinding binding = (PrefsBinding) obj[0];
        int next = nextSequence;
        int i = next & 0x19;
        int i2 = -(-(next ^ 0x19 | i));
        int i3 = (i ^ i2) + ((i2 & i) << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        // A null default means a missing key yields null, which ofNullable turns into an empty
        // OptionalValue instead of an exception.
        String string = binding.preferences.getString(binding.key, null);
        if (i4 == 0) {
            OptionalValue.ofNullable(string);
            throw null;
        }
        OptionalValue value = OptionalValue.ofNullable(string);
        int next2 = nextSequence;
        int i5 = next2 ^ 0x35;
        sequence = (((next2 & 0x35 | i5) << 1) - i5) % 128;
        return value;
    }

    private static Object putImpl(Object[] obj) {
        Object[] args = new Object[2];
        // A fresh array is built so that only the binding and the string go on to the next
        // dispatch call.
        PrefsBinding binding = (PrefsBinding) (args[0] = (PrefsBinding) obj[0]);
        Object value = obj[1];
        int seq = sequence;
        nextSequence = ((seq & 0xd) + (seq | 0xd)) % 128;
        // A value that is not a String throws ClassCastException here, before anything is written.
        // A null passes the cast and is forwarded as is.
        args[1] = (String) value;
        dispatch(args, 403779410, -403779409, System.identityHashCode(binding));
        int seq2 = sequence;
        int i = (seq2 ^ 0x5f) + ((seq2 & 0x5f) << 1);
        nextSequence = i % 128;
        if (i % 2 != 0) {
            int i2 = 72 / 0;
        }
        return null;
    }

    private static Object createImpl(Object[] obj) {
        SharedPreferences preferences = (SharedPreferences) obj[0];
        Converter encode = (Converter) obj[1];
        Converter decode = (Converter) obj[2];
        String key = (String) obj[3];
        // One binding per call. Passing it as both the first and the second Persister argument
        // makes loading and saving go to the same key.
        PrefsBinding binding = new PrefsBinding(preferences, key);
        Persister persister = new Persister(binding, binding, encode, decode);
        int next = nextSequence;
        int i = next ^ 3;
        int i2 = (next & 3 | i) << 1;
        int i3 = -i;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        sequence = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return persister;
    }

    private static Object saveImpl(Object[] obj) {
        PrefsBinding binding = (PrefsBinding) obj[0];
        String json = (String) obj[1];
        int next = nextSequence;
        int i = ((next ^ 0x3d | next & 0x3d) << 1) - ~-(~next & 0x3d | next & ~0x3d) - 1;
        sequence = i % 128;
        if (i % 2 == 0) {
            binding.preferences.edit().putString(binding.key, json).apply();
            throw null;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting success, unlike commit, which blocks and returns a boolean.
        binding.preferences.edit().putString(binding.key, json).apply();
        return null;
    }

    private static Object readImpl(Object[] obj) {
        Object[] args = new Object[1];
        PrefsBinding binding = (PrefsBinding) (args[0] = (PrefsBinding) obj[0]);
        int seq = sequence;
        nextSequence = (((seq ^ 0x79 | seq & 0x79) << 1) - (~seq & 0x79 | seq & ~0x79)) % 128;
        // Delegates to the implementation that load selects, then returns its OptionalValue
        // unchanged.
        OptionalValue value = (OptionalValue) dispatch(args, -2102817343, 2102817347, System.identityHashCode(binding));
        int seq2 = sequence;
        int i = (seq2 | 0x3b) << 1;
        int i2 = -(seq2 ^ 0x3b);
        int i3 = (i ^ i2) + ((i2 & i) << 1);
        nextSequence = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return value;
    }

    // Selects the implementation from the key arguments.
    public static Object dispatch(Object[] obj, int a, int b, int c) {
        // Five cases: 1 to 4 map to save, put, read and get, and any other value runs createImpl.
        // A call that lands in the default case must supply a four-element array in createImpl's
        // order.
        int notA = ~a;
        int notB = ~b;
        int notC = ~c;
        int i = a * -209 + b * -209 + ~(notA | notB) * 210 + (~(notB | notC) | ~(notA | c)) * 210
                + (~(a | notB | c) | ~(b | (notA | notC))) * 210;
        switch (i) {
            case 1:
                return saveImpl(obj);
            case 2:
                return putImpl(obj);
            case 3:
                return readImpl(obj);
            case 4:
                return getImpl(obj);
            default:
                return createImpl(obj);
        }
    }

}
