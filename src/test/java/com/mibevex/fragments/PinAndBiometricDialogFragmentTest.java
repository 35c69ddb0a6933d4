package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.PinEntryView;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J15: in the settings, the member picks the PIN as login shortcut and sets it. */
@RunWith(RobolectricTestRunner.class)
public class PinAndBiometricDialogFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void pinChosenAsShortcutIsSetAndShown() {
        ActivityController<Dashboard> dashboard = AppDriver.dashboard();
        AppDriver.lastStartedActivity();
        // The More menu opens this dialog as its PIN & biometric item.
        PinAndBiometricDialogFragment settings = PinAndBiometricDialogFragment.newInstance();
        settings.show(dashboard.get().getSupportFragmentManager(), PinAndBiometricDialogFragment.TAG);
        AppDriver.settle();
        TextView shortcut = settings.getView().findViewById(R.id.loginShortCut);
        assertEquals(settings.getString(R.string.securityPref_label_loginState_none), shortcut.getText().toString());

        settings.getView().findViewById(R.id.loginShortCutContainer).performClick();
        AppDriver.settle();
        LoginShortcutDialogFragment picker = (LoginShortcutDialogFragment)
                settings.getChildFragmentManager().findFragmentByTag(LoginShortcutDialogFragment.TAG);
        RecyclerView options = picker.getView().findViewById(R.id.loginShortCutList);
        // The PIN row (second); the list's rows are not laid out here, so its view is made as the list makes it.
        options.getAdapter().createViewHolder(options, options.getAdapter().getItemViewType(1)).itemView.performClick();
        AppDriver.settle();

        PinEntryView pin = Robolectric.buildActivity(PinEntryView.class, AppDriver.lastStartedActivity()).setup().get();
        AppDriver.setPin(pin, "2580");
        pin.onUserInteraction();
        dashboard.pause().resume();

        assertEquals("2580", MibeVexUtils.loadFromPreference("user.lock.pincode"));
        assertEquals("pin", MibeVexUtils.getLoginShortcutState());
        assertEquals(settings.getString(R.string.securityPref_label_loginState_pin), shortcut.getText().toString());
    }
}
