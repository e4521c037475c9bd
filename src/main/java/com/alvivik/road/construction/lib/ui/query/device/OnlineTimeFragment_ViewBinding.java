/*
 * Finds the fragment's run-time chart view by id under the given source view and stores it in the
 * fragment's field. unbind clears that field and may run only once per binding.
 */
package com.alvivik.road.construction.lib.ui.query.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

public class OnlineTimeFragment_ViewBinding implements Unbinder {
    private OnlineTimeFragment target;

    @UiThread
    public OnlineTimeFragment_ViewBinding(OnlineTimeFragment target, View source) {
        this.target = target;

        // The string names the field in the error raised when the id is missing or the view has
        // another type.
        target.machineRunTimeChartView = Utils.findRequiredViewAsType(source, R.id.machine_run_time_view, "field 'machineRunTimeChartView'", MachineRunTimeChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineTimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.machineRunTimeChartView = null;
    }
}
