package com.mibevex.testing;

import com.google.firebase.FirebaseApp;
import com.mibevex.MibeVexApplication;

/**
 * The app as the tests start it (robolectric.properties). Robolectric gives the JVM no
 * "AndroidKeyStore", which the app's encrypted preferences need, and creates no content provider
 * before Application.onCreate, so Firebase's init provider has not run yet: both are done here
 * first, then the app starts as on a device.
 */
public class TestApplication extends MibeVexApplication {

    @Override
    public void onCreate() {
        TestKeyStore.install();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
