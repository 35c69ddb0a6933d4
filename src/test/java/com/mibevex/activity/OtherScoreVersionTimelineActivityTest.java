/*
 * Opens the other-score-versions screen for auto scores through
 * ScoreHistoryGraphTest.openOtherScores and waits until its page fragment lists three score rows.
 * It checks each row's donut text and reads the monthly payment line of the rate estimate. It then
 * taps explore rates and expects the rate table dialog to attach to the page's child fragment
 * manager.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.fragments.InformaRateTableDialogFragment;
import com.mibevex.fragments.OtherScoreVersionFragment;
import com.mibevex.testing.AppDriver;
import com.mibevex.widget.DonutProgress;
import com.mibevex.widget.timeline.ScoreHistoryGraphTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The auto loan scores screen shows each bureau's FICO Auto Score 8 and a loan-rate estimate
 * for it; "explore rates" opens the rate table.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScoreVersionTimelineActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void autoScoresShowWithARateEstimateAndTheRateTable() {
        OtherScoreVersionTimelineActivity osv = ScoreHistoryGraphTest.openOtherScores(R.string.other_score_auto);
        // One-element arrays let the wait lambda below store the fragment and list it finds, since
        // a lambda can only capture effectively final locals.
        OtherScoreVersionFragment[] page = new OtherScoreVersionFragment[1];
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(AppDriver.waitForFrames(() -> {
            for (Fragment f : osv.getSupportFragmentManager().getFragments()) {
                // Keeps the last OtherScoreVersionFragment that already has a view, or the earlier
                // pick when none in this pass matches.
                page[0] = f instanceof OtherScoreVersionFragment && f.getView() != null ? (OtherScoreVersionFragment) f : page[0];
            }
            rows[0] = page[0] == null ? null : page[0].getView().findViewById(R.id.scoreItems);
            // Done only once all three bureau rows are children of the list.
            return rows[0] != null && rows[0].getChildCount() == 3;
        }, AppDriver.TIMEOUT_MS));
        // Expected donut texts in child order: 750, 743 and 759.
        int[] autoScores = {742 + 8, 735 + 8, 751 + 8};
        for (int i = 0; i < 3; i++) {
            DonutProgress donut = rows[0].getChildAt(i).findViewById(R.id.donut_progress_score);
            assertEquals(String.valueOf(autoScores[i]), donut.getScoreText());
        }

        View root = page[0].getView();
        TextView payment = root.findViewById(R.id.informa_ratesummary_monthlypayment_value);
        // The payment text fills in after the rate estimate arrives, so wait until it is non-empty
        // before comparing.
        assertTrue(AppDriver.waitForFrames(() -> payment.getText().length() > 0, AppDriver.TIMEOUT_MS));
        // The middle score (750) falls in the 740-799 band at 6.75%: $25,000 over 60 months.
        assertEquals(osv.getString(R.string.informa_ratesummary_monthlypayment_display, "$492"), payment.getText().toString());

        assertTrue(AppDriver.tap(root, osv.getString(R.string.informa_ratesummary_explore)));
        FragmentManager children = page[0].getChildFragmentManager();
        // The dialog is added to the page's child fragments, not the activity's, and exists only
        // after that transaction runs.
        assertTrue(AppDriver.waitForFrames(() -> children.findFragmentByTag(InformaRateTableDialogFragment.TAG) != null, AppDriver.TIMEOUT_MS));
        assertNotNull(children.findFragmentByTag(InformaRateTableDialogFragment.TAG).getView());
    }
}
