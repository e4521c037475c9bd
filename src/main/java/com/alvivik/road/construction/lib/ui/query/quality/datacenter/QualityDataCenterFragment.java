/*
 * Shows the asphalt production quota items as an expandable list, with the same setup and click
 * handling as QualityDataCenterChildFragment but no radar chart. init fills dataCenterBeanList
 * from the asphalt_production_quota_array resource and hands it to DataCenterDetailAdapter.
 * curExpandPos remembers the last clicked item, so expanding one item collapses the one expanded
 * before. recyclerViewDetail comes from QualityDataCenterFragment_ViewBinding and must be bound
 * before init runs.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.adapter.DataCenterDetailAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.bean.DataCenterBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QualityDataCenterFragment extends BaseRoadConstructionFragment {
    /**
     * Package-private so the ViewBinding class in the same package can assign it.
     */
    SuperRecyclerView recyclerViewDetail;

    /**
     * The adapter shares this list; expansion flags are changed on these beans in place.
     */
    private List<DataCenterBean> dataCenterBeanList = new ArrayList<>();
    private DataCenterDetailAdapter dataCenterDetailAdapter;
    /**
     * Index of the last clicked item in dataCenterBeanList, or -1 before any click.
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
        // One bean per resource string, in resource order, so list index i matches array entry i.
        for (int i = 0; i < detailNameArray.length; i++) {
            DataCenterBean dataCenterBean = new DataCenterBean();
            dataCenterBean.setDetailDescribe(detailNameArray[i]);
            dataCenterBeanList.add(dataCenterBean);
        }
        dataCenterDetailAdapter = new DataCenterDetailAdapter(getActivity(), dataCenterBeanList);
        recyclerViewDetail.setAdapter(dataCenterDetailAdapter);
        dataCenterDetailAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter parent, View view, int position) {
                if (view.getId() == R.id.layout_detail_content) {
                    // The click position is one more than the list index, so with nothing
                    // expanded, clicking position 2 expands index 1.
                    DataCenterBean dataCenterBean = dataCenterBeanList.get(position - 1);
                    if (curExpandPos == -1) {
                        dataCenterBean.setExpand(true);
                    } else {
                        if (curExpandPos == position - 1) {//点击的是同一个Item，展开状态取反
                            dataCenterBean.setExpand(!dataCenterBean.isExpand());
                        } else {//点击的位置与当前展开位置不同
                            // The item at curExpandPos is collapsed before the new one is
                            // expanded; for example, after index 1, clicking position 4 collapses
                            // index 1 and expands index 3.
                            DataCenterBean curExpandedDataCenterBean = dataCenterBeanList.get(curExpandPos);
                            curExpandedDataCenterBean.setExpand(false);
                            dataCenterBean.setExpand(true);
                        }
                    }
                    // A full refresh redraws both rows that may have changed. curExpandPos is then
                    // set to the clicked index even when that item was just collapsed.
                    dataCenterDetailAdapter.notifyDataSetChanged();
                    curExpandPos = position - 1;
                }
            }
        });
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
