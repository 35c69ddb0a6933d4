/*
 * Logs in as demo-setup, whose login leads to AuthMFASetupActivity, then either skips the setup or
 * sets up SMS. Each test reads the backend's stored state for that user to see which verification
 * settings were saved, and checks that an auth token exists and that PinEntryView is started next.
 * AppDriver.settle lets requests and UI updates finish between steps.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.mibevex.AuthTokenHandler;
import com.mibevex.R;
import com.mibevex.fragments.AuthMFAConfirmationDialog;
import com.mibevex.fragments.AuthMFADialogFragment;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** A member who must set up two-step verification at login skips it, or sets up SMS. */
@RunWith(RobolectricTestRunner.class)
public class AuthMFASetupActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /**
     * Starts the app, logs in, and builds the activity the login started; the login name is what
     * sends the app to setup.
     */
    private static AuthMFASetupActivity setupScreen() {
        AppDriver.startApp();
        AppDriver.login("demo-setup", AppDriver.PASSWORD);
        return AppDriver.next(AuthMFASetupActivity.class).get();
    }

    @Test
    public void skipSignsInWithoutASetting() {
        AuthMFASetupActivity setup = setupScreen();
        // Lets the screen finish its setup before its menu is tapped.
        AppDriver.settle();
        // The screen's menu is on the theme's action bar.
        AppDriver.tapMenuItem(setup, R.id.action_skip);
        AppDriver.settle();

        // Skipping still signs in: an auth token is held and the login name is stored.
        assertFalse(AuthTokenHandler.getInstance().getAuthToken().isEmpty());
        assertEquals("demo-setup", MibeVexUtils.loadFromPreference("user.logon.name"));
        // No setting was saved on the backend for the skipped setup.
        assertEquals(0, Backend.state("demo-setup").getAsJsonArray("mfaSettings").size());
        assertTrue(setup.isFinishing());
        assertEquals(PinEntryView.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }

    /** SMS needs the consent box ticked; the code sent then verifies the new setting and the login. */
    @Test
    public void smsSetupNeedsConsentThenTheCodeVerifies() {
        AuthMFASetupActivity setup = setupScreen();
        // Without the consent box ticked, Send code shows the consent error and opens no dialog.
        AppDriver.tap(setup.findViewById(R.id.send_code_button));
        assertEquals(setup.getString(R.string.mfa_setup_error_consent_required),
                ((TextView) setup.findViewById(R.id.errorLabel)).getText().toString());

        AppDriver.tap(setup.findViewById(R.id.consentCheckbox));
        AppDriver.tap(setup.findViewById(R.id.send_code_button));
        AppDriver.settle();
        FragmentManager fragments = setup.getSupportFragmentManager();
        View mfa = fragments.findFragmentByTag(AuthMFADialogFragment.TAG).getView();
        // The code the backend made for this user, so it can be typed as the member would.
        String code = Backend.mfaCode("demo-setup");
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6};
        for (int i = 0; i < boxes.length; i++) {
            // Each of the six boxes takes one character, so code.substring(i, i + 1) puts its i-th
            // digit in box i.
            AppDriver.type(mfa.findViewById(boxes[i]), code.substring(i, i + 1));
        }
        AppDriver.tap(mfa.findViewById(R.id.verify_button));
        AppDriver.settle();
        // Verifying opens the confirmation dialog; its Done button ends the setup.
        AppDriver.tap(fragments.findFragmentByTag(AuthMFAConfirmationDialog.TAG).getView()
                .findViewById(R.id.done_button));
        AppDriver.settle();

        // The first saved setting is the new one: SMS and verified.
        JsonObject setting = Backend.state("demo-setup").getAsJsonArray("mfaSettings").get(0).getAsJsonObject();
        assertEquals("SMS", setting.get("channel").getAsString());
        assertTrue(setting.get("verified").getAsBoolean());
        assertFalse(AuthTokenHandler.getInstance().getAuthToken().isEmpty());
        assertEquals(PinEntryView.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }
}
