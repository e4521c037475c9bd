/*
 * Shows a vertical list of fifteen default MsgYhPlanBean rows under four filter headers that carry
 * fixed labels. init sets the header texts, then configures the recycler with refresh and
 * load-more turned off. It then fills the list and attaches MsgyhPlanAdapter. The recycler and
 * header fields are assigned by DiscussionGroupFragment_ViewBinding and must be bound before init
 * runs.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.support.v7.widget.LinearLayoutManager;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.message.adapter.MsgyhPlanAdapter;
import com.alvivik.road.construction.lib.ui.message.bean.MsgYhPlanBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscussionGroupFragment extends BaseRoadConstructionFragment {
    SuperRecyclerView recyclerView;
    PopupViewFilterLayout popPlan, popBname, popDate, popAll;

    private List<MsgYhPlanBean> planBeans = new ArrayList<>();
    private MsgyhPlanAdapter msgyhPlanAdapter;

    @Override
    protected void afterReloginAction(List<Integer> actionCodeList) {

    }

    @Override
    public int getContentView() {
        return R.layout.road_activity_check;
    }

    @Override
    public void init() {
        // Header labels are fixed strings, including a literal date range; no filtering is
        // connected to them here.
        popPlan.setShowText("养护计划提醒");
        popBname.setShowText("标段名称");
        popDate.setShowText("2020-03-01 —— 2020-03-05");
        popAll.setShowText("全部");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the fifteen rows below are all the list
        // ever shows.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        // Adds fifteen beans built with the no-argument constructor and no fields set.
        for (int i = 0; i < 15; i++) {
            planBeans.add(new MsgYhPlanBean());
        }
        msgyhPlanAdapter = new MsgyhPlanAdapter(getActivity(), planBeans);
        recyclerView.setAdapter(msgyhPlanAdapter);
        msgyhPlanAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }
}
