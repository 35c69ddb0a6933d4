// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): interfaces.dataprovider.LineDataProvider,
// what the line renderer asks of its chart. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {
    LineData getLineData();
    YAxis getAxis(YAxis.AxisDependency dependency);
    Transformer getTransformer(YAxis.AxisDependency axis);
    float getLowestVisibleX();
    float getHighestVisibleX();
}
