// Stand-in for the client of Xiaomi's GetApps install-referrer library (com.miui.referrer, which no
// registry here serves), with only the members the AppsFlyer SDK calls. There is no Xiaomi store here,
// so, as on a device without it, the client never connects: setup finishes with SERVICE_UNAVAILABLE.
package com.miui.referrer.api;

import android.content.Context;

public class GetAppsReferrerClient {
    /** The response code the AppsFlyer SDK reads as SERVICE_UNAVAILABLE. */
    private static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    GetAppsReferrerClient() {
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps referrer service is unavailable");
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        Builder() {
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
