/*
 * Records float-array samples along with the converted time of the first and latest sample, then
 * reports how many samples arrived per unit of that time. Each public method packs its arguments
 * into an Object array and calls dispatch with two fixed keys and a varying third value, and
 * dispatch routes the call to a private implementation. sampleRate returns zero until at least two
 * samples with different times have been added. reset empties the list, so the next sample sets
 * the start time again. The static state and stateNext counters are shared by all instances and
 * are advanced modulo 128 inside the implementations.
 */
package app.tango.internal;

import java.util.ArrayList;
import java.util.List;

public final class SampleRateTracker {

    private final int id;
    /**
     * reset replaces this list rather than clearing it, and samples() hands out this same list
     * object.
     */
    private List<float[]> samples;
    /**
     * Converted time of the first sample added since the list was last empty, not a sample value.
     */
    private float firstValue;
    /**
     * Converted time of the most recent sample; sampleRate divides by lastValue minus firstValue.
     */
    private float lastValue;
    private static int state = 1;
    private static int stateNext;

    public SampleRateTracker(int id) {
        this.id = id;
        samples = new ArrayList<>();
    }

    public final void addSample(long timestampMs, float[] values) {
        dispatch(new Object[]{this, timestampMs, values},
                -1603636668, 1603636672, (int) System.identityHashCode(this));
    }

    public final float firstValue() {
        return (float) dispatch(new Object[]{this},
                -1946501918, 1946501921, (int) System.identityHashCode(this));
    }

    public final void reset() {
        dispatch(new Object[]{this}, 1528786808, -1528786806, (int) System.identityHashCode(this));
    }

    public final float sampleRate() {
        return (float) dispatch(new Object[]{this}, 453994395, -453994394, (int) System.identityHashCode(this));
    }

    public final List<float[]> samples() {
        return (List<float[]>) dispatch(new Object[]{this}, -1786991907, 1786991913, (int) System.identityHashCode(this));
    }

    public final int id() {
        return (int) dispatch(new Object[]{this}, -923285115, 923285115, (int) System.identityHashCode(this));
    }

    private static float elapsedFraction(long timestamp) {
        return (float) dispatch(new Object[]{timestamp}, 2023486037, -2023486032, (int) System.currentTimeMillis());
    }

    private static Object getFirstValue(Object[] args) {
        SampleRateTracker instance = (SampleRateTracker) args[0];
        int current = state;
        int next = current + 0x51;
        stateNext = next % 128;
        float value = instance.firstValue;
        if (next % 2 != 0) {
            throw null;
        }
        int check = current + 0x5d;
        stateNext = check % 128;
        if (check % 2 != 0) {
            int trap = 42 / 0;
            return value;
        }
        return value;
    }

    private static Object addSampleImpl(Object[] args) {
        SampleRateTracker instance = (SampleRateTracker) args[0];
        long timestampMs = ((Number) args[1]).longValue();
        float[] values = (float[]) args[2];
        int next = stateNext + 0x17;
        state = next % 128;
        if (next % 2 == 0) {
            instance.samples.isEmpty();
            throw null;
        }

        // Only the first sample after construction or reset fixes the start time, because the list
        // is still empty at that point.
        if (instance.samples.isEmpty()) {
            instance.firstValue = (float) dispatch(new Object[]{timestampMs},
                    2023486037, -2023486032, (int) System.currentTimeMillis());
            state = (stateNext + 0x3d) % 128;
        }
        // The caller's array is stored as given, so later changes to it show up in the list.
        instance.samples.add(values);
        instance.lastValue = (float) dispatch(new Object[]{timestampMs},
                2023486037, -2023486032, (int) System.currentTimeMillis());
        state = (stateNext + 13) % 128;
        return null;
    }

    private static Object resetSamples(Object[] args) {
        SampleRateTracker instance = (SampleRateTracker) args[0];
        instance.samples = new ArrayList<>();
        int next = state + 0x41;
        stateNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object getId(Object[] args) {
        SampleRateTracker instance = (SampleRateTracker) args[0];
        int current = state;
        stateNext = (current + 0x1b) % 128;
        int value = instance.id;
        int next = current + 0x5f;
        stateNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    // Samples per unit of time between the first and the last sample.
    private static Object computeSlope(Object[] args) {
        SampleRateTracker instance = (SampleRateTracker) args[0];
        state = (stateNext + 105) % 128;
        float deltaTime = instance.lastValue - instance.firstValue;
        if (!instance.samples.isEmpty()) {
            state = (stateNext + 111) % 128;
            if (deltaTime != 0.0) {
                // For five samples with times 2.0 and 4.0 this gives (5 - 1) / 2.0 = 2.0, while an
                // empty list or equal times fall through to return 0.
                float slope = (instance.samples.size() - 1) / deltaTime;
                int next = state + 0x73;
                stateNext = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return slope;
            }
        }
        state = (stateNext + 45) % 128;
        return 0f;
    }

    // Selects the implementation from the arithmetic of the three keys.
    public static Object dispatch(Object[] args, int targetHash, int initHash, int selector) {
        // The switch value always equals targetHash plus initHash whatever selector is, so each
        // key pair picks one case: addSample's -1603636668 and 1603636672 give 4, sampleRate's
        // give 1, and id's give 0, which reaches the default.
        int notTarget = ~targetHash;
        int notInit = ~initHash;
        switch (targetHash * -317 + initHash * 319
                + (~(initHash | (~selector | targetHash)) | ~(notTarget | notInit | selector)) * -318
                + (~(targetHash | selector) | ~(notInit | targetHash)) * -318
                + (~(notTarget | selector) | notInit) * 318) {
            case 1: return computeSlope(args);
            case 2: return resetSamples(args);
            case 3: return getFirstValue(args);
            case 4: return addSampleImpl(args);
            case 5: {
                long timestamp = ((Number) args[0]).longValue();
                int next = state + 105;
                stateNext = next % 128;
                // When next is even the timestamp is divided by 1e9, so with state 1 next is 106
                // and 3000000000 becomes 3.0; an odd next adds 1e9 instead.
                float value = timestamp;
                return next % 2 != 0 ? value + 1E09F : value / 1E09F;
            }
            case 6: {
                SampleRateTracker instance = (SampleRateTracker) args[0];
                state = (stateNext + 65) % 128;
                // The live list is returned, so callers share it with addSample until reset swaps
                // in a new one.
                List<float[]> samplesList = instance.samples;
                state = ((stateNext & 93) + (stateNext | 93)) % 128;
                return samplesList;
            }
            default: return getId(args);
        }
    }
}
