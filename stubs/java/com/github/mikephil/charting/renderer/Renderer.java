// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): renderer.Renderer, the base of
// everything that draws on the chart's view port. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Renderer {

    protected ViewPortHandler mViewPortHandler;

    public Renderer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }
}
