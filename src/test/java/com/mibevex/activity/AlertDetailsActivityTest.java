/*
 * Opens the inquiry alert from the dashboard's Alerts tab, answers yes on its survey card and then
 * comments on that rating. A Volley request listener records the body of every queued request
 * whose URL contains "/rating", so the test can check what the app sent at each step.
 * AlertDetailsActivity is built by hand from the intent the alert row started, and
 * AppDriver.settle runs the app's work between taps.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.fragments.AlertPageFragment;
import com.mibevex.fragments.FeedbackMessageDialogFragment;
import com.mibevex.testing.AppDriver;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An alert's details, rated from its survey card, then commented on. */
@RunWith(RobolectricTestRunner.class)
public class AlertDetailsActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void detailsShowAndTheRatingAndCommentAreSent() throws Exception {
        Dashboard dashboard = AppDriver.dashboard().get();
        // A thread-safe list, since the listener appends to it while the test reads it.
        List<String> ratings = new CopyOnWriteArrayList<>();
        MibeVexApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            // Only REQUEST_QUEUED is counted; Volley reports several events per request, so each
            // rating is recorded once.
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED
                    && request.getUrl().contains("/rating")) {
                try {
                    // getBody declares a checked AuthFailureError; it is rethrown as an
                    // AssertionError so it fails the test.
                    ratings.add(new String(((Request<?>) request).getBody(), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        // The member opens the inquiry alert from the Alerts tab.
        RecyclerView alerts = AppDriver.openTab(dashboard, R.id.action_alerts, AlertPageFragment.class)
                .getView().findViewById(R.id.alertList);
        String inquiry = "New inquiry on your Experian report";
        assertTrue(AppDriver.waitFor(() -> alerts.getAdapter().getItemCount() > 0, AppDriver.TIMEOUT_MS));
        // The row must be scrolled into view before it can be tapped by its text.
        AppDriver.scrollTo(alerts, () -> AppDriver.shown(alerts, inquiry));
        // Read and dropped before the tap, so the call after the tap yields the intent the tap
        // started.
        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(alerts, inquiry));
        Intent intent = AppDriver.lastStartedActivity();
        assertEquals("INQ-1", intent.getStringExtra("alertId"));
        // Robolectric does not start the activity itself; it is built from that intent so it sees
        // the alertId extra.
        AlertDetailsActivity details = Robolectric.buildActivity(AlertDetailsActivity.class, intent).setup().get();
        RecyclerView list = details.findViewById(R.id.alertDetailsViewList);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0, AppDriver.TIMEOUT_MS));
        // Kept to check that the survey card leaves the list once answered.
        int cells = list.getAdapter().getItemCount();

        assertTrue(AppDriver.tap(AppDriver.scrollTo(list, () -> list.findViewById(R.id.yesButton))));
        AppDriver.settle();
        // One cell fewer: the survey card was removed after yes was sent.
        assertEquals(cells - 1, list.getAdapter().getItemCount());
        assertEquals(1, ratings.size());
        // The quoted "yes" matches a JSON string value in the body, next to the alert id.
        assertTrue(ratings.get(0), ratings.get(0).contains("INQ-1") && ratings.get(0).contains("\"yes\""));

        // The success snackbar offers a comment, sent with the same rating.
        assertTrue(AppDriver.waitForFrames(() -> details.findViewById(R.id.sendComment) != null
                && details.findViewById(R.id.sendComment).getHeight() > 0, AppDriver.TIMEOUT_MS));
        // The snackbar's comment button is tapped only once it has a laid-out height.
        assertTrue(AppDriver.tap(details.findViewById(R.id.sendComment)));
        AppDriver.settle();
        Fragment dialog = details.getSupportFragmentManager().findFragmentByTag(FeedbackMessageDialogFragment.TAG);
        ((EditText) dialog.getView().findViewById(R.id.body_field)).setText("Helpful alert");
        assertTrue(AppDriver.tap(dialog.getView().findViewById(R.id.sendButton)));
        AppDriver.settle();
        // The comment is sent as a second rating request, with the typed text and the same yes
        // answer.
        assertEquals(2, ratings.size());
        assertTrue(ratings.get(1), ratings.get(1).contains("Helpful alert") && ratings.get(1).contains("yes"));
    }
}
