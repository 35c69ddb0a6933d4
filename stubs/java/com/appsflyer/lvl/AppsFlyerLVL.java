// Stand-in for AppsFlyerLVL, the licence-verification module of the AppsFlyer SDK (com.appsflyer:lvl,
// which no registry here serves), with only the members the SDK calls. It is a licence check, so it
// always refuses: no licence is ever reported valid.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
