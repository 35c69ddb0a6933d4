/*
 * Replaces the y-axis labels with exactly two values, a rounded minimum and a rounded maximum,
 * pinned near the bottom and top of the content area. renderAxisLabels sets the paint and the x
 * position and alignment, then calls drawYLabels. drawYLabels insets the axis range by the graph's
 * rightAxisPadding, rounds each end outward to a multiple of 10 plus another 10, and clamps the
 * result to the graph's limits. The positions and offset passed in are not used for placement.
 */
package com.mibevex.widget.timeline;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.mibevex.MibeVexApplication;
import com.mibevex.utils.MibeVexUtils;

public class ScoreHistoryYAxisRenderer extends YAxisRenderer {

    /**
     * Source of the padding and the y limits, read again on every draw.
     */
    private ScoreHistoryGraph scoreHistoryGraph;

    public ScoreHistoryYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, ScoreHistoryGraph scoreHistoryGraph) {
        super(viewPortHandler, yAxis, trans);
        this.scoreHistoryGraph = scoreHistoryGraph;
    }



    @Override
    protected void drawYLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        mYAxis.isDrawBottomYLabelEntryEnabled();
        int max;
        int min;
        if (mYAxis.isDrawTopYLabelEntryEnabled()) {
            max = mYAxis.mEntryCount;
        } else {
            max = mYAxis.mEntryCount;
        }

        float rightAxisPadding = scoreHistoryGraph.rightAxisPadding;

        // The int casts truncate: with an axis of 583.4–796.9 and padding 0, min becomes 583 and
        // max becomes 796.
        min = (int) (mYAxis.getAxisMinimum() + rightAxisPadding);
        max = (int) (mYAxis.getAxisMaximum() - rightAxisPadding);

        int minDivsor = min % 10;
        int maxDisvisor = max % 10;

        // Rounds outward and adds a margin of 10: 583 becomes 570, 796 becomes 810, and 600
        // becomes 590.
        min = min - (minDivsor == 0 ? 0 : minDivsor) - 10;
        max = max + (maxDisvisor == 0 ? 0:(10 - maxDisvisor)) + 10;

        // Clamping keeps the margin from passing the graph's limits: 570 with a minimum limit of
        // 580 becomes 580.
        min = min < scoreHistoryGraph.getMinimumYAxisLimit() ? scoreHistoryGraph.getMinimumYAxisLimit() : min;
        max = max > scoreHistoryGraph.getMaximumYAxisLimit() ? scoreHistoryGraph.getMaximumYAxisLimit() : max;

        String min2 = String.valueOf(min);
        String max2 = String.valueOf(max);

        // The min label's baseline sits 8 dp above mViewPortHandler.contentBottom(). The max label's sits 20
        // dp below contentTop().
        float labelY = mViewPortHandler.contentBottom() - MibeVexUtils.dp2px(MibeVexApplication.getInstance().getResources(), 8.0F);
        canvas.drawText(min2, fixedPosition, labelY, mAxisLabelPaint);

        labelY = mViewPortHandler.contentTop() + MibeVexUtils.dp2px(MibeVexApplication.getInstance().getResources(), 20.0F);
        canvas.drawText(max2, fixedPosition, labelY, mAxisLabelPaint);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {

            float[] positions = getTransformedPositions();

            mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
            mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
            mAxisLabelPaint.setColor(mYAxis.getTextColor());

            float xoffset = mYAxis.getXOffset();
            float yoffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();

            YAxis.AxisDependency dependency = mYAxis.getAxisDependency();
            YAxis.YAxisLabelPosition labelPosition = mYAxis.getLabelPosition();

            float xPos;

            // A left axis aligns its text toward the content edge: right-aligned when outside the
            // chart and left-aligned when inside. A right axis does the opposite.
            if (dependency == YAxis.AxisDependency.LEFT) {

                if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                    xPos = mViewPortHandler.offsetLeft() - xoffset;
                } else {
                    mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                    xPos = mViewPortHandler.offsetLeft() + xoffset;
                }

            } else {

                if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                    xPos = mViewPortHandler.contentRight() + xoffset;
                } else {
                    mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                    xPos = mViewPortHandler.contentRight() - xoffset;
                }
            }


            drawYLabels(c, xPos, positions, yoffset);
        }
    }
}
