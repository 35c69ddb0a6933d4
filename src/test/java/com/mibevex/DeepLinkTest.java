/*
 * Launches SplashActivity with an alert link through AppStartTest.launch, which waits for the
 * screen the splash goes on to, then reads the preferences the splash stored. The link's aID value
 * is split at its underscore into an alert id and a namespace.
 */
package com.mibevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.mibevex.activity.SplashActivity;
import com.mibevex.utils.MibeVexUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/**
 * A universal link to an alert starts the app at SplashActivity, which keeps the alert for the
 * dashboard and goes on to the next screen as on any launch.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, before either launch.
        Backend.start();
    }

    @Test
    public void alertLinkIsKeptForTheDashboard() throws Exception {
        // ACTION_VIEW with the link as data and SplashActivity as an explicit component, like a
        // link resolved to the app.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://secure.creditapp.example/alert?aID=123_abc"),
                RuntimeEnvironment.getApplication(), SplashActivity.class);
        Intent next = AppStartTest.launch(link);

        // With aID=123_abc the splash stores the state "alert", the id "123" and the namespace
        // "abc".
        assertEquals("alert", MibeVexUtils.loadFromPreference("alert.notification.state"));
        assertEquals("123", MibeVexUtils.loadFromPreference("alert.notification.alert.id"));
        assertEquals("abc", MibeVexUtils.loadFromPreference("alert.notification.alert.namespace"));
        assertNotNull(next);
    }

    @Test
    public void alertLinkWithoutNamespaceStartsTheAppAsWell() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://secure.creditapp.example/alert?aID=123_"),
                RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Nothing after the underscore must not stop the launch from reaching a next screen.
        assertNotNull(AppStartTest.launch(link));
        assertEquals("123", MibeVexUtils.loadFromPreference("alert.notification.alert.id"));
        // The namespace is stored as an empty string, not left unset.
        assertEquals("", MibeVexUtils.loadFromPreference("alert.notification.alert.namespace"));
    }
}
