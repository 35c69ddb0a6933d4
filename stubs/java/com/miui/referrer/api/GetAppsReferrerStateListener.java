// Stand-in for the listener of Xiaomi's GetApps install-referrer library (com.miui.referrer, which no
// registry here serves), with only the callbacks the AppsFlyer SDK implements.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
