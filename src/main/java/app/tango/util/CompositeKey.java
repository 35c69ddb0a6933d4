/*
 * Value key combining a Key, a string collection and an int code, with equality and hashing both
 * routed through one static dispatch method. hashCode passes selector keys that sum to 1, which
 * picks the hash computation, and equals passes keys summing to 0, which falls through to compare.
 * Both read the same three fields, so keys that compare equal also hash alike as long as the
 * wrapped key and collection do.
 */
package app.tango.util;

import java.util.Collection;

/**
 * Value object of a key, a collection of strings and an int code.
 */
public final class CompositeKey {

    public final Key<String> first;
    public final Collection<String> second;
    public final int code;

    /**
     * Stores the given references as they are, without copying them.
     */
    public CompositeKey(Key<String> key, Collection<String> values, int code) {
        first = key;
        second = values;
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        return (Boolean) dispatch(new Object[]{this, o}, 1480329742, -1480329742, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        Object[] objArr = {this};
        return ((Integer) dispatch(objArr, 1584132256, -1584132255, System.identityHashCode(this))).intValue();
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // The first two keys add up to the operation selector.
        if (i + i2 != 1) {
            return compare(objArr);
        }
        CompositeKey key = (CompositeKey) objArr[0];
        stateA = (stateB + 25) % 128;
        int firstHash = key.first.hashCode();
        int secondHash = key.second.hashCode();
        // Standard 31-multiplier combination; for example, a first hash of 1, a second hash of 2
        // and code 3 give (1*31+2)*31+3 = 1026.
        int result = (firstHash * 31 + secondHash) * 31 + key.code;
        stateA = (stateB + 25) % 128;
        return result;
    }

    private static Object compare(Object[] objArr) {
        CompositeKey self = (CompositeKey) objArr[0];
        Object other = objArr[1];
        int base = stateA;
        int next = (base + 39) % 128;
        stateB = next;
        // The same instance is equal without any field being read.
        if (self == other) {
            stateB = (base + 109) % 128;
            stateB = (base + 35) % 128;
            return true;
        }
        if (other != null) {
            next += 31;
            stateA = next % 128;
            if (self.getClass() == other.getClass()) {
                CompositeKey that = (CompositeKey) other;
                // The int code is compared first, so unequal codes skip both equals calls.
                if (self.code != that.code) {
                    int step = (stateB + 99) % 128;
                    stateA = step;
                    stateB = (step + 125) % 128;
                    return Boolean.FALSE;
                }
                if (!self.first.equals(that.first)) {
                    int step = (stateA + 117) % 128;
                    stateB = step;
                    stateA = (step + 101) % 128;
                    return Boolean.FALSE;
                }
                // Collection equality decides the rest, so the result follows that collection's
                // own equals contract; for lists, for example, order matters.
                boolean equals = self.second.equals(that.second);
                stateB = (stateA + 19) % 128;
                return equals;
            }
        }
        int last = stateB + 59;
        stateA = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    // Rolling counters updated on every dispatch
    private static int stateA = 1;
    private static int stateB = 0;
}
