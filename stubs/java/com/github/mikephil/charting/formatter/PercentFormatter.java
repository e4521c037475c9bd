// Stand-in for MPAndroidChart's PercentFormatter: one decimal and a percent sign (on a pie: only when it uses percent values).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart pieChart;

    public PercentFormatter() {
        this(null);
    }

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // With no chart given, this adds the percent sign, whereas MPAndroidChart adds it only
        // when a chart using percent values is given.
        if (pieChart != null && !pieChart.isUsePercentValuesEnabled()) return format.format(value);
        return getFormattedValue(value);
    }
}
