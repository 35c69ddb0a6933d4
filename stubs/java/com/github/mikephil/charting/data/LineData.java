// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): data.LineData, the data sets of
// a line chart. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
