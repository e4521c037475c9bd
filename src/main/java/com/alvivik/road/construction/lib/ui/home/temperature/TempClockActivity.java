/*
 * Shows a paged, pull-to-refresh list of SignBean records for a fixed start and end time, and
 * deletes a row after a confirm dialog. Requests go through TemperatureLogic tagged with a request
 * id. Results return to onSuccessResponse or onErrorResponse, which branch on that id. The page
 * counter current, the shared tempList and selectPos are all shared between the list listeners,
 * the dialog and those callbacks. Returning to the screen starts a new refresh, but only after a
 * first list response has arrived.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignRecordsBean;
import com.alvivik.road.construction.lib.ui.home.temperature.adapter.TempClockAdapter;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.view.dialoghelper.CustomMsgDialog;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class TempClockActivity extends BaseRoadConstructionActivity{

    private TitleBuilder titleBuilder;
    @BindView(R.id.super_recycle)
    SuperSwipeMenuRecyclerView recyclerView;
    private TempClockAdapter adapter;

    private TemperatureLogic temperatureLogic;
    /**
     * The adapter is given this same list instance, so it must be changed in place with clear,
     * addAll or remove and never reassigned, or the adapter would keep showing the old list.
     */
    private List<SignBean> tempList = new ArrayList<>();
    /**
     * Set true on the first list response. onResume refreshes only once it is true, so a resume
     * before any list has loaded adds no second refresh.
     */
    private boolean isLoad = false;
    /**
     * The tempList index of the row chosen for deletion, or -1 before any delete tap. It is read
     * again when the delete result arrives, so it must still point at that row then.
     */
    private int selectPos = -1;
    private MenuBean menuBean;
    private String startTime;
    private String endTime;
    /**
     * The 1-based page number sent to the server. Refresh resets it to 1, load-more increments it
     * before requesting, and a failed list request steps it back.
     */
    private int current = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_temp_clock;
    }

    @Override
    public void init() {

        temperatureLogic=(TemperatureLogic)registLogic(new TemperatureLogic(this,mContext));
        // The launching Intent must carry a MenuBean under home_menu_data. Its name becomes the
        // title when non-empty; otherwise the fixed default title is used.
        menuBean=(MenuBean)getIntent().getSerializableExtra("home_menu_data");
        String title = TextUtils.isEmpty(menuBean.getName()) ? "混合料温度打卡" : menuBean.getName();
        setTitle(title);
        // Start and end come from two separate new Date() calls and are never changed afterwards,
        // so every page request sends the same pair.
        startTime = TimeUtils.getTime(new Date());
        endTime = TimeUtils.getTime(new Date());
        initAdapter();

    }

    public void initAdapter (){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                current++;
                getDataList();
            }
        });
        adapter = new TempClockAdapter(mContext,tempList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // This is the only start-up step aimed at loading data; getDataList is reached only
        // through the loading listener above.
        recyclerView.setRefreshing(true);
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Adapter positions run one ahead of tempList indexes, so 1 is subtracted; for
                    // example, position 3 maps to tempList index 2.
                    selectPos = position - 1;//删除
                    new CustomMsgDialog(mContext)
                            .setMessage("确认要删除该条数据？")
                            .setOnClickBottomListener(new CustomMsgDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    showProgress();
                                    // Sends the chosen record's id. The row is removed locally
                                    // only when the success reply arrives, using the same
                                    // selectPos.
                                    temperatureLogic.doWddkDelete(tempList.get(selectPos).getId(),R.id.do_wddk_delete);
                                }

                                @Override
                                public void onNegativeClick() {

                                }
                            }).show();

                }
            }
        });
    }

    public void getDataList(){
        // Page number and size are sent as strings, so current 2 and pageSize 10 become "2" and
        // "10", together with the fixed times. The reply is tagged get_wddk_list.
        temperatureLogic.getWddkPage((current + ""),(pageSize + ""),startTime,endTime,R.id.get_wddk_list);
    }

    @OnClick({R.id.iv_add})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.iv_add){
            Intent intent = new Intent(mContext,TempClockAddActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> called_tasks) {
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult)msg.obj;
        if(msg.what ==R.id.get_wddk_list){
            isLoad = true;
            // Both spinners are stopped for every list reply, because this handler cannot tell
            // refresh from load-more except through current.
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            SignRecordsBean signRecordsBean = (SignRecordsBean)baseResult.getData();
            // A null data object leaves both the list and the adapter untouched.
            if(signRecordsBean!=null){

                // A non-empty page 1 clears the old rows and turns load-more back on for a fresh
                // start; later pages are appended. An empty reply clears the list only when on
                // page 1, and then marks that there is no more data.
                if(signRecordsBean.getRecords().size() > 0){
                    if(current == 1) {
                        recyclerView.setLoadMoreEnabled(true);
                        tempList.clear();
                    }
                    tempList.addAll(signRecordsBean.getRecords());

                }else {
                    if(current == 1) {
                        tempList.clear();
                    }
                    recyclerView.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
            }
        }else if (msg.what ==R.id.do_wddk_delete){
            // Removes the row at selectPos, the index saved when the dialog opened, and shows the
            // reply's getError text as a toast even on success.
            tempList.remove(selectPos);
            adapter.notifyDataSetChanged();
            AppUtil.toast(mContext,baseResult.getError());

        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult)msg.obj;
        // On a failed delete the list stays unchanged; only the message is shown.
        if(msg.what ==R.id.do_wddk_delete){//删除失败
            AppUtil.toast(mContext,baseResult.getError());

        }else if (msg.what ==R.id.get_wddk_list){
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again; page 1 is never stepped below 1.
            if (current > 1) {
                current--;
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Refreshing here reloads page 1, so rows added on another screen appear on return.
        if (isLoad) {
            recyclerView.setRefreshing(true);
        }
    }

    @Override
    protected void initToolbar() {
        // setTitle configures the titleBuilder created here, so it relies on initToolbar having
        // run before it.
        titleBuilder = new TitleBuilder(mContext);
    }

    public void setTitle(String title) {
        titleBuilder
                .setTitle(title)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_wddk_menu)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right toolbar icon opens TempClockListActivity; the add button opens
                        // TempClockAddActivity instead.
                        Intent intent = new Intent(mContext,TempClockListActivity.class);
                        startActivity(intent);
                    }
                }).build();

    }
}
