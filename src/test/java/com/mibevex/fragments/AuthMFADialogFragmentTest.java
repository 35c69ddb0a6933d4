/*
 * Drives a login for the MFA demo member through its challenge dialog: a new code is requested, a
 * second request goes through the chooser dialog to e-mail delivery, then the backend's latest
 * code is typed box by box and verified. The stub backend holds the current code for the member,
 * and the test reads it before and after requests to see that each send replaced it. Order
 * matters: the code typed must be the one read after the last send, and the login screen is
 * expected to finish and start PIN entry only after verification succeeds.
 */
package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mibevex.AuthTokenHandler;
import com.mibevex.R;
import com.mibevex.activity.LoginActivity;
import com.mibevex.activity.PinEntryView;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The MFA challenge at login; a new code is asked for, then on e-mail, and the last one verifies. */
@RunWith(RobolectricTestRunner.class)
public class AuthMFADialogFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void newCodeOnEmailVerifiesTheLogin() {
        AppDriver.startApp();
        LoginActivity login = AppDriver.login("demo-mfa", AppDriver.PASSWORD).get();
        FragmentManager fragments = login.getSupportFragmentManager();
        AuthMFADialogFragment mfa = (AuthMFADialogFragment) fragments.findFragmentByTag(AuthMFADialogFragment.TAG);
        View view = mfa.getView();
        // Kept so the first send can be shown to issue a different code rather than repeat this
        // one.
        String first = Backend.mfaCode("demo-mfa");

        AppDriver.tap(view.findViewById(R.id.sendNewCode));
        AppDriver.settle();
        assertNotEquals(first, Backend.mfaCode("demo-mfa"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.successBanner).getVisibility());

        // The answer offered e-mail as a fallback: the next tap lets the member choose.
        AppDriver.tap(view.findViewById(R.id.sendNewCode));
        // The chooser is added through a fragment transaction; running pending transactions makes
        // it findable by tag right away.
        fragments.executePendingTransactions();
        AuthMFANewCodeDialogFragment chooser =
                (AuthMFANewCodeDialogFragment) fragments.findFragmentByTag(AuthMFANewCodeDialogFragment.TAG);
        AppDriver.tap(chooser.getView().findViewById(R.id.newcode_send_button));
        AppDriver.settle();
        assertEquals("demo-mfa@example.com",
                ((TextView) view.findViewById(R.id.destinationText)).getText().toString());

        // Read only after the e-mail send, since each send replaces the code.
        String code = Backend.mfaCode("demo-mfa");
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6};
        // Digit i goes into box i, so a code of 123456 puts 1 in code1 and 6 in code6; the code
        // needs at least six characters or substring throws.
        for (int i = 0; i < boxes.length; i++) {
            AppDriver.type(view.findViewById(boxes[i]), code.substring(i, i + 1));
        }
        AppDriver.tap(view.findViewById(R.id.verify_button));
        AppDriver.settle();

        // A non-empty auth token after verify is the sign that the challenge was accepted.
        assertFalse(AuthTokenHandler.getInstance().getAuthToken().isEmpty());
        assertTrue(login.isFinishing());
        assertEquals(PinEntryView.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }
}
