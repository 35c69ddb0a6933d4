package app.tango.o;

/** Holds one optional text value (title). */
public class BaseValue {
    public final String title;

    public BaseValue() {
        this(null);
    }

    public BaseValue(String title) {
        this.title = title;
    }
}
