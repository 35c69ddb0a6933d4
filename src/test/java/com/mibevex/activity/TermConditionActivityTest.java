package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mibevex.R;
import com.mibevex.pojo.legal.ConsentRequiredResponse;
import com.mibevex.services.legal.LegalService;
import com.mibevex.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J17: the demo member's annual terms are pending, so loading opens the terms screen; Agree
 * without the box ticked warns, with it ticked accepts the terms and loading goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class TermConditionActivityTest {

    @Test
    public void agreeingAcceptsThePendingTerms() throws Exception {
        AppDriver.backend();
        AppDriver.signIn();
        AppDriver.lastStartedActivity();
        Robolectric.buildActivity(AppLoadSubsActivity.class).setup();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.lastStartedActivity()) != null,
                AppDriver.TIMEOUT_MS));
        assertEquals(TermConditionActivity.class.getName(), next[0].getComponent().getClassName());

        TermConditionActivity terms =
                Robolectric.buildActivity(TermConditionActivity.class, next[0]).setup().get();
        View agree = terms.findViewById(R.id.agree_button);
        agree.performClick();
        TextView message = terms.findViewById(R.id.message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(terms.getString(R.string.term_condition_warning_message), message.getText().toString());
        assertTrue(agree.isEnabled());

        ((CheckBox) terms.findViewById(R.id.agreement_checkbox)).setChecked(true);
        agree.performClick();
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.lastStartedActivity()) != null,
                AppDriver.TIMEOUT_MS));
        assertEquals(AppLoadSubsActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(terms.isFinishing());

        Object[] answer = new Object[1];
        new LegalService().getUsersConsentRequired(r -> answer[0] = r);
        assertTrue(AppDriver.waitFor(() -> answer[0] != null, AppDriver.TIMEOUT_MS));
        assertTrue(((ConsentRequiredResponse) answer[0]).getConsentRequired().isEmpty());
    }
}
