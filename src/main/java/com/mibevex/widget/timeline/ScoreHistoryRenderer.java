/*
 * Draws the point markers of a line chart from cached bitmaps, on top of the charting library's
 * line renderer. drawExtras calls drawCircles unless hideCircles is set. drawCircles walks each
 * visible data set's entries inside the current x bounds, converts each point to pixels, and
 * copies a per-colour bitmap taken from a cache keyed by data set. Entries that match a highlight
 * of a ScoreHistoryGraph are instead drawn as a newly created solid circle in the set's first
 * circle colour. Each cache's bitmaps are built on first use and rebuilt only when the set's
 * circle-colour count changes.
 */
package com.mibevex.widget.timeline;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.HashMap;
import java.util.List;

public class ScoreHistoryRenderer extends LineChartRenderer {

    /**
     * When true, drawExtras draws nothing, so no markers appear at all.
     */
    public boolean hideCircles = false;
    /**
     * One bitmap cache per data set object; the code here never removes entries, so each cache
     * lives as long as this renderer.
     */
    private HashMap<com.github.mikephil.charting.interfaces.datasets.IDataSet, DataSetImageCache> mImageCaches = new HashMap<>();
    /**
     * Two-slot scratch buffer reused for every entry: it is filled with value x and y and then
     * converted in place to pixel coordinates.
     */
    private float[] mCirclesBuffer = new float[2];

    public ScoreHistoryRenderer(LineDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Matches only when the chart is a ScoreHistoryGraph and one of its highlights resolves to an
     * entry in the set's x bounds whose x and y both equal this entry's exactly. Because it
     * compares values rather than identity, entries with the same coordinates in different sets
     * all count as highlighted. Any other chart type, or a null highlight array, gives false.
     */
    private boolean isHighlighted(Entry entry) {

        if (mChart != null) {
            if (mChart instanceof ScoreHistoryGraph) {
                ScoreHistoryGraph mChart = (ScoreHistoryGraph) this.mChart;
                LineData data = mChart.getLineData();
                if (mChart.getHighlighted() != null) {
                    for (com.github.mikephil.charting.highlight.Highlight h : mChart.getHighlighted()) {
                        com.github.mikephil.charting.interfaces.datasets.ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
                        if (set != null && set.isHighlightEnabled()) {

                            // Resolves the highlight back to an entry of its own data set, using
                            // both the highlight's x and its y.
                            Entry e = set.getEntryForXValue(h.getX(), h.getY());

                            // Drops entries that the base renderer's x-bounds check rejects for
                            // this set.
                            if (isInBoundsX(e, set)) {

                                if (e.getX() == entry.getX() && e.getY() == entry.getY())
                                    return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    protected void drawCircles(Canvas c2) {
        // Fill style serves both the highlighted circle below and the cached bitmaps drawn in
        // fill.
        mRenderPaint.setStyle(Paint.Style.FILL);

        // The animation phase scales y: for example, at phase 0.5 a value of 700 is placed where
        // 350 would be.
        float phaseY = mAnimator.getPhaseY();
        float[] pts = this.mCirclesBuffer;

        pts[0] = 0.0F;
        pts[1] = 0.0F;

        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); ++i) {
            com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet = dataSets.get(i);
            if (dataSet.isVisible() && dataSet.isDrawCirclesEnabled() && dataSet.getEntryCount() != 0) {
                this.mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                com.github.mikephil.charting.utils.Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());

                // Computes the visible entry index window for this set; min is the first index and
                // range is the count beyond it.
                this.mXBounds.set(this.mChart, dataSet);
                float circleRadius = dataSet.getCircleRadius();
                float circleHoleRadius = dataSet.getCircleHoleRadius();
                boolean drawCircleHole = dataSet.isDrawCircleHoleEnabled() && circleHoleRadius < circleRadius && circleHoleRadius > 0.0F;
                // True only when a hole is drawn and the hole colour equals the fixed value
                // compared here; fill then cuts the hole out of the path instead of painting it.
                boolean drawTransparentCircleHole = drawCircleHole && dataSet.getCircleHoleColor() == 1122867;
                DataSetImageCache imageCache;
                if (this.mImageCaches.containsKey(dataSet)) {
                    imageCache = this.mImageCaches.get(dataSet);
                } else {
                    imageCache = new DataSetImageCache();
                    this.mImageCaches.put(dataSet, imageCache);
                }

                // Refill only when init reports a new bitmap array; mCirclePaintInner must already
                // carry the hole colour, which is why it is set before this call.
                if (imageCache.init(dataSet)) {
                    imageCache.fill(dataSet, drawCircleHole, drawTransparentCircleHole);
                }

                int boundsRangeCount = this.mXBounds.range;
                int firstIndex = this.mXBounds.min;
                // The window is inclusive at both ends: min 3 and range 4 visit indices 3 to 7.
                int lastIndex = firstIndex + boundsRangeCount;

                Bitmap circleBitmap = null;
                for (int j = firstIndex; j <= lastIndex; ++j) {
                    Entry e = dataSet.getEntryForIndex(j);
                    // Indices past the end of the set return null and end the loop.
                    if (e == null) {
                        break;
                    }

                    this.mCirclesBuffer[0] = e.getX();
                    this.mCirclesBuffer[1] = e.getY() * phaseY;
                    trans.pointValuesToPixel(this.mCirclesBuffer);

                    // The first point beyond the right edge ends the loop. Points left of the
                    // content area are only skipped by the next check.
                    if (!this.mViewPortHandler.isInBoundsRight(this.mCirclesBuffer[0])) {
                        break;
                    }

                    if (this.mViewPortHandler.isInBoundsLeft(this.mCirclesBuffer[0]) && this.mViewPortHandler.isInBoundsY(this.mCirclesBuffer[1])) {
                        // A highlighted point gets a new bitmap on every draw, sized (int)(2.1 ×
                        // radius): a radius of 4 px gives 8×8. It is filled with circle colour 0
                        // and has no hole.
                        if (isHighlighted(e)) {
                            Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                            Bitmap b = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), conf);

                            mRenderPaint.setColor(dataSet.getCircleColor(0));
                            new Canvas(b).drawCircle(circleRadius, circleRadius, circleRadius, mRenderPaint);
                            // Subtracting the radius puts the circle's centre, at (radius, radius)
                            // in the bitmap, on the point.
                            c2.drawBitmap(b, this.mCirclesBuffer[0] - circleRadius, this.mCirclesBuffer[1] - circleRadius, null);
                        } else {
                            // The bitmap is chosen by the entry's index in the set, not by its
                            // position on screen: with 3 colours, entry 7 uses bitmap 1.
                            circleBitmap = imageCache.getBitmap(j);
                            if (circleBitmap != null) {
                                c2.drawBitmap(circleBitmap, this.mCirclesBuffer[0] - circleRadius, this.mCirclesBuffer[1] - circleRadius, null);
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void drawExtras(Canvas c2) {
        if (!hideCircles) {
            this.drawCircles(c2);
        }
    }

    /**
     * Holds one prepared marker bitmap per circle colour of a data set.
     */
    private class DataSetImageCache {
        private Bitmap[] circleBitmaps;
        private Path mCirclePathBuffer = new Path();
        private Entry mHighlightedEntry;


        /**
         * Draws each colour's marker centred at (radius, radius) on a (int)(2.1 × radius) square
         * bitmap. It recolours the shared mRenderPaint, which therefore keeps the last colour
         * afterwards. For a cut-out hole, the outer circle is added clockwise and the inner one
         * counter-clockwise, so the default winding fill leaves the centre unpainted. Otherwise
         * the full circle is painted and the hole is drawn over it with mCirclePaintInner.
         */
        protected void fill(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, boolean drawCircleHole, boolean drawTransparentCircleHole) {
            int colorCount = dataSet.getCircleColorCount();
            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();

            for (int i = 0; i < colorCount; ++i) {
                Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                Bitmap circleBitmap = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), conf);
                Canvas canvas = new Canvas(circleBitmap);

                this.circleBitmaps[i] = circleBitmap;
                mRenderPaint.setColor(dataSet.getCircleColor(i));
                if (drawTransparentCircleHole) {
                    this.mCirclePathBuffer.reset();
                    this.mCirclePathBuffer.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW);
                    this.mCirclePathBuffer.addCircle(circleRadius, circleRadius, circleHoleRadius, Path.Direction.CCW);
                    canvas.drawPath(this.mCirclePathBuffer, mRenderPaint);
                } else {
                    canvas.drawCircle(circleRadius, circleRadius, circleRadius, mRenderPaint);
                    if (drawCircleHole) {
                        canvas.drawCircle(circleRadius, circleRadius, circleHoleRadius, mCirclePaintInner);
                    }
                }
            }

        }

        /**
         * Cycles through the colours by index modulo count. With zero colours the modulo throws
         * ArithmeticException.
         */
        protected Bitmap getBitmap(int index) {
            return this.circleBitmaps[index % this.circleBitmaps.length];
        }

        /**
         * Allocates a new, empty array when none exists or the colour count differs, and returns
         * true so the caller refills it. With the same count it returns false and keeps the old
         * bitmaps, even if the radius or the colours have changed.
         */
        protected boolean init(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet) {
            int colorCount = dataSet.getCircleColorCount();
            boolean changeRequired = false;

            if (this.circleBitmaps == null) {
                this.circleBitmaps = new Bitmap[colorCount];
                changeRequired = true;
            } else if (this.circleBitmaps.length != colorCount) {
                this.circleBitmaps = new Bitmap[colorCount];
                changeRequired = true;
            }

            return changeRequired;
        }
    }
}
