// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with colours and value-text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    /**
     * The size is kept in dp as given, while MPAndroidChart's data sets convert the value text
     * size to pixels when it is set.
     */
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter;
    private boolean drawIcons;
    private MPPointF iconsOffset = new MPPointF();
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private float formSize = Float.NaN;
    private float formLineWidth = Float.NaN;

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        this.mValues = values == null ? new ArrayList<T>() : values;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> list) {
        colors.clear();
        // The entries are copied and null means no colours, while MPAndroidChart keeps the given
        // list object itself.
        if (list != null) colors.addAll(list);
    }

    public void setColors(int... list) {
        colors.clear();
        if (list != null) {
            for (int c : list) colors.add(c);
        }
    }

    public int getColor() {
        return getColor(0);
    }

    @Override
    public int getColor(int index) {
        // An empty list gives grey and a negative index uses its absolute value; MPAndroidChart
        // takes plain index modulo size, which fails on an empty list.
        return colors.isEmpty() ? Color.GRAY : colors.get(Math.abs(index) % colors.size());
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float sizeDp) {
        this.valueTextSize = sizeDp;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public void setIconsOffset(MPPointF offset) {
        this.iconsOffset = offset;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    /** Legend form size in dp for this set (NaN: the legend's own). */
    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** Legend line-form width in dp for this set (NaN: the legend's own). */
    public void setFormLineWidth(float width) {
        this.formLineWidth = width;
    }
}
