/*
 * Opens the dashboard's More menu through its options-menu item and taps three rows in turn,
 * checking what each one starts. Settings and identity monitoring both open WebViewActivity on the
 * member web app, told apart only by the hash route at the end of the URL; feedback opens its own
 * native screen. The shared tap helper scrolls the menu's list before tapping, since rows lower in
 * the menu may not be laid out yet.
 */
package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.FeedbackActivity;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The More menu, opened from the dashboard, routes its rows to the member pages. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuDialogFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /** Scrolls the menu until the row showing the label is in view, and taps it as a user does. */
    static void tap(RecyclerView list, String label) {
        // Scrolling stops once the label is shown, so a row already in view needs no scroll.
        AppDriver.scrollTo(list, () -> AppDriver.shown(list, label));
        // The failure message names the missing label.
        assertTrue("no row " + label, AppDriver.tap(list, label));
    }

    @Test
    public void settingsOpensTheMemberSettingsPageAndFeedbackItsScreen() {
        Dashboard dashboard = AppDriver.dashboard().get();
        // The result is discarded; only the intents read after each tap are checked.
        AppDriver.lastStartedActivity();
        // Clicks the menu item as the toolbar would; the dialog opens asynchronously, so the test
        // settles before looking it up by tag.
        shadowOf(dashboard).clickMenuItem(R.id.user_profile);
        AppDriver.settle();
        MoreMenuDialogFragment more = (MoreMenuDialogFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag(MoreMenuDialogFragment.TAG);
        assertNotNull(more);
        RecyclerView list = more.getView().findViewById(R.id.moreMenuList);

        tap(list, dashboard.getString(R.string.settings));
        Intent page = AppDriver.lastStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(WebViewActivity.ARG_URL);
        // The prefix fixes host, port, path and the topView flag; the suffix is the web app's
        // route.
        assertTrue(url, url.startsWith("https://localhost:28443/member?topView=true"));
        assertTrue(url, url.endsWith("#/settings"));

        // Identity monitoring is listed for the demo member's plan.
        tap(list, dashboard.getString(R.string.title_activity_settings_personalDataMonitoring));
        // Only the route is checked here, since the rest of the URL matches the settings page.
        assertTrue(AppDriver.lastStartedActivity().getStringExtra(WebViewActivity.ARG_URL)
                .endsWith("#/identity-monitoring"));

        tap(list, dashboard.getString(R.string.feedback));
        assertEquals(FeedbackActivity.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }
}
