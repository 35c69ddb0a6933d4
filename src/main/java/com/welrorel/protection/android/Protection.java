/*
 * Builds a wrapper around a TokenProvider and forwards token requests to it. Each factory method
 * reads the static useBackground flag once: when set, it builds the provider with
 * BackgroundProtection.create; otherwise it uses ForegroundProtection.dispatch with the context,
 * URL, a ProtectionConfig and a boolean. The flag must be set before creation, and the chosen
 * provider stays fixed for the instance's lifetime.
 */
package com.welrorel.protection.android;

import android.content.Context;

import app.tango.internal.BackgroundProtection;
import app.tango.internal.ForegroundProtection;
import app.tango.internal.ProtectionConfig;
import app.tango.internal.StringHolder;
import app.tango.internal.TokenProvider;
import app.tango.o.NullChecks;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.NetworkFailureException;

import java.net.URL;
import java.util.concurrent.Executor;

public final class Protection {
    /**
     * Only the factory methods read this, so changing it affects only instances created
     * afterwards. It defaults to false, which selects the foreground branch.
     */
    private static boolean useBackground;
    private final TokenProvider protection;

    public static Protection protection(Context context, URL url) {
        if (useBackground) {
            return new Protection(BackgroundProtection.create(context, url));
        }
        return new Protection((ForegroundProtection) ForegroundProtection.dispatch(new Object[]{context, url, ProtectionConfig.defaults(), Boolean.valueOf(false)}, -1491972752, 1491972755, (int) System.currentTimeMillis()));
    }

    public static Protection protection(Context context, URL url, String str) {
        if (useBackground) {
            return new Protection(BackgroundProtection.create(context, url, str));
        }
        // The string passes through NullChecks.dispatch before it is wrapped in a StringHolder and
        // turned into the config. The trailing false matches the two-argument factory.
        return new Protection((ForegroundProtection) ForegroundProtection.dispatch(new Object[]{context, url, ProtectionConfig.from(new StringHolder((String) NullChecks.dispatch(new Object[]{str}, -595264232, 595264232, (int) System.currentTimeMillis()))), Boolean.valueOf(false)}, -1491972752, 1491972755, (int) System.currentTimeMillis()));
    }

    public static Protection protection(Context context, URL url, boolean z) {
        if (useBackground) {
            return new Protection(BackgroundProtection.create(context, url, z));
        }
        // Uses the default config like the two-argument factory, but passes z instead of false as
        // the last dispatch argument.
        return new Protection((ForegroundProtection) ForegroundProtection.dispatch(new Object[]{context, url, ProtectionConfig.defaults(), Boolean.valueOf(z)}, -1491972752, 1491972755, (int) System.currentTimeMillis()));
    }

    private Protection(TokenProvider protection) {
        this.protection = protection;
    }

    public static void setUseBackground(boolean z) {
        useBackground = z;
    }

    public final String blockingGetToken() {
        return this.protection.blockingGetToken();
    }

    /**
     * Hands both receivers and the executor unchanged to the provider's three-argument
     * blockingGetToken overload.
     */
    public final void getToken(Receiver<String> receiver, Receiver<NetworkFailureException> receiver2, Executor executor) {
        this.protection.blockingGetToken(receiver, receiver2, executor);
    }
}
