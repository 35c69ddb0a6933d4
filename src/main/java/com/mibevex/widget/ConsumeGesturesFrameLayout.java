package com.mibevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that, while told to consume gestures, keeps its parents (a scrolling page or a
 * pager) from taking the touches that start on it, so that a chart inside gets the drags.
 */
public class ConsumeGesturesFrameLayout extends FrameLayout {

    private boolean consumeGestures = false;

    public ConsumeGesturesFrameLayout(Context context) {
        super(context);
    }

    public ConsumeGesturesFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConsumeGestures(boolean consumeGestures) {
        this.consumeGestures = consumeGestures;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (consumeGestures && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
