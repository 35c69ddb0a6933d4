/*
 * Drives the login screen through AppDriver against the stub backend. It checks what a successful
 * sign-in leaves behind: a finishing login activity, the stored logged-on flag, user name and
 * first name, a non-empty auth token and the PIN screen started next. It also checks the dialog a
 * wrong password shows, and how a status message set in Backend.statusMessage before the app
 * starts is shown and counted.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibevex.AuthTokenHandler;
import com.mibevex.R;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;

/** Log in with the user name and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void passwordLoginStoresTheSessionAndAsksForAPin() {
        // signIn runs the whole password login and returns its controller; the assertions below
        // read the preferences and the token singleton it fills.
        ActivityController<LoginActivity> login = AppDriver.signIn();

        assertTrue(login.get().isFinishing());
        assertEquals("true", MibeVexUtils.loadFromPreference("user.logged.on"));
        assertEquals(AppDriver.USER, MibeVexUtils.loadFromPreference("user.logon.name"));
        assertEquals("Dana", MibeVexUtils.loadFromPreference("user.first.name"));
        assertFalse(AuthTokenHandler.getInstance().getAuthToken().isEmpty());
        assertEquals(PinEntryView.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }

    /** A wrong password shows the invalid-credentials dialog; help opens the forgot page. */
    @Test
    public void wrongPasswordShowsTheErrorDialogAndHelpOpensTheForgotPage() {
        AppDriver.startApp();
        ActivityController<LoginActivity> login = AppDriver.login(AppDriver.USER, "wrong");

        // On failure the activity stays open, unlike the success case, where it finishes.
        assertFalse(login.get().isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(login.get().getString(R.string.loginErrInvalidUsrNamePass),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Clears any recorded start so the next read is the browser intent the help link opens.
        AppDriver.lastStartedActivity();
        AppDriver.tap(login.get().findViewById(R.id.havingTrouble));
        Intent browser = AppDriver.lastStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the forgot page's path is checked, not the host.
        assertTrue(browser.getDataString().contains("/SystemAccess/ForgotMemberInfo.aspx"));
    }

    /** The status check's message shows at login, as many times as it allows. */
    @Test
    public void statusMessageShowsAtLoginUpToItsCount() {
        JsonObject message = new JsonObject();
        message.addProperty("__enabled", true);
        message.addProperty("can_dismiss", true);
        message.addProperty("msg", "Scheduled maintenance tonight");
        message.addProperty("msg_id", "m1");
        // A count of 1 allows the message at the first login and no later one.
        message.addProperty("num_of_times_to_show", 1);
        Backend.statusMessage = message;
        AppDriver.startApp();
        GuestOnboardingActivity onboarding = AppDriver.next(GuestOnboardingActivity.class).get();

        AppDriver.tap(onboarding.findViewById(R.id.loginButtonBottom));
        AppDriver.next(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Scheduled maintenance tonight",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The stored value joins the message id and the number of showings with a pipe; after one
        // showing it reads m1|1, which matches the count of 1.
        assertEquals("m1|1", MibeVexUtils.loadFromPreference("statusCheckMsgDisplayStatus"));
        // Dismissing matters: if no new dialog appears later, getLatestDialog still returns this
        // one, and its isShowing is then false.
        dialog.dismiss();

        // back on onboarding, log in again
        AppDriver.tap(onboarding.findViewById(R.id.loginButtonBottom));
        AppDriver.next(LoginActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
