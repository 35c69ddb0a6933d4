package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mibevex.R;
import com.mibevex.fragments.FeedbackMessageDialogFragment;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** J31: send feedback from the feedback screen; the backend keeps it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void signIn() throws Exception {
        AppDriver.backend();
        AppDriver.signIn();
    }

    @Test
    public void aTypedMessageReachesTheBackend() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AppDriver.settle();
        RecyclerView actions = activity.findViewById(R.id.card_list);
        actions.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.settle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FeedbackMessageDialogFragment.TAG);
        ((EditText) dialog.getView().findViewById(R.id.body_field)).setText("Love the score graph");
        ((Button) dialog.getView().findViewById(R.id.sendButton)).performClick();
        AppDriver.settle();

        JsonObject sent = Backend.state(AppDriver.USER).getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("Love the score graph", sent.get("feedback_text").getAsString());
        assertEquals("MYF_ANDROID", sent.get("client_id").getAsString());
        assertTrue(sent.get("os_version").getAsString().startsWith("Android "));
    }
}
