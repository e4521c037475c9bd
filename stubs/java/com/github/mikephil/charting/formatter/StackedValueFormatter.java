// Stand-in for MPAndroidChart's StackedValueFormatter: labels of stacked bars, either each segment or the whole stack once.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

public class StackedValueFormatter extends ValueFormatter {
    private final boolean drawWholeStack;
    private final String suffix;
    private final DecimalFormat format;
    private BarEntry lastEntry;
    private int asked;

    /**
     * @param drawWholeStack true: only the top segment is labelled, with the stack's total
     * @param suffix         text put after each number
     * @param decimals       digits after the point
     */
    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        this.drawWholeStack = drawWholeStack;
        this.suffix = suffix == null ? "" : suffix;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) pattern.append('0');
        }
        this.format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + suffix;
    }

    @Override
    public String getBarStackedLabel(float value, BarEntry entry) {
        float[] vals = entry.getYVals();
        // Here true labels only the top segment with the total, whereas in MPAndroidChart true
        // labels every segment and false puts the total on the top one, found by matching the last
        // stack value.
        if (!drawWholeStack || vals == null) return getFormattedValue(value);
        // Whole stack: segments are asked bottom to top; the total goes with the last one, the others stay blank.
        if (entry != lastEntry || asked >= vals.length) {
            lastEntry = entry;
            asked = 0;
        }
        asked++;
        return asked == vals.length ? getFormattedValue(entry.getY()) : "";
    }
}
