/*
 * Binds MixingChartFragment's views. The constructor looks up the title row, the dosage chooser,
 * the bar chart and the line chart by id, and each lookup fails if the view is missing or has the
 * wrong type. unbind must be called only once, because a second call throws. It drops its own
 * target reference before nulling the four fields, so the fragment holds no stale views after its
 * layout is torn down.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.road.construction.lib.R;

public class MixingChartFragment_ViewBinding implements Unbinder {
    private MixingChartFragment target;

    public MixingChartFragment_ViewBinding(MixingChartFragment target, View source) {
        this.target = target;


        // Each lookup checks the view's class against the given type, for example BarChart for
        // bar_chart, and its error message names the field that could not be bound.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        target.layoutChooseDosage = Utils.findRequiredViewAsType(source, R.id.layout_choose_dosage, "field 'layoutChooseDosage'", LinearLayout.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for the nulling below, even after
        // this.target has been cleared.
        MixingChartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutTitle = null;
        target.layoutChooseDosage = null;
        target.barChart = null;
        target.lineChart = null;
    }
}
