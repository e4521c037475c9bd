/*
 * Lists pending schedule records vertically and opens WarnStateActivity for a tapped record. init
 * registers a HomeLogic and builds the adapter over the scheduleBeans list. Every onResume shows
 * progress and calls getTodoTasksByPid with R.id.get_wait_pro, the same id that onSuccessResponse
 * later checks against msg.what. On a match it refills that shared list in place and refreshes the
 * adapter.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.warning.adapter.WaitDealAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WaitDealListActivity extends BaseRoadConstructionActivity {
    SuperRecyclerView superRecyclerView;
    /**
     * Shared with the adapter and only ever cleared and refilled, never reassigned, so the adapter
     * always sees the current records.
     */
    private List<ScheduleBean.RecordsBean> scheduleBeans = new ArrayList<>();
    private WaitDealAdapter adapter;
    private HomeLogic homeLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_waitdeal;
    }


    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(mContext, mContext));
        initRecycle();

    }

    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are off, so reloading happens only in onResume.
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        adapter = new WaitDealAdapter(mContext, scheduleBeans);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();
        adapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The click position is shifted down by one before indexing, so position 1 opens
                // record 0.
                ScheduleBean.RecordsBean recordsBean = scheduleBeans.get(position - 1);
                Intent intent = new Intent(mContext, WarnStateActivity.class);
                Bundle bundle = new Bundle();
                // The record travels inside a nested Bundle, stored under the key ScheduleBean,
                // which sits in the intent under the key bundle, so the receiver has to unwrap
                // both keys.
                bundle.putSerializable("ScheduleBean", recordsBean);
                intent.putExtra("bundle", bundle);
                WaitDealListActivity.this.startActivity(intent);

            }
        });


    }

    @Override
    protected void initToolbar() {

        TitleBuilder builder = new TitleBuilder(mContext);
        builder.setShowToolbar(true).setShowBackEnable().setTitle(R.string.title_wait_deal)
                .setShowRightAction(true).build();
    }


    @Override
    protected void afterReloginAction(List<Integer> unLoggedEvents) {

    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Only a success flag of exactly "true" on the get_wait_pro request is handled here;
        // anything else gets only the base-class handling.
        if ("true".equals(baseResult.getSuccess()) && msg.what == R.id.get_wait_pro) {
            // Cleared before the null checks, so a success with no data or no records leaves the
            // list empty.
            scheduleBeans.clear();
            if (baseResult.getData() != null) {


                ScheduleBean scheduleBean = (ScheduleBean) baseResult.getData();
                if (scheduleBean != null && scheduleBean.getRecords() != null && scheduleBean.getRecords().size() > 0) {
                    scheduleBeans.addAll(scheduleBean.getRecords());
                }
            }
            adapter.notifyDataSetChangedRefresh();


        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getError());


    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress();
        // Runs on every resume, including the first one and each return from WarnStateActivity, so
        // the list is fetched again each time.
        homeLogic.getTodoTasksByPid(R.id.get_wait_pro);


    }
}
