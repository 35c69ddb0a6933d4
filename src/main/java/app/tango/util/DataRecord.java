/*
 * Immutable value holder for a record of two ints, three flags and five reference fields, all
 * public and final and set once by the constructor. hashCode and equals work over every field:
 * both walk the fields in declaration order. hashCode folds each field into a 31-based sum, and
 * equals stops at the first field that differs. Both methods also update the static counters on
 * each call, so those two fields are shared by every instance. Both methods dereference the
 * reference fields, so those fields must be non-null for either method to complete.
 */
package app.tango.util;

import java.util.Collection;
import java.util.Map;

public final class DataRecord {
    // Rolling counters; their parity selects branches that are not taken in normal use.
    private static int counter = 1;
    /**
     * Like counter, every assignment is a non-negative sum reduced modulo 128, so both stay within
     * 0 to 127.
     */
    private static int lastResult;
    public final int code;
    public final int level;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Holder<Collection<Item>> items;
    public final String name;
    public final Map<String, String> attributes;
    public final Holder<String> owner;
    public final String label;

    /**
     * Stores the arguments as given, with no null check or copying, so the map and holders stay
     * shared with the caller and any later change to them shows up in hashCode and equals.
     */
    public DataRecord(
            int code, 
            int level, 
            boolean flagA, 
            boolean flagB, 
            boolean flagC, 
            Holder<Collection<Item>> items, 
            String name, 
            Map<String, String> attributes, 
            Holder<String> owner, 
            String label) {
        this.code = code;
        this.level = level;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.items = items;
        this.name = name;
        this.attributes = attributes;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final int hashCode() {
        lastResult = (counter + 0x61) % 128;
        // Starts from code and mixes in level; for example code 2 and level 3 give 31 * 2 + 3 = 65
        // before the flag terms are added.
        int hash = code;
        hash = 31 * hash + level;

        int flagAValue;
        if (flagA) {
            int next = counter + 0x3b;
            lastResult = next % 128;
            flagAValue = next % 2 != 0 ? 0 : 1;
            counter = (lastResult + 0x61) % 128;
        } else {
            lastResult = (counter + 0x69) % 128;
            flagAValue = 0;
        }
        // Each flag contributes a term of 0 or 1, folded in with the same 31 multiplier.
        hash = 31 * hash + flagAValue;

        int flagBValue;
        if (flagB) {
            int previous = lastResult;
            int next = previous + 0x49;
            counter = next % 128;
            flagBValue = next % 2 == 0 ? 0 : 1;
            counter = (previous + 0x57) % 128;
        } else {
            lastResult = (counter + 0x55) % 128;
            flagBValue = 0;
        }
        hash = 31 * hash + flagBValue;

        int flagCValue = 0;
        if (flagC) {
            lastResult = (counter + 0x13) % 128;
            flagCValue = 1;
        } else {
            lastResult = (counter + 0x6f) % 128;
        }
        hash = 31 * hash + flagCValue;

        // Delegates to each reference field's own hashCode, which throws NullPointerException if
        // that field is null; these are the fields equals compares with equals.
        hash = 31 * hash + items.hashCode();
        hash = 31 * hash + name.hashCode();
        hash = 31 * hash + attributes.hashCode();
        hash = 31 * hash + owner.hashCode();
        hash = 31 * hash + label.hashCode();
        lastResult = (counter + 47) % 128;
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        int state = (lastResult + 0x7d) % 128;
        counter = state;
        // The same reference returns true without comparing any fields.
        if (this == other) {
            lastResult = (state + 0x13) % 128;
            int next = lastResult + 0x43;
            counter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }
        // A null argument is rejected before its class is read.
        if (other == null) return false;

        state += 0x27;
        lastResult = state % 128;
        if (state % 2 != 0) {
            Class<?> thisClass = this.getClass();
            Class<?> otherClass = other.getClass();
            int trap = 72 / 0;
            if (thisClass != otherClass) return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        }

        // The cast cannot fail here because the class check above has passed.
        final DataRecord rhs = (DataRecord) other;
        // The primitive fields are compared before the reference fields, and each mismatch ends
        // the comparison with false.
        if (code != rhs.code) {
            int next = lastResult + 0x6f;
            counter = next % 128;
            if (next % 2 == 0) {
                int trap = 53 / 0;
                return false;
            }
            return false;
        }
        if (level != rhs.level) {
            int next = lastResult + 0x13;
            counter = next % 128;
            return next % 2 == 0;
        }
        if (flagA != rhs.flagA) {
            lastResult = (counter + 0x31) % 128;
            int next = lastResult + 0x79;
            counter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return false;
        }
        if (flagB != rhs.flagB) {
            lastResult = (counter + 0x4b) % 128;
            return false;
        }
        if (flagC != rhs.flagC) {
            counter = (lastResult + 0x23) % 128;
            lastResult = (counter + 0x5d) % 128;
            return false;
        }
        // Reference fields are compared through their own equals, so items and owner follow
        // whatever equality Holder defines.
        if (!items.equals(rhs.items)) {
            counter = (lastResult + 0x5b) % 128;
            lastResult = (counter + 5) % 128;
            return false;
        }
        if (!name.equals(rhs.name)) {
            int next = lastResult + 5;
            counter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return false;
        }
        if (!attributes.equals(rhs.attributes)) {
            int next = counter + 0xb;
            lastResult = next % 128;
            return next % 2 != 0;
        }
        if (!owner.equals(rhs.owner)) {
            counter = (lastResult + 0x13) % 128;
            return false;
        }
        // All earlier fields matched, so label alone decides the result.
        boolean labelEquals = label.equals(rhs.label);
        int next = lastResult + 5;
        counter = next % 128;
        if (next % 2 == 0) {
            int trap = 4 / 0;
            return labelEquals;
        }
        return labelEquals;
    }
}
