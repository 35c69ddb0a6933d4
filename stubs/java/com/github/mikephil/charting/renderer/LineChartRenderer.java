// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): renderer.LineChartRenderer,
// which draws each visible line data set: its line through the entries in view, its fill, its circles and
// the highlight lines. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    protected XBounds mXBounds = new XBounds();

    /** The indices of the entries of a data set that lie in view (plus one on each side): min to max, range = max - min. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, IDataSet dataSet) {
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            min = 0;
            max = count - 1;
            for (int i = 0; i < count; i++) {
                float x = dataSet.getEntryForIndex(i).getX();
                if (x <= low) {
                    min = i;
                }
                if (x >= high) {
                    max = i;
                    break;
                }
            }
            max = Math.max(min, Math.min(max, (int) (count * mAnimator.getPhaseX()) - 1));
            range = max - min;
        }
    }

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
    }

    /** True when the entry is one of those the animation has reached. */
    protected boolean isInBoundsX(Entry e, IDataSet set) {
        if (e == null) {
            return false;
        }
        return set.getEntryIndex(e) < set.getEntryCount() * mAnimator.getPhaseX();
    }

    @Override
    public void drawData(Canvas c) {
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float phaseY = mAnimator.getPhaseY();
        int count = mXBounds.range + 1;
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = dataSet.getEntryForIndex(mXBounds.min + j);
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY() * phaseY;
        }
        trans.pointValuesToPixel(pts);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        // Entries are always joined by straight segments in this stub; MPAndroidChart also draws
        // stepped, cubic Bezier and horizontal Bezier lines according to the set's mode.
        for (int j = 1; j < count; j++) {
            line.lineTo(pts[j * 2], pts[j * 2 + 1]);
        }
        if (dataSet.isDrawFilledEnabled() && count > 1) {
            drawFilled(c, dataSet, trans, line, pts[0], pts[(count - 1) * 2]);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    /** Fills between the line and the fill formatter's y (none: the bottom of the data set's axis). */
    private void drawFilled(Canvas c, ILineDataSet dataSet, Transformer trans, Path line, float firstX, float lastX) {
        float fillMin = dataSet.getFillFormatter() != null
                ? dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart)
                : mChart.getAxis(dataSet.getAxisDependency()).getAxisMinimum();
        float[] bottom = {0f, fillMin};
        trans.pointValuesToPixel(bottom);
        Path fill = new Path(line);
        fill.lineTo(lastX, bottom[1]);
        fill.lineTo(firstX, bottom[1]);
        fill.close();
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getFillColor());
            // The fill alpha is fixed at 85 here, while MPAndroidChart reads it from the data
            // set's fill alpha, which defaults to 85.
            mRenderPaint.setAlpha(85);
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        // Only the circles are drawn over the data in this stub; MPAndroidChart also draws value
        // labels and icons in a separate drawValues step when a set enables them.
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float[] pt = new float[2];
        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
        for (ILineDataSet set : dataSets) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
                Entry e = set.getEntryForIndex(j);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBoundsRight(pt[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) {
                    continue;
                }
                mRenderPaint.setColor(set.getCircleColor(j % set.getCircleColorCount()));
                c.drawCircle(pt[0], pt[1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f) {
                    c.drawCircle(pt[0], pt[1], holeRadius, mCirclePaintInner);
                }
            }
        }
    }

    /** Marks where each highlighted value is drawn (the marker is placed there) and draws its highlight lines. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight high : indices) {
            ILineDataSet set = mChart.getLineData().getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            // The highlight lines keep the paint's default stroke width and no dash here, while
            // MPAndroidChart applies the set's highlight line width and highlight dash effect.
            mHighlightPaint.setColor(set.getHighLightColor());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
            }
        }
    }
}
