// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): utils.ViewPortHandler,
// the chart's size, its content rectangle (the chart less its offsets) and the zoom and scroll applied to
// the content. Only the members the app calls and the chart needs; written from its callers and the
// library's docs.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    protected RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;

    /** Zoom (1 = all of the axis range in view) and scroll of the content, in pixels; scroll is 0 or less. */
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX = 0f;
    private float mTransY = 0f;
    private float mMinScaleX = 1f;
    private float mMinScaleY = 1f;

    public void setChartDimens(float width, float height) {
        float offsetLeft = offsetLeft();
        float offsetTop = offsetTop();
        float offsetRight = offsetRight();
        float offsetBottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public boolean hasChartDimens() {
        return mChartHeight > 0 && mChartWidth > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() { return mContentRect.left; }
    public float offsetRight() { return mChartWidth - mContentRect.right; }
    public float offsetTop() { return mContentRect.top; }
    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }
    public float contentTop() { return mContentRect.top; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public RectF getContentRect() { return mContentRect; }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public float getTransX() { return mTransX; }
    public float getTransY() { return mTransY; }

    public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }
    public boolean isInBoundsY(float y) { return isInBoundsTop(y) && isInBoundsBottom(y); }
    public boolean isInBounds(float x, float y) { return isInBoundsX(x) && isInBoundsY(y); }
    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1; }
    public boolean isInBoundsRight(float x) { return mContentRect.right >= (float) ((int) (x * 100f)) / 100f - 1; }
    public boolean isInBoundsTop(float y) { return mContentRect.top <= y; }
    public boolean isInBoundsBottom(float y) { return mContentRect.bottom >= (float) ((int) (y * 100f)) / 100f; }

    public boolean isFullyZoomedOutX() { return mScaleX <= mMinScaleX && mTransX >= 0f; }
    public boolean isFullyZoomedOutY() { return mScaleY <= mMinScaleY && mTransY <= 0f; }

    /** Zooms by the given factors around the pixel (x, y), then keeps the content on screen. */
    public void zoom(float scaleX, float scaleY, float x, float y, View chart) {
        float left = contentLeft();
        float bottom = contentBottom();
        set(mScaleX * scaleX, mScaleY * scaleY,
                (mTransX - (x - left)) * scaleX + (x - left), (mTransY - (y - bottom)) * scaleY + (y - bottom), chart);
    }

    /** Scrolls the content by the given pixels. */
    public void translate(float dX, float dY, View chart) {
        set(mScaleX, mScaleY, mTransX + dX, mTransY + dY, chart);
    }

    public void fitScreen(View chart) {
        set(1f, 1f, 0f, 0f, chart);
    }

    /** Scrolls so that the given pixel position comes to the top left corner of the content. */
    public void centerViewPort(float[] transformedPts, View view) {
        translate(contentLeft() - transformedPts[0], contentTop() - transformedPts[1], view);
    }

    private void set(float scaleX, float scaleY, float transX, float transY, View chart) {
        mScaleX = Math.max(mMinScaleX, scaleX);
        mScaleY = Math.max(mMinScaleY, scaleY);
        // the content may not be scrolled past its first or its last value
        float maxTransX = -contentWidth() * (mScaleX - 1f);
        mTransX = Math.min(Math.max(transX, maxTransX), 0f);
        float maxTransY = contentHeight() * (mScaleY - 1f);
        mTransY = Math.max(Math.min(transY, maxTransY), 0f);
        if (chart != null) {
            chart.invalidate();
        }
    }
}
