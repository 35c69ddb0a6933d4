// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): formatter.IFillFormatter,
// which says down to which y value a filled line is filled. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
