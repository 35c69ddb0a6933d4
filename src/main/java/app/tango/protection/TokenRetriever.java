/*
 * Runs a caller-supplied TokenCall and returns its token, reshaping failures along the way.
 * retrieve puts the call into an argument array and passes it to dispatch, which ignores its three
 * int keys and calls retrieveToken. Checked exceptions leave as unchecked throws through
 * sneakyThrow, so callers need no throws clause.
 */
package app.tango.protection;

import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;

final class TokenRetriever {

    private static int branchState = 1;
    private static int branchSeed;

    public static Object dispatch(Object[] args, int first, int second, int third) {
        return retrieveToken(args);
    }

    static <T> T retrieve(TokenCall<T, ProtectionException> call) {
        // The time value only fills dispatch's third key, which dispatch never reads. The cast to
        // T is unchecked, so a token of another type fails only where the caller uses it.
        return (T) dispatch(new Object[]{call}, 2047715821, -2047715821, (int) System.currentTimeMillis());
    }

    // Runs the call; protection failures other than internal or network ones are wrapped as internal failures.
    private static Object retrieveToken(Object[] args) {
        try {
            TokenCall call = (TokenCall) args[0];
            int seed = branchSeed;
            int carry = seed & 0x25;
            int next = ((seed | 0x25) & ~carry) + (carry << 1);
            branchState = next % 128;
            int parity = next % 2;
            try {
                if (parity != 0) {
                    return call.fetchToken();
                }
                Object token = call.fetchToken();
                int trap = 42 / 0;
                return token;
            } catch (InternalFailureException | NetworkFailureException e) {
                throw e;
            } catch (ProtectionException e) {
                // The new exception carries the original as its first argument, along with its
                // blockingGetToken and getToken values, so that data survives the rewrap.
                throw new InternalFailureException(e, e.blockingGetToken, e.getToken);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
