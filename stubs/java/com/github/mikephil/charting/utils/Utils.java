// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): utils.Utils, the text measuring,
// unit conversion and axis label drawing helpers. Only the members the app calls; written from its callers
// and the library's docs.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public abstract class Utils {

    private static DisplayMetrics mMetrics = Resources.getSystem().getDisplayMetrics();

    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * mMetrics.density;
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    public static FSize calcTextSize(Paint paint, String demoText) {
        return new FSize(calcTextWidth(paint, demoText), calcTextHeight(paint, demoText));
    }

    /** Size of the box that holds a width x height rectangle turned by the given degrees. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float rectangleWidth, float rectangleHeight, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        return new FSize((float) (rectangleWidth * cos + rectangleHeight * sin),
                (float) (rectangleWidth * sin + rectangleHeight * cos));
    }

    /**
     * Draws one axis label at (x, y). The anchor says which point of the text box lies there: (0.5, 0)
     * is the middle of its top edge. A rotated label turns around the centre of its box.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = bounds.width();
        // baseline position relative to the top left corner of the text box
        float left = -bounds.left;
        float baseline = -metrics.ascent;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        if (angleDegrees != 0f) {
            FSize rotated = getSizeOfRotatedRectangleByDegrees(width, lineHeight, angleDegrees);
            float cx = x - rotated.width * (anchor.x - 0.5f);
            float cy = y - rotated.height * (anchor.y - 0.5f);
            c.save();
            c.translate(cx, cy);
            c.rotate(angleDegrees);
            c.drawText(text, left - width / 2f, baseline - lineHeight / 2f, paint);
            c.restore();
        } else {
            c.drawText(text, x + left - width * anchor.x, y + baseline - lineHeight * anchor.y, paint);
        }
        paint.setTextAlign(align);
    }
}
