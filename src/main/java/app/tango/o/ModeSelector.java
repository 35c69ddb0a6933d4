package app.tango.o;

/**
 * Picks one of three modes. Only its Mode constants are known, from the switch map that javac made
 * for a switch over them (ModeSelector$1); the code that switches is not in the tree.
 */
final class ModeSelector {
    enum Mode {
        FIRST, SECOND, THIRD
    }
}
