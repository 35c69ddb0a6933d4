/*
 * Carries a name, a label and an on flag through an Android Parcel. writeToParcel writes the name,
 * then the label, then an int that is 1 when on and 0 otherwise. CREATOR reads the same three
 * values in the same order, so the two methods must change together. createFromParcel and newArray
 * go through CREATOR's own dispatch, whose branches call back into it with new keys.
 */
package app.tango.core;

import android.os.Parcel;
import android.os.ParcelFormatException;
import android.os.Parcelable;

public class NamedToggle implements Parcelable {
    private static int stateCounter = 1;
    public static final Parcelable.Creator<NamedToggle> CREATOR = new Parcelable.Creator() {
        private static int state;
        private static int nextState = 1;

        // Routes each call to its implementation by the value computed from the three keys.
        public static Object dispatch(Object[] args, int key1, int key2, int key3) {
            int notKey1 = ~key1;
            int notKey2 = ~key2;
            int both = ~(notKey1 | notKey2);
            // As in Either, the bitwise terms add up to key1 + key2 on every bit, so key3 never
            // affects the branch. createFromParcel's keys give 0, the parcel reader's give 1,
            // createArray's give 2 and newArray's give 3.
            int selector = key1 * -445 + key2 * -445 + (~(~key3 | notKey2) | both) * 446 + (~(key1 | notKey2 | key3) | ~(key2 | notKey1)) * 446 + both * 446;
            boolean on = false;
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        // createFromParcel branch: args[0] is the creator itself, so the parcel is
                        // taken from args[1] and re-dispatched with keys summing to 1.
                        Object[] parcelArgs = {(Parcel) args[1]};
                        int current = state;
                        nextState = (((current | 0x15) << 1) - ~-(current ^ 0x15) - 1) % 128;
                        NamedToggle toggle = (NamedToggle) dispatch(parcelArgs, -986317704, 986317705,
                                (int) System.currentTimeMillis());
                        int latest = state;
                        nextState = (((latest | 0x63) << 1) - (latest ^ 0x63)) % 128;
                        return toggle;
                    }
                    // Selector 3, from newArray, where the length sits in args[1].
                    return readArray(args);
                }
                // Selector 2, from createArray, where the length sits in args[0].
                return createArrayInternal(args);
            }
            // Selector 1 reads one NamedToggle from the parcel in args[0].
            Parcel parcel = (Parcel) args[0];
            int current = state;
            int toggled = current & ~0x33 | ~current & 0x33;
            int carry = (current & 0x33) << 1;
            int next = (toggled & carry) + (carry | toggled);
            nextState = next % 128;
            String name;
            String label;
            // Both parity arms read the three values in the order writeToParcel writes them: name,
            // label, then the flag int.
            readFlag: {
                int counter;
                if (next % 2 == 0) {
                    name = parcel.readString();
                    label = parcel.readString();
                    // Only exactly 1 sets on. A 0, or any other int, leaves it false, which
                    // matches the 1 or 0 that writeToParcel writes.
                    if (parcel.readInt() == 1) {
                        counter = state;
                        nextState = (-2 - ~((counter & 0x68) + (counter | 0x68))) % 128;
                        on = true;
                        break readFlag;
                    }
                } else {
                    name = parcel.readString();
                    label = parcel.readString();
                    if (parcel.readInt() == 1) {
                        counter = state;
                        nextState = (-2 - ~((counter & 0x68) + (counter | 0x68))) % 128;
                        on = true;
                        break readFlag;
                    }
                }
                int reread = nextState;
                int doubled = (reread | 0x2f) << 1;
                int negated = -(~reread & 0x2f | reread & ~0x2f);
                state = ((doubled & negated) + (negated | doubled)) % 128;
            }
            // A null name, which readString returns when null was written, raises
            // ParcelFormatException; a null label is kept.
            if (name == null) {
                throw new ParcelFormatException();
            }
            NamedToggle toggle = new NamedToggle(name, label, on);
            int latest = nextState;
            state = ((latest ^ 0x4d) + ((latest & 0x4d) << 1)) % 128;
            return toggle;
        }

        // Keys sum to 2, the array-allocating branch; size is also key3 but does not choose the
        // branch.
        private static NamedToggle[] createArray(int size) {
            return (NamedToggle[]) dispatch(new Object[]{Integer.valueOf(size)}, 1480454784, -1480454782, size);
        }

        // Keys sum to 1, the branch that reads fields from the parcel.
        private static NamedToggle createFromParcelData(Parcel parcel) {
            return (NamedToggle) dispatch(new Object[]{parcel}, -986317704, 986317705,
                    (int) System.currentTimeMillis());
        }

        // Takes the length from args[1], because args[0] holds the creator. It then re-dispatches
        // the length as the only argument with keys summing to 2.
        private static Object readArray(Object[] args) {
            Object[] lengthArgs = new Object[1];
            int length = ((Number) args[1]).intValue();
            int current = state;
            int either = current | 0x73;
            nextState = ((either << 1) - ~-(~(current & 0x73) & either) - 1) % 128;
            lengthArgs[0] = length;
            NamedToggle[] toggles = (NamedToggle[]) dispatch(lengthArgs, 1480454784, -1480454782, length);
            int counter = nextState;
            int both = counter & 0x2f;
            int combined = counter ^ 0x2f | both;
            int sum = (both & combined) + (combined | both);
            state = sum % 128;
            if (sum % 2 != 0) {
                int unused = 16 / 0;
            }
            return toggles;
        }

        // Allocates an array of the requested length with every slot null; a negative length
        // throws NegativeArraySizeException.
        private static Object createArrayInternal(Object[] args) {
            int length = ((Number) args[0]).intValue();
            int current = state;
            int both = current & 0x31;
            int next = ((current | 0x31) & ~both) - ~(both << 1) - 1;
            int reduced = next % 128;
            nextState = reduced;
            int parity = next % 2;
            NamedToggle[] toggles = new NamedToggle[length];
            if (parity == 0) {
                int unused = 14 / 0;
            }
            int mask = reduced & 0x5f;
            int doubled = (reduced ^ 0x5f | mask) << 1;
            int negated = -(~mask & (reduced | 0x5f));
            int sum = (doubled & negated) + (doubled | negated);
            state = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
            return toggles;
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The creator passes itself as args[0], which is why the branch it reaches reads the
            // parcel from args[1].
            return dispatch(new Object[]{this, parcel}, -1878032412, 1878032412, System.identityHashCode(this));
        }

        @Override
        public final Object[] newArray(int size) {
            // Keys sum to 3; as in createFromParcel, args[0] is the creator and args[1] carries
            // the size.
            return (Object[]) dispatch(new Object[]{this, Integer.valueOf(size)}, 1588768412, -1588768409, size);
        }
    };
    private static int cachedState;
    /**
     * Public and mutable; written to and read from the parcel as the first string.
     */
    public String name;
    public String label;
    public boolean on;

    static {
        int seed = stateCounter;
        int both = seed & 0x41;
        int next = both - ~-(-(seed ^ 0x41 | both)) - 1;
        cachedState = next % 128;
        if (next % 2 != 0) {
            int unused = 37 / 0;
        }
    }

    /**
     * Stores the values as given with no null check. A null name can be written, but reading it
     * back through CREATOR throws ParcelFormatException.
     */
    public NamedToggle(String name, String label, boolean on) {
        this.name = name;
        this.label = label;
        this.on = on;
    }

    @Override
    public int describeContents() {
        // Returns 0 whatever the counter becomes.
        int current = stateCounter;
        cachedState = ((current & 0x1b) + (current | 0x1b)) % 128;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Both parity arms write the name and then the label, and set flag to 0 when on is false;
        // otherwise flag keeps its initial 1.
        int seed = stateCounter;
        int both = seed & 0x3f;
        int either = -(-(seed ^ 0x3f | both));
        int flag = 1;
        int next = (both ^ either) + ((either & both) << 1);
        cachedState = next % 128;
        int current;
        int cached;
        if (next % 2 != 0) {
            parcel.writeString(name);
            parcel.writeString(label);
            boolean isOn = this.on;
            int unused = 79 / 0;
            if (isOn) {
                cached = cachedState;
                stateCounter = ((cached & 0xa) + (cached | 0xa) - 1) % 128;
            } else {
                current = stateCounter;
                cachedState = (((current | 0x61) << 1) - (current ^ 0x61)) % 128;
                flag = 0;
            }
        } else {
            parcel.writeString(name);
            parcel.writeString(label);
            if (this.on) {
                cached = cachedState;
                stateCounter = ((cached & 0xa) + (cached | 0xa) - 1) % 128;
            } else {
                current = stateCounter;
                cachedState = (((current | 0x61) << 1) - (current ^ 0x61)) % 128;
                flag = 0;
            }
        }
        // Written after both strings, because the reader takes the flag third.
        parcel.writeInt(flag);
        int latest = cachedState;
        int masked = latest & 0x4b;
        int combined = latest | 0x4b;
        stateCounter = ((masked & combined) + (combined | masked)) % 128;
    }
}
