/*
 * Opens the Scores tab and waits until its FICO Score 8 card has laid out three score rows, one
 * per bureau, then lets the donut animation run. Each row is checked for the bureau name and
 * score, and each donut is drawn onto a bitmap canvas so Robolectric's canvas shadow can confirm
 * the score text and an arc were drawn. The helper returns null until the rows exist, which is
 * what the frame-driven wait polls on.
 */
package com.mibevex.fragments;

import androidx.fragment.app.Fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.testing.AppDriver;
import com.mibevex.widget.DonutProgress;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** The Scores tab draws a donut with each bureau's latest FICO Score 8. */
@RunWith(RobolectricTestRunner.class)
public class ScorePageFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /** The laid-out score rows of the Scores tab's FICO Score 8 card, or null before it shows. */
    public static RecyclerView scoreRows(ScorePageFragment page) {
        // Only the first score item fragment with a view is examined; the method returns inside
        // the loop.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ScoreItemFragment && f.getView() != null) {
                RecyclerView rows = f.getView().findViewById(R.id.scoreItems);
                // Fewer than three children means layout is not finished, so null keeps the wait
                // polling.
                return rows.getChildCount() == 3 ? rows : null;
            }
        }
        return null;
    }

    @Test
    public void scoresTabDrawsADonutPerBureau() {
        Dashboard dashboard = AppDriver.dashboard().get();
        ScorePageFragment page = AppDriver.tab(dashboard, ScorePageFragment.class);
        assertTrue(AppDriver.waitForFrames(() -> scoreRows(page) != null, AppDriver.TIMEOUT_MS));
        // Without this idle the donut would show a value partway up, not the final score.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the donuts count up

        RecyclerView rows = scoreRows(page);
        String[] bureaus = {"Equifax", "TransUnion", "Experian"};
        int[] scores = {742, 735, 751};
        // Index i pairs bureau, score and row, so row 0 must be Equifax with 742.
        for (int i = 0; i < 3; i++) {
            assertEquals(bureaus[i], ((TextView) rows.getChildAt(i).findViewById(R.id.bureauForScore)).getText().toString());
            DonutProgress donut = rows.getChildAt(i).findViewById(R.id.donut_progress_score);
            // Bitmap.createBitmap rejects a zero width or height, so the donut must be laid out
            // first.
            assertTrue(donut.getWidth() > 0 && donut.getHeight() > 0);
            assertEquals(scores[i], donut.getProgress());
            Canvas canvas = new Canvas(Bitmap.createBitmap(donut.getWidth(), donut.getHeight(), Bitmap.Config.ARGB_8888));
            donut.draw(canvas);
            ShadowCanvas drawn = shadowOf(canvas);
            // The last text drawn is the score, e.g. "742" for the first row.
            assertEquals(String.valueOf(scores[i]), drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text);
            // At least one arc confirms the ring itself was drawn.
            assertTrue(drawn.getArcPaintHistoryCount() > 0);
        }
    }
}
