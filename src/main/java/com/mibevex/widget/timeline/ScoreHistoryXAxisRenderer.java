/*
 * Lays out and draws a time-based x axis. computeAxisValues places one tick every N calendar
 * months, starting on the 2nd of the minimum's month, with N chosen from the visible span.
 * drawLabels converts the ticks, or their centred variants, to pixels, formats them, and hands
 * them to drawLabel. drawLabel uses the multi-line path when the axis flag is set, so the axis
 * must be a ScoreHistoryXAxis.
 */
package com.mibevex.widget.timeline;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScoreHistoryXAxisRenderer extends XAxisRenderer {

    /**
     * Static scratch objects, shared by every instance and every call of drawXMultiLineText.
     */
    private static Rect mDrawTextRectBuffer = new Rect();
    private static Paint.FontMetrics mFontMetricsBuffer = new Paint.FontMetrics();

    public ScoreHistoryXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    /**
     * Maps the span to a label step in months using 30-day months. Exactly six months gives 1,
     * eight months gives 2, and three years gives 4. Anything over six years gives 12.
     */
    private int computeMonthSpacing(float spanLenght) {

        if (spanLenght <= ScoreHistoryUtils.sixMonths)
            return 1;
        else if (spanLenght > ScoreHistoryUtils.sixMonths && spanLenght <= ScoreHistoryUtils.oneYear)
            return 2;
        else if (spanLenght > ScoreHistoryUtils.oneYear && spanLenght <= 2 * ScoreHistoryUtils.oneYear)
            return 3;
        else if (spanLenght > 2 * ScoreHistoryUtils.oneYear && spanLenght <= 4 * ScoreHistoryUtils.oneYear)
            return 4;
        else if (spanLenght > 4 * ScoreHistoryUtils.oneYear && spanLenght <= 6 * ScoreHistoryUtils.oneYear)
            return 6;
        else
            return 12;

    }

    /**
     * The width is measured from the first line only, and the height is one line's font spacing.
     * When rotated, all lines are drawn in a canvas translated and rotated about (x, y). When
     * unrotated, anchor offsets are applied and each following line starts 5 px further left. The
     * paint's alignment is restored at the end.
     */
    public static void drawXMultiLineText(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        String[] textArr = text.split("\n");
        String longest = textArr[0];
        float textWidth;
        float textHeight;

        textHeight = paint.getFontMetrics(mFontMetricsBuffer);
        paint.getTextBounds(longest, 0, longest.length(), mDrawTextRectBuffer);
        textWidth = (float) mDrawTextRectBuffer.width();
        float drawOffsetX = 0.0F;
        float drawOffsetY = 0.0F;
        drawOffsetX -= (float) mDrawTextRectBuffer.left;
        // Moves the baseline down by the ascent so that y refers to the top of the text.
        drawOffsetY += -mFontMetricsBuffer.ascent;
        Paint.Align originalTextAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float drawOffsetY1;
        if (angleDegrees != 0.0F) {
            drawOffsetX -= textWidth * 0.5F;
            drawOffsetY -= textHeight * 0.5F;
            // A centred anchor needs no shift. Otherwise the point moves by the rotated box size
            // times the anchor's distance from 0.5.
            if (anchor.x != 0.5F || anchor.y != 0.5F) {
                com.github.mikephil.charting.utils.FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees((float) mDrawTextRectBuffer.width(), textHeight, angleDegrees);

                x -= rotatedSize.width * (anchor.x - 0.5F);
                y -= rotatedSize.height * (anchor.y - 0.5F);
                com.github.mikephil.charting.utils.FSize.recycleInstance(rotatedSize);
            }

            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            String[] lines = text.split("\n");
            int lineCount = lines.length;


            for (int i = 0; i < lineCount; i++) {
                c.drawText(lines[i], drawOffsetX, drawOffsetY, paint);
                drawOffsetY += paint.descent() - paint.ascent();
            }

            c.restore();
        } else {
            if (anchor.x != 0.0F || anchor.y != 0.0F) {
                drawOffsetX -= textWidth * anchor.x;
                drawOffsetY -= textHeight * anchor.y;
            }

            drawOffsetX += x;
            drawOffsetY1 = drawOffsetY + y;
            String[] lines = text.split("\n");
            int lineCount = lines.length;

            for (int i = 0; i < lineCount; i++) {
                c.drawText(lines[i], drawOffsetX, drawOffsetY1, paint);
                drawOffsetY1 += paint.descent() - paint.ascent();
                // In "JAN\n2021", the year line starts 5 px left of the month line.
                drawOffsetX -= 5f;
            }
        }

        paint.setTextAlign(originalTextAlign);
    }

    @Override
    protected void computeAxisValues(float min, float max) {



        // Holds the month step returned by computeMonthSpacing.
        int spanLenght;

        /*
            sets the labels of x axis. The number here represents, distance of labels
            from each other in months. If it is 1, then every month will have the label.
            If it is 2, then first month will have label, then alternate months will have labels.
         */
        spanLenght = computeMonthSpacing(Math.abs(max - min));


        // Default calendar, so months follow the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long) min);

        /*
            put label to the first x location always
         */
        String date = (calendar.get(Calendar.MONTH) + 1) + "/2/" + calendar.get(Calendar.YEAR);
        String Description = "M/d/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(Description);

        Date d = calendar.getTime();
        try {
            // Formatting then parsing "M/2/yyyy" moves the start to midnight on the 2nd of min's
            // month: 17 Mar 2021 becomes 2 Mar 2021. This can fall before min. If parsing fails, d
            // keeps min's exact time.
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        calendar.setTime(d);


        // Ticks may run into the extra space the axis adds past max.
        float actualMax = max + mXAxis.getSpaceMax();

        List<Float> points = new ArrayList<>();

        // Steps by whole calendar months: from 2 Jan with step 3, ticks fall on 2 Jan, 2 Apr and 2
        // Jul, and stop before actualMax.
        while (d.getTime() < actualMax) {

            points.add((float) d.getTime());
            calendar.setTime(d);
            calendar.add(Calendar.MONTH, spanLenght);
            d = calendar.getTime();
        }


        this.mAxis.mEntries = new float[points.size()];

        for (int i = 0; i < points.size(); i++)
            this.mAxis.mEntries[i] = points.get(i);

        // mEntryCount must match the array because drawLabels sizes its buffer from it.
        this.mAxis.mEntryCount = this.mAxis.mEntries.length;
        if (this.mAxis.isCenterAxisLabelsEnabled()) {
            this.mAxis.mCenteredEntries = new float[this.mAxis.mEntries.length];
            // half a month for every month of spacing
            float increment = (spanLenght - 1) * (0.5f * ScoreHistoryUtils.oneMonth) + 0.5f * ScoreHistoryUtils.oneMonth;
            for (int i = 0; i < this.mAxis.mEntries.length; ++i) {
                this.mAxis.mCenteredEntries[i] = this.mAxis.mEntries[i] + increment;
            }
        }
        // Lets label sizing reflect the entries just computed.
        super.computeSize();
    }


    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (((ScoreHistoryXAxis) mXAxis).isMultiLineLabelEnabled()) {
            drawXMultiLineText(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
        } else {
            Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
        }
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Only the even x slots are filled; the y slots stay 0 and are ignored after transforming.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            com.github.mikephil.charting.formatter.ValueFormatter formatter = mXAxis.getValueFormatter();

            // Label text always comes from the uncentred tick, even when it is drawn at the
            // centred position.
            String label = formatter.getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);
            float labelWidth = Utils.calcTextWidth(mAxisLabelPaint, label);

            // Drawn if either half-edge is inside the content area: a 40 px label at x = 10 has
            // its right edge at 30 and is kept.
            if (mViewPortHandler.isInBoundsX(x - labelWidth / 2) || mViewPortHandler.isInBoundsX(x + labelWidth / 2)) {

                float adjustedX = x;

                if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                    // avoid clipping of the last
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        float width = labelWidth;

                        // The last label shifts left by half its width only when it is wider than
                        // twice the right offset and would pass the chart width.
                        if (width > mViewPortHandler.offsetRight() * 2
                                && x + width > mViewPortHandler.getChartWidth()) {
                            adjustedX -= width / 2;
                        }

                        // avoid clipping of the first
                    } else if (i == 0) {

                        // The first label shifts right by half its width so that it starts at its
                        // tick instead of centring on it.
                        adjustedX += labelWidth / 2;
                    }
                }

                drawLabel(c, label, adjustedX, pos, anchor, labelRotationAngleDegrees);
            }

        }
    }
}
