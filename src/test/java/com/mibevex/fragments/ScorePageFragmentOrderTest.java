package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.notification.MibeVexFcmListenerService;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J44: the Scores tab prompts for the member's order that waits to be fulfilled and opens its
 * verify page; a past-due payment push opens the update-payment page of the product.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorePageFragmentOrderTest {
    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    static Intent nextWebPage() {
        Intent[] page = new Intent[1];
        AppDriver.waitFor(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (WebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                    page[0] = next;
                }
            }
            return page[0] != null;
        }, AppDriver.TIMEOUT_MS);
        return page[0];
    }

    @Test
    public void pendingOrderPromptOpensTheVerifyPageAndAPastDuePushTheUpdatePaymentPage() {
        AppDriver.dashboard();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), AppDriver.TIMEOUT_MS));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) prompt.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("Dana"));
        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE)));
        String verify = nextWebPage().getStringExtra(WebViewActivity.ARG_URL);
        assertTrue(verify, verify.startsWith("https://localhost:28443/order/verify?")
                && verify.contains("orderRef=ORD-1001") && verify.contains("externalOrderRef=OG-1001"));

        Bundle push = new Bundle();
        push.putString("type", "update_payment");
        push.putString("alert_id", "P3B");
        Robolectric.buildService(MibeVexFcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage(push));
        Robolectric.buildActivity(Dashboard.class).setup();
        String payment = nextWebPage().getStringExtra(WebViewActivity.ARG_URL);
        assertTrue(String.valueOf(payment), payment != null
                && payment.startsWith("https://localhost:28443/member/update-payment?")
                && payment.contains("product=P3B") && payment.contains("pastdue=true"));
    }
}
