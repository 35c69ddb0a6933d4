// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): utils.FSize, a width and
// height. Only the members the app calls; written from its callers and the library's docs.
package com.github.mikephil.charting.utils;

public class FSize {

    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static FSize getInstance(float width, float height) {
        return new FSize(width, height);
    }

    /** The library pools these; this stand-in makes a new one each time, so there is nothing to return. */
    public static void recycleInstance(FSize instance) {
    }
}
