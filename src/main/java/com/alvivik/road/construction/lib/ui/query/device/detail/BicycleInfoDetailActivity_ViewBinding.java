/*
 * Connects BicycleInfoDetailActivity's chart field to the view with id machine_run_time_view and
 * clears that field again on unbind.
 */
package com.alvivik.road.construction.lib.ui.query.device.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

public class BicycleInfoDetailActivity_ViewBinding implements Unbinder {
    private BicycleInfoDetailActivity target;

    public BicycleInfoDetailActivity_ViewBinding(BicycleInfoDetailActivity target) {
        // When no root is given, the search starts at the window's decor view, so it covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BicycleInfoDetailActivity_ViewBinding(BicycleInfoDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a
        // MachineRunTimeChartView, naming the field in the message.
        target.machineRunTimeChartView = Utils.findRequiredViewAsType(source, R.id.machine_run_time_view, "field 'machineRunTimeChartView'", MachineRunTimeChartView.class);
    }

    @Override
    public void unbind() {
        BicycleInfoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.machineRunTimeChartView = null;
    }
}
