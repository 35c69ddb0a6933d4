/*
 * Drives the Scores tab against the stub backend. A shared static helper taps the payment history
 * insight card and returns the insights list. The test then checks that the list holds eight cards
 * and that the started intent targets InsightsDetailsActivity with parameterIndex 1. Finally it
 * builds that screen from the intent and checks its seven rows, including the first measure's name
 * and a percentage value.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.fragments.InsightsDisplayFragment;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The insights card on the Scores tab opens a score factor's measures for its bureau. */
@RunWith(RobolectricTestRunner.class)
public class InsightsDetailsActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /** Taps the payment history card in the Scores tab's insights list; returns that list. */
    public static RecyclerView tapPaymentHistory(Dashboard dashboard) {
        ScorePageFragment scores = AppDriver.tab(dashboard, ScorePageFragment.class);
        RecyclerView insights = AppDriver.fragment(scores.getChildFragmentManager(), R.id.insightsHolder,
                InsightsDisplayFragment.class).getView().findViewById(R.id.insightsList);
        String paymentHistory = dashboard.getString(R.string.payment_history_title);
        // The list fills only after the insights load, so wait on frames until the card's title is
        // shown; tapping earlier would find no row.
        assertTrue(AppDriver.waitForFrames(() -> AppDriver.shown(insights, paymentHistory) != null, AppDriver.TIMEOUT_MS));
        // The returned intent is discarded, so any earlier start is cleared and the caller's next
        // lastStartedActivity read reflects this tap.
        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(insights, paymentHistory));
        return insights;
    }

    @Test
    public void paymentHistoryCardOpensItsMeasures() {
        assertEquals(8, tapPaymentHistory(AppDriver.dashboard().get()).getAdapter().getItemCount());
        Intent intent = AppDriver.lastStartedActivity();
        assertEquals(InsightsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The payment history card passes index 1; the default of 0 comes back when the extra is
        // absent, so a missing extra also fails here.
        assertEquals(1, intent.getIntExtra("parameterIndex", 0));
        InsightsDetailsActivity details =
                Robolectric.buildActivity(InsightsDetailsActivity.class, intent).setup().get();
        RecyclerView list = details.findViewById(R.id.insightDetailsList);
        // Dividers, header and footnote around the two payment-history measures of the report.
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 4 is bound only after layout, so wait for it before reading the name at
        // position 3 and the value at position 4, which must end in a percent sign.
        assertTrue(AppDriver.waitForFrames(() -> list.findViewHolderForAdapterPosition(4) != null, AppDriver.TIMEOUT_MS));
        TextView first = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.attrName);
        assertTrue(first.isShown());
        assertEquals("Late payments 30+ days", first.getText().toString());
        TextView share = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.attrValue);
        assertTrue(share.getText().toString(), share.isShown() && share.getText().toString().endsWith("%"));
    }
}
