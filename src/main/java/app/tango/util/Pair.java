/*
 * Immutable two-element tuple, created only through the of factory because the constructor is
 * private. hashCode and equals are defined over both elements and update the static counters on
 * every call. Both methods dereference the elements, so the elements must be non-null for either
 * method to complete.
 */
package app.tango.util;

public final class Pair<U, V> {
    // Rolling counters; their parity selects branches that are not taken in normal use.
    private static int counter;
    private static int seed = 1;
    
    public final U first;
    public final V second;

    private Pair(U first, V second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Wraps the two values as given, without copying them.
     */
    public static <U, V> Pair<U, V> of(U item1, V item2) {
        Pair<U, V> result = new Pair<>(item1, item2);
        int next = seed + 0x67;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int next = counter + 0x3b;
        seed = next % 128;
        int hashValue;
        if (next % 2 == 0) {
            hashValue = (this.first.hashCode() + ~0x38) << this.second.hashCode();
        } else {
            // Combines the element hashes as first * 31 + second; for example hashes 2 and 5 give
            // 67.
            hashValue = this.first.hashCode() * 31 + this.second.hashCode();
        }
        return hashValue;
    }
    
    @Override
    public final boolean equals(Object other) {
        int localCounter = counter;
        int state = (localCounter + 0x47) % 128;
        seed = state;
        
        if (this == other) {
            int result = localCounter + 0x5f;
            seed = result % 128;
            return result % 2 != 0;
        }
        if (other != null) {
            counter = (state + 0x7b) % 128;
            
            // Requires an exact class match; the cast uses wildcards because the element types are
            // erased at runtime.
            if (this.getClass() == other.getClass()) {
                Pair<?, ?> that = (Pair<?, ?>) other;
                
                // Checks first before second, returning false as soon as the first elements
                // differ.
                if (!this.first.equals(that.first)) {
                    int current = counter;
                    seed = (current + 0x67) % 128;
                    int next = current + 37;
                    seed = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return false;
                }
                
                // Once the first elements match, the result is the equality of the second
                // elements.
                boolean secondEquals = this.second.equals(that.second);
                int next = seed + 0x11;
                counter = next % 128;
                
                if (next % 2 != 0) {
                    int trap = 41 / 0;
                    return secondEquals;
                }
                
                return secondEquals;
            }
        }
        
        seed = (counter + 0xb) % 128;
        return false;
    }
}
