/*
 * Builds EncodedRecord values from either a Collection or a RecordSpec through one dispatch
 * method, which picks its branch from two integer arguments. Both entry points wrap their argument
 * in a one-element array and pass a fixed selector pair with the current time as seed. Each branch
 * gets a fresh RecordBuilder, appends parts in a fixed order and builds. A mod-128 counter pair is
 * advanced around each build.
 */
package app.tango.internal;

import java.util.Collection;

public final class RecordEncoder {
    private static int nextState;
    private static int currentState = 1;

    public static EncodedRecord fromAnimation(RecordSpec spec) {
        return (EncodedRecord) dispatch(new java.lang.Object[]{spec}, 1120444839, -1120444838, (int) java.lang.System.currentTimeMillis());
    }

    static EncodedRecord access$2700(Collection collection) {
        return (EncodedRecord) dispatch(new java.lang.Object[]{collection}, -1373867343, 1373867343,
                (int) java.lang.System.currentTimeMillis());
    }

    // Encodes either a collection or a spec, chosen by the mixed selector arguments.
    public static java.lang.Object dispatch(java.lang.Object[] args, int selector, int check, int seed) {
        // The test reduces to selector + check == 1, whatever the seed. For example, 1120444839 +
        // (-1120444838) = 1 selects the spec branch, and -1373867343 + 1373867343 = 0 selects the
        // collection branch.
        int notSelector = ~selector;
        int notSeed = ~seed;
        if (selector * 784 + check * -782 + ~check * -783 + ~(notSelector | notSeed | check) * -783
                + (notSelector | ~(check | notSeed)) * 783 != 1) {
            java.lang.Object[] mapArgs = new java.lang.Object[2];
            Collection collection = (Collection) args[0];
            int state = currentState;
            // mixed is state XOR 27 and carry is twice state AND 27, and their sum is state + 27,
            // so nextState = (currentState + 27) % 128.
            int mixed = state & ~0x1b | ~state & 0x1b;
            int carry = -(-((state & 0x1b) << 1));
            nextState = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
            RecordBuilder builder = (RecordBuilder) RecordBuilder.dispatch(new java.lang.Object[0],
                    -1099435106, 1099435107, (int) java.lang.System.currentTimeMillis());
            // Each element is mapped with ElementMapper, and the mapped iterable is appended in
            // the collection's iteration order.
            mapArgs[0] = ElementMapper.INSTANCE;
            mapArgs[1] = collection;
            EncodedRecord record = builder.appendAll((java.lang.Iterable) CollectionMapping.dispatch(mapArgs, -1996428301,
                    1996428303, (int) java.lang.System.currentTimeMillis())).build();
            currentState = (nextState + 121) % 128;
            return record;
        }
        java.lang.Object[] builtArgs = new java.lang.Object[1];
        java.lang.Object[] entryArgs = new java.lang.Object[2];
        java.lang.Object[] flagArgs = new java.lang.Object[1];
        java.lang.Object[] highArgs = new java.lang.Object[3];
        java.lang.Object[] middleArgs = new java.lang.Object[3];
        java.lang.Object[] lowArgs = new java.lang.Object[3];
        RecordSpec spec = (RecordSpec) args[0];
        int state = currentState;
        // (state & 25) + (state | 25) equals state + 25, so nextState moves 25 ahead mod 128.
        nextState = ((state & 0x19) + (state | 0x19)) % 128;
        // Append order fixes the record layout: first and second value, packed flags, payload,
        // entries map, items, extra value, suffix; reordering changes the encoded output.
        RecordBuilder builder = ((RecordBuilder) RecordBuilder.dispatch(new java.lang.Object[0],
                -1099435106, 1099435107, (int) java.lang.System.currentTimeMillis()))
                .append(java.lang.Integer.valueOf(spec.firstValue)).append(java.lang.Integer.valueOf(spec.secondValue));
        // The flag value is built in three chained steps, each passing the previous builder with
        // 1, 2 or 4 and the matching low, middle or high flag.
        lowArgs[0] = (FlagSet.Builder) FlagSet.dispatch(new java.lang.Object[0],
                -969521255, 969521257, (int) java.lang.System.currentTimeMillis());
        boolean lowFlag = spec.lowFlag;
        lowArgs[1] = 1;
        lowArgs[2] = lowFlag;
        middleArgs[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(lowArgs,
                -1981690166, 1981690167, 1);
        boolean middleFlag = spec.middleFlag;
        middleArgs[1] = 2;
        middleArgs[2] = middleFlag;
        highArgs[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(middleArgs,
                -1981690166, 1981690167, 2);
        boolean highFlag = spec.highFlag;
        highArgs[1] = 4;
        highArgs[2] = highFlag;
        // flagArgs[0] is assigned while the seed argument is evaluated, which Java does before the
        // call runs, so the final dispatch sees the filled array.
        RecordBuilder flagged = builder.append(java.lang.Integer.valueOf(((FlagSet) FlagSet.Builder.dispatch(flagArgs,
                -1698410707, 1698410707,
                java.lang.System.identityHashCode(flagArgs[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(highArgs,
                -1981690166, 1981690167, 4)))).value)).put(spec.payload);
        EncodedMapBuilder mapBuilder = (EncodedMapBuilder) (entryArgs[0] = (EncodedMapBuilder) EncodedMapBuilder.dispatch(new java.lang.Object[0],
                550645989, -550645989, (int) java.lang.System.currentTimeMillis()));
        // The map builder receives the spec's entry set; builtArgs is filled the same way, inside
        // the seed argument, before the build dispatch.
        entryArgs[1] = spec.entries.entrySet();
        // Items are encoded through CollectionRecordMapper, with a new record from
        // EmptyRecordSupplier as the orElseGet fallback.
        EncodedRecord record = flagged.appendMap((EncodedMap) EncodedMapBuilder.dispatch(builtArgs, -328427287,
                328427288,
                java.lang.System.identityHashCode(builtArgs[0] = (EncodedMapBuilder) EncodedMapBuilder.dispatch(entryArgs, 58915267,
                -58915265, java.lang.System.identityHashCode(mapBuilder)))))
                .append((EncodedRecord) spec.items.map(CollectionRecordMapper.INSTANCE)
                .orElseGet(EmptyRecordSupplier.INSTANCE)).put(spec.extra.getValue())
                .put(spec.suffix).build();
        int current = nextState;
        // The same sum trick applies: currentState becomes (nextState + 91) % 128.
        int mixed = current & ~0x5b | ~current & 0x5b;
        int carry = (current & 0x5b) << 1;
        currentState = ((mixed & carry) + (carry | mixed)) % 128;
        return record;
    }
}
