// Stand-in for MPAndroidChart's IndexAxisValueFormatter: axis label at whole position i is the i-th given text.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values == null ? new String[0] : values;
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        this(values == null ? null : values.toArray(new String[0]));
    }

    @Override
    public String getFormattedValue(float value) {
        int i = Math.round(value);
        // A null text gives empty text here, whereas MPAndroidChart returns that null.
        if (i < 0 || i >= values.length || i != (int) value || values[i] == null) return "";
        return values[i];
    }
}
