package app.tango.o;

/** Holds one text value (label). */
public class Label {
    public final String label;

    public Label(String label) {
        this.label = label;
    }
}
