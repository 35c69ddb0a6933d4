/*
 * Converts a RequestSpec into an Element and also provides the iterable-mapping and item-name
 * steps that conversion relies on. The Element branch builds a flags value from seven spec
 * booleans through chained Flags.Builder calls. It builds a nested element from the spec's items,
 * then adds the spec's texts, numbers, values, content element and descriptor to an ElementBuilder
 * before calling build. Every entry point goes through dispatch, and each branch rewrites the
 * shared state or nextState modulo 128.
 */
package app.tango.core;

import java.util.Collections;

public final class SpecConverter {
    private static int state;
    private static int nextState = 1;

    // Routes each call to its implementation by the value computed from the three keys.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        int notKey2 = ~key2;
        int neither = ~(key3 | key2);
        // Bit by bit, the weighted terms add up to key1 + key2, so key3 never selects the branch.
        // convert's keys give 0, access$2800's and IterableConverter's give 1, and access$2700's
        // give 2.
        int selector = key1 * -391 + key2 * -195 + (~(notKey2 | key1) | neither) * -196 + (key2 | key1) * 392 + (~(~key1 | notKey2) | neither) * 196;
        // Selector 1 maps an iterable and 2 returns an item's name. Any other value, including
        // convert's 0, builds an Element.
        if (selector != 1) {
            if (selector != 2) {
                // There is one three-slot array per flag call, one for the final Flags build and
                // one for the content conversion.
                Object[] contentArgs = new Object[1];
                Object[] buildArgs = new Object[1];
                Object[] bit6Args = new Object[3];
                Object[] bit4Args = new Object[3];
                Object[] bit3Args = new Object[3];
                Object[] bit2Args = new Object[3];
                Object[] bit1Args = new Object[3];
                Object[] bit7Args = new Object[3];
                Object[] bit0Args = new Object[3];
                RequestSpec spec = (RequestSpec) args[0];
                int current = state;
                nextState = ((current & 0x5b) - ~(current | 0x5b) - 1) % 128;
                // The descriptor is mapped here, but it is read through get only as the last input
                // before build.
                Option descriptor = spec.source.map(DescriptorMappers.DEFAULT);
                ElementBuilder builder = (ElementBuilder) ElementBuilder.dispatch(new Object[0],
                        -1099435106, 1099435107, (int) System.currentTimeMillis());
                // Slot 0 of each flag array holds the builder returned by the previous call, slot
                // 1 a mask and slot 2 the matching spec boolean. The masks run 1, 128, 2, 4, 8,
                // 16, 64, and each mask is also passed as key3.
                bit0Args[0] = (Flags.Builder) Flags.dispatch(new Object[0],
                        -969521255, 969521257, (int) System.currentTimeMillis());
                boolean bit0 = spec.bit0;
                bit0Args[1] = 1;
                bit0Args[2] = bit0;
                bit7Args[0] = (Flags.Builder) Flags.Builder.dispatch(bit0Args,
                        -1981690166, 1981690167, 1);
                boolean bit7 = spec.bit7;
                bit7Args[1] = 128;
                bit7Args[2] = bit7;
                bit1Args[0] = (Flags.Builder) Flags.Builder.dispatch(bit7Args,
                        -1981690166, 1981690167, 128);
                boolean bit1 = spec.bit1;
                bit1Args[1] = 2;
                bit1Args[2] = bit1;
                bit2Args[0] = (Flags.Builder) Flags.Builder.dispatch(bit1Args,
                        -1981690166, 1981690167, 2);
                boolean bit2 = spec.bit2;
                bit2Args[1] = 4;
                bit2Args[2] = bit2;
                bit3Args[0] = (Flags.Builder) Flags.Builder.dispatch(bit2Args,
                        -1981690166, 1981690167, 4);
                boolean bit3 = spec.bit3;
                bit3Args[1] = 8;
                bit3Args[2] = bit3;
                bit4Args[0] = (Flags.Builder) Flags.Builder.dispatch(bit3Args,
                        -1981690166, 1981690167, 8);
                boolean bit4 = spec.bit4;
                bit4Args[1] = 16;
                bit4Args[2] = bit4;
                bit6Args[0] = (Flags.Builder) Flags.Builder.dispatch(bit4Args,
                        -1981690166, 1981690167, 16);
                boolean bit6 = spec.bit6;
                bit6Args[1] = 64;
                bit6Args[2] = bit6;
                // The builder from the mask-64 call is stored into buildArgs inside the argument
                // list, so its identity hash is key3 of the build call. The second ElementBuilder
                // holds only the items, mapped through IterableConverter, with
                // Collections.EMPTY_SET as the orElse fallback. It is built before being added.
                ElementBuilder filled = builder.with(Integer.valueOf(((Flags) Flags.Builder.dispatch(buildArgs,
                        -1698410707, 1698410707,
                        System.identityHashCode(buildArgs[0] = (Flags.Builder) Flags.Builder.dispatch(bit6Args,
                        -1981690166, 1981690167, 64)))).value))
                        .with(((ElementBuilder) ElementBuilder.dispatch(new Object[0],
                        -1099435106, 1099435107, (int) System.currentTimeMillis()))
                        .with((Iterable) spec.items.map(IterableConverter.INSTANCE)
                        .orElse(Collections.EMPTY_SET)).build()).withText(spec.primaryText.get())
                        .with(Integer.valueOf(spec.number)).withText(spec.secondaryText.get());
                // The spec's content is converted by ElementFactory, and the resulting Element is
                // added next.
                contentArgs[0] = spec.content;
                Element element = filled.with((Element) ElementFactory.dispatch(contentArgs,
                        -1378566695, 1378566695, (int) System.currentTimeMillis())).with(spec.extra.get())
                        .withText(spec.detailText.get())
                        .withValue(spec.value.get())
                        .withValue(spec.altValue.get())
                        .withText(spec.noteText.get())
                        .withText(spec.label.toString())
                        .withDescriptor((Descriptor) descriptor.get()).build();
                int latest = state;
                nextState = ((latest ^ 0x71) + ((latest & 0x71) << 1)) % 128;
                return element;
            }
            // Selector 2 casts args[0] to ListedItem and returns its name field. nextState is
            // written twice, and only the second value, state plus 69 modulo 128, is kept.
            Item item = (ListedItem) args[0];
            int current = state;
            nextState = ((current & 0x23) + (current | 0x23)) % 128;
            String name = item.name;
            nextState = (current + 69) % 128;
            return name;
        }
        // Selector 1 is handled in readIterable.
        return readIterable(args);
    }

    /**
     * Both parity paths make the same call: they pass ItemMappers.DEFAULT and the iterable to
     * IterableTransforms.dispatch and return the Iterable it gives back.
     */
    private static Object readIterable(Object[] args) {
        Iterable iterable = (Iterable) args[0];
        int current = state;
        int toggled = current & ~0x45 | ~current & 0x45;
        int carry = (current & 0x45) << 1;
        int next = ((toggled | carry) << 1) - (carry ^ toggled);
        nextState = next % 128;
        if (next % 2 == 0) {
            Iterable mapped = (Iterable) IterableTransforms.dispatch(new Object[]{ItemMappers.DEFAULT,
                    iterable}, -1996428301, 1996428303, (int) System.currentTimeMillis());
            int unused = 6 / 0;
            return mapped;
        }
        return (Iterable) IterableTransforms.dispatch(new Object[]{ItemMappers.DEFAULT, iterable},
                -1996428301, 1996428303, (int) System.currentTimeMillis());
    }

    /**
     * Keys sum to 2, the item-name branch.
     */
    static String access$2700(ListedItem item) {
        return (String) dispatch(new Object[]{item}, 1581533526, -1581533524, (int) System.currentTimeMillis());
    }

    /**
     * Keys sum to 1, the same iterable branch that IterableConverter uses.
     */
    static Iterable access$2800(Iterable iterable) {
        return (Iterable) dispatch(new Object[]{iterable}, 1156547901, -1156547900, (int) System.currentTimeMillis());
    }

    /**
     * Keys cancel to 0, the Element-building branch; the time passed as key3 does not affect the
     * choice.
     */
    public static Element convert(RequestSpec spec) {
        return (Element) dispatch(new Object[]{spec}, -683690113, 683690113,
                (int) System.currentTimeMillis());
    }
}
