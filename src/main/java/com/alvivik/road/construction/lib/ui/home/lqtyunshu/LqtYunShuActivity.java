/*
 * Shows a paged, pull-to-refresh list of sign records for a date range, fetched through
 * TemperatureLogic, and opens a map screen for a tapped record. init sets the default range from
 * January 1 of the current year to today, then starts a refresh. The refresh and load-more
 * callbacks adjust current and call getDataList. Replies come back in onSuccessResponse or
 * onErrorResponse, told apart by the message id. The bottom date dialog replaces startTime and
 * endTime and refreshes again, so tempList, current and the date fields are state shared by all
 * these callbacks.
 */
package com.alvivik.road.construction.lib.ui.home.lqtyunshu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignRecordsBean;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.road.construction.lib.ui.home.lqtyunshu.adapter.LqtYunShuAdapter;
import com.alvivik.road.construction.lib.ui.home.temperature.TemperatureLogic;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class LqtYunShuActivity extends BaseRoadConstructionActivity {

    @BindView(R.id.super_recycle)
    SuperSwipeMenuRecyclerView recyclerView;

    @BindView(R.id.text_show_date)
    TextView tvShowDate;

    private TemperatureLogic temperatureLogic;

    private BaseActivity.TitleBuilder titleBuilder;

    /**
     * Backing list handed to the adapter. Page 1 replaces its contents and later pages append to
     * it, so the adapter must be notified after each change.
     */
    private List<SignBean> tempList = new ArrayList<>();

    /**
     * Set by the first list reply. onResume refreshes only once this is true, so returning to the
     * screen reloads the list, but the first resume adds no refresh to the one started in
     * initAdapter.
     */
    private boolean isLoad = false;

    private int selectPos = -1;

    /**
     * One-based page index sent to the server. onRefresh resets it to 1, onLoadMore increments it,
     * and a failed list request steps it back when it is above 1.
     */
    private int current = 1;

    private int pageSize = 10;

    /**
     * Range start as a yyyy-MM-dd string passed to getWddkPage. init sets it, and the dialog's
     * confirm button overwrites it.
     */
    private String startTime;

    private String endTime;

    private LqtYunShuAdapter adapter;

    private Dialog mDialog;

    /**
     * Dates picked in the calendar dialog. They are held here so the confirm button can check that
     * both are non-null before applying them.
     */
    private Date sDate;

    private Date eDate;

    private View dialogView;
    @Override
    public int getLayoutID() {
        return R.layout.road_activity_lqtys;
    }

    @Override
    public void init() {
        temperatureLogic = (TemperatureLogic) registLogic(new TemperatureLogic(this,mContext));
        setTitle("沥青砼运输");
        // getTimeCust with "yyyy" yields the four-digit year, so startTime becomes that year
        // followed by -01-01, the first day of the current year.
        startTime= TimeUtils.getTimeCust("yyyy",new Date())+"-01-01";
        endTime=TimeUtils.getTime(new Date());
        tvShowDate.setText(TimeUtils.getTimeCust("yyyy年",new Date())+"01月01日 — 至今");
        initAdapter();
    }

    public void initAdapter(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshEnabled(true);   //设置是否可刷新
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page. After two pages current goes from 2 to 3, and
                // the reply is appended.
                current++;
                getDataList();
            }
        });
        adapter = new LqtYunShuAdapter(mContext,tempList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.setRefreshing(true);
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are ignored while the list is empty.
                if (tempList.size()>0){
                    // Adapter positions are one ahead of tempList, so position 1 maps to the first
                    // record.
                    SignBean bean = tempList.get(position-1);
                    Intent intent = new Intent(mContext, LqtYunShuMapActivity.class);
                    intent.putExtra("bean",bean);
                    startActivity(intent);
                }
            }
        });
    }

    public void getDataList(){
        // Page number and size are sent as strings. With pageSize 10 and current 3, this asks for
        // the third page of ten records. R.id.get_wddk_list tags the reply for onSuccessResponse.
        temperatureLogic.getWddkPage(current+"",pageSize+"",startTime,endTime,R.id.get_wddk_list);
    }

    @OnClick({
            R.id.lin_select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_select_date: //选择时间
                showDateDialog();
                break;
        }
    }

    /**
     * Returns null when the string does not match yyyy-MM-dd, because the ParseException is only
     * printed.
     */
    private Date formateDateString(String string){
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = formatter.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_wddk_list){
            isLoad = true;
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            SignRecordsBean recordsBean = (SignRecordsBean) baseResult.getData();
            // A null data object leaves the list and the adapter untouched.
            if (recordsBean != null) {
                if (recordsBean.getRecords().size() > 0) {
                    // On page 1 the old records are cleared and load-more is turned back on, so
                    // paging works again after an earlier range hit the end.
                    if (current == 1) {
                        recyclerView.setLoadMoreEnabled(true);
                        tempList.clear();
                    }
                    tempList.addAll(recordsBean.getRecords());
                } else {
                    if (current == 1) {
                        tempList.clear();
                    }
                    recyclerView.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
            }
        }else if (msg.what == R.id.do_wddk_delete){
            tempList.remove(selectPos);
            adapter.notifyDataSetChanged();
            AppUtil.toast(mContext, baseResult.getError());
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.do_wddk_delete) {
            AppUtil.toast(mContext, baseResult.getError());
        } else if (msg.what == R.id.get_wddk_list || isNetErrorCode(msg.what)) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            if (current > 1) {
                current--;
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> re_request_list) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad)
            recyclerView.setRefreshing(true);
    }

    private void showDateDialog() {
        // The dialog and its listeners are built once and reused, so later openings keep the last
        // picked dates instead of resetting them.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.customDialogStyle);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            dialogView = View.inflate(mContext, R.layout.road_dialog_date_option, null);
            window.setContentView(dialogView);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextView textStart = dialogView.findViewById(R.id.text_show_start);
            TextView textEnd = dialogView.findViewById(R.id.text_show_end);
            CalendarList calendarList = (CalendarList) dialogView.findViewById(R.id.calendarList);

            // Seeds the picker's start from the current startTime string. The end starts as now,
            // and on a parse failure sDate keeps its earlier value.
            SimpleDateFormat sim=new SimpleDateFormat("yyyy-MM-dd");
            try {
                sDate=sim.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            eDate = new Date();
            textStart.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", sDate));
            textEnd.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", eDate));

            calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                @Override
                public void selected(Date sDate, Date eDate) {
                    LqtYunShuActivity.this.sDate =sDate;
                    LqtYunShuActivity.this.eDate = eDate;
                    if (LqtYunShuActivity.this.sDate != null) {
                        textStart.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", sDate));
                        if (LqtYunShuActivity.this.eDate != null) {
                            textEnd.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", eDate));
                        } else {
                            textEnd.setText("");
                        }
                    }
                }
            });

            dialogView.findViewById(R.id.image_delete_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.text_sure_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both ends must be picked. Otherwise the dialog stays open and a toast asks
                    // for both dates.
                    if (sDate != null && eDate != null) {
                        mDialog.dismiss();
                        // The picked dates are turned back into yyyy-MM-dd strings, the same form
                        // getWddkPage receives from init.
                        startTime=TimeUtils.getTimeCust("yyyy-MM-dd", LqtYunShuActivity.this.sDate);
                        endTime = TimeUtils.getTimeCust("yyyy-MM-dd", LqtYunShuActivity.this.eDate);
                        tvShowDate.setText(startTime + " — " + endTime);
                        recyclerView.setRefreshing(true);
                    } else {
                        AppUtil.toast(mContext, "请选择开始和结束时间");
                    }

                }
            });
        }
        mDialog.show();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
    }

    /**
     * Uses titleBuilder created in initToolbar, so it must run after that method.
     */
    public void setTitle(String title) {
        titleBuilder
                .setTitle(title)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightImgEnable(false)
                .build();
    }
}
