package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.mibevex.AuthTokenHandler;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Set a 4-digit PIN after login. */
@RunWith(RobolectricTestRunner.class)
public class PinEntryViewTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void pinEnteredTwiceAfterLoginIsStoredAndTheAppLoads() {
        AppDriver.signIn();
        PinEntryView pin = AppDriver.next(PinEntryView.class).get();

        AppDriver.setPin(pin, "1357");

        assertEquals("1357", MibeVexUtils.loadFromPreference("user.lock.pincode"));
        assertEquals("true", MibeVexUtils.loadFromPreference("user.logged.on"));
        assertTrue(pin.isFinishing());
    }

    /** Signs in and sets the PIN 1357 on the screen the app opens after login. */
    private static void signInWithPin() {
        AppDriver.signIn();
        AppDriver.setPin(AppDriver.next(PinEntryView.class).get(), "1357");
        AppDriver.lastStartedActivity();
    }

    /** Idle past the foreground timeout, the app's timer locks it; the PIN unlocks it. */
    @Test
    public void idleAppLocksAndThePinUnlocksIt() {
        signInWithPin();
        MibeVexApplication.getInstance().setLastInteractionTime(System.currentTimeMillis() - 301_000);
        // the timer's thread starts the lock screen, then marks it visible: wait for both
        assertTrue(AppDriver.waitFor(() -> "user.screen.lock.screen.visible".equals(
                MibeVexUtils.loadFromPreference("user.screen.lock.screen.state")), 40_000));
        Intent lock = AppDriver.lastStartedActivity();
        assertEquals(PinEntryView.class.getName(), lock.getComponent().getClassName());

        PinEntryView pin = Robolectric.buildActivity(PinEntryView.class, lock).setup().get();
        AppDriver.enterPin(pin, "1357");

        assertEquals("user.screen.lock.screen.invisible", MibeVexUtils.loadFromPreference("user.screen.lock.screen.state"));
        assertEquals(AppLoadSubsActivity.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }

    /** Unlocking from the login screen, the third wrong PIN logs the member out. */
    @Test
    public void thirdWrongPinLogsOut() {
        signInWithPin();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppDriver.tap(login.findViewById(R.id.loginWithPin));
        PinEntryView pin = AppDriver.next(PinEntryView.class).get();
        AppDriver.enterPin(pin, "2468");
        // a wrong PIN locks the pad for a moment: the member types again once it is free
        AppDriver.waitFor(() -> !pin.keyPadLockedFlag, AppDriver.TIMEOUT_MS);
        AppDriver.enterPin(pin, "2468");
        assertNull(ShadowDialog.getLatestDialog());
        AppDriver.waitFor(() -> !pin.keyPadLockedFlag, AppDriver.TIMEOUT_MS);
        AppDriver.enterPin(pin, "2468");

        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.settle();
        assertEquals("", MibeVexUtils.loadFromPreference("user.lock.pincode"));
        assertTrue(TextUtils.isEmpty(AuthTokenHandler.getInstance().getAuthToken()));
        assertEquals(LoginActivity.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }
}
