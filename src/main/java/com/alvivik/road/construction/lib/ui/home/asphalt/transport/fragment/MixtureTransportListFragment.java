/*
 * Shows a paged, pull-to-refresh list of mixture transport records and opens a track screen for a
 * tapped row. A load starts only from a refresh, a load-more or a "history" filter event. Each one
 * builds a query from the current filterBean and the page counter and sends it through
 * MixtureTransportLogic. Replies come back in onResponse or onErrorResponse. These stop the
 * refresh and load-more spinners, replace the list on page 1 and append on later pages, and keep
 * the back-to-top button visible only while the list has rows.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixtureTransportListFragment extends BaseRoadConstructionFragment implements SuperRecyclerView.LoadingListener {

    SuperRecyclerView recyclerViewMixtureTransport;

    ImageView imageViewTop;

    private MixtureTransportAdapter mixtureTransportAdapter;

    /**
     * Passed to the adapter and always edited in place rather than replaced; row clicks also read
     * from it.
     */
    private List<MixtureTransportBean> mixtureTransportBeanList = new ArrayList<>();
    private MixtureTransportLogic mixtureTransportLogic;

    private FilterBean filterBean = null;

    private String moduleType = "";
    private String projectMode = "1";
    /**
     * One-based page counter; while it is 1, the next successful reply replaces the rows instead
     * of appending to them.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_mixture_transport_list;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // If the fragment was created without arguments, bundle is null and this line throws.
        moduleType = bundle.getString("module_type");
        projectMode = bundle.getString("project_mode");
        mixtureTransportLogic = registLogic(new MixtureTransportLogic(this, getActivity()));
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMixtureTransport.setLayoutManager(linearLayoutManager);

        recyclerViewMixtureTransport.setLoadingListener(this);
        recyclerViewMixtureTransport.setRefreshEnabled(true);
        recyclerViewMixtureTransport.setLoadMoreEnabled(true);

        mixtureTransportAdapter = new MixtureTransportAdapter(getActivity(), mixtureTransportBeanList, moduleType, projectMode);
        recyclerViewMixtureTransport.setAdapter(mixtureTransportAdapter);
        mixtureTransportAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter a, View v, int position) {
                Intent intent = new Intent(getActivity(), TransportTrackActivity.class);
                // The adapter position is shifted by one before indexing, so tapping position 1
                // opens the record at index 0.
                intent.putExtra("transport_bean", mixtureTransportBeanList.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    public void onClick(View v) {
        recyclerViewMixtureTransport.scrollToPosition(0);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // The progress indicator is hidden only when the host is a MixtureTransportActivity; other
        // hosts are left alone.
        if (getActivity() instanceof MixtureTransportActivity) {
            ((MixtureTransportActivity) getActivity()).hideProgress();
        }
        BaseResult result = (BaseResult) msg.obj;
        // Both spinners are stopped on every reply, whatever its what code, since the fragment
        // does not track whether a refresh or a load-more started the request.
        recyclerViewMixtureTransport.completeRefresh();
        recyclerViewMixtureTransport.completeLoadMore();
        if (msg.what == R.id.get_transport_list) {
            BasePageBean basePageBean = (BasePageBean) result.getData();
            // On page 1 the old rows are dropped before adding, so a refresh or a new filter
            // replaces the list, while later pages append.
            if (page == 1) {
                mixtureTransportBeanList.clear();
                setResetTopVisible();
            }
            // A null page or record list adds nothing, so an empty first page leaves the list
            // empty and hides the back-to-top button.
            if (basePageBean != null && basePageBean.getRecords() != null) {
                mixtureTransportBeanList.addAll(basePageBean.getRecords());
            }
            mixtureTransportAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (getActivity() instanceof MixtureTransportActivity) {
            ((MixtureTransportActivity) getActivity()).hideProgress();
        }
        recyclerViewMixtureTransport.completeRefresh();
        recyclerViewMixtureTransport.completeLoadMore();
        // Undoes the increment from onLoadMore: a failed request for page 3 sets page back to 2,
        // so the next load-more asks for 3 again. Page never drops below 1.
        if ((msg.what == R.id.get_transport_list || BaseActivity.isNetErrorCode(msg.what)) && page > 1) {
            page--;
        }
        BaseResult result = (BaseResult) msg.obj;
        // Code 7006 empties the shown list; any other error code keeps the current rows and only
        // shows the error text.
        if (result.getCode() == 7006) {
            mixtureTransportBeanList.clear();
            mixtureTransportAdapter.notifyDataSetChangedRefresh();
        }
        AppUtil.toast(getActivity(), result.getError());
        setResetTopVisible();
    }

    @Override
    protected void afterReloginAction(List<Integer> successCodes) {

    }

    private void setResetTopVisible() {
        // The back-to-top button is hidden whenever there are no rows to scroll.
        imageViewTop.setVisibility(mixtureTransportBeanList.isEmpty() ? View.GONE : View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent onFilterEvent) {
        if (onFilterEvent != null) {
            // Only events typed "history" with a non-null filter trigger a reload. The reload
            // restarts at page 1, and the filter stays in filterBean for later refreshes and
            // load-mores.
            if ("history".equals(onFilterEvent.getFilterType())) {
                filterBean = onFilterEvent.getFilterBean();
                if (filterBean != null) {
                    page = 1;
                    loadTransportList();
                }
            }
        }
    }

    private void loadTransportList() {
        String startDate = null;
        String endDate = null;
        // Dates are sent only as a pair: if either one is empty, both go out as empty strings.
        if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartDateString()) && !TextUtils.isEmpty(filterBean.getEndDateString())) {
            startDate = filterBean.getStartDateString();
            endDate = filterBean.getEndDateString();
        }

        QueryParameterBean queryParameterBean = new QueryParameterBean();
        queryParameterBean.setModule("list");
        queryParameterBean.setStarttime(startDate == null ? "" : startDate);
        queryParameterBean.setEndtime(endDate == null ? "" : endDate);
        queryParameterBean.setTenderid(filterBean != null ? filterBean.getTenderId() : "");
        queryParameterBean.setFlag("0");
        // Module is "0" when moduleType equals the text_grid_trans string resource, otherwise "1".
        queryParameterBean.setModule(getResources().getString(R.string.text_grid_trans).equals(moduleType) ? "0" : "1");
        mixtureTransportLogic.getMixtureTransportList(queryParameterBean, page, R.id.get_transport_list);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onResponse clear the list before adding the reply.
        page = 1;
        loadTransportList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and it is lowered again in onErrorResponse if
        // that request fails.
        page++;
        loadTransportList();
    }
}
