package com.mibevex.widget.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;


import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.OtherScoreVersionTimelineActivity;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.fragments.ScorePageFragmentTest;
import com.mibevex.pojo.events.Event;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/**
 * The mortgage scores screen, opened from the Scores tab, shows the member's score timeline
 * in ScoreHistoryGraphFragment: one line a bureau, its points in date order, the months labelled
 * by the app's axis formatter.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreHistoryGraphTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /** Opens Scores tab → an other-scores entry (its label) as the member would; the screen the app starts. */
    public static OtherScoreVersionTimelineActivity openOtherScores(int label) {
        Dashboard dashboard = AppDriver.dashboard().get();
        ScorePageFragment scores = AppDriver.tab(dashboard, ScorePageFragment.class);
        assertTrue(AppDriver.waitForFrames(() -> ScorePageFragmentTest.scoreRows(scores) != null, AppDriver.TIMEOUT_MS));
        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(scores.getView(), dashboard.getString(label)));
        Intent intent = AppDriver.lastStartedActivity();
        assertEquals(OtherScoreVersionTimelineActivity.class.getName(), intent.getComponent().getClassName());
        OtherScoreVersionTimelineActivity osv = Robolectric.buildActivity(OtherScoreVersionTimelineActivity.class, intent).setup().get();
        AppDriver.settle();
        return osv;
    }

    @Test
    public void mortgageTimelineIsPlottedInDateOrderWithMonthLabels() {
        OtherScoreVersionTimelineActivity osv = openOtherScores(R.string.other_score_mortgages);
        ScoreHistoryGraph[] graph = new ScoreHistoryGraph[1];
        assertTrue(AppDriver.waitForFrames(() -> {
            graph[0] = osv.findViewById(R.id.scoreHistoryGraph);
            return graph[0] != null && graph[0].getLineData() != null && graph[0].getWidth() > 0;
        }, AppDriver.TIMEOUT_MS));

        // One line a bureau (Equifax 5, TransUnion 4, Experian 2), each point a quarter, oldest first.
        assertEquals(3, graph[0].getLineData().getDataSetCount());
        for (ILineDataSet set : graph[0].getLineData().getDataSets()) {
            assertEquals(4, set.getEntryCount());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry before = set.getEntryForIndex(i - 1);
                Entry entry = set.getEntryForIndex(i);
                assertTrue(entry.getX() > before.getX());
                assertEquals(MibeVexUtils.getDateForString(((Event) entry.getData()).getEventDate()).getTime(), entry.getX(), 200000f);
            }
        }
        Entry newestEfx = null;
        for (ILineDataSet set : graph[0].getLineData().getDataSets()) {
            Event last = (Event) set.getEntryForIndex(3).getData();
            newestEfx = "EFX".equals(last.getDatasource()) ? set.getEntryForIndex(3) : newestEfx;
        }
        assertEquals(742 - 12, newestEfx.getY(), 0f);

        // Drawn: the month labels come from the app's formatter, left to right in time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(graph[0].getWidth(), graph[0].getHeight(), Bitmap.Config.ARGB_8888));
        graph[0].draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        // The view ends at the newest event; its month and the two before are labelled in order.
        ScoreHistoryXAxisFormatter formatter = new ScoreHistoryXAxisFormatter();
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis((long) newestEfx.getX());
        month.add(Calendar.MONTH, -2);
        int at = -1;
        for (int k = 0; k < 3; k++, month.add(Calendar.MONTH, 1)) {
            for (String line : formatter.getFormattedValue(month.getTimeInMillis()).split("\n")) {
                int next = texts.subList(at + 1, texts.size()).indexOf(line);
                assertTrue(line + " after " + at + " in " + texts, next >= 0);
                at += next + 1;
            }
        }
        assertTrue(texts.containsAll(Arrays.asList("Equifax", "TransUnion", "Experian")));
    }
}
