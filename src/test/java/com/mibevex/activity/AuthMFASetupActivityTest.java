package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** J9: a member who must set up two-step verification at login skips it, or sets up SMS. */
@RunWith(RobolectricTestRunner.class)
public class AuthMFASetupActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    private static AuthMFASetupActivity setupScreen() {
        AppDriver.startApp();
        AppDriver.login("demo-setup", AppDriver.PASSWORD);
        // The splash screen may also have opened the login screen meanwhile: look for set-up.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!AuthMFASetupActivity.class.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(AuthMFASetupActivity.class, intent).setup().get();
    }

    @Test
    public void skipSignsInWithoutASetting() {
        AuthMFASetupActivity setup = setupScreen();
        AppDriver.settle();
        // The screen's menu is on the theme's action bar.
        Menu menu = ((Toolbar) setup.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertTrue(menu.findItem(R.id.action_skip).isVisible());

        menu.performIdentifierAction(R.id.action_skip, 0);
        AppDriver.settle();

        assertFalse(AuthTokenHandler.getInstance().getAuthToken().isEmpty());
        assertEquals("demo-setup", MibeVexUtils.loadFromPreference("user.logon.name"));
        assertEquals(0, Backend.state("demo-setup").getAsJsonArray("mfaSettings").size());
        assertTrue(setup.isFinishing());
        assertEquals(PinEntryView.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }

    /** SMS needs the consent box ticked; the code sent then verifies the new setting and the login. */
    @Test
    public void smsSetupNeedsConsentThenTheCodeVerifies() {
        AuthMFASetupActivity setup = setupScreen();
        setup.findViewById(R.id.send_code_button).performClick();
        assertEquals(setup.getString(R.string.mfa_setup_error_consent_required),
                ((TextView) setup.findViewById(R.id.errorLabel)).getText().toString());

        ((CheckBox) setup.findViewById(R.id.consentCheckbox)).setChecked(true);
        setup.findViewById(R.id.send_code_button).performClick();
        AppDriver.settle();
        FragmentManager fragments = setup.getSupportFragmentManager();
        View mfa = fragments.findFragmentByTag(AuthMFADialogFragment.TAG).getView();
        String code = Backend.mfaCode("demo-setup");
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) mfa.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        mfa.findViewById(R.id.verify_button).performClick();
        AppDriver.settle();
        fragments.findFragmentByTag(AuthMFAConfirmationDialog.TAG).getView()
                .findViewById(R.id.done_button).performClick();
        AppDriver.settle();

        JsonObject setting = Backend.state("demo-setup").getAsJsonArray("mfaSettings").get(0).getAsJsonObject();
        assertEquals("SMS", setting.get("channel").getAsString());
        assertTrue(setting.get("verified").getAsBoolean());
        assertFalse(AuthTokenHandler.getInstance().getAuthToken().isEmpty());
        assertEquals(PinEntryView.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }
}
