// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): animation.ChartAnimator, the
// share (phase, 0 to 1) of each axis that is drawn. This stand-in runs no animations, so both phases stay
// 1. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
}
