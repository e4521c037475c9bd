/*
 * Shows a paged, pull-to-refresh list of warnings awaiting handling and opens the handling screen
 * for a tapped entry. The page number current is the shared state. Refresh and the reload event
 * reset it to 1, and load-more advances it, before getWarningList sends it. A successful reply
 * replaces the list on page 1 or appends on later pages, and an error steps the page back. Tapping
 * an entry's pending button copies its fields into a WarningInfoBean and starts WarnStateActivity
 * with it.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.warning.adapter.ToHandleWarningAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.ToHandleWarningBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToHandleWarningListActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener{
    SuperRecyclerView recyclerView;
    private ToHandleWarningAdapter toHandleWarningAdapter;
    private List<ToHandleWarningBean>warningInfoBeans= new ArrayList<>();
    private WarningLogic warningLogic;
    /**
     * Holds the 1-based number of the most recently requested page; on page 1 the reply replaces
     * the list instead of being appended.
     */
    private int current =1;
    @Override
    public int getLayoutID() {
        return R.layout.road_activity_to_handle_warning_list;
    }
    @Override
    protected void afterReloginAction(List<Integer> loginFailureWhat) {

    }

    @Override
    public void init() {
        warningLogic = registLogic(new WarningLogic(mContext,mContext));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
         toHandleWarningAdapter = new ToHandleWarningAdapter(mContext,warningInfoBeans);
        recyclerView.setAdapter(toHandleWarningAdapter);
        toHandleWarningAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View v, int position) {
                if(v.getId() == R.id.text_pending){
                    // Adapter positions run one ahead of list indices, hence position-1.
                    ToHandleWarningBean toHandleWarningBean = warningInfoBeans.get(position-1);
                    WarningInfoBean warningInfoBean = new WarningInfoBean();
                    warningInfoBean.setSysAlertId(toHandleWarningBean.getId());
                    warningInfoBean.setContent(toHandleWarningBean.getContent());
                    // Both processing flags are set to zero. Tender name and biaoduanname are both
                    // filled from the same getBiaoduanname value.
                    warningInfoBean.setHasProcess("0");
                    warningInfoBean.setIsprocessed(0);
                    warningInfoBean.setModulename(toHandleWarningBean.getModulename());
                    warningInfoBean.setTenderName(toHandleWarningBean.getBiaoduanname());
                    warningInfoBean.setBiaoduanname(toHandleWarningBean.getBiaoduanname());
                    warningInfoBean.setType(toHandleWarningBean.getType());
                    warningInfoBean.setAlertList(toHandleWarningBean.getAlertList());
                    warningInfoBean.setPlate(toHandleWarningBean.getPlate());
                    warningInfoBean.setAlerttime(toHandleWarningBean.getAlerttime());
                    warningInfoBean.setSuppliername(toHandleWarningBean.getSuppliername());
                    warningInfoBean.setLiqingType(toHandleWarningBean.getLiqingType());
                    warningInfoBean.setCailiaoleixing(toHandleWarningBean.getCailiaoleixing());
                    Intent intent = new Intent(mContext, WarnStateActivity.class);
                    // The extras travel inside a Bundle stored under "bundle", so the receiving
                    // screen must read that bundle first; "dealwith" is always true from this
                    // screen.
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("WarnInfoBean",warningInfoBean);
                    MenuBean menuBean =new MenuBean();
                    menuBean.setName(toHandleWarningBean.getModulename());
                    bundle.putSerializable("MenuBean",menuBean);
                    bundle.putBoolean("dealwith", true);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);

                }
            }
        });
        toHandleWarningAdapter.notifyDataSetChangedRefresh();
        // The first load requests page 1 because current starts at 1.
        getWarningList();

    }

    private void getWarningList(){
        warningLogic.getToHandleWarningList(current, R.id.get_to_handle_warning_list);

    }
    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("预警信息")
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both spinners are stopped on every success, whichever request it answers, because the
        // reply may come from either a refresh or a load-more.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        BaseResult baseResult =(BaseResult)msg.obj;
        if(msg.what == R.id.get_to_handle_warning_list){
            // A null page body leaves both the list and the page number unchanged.
            BasePageBean bean   = (BasePageBean)baseResult.getData();
            if(bean!=null){
                List<ToHandleWarningBean>toHandleWarningBeans =   bean.getRecords();
                // For example, a refresh after two loaded pages clears both before adding the new
                // first page, while loading page 3 appends to what is already shown.
                if(current ==1){
                    warningInfoBeans.clear();
                }
                warningInfoBeans.addAll(toHandleWarningBeans);
                toHandleWarningAdapter.notifyDataSetChangedRefresh();
            }
        }
    }
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Network-level errors are handled the same way as a failed list request.
        if(msg.what == R.id.get_to_handle_warning_list || isNetErrorCode(msg.what)){
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            // The page never drops below 1, so a failed refresh stays at 1. After a failed load of
            // page 3 it returns to 2, and the next load-more asks for page 3 again.
            if(current>1){
                current--;
            }
        }
    }
    @Override
    public void onRefresh() {
        // Resetting to page 1 also makes the next reply replace the list.
        current=1;
        getWarningList();

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is stepped back if the request fails.
        current++;
        getWarningList();
    }
    /**
     * Runs on the main thread for a posted SimpleHandleEvent, but reloads from page 1 only when
     * its object equals "tag_need_reload_data"; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveReloadDate (SimpleHandleEvent event) {
        if (event != null) {
            if ("tag_need_reload_data".equals(event.getObj())) {
                current=1;
                getWarningList();

            }

        }
    }
}
