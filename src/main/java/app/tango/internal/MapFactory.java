/*
 * Builds key-value pairs and unmodifiable maps through one switch in invoke. Each public entry
 * point packs its arguments with a fixed key pair and the current time. The array-based map path
 * turns its array into a list and re-enters invoke on the iterable path. The static ints stateA
 * and stateB are rewritten on each call but affect no result.
 */
package app.tango.internal;

public final class MapFactory {
    public static <K, V> java.util.Map.Entry<K, V> entryOf(K k, V v) {
        return (java.util.Map.Entry) invoke(new java.lang.Object[]{k, v}, -948919138, 948919138, (int) java.lang.System.currentTimeMillis());
    }

    @java.lang.SafeVarargs
    public static <K, V> java.util.Map<K, V> mapOf(java.util.Map.Entry<K, V>... entryArr) {
        return (java.util.Map) invoke(new java.lang.Object[]{entryArr}, 1785989639, -1785989637, (int) java.lang.System.currentTimeMillis());
    }

    public static <K, V> java.util.Map<K, V> toMap(java.lang.Iterable<java.util.Map.Entry<K, V>> iterable) {
        return (java.util.Map) invoke(new java.lang.Object[]{iterable}, -440039192, 440039193, (int) java.lang.System.currentTimeMillis());
    }

    // Routes to the iterable, the varargs or the entry implementation depending on the three keys.
    public static java.lang.Object invoke(java.lang.Object[] objArr, int i, int i2, int i3) {
        int notI = ~i;
        int both = ~(~i3 | notI);
        // The masked terms sum bit by bit to i + i2, so the switch value is i + i2 and i3 is
        // ignored: toMap's keys give 1, mapOf's give 2, and entryOf's give 0, which lands in
        // default.
        switch (i * -337 + i2 * 339 + (~(~i2 | i) | both | ~(i | i3)) * -338 + ~(notI | i2) * 338 + (~(i | i2 | i3) | both) * 338) {
            case 1:
                java.lang.Iterable iterable = (java.lang.Iterable) objArr[0];
                // Later entries overwrite earlier ones with an equal key, and an empty iterable
                // yields an empty map; the unmodifiable view rejects changes and wraps a HashMap
                // that only this branch holds.
                java.util.HashMap hashMap = new java.util.HashMap();
                java.util.Iterator it = iterable.iterator();
                int low = stateB & 7;
                int rest = (stateB | 7) & ~low;
                int carry = -(-(low << 1));
                stateA = ((rest & carry) + (rest | carry)) % 128;
                while (it.hasNext()) {
                    stateB = (stateA + 27) % 128;
                    java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
                    hashMap.put(entry.getKey(), entry.getValue());
                    int sum = (stateA ^ 34) + ((stateA & 34) << 1);
                    stateB = (~sum + (sum << 1)) % 128;
                }
                java.util.Map unmodifiableMap = java.util.Collections.unmodifiableMap(hashMap);
                java.lang.System.currentTimeMillis();
                java.lang.System.currentTimeMillis();
                return unmodifiableMap;
            case 2:
                java.lang.Object[] objArr2 = new java.lang.Object[1];
                java.util.Map.Entry[] entries = (java.util.Map.Entry[]) objArr[0];
                int shared = stateA & 27;
                stateB = (((stateA | 27) & ~shared) - ~(shared << 1) - 1) % 128;
                // Arrays.asList wraps the varargs array without copying it, and the recursive call
                // with toMap's key pair (sum 1) runs case 1 on that list.
                objArr2[0] = java.util.Arrays.asList(entries);
                java.lang.Object invoke = invoke(objArr2, -440039192, 440039193, (int) java.lang.System.currentTimeMillis());
                stateB = (((stateA | 49) << 1) - (stateA ^ 49)) % 128;
                return invoke;
            default:
                java.lang.Object key = objArr[0];
                java.lang.Object value = objArr[1];
                // SimpleEntry keeps the given key and value as they are and, unlike the returned
                // maps, allows setValue.
                java.util.AbstractMap.SimpleEntry simpleEntry = new java.util.AbstractMap.SimpleEntry<>(key, value);
                stateA = ((stateB & 4) + (stateB | 4) - 1) % 128;
                return simpleEntry;
        }
    }

    private static int stateA = 0;
    private static int stateB = 1;
}
