// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): data.ChartData, the data sets
// of a chart and their value ranges. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {

    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        this.mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            min = Math.min(min, set.getXMin());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            max = Math.max(max, set.getXMax());
        }
        return max;
    }

    /** Lowest y of the sets on that axis; when no set uses the axis, of all sets. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : setsOf(axis)) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : setsOf(axis)) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    private List<T> setsOf(YAxis.AxisDependency axis) {
        List<T> sets = new ArrayList<>();
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis) {
                sets.add(set);
            }
        }
        return sets.isEmpty() ? mDataSets : sets;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX(), highlight.getY());
    }
}
