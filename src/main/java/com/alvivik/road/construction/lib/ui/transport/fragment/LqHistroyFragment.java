/*
 * Fragment listing history records. init registers a HomeLogic, sends a history request for the
 * current project, and sets up the recycler with an adapter over dayAnalysebeanList. The reply
 * comes through onResponse under get_his_lq. onResponse refills that same list in place and
 * notifies the adapter, so both the adapter and the row-click handler read the latest records.
 * Tapping a row opens LqMapActivity with that record's id.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.LqHistroyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.transport.LqMapActivity;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LqHistroyFragment extends BaseFragment {
    //选择日期
    private String starttime = "";
    /**
     * Nothing here changes starttime or endtime, so the request carries the empty strings they
     * start with.
     */
    private String endtime = "";

    private LqHistroyAdapter adapter;
    private HomeLogic homeLogic;
    /**
     * Shared with the adapter. It is cleared and refilled rather than replaced, so the adapter
     * keeps holding the current list.
     */
    private List<DayAnalysebean> dayAnalysebeanList = new ArrayList<>();
    SuperRecyclerView superRecyclerView;

    @Override
    public int getContentView() {
        return R.layout.road_lq_fragment_histroy;
    }

    @Override
    protected void onInvaildToken() {

    }

    @Override
    protected void afterReloginAction(List<Integer> successIds) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    public void init() {
        // homeLogic must exist before gethistoryData, which reads the current project from it.
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, getActivity()));

        gethistoryData();
        setData();
    }

    private void gethistoryData() {
        Map<String, String> map = new HashMap<>();
        // Request filters are the current project id, the time range and a fixed bid. The result
        // is tagged R.id.get_his_lq so onResponse can pick it out.
        map.put("projectid", homeLogic.getSProject().getId());
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        map.put("bid", "aa");
        homeLogic.getHistory(map, R.id.get_his_lq);


    }

    private void setData() {

        // Rows are stacked vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        adapter = new LqHistroyAdapter(getActivity(),
                dayAnalysebeanList);
        superRecyclerView.setAdapter(adapter);
        adapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), LqMapActivity.class);
                // The adapter's positions count the list header (first row is 1), so the record
                // is at position - 1 of dayAnalysebeanList, the same list the adapter shows.
                intent.putExtra("travelId", dayAnalysebeanList.get(position - 1).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // msg.obj is cast to BaseResult. Only the string "true" counts as success, and anything
        // else, including null, shows the error text as a toast.
        BaseResult baseResult = (BaseResult) msg.obj;
        if ("true".equals(baseResult.getSuccess())) {

            // Replies with other ids are left to the base handling only.
            if (msg.what == R.id.get_his_lq) {
                dayAnalysebeanList.clear();
                // The cast to a list of DayAnalysebean is unchecked, so an element of another type
                // only fails when an item is read.
                dayAnalysebeanList.addAll((List<DayAnalysebean>) baseResult.getData());
                adapter.notifyDataSetChanged();
            }

        } else {
            AppUtil.toast(getActivity(), baseResult.getError());
        }
    }
}
