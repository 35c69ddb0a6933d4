/*
 * Turns x values, read as epoch milliseconds in the default time zone, into upper-case month
 * labels, and adds the year on a second line for January only.
 */
package com.mibevex.widget.timeline;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ScoreHistoryXAxisFormatter extends ValueFormatter {

    /**
     * A January value yields "JAN\n2021" and March yields "MAR". Month names and upper-casing
     * follow the default locale.
     */
    private String format(float value) {
        String xLabel;

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis((long) value);

        if (c.get(Calendar.MONTH) == Calendar.JANUARY) {
            DateFormat monthFormat = new SimpleDateFormat("MMM");
            DateFormat yearFormat = new SimpleDateFormat("yyyy");
            String month = monthFormat.format(c.getTime());
            String year = yearFormat.format(c.getTime());

            xLabel = month + "\n" + year;
        } else
            xLabel = new SimpleDateFormat("MMM").format(c.getTime());

        return xLabel.toUpperCase();
    }

    @Override
    public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return format(value);
    }
}
