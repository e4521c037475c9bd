/*
 * A fragment that inflates its layout and binds a run-time chart view, with init doing nothing
 * further.
 */
package com.alvivik.road.construction.lib.ui.query.device;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

import java.util.List;

import butterknife.BindView;

/**
 * 在线时长
 */
public class OnlineTimeFragment extends BaseRoadConstructionFragment {

    /**
     * Bound from the layout, but nothing in this class reads it.
     */
    @BindView(R2.id.machine_run_time_view)
    MachineRunTimeChartView machineRunTimeChartView;

    @Override
    protected void afterReloginAction(List<Integer> actions) {

    }

    @Override
    public int getContentView() {
        return R.layout.road_fragment_motorcade_manage;
    }

    /**
     * Left empty, so the chart is never filled here.
     */
    @Override
    public void init() {

    }

    @Override
    public void setUserVisibleStatus(boolean userVisibleStatus) {

    }
}
