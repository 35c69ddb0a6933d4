/*
 * BaseValue subtype that adds no behaviour; one constructor passes a title to the superclass.
 */
package app.tango.o;

public class TextValue extends BaseValue {
    public TextValue() {
    }

    public TextValue(String originalTitle) {
        super(originalTitle);
    }
}
