package com.mibevex.testing;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.mibevex.MibeVexApplication;

/**
 * The app as the tests start it (robolectric.properties). Robolectric gives the JVM no
 * "AndroidKeyStore", which the app's encrypted preferences need, and creates no content provider
 * before Application.onCreate, so the start-up providers of Firebase and WorkManager (which this
 * build's manifest does not merge from the libraries) have not run yet: all three are done here
 * first, then the app starts as on a device.
 */
public class TestApplication extends MibeVexApplication {

    @Override
    public void onCreate() {
        TestKeyStore.install();
        FirebaseApp.initializeApp(this);
        // one WorkManager per test application: Robolectric keeps the previous test's in its sandbox
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(this, new Configuration.Builder().build());
        super.onCreate();
    }
}
