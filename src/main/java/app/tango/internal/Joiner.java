/*
 * Two iterable helpers: joining mapped elements with a separator into a string, and copying
 * elements into a new ArrayList. The public methods pack their arguments into an array and call
 * dispatch, which picks the operation from its three int arguments. The static state and token
 * counters are rewritten during each loop step, modulo 128, but they do not change which elements
 * are appended or in what order.
 */
package app.tango.internal;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class Joiner {
    private static int state = 1;
    private static int token;

    // The call arguments select between joining (sum 0) and copying into a list (sum 1).
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI2 = ~i2;
        int notI3 = ~i3;
        // Any selector other than 1 joins; 1 collects. The join branch expects the separator, the
        // mapping function and the iterable in that order.
        if (i * 934 + i2 * -932 + (~(~i | notI3) | notI2) * -933 + (~(notI3 | notI2) | ~(notI2 | i)) * 933
                + ~(i | i2) * 933 != 1) {
            CharSequence separator = (CharSequence) objArr[0];
            UnaryFunction function = (UnaryFunction) objArr[1];
            Iterable iterable = (Iterable) objArr[2];
            StringBuilder builder = new StringBuilder();
            Iterator iterator = iterable.iterator();
            // An empty iterable skips this block entirely and yields an empty string.
            if (iterator.hasNext()) {
                int i5 = state;
                int i6 = i5 ^ 0x33;
                int i7 = (i5 & 0x33) << 1;
                token = ((i6 ^ i7) + ((i7 & i6) << 1)) % 128;
                // The first element gets no leading separator and each later one is preceded by
                // it, so a, b, c joined with ", " becomes "a, b, c"; each mapped value must be a
                // CharSequence or the cast fails.
                builder.append((CharSequence) function.apply(iterator.next()));
                int tokenValue = token;
                int i8 = tokenValue & 0x6f;
                int i9 = (tokenValue ^ 0x6f | i8) << 1;
                int i10 = -((tokenValue | 0x6f) & ~i8);
                int i11 = i9 & i10;
                int i12 = i10 | i9;
                // The loop ends only on hasNext returning false; i11 and i12 just carry counter
                // values into state.
                while (true) {
                    state = (i11 + i12) % 128;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    token = (state + 47) % 128;
                    builder.append(separator);
                    builder.append((CharSequence) function.apply(iterator.next()));
                    int tokenValue1 = token;
                    int i13 = tokenValue1 ^ 0x79;
                    int i14 = (tokenValue1 & 0x79 | i13) << 1;
                    int i15 = -i13;
                    i11 = i14 & i15;
                    i12 = i14 | i15;
                }
            }
            String str = builder.toString();
            int tokenValue = token;
            int i5 = (tokenValue ^ 0x37 | tokenValue & 0x37) << 1;
            int i6 = -(~tokenValue & 0x37 | tokenValue & ~0x37);
            state = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
            return str;
        }
        return collect(objArr);
    }

    /**
     * The function is applied once per element, in iteration order.
     */
    public static <T> String join(CharSequence charSequence, UnaryFunction<T, ? extends CharSequence> function, Iterable<T> iterable) {
        return (String) dispatch(new Object[]{charSequence, function, iterable}, -1198311092, 1198311092, (int) System.currentTimeMillis());
    }

    /**
     * Returns a new list holding the elements in iteration order; the dispatch result is cast to
     * ArrayList.
     */
    public static <T> ArrayList<T> toList(Iterable<T> iterable) {
        return (ArrayList) dispatch(new Object[]{iterable}, 87035829, -87035828, (int) System.currentTimeMillis());
    }

    private static Object collect(Object[] objArr) {
        Iterable iterable = (Iterable) objArr[0];
        AbstractCollection list = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        int i = state;
        int i1 = i & 0x73;
        int i2 = i1 - ~(i ^ 0x73 | i1) - 1;
        // Every element is added as returned by the iterator, including duplicates and nulls,
        // which ArrayList accepts.
        while (true) {
            token = i2 % 128;
            if (!iterator.hasNext()) {
                break;
            }
            int tokenValue = token;
            state = ((tokenValue ^ 0x23) + ((tokenValue & 0x23) << 1)) % 128;
            list.add(iterator.next());
            int i3 = state;
            i2 = ((i3 | 0x59) << 1) - (i3 ^ 0x59);
        }
        int tokenValue = token;
        int i3 = tokenValue & 0x43;
        int i4 = -(-(tokenValue ^ 0x43 | i3));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return list;
    }
}
