/*
 * Signs in, skips the PIN and follows app loading to the terms screen. There, tapping Agree
 * without the box ticked must show the warning and leave the button enabled. Agreeing through
 * AppDriver.agreeToTerms must finish the screen and restart loading. The test then asks
 * LegalService directly whether consent is still required and expects an empty list.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mibevex.R;
import com.mibevex.pojo.legal.ConsentRequiredResponse;
import com.mibevex.services.legal.LegalService;
import com.mibevex.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The demo member's annual terms are pending, so loading opens the terms screen; Agree
 * without the box ticked warns, with it ticked accepts the terms and loading goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class TermConditionActivityTest {

    @Test
    public void agreeingAcceptsThePendingTerms() throws Exception {
        AppDriver.backend();
        AppDriver.signIn();
        // Skipping the PIN lets loading go on without setting one.
        AppDriver.tap(AppDriver.next(PinEntryView.class).get().findViewById(R.id.action_pin_skip));
        AppDriver.next(AppLoadSubsActivity.class);
        TermConditionActivity terms = AppDriver.next(TermConditionActivity.class).get();

        View agree = terms.findViewById(R.id.agree_button);
        AppDriver.tap(agree);
        TextView message = terms.findViewById(R.id.message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(terms.getString(R.string.term_condition_warning_message), message.getText().toString());
        assertTrue(agree.isEnabled());

        AppDriver.agreeToTerms(terms);
        AppDriver.next(AppLoadSubsActivity.class);
        assertTrue(terms.isFinishing());

        // The one-element array holds the callback's response so the wait below can see it once it
        // arrives.
        Object[] answer = new Object[1];
        new LegalService().getUsersConsentRequired(r -> answer[0] = r);
        assertTrue(AppDriver.waitFor(() -> answer[0] != null, AppDriver.TIMEOUT_MS));
        assertTrue(((ConsentRequiredResponse) answer[0]).getConsentRequired().isEmpty());
    }
}
