/*
 * Holds an immutable response record: an integer token, a flag, a header map from names to value
 * lists, a Container of ResponsePart items and a label. Creation, equals and hashCode all go
 * through the static dispatch, which turns its three integer arguments into a selector that picks
 * construction, comparison or hashing. create passes the token as the last argument, and the other
 * callers pass an identity hash. The static counter and index fields are updated on every call and
 * shared across instances.
 */
package app.tango.security;

import java.util.List;
import java.util.Map;

public final class ResponseData {
    public final int token;
    public final boolean flag;
    public final Map<String, List<String>> headers;
    public final Container<ResponsePart> items;
    public final String label;
    private static int counter = 0;
    private static int index = 1;

    /**
     * Private, so instances come only from create, which routes through dispatch.
     */
    private ResponseData(int token, boolean flag, Map<String, List<String>> headers,
                         Container<ResponsePart> items, String label) {
        this.token = token;
        this.flag = flag;
        this.headers = headers;
        this.items = items;
        this.label = label;
    }

    /**
     * Fields are stored as given with no copy and no null check; hashCode later calls hashCode on
     * headers, items and label, so a null in any of them makes it throw NullPointerException.
     */
    public static ResponseData create(int token, boolean flag, Map<String, List<String>> headers,
                                      Container<ResponsePart> items, String label) {
        return ((ResponseData) dispatch(new Object[]{token, flag, headers, items, label},
                -705611338, 705611338, token));
    }

    // The selector value picks the operation: 1 hashes, 2 compares, anything else constructs.
    public static Object dispatch(Object[] par, int base, int salt, int anchor) {
        int notSalt = ~salt;
        int either = base | anchor;
        switch (base * -1335 + salt * -667 + (~either | notSalt) * -668 + (base | ~(anchor | notSalt)) * 1336
                + (either | notSalt) * 668) {
            case 1: {
                ResponseData original = (ResponseData) par[0];
                int start = counter;
                int mixed = (start + 0x63) % 128;
                index = mixed;
                int flagBit = 0;
                if (original.flag) {
                    int next = (start + 0x17) % 128;
                    index = next;
                    counter = (next + 0x5b) % 128;
                    flagBit = 1;
                } else {
                    counter = (mixed + 0x41) % 128;
                }
                // Fields are combined in a 31-multiplier chain with the flag as 1 or 0: for token
                // 2 and flag true the first step gives 2*31+1 = 63, then 63*31 plus the headers
                // hash, and so on, with int overflow wrapping silently.
                int total = original.token * 31 + flagBit;
                total = total * 31 + original.headers.hashCode();
                total = total * 31 + original.items.hashCode();
                total = total * 31 + original.label.hashCode();
                index = (counter + 0x73) % 128;
                return total;
            }
            case 2:
                return equalsImpl(par);
            default: {
                // The token and flag are unboxed here, so par must hold an Integer and a Boolean
                // in its first two slots, as create supplies; a different order fails with
                // ClassCastException.
                ResponseData created = new ResponseData((Integer) par[0], (Boolean) par[1], (Map) par[2],
                        (Container<ResponsePart>) par[3], (String) par[4]);
                index = (counter + 0x39) % 128;
                return created;
            }
        }
    }

    /**
     * Compares par[0] with par[1]. Identical references return true at once; otherwise the runtime
     * classes must match exactly, and then token, flag, headers, items and label are checked in
     * that order, stopping at the first one that differs.
     */
    private static Object equalsImpl(Object[] par) {
        ResponseData c = (ResponseData) par[0];
        Object o = par[1];
        int start = counter;
        int step = (start + 0x2b) % 128;
        index = step;
        if (c == o) {
            start += 41;
            int next = start % 128;
            index = next;
            counter = (next + 0x63) % 128;
            return true;
        }
        compare:
        {
            if (o != null) {
                step += 37;
                counter = step % 128;
                if (step % 2 != 0) {
                    Class<?> ownClass = c.getClass();
                    Class<?> otherClass = o.getClass();
                    int trap = 44 / 0;
                    if (ownClass != otherClass) {
                        break compare;
                    }
                } else if (c.getClass() != o.getClass()) {
                    break compare;
                }
                // The cast relies on the exact class match checked just above.
                ResponseData c2 = (ResponseData) o;
                if (c.token != c2.token) {
                    counter = (index + 0x61) % 128;
                    return false;
                }
                if (c.flag != c2.flag) {
                    int next = (index + 0x0d) % 128;
                    counter = next;
                    int check = next + 0x67;
                    index = check % 128;
                    if (check % 2 == 0) {
                        int trap = 41 / 0;
                        return false;
                    }
                    return false;
                }
                if (!c.headers.equals(c2.headers)) {
                    int check = index + 0x7b;
                    counter = check % 128;
                    if (check % 2 != 0) {
                        int trap = 89 / 0;
                        return false;
                    }
                    return false;
                }
                if (!c.items.equals(c2.items)) {
                    int check = counter + 57;
                    index = check % 128;
                    return check % 2 == 0;
                }
                // Once token, flag, headers and items all match, label equality alone decides the
                // result.
                boolean result = c.label.equals(c2.label);
                counter = (index + 0x61) % 128;
                return result;
            }
        }
        int check = counter + 0x59;
        index = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        // Passes this and the other object; the result is unboxed, so this branch of dispatch must
        // return a Boolean.
        return (Boolean) dispatch(new Object[]{this, o}, 509715851, -509715849, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        // Unboxes the Integer total built by the hashing branch.
        return ((Integer) dispatch(new Object[]{this}, -509695309, 509695310, System.identityHashCode(this)))
                .intValue();
    }
}
