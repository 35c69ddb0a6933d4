package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.mibevex.R;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: set a 4-digit PIN after login. */
@RunWith(RobolectricTestRunner.class)
public class PinEntryViewTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    private static void enter(PinEntryView pin, String digits) {
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char digit : digits.toCharArray()) {
            ((Button) pin.findViewById(keys[digit - '0'])).performClick();
        }
    }

    @Test
    public void pinEnteredTwiceAfterLoginIsStoredAndTheAppLoads() {
        AppDriver.signIn();
        Intent setPin = AppDriver.lastStartedActivity();
        PinEntryView pin = Robolectric.buildActivity(PinEntryView.class, setPin).setup().get();
        String again = pin.getString(R.string.re_pin_screen_title);
        TextView title = pin.findViewById(R.id.title_pin_entry);

        enter(pin, "1357");
        AppDriver.waitFor(() -> again.contentEquals(title.getText()), AppDriver.TIMEOUT_MS);
        enter(pin, "1357");

        assertEquals("1357", MibeVexUtils.loadFromPreference("user.lock.pincode"));
        assertEquals("true", MibeVexUtils.loadFromPreference("user.logged.on"));
        assertTrue(pin.isFinishing());
    }
}
