/*
 * Shows a paged list of records fetched through TemperatureLogic for a date range that starts as
 * the first day of the current year up to now. Pull-to-refresh resets to page 1 and load-more
 * advances the page; both go through getDataList, and the answer comes back in onSuccessResponse
 * or onErrorResponse, matched by the R.id.get_wddk_list request id. A bottom dialog lets the user
 * pick a new range; confirming it stores the new start and end strings and sets the list
 * refreshing. The same tempList instance is shared with the adapter, so every change to it must be
 * followed by notifyDataSetChanged.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.app.Dialog;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignRecordsBean;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.road.construction.lib.ui.home.temperature.adapter.TempClockListAdapter;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TempClockListActivity extends BaseRoadConstructionActivity {

    SuperRecyclerView recyclerView;
    TextView tvShowDate;

    private TempClockListAdapter adapter;
    /**
     * Created in the constructor so it exists before initAdapter hands this same instance to the
     * adapter; later calls mutate it in place rather than replacing it.
     */
    private List<SignBean> tempList;

    /**
     * Working range chosen in the dialog; only copied into startTime and endTime when the user
     * confirms with both set.
     */
    private Date sDate;
    private Date eDate;
    /**
     * Range strings sent with every page request, in the yyyy-MM-dd form when set from the dialog.
     */
    private String startTime;
    private String endTime;

    private View dialogView;
    private Dialog mDialog;

    /**
     * One-based page number, shared by refresh, load-more and the error handler.
     */
    private int current = 1;
    private int pageSize = 10;

    private TemperatureLogic temperatureLogic;

    public TempClockListActivity() {
        tempList = new ArrayList<>();
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_clock_static;
    }

    @Override
    public void init() {
        temperatureLogic = (TemperatureLogic) registLogic(new TemperatureLogic(this, mContext));
        // Start is built as the current year followed by "-01-01", matching the yyyy-MM-dd form
        // the dialog uses later.
        startTime = TimeUtils.getTimeCust("yyyy", new Date()) + "-01-01";
        endTime = TimeUtils.getTime(new Date());
        tvShowDate.setText(TimeUtils.getTimeCust("yyyy年", new Date())+"01月01日 — 至今");
        initAdapter();
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("混合料温度打卡统计")
                .setShowRightAction(false)
                .build();
    }

    public void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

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
                // The page is advanced before the request is answered; an error response steps it
                // back.
                current++;
                getDataList();
            }
        });

        adapter = new TempClockListAdapter(mContext, tempList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Nothing in init calls getDataList directly, so setting the list refreshing here is the
        // only step that starts the first load.
        recyclerView.setRefreshing(true);
    }

    public void getDataList() {
        temperatureLogic.getWddkPage(current + "", pageSize + "", startTime, endTime, R.id.get_wddk_list);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.lin_select_date) {
            showDateDialog();
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_wddk_list) {
            // Both are completed because either a refresh or a load-more may have issued this
            // request.
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            SignRecordsBean signRecordsBean = (SignRecordsBean) result.getData();
            if (null != signRecordsBean) {
                // A non-empty page on page 1 replaces the list and re-enables load-more, which an
                // earlier empty page may have switched off with setNoMore.
                if (signRecordsBean.getRecords().size() > 0) {
                    if (current == 1) {
                        recyclerView.setLoadMoreEnabled(true);
                        tempList.clear();
                    }
                    tempList.addAll(signRecordsBean.getRecords());
                } else {
                    // An empty first page still clears old rows, so a new range with no records
                    // shows an empty list; an empty later page only marks the end.
                    if (current == 1) tempList.clear();
                    recyclerView.setNoMore(true);
                }
                // A null data object skips this, leaving the list unchanged.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Network error codes are handled here too, so a failed request of this screen always
        // stops the spinners.
        if (msg.what == R.id.get_wddk_list || isNetErrorCode(msg.what)) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            // Steps back the page that onLoadMore advanced, e.g. a failed load from page 2 to 3
            // returns current to 2 so the next load-more asks for 3 again; page 1 is never
            // lowered.
            if (current > 1) current--;
            AppUtil.toast(mContext, result.getError());
        }
    }

    private void showDateDialog() {
        // The dialog is built once and reused, so the default of today for both ends is only set
        // on the first opening; later openings keep the last selection.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.customDialogStyle);
            mDialog.setCancelable(true);//设置是否可取消
            mDialog.setCanceledOnTouchOutside(true);

            Window mWindow = mDialog.getWindow();
            mWindow.setGravity(Gravity.BOTTOM);

            dialogView = View.inflate(mContext, R.layout.road_dialog_date_option, null);
            mWindow.setContentView(dialogView);
            mWindow.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            TextView textStart = (TextView) dialogView.findViewById(R.id.text_show_start);
            TextView textEnd = (TextView) dialogView.findViewById(R.id.text_show_end);
            CalendarList calendarList = (CalendarList) dialogView.findViewById(R.id.calendarList);
            sDate = new Date();
            eDate = sDate;

            textStart.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", sDate));
            textEnd.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", eDate));
            calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                @Override
                public void selected(Date startDate, Date endDate) {
                    sDate = startDate;
                    eDate = endDate;
                    // Picking only a start date leaves eDate null and clears the end text, which
                    // makes the confirm button refuse the range.
                    if (null != sDate) {
                        textStart.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", startDate));
                        if (null != eDate) {
                            textEnd.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", endDate));
                        } else {
                            textEnd.setText("");
                        }
                    }
                }
            });
            dialogView.findViewById(R.id.image_delete_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.text_sure_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != sDate && null != eDate) {
                        mDialog.dismiss();
                        startTime = TimeUtils.getTimeCust("yyyy-MM-dd", sDate);
                        endTime = TimeUtils.getTimeCust("yyyy-MM-dd", eDate);
                        tvShowDate.setText(startTime + " — " + endTime);
                        // Resetting the page is left to the refresh callback; the new range
                        // applies from page 1.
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
    protected void afterReloginAction(List<Integer> what) {

    }
}
