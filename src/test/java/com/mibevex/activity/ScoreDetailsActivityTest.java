/*
 * Goes from the Scores tab's first score row to the score details screen, and from there to one
 * factor's details screen. Each activity is built by hand from the intent the previous step
 * started. The test checks the Equifax item carried in the intent (score 742, first negative
 * reason High balances) and that both screens show that reason.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.mibevex.R;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.fragments.ScorePageFragmentTest;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tapping the Equifax donut on the Scores tab loads that report's score summary and opens the
 * score details with its reason codes; tapping a factor opens the factor's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreDetailsActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /**
     * Polls lastStartedActivity until it returns an intent, keeping it in a one-element array
     * because the lambda cannot assign a local; the test fails if none comes within TIMEOUT_MS.
     */
    private static Intent next() {
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.lastStartedActivity()) != null, AppDriver.TIMEOUT_MS));
        return next[0];
    }

    @Test
    public void donutOpensScoreDetailsAndAFactorItsDetails() {
        Dashboard dashboard = AppDriver.dashboard().get();
        ScorePageFragment scores = AppDriver.tab(dashboard, ScorePageFragment.class);
        // scoreRows gives null until the score list exists, so wait on frames before tapping its
        // first row.
        assertTrue(AppDriver.waitForFrames(() -> ScorePageFragmentTest.scoreRows(scores) != null, AppDriver.TIMEOUT_MS));
        // Clears any earlier start so next() returns the intent from the donut tap.
        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(ScorePageFragmentTest.scoreRows(scores).getChildAt(0).findViewById(R.id.scoreHolder)));

        Intent intent = next();
        assertEquals(ScoreDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The extra holds a serialized ScoreItemGroups; only its Equifax item is checked.
        ScoreItem efx = ((ScoreItemGroups) intent.getSerializableExtra("scoreItem")).getEfxScoreItem();
        assertEquals(742, efx.getScore());
        assertEquals("High balances", efx.getScoreUnderstanding().getNegativeReasonCodes().get(0).getTitle());

        ScoreDetailsActivity details = Robolectric.buildActivity(ScoreDetailsActivity.class, intent).setup().get();
        AppDriver.settle();
        View root = details.getWindow().getDecorView();
        // The reason row appears only once the screen has drawn it; tapping it must start the
        // factor screen.
        assertTrue(AppDriver.waitForFrames(() -> AppDriver.shown(root, "High balances") != null, AppDriver.TIMEOUT_MS));
        assertTrue(AppDriver.tap(root, "High balances"));
        intent = next();
        assertEquals(ScoreFactorDetailsActivity.class.getName(), intent.getComponent().getClassName());

        ScoreFactorDetailsActivity factor = Robolectric.buildActivity(ScoreFactorDetailsActivity.class, intent).setup().get();
        AppDriver.settle();
        View shown = factor.getWindow().getDecorView();
        // Both the factor's title and its explanation must be shown for the wait to succeed.
        assertTrue(AppDriver.waitForFrames(() -> AppDriver.shown(shown, "High balances") != null
                && AppDriver.shown(shown, "Your card balances are high compared to limits.") != null, AppDriver.TIMEOUT_MS));
    }
}
