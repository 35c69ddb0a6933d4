/*
 * Checks two paths to a web page. On dashboard start, a pending order raises an alert dialog whose
 * positive button opens the order verify page with the order's references. Then the dashboard is
 * destroyed and a past-due payment push is delivered to the FCM service; tapping its notification
 * starts the app at the splash screen, and the test walks login, PIN skip and subscription loading
 * until the dashboard opens the update-payment page. The push's alert_id becomes the product
 * parameter of that page's URL, so the two values must match.
 */
package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.mibevex.R;
import com.mibevex.activity.AppLoadSubsActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.LoginActivity;
import com.mibevex.activity.PinEntryView;
import com.mibevex.activity.SplashActivity;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.notification.MibeVexFcmListenerService;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Scores tab prompts for the member's order that waits to be fulfilled and opens its
 * verify page; a past-due payment push opens the update-payment page of the product.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorePageFragmentOrderTest {
    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void pendingOrderPromptOpensTheVerifyPageAndAPastDuePushTheUpdatePaymentPage() throws Exception {
        ActivityController<Dashboard> dashboard = AppDriver.dashboard();
        // The prompt appears asynchronously, so the test waits for a showing AlertDialog rather
        // than reading it at once.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), AppDriver.TIMEOUT_MS));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) prompt.findViewById(android.R.id.message)).getText().toString();
        // The message must include this name from the stub order.
        assertTrue(message, message.contains("Dana"));
        // The result is discarded; the verify page is reached through the next WebViewActivity
        // started.
        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE)));
        String verify = AppDriver.next(WebViewActivity.class).get().getIntent().getStringExtra(WebViewActivity.ARG_URL);
        // Both the internal and external order references must be in the query.
        assertTrue(verify, verify.startsWith("https://localhost:28443/order/verify?")
                && verify.contains("orderRef=ORD-1001") && verify.contains("externalOrderRef=OG-1001"));

        // the member closes the app; the push comes later
        dashboard.pause().stop().destroy();
        // Only type and alert_id are set; the URL later carries alert_id as the product.
        Bundle push = new Bundle();
        push.putString("type", "update_payment");
        push.putString("alert_id", "P3B");
        // The service is created fresh, so nothing from the destroyed dashboard handles the push.
        Robolectric.buildService(MibeVexFcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage(push));
        // the member taps the notification: the app starts at its splash screen, the member (no
        // PIN set) signs in again, skips the PIN and the dashboard opens the page
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the first notification's content intent, as a tap on it would.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        // The screens are walked in the order the app starts them; the splash needs no input.
        AppDriver.next(SplashActivity.class);
        LoginActivity login = AppDriver.next(LoginActivity.class).get();
        // Only the password is typed on the login screen.
        AppDriver.type(login.findViewById(R.id.password), AppDriver.PASSWORD);
        AppDriver.tap(login.findViewById(R.id.login_button));
        // With no PIN set, the PIN screen is skipped rather than filled in.
        AppDriver.tap(AppDriver.next(PinEntryView.class).get().findViewById(R.id.action_pin_skip));
        AppDriver.next(AppLoadSubsActivity.class);
        AppDriver.next(Dashboard.class);
        String payment = AppDriver.next(WebViewActivity.class).get().getIntent().getStringExtra(WebViewActivity.ARG_URL);
        // String.valueOf keeps the failure message readable when the URL is null, which the null
        // check catches before startsWith.
        assertTrue(String.valueOf(payment), payment != null
                && payment.startsWith("https://localhost:28443/member/update-payment?")
                && payment.contains("product=P3B") && payment.contains("pastdue=true"));
    }
}
