/*
 * Opens the feedback screen from the dashboard's More menu and sends a message through
 * FeedbackMessageDialogFragment. A first message is typed and then left with back, a second is
 * sent with Send. The backend's stored feedback for the user must then hold just the sent message,
 * with the client id and an Android OS version.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.mibevex.R;
import com.mibevex.fragments.FeedbackMessageDialogFragment;
import com.mibevex.fragments.MoreMenuDialogFragment;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** Send feedback from the feedback screen; the backend keeps it, and only what Send sends. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void aTypedMessageReachesTheBackend() {
        // The member opens the feedback screen from the More menu's row.
        Dashboard dashboard = AppDriver.dashboard().get();
        // The user_profile menu item opens the More menu dialog, found next by its tag.
        shadowOf(dashboard).clickMenuItem(R.id.user_profile);
        AppDriver.settle();
        MoreMenuDialogFragment more = (MoreMenuDialogFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag(MoreMenuDialogFragment.TAG);
        // Read and dropped before the tap, so the call after the tap yields the intent the
        // feedback row started.
        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(more.getView(), dashboard.getString(R.string.feedback)));
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                AppDriver.lastStartedActivity()).setup().get();
        AppDriver.settle();
        // The message action is a card found by its text in card_list; tapping it opens the
        // message dialog.
        assertTrue(AppDriver.tap(activity.findViewById(R.id.card_list),
                activity.getString(R.string.feedback_action_message)));
        AppDriver.settle();

        // A message left with back is discarded.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FeedbackMessageDialogFragment.TAG);
        ((EditText) dialog.getView().findViewById(R.id.body_field)).setText("Never mind");
        // Back on the dialog closes it; the typed text must not be sent.
        dialog.requireDialog().onBackPressed();
        AppDriver.settle();
        assertTrue(AppDriver.tap(activity.findViewById(R.id.card_list),
                activity.getString(R.string.feedback_action_message)));
        AppDriver.settle();

        // The dialog is looked up again, since a new one was opened by the second tap.
        dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FeedbackMessageDialogFragment.TAG);
        ((EditText) dialog.getView().findViewById(R.id.body_field)).setText("Love the score graph");
        assertTrue(AppDriver.tap(dialog.getView().findViewById(R.id.sendButton)));
        AppDriver.settle();

        // Exactly one entry, so the message left with back never reached the backend.
        assertEquals(1, Backend.state(AppDriver.USER).getAsJsonArray("feedback").size());
        JsonObject sent = Backend.state(AppDriver.USER).getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("Love the score graph", sent.get("feedback_text").getAsString());
        assertEquals("MYF_ANDROID", sent.get("client_id").getAsString());
        // The OS version is sent as text starting with "Android ".
        assertTrue(sent.get("os_version").getAsString().startsWith("Android "));
    }
}
