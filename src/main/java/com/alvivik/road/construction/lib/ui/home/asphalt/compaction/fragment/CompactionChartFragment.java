/*
 * Sets up a compaction chart screen whose popup selector lists three temperature items. init fills
 * a list of items, wraps it in an adapter on the bound popup view, and attaches a listener that
 * opens the popup only when the list has entries. init uses popupViewItemLayout directly, so the
 * view must already be bound.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.TemperatureItemBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewLayout;
import com.alvivik.road.construction.lib.ui.view.popup.adapter.CustomPopupViewAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class CompactionChartFragment extends BaseRoadConstructionFragment {

    /**
     * The annotation uses R2 because resource ids in a library module are not compile-time
     * constants. The binding class looks up the same view through R.
     */
    @BindView(R2.id.popup_view_item)
    PopupViewLayout popupViewItemLayout;

    /**
     * init fills this list and hands it to the adapter, and the listener checks its size before
     * showing the popup.
     */
    private List<PopupItemBean> temperatureItemBeanList = new ArrayList<>();
    private CustomPopupViewAdapter temperatureItemAdapter;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_view_compaction_chart;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void afterReloginAction(List<Integer> mPermissionCodes) {

    }

    @Override
    public void init() {
        // Items are added in this order, so they sit at list indexes 0, 1 and 2.
        TemperatureItemBean temperatureItemBean0 = new TemperatureItemBean();
        temperatureItemBean0.setItemName("拌和温度");
        temperatureItemBeanList.add(temperatureItemBean0);

        TemperatureItemBean temperatureItemBean = new TemperatureItemBean();
        temperatureItemBean.setItemName("石料温度");
        temperatureItemBeanList.add(temperatureItemBean);

        TemperatureItemBean temperatureItemBean1 = new TemperatureItemBean();
        temperatureItemBean1.setItemName("沥青温度");
        temperatureItemBeanList.add(temperatureItemBean1);

        // getActivity() supplies the context, so init must run while the fragment is attached.
        temperatureItemAdapter = new CustomPopupViewAdapter(getActivity(), temperatureItemBeanList);
        popupViewItemLayout.setAdapter(temperatureItemAdapter);
        popupViewItemLayout.setOnPopupViewItemClickListener(new PopupViewLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onShowPopupView(View view) {
                // This guard keeps an empty popup from opening. After init adds its three items,
                // it passes.
                if(temperatureItemBeanList.size()>0) {
                    popupViewItemLayout.showPopupView();
                }
            }
        });
    }
}
