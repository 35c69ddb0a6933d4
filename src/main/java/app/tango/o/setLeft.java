/*
 * Stateless singleton two-argument function that casts its inputs to Integer and
 * setLayoutAnimationListener and returns setAlpha.access$2700's result.
 */
package app.tango.o;

final class setLeft implements setHorizontalScrollBarEnabled {
    public static final setLeft Protection = new setLeft();

    public setLeft() {
    }

    @Override
    public final Object Protection(Object obj, Object obj2) {
        return setAlpha.access$2700((Integer) obj, (setLayoutAnimationListener) obj2);
    }
}
