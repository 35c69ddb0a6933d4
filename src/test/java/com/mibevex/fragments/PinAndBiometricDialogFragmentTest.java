/*
 * Opens PIN and biometric settings from the More menu, picks PIN in the login-shortcut picker,
 * creates a PIN, and checks the stored preferences and the label. Each dialog lives in the child
 * fragment manager of the one that opened it, so every lookup goes one level deeper: More menu,
 * then settings, then picker. The dashboard is kept as a controller so it can be paused and
 * resumed after the PIN screen, and only then is the shortcut label checked again.
 */
package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.PinEntryView;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** In PIN and biometric settings, opened from the More menu, the member picks the PIN as login shortcut and sets it. */
@RunWith(RobolectricTestRunner.class)
public class PinAndBiometricDialogFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void pinChosenAsShortcutIsSetAndShown() {
        ActivityController<Dashboard> dashboard = AppDriver.dashboard();
        // The dialog opens asynchronously, hence the settle before looking it up.
        AppDriver.tapMenuItem(dashboard.get(), R.id.user_profile);
        AppDriver.settle();
        MoreMenuDialogFragment more = (MoreMenuDialogFragment) dashboard.get().getSupportFragmentManager()
                .findFragmentByTag(MoreMenuDialogFragment.TAG);
        assertTrue(AppDriver.tap(more.getView(), more.getString(R.string.pin_and_biometric)));
        AppDriver.settle();
        PinAndBiometricDialogFragment settings = (PinAndBiometricDialogFragment)
                more.getChildFragmentManager().findFragmentByTag(PinAndBiometricDialogFragment.TAG);
        TextView shortcut = settings.getView().findViewById(R.id.loginShortCut);
        // A member with no shortcut starts at the "none" label.
        assertEquals(settings.getString(R.string.securityPref_label_loginState_none), shortcut.getText().toString());

        AppDriver.tap(settings.getView().findViewById(R.id.loginShortCutContainer));
        AppDriver.settle();
        LoginShortcutDialogFragment picker = (LoginShortcutDialogFragment)
                settings.getChildFragmentManager().findFragmentByTag(LoginShortcutDialogFragment.TAG);
        // Taps the picker row whose text is the PIN label.
        assertTrue(AppDriver.tap(picker.getView(), settings.getString(R.string.securityPref_label_loginState_pin)));
        AppDriver.settle();

        // Choosing PIN starts PinEntryView, which opens in create mode since no PIN is set yet.
        PinEntryView pin = AppDriver.next(PinEntryView.class).get();
        assertEquals(pin.getString(R.string.pin_create), ((TextView) pin.findViewById(R.id.title_pin_entry)).getText().toString());
        AppDriver.setPin(pin, "2580");
        pin.onUserInteraction();
        // The same shortcut view is read below, after this pause and resume of the dashboard.
        dashboard.pause().resume();

        // The PIN is checked as the plain string stored under this preference key.
        assertEquals("2580", MibeVexUtils.loadFromPreference("user.lock.pincode"));
        assertEquals("pin", MibeVexUtils.getLoginShortcutState());
        assertEquals(settings.getString(R.string.securityPref_label_loginState_pin), shortcut.getText().toString());
    }
}
