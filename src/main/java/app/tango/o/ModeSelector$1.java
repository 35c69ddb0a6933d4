/*
 * Builds a lookup table from each ModeSelector.Mode constant's ordinal to a fixed case number,
 * FIRST to 1, SECOND to 2 and THIRD to 3, so switches over Mode can branch on plain ints. The
 * array is sized from Mode.values(), and each entry is filled in its own try, so a constant
 * missing at run time leaves its slot at 0 instead of stopping class setup.
 */
package app.tango.o;

final class ModeSelector$1 {

    private static int counter = 1;
    static final int[] $SwitchMap$app$tango$o$ModeSelector$Mode = new int[ModeSelector.Mode.values().length];
    private static int state;

    static {
        try {
            $SwitchMap$app$tango$o$ModeSelector$Mode[ModeSelector.Mode.FIRST.ordinal()] = 1;
            int tmp = counter;
            state = ((tmp ^ 75) + ((tmp & 75) << 1)) % 128;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime
        }
        try {
            $SwitchMap$app$tango$o$ModeSelector$Mode[ModeSelector.Mode.SECOND.ordinal()] = 2;
            int tmp = counter;
            state = (((tmp ^ 3 | tmp & 3) << 1) - ~-(~tmp & 3 | tmp & ~3) - 1) % 128;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime
        }
        try {
            $SwitchMap$app$tango$o$ModeSelector$Mode[ModeSelector.Mode.THIRD.ordinal()] = 3;
            int tmp = counter;
            state = (((tmp | 63) << 1) - (tmp ^ 63)) % 128;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime
        }
    }
}
