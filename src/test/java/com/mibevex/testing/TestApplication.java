package com.mibevex.testing;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.google.firebase.FirebaseApp;
import com.mibevex.MibeVexApplication;

/**
 * The app as the tests start it (robolectric.properties). Robolectric gives the JVM no
 * "AndroidKeyStore", which the app's encrypted preferences need, and creates no content provider
 * before Application.onCreate, so Firebase's and WorkManager's start-up providers have not run
 * yet (the consent SDK queues its records in WorkManager): all three are done here first, one
 * WorkManager per Application as on a device, then the app starts as on a device.
 */
public class TestApplication extends MibeVexApplication {

    @Override
    public void onCreate() {
        TestKeyStore.install();
        FirebaseApp.initializeApp(this);
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(this, new Configuration.Builder().build()));
        super.onCreate();
    }
}
