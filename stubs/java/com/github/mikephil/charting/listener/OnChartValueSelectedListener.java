// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): listener.OnChartValueSelectedListener,
// told when a tap selects a value or clears the selection. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);
    void onNothingSelected();
}
