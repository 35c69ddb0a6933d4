package com.mibevex.widget.rangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar with a left and a right pin. Only what the app uses is here: the value of the right pin and
 * the listener type for pin changes.
 */
public class RangeBar extends View {

    /**
     * Told when a pin moves and when the user lets go of it.
     */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);

        void onStopTrackingTouch(RangeBar rangeBar);
    }

    private String rightPinValue;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getRightPinValue() {
        return rightPinValue;
    }
}
