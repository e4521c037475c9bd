/*
 * Fragment that inflates road_fragment_view_mixing_chart and exposes its title row, dosage
 * chooser, bar chart, line chart and two text views as fields. Its init and lifecycle hooks (token
 * expiry, relogin, visibility) all have empty bodies, so it loads no data and only displays the
 * layout.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;

import java.util.List;

public class MixingChartFragment extends BaseFragment {

    public static final String MATERIAL_KEY = "material_key";

    /**
     * These view fields are package-private, so MixingChartFragment_ViewBinding in the same
     * package can assign and clear them.
     */
    LinearLayout layoutTitle;
    LinearLayout layoutChooseDosage;
    BarChart barChart;
    LineChart lineChart;

    TextView tvChartTitle;
    TextView tvItemShow;

    private MixtureMixingLogic mixtureMixingLogic;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_view_mixing_chart;
    }

    @Override
    public void init() {

    }

    @Override
    protected void onInvaildToken() {

    }

    @Override
    protected void afterReloginAction(List<Integer> whatList) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }
}
