package com.mibevex.services.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AuthTokenHandler;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.LoginActivity;
import com.mibevex.fragments.MoreMenuDialogFragment;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;

/** Logging out from the More menu's footer, and the automatic logout of an idle member. */
@RunWith(RobolectricTestRunner.class)
public class LogoutServiceTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    private static long sessions() {
        return Backend.state(AppDriver.USER).get("sessions").getAsLong();
    }

    /** The session is ended on the server and here, and the login screen opens. */
    private static Intent assertLoggedOut(Intent login) {
        assertEquals(0, sessions());
        assertTrue(TextUtils.isEmpty(AuthTokenHandler.getInstance().getAuthToken()));
        assertTrue(MibeVexUtils.loadFromPreference("user.logged.on").isEmpty());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return login;
    }

    @Test
    public void logOutFromTheMoreMenuEndsTheSession() {
        Dashboard dashboard = AppDriver.dashboard().get();
        assertEquals(1, sessions());
        AppDriver.tapMenuItem(dashboard, R.id.user_profile);
        AppDriver.settle();
        MoreMenuDialogFragment more = (MoreMenuDialogFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag(MoreMenuDialogFragment.TAG);
        RecyclerView list = more.getView().findViewById(R.id.moreMenuList);
        // the footer, last in the list, holds the log-out button: swiped up to, a half list a time
        View logout = AppDriver.scrollTo(list, () -> list.findViewById(R.id.logout));
        AppDriver.lastStartedActivity();
        AppDriver.tap(logout);
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.settle();

        assertFalse(assertLoggedOut(AppDriver.lastStartedActivity()).getBooleanExtra("showLoggedoutWarning", true));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void anIdleMemberWithoutPinIsLoggedOutByTheTimer() {
        AppDriver.signIn();
        assertEquals(1, sessions());
        AppDriver.lastStartedActivity();
        // Idle longer than the logout timeout that holds before the plan's flags load (900 s).
        MibeVexApplication.getInstance().setLastInteractionTime(System.currentTimeMillis() - 901_000);
        // The timer looks every 15 s.
        Intent[] login = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (login[0] = AppDriver.lastStartedActivity()) != null, 30_000));
        AppDriver.settle();
        assertLoggedOut(login[0]);
        // this app's timer goes on in the JVM: active again, it does not log out the next test's member
        MibeVexApplication.getInstance().setLastInteractionTime(System.currentTimeMillis());
    }
}
