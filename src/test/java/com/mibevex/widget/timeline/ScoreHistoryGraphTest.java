package com.mibevex.widget.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.mibevex.AppResources;
import com.mibevex.extras.ScoreHistoryData;
import com.mibevex.pojo.events.Event;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J20's graph: a score timeline plotted by ScoreHistoryGraph on the chart library's stand-in, laid
 * out and drawn on a canvas. It goes through the graph itself, as ScoreHistoryGraphFragment.loadShg
 * calls it, since the fragment's own load needs a signed-in timeline from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreHistoryGraphTest {

    private static Event event(String date, int score) {
        Event event = new Event();
        event.setEventDate(date);
        event.setFicoScore(score);
        return event;
    }

    @Test
    public void plotPlacesTheTimelineInDateOrderWithMonthLabels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreHistoryGraph graph = new ScoreHistoryGraph(activity);
        Event jan5 = event("2024-01-05T10:00:00", 700);
        Event jan20 = event("2024-01-20T10:00:00", 720);
        Event jan20Later = event("2024-01-20T18:00:00", 725);
        Event feb10 = event("2024-02-10T10:00:00", 690);
        Event mar1 = event("2024-03-01T10:00:00", 740);
        ScoreHistoryData data = new ScoreHistoryData();
        data.setEventsByBureau(ScoreHistoryGraph.getBureauMap(
                new ArrayList<>(Arrays.asList(jan5, jan20, jan20Later, feb10, mar1)), null, null));
        data.setFirstEventDate(MibeVexUtils.getDateForString(jan5.getEventDate()));
        data.setLastEventDate(MibeVexUtils.getDateForString(mar1.getEventDate()));
        data.setMinScore(690);
        data.setMaxScore(740);
        data.setLoaded(true);

        graph.plot(data, 0f);
        graph.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        graph.layout(0, 0, 1080, 600);
        graph.highlightValue(MibeVexUtils.getDateForString(feb10.getEventDate()).getTime(), 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888));
        graph.draw(canvas);

        // one point a date (the later event of Jan 20 is left out), left to right in date order,
        // all in view
        ILineDataSet set = graph.getLineData().getDataSetByIndex(0);
        List<Event> expected = Arrays.asList(jan5, jan20, feb10, mar1);
        assertEquals(expected.size(), set.getEntryCount());
        float previousX = graph.getViewPortHandler().contentLeft();
        for (int i = 0; i < expected.size(); i++) {
            Entry entry = set.getEntryForIndex(i);
            assertSame(expected.get(i), entry.getData());
            float[] px = {entry.getX(), entry.getY()};
            graph.getTransformer(YAxis.AxisDependency.RIGHT).pointValuesToPixel(px);
            assertTrue(px[0] > previousX);
            assertTrue(graph.getViewPortHandler().isInBounds(px[0], px[1]));
            previousX = px[0];
        }

        // the app's formatter labels the months in view (January with its year), the y axis shows the
        // rounded range and the legend the bureau
        List<String> texts = new ArrayList<>();
        ShadowCanvas drawn = shadowOf(canvas);
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("JAN", "2024", "FEB", "MAR", "680", "750", "Equifax")));
        assertTrue(texts.indexOf("JAN") < texts.indexOf("FEB") && texts.indexOf("FEB") < texts.indexOf("MAR"));

        // the marker shows the highlighted event
        assertEquals("690", ((TextView) graph.getMarker().findViewById(AppResources.id.scoreText)).getText().toString());
        assertEquals("2/10/2024", ((TextView) graph.getMarker().findViewById(AppResources.id.scoreDate)).getText().toString());
    }
}
