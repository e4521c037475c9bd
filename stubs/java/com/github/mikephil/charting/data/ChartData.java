// Stand-in for MPAndroidChart's ChartData: the data sets a chart draws, with shared value-text settings and value ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        // A null list becomes a new empty list, so getDataSets never returns null here;
        // MPAndroidChart keeps the null.
        this.mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(dataSets == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(dataSets)));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    /** Ranges are worked out at draw time, so there is nothing to recompute here. */
    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }

    public void setValueTextSize(float sizeDp) {
        for (T set : mDataSets) set.setValueTextSize(sizeDp);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) set.setValueFormatter(formatter);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) min = Math.min(min, set.getEntryForIndex(i).getX());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getX());
        }
        return max;
    }

    /** Smallest y of the sets on the given side (all sets when none is on that side); NaN when empty. */
    public float getYMin(YAxis.AxisDependency side) {
        return yBound(side, true);
    }

    public float getYMax(YAxis.AxisDependency side) {
        return yBound(side, false);
    }

    private float yBound(YAxis.AxisDependency side, boolean min) {
        boolean any = false;
        for (T set : mDataSets) any |= set.getAxisDependency() == side && set.getEntryCount() > 0;
        float r = Float.NaN;
        for (T set : mDataSets) {
            if (any && set.getAxisDependency() != side) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                for (float y : entryYs(set.getEntryForIndex(i))) {
                    if (Float.isNaN(r) || (min ? y < r : y > r)) r = y;
                }
            }
        }
        return r;
    }

    /** The y values an entry reaches: a stacked bar reaches its positive and negative sums. */
    protected float[] entryYs(Entry e) {
        return new float[]{e.getY()};
    }
}
