/*
 * Follows one member from the dashboard through the More menu to the custom preferences dialog. It
 * then checks two separate results: the e-mail opt-out as the Backend's per-user state records it,
 * and the cookie choices as OsanoSDKManager and the app's preferences store them. The dialog is a
 * child of the More menu fragment, so it is found through that fragment's child manager.
 * "cookie.marketing" moves from "ACCEPT" to "DENY" only after the marketing toggle is turned off
 * and the choices are saved.
 */
package com.mibevex.osano.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConfigEntry;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.fragments.MoreMenuDialogFragment;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.OsanoSDKManager;

import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/**
 * A member in California opens "Your Privacy Choices" from the More menu's footer, opts an
 * e-mail address out of marketing (a malformed one is refused) and saves the cookie choices with
 * marketing turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPreferencesDialogFragmentTest {

    @Test
    public void privacyChoicesFromMoreMenuStoreMarketingOptOut() throws Exception {
        AppDriver.backend();
        Dashboard dashboard = AppDriver.dashboard().get();
        assertTrue(AppDriver.online());
        assertEquals("ACCEPT", MibeVexUtils.loadFromPreference("cookie.marketing")); // silent accept-all at start

        AppDriver.tapMenuItem(dashboard, R.id.user_profile);
        AppDriver.settle();
        MoreMenuDialogFragment more = (MoreMenuDialogFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag(MoreMenuDialogFragment.TAG);
        RecyclerView list = more.getView().findViewById(R.id.moreMenuList);
        // The privacy link sits in the last row, and RecyclerView binds only rows near the visible
        // range, so the list is scrolled to itemCount - 1 before the link can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The check also needs a click listener, because the row may be present before it is bound
        // with one, and a tap then would do nothing.
        assertTrue(AppDriver.waitForFrames(() -> {
            View link = list.findViewById(R.id.yourPrivacyChoicesView);
            return link != null && link.hasOnClickListeners();
        }, AppDriver.TIMEOUT_MS));
        AppDriver.tap(list.findViewById(R.id.yourPrivacyChoicesView));
        AppDriver.settle();
        // The dialog is looked up in the More fragment's child manager, not in the dashboard's.
        CustomPreferencesDialogFragment choices = (CustomPreferencesDialogFragment) more.getChildFragmentManager()
                .findFragmentByTag("CustomPreferencesDialogFragment");
        View view = choices.getView();
        assertTrue(AppDriver.waitFor(() -> view.findViewById(R.id.saveButton).isEnabled(), AppDriver.TIMEOUT_MS));

        EditText email = view.findViewById(R.id.emailEditText);
        TextView outcome = view.findViewById(R.id.emailSubmitted);
        // "demo@@example" is refused in the dialog itself: the outcome text is asserted straight
        // after the tap with no settle, so this check runs synchronously.
        AppDriver.type(email, "demo@@example");
        AppDriver.tap(view.findViewById(R.id.submitEmailButton));
        assertEquals("Email invalid", outcome.getText().toString());
        AppDriver.type(email, "demo@example.com");
        AppDriver.tap(view.findViewById(R.id.submitEmailButton));
        AppDriver.settle(); // the dashboard's own requests may still hold Volley's threads
        // A valid address goes to the server, so the outcome text is polled until it reads
        // "Submitted successfully".
        assertTrue(AppDriver.waitFor(() -> "Submitted successfully".contentEquals(outcome.getText()), AppDriver.TIMEOUT_MS));
        // The Backend's state for "demo" shows the address arrived under its marketing object.
        assertEquals("demo@example.com", Backend.state("demo").getAsJsonObject("marketing").get("emailAddress").getAsString());

        Switch marketing = view.findViewById(R.id.marketingToggle);
        // The toggle starts checked, matching the "ACCEPT" stored at start; one tap turns it off
        // before saving.
        assertTrue(marketing.isChecked());
        AppDriver.tap(marketing);
        AppDriver.tap(view.findViewById(R.id.saveButton));
        // Waiting until the fragment is no longer added means the save has finished before the
        // stored choices are read.
        assertTrue(AppDriver.waitFor(() -> !choices.isAdded(), AppDriver.TIMEOUT_MS));
        // The consented set keeps the other three categories; marketing is gone.
        assertEquals(EnumSet.of(ConfigEntry.Essential, ConfigEntry.Analytics, ConfigEntry.Personalization),
                OsanoSDKManager.getConsentedCategories());
        assertEquals("DENY", MibeVexUtils.loadFromPreference("cookie.marketing"));
    }
}
