/*
 * The triangle path is rebuilt from the bounds whenever they change and drawn with one
 * anti-aliased paint. setAlpha and setColorFilter change that paint, so they take effect on the
 * next draw. The direction is fixed when the drawable is constructed.
 */
package com.mibevex.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * Triangle in one colour that points at a tooltip's anchor. The gravity is the tooltip's side of
 * the anchor: a tooltip below the anchor (BOTTOM) has an arrow pointing up, and so on.
 */
public class ArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gravity;
    private Path path;

    public ArrowDrawable(int color, int gravity) {
        this.gravity = gravity;
        paint.setColor(color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path = new Path();
        // START and END are resolved as left-to-right (layout direction 0), and only the side bits
        // are kept. Mixes such as TOP|LEFT, as well as BOTTOM, CENTER or 0, match no case and fall
        // to the default, an upward arrow.
        switch (Gravity.getAbsoluteGravity(gravity, 0) & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.VERTICAL_GRAVITY_MASK)) {
            // Tooltip above the anchor: the base lies along the top edge and the tip sits at the
            // bottom centre, so the arrow points down.
            case Gravity.TOP:
                path.moveTo(bounds.left, bounds.top);
                path.lineTo(bounds.right, bounds.top);
                path.lineTo(bounds.centerX(), bounds.bottom);
                break;
            // Tooltip on the left of the anchor: the tip sits at the middle of the right edge, so
            // the arrow points right.
            case Gravity.LEFT:
                path.moveTo(bounds.left, bounds.top);
                path.lineTo(bounds.right, bounds.centerY());
                path.lineTo(bounds.left, bounds.bottom);
                break;
            case Gravity.RIGHT:
                path.moveTo(bounds.right, bounds.top);
                path.lineTo(bounds.right, bounds.bottom);
                path.lineTo(bounds.left, bounds.centerY());
                break;
            // Upward arrow. For example, bounds 0,0,20,10 give the points (0,10), (10,0) and
            // (20,10).
            default:
                path.moveTo(bounds.left, bounds.bottom);
                path.lineTo(bounds.centerX(), bounds.top);
                path.lineTo(bounds.right, bounds.bottom);
                break;
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        // onBoundsChange runs only when the bounds actually change, so a drawable drawn at its
        // first bounds has no path yet and builds it here.
        if (path == null) {
            onBoundsChange(getBounds());
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The result is TRANSLUCENT because the corners outside the triangle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
