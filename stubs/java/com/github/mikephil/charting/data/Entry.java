// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): data.Entry, one point of a
// data set with an optional object attached. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;
    private Object mData;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.mData = data;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public Object getData() { return mData; }
}
