/*
 * Formats pie chart values with two decimals and grouping, adding a percent sign only when the
 * given chart shows percentages.
 */
package com.alvivik.road.construction.lib.ui.view;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class PiePercentFormatter extends ValueFormatter {

    public DecimalFormat mFormat;

    public PiePercentFormatter() {
        // For example, 1234.5 formats as "1,234.50".
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    public PiePercentFormatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {

        return mFormat.format(value) + " %";
    }

    private PieChart pieChart;

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // Without a chart, or with percent values off, the raw value is returned without the sign;
        // for example, 12.5 gives "12.50" and not "12.50 %".
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            // Converted to percent
            return getFormattedValue(value);
        } else {
            // raw value, skip percent sign
            return mFormat.format(value);
        }
    }
}
