// Stand-in for MPAndroidChart's BarDataSet: bar entries (single or stacked) with shadow colour and stack labels.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int barShadowColor = Color.rgb(215, 215, 215);
    private String[] stackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarShadowColor(int color) {
        this.barShadowColor = color;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }

    public void setStackLabels(String[] labels) {
        this.stackLabels = labels == null ? new String[0] : labels;
    }

    /** True when any entry holds a stack of values. */
    public boolean isStacked() {
        for (BarEntry e : mValues) {
            // Any non-null value array counts, even one holding a single value; MPAndroidChart's
            // BarDataSet needs a stack larger than one.
            if (e.isStacked()) return true;
        }
        return false;
    }
}
