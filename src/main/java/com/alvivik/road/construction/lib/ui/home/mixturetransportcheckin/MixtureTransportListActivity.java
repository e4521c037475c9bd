/*
 * Lists mixture transport reports in a paged, pull-to-refresh list, asking the server only for
 * rows whose isConfirm is "0", and opens a report's input screen when a row is tapped. init sets
 * up the query at page 1 with 10 rows, wires the list to this activity as its refresh and
 * load-more listener, and sends the first request. Each reply comes back through onSuccessResponse
 * or onErrorResponse under the id R.id.get_mixture_transport_report_list. Page 1 replaces
 * reportBeanList, later pages are appended to it, and a failed later page rolls the page number
 * back. A reload event or a pull-to-refresh restarts the query from page 1, and the toolbar's
 * right icon opens the checked list with the same menu bean.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.adapter.MixtureTransportReportListAdapter;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.MixtureTransportReportBean;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.QueryMixtureTransListParam;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 混合料运输车打卡列表
 */
public class MixtureTransportListActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    /**
     * Set by MixtureTransportListActivity_ViewBinding from the view with id recycler_list, so it
     * has to stay non-private for that class to assign it.
     */
    SuperRecyclerView recyclerView;

    private MixtureTransLogic mixtureTransLogic;

    private MixtureTransportReportListAdapter mixtureTransportReportListAdapter;
    /**
     * Holds the query that every request sends; its current field is the page number that refresh,
     * load-more, the reload event and error rollback all change.
     */
    private QueryMixtureTransListParam queryMixtureTransListParam;

    /**
     * Rows handed to the adapter and indexed by the click handler; it is cleared and refilled in
     * place, then the adapter is told to refresh.
     */
    private List<MixtureTransportReportBean> reportBeanList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_transport_list;
    }

    @Override
    public void init() {

        queryMixtureTransListParam = new QueryMixtureTransListParam();
        // Paging starts at 1, and onSuccessResponse and onErrorResponse treat current == 1 as the
        // first page.
        queryMixtureTransListParam.current = 1;
        queryMixtureTransListParam.pageSize = 10;
        queryMixtureTransListParam.isConfirm = "0";//查询待打卡列表

        // registLogic returns the logic it was given as a more general type, so it is cast back to
        // MixtureTransLogic here.
        mixtureTransLogic = (MixtureTransLogic) registLogic(new MixtureTransLogic(mContext, mContext));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(this);
        mixtureTransportReportListAdapter = new MixtureTransportReportListAdapter(mContext, reportBeanList, false);
        recyclerView.setAdapter(mixtureTransportReportListAdapter);
        // Redraws the adapter while reportBeanList is still empty, before the first request
        // returns.
        mixtureTransportReportListAdapter.notifyDataSetChangedRefresh();

        mixtureTransportReportListAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent(mContext, MixtureTransInputActivity.class);
                // The click position is one ahead of the list index, so pos 1 opens
                // reportBeanList.get(0); the row is passed as a Serializable extra under "bean".
                intent.putExtra("bean", (Serializable) reportBeanList.get(pos - 1));
                startActivity(intent);
            }
        });

        showProgress();
        getMixtureTransportReportList();

    }

    private void getMixtureTransportReportList() {
        // The id passed here comes back as msg.what in the response callbacks, where it picks out
        // this request.
        mixtureTransLogic.getMixtureTransportReportList(queryMixtureTransListParam, R.id.get_mixture_transport_report_list);
    }

    private MenuBean menuBean;

    @Override
    protected void initToolbar() {

        // The extra may be missing; the title then falls back to an empty string, and the null
        // bean is still passed on when the right icon is tapped.
        menuBean = (MenuBean) getIntent().getSerializableExtra("menu_bean");

        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(menuBean == null ? "" : menuBean.getMenuName())
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_query)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MixtureTransportCheckedListActivity.class);
                        intent.putExtra("menu_bean", menuBean);
                        startActivity(intent);
                    }
                })
                .build();
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes the next success clear the list before adding rows, so a
        // refresh replaces the old rows rather than adding to them.
        queryMixtureTransListParam.current = 1;
        getMixtureTransportReportList();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and is stepped back when the request
        // fails.
        queryMixtureTransListParam.current++;
        getMixtureTransportReportList();

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both loading states are ended on every reply, because the callback cannot tell whether a
        // refresh or a load-more started the request.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();

        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_mixture_transport_report_list) {
            // The result data is cast to a page wrapper, and its records are taken as
            // MixtureTransportReportBean rows.
            BasePageBean basePageBean = (BasePageBean) baseResult.getData();
            List<MixtureTransportReportBean> dataList = basePageBean.getRecords();

            // For example, a refresh at page 1 clears the list and adds 10 rows, then a load-more
            // at page 2 appends 10 more for 20 in total.
            if (queryMixtureTransListParam.current == 1) {
                reportBeanList.clear();
            }
            reportBeanList.addAll(dataList);
            mixtureTransportReportListAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();

        // Network error codes are handled the same way as a failure of the list request itself.
        if (msg.what == R.id.get_mixture_transport_report_list || isNetErrorCode(msg.what)) {
            // A failure on page 1 empties the list; a failed later page keeps the rows already
            // loaded and steps the page number back.
            if (queryMixtureTransListParam.current > 1) {
                queryMixtureTransListParam.current--;
            } else {
                reportBeanList.clear();
                mixtureTransportReportListAdapter.notifyDataSetChangedRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveReloadDate(SimpleHandleEvent obj) {
        // Events that are null or carry any other tag are ignored.
        if (obj == null || !"tag_need_reload_data".equals(obj.getObj()))
            return;

        // Reloads from page 1 without showing the progress view, so the list is replaced once the
        // reply arrives.
        queryMixtureTransListParam.current = 1;
        getMixtureTransportReportList();
    }

    /**
     * Nothing is re-sent after a relogin; the method is kept empty.
     */
    @Override
    protected void afterReloginAction(List<Integer> list) {

    }
}
