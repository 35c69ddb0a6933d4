// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): renderer.LegendRenderer, which
// makes the legend entries from the data sets (unless custom ones are set) and draws each entry's form and
// label in a row or a column at the legend's alignment. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LegendRenderer extends Renderer {

    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected Legend mLegend;

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler);
        this.mLegend = legend;
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendLabelPaint.setTextAlign(Paint.Align.LEFT);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void computeLegend(ChartData<?> data) {
        if (!mLegend.isLegendCustom()) {
            List<LegendEntry> entries = new ArrayList<>();
            for (IDataSet set : data.getDataSets()) {
                // In this stub each set gives one entry with the legend's default form and no
                // sizes of its own. MPAndroidChart takes the set's own form, form size, form line
                // width and dash effect, gives multi-colored sets an entry per color, and appends
                // the legend's extra entries.
                entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, set.getColor()));
            }
            mLegend.setEntries(entries);
        }
        setupLabelPaint();
        mLegend.calculateDimensions(mLegendLabelPaint);
    }

    private void setupLabelPaint() {
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
    }

    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled()) {
            return;
        }
        setupLabelPaint();
        float lineHeight = Utils.getLineHeight(mLegendLabelPaint);
        float labelBaseline = -mLegendLabelPaint.getFontMetrics().ascent;
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        boolean inside = mLegend.isDrawInsideEnabled();
        float left = inside ? mViewPortHandler.contentLeft() : 0f;
        float right = inside ? mViewPortHandler.contentRight() : mViewPortHandler.getChartWidth();
        float top = inside ? mViewPortHandler.contentTop() : 0f;
        float bottom = inside ? mViewPortHandler.contentBottom() : mViewPortHandler.getChartHeight();
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT: x = right - mLegend.getXOffset() - mLegend.mNeededWidth; break;
            case CENTER: x = (left + right) / 2f - mLegend.mNeededWidth / 2f; break;
            default: x = left + mLegend.getXOffset();
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case BOTTOM: y = bottom - mLegend.getYOffset() - mLegend.mNeededHeight; break;
            case CENTER: y = (top + bottom) / 2f - mLegend.mNeededHeight / 2f; break;
            default: y = top + mLegend.getYOffset();
        }
        float startX = x;
        for (LegendEntry e : mLegend.getEntries()) {
            float formSize = Utils.convertDpToPixel(Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize);
            if (e.form != Legend.LegendForm.NONE) {
                drawForm(c, x, y + lineHeight / 2f, e, mLegend);
                x += formSize + formToText;
            }
            if (e.label != null) {
                drawLabel(c, x, y + labelBaseline, e.label);
                x += Utils.calcTextWidth(mLegendLabelPaint, e.label);
            }
            // Entries go in one unwrapped row or one column with no vertical entry space.
            // MPAndroidChart instead wraps a horizontal legend to the width available, adds
            // yEntrySpace between rows and follows the legend's direction.
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                x += xSpace;
            } else {
                x = startX;
                y += lineHeight;
            }
        }
    }

    /** Draws the entry's form with its left edge at x, centred on y. */
    protected void drawForm(Canvas c, float x, float y, LegendEntry entry, Legend legend) {
        Legend.LegendForm form = entry.form == Legend.LegendForm.DEFAULT ? legend.getForm() : entry.form;
        float size = Utils.convertDpToPixel(Float.isNaN(entry.formSize) ? legend.getFormSize() : entry.formSize);
        mLegendFormPaint.setColor(entry.formColor);
        switch (form) {
            case CIRCLE:
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                c.drawCircle(x + size / 2f, y, size / 2f, mLegendFormPaint);
                break;
            case LINE:
                mLegendFormPaint.setStyle(Paint.Style.STROKE);
                mLegendFormPaint.setStrokeWidth(Utils.convertDpToPixel(
                        Float.isNaN(entry.formLineWidth) ? legend.getFormLineWidth() : entry.formLineWidth));
                mLegendFormPaint.setPathEffect(entry.formLineDashEffect == null ? legend.getFormLineDashEffect() : entry.formLineDashEffect);
                Path line = new Path();
                line.moveTo(x, y);
                line.lineTo(x + size, y);
                c.drawPath(line, mLegendFormPaint);
                mLegendFormPaint.setPathEffect(null);
                break;
            case SQUARE:
            case DEFAULT:
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                c.drawRect(x, y - size / 2f, x + size, y + size / 2f, mLegendFormPaint);
                break;
            default:
                break;
        }
    }

    protected void drawLabel(Canvas c, float x, float y, String label) {
        c.drawText(label, x, y, mLegendLabelPaint);
    }
}
