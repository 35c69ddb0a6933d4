package app.tango.o;

/**
 * A utility class for checking the object is not null.
 */
public final class NullChecks {

    private static int counter = 1;
    private static int state;

    private static Object check(Object[] token) {
        Object obj = (Object) token[0];
        int tmp = state;
        counter = ((tmp ^ 41) + ((tmp & 41) << 1)) % 128;
        // The result of getClass() is discarded. The call is there so that a null obj throws
        // NullPointerException at this point.
        obj.getClass();
        int tmp1 = state + 87;
        counter = tmp1 % 128;
        if (tmp1 % 2 == 0) {
            throw null;
        }
        return obj;
    }


    /**
     * Checks that the {@code obj} object is not null.
     *
     * @param obj the object to check
     * @param <T> the type of the object
     * @return the object {@code obj} if it is not null
     * @throws NullPointerException if the object is null
     */
    public static <T> T checkNotNull(final T obj) {
        // Returns the same reference it was given, so the check can wrap an assignment directly.
        return (T) dispatch(new Object[]{obj}, -595264232, 595264232, (int) System.currentTimeMillis());
    }

    public static Object dispatch(Object[] token, int signature, int other, int callSiteRef) {
        return check(token);
    }
}
