package app.tango.o;

/**
 * Every call to forException goes through dispatch, so the whole factory shares one code path.
 */
public final class TokenFactory {

    private static int counter = 1;
    private static int state;

    /**
     * token[0] must be a ProtectionException, or the cast throws ClassCastException. signature,
     * other and callSiteRef are not read here.
     */
    public static Object dispatch(Object[] token, int signature, int other, int callSiteRef) {
        com.welrorel.protection.model.ProtectionException exception = (com.welrorel.protection.model.ProtectionException) token[0];
        ProtectionResult result = new ProtectionResult<>(
                TokenSource.token(exception),
                exception.blockingGetToken,
                exception.getToken.protection(Long.valueOf(0L)).longValue()
        );
        int tmp = counter;
        state = ((tmp & 109) + (tmp | 109)) % 128;
        return result;
    }

    /**
     * Creates a {@link ProtectionResult} from the token source of the given exception,
     * its {@code blockingGetToken} value and the long value of its {@code getToken} for 0.
     *
     * @param exception the exception to wrap
     * @param <T>       the type of the token
     * @param <E>       the type of the exception
     * @return a new instance of {@link ProtectionResult}
     */
    public static <T, E extends com.welrorel.protection.model.ProtectionException> ProtectionResult<TokenSource<T, E>> forException(final E exception) {
        // The exception is wrapped in a one-element array because dispatch reads it from token[0].
        return (ProtectionResult) dispatch(new Object[]{exception}, 1537500238, -1537500238, (int) System.currentTimeMillis());
    }
}
