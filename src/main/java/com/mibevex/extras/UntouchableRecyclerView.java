/*
 * A RecyclerView whose onTouchEvent always returns false, so it never consumes touches itself; the
 * three constructors pass straight to the superclass for code and XML creation.
 */
package com.mibevex.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that ignores touch events
 */
public class UntouchableRecyclerView extends RecyclerView {
    public UntouchableRecyclerView(Context context) {
        super(context);
    }

    public UntouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Skipping super drops RecyclerView's own scroll handling, and returning false reports the
     * event unhandled so it passes back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
