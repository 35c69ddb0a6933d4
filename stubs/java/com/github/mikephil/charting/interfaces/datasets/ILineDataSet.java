// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): interfaces.datasets.ILineDataSet,
// a data set drawn as a line with circles. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;

public interface ILineDataSet extends IDataSet {
    float getLineWidth();
    boolean isDrawCirclesEnabled();
    float getCircleRadius();
    float getCircleHoleRadius();
    int getCircleColor(int index);
    int getCircleColorCount();
    int getCircleHoleColor();
    boolean isDrawCircleHoleEnabled();
    boolean isDrawFilledEnabled();
    Drawable getFillDrawable();
    int getFillColor();
    IFillFormatter getFillFormatter();
    boolean isHorizontalHighlightIndicatorEnabled();
    boolean isVerticalHighlightIndicatorEnabled();
    int getHighLightColor();
}
