package app.tango.o;

public final class TextLabel extends Label {

    /**
     * Creates instance of this class with a specified label text.
     *
     * @param label a label text
     */
    public TextLabel(String label) {
        // All state and behaviour come from Label. This subclass adds nothing.
        super(label);
    }
}
