/*
 * Collects string-keyed values in insertion order and turns them into a ParamBundle. Each public
 * method packs its arguments into an Object array and calls dispatch with a fixed key pair.
 * Dispatch computes a case number and forwards the array to one private helper. Each single-value
 * helper appends one Map.Entry built by EntryFactory to this builder's list and returns the same
 * builder, so calls chain. putAll and putAllLongs walk their iterable and re-enter dispatch once
 * per entry. The static loE and tableau counters are shared by every instance.
 */
package app.tango.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CaptureHint {
    // Control-flow counters updated by the obfuscated arithmetic below.
    private static int tableau;
    private static int loE = 1;
    /**
     * Duplicate keys are kept as separate entries, never replaced. build hands them to
     * ParamBundle.put in this order, so how a repeated key ends up depends on ParamBundle.
     */
    private final List<Map.Entry<String, Object>> entries = new ArrayList<>();

    public final CaptureHint put(String str, String value) {
        // The tag is this builder's identity hash. Single-value puts always pass the array as
        // [this, key, value], which the helpers read by position.
        return (CaptureHint) dispatch(new Object[]{this, str, value}, -263574726, 263574730, System.identityHashCode(this));
    }

    public final CaptureHint put(String str, EntryValue value) {
        return (CaptureHint) dispatch(new Object[]{this, str, value}, 464732943, -464732937, System.identityHashCode(this));
    }

    public final CaptureHint putFloat(String str, Float value) {
        return (CaptureHint) dispatch(new Object[]{this, str, value}, -1148099079, 1148099087, System.identityHashCode(this));
    }

    public final CaptureHint putInt(String str, Integer value) {
        return (CaptureHint) dispatch(new Object[]{this, str, value}, 1229676975, -1229676970, System.identityHashCode(this));
    }

    public final CaptureHint putBoolean(String str, Boolean value) {
        return (CaptureHint) dispatch(new Object[]{this, str, value}, 1884828004, -1884827997, System.identityHashCode(this));
    }

    /**
     * This method is private. addIterable reaches it by dispatching with this same key pair for
     * each entry of putAllLongs.
     */
    private CaptureHint putLong(String str, Long value) {
        return (CaptureHint) dispatch(new Object[]{this, str, value}, 220361508, -220361499, System.identityHashCode(this));
    }

    /**
     * Each entry's key and value are cast to String and sent through the same dispatch path as
     * put(String, String). The iterable is walked once, so an entry whose value is not a String
     * fails with ClassCastException partway through, and earlier entries stay added.
     */
    public final CaptureHint putAll(Iterable<Map.Entry<String, String>> iterable) {
        return (CaptureHint) dispatch(new Object[]{this, iterable}, 58915267, -58915265, System.identityHashCode(this));
    }

    public final CaptureHint putAllLongs(Iterable<Map.Entry<String, Long>> iterable) {
        return (CaptureHint) dispatch(new Object[]{this, iterable}, -825527649, 825527652, System.identityHashCode(this));
    }

    /**
     * build can be called more than once. Each call makes a fresh ParamBundle from the current
     * list, and the builder keeps its entries afterwards.
     */
    public final ParamBundle build() {
        return (ParamBundle) dispatch(new Object[]{this}, -328427287, 328427288, System.identityHashCode(this));
    }

    /**
     * The constructor is private, and only dispatch's default branch calls it. Every numbered case
     * reads params[0], which this empty array lacks, so create depends on the keys reaching the
     * default branch.
     */
    public static CaptureHint create() {
        return (CaptureHint) dispatch(new Object[0], 550645989, -550645989, (int) System.currentTimeMillis());
    }

    // Selects the implementation from the encoded key arguments.
    public static Object dispatch(Object[] params, int methodId, int secondaryKey, int tag) {
        int inverted = ~secondaryKey;
        // The case value mixes multiplies, ORs and NOTs over methodId, secondaryKey and tag. Cases
        // 1 to 9 read params by position, so the array must match its helper: [builder, key,
        // value] for single puts, [builder, iterable] for bulk adds, [builder] for build. Any
        // other value returns a new empty builder.
        switch (methodId * 367 + secondaryKey * 367 + (methodId | secondaryKey) * -366 + (~(inverted | tag) | methodId) * -366
                + (~(methodId | inverted | tag) | ~(secondaryKey | ~methodId)) * 366) {
            case 1:
                return buildPackage(params);
            case 2:
                return addEntries(params);
            case 3:
                return addIterable(params);
            case 4:
                return addPair(params);
            case 5:
                return addEntry(params);
            case 6:
                return addWithLoader(params);
            case 7:
                return addBoolean(params);
            case 8:
                return addFloat(params);
            case 9:
                return addLong(params);
            default: {
                CaptureHint captureHint = new CaptureHint();
                int seed = tableau;
                int masked = seed & 0x2d;
                int mixed = -(-(seed ^ 0x2d | masked));
                loE = ((masked ^ mixed) + ((mixed & masked) << 1)) % 128;
                return captureHint;
            }
        }
    }

    private CaptureHint() {
    }

    private static Object addEntries(Object[] params) {
        CaptureHint hint = (CaptureHint) params[0];
        Iterable iterable = (Iterable) params[1];
        int seed = tableau;
        loE = ((seed ^ 0x11) - ~((seed & 0x11) << 1) - 1) % 128;
        Iterator iterator = iterable.iterator();
        int nextSeed = tableau;
        int flipped = nextSeed ^ 1;
        int carry = (nextSeed & 1) << 1;
        loE = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        // Each entry is re-dispatched with the key pair of put(String, String), so the casts and
        // EntryFactory handling match a single put. The value returned is hint itself and is
        // discarded.
        while (iterator.hasNext()) {
            int step = loE + 73;
            tableau = step % 128;
            if (step % 2 == 0) {
                Object[] entryParams = new Object[3];
                entryParams[0] = hint;
                Map.Entry entry = (Map.Entry) iterator.next();
                entryParams[1] = (String) entry.getKey();
                entryParams[2] = (String) entry.getValue();
                CaptureHint added = (CaptureHint) dispatch(entryParams, -263574726, 263574730, System.identityHashCode(hint));
                continue;
            }
            Object[] entryParams = new Object[3];
            entryParams[0] = hint;
            Map.Entry entry = (Map.Entry) iterator.next();
            entryParams[1] = (String) entry.getKey();
            entryParams[2] = (String) entry.getValue();
            CaptureHint added = (CaptureHint) dispatch(entryParams, -263574726, 263574730, System.identityHashCode(hint));
            throw null;
        }
        int counter = loE;
        int masked = counter & 0x49;
        int next = ((counter ^ 0x49 | masked) << 1) - ((counter | 0x49) & ~masked);
        tableau = next % 128;
        if (next % 2 != 0) {
            int trap = 12 / 0;
        }
        return hint;
    }

    private static Object addPair(Object[] params) {
        CaptureHint hint = (CaptureHint) params[0];
        String key = (String) params[1];
        String value = (String) params[2];
        int seed = tableau;
        int next = -2 - ~(((seed | 0x1a) << 1) - (seed ^ 0x1a));
        loE = next % 128;
        if (next % 2 == 0) {
            hint.entries.add((Map.Entry) EntryFactory.create(new Object[]{key, value}, -948919138, 948919138, (int) System.currentTimeMillis()));
            throw null;
        }
        // EntryFactory.create turns {key, value} into a Map.Entry, which is appended after any
        // earlier entry with the same key.
        hint.entries.add((Map.Entry) EntryFactory.create(new Object[]{key, value}, -948919138, 948919138, (int) System.currentTimeMillis()));
        return hint;
    }

    private static Object addEntry(Object[] params) {
        CaptureHint hint = (CaptureHint) params[0];
        // params[2] is cast to Integer, so this helper serves putInt-shaped arrays. No null or
        // range check happens here before EntryFactory.
        Object[] pair = new Object[]{(String) params[1], (Integer) params[2]};
        int counter = loE;
        tableau = (((counter | 0x79) << 1) - (counter ^ 0x79)) % 128;
        hint.entries.add((Map.Entry) EntryFactory.create(pair, -948919138, 948919138, (int) System.currentTimeMillis()));
        int nextCounter = loE;
        int masked = nextCounter & 0x31;
        int shifted = (nextCounter ^ 0x31 | masked) << 1;
        int negated = -((nextCounter | 0x31) & ~masked);
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        tableau = next % 128;
        if (next % 2 != 0) {
            int trap = 10 / 0;
        }
        return hint;
    }

    private static Object addLong(Object[] params) {
        CaptureHint hint = (CaptureHint) params[0];
        // The value is cast to Long and appended the same way as in the other single-value
        // helpers. Both putLong and every putAllLongs entry end up here.
        Object[] pair = new Object[]{(String) params[1], (Long) params[2]};
        loE = (tableau + 25) % 128;
        hint.entries.add((Map.Entry) EntryFactory.create(pair, -948919138, 948919138, (int) System.currentTimeMillis()));
        int counter = loE;
        int next = ((counter | 0x41) << 1) - (~counter & 0x41 | counter & ~0x41);
        tableau = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return hint;
    }

    private static Object addIterable(Object[] params) {
        CaptureHint hint = (CaptureHint) params[0];
        Iterable iterable = (Iterable) params[1];
        int counter = loE;
        int next = ((counter | 0x75) << 1) - (counter ^ 0x75);
        tableau = next % 128;
        if (next % 2 != 0) {
            iterable.iterator();
            throw null;
        }
        Iterator it = iterable.iterator();
        int seed = tableau;
        int masked = seed & 0x6b;
        loE = (masked + (seed ^ 0x6b | masked)) % 128;
        // Each Map.Entry is split into a String key and a Long value and sent back through
        // dispatch with putLong's key pair. A value that is not a Long fails at the cast.
        while (it.hasNext()) {
            int stepSeed = tableau;
            int step = (stepSeed & 0x19) + (stepSeed | 0x19);
            loE = step % 128;
            if (step % 2 != 0) {
                Object[] pair = new Object[3];
                pair[0] = hint;
                Map.Entry entry = (Map.Entry) it.next();
                pair[1] = (String) entry.getKey();
                pair[2] = (Long) entry.getValue();
                CaptureHint added = (CaptureHint) dispatch(pair, 220361508, -220361499, System.identityHashCode(hint));
                continue;
            }
            Object[] pair = new Object[3];
            pair[0] = hint;
            Map.Entry entry = (Map.Entry) it.next();
            pair[1] = (String) entry.getKey();
            pair[2] = (Long) entry.getValue();
            CaptureHint added = (CaptureHint) dispatch(pair, 220361508, -220361499, System.identityHashCode(hint));
            throw null;
        }
        int lastCounter = loE;
        int flipped = lastCounter & ~0x65 | ~lastCounter & 0x65;
        int carry = (lastCounter & 0x65) << 1;
        int last = ((flipped | carry) << 1) - (carry ^ flipped);
        tableau = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return hint;
    }

    private static Object addWithLoader(Object[] params) {
        CaptureHint hint = (CaptureHint) params[0];
        String key = (String) params[1];
        // The EntryValue object itself becomes the entry's value; none of its contents are read
        // here.
        EntryValue value = (EntryValue) params[2];
        int counter = loE;
        int sum = (counter & 0x40) + (counter | 0x40);
        int next = ~sum + (sum << 1);
        tableau = next % 128;
        if (next % 2 != 0) {
            hint.entries.add((Map.Entry) EntryFactory.create(new Object[]{key, value}, -948919138, 948919138, (int) System.currentTimeMillis()));
            throw null;
        }
        hint.entries.add((Map.Entry) EntryFactory.create(new Object[]{key, value}, -948919138, 948919138, (int) System.currentTimeMillis()));
        return hint;
    }

    private static Object addFloat(Object[] params) {
        // The try covers every step, so the CaptureCancelledException raised for a NaN or infinite
        // value leaves through sneakyThrow unwrapped, as does any runtime error. Callers of
        // putFloat can therefore receive a checked CaptureCancelledException that putFloat does
        // not declare. A null value fails on isNaN with NullPointerException.
        try {
            CaptureHint hint = (CaptureHint) params[0];
            String key = (String) params[1];
            Float value = (Float) params[2];
            int step = tableau + 35;
            loE = step % 128;
            if (step % 2 == 0) {
                boolean naN = value.isNaN();
                int trap = 40 / 0;
                if (naN) {
                    throw (CaptureCancelledException) CaptureCancelledException.create(new Object[0], 1223826144, -1223826144, (int) System.currentTimeMillis());
                }
            } else if (value.isNaN()) {
                throw (CaptureCancelledException) CaptureCancelledException.create(new Object[0], 1223826144, -1223826144, (int) System.currentTimeMillis());
            }
            int counter = loE;
            int shifted = (counter | 0x7b) << 1;
            int negated = -(counter ^ 0x7b);
            int next = ((shifted | negated) << 1) - (negated ^ shifted);
            tableau = next % 128;
            if (next % 2 != 0) {
                value.isInfinite();
                throw null;
            }
            // Infinite values are refused just like NaN, so only finite floats are appended. For
            // example, 1.5f or -0f is stored, while 1f/0f is rejected.
            if (value.isInfinite()) {
                throw (CaptureCancelledException) CaptureCancelledException.create(new Object[0], 1223826144, -1223826144, (int) System.currentTimeMillis());
            }
            hint.entries.add((Map.Entry) EntryFactory.create(new Object[]{key, value}, -948919138, 948919138, (int) System.currentTimeMillis()));
            int seed = tableau;
            int last = ((seed | 0x48) << 1) - (seed ^ 0x48) - 1;
            loE = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
            return hint;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object addBoolean(Object[] params) {
        CaptureHint hint = (CaptureHint) params[0];
        String key = (String) params[1];
        Boolean value = (Boolean) params[2];
        int counter = loE;
        int masked = counter & 0x5b;
        int mixed = -(-(counter ^ 0x5b | masked));
        int next = (masked ^ mixed) + ((mixed & masked) << 1);
        tableau = next % 128;
        if (next % 2 != 0) {
            hint.entries.add((Map.Entry) EntryFactory.create(new Object[]{key, value}, -948919138, 948919138, (int) System.currentTimeMillis()));
            throw null;
        }
        // The Boolean is appended as given, with no null check before EntryFactory.
        hint.entries.add((Map.Entry) EntryFactory.create(new Object[]{key, value}, -948919138, 948919138, (int) System.currentTimeMillis()));
        int step = tableau + 28;
        loE = (~step + (step << 1)) % 128;
        return hint;
    }

    private static Object buildPackage(Object[] params) {
        CaptureHint hint = (CaptureHint) params[0];
        // The bundle is filled by iterating entries in insertion order and calling put for each
        // one. A BundleException from iterator(), hasNext, next or put is stored in failure and
        // leads out of the labeled block.
        ParamBundle bundle = new ParamBundle();
        BundleException failure;
        collect:
        {
            Iterator<Map.Entry<String, Object>> iterator;
            try {
                iterator = hint.entries.iterator();
            } catch (BundleException e) {
                failure = e;
                break collect;
            }
            int seed = tableau;
            loE = (-2 - ~((seed ^ 0x58) + ((seed & 0x58) << 1))) % 128;
            while (true) {
                boolean hasNext;
                try {
                    hasNext = iterator.hasNext();
                } catch (BundleException e) {
                    failure = e;
                    break;
                }
                if (hasNext) {
                    int step = loE + 12;
                    tableau = (~step + (step << 1)) % 128;
                    try {
                        Map.Entry<String, Object> entry = iterator.next();
                        bundle.put(entry.getKey(), entry.getValue());
                    } catch (BundleException e) {
                        failure = e;
                        break;
                    }
                    int stepSeed = tableau;
                    int masked = stepSeed & 0x29;
                    int mixed = -(-(stepSeed ^ 0x29 | masked));
                    loE = ((masked ^ mixed) + ((mixed & masked) << 1)) % 128;
                    continue;
                }
                int counter = loE;
                int next = (((counter ^ 0x2f | counter & 0x2f) << 1) - (~counter & 0x2f | counter & ~0x2f)) % 128;
                tableau = next;
                int step = next + 9;
                loE = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                int masked = next & 0x33;
                int mixed = -(-(next ^ 0x33 | masked));
                loE = (((masked | mixed) << 1) - (masked ^ mixed)) % 128;
                return bundle;
            }
        }
        // Execution reaches this line only after a BundleException was caught. The partly filled
        // bundle is dropped, and the cause is wrapped in a RuntimeException.
        throw new RuntimeException(failure);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
