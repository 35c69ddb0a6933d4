package com.mibevex.testing;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import android.content.ComponentName;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.SessionLifecycleService;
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
        // Robolectric binds a service with a null binder unless told which one; Firebase Sessions
        // sends to its service's Messenger, which would fail on a worker thread
        org.robolectric.Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, SessionLifecycleService.class),
                org.robolectric.Robolectric.setupService(SessionLifecycleService.class).onBind(new Intent()));
        FirebaseApp.initializeApp(this);
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(this, new Configuration.Builder().build()));
        super.onCreate();
    }
}
