package com.mibevex.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;

/**
 * Leaves no gap after the last item, and can shift the start of vertical-list dividers by
 * dividerOffset.
 */
public class SimpleDividerDecoration extends DividerItemDecoration {
    private String TAG = "SimpleDivDecor";

    private Drawable mDivider;

    /**
     * Set by the setOrientation override, which the base constructor calls. Give this no
     * initializer: it would run after super() and overwrite the value.
     */
    private int orientation;

    private int dividerOffset;

    public SimpleDividerDecoration(Context context, int orientation) {
        this(context, orientation, 0.0f);
    }

    public SimpleDividerDecoration(Context context, int orientation, float dividerOffset) {
        super(context, orientation);
        // The float is truncated, so 12.7f becomes 12 pixels.
        this.dividerOffset = (int) dividerOffset;
        // In a HORIZONTAL list the line stands between side-by-side items, hence the vertical
        // drawable.
        if (orientation == HORIZONTAL) {
            setDrawable(context.getDrawable(AppResources.drawable.divider_solid_vertical));
        } else {
            setDrawable(context.getDrawable(AppResources.drawable.divider_solid_horizontal));
        }
    }

    private Rect getHorizontalDivider(View child, int index, int top, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child
                .getLayoutParams();

        final int left = child.getLeft() + params.leftMargin;
        // The drawable's height also serves as the divider's width here.
        final int right = left + mDivider.getIntrinsicHeight();
        Rect rect = new Rect();
        rect.set(left, top, right, bottom);

        return rect;
    }

    private Rect getVerticalDivider(View child, int index, int left, int right) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child
                .getLayoutParams();

        final int top = child.getBottom() + params.bottomMargin;
        final int bottom = top + mDivider.getIntrinsicHeight();
        Rect rect = new Rect();
        rect.set(left, top, right, bottom);

        return rect;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For 5 items this is 4, so positions 0 to 3 get the space. A detached view's position is
        // -1 and still gets it.
        int index = state.getItemCount() - 1;
        int position = parent.getChildAdapterPosition(view);

        // No divider space after the last item
        if (position < index) {
            if (orientation == HORIZONTAL) {
                outRect.right = mDivider.getIntrinsicHeight();
            } else {
                outRect.bottom = mDivider.getIntrinsicHeight();
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // dividerOffset only affects vertical-list dividers, which use left.
        int left = parent.getPaddingLeft() + dividerOffset;
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        // Skips the last attached child, so no divider is drawn below the last visible view. With
        // 6 attached children, dividers follow children 0 to 4.
        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int index = parent.getChildAdapterPosition(child);
            Rect dividerRect;
            if (orientation == HORIZONTAL) {
                dividerRect = getHorizontalDivider(child, index, top, bottom);
            } else {
                dividerRect = getVerticalDivider(child, index, left, right);
            }
            mDivider.setBounds(dividerRect);
            mDivider.draw(c);
        }
    }

    @Override
    public void setDrawable(Drawable drawable) {
        super.setDrawable(drawable);
        // The base class keeps its drawable private, so getItemOffsets and onDraw read this copy
        // instead.
        mDivider = drawable;
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        this.orientation = orientation;
    }
}
