package com.alvivik.road.construction.lib.ui.view.mpchart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collection;

/**
 * <b >xaxis的Formatter</b>
 */

public class CustomXaisFormatter extends ValueFormatter {
    private String[] mValues = new String[] {};
    private int mValueCount = 0;

    /***
     * Constructor that specifies to-be-used axis values.
     */
    public CustomXaisFormatter(Collection<String> values) {
        // A null collection leaves the formatter with empty labels.
        if (values != null)
            setValues(values.toArray(new String[values.size()]));
    }

    /***
     * Constructor that specifies to-be-used axis values.
     */
    public CustomXaisFormatter(String[] values) {
        if (values != null)
            setValues(values);
    }

    /**
     * An empty constructor.
     * Use `setValues` to set the axis labels.
     */
    public CustomXaisFormatter(){

    }

    @Override
    public String getFormattedValue(float value) {
        int i = Math.round(value);

        // Only whole-number positions inside the label array get text; fractional grid steps and
        // out-of-range indexes return an empty label. For example, 2.0 maps to mValues[2], while
        // 2.5 gives an empty label.
        if (i < 0 || i >= mValueCount || i != (int) value)
            return "";
        //这里实现了显示自定义的String信息，超过8个字符时截断
        String s = mValues[i];
        // Labels longer than 8 characters keep their first 8 characters, get a leading space and a
        // trailing "...". For example, "ABCDEFGHIJ" becomes " ABCDEFGH...".
        if (s.length() > 8) {
            s = " " + s.substring(0, 8) + "...";
        }
        return s;

    }

    /**
     * Returns the String array that this formatter uses to return values for each index.
     */
    public String[] getValues() {
        return mValues;
    }

    /**
     * Explicitly set the new String array that this formatter uses to return values for each index.
     *
     * @param values the labels; null is treated as an empty array
     */
    public void setValues(String[] values) {
        if (values == null)
            values = new String[] {};

        this.mValues = values;
        // The count is cached with the array, so bounds checks rely on both being set together
        // here.
        this.mValueCount = values.length;
    }
}
