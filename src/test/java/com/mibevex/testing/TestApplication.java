package com.mibevex.testing;

import android.content.Intent;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.SessionLifecycleService;
import com.mibevex.MibeVexApplication;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The app as the tests start it (robolectric.properties). Robolectric gives the JVM no
 * "AndroidKeyStore", which the app's encrypted preferences need, and creates no content provider
 * before Application.onCreate, so Firebase's and WorkManager's start-up providers have not run yet:
 * these are done here first, then the app starts as on a device.
 */
public class TestApplication extends MibeVexApplication {

    @Override
    public void onCreate() {
        TestKeyStore.install();
        FirebaseApp.initializeApp(this);
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        // Robolectric hands a bound service a null binder; Firebase Sessions' service gets its own.
        Intent sessions = new Intent(this, SessionLifecycleService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(sessions,
                sessions.getComponent(), Robolectric.buildService(SessionLifecycleService.class)
                        .create().get().onBind(sessions));
        super.onCreate();
    }
}
