/*
 * Chart marker popup that shows the highlighted entry's value as text with two decimals and is
 * placed centred horizontally above the touched point.
 */
package com.alvivik.road.construction.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.alvivik.road.construction.lib.R;

import java.text.DecimalFormat;

public class ActualValueMarkerView extends MarkerView {

    private final TextView tvContent;
    /**
     * Pattern "0.00" always prints two decimals, so 3.456 becomes "3.46" and 2 becomes "2.00".
     */
    private final DecimalFormat format;
    private final ValueFormatter xAxisValueFormatter;

    public ActualValueMarkerView(Context context, ValueFormatter bottomValueFormatter) {
        super(context, R.layout.road_custom_marker_view);
        this.xAxisValueFormatter = bottomValueFormatter;
        tvContent = findViewById(R.id.tvContent);
        format = new DecimalFormat("0.00");
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value instead of getY.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tvContent.setText(String.format("%s", format.format(ce.getHigh())));
        } else {

            tvContent.setText(String.format("%s", format.format(e.getY())));
        }

        // Called after setText so that MarkerView measures and lays out the view with the new
        // text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
