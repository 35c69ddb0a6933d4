// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): utils.Transformer, which turns
// chart values (x, y) into pixels on the view port and back. Only the members the app calls and the chart
// needs; written from its callers and the library's docs.
package com.github.mikephil.charting.utils;

public class Transformer {

    protected ViewPortHandler mViewPortHandler;
    /** value range shown when fully zoomed out; doubles keep epoch-millisecond x values exact enough */
    private double mXChartMin;
    private double mDeltaX = 1;
    private double mYChartMin;
    private double mDeltaY = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX == 0 ? 1 : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY == 0 ? 1 : deltaY;
    }

    /** Turns interleaved (x, y) values into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        ViewPortHandler h = mViewPortHandler;
        double pxPerX = h.contentWidth() / mDeltaX * h.getScaleX();
        double pxPerY = h.contentHeight() / mDeltaY * h.getScaleY();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = (float) (h.contentLeft() + h.getTransX() + (pts[i] - mXChartMin) * pxPerX);
            pts[i + 1] = (float) (h.contentBottom() + h.getTransY() - (pts[i + 1] - mYChartMin) * pxPerY);
        }
    }

    /** Turns interleaved (x, y) pixels into values, in place. */
    public void pixelsToValue(float[] pixels) {
        ViewPortHandler h = mViewPortHandler;
        double pxPerX = h.contentWidth() / mDeltaX * h.getScaleX();
        double pxPerY = h.contentHeight() / mDeltaY * h.getScaleY();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = (float) (mXChartMin + (pixels[i] - h.contentLeft() - h.getTransX()) / pxPerX);
            pixels[i + 1] = (float) (mYChartMin + (h.contentBottom() + h.getTransY() - pixels[i + 1]) / pxPerY);
        }
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return new MPPointF(pts[0], pts[1]);
    }
}
