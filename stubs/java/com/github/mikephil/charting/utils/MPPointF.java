// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): utils.MPPointF, a point in
// pixels or chart values. Only the members the app calls; written from its callers and the library's docs.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
