// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): interfaces.datasets.IDataSet,
// a list of entries sorted by x. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet {
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getEntryCount();
    Entry getEntryForIndex(int index);
    /** The entry whose x is closest to xValue; among entries with that x, the one closest to closestToY (NaN: the first). */
    Entry getEntryForXValue(float xValue, float closestToY);
    int getEntryIndex(Entry e);
    String getLabel();
    YAxis.AxisDependency getAxisDependency();
    int getColor();
    boolean isHighlightEnabled();
    boolean isVisible();
}
