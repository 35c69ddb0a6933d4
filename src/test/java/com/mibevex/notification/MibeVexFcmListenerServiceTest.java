/*
 * Checks the FCM service both ways. A new push token is sent to the backend and shows up as the
 * first entry of the member's device tokens. An alert push becomes a notification whose tap starts
 * the splash screen; a dashboard set up afterwards then starts AlertDetailsActivity with the
 * push's alert id and namespace. Sign-in runs before each test so the token upload and the
 * dashboard have a signed-in member.
 */
package com.mibevex.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.mibevex.activity.AlertDetailsActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.SplashActivity;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/**
 * The device's push token goes to the backend; an alert push becomes a notification, and the
 * score page opens that alert once the dashboard shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MibeVexFcmListenerServiceTest {

    @Before
    public void signIn() throws Exception {
        AppDriver.backend();
        // Runs after the backend is up, since signing in talks to it.
        AppDriver.signIn();
    }

    @Test
    public void theTokenIsRegisteredAndAnAlertPushOpensTheAlert() {
        MibeVexFcmListenerService service =
                Robolectric.buildService(MibeVexFcmListenerService.class).create().get();
        service.onNewToken("push-token-1");
        // The upload is asynchronous; settling lets it reach the stub backend before its state is
        // read.
        AppDriver.settle();
        JsonObject token = Backend.state(AppDriver.USER).getAsJsonArray("deviceTokens").get(0).getAsJsonObject();
        assertEquals("push-token-1", token.get("device_id").getAsString());

        Bundle data = new Bundle();
        data.putString("type", "alert");
        data.putString("alert_id", "A-1");
        data.putString("alert_namespace", "EFX");
        data.putString("title", "New alert");
        data.putString("message", "Your score changed");
        // The title and message keys supply the notification's text.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New alert", shadowOf(shown).getContentTitle().toString());

        // Tapping the notification starts the app at its splash screen; once signed in, the
        // dashboard shows and opens the alert.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The result is discarded; the loop below reads the intents the dashboard starts.
        AppDriver.lastStartedActivity();
        // A dashboard is built and set up directly, as it would show once the member is signed in.
        Robolectric.buildActivity(Dashboard.class).setup();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] details = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> {
            // Every started intent is drained on each poll; any that is not AlertDetailsActivity
            // is skipped.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (AlertDetailsActivity.class.getName().equals(next.getComponent().getClassName())) {
                    details[0] = next;
                }
            }
            return details[0] != null;
        }, AppDriver.TIMEOUT_MS));
        // The push's alert_id and alert_namespace arrive as the alertId and alertNameSpace extras.
        assertEquals("A-1", details[0].getStringExtra("alertId"));
        assertEquals("EFX", details[0].getStringExtra("alertNameSpace"));
    }
}
