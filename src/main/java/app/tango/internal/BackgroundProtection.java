package app.tango.internal;

import android.content.Context;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.NetworkFailureException;

import java.net.URL;
import java.util.concurrent.Executor;

/**
 * The token provider of the background mode ({@code Protection.setUseBackground(true)}), where the
 * token is made in the SDK's own service process. The SDK's code for it
 * (app.tango.protection.TokenProviderImpl, ProtectionServiceConnection, TokenHandler) decodes its
 * names and messages from hidden tables that are empty in this tree and stays out of the build, so
 * this provider has no token either, as {@link ForegroundProtection}.
 */
public final class BackgroundProtection implements TokenProvider {

    public static BackgroundProtection create(Context context, URL url) {
        return new BackgroundProtection();
    }

    public static BackgroundProtection create(Context context, URL url, String value) {
        return new BackgroundProtection();
    }

    public static BackgroundProtection create(Context context, URL url, boolean flag) {
        return new BackgroundProtection();
    }

    @Override
    public String blockingGetToken() {
        return null;
    }

    @Override
    public void blockingGetToken(Receiver<String> successReceiver, Receiver<NetworkFailureException> failureReceiver,
            Executor executor) {
        ForegroundProtection.reportNoToken(failureReceiver, executor);
    }
}
