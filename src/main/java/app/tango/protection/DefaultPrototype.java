/*
 * Provides a concrete Prototype whose copy and clone both end by constructing a fresh
 * DefaultPrototype, routed through one static dispatcher. dispatch picks its branch from x + y. A
 * sum of 1 constructs the object, a sum of 2 goes through createFromArgs, and any other sum takes
 * a third branch. createFromArgs and the third branch both call dispatch again with a sum of 1. No
 * path reads fields of the instance being copied. They only step the shared static counters
 * flowCounter and flowIndex.
 */
package app.tango.protection;

public final class DefaultPrototype extends Prototype {
    private static int flowCounter;
    private static int flowIndex = 1;

    private static Object createFromArgs(Object[] args) {
        DefaultPrototype prototype = (DefaultPrototype) args[0];
        int counter = flowCounter;
        int masked = counter & 0x63;
        int next = ((counter ^ 0x63 | masked) << 1) - ~-((counter | 0x63) & ~masked) - 1;
        flowIndex = next % 128;
        int parity = next % 2;
        Object[] noArgs = new Object[0];
        long currentTimeMillis = System.currentTimeMillis();
        if (parity == 0) {
            DefaultPrototype unused = (DefaultPrototype) dispatch(noArgs, 770184630, -770184629, (int) currentTimeMillis);
            throw null;
        }
        return (DefaultPrototype) dispatch(noArgs, 770184630, -770184629, (int) currentTimeMillis);
    }

    private static DefaultPrototype newInstance() {
        // 770184630 + -770184629 = 1, so this reaches the constructor branch directly.
        return (DefaultPrototype) dispatch(new Object[0], 770184630, -770184629, (int) System.currentTimeMillis());
    }

    // The encoded arguments select how the new instance is created.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notZ = ~z;
        int notZOrX = notZ | x;
        int notY = ~y;
        int notX = ~x;
        // The expression equals x + y for any z. For example, createCopy passes -1553554483 and
        // 1553554485, a sum of 2, so createFromArgs runs.
        int selector = x * -51 + y * 53 + ~(notZOrX | y) * 52 + (~notZOrX | (~(notY | x) | ~(notY | notZ))) * -52
                + (~(notX | y) | ~(notZ | notX)) * 52;
        if (selector != 1) {
            if (selector != 2) {
                DefaultPrototype prototype = (DefaultPrototype) args[0];
                int counter = flowCounter;
                DefaultPrototype.flowIndex = (((counter | 0xd) << 1) - (counter ^ 0xd)) % 128;
                DefaultPrototype created = (DefaultPrototype) dispatch(new Object[0], 770184630, -770184629,
                        (int) System.currentTimeMillis());
                int index = DefaultPrototype.flowIndex;
                flowCounter = ((index & ~0xb | ~index & 0xb) - ~-(-((index & 0xb) << 1)) - 1) % 128;
                return created;
            }
            return createFromArgs(args);
        }
        // Selector 1 is the only branch that calls the constructor.
        DefaultPrototype created = new DefaultPrototype();
        int index = DefaultPrototype.flowIndex;
        int masked = index & 5;
        int combined = index ^ 5 | masked;
        flowCounter = ((masked ^ combined) + ((combined & masked) << 1)) % 128;
        return created;
    }

    @Override
    protected final Prototype createCopy() {
        return (Prototype) dispatch(new Object[]{this}, -1553554483, 1553554485,
                System.identityHashCode(this));
    }

    @Override
    protected final Object clone() {
        // The constants sum to 0, which falls to the third branch. The returned object is a new
        // instance, not a field copy of this.
        return dispatch(new Object[]{this}, -314231849, 314231849, System.identityHashCode(this));
    }
}
