/*
 * Shows the check items of one asphalt transport record in a paged list that supports
 * pull-to-refresh and load-more. init reads the record id from the intent into a
 * QueryTransportListParam, sets up the list and adapter, and requests page 1. onRefresh and
 * onLoadMore only change param.current and then send the same request. The reply arrives in
 * onSuccessResponse or onErrorResponse, where msg.what picks out this request.
 * transportDetailBeanList is shared with the adapter, so the rows are changed by editing this list
 * in place and then notifying the adapter.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.adapter.TransportDetailListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.QueryTransportListParam;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.TransportDetailBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     注：沥青运输详情
 *
 */
public class TransportDetailActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    /**
     * Intent extra key under which the caller passes the transport record id; init sends it as
     * transportLiqingTravelId.
     */
    public static final String TAG_RECORD_ID = "tag_record_id";

    /**
     * Bound by TransportDetailActivity_ViewBinding to R.id.recycler_list, so it stays null until
     * that binding has run.
     */
    SuperRecyclerView recyclerView;

    private AsphaltTransportLogic asphaltTransportLogic;

    private QueryTransportListParam queryTransportListParam;

    private TransportDetailListAdapter transportDetailListAdapter;
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled, never swapped
     * for a new list.
     */
    private List<TransportDetailBean> transportDetailBeanList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_transport_detail;
    }

    @Override
    public void init() {
        // Paging starts at page 1 with 10 rows per page; onRefresh resets current to 1, and
        // onLoadMore increases it.
        queryTransportListParam = new QueryTransportListParam();
        queryTransportListParam.current = 1;
        queryTransportListParam.size = 10;
        queryTransportListParam.transportLiqingTravelId = getIntent().getStringExtra(TAG_RECORD_ID);
        // The value returned by registLogic is cast back to the concrete logic type so its request
        // methods can be called.
        asphaltTransportLogic = (AsphaltTransportLogic) registLogic(new AsphaltTransportLogic(mContext, mContext));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(this);
        transportDetailListAdapter = new TransportDetailListAdapter(mContext, transportDetailBeanList);
        recyclerView.setAdapter(transportDetailListAdapter);
        // Notifies the adapter once while the list is still empty, before any data has arrived.
        transportDetailListAdapter.notifyDataSetChangedRefresh();

        showProgress();
        getTransportDetailList();
    }

    private void getTransportDetailList() {
        asphaltTransportLogic.getTransportDetailList(queryTransportListParam, R.id.get_transport_detail_list);
    }

    @Override
    protected void afterReloginAction(List<Integer> gotoLoginActionList) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable()
                .setTitle("详情")
                .build();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccessResponse clear the old rows before it adds the new
        // ones.
        queryTransportListParam.current = 1;
        getTransportDetailList();
    }

    @Override
    public void onLoadMore() {
        // The page counter is advanced before the request and stepped back in onErrorResponse if
        // it fails.
        queryTransportListParam.current++;
        getTransportDetailList();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both the load-more and the refresh indicators are stopped on every reply, whichever
        // gesture started the request.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_transport_detail_list) {
            // Unchecked cast: the reply data is assumed to be a page of TransportDetailBean
            // records.
            BasePageBean<TransportDetailBean> transportDetailBeanBasePageBean = (BasePageBean<TransportDetailBean>) baseResult.getData();
            List<TransportDetailBean> list = transportDetailBeanBasePageBean.getRecords();
            // Page 1 replaces the rows and later pages append to them; a refresh shows only the
            // fresh first 10, and the next load-more (current 2) adds rows 11 to 20.
            if (queryTransportListParam.current == 1) {
                transportDetailBeanList.clear();
            }
            transportDetailBeanList.addAll(list);
            transportDetailListAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        // Network error codes are handled here too, whatever request they came from, so paging is
        // rolled back even when msg.what does not match the list id.
        if (msg.what == R.id.get_transport_detail_list || isNetErrorCode(msg.what)) {
            // A failure on page 1 empties the list; a failed later page keeps the rows already
            // loaded and steps current back, so the next load-more asks for that page again.
            if (queryTransportListParam.current > 1) {
                queryTransportListParam.current--;
            } else {
                transportDetailBeanList.clear();
            }
            transportDetailListAdapter.notifyDataSetChangedRefresh();
        }
    }
}
