package app.tango.internal;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.NetworkFailureException;

import java.util.concurrent.Executor;

/**
 * The token provider of the default (foreground) mode, made from (context, challenge URL,
 * configuration, load-saved flag). The SDK's own provider for this, app.tango.security.CachedTokenProvider
 * (same dispatch keys and arguments), builds the device payload, sends it to the challenge URL and
 * caches the token. It and the token format, secret, store names and URL path that it reads come from
 * the SDK's hidden tables, which are empty in this tree, so it stays out of the build. This provider
 * therefore has no token: the blocking get gives none, the asynchronous get reports the failure to its
 * failure receiver.
 */
public final class ForegroundProtection implements TokenProvider {

    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return new ForegroundProtection();
    }

    static void reportNoToken(Receiver<NetworkFailureException> failureReceiver, Executor executor) {
        NetworkFailureException failure = new NetworkFailureException(
                new IllegalStateException("protection token code is not in this build"), System.currentTimeMillis());
        executor.execute(() -> failureReceiver.accept(failure));
    }

    @Override
    public String blockingGetToken() {
        return null;
    }

    @Override
    public void blockingGetToken(Receiver<String> successReceiver, Receiver<NetworkFailureException> failureReceiver,
            Executor executor) {
        reportNoToken(failureReceiver, executor);
    }
}
