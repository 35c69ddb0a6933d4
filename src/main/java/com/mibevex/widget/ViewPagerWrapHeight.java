package com.mibevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/* ViewPager that re-measures itself with the measured height of the child
   that shows the current item.
  */
public class ViewPagerWrapHeight extends ViewPager {
    public static final  String TAG = "ViewPagerWrapHeight";

    public ViewPagerWrapHeight(@NonNull Context context) {
        super(context);
    }

    public ViewPagerWrapHeight(@NonNull Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Measures the current child without a height limit and measures
     * again with that child's height.
     * @param widthMeasureSpec Horizontal space requirements as imposed by the parent.
     *                         The requirements are encoded with
     *                         {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec Vertical space requirements as imposed by the parent.
     *                         The requirements are encoded with
     *                         {@link android.view.View.MeasureSpec}.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass sets the pager's size using the parent's specs.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        Log.v(TAG,String.format("onMeasure(%d,%d)",widthMeasureSpec, heightMeasureSpec));
        int heightUsed =0;
        // The child index does not follow the adapter position, so the current page is the page
        // child laid out at the pager's scroll position (before the first layout, the first page
        // added, which is the current one). Null keeps the first measurement.
        View child = null;
        for (int i = 0; i < getChildCount() && child == null; i++) {
            View page = getChildAt(i);
            if (!((LayoutParams) page.getLayoutParams()).isDecor
                    && page.getLeft() - getPaddingLeft() == getScrollX()) {
                child = page;
            }
        }
        if (child != null) {
            // UNSPECIFIED lets the child report its full content height regardless of the parent's
            // limit.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightUsed = child.getMeasuredHeight();
        }
        // A zero height keeps the result of the first pass.
        if (heightUsed != 0) {
            final String successLog = "update height call";
            Log.v(TAG, successLog + String.format(": (%d,%d)",widthMeasureSpec, heightUsed));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightUsed, MeasureSpec.EXACTLY));
        }
    }
}
