// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): formatter.ValueFormatter,
// which turns axis values into label text. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    /** Kept by the library for code written against its older formatter interface. */
    @Deprecated
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
