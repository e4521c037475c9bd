/*
 * Shows asphalt production quota items as an expandable list above a radar chart. init creates one
 * DataCenterBean per string in the asphalt_production_quota_array resource and hands the list to
 * DataCenterDetailAdapter. It tracks the last clicked item in curExpandPos, so expanding one item
 * collapses the one expanded before. It then gives the radar chart six corners and two series of
 * random values. init uses recyclerViewDetail and radarChartView, which the companion ViewBinding
 * assigns, so binding has to happen first.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.adapter.DataCenterDetailAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.bean.DataCenterBean;
import com.alvivik.road.construction.lib.ui.view.chart.RadarChartView;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QualityDataCenterChildFragment extends BaseRoadConstructionFragment {
    /**
     * Package-private so the ViewBinding class in the same package can assign it.
     */
    SuperRecyclerView recyclerViewDetail;
    RadarChartView radarChartView;

    /**
     * The adapter shares this list; clicks change expansion on these beans in place and then
     * refresh the adapter.
     */
    private List<DataCenterBean> dataCenterBeanList = new ArrayList<>();
    private DataCenterDetailAdapter dataCenterDetailAdapter;
    /**
     * Index into dataCenterBeanList of the last clicked item, or -1 before any click.
     */
    private int curExpandPos = -1;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_quality_data_center;
    }


    @Override
    public void init() {
        String[] detailNameArray = getResources().getStringArray(R.array.asphalt_production_quota_array);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewDetail.setLayoutManager(linearLayoutManager);
        recyclerViewDetail.setRefreshEnabled(false);//refresh
        recyclerViewDetail.setLoadMoreEnabled(false);//loadMore
        recyclerViewDetail.setNestedScrollingEnabled(false);
        for (int i = 0; i < detailNameArray.length; i++) {
            DataCenterBean dataCenterBean = new DataCenterBean();
            dataCenterBean.setDetailDescribe(detailNameArray[i]);
            dataCenterBeanList.add(dataCenterBean);
        }
        // The adapter is built only after the list is filled, so it starts with every quota item.
        dataCenterDetailAdapter = new DataCenterDetailAdapter(getActivity(), dataCenterBeanList);
        recyclerViewDetail.setAdapter(dataCenterDetailAdapter);
        dataCenterDetailAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter parent, View view, int position) {
                if (view.getId() == R.id.layout_detail_content) {
                    // The click position is one more than the list index, so position - 1 is used.
                    // For example, clicking position 3 with nothing expanded expands index 2 and
                    // sets curExpandPos to 2.
                    DataCenterBean dataCenterBean = dataCenterBeanList.get(position - 1);
                    if (curExpandPos == -1) {
                        dataCenterBean.setExpand(true);
                    } else {
                        if (curExpandPos == position - 1) {//Click the same item, the expansion state is reversed
                            dataCenterBean.setExpand(!dataCenterBean.isExpand());
                        } else {//The position clicked is different from the currently expanded position.
                            // Continuing the example, a click on position 5 collapses index 2 and
                            // expands index 4.
                            DataCenterBean curExpandedDataCenterBean = dataCenterBeanList.get(curExpandPos);
                            curExpandedDataCenterBean.setExpand(false);
                            dataCenterBean.setExpand(true);
                        }
                    }
                    // The whole list is refreshed because two rows may have changed. curExpandPos
                    // is updated even when the same item was just collapsed, so a later click
                    // elsewhere collapses it again, which does no harm.
                    dataCenterDetailAdapter.notifyDataSetChanged();
                    curExpandPos = position - 1;
                }
            }
        });


        //Simulated data for the radar chart
        List<RadarChartView.CornerBean> cornerBeanList = new ArrayList<>();

        Random random = new Random();
        // Six corners, each with plan value 100, set the chart's axes; every corner gets the same
        // name.
        for (int i = 1; i <= 6; i++) {
            RadarChartView.CornerBean cornerBean = new RadarChartView.CornerBean();
            cornerBean.name = "改性沥青";
            cornerBean.planValue = 100;
            cornerBeanList.add(cornerBean);
        }
        List<RadarChartView.ActualDataBean> actualDataBeanList = new ArrayList<>();
        // Two series, each with one value per corner from nextFloat() * 100 (0 up to but not
        // including 100), so each value list lines up with cornerBeanList by index.
        for (int i = 0; i < 2; i++) {
            RadarChartView.ActualDataBean actualDataBean = new RadarChartView.ActualDataBean();
            actualDataBean.name = "afdf";
            actualDataBean.actualValueList = new ArrayList<>();
            for (int j = 0; j < cornerBeanList.size(); j++) {
                float value = random.nextFloat() * 100;
                actualDataBean.actualValueList.add(value);
            }
            actualDataBeanList.add(actualDataBean);
        }
        // Corner and series lists are passed together, so their sizes must match as built above.
        radarChartView.setChartViewData(cornerBeanList, actualDataBeanList);
    }

    /**
     * Nothing is done after re-login.
     */
    @Override
    protected void afterReloginAction(List<Integer> needDoAfterReloginActionList) {

    }

    /**
     * Visibility changes are ignored.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }


}
