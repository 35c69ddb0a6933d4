// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): data.LineDataSet, entries sorted
// by x with how their line, circles, fill and highlight look. Sizes are given in dp. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> mEntries;
    private final String mLabel;
    private float mXMin = Float.MAX_VALUE;
    private float mXMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE;
    private float mYMax = -Float.MAX_VALUE;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private int mColor = Color.rgb(140, 234, 255);
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private final boolean mVisible = true;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mDrawHorizontalHighlightIndicator = true;
    private boolean mDrawVerticalHighlightIndicator = true;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private float mCircleHoleRadius = Utils.convertDpToPixel(4f);
    private final List<Integer> mCircleColors = new ArrayList<>();
    private final int mCircleHoleColor = Color.WHITE;
    private boolean mDrawFilled = false;
    private Drawable mFillDrawable;
    private final int mFillColor = Color.rgb(140, 234, 255);
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<Entry>() : yVals;
        mLabel = label;
        mCircleColors.add(Color.rgb(140, 234, 255));
        for (Entry e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }
    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    @Override public int getEntryCount() { return mEntries.size(); }
    @Override public String getLabel() { return mLabel; }
    @Override public int getEntryIndex(Entry e) { return mEntries.indexOf(e); }

    @Override
    public Entry getEntryForIndex(int index) {
        return index >= 0 && index < mEntries.size() ? mEntries.get(index) : null;
    }

    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        Entry closest = null;
        for (Entry e : mEntries) {
            if (closest == null) {
                closest = e;
                continue;
            }
            float d = Math.abs(e.getX() - xValue);
            float best = Math.abs(closest.getX() - xValue);
            if (d < best || (d == best && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(closest.getY() - closestToY))) {
                closest = e;
            }
        }
        return closest;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setColor(int color) { mColor = color; }
    @Override public int getColor() { return mColor; }
    @Override public boolean isVisible() { return mVisible; }
    /** Values and icons next to the points are not drawn by this stand-in; the app turns both off. */
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    @Override public int getHighLightColor() { return mHighLightColor; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlightIndicator = enabled; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { mDrawVerticalHighlightIndicator = enabled; }
    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlightIndicator; }
    @Override public boolean isVerticalHighlightIndicatorEnabled() { return mDrawVerticalHighlightIndicator; }

    public void setLineWidth(float width) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    @Override public float getLineWidth() { return mLineWidth; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    @Override public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    /**
     * Takes any radius in this stub, even below 1 dp. MPAndroidChart keeps the old radius and logs
     * an error when the new one is under 1.
     */
    public void setCircleRadius(float radius) { mCircleRadius = Utils.convertDpToPixel(radius); }
    @Override public float getCircleRadius() { return mCircleRadius; }
    /**
     * Takes any hole radius in this stub. MPAndroidChart keeps the old value and logs an error
     * when the new one is under 0.5 dp.
     */
    public void setCircleHoleRadius(float holeRadius) { mCircleHoleRadius = Utils.convertDpToPixel(holeRadius); }
    @Override public float getCircleHoleRadius() { return mCircleHoleRadius; }

    public void setCircleColor(int color) {
        mCircleColors.clear();
        mCircleColors.add(color);
    }

    @Override public int getCircleColor(int index) { return mCircleColors.get(index); }
    @Override public int getCircleColorCount() { return mCircleColors.size(); }
    @Override public int getCircleHoleColor() { return mCircleHoleColor; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    @Override public Drawable getFillDrawable() { return mFillDrawable; }
    @Override public int getFillColor() { return mFillColor; }
    /** null fills down to the bottom of the data set's axis. */
    public void setFillFormatter(IFillFormatter formatter) { mFillFormatter = formatter; }
    /**
     * Gives null in this stub until a formatter is set, and stores null when null is passed. In
     * MPAndroidChart this is never null, because a DefaultFillFormatter is the default and also
     * replaces a null argument.
     */
    @Override public IFillFormatter getFillFormatter() { return mFillFormatter; }
}
