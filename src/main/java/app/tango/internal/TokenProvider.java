/*
 * Gives a token either directly from a blocking call or asynchronously, to a success or failure
 * receiver on the given executor.
 */
package app.tango.internal;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.NetworkFailureException;

import java.util.concurrent.Executor;

public interface TokenProvider {
    String blockingGetToken();

    void blockingGetToken(Receiver<String> successReceiver, Receiver<NetworkFailureException> failureReceiver, Executor executor);
}
