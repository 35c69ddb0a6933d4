// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): components.ComponentBase,
// what axes, legend and description share: on/off, offsets, text style. Sizes are given in dp. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected Typeface mTypeface = null;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getXOffset() { return mXOffset; }
    public void setXOffset(float xOffset) { mXOffset = Utils.convertDpToPixel(xOffset); }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float yOffset) { mYOffset = Utils.convertDpToPixel(yOffset); }
    public Typeface getTypeface() { return mTypeface; }
    public void setTypeface(Typeface typeface) { mTypeface = typeface; }
    public float getTextSize() { return mTextSize; }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }

    /** Between 6 and 24 dp. */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }
}
