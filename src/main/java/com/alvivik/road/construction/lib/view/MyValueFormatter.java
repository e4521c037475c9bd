/*
 * Formats chart values with thousands grouping and one decimal place. Value labels always carry
 * the suffix; on axes, the X axis never does and other axes add it only to positive values.
 */
package com.alvivik.road.construction.lib.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 *
 * Description：曲线图使用类，可自由添加后缀
 */
public class MyValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;

    private String suffix;

    public MyValueFormatter(String suffix) {
        // For example, 1234.56 formats as "1,234.6", and 0 formats as "0.0" because of the 0.0
        // tail.
        mFormat = new DecimalFormat("###,###,###,##0.0");
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {

        return mFormat.format(value) + suffix;
    }


    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // On a non-X axis, 0 and negative values are shown without the suffix.
        if (axis instanceof XAxis) {
            return mFormat.format(value);
        } else if (value > 0) {
            return mFormat.format(value) + suffix;
        } else {
            return mFormat.format(value);
        }
    }
}
