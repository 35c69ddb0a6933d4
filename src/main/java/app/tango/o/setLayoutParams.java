/*
 * Stateless singleton function that casts its argument to String and returns
 * setAlpha.access$3000's result for it.
 */
package app.tango.o;

final class setLayoutParams implements setForegroundGravity {
    public static final setLayoutParams Protection = new setLayoutParams();

    public setLayoutParams() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return setAlpha.access$3000((String) obj);
    }
}
