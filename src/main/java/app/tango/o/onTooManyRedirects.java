/*
 * Produces a getSystemClassLoader from a setAlwaysDrawnWithCacheEnabled request by running the
 * request through a chain of setOnCapturedPointerListener calls. If that chain throws
 * getSystemResourceAsStream, it returns a fresh getSystemClassLoader instead. The static counters
 * getToken and protection are shared across calls. Each call advances one counter from the other,
 * and the parity of the advanced value picks the branch.
 */
package app.tango.o;

final class onTooManyRedirects {
    private static int getToken = 0;
    private static int protection = 1;

    /**
     * Only args is used, and args[0] must hold the request; id, offset and seed are ignored.
     */
    public static Object getToken(Object[] args, int id, int offset, int seed) {
        return blockingGetToken(args);
    }

    private static Object blockingGetToken(Object[] args) {
        setAlwaysDrawnWithCacheEnabled request = (setAlwaysDrawnWithCacheEnabled) args[0];
        int counter = getToken;
        // (c ^ 31) + ((c & 31) << 1) equals c + 31. From the initial 0 this gives 31, which is
        // stored in protection and takes the odd branch.
        int next = (counter ^ 31) + ((counter & 31) << 1);
        protection = next % 128;
        getSystemClassLoader loader;
        if (next % 2 != 0) {
            try {
                setOnCapturedPointerListener listener = (setOnCapturedPointerListener) setOnCapturedPointerListener.BuildConfig(new Object[0], -1099435106, 1099435107, (int) System.currentTimeMillis());
                listener.blockingGetToken(request.BuildConfig.getToken());
                setOnCapturedPointerListener source = (setOnCapturedPointerListener) setOnCapturedPointerListener.BuildConfig(new Object[0], -1099435106, 1099435107, (int) System.currentTimeMillis());
                // Two separate listener instances come from the factory. The first is primed with
                // request.BuildConfig's token. The second turns request.Protection into the value
                // the first consumes, and request.blockingGetToken is boxed for the last step.
                loader = listener.getToken(source.getToken(request.Protection).blockingGetToken()).getToken(Integer.valueOf(request.blockingGetToken)).blockingGetToken();
            } catch (getSystemResourceAsStream e) {
                return new getSystemClassLoader();
            }
        } else {
            try {
                setOnCapturedPointerListener listener = (setOnCapturedPointerListener) setOnCapturedPointerListener.BuildConfig(new Object[0], -1099435106, 1099435107, (int) System.currentTimeMillis());
                listener.blockingGetToken(request.BuildConfig.getToken());
                listener.getToken(((setOnCapturedPointerListener) setOnCapturedPointerListener.BuildConfig(new Object[0], -1099435106, 1099435107, (int) System.currentTimeMillis())).getToken(request.Protection).blockingGetToken()).getToken(Integer.valueOf(request.blockingGetToken)).blockingGetToken();
            } catch (getSystemResourceAsStream e) {
                return new getSystemClassLoader();
            }
            throw null;
        }
        int state = protection;
        // Likewise this equals state + 23, so a protection of 31 gives 54, which is even and lets
        // the loader be returned.
        int after = (state ^ 23) + ((state & 23) << 1);
        getToken = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return loader;
    }

    /**
     * Wraps the request as the single argument, with fixed id values and the current time as seed.
     */
    static getSystemClassLoader protection(setAlwaysDrawnWithCacheEnabled request) {
        return (getSystemClassLoader) getToken(new Object[]{request}, 810566105, -810566105, (int) System.currentTimeMillis());
    }
}
