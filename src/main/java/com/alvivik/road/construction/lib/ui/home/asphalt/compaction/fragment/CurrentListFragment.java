/*
 * Shows the list of compaction jobs currently in progress. init() reads module_name from the
 * arguments and registers a MixtureCompactionLogic for that module. It then sets up the adapter,
 * shows progress and requests the list. The reply comes back through onResponse tagged
 * R.id.get_current_tp_list and replaces the contents of compactionDataBeanList, which the adapter
 * reads from directly. Tapping a row, or its detail text, opens HisplaybackActivity with that
 * row's bean. An OnFilterEvent stores the new filter and repeats the request using the filter's
 * date.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.MixtureCompactionLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.adapter.CompactionListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 碾压进度列表管理
 */
public class CurrentListFragment extends BaseRoadConstructionFragment {
    /**
     * Set by CurrentListFragment_ViewBinding; package-private so the binding can assign it, and
     * null before binding and after unbind.
     */
    SuperRecyclerView recyclerViewList;
    private MixtureCompactionLogic mixtureCompactionLogic;
    /**
     * The adapter is given this same list object, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<CompactionDataBean> compactionDataBeanList = new ArrayList<>();
    private CompactionListAdapter compactionListAdapter;
    /**
     * Stays null until the first OnFilterEvent; while null, requests send an empty workDate.
     */
    private FilterBean filterBean = null;
    private String moduleName = "";

    @Override
    public int getContentView() {
        return R.layout.road_fragment_compaction_current_list;
    }

    @Override
    public void init() {
        // getArguments() must not be null or this line throws NullPointerException; if the bundle
        // lacks module_name, moduleName becomes null.
        moduleName = getArguments().getString("module_name");
        // The logic must exist before getTpNowVehicleStateBypid runs, because that method calls it
        // directly.
        mixtureCompactionLogic = (MixtureCompactionLogic) registLogic(new MixtureCompactionLogic(this, getContext(), moduleName));
        initAdapter();
        showProgress();
        getTpNowVehicleStateBypid();
    }

    /**
     * vehicleType and qualityType are always sent empty. workDate comes from the filter: before
     * any filter event it is "", and afterwards it is whatever getCurrentDateString() returns.
     */
    private void getTpNowVehicleStateBypid() {
        Map<String, String> params = new HashMap<>();
        params.put("vehicleType", "");
        String currentWorkDate = "";
        if (null != filterBean) {
            currentWorkDate = filterBean.getCurrentDateString();
        }
        params.put("workDate", currentWorkDate);
        params.put("qualityType", "");
        // R.id.get_current_tp_list tags the request; onResponse only refreshes the list for
        // results carrying this id.
        mixtureCompactionLogic.getCurrentProduceInfo(params, R.id.get_current_tp_list);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewList.setLayoutManager(manager);
        // Pull-to-refresh and load-more are both off, so the list changes only through onResponse
        // after init or after a filter event.
        recyclerViewList.setLoadMoreEnabled(false);
        recyclerViewList.setRefreshEnabled(false);
        compactionListAdapter = new CompactionListAdapter(getActivity(), compactionDataBeanList);
        recyclerViewList.setAdapter(compactionListAdapter);
        compactionListAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter baseAdapter, View childView, int position1) {
                if (childView.getId() == R.id.text_lqpro_find_detail) {
                    // Adapter positions are one higher than list indices here, so the row reported
                    // at position 1 reads element 0.
                    CompactionDataBean compactionDataBean = compactionDataBeanList.get(position1 - 1);
                    if (null != compactionDataBean) {
                        Intent intent = new Intent(getActivity(), HisplaybackActivity.class);
                        intent.putExtra("type", "混合料压实");
                        intent.putExtra("biaoduanid", compactionDataBean.getBid());
                        // The cast to Serializable requires CompactionDataBean to implement it;
                        // otherwise this throws ClassCastException before the activity starts.
                        intent.putExtra("BEAN", (Serializable) compactionDataBeanList.get(position1 - 1));
                        startActivity(intent);
                    }
                }
            }
        });

        compactionListAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Every element is a CompactionDataBean, so this instanceof test fails only for a
                // null element and acts as a null check; i is offset by one as in the child-click
                // handler.
                if (compactionDataBeanList.get(i - 1) instanceof CompactionDataBean) {
                    CompactionDataBean collectBean = compactionDataBeanList.get(i - 1);
                    Intent intent = new Intent(getActivity(), HisplaybackActivity.class);
                    intent.putExtra("type", "混合料压实");
                    intent.putExtra("biaoduanid", collectBean.getBid());
                    intent.putExtra("BEAN", (Serializable) compactionDataBeanList.get(i - 1));
                    startActivity(intent);
                }
            }
        });
        // Draws the still-empty list once, before the first response arrives.
        compactionListAdapter.notifyDataSetChangedRefresh();
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // msg.obj is assumed to be a BaseResult; any other object here throws ClassCastException.
        BaseResult mixinginfoResult = (BaseResult) msg.obj;
        // Success is the string "true", compared as text. Failed results and other message ids
        // leave the list as it was.
        if ("true".equals(mixinginfoResult.getSuccess()) && msg.what == R.id.get_current_tp_list) {
            compactionDataBeanList.clear();
            // Clearing first means a successful reply with null data empties the list instead of
            // keeping the previous rows.
            if (mixinginfoResult.getData() != null) {
                // Unchecked cast: the data is taken to be a List of CompactionDataBean, and wrong
                // element types only fail later, when a row is read.
                compactionDataBeanList.addAll((List<CompactionDataBean>) mixinginfoResult.getData());
            }
            compactionListAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> afterReloginList) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    /**
     * Delivered on the main thread. A null event is ignored and keeps the old filter; otherwise
     * the new filter replaces the stored one and the list is requested again with its date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        if (null == event) return;
        filterBean = event.getFilterBean();
        getTpNowVehicleStateBypid();
    }
}
