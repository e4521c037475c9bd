/*
 * Shows one page-loaded list of plan statistics in one of two modes, chosen by the icon of the
 * "menu_bean" extra. With "icon_home_mrjh", a day range is picked in a bottom calendar dialog;
 * with any other icon, a month range is picked through two filter popups. init reads menuBean and
 * queryDailyPlanBean, which only initToolbar creates, so initToolbar has to run first. Every
 * request goes through getPlanStatisticsList, which hands the shared query bean and a request id
 * to PlanProtectLogic. The reply reaches onSuccessResponse or onErrorResponse, which match that id
 * and replace or append rows depending on the page number current.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.base.Constants;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.road.construction.lib.ui.home.projectmanager.PlanProtectLogic;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.adapter.DailyPlanStatisticsAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.DailyPlanBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.QueryPlanStatisticsBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.TotallyPlanDetailActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter.TotallyPlanStatisticsAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyPlanStatisticsActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    /**
     * Intent extra keys put on the detail-screen intents built in the item click listeners.
     */
    public static final String TAG_DAILY_PLAN_ID = "tag_id";
    public static final String TAG_PLAN_POS = "tag_pos";
    public static final String TAG_PLAN_UPDATE = "tag_update";
    public static final String TAG_SOLUTION_ID = "tag_solution_id";

    LinearLayout layoutDailyDate;
    TextView tvSelectDate;
    LinearLayout layoutTotallyDate;
    PopupViewFilterLayout filterLayoutStartDate;
    PopupViewFilterLayout filterLayoutEndDate;
    SuperRecyclerView recyclerViewDailyPlan;
    private DailyPlanStatisticsAdapter dailyPlanStatisticsAdapter;
    /**
     * Rows for the daily mode, replaced on page 1 and appended on later pages in
     * onSuccessResponse.
     */
    private List<DailyPlanBean> dailyPlanBeanList = new ArrayList<>();

    private TotallyPlanStatisticsAdapter totallyPlanStatisticsAdapter;
    private List<TotallyPlanBean> totallyPlanBeanList = new ArrayList<>();

    private PlanProtectLogic planProtectLogic;
    /**
     * Shared request state: page size, page number current, date range and planType; every query
     * reads it, and the pickers, refresh, load-more and event handler write it.
     */
    private QueryPlanStatisticsBean queryDailyPlanBean;
    private MenuBean menuBean = null;
    /**
     * Upper limit for the end-month picker: the last day of the current month moved 80 years
     * ahead; it is reused when a new start month narrows the end range.
     */
    private Calendar endCalendar;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_daily_plan_statistics;
    }

    /**
     * Wires the list and chooses the mode from the menu icon. It sets the default range in the
     * visible picker and in queryDailyPlanBean, installs the matching adapter and click handling,
     * then loads page 1.
     */
    @Override
    public void init() {
        planProtectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(mContext, mContext));
        initDialog();
        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once in initDialog; the check keeps a second tap from
                // calling show on an open dialog.
                if (bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewDailyPlan.setLayoutManager(manager);
        recyclerViewDailyPlan.setLoadingListener(this);
        if ("icon_home_mrjh".equals(menuBean.getMenuIcon())) {
            layoutDailyDate.setVisibility(View.VISIBLE);
            layoutTotallyDate.setVisibility(View.GONE);
            Calendar calendarStart = Calendar.getInstance();
            // The daily default runs from the first day of the current month to now, e.g. on the
            // 15th it covers days 1 to 15.
            calendarStart.set(Calendar.DATE, 1);
            setSelectDate(calendarStart.getTime(), Calendar.getInstance().getTime());
            queryDailyPlanBean.startDate = calendarStart.getTime();
            queryDailyPlanBean.endDate = Calendar.getInstance().getTime();
            dailyPlanStatisticsAdapter = new DailyPlanStatisticsAdapter(mContext, dailyPlanBeanList);
            recyclerViewDailyPlan.setAdapter(dailyPlanStatisticsAdapter);
            dailyPlanStatisticsAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // The click position is one ahead of the list index, so pos 1 reads row 0;
                    // that zero-based index is also what is sent as TAG_PLAN_POS.
                    DailyPlanBean dailyPlanBean = dailyPlanBeanList.get(pos - 1);
                    Intent intent = new Intent(mContext, DailyPlanDetailActivity.class);
                    intent.putExtra(TAG_DAILY_PLAN_ID, dailyPlanBean.getId());
                    intent.putExtra(TAG_PLAN_POS, pos - 1);
                    // Editability travels as the string "1" or "0", not as a boolean extra.
                    intent.putExtra(TAG_PLAN_UPDATE, dailyPlanBean.isCanEdit() ? "1" : "0");
                    startActivity(intent);
                }
            });
        } else {
            layoutDailyDate.setVisibility(View.GONE);
            layoutTotallyDate.setVisibility(View.VISIBLE);
            Calendar calendarStart = Calendar.getInstance();
            // Month 0 and day 1 make the default start the first of January of the current year.
            calendarStart.set(Calendar.MONTH, 0);
            calendarStart.set(Calendar.DATE, 1);
            filterLayoutStartDate.setShowText(DateUtil.getDateStringGiven(calendarStart.getTime(), "yyyy年MM月"));
            filterLayoutStartDate.setDefaultDate(calendarStart);
            queryDailyPlanBean.startDate = calendarStart.getTime();
            // calendarStart is reused and now holds today, so from here on it serves as the limit
            // "today" rather than the start date.
            calendarStart.setTime(Calendar.getInstance().getTime());

            // The start picker gets no lower bound and today as its upper bound.
            filterLayoutStartDate.setRangeDate(null, calendarStart);
            endCalendar = Calendar.getInstance();
            // The default end is the last day of the current month, e.g. day 30 in a 30-day month,
            // so the whole current month is included.
            endCalendar.set(Calendar.DATE, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            filterLayoutEndDate.setShowText(DateUtil.getDateStringGiven(endCalendar.getTime(), "yyyy年MM月"));
            filterLayoutEndDate.setDefaultDate(endCalendar);
            queryDailyPlanBean.endDate = endCalendar.getTime();
            // The 80-year shift happens after endDate was captured; Calendar.getTime returns a new
            // Date, so the query keeps the month-end value.
            endCalendar.add(Calendar.YEAR, 80);
            // The end picker runs from today to the far limit.
            filterLayoutEndDate.setRangeDate(calendarStart, endCalendar);
            filterLayoutStartDate.setDateFormatDefault("yyyy年MM月");
            filterLayoutStartDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
                @Override
                public void onTimePickSelect(Date date, View v) {
                    // Picking a start sends no request: it narrows the end picker to start from
                    // that month and opens it, so the query runs once an end is chosen.
                    queryDailyPlanBean.startDate = date;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    filterLayoutEndDate.setRangeDate(calendar, endCalendar);
                    filterLayoutEndDate.initiativeShowPopupView();
                }
            });
            filterLayoutEndDate.setDateFormatDefault("yyyy年MM月");
            filterLayoutEndDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
                @Override
                public void onTimePickSelect(Date date, View v) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Choosing an end caps the start picker at that month, resets to page 1 and
                    // queries.
                    filterLayoutStartDate.setRangeDate(null, calendar);
                    queryDailyPlanBean.endDate = date;
                    queryDailyPlanBean.current = 1;
                    getPlanStatisticsList();
                }
            });
            totallyPlanStatisticsAdapter = new TotallyPlanStatisticsAdapter(mContext, totallyPlanBeanList);
            recyclerViewDailyPlan.setAdapter(totallyPlanStatisticsAdapter);
            totallyPlanStatisticsAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Same one-position offset as the daily list; the whole row bean is also
                    // passed as a Serializable extra.
                    TotallyPlanBean dailyPlanBean = totallyPlanBeanList.get(pos - 1);
                    Intent intent = new Intent(mContext, TotallyPlanDetailActivity.class);
                    intent.putExtra(TAG_DAILY_PLAN_ID, dailyPlanBean.getCuringPlanYearBaseId());
                    intent.putExtra(TAG_SOLUTION_ID, dailyPlanBean.getId());
                    intent.putExtra(TAG_PLAN_POS, pos - 1);
                    intent.putExtra("DETAIL_BEAN", dailyPlanBean);
                    startActivity(intent);
                }
            });
        }

        getPlanStatisticsList();
    }

    /**
     * Shows progress and picks the request by planType; the request id chosen here is how the
     * response handlers tell the two list types apart.
     */
    private void getPlanStatisticsList() {
        showProgress();
        if ("icon_home_mrjh".equals(queryDailyPlanBean.planType)) {
            planProtectLogic.getDailyPlanList(queryDailyPlanBean, R.id.get_daily_plan_list);
        } else {
            planProtectLogic.getTotallyPlanList(queryDailyPlanBean, R.id.get_total_plan_list);
        }
    }

    @Override
    protected void initToolbar() {
        // A missing or wrongly typed extra shows a toast and finishes the screen.
        Serializable serializable = getIntent().getSerializableExtra("menu_bean");
        if (!(serializable instanceof MenuBean)) {
            AppUtil.toast(mContext, "数据出错，请稍候重试");
            finish();
        }
        menuBean = (MenuBean) serializable;
        queryDailyPlanBean = new QueryPlanStatisticsBean();
        // Pages hold 10 rows and numbering starts at 1.
        queryDailyPlanBean.size = 10;
        queryDailyPlanBean.current = 1;
        // planType copies the menu icon, so requests and the event handler decide the mode the
        // same way init does.
        queryDailyPlanBean.planType = menuBean.getMenuIcon();
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(
                "icon_home_mrjh".equals(menuBean.getMenuIcon()) ?
                        "每日施工计划统计" : "总体施工计划统计").build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both indicators are stopped on every reply, since the same handler serves refresh and
        // load-more.
        recyclerViewDailyPlan.completeLoadMore();
        recyclerViewDailyPlan.completeRefresh();
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_daily_plan_list) {
            List<DailyPlanBean> dailyPlanBeans = ((BasePageBean<DailyPlanBean>) baseResult.getData()).getRecords();
            // Page 1 replaces the rows and later pages append, e.g. after a full page 1, load-more
            // with current 2 takes the list from 10 to up to 20 rows.
            if (queryDailyPlanBean.current == 1) {
                dailyPlanBeanList.clear();
            }
            dailyPlanBeanList.addAll(dailyPlanBeans);
            dailyPlanStatisticsAdapter.notifyDataSetChangedRefresh();
        } else if (msg.what == R.id.get_total_plan_list) {
            List<TotallyPlanBean> totallyPlanBeans = ((BasePageBean<TotallyPlanBean>) baseResult.getData()).getRecords();
            if (queryDailyPlanBean.current == 1) {
                totallyPlanBeanList.clear();
            }
            totallyPlanBeanList.addAll(totallyPlanBeans);
            totallyPlanStatisticsAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        // An error on page 1 empties the list. A failed later page keeps the loaded rows and
        // steps the page number back.
        super.onErrorResponse(msg);
        recyclerViewDailyPlan.completeLoadMore();
        recyclerViewDailyPlan.completeRefresh();
        if (msg.what == R.id.get_daily_plan_list) {
            if (queryDailyPlanBean.current > 1) {
                queryDailyPlanBean.current--;
            } else {
                dailyPlanBeanList.clear();
            }
            dailyPlanStatisticsAdapter.notifyDataSetChangedRefresh();
        } else if (msg.what == R.id.get_total_plan_list) {
            if (queryDailyPlanBean.current > 1) {
                queryDailyPlanBean.current--;
            } else {
                totallyPlanBeanList.clear();
            }
            totallyPlanStatisticsAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1, which clears the rows in onSuccessResponse.
        queryDailyPlanBean.current = 1;
        getPlanStatisticsList();
    }

    @Override
    public void onLoadMore() {
        // current is rolled back in onErrorResponse when the request fails.
        queryDailyPlanBean.current++;
        getPlanStatisticsList();
    }

    /**
     * Dialog state: startDate and endDate hold the calendar picks only until they are confirmed
     * and copied into the query.
     */
    private Dialog bottomDialog = null;
    private View contentView;
    private Date startDate;
    private Date endDate;

    /**
     * Builds the bottom date-range dialog once. It is cancelable by back or outside touch, and its
     * calendar, close and confirm controls are wired here.
     */
    private void initDialog() {
        if (bottomDialog == null) {
            bottomDialog = new Dialog(mContext, R.style.customDialogStyle);
            bottomDialog.setCancelable(true);
            bottomDialog.setCanceledOnTouchOutside(true);
            Window window = bottomDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            contentView = View.inflate(mContext, R.layout.road_dialog_date_option, null);
            window.setContentView(contentView);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final TextView textStart = (TextView) contentView.findViewById(R.id.text_show_start);
            final TextView textEnd = (TextView) contentView.findViewById(R.id.text_show_end);
            CalendarList calendarList = (CalendarList) contentView.findViewById(R.id.calendarList);
            Calendar startCal = Calendar.getInstance();
            // One year back, then 50 forward, gives a span from a year ago to 49 years ahead.
            startCal.add(Calendar.YEAR, -1);
            Date minDate = startCal.getTime();
            startCal.add(Calendar.YEAR, 50);
            Date maxDate = startCal.getTime();
            calendarList.refreshDate(minDate, maxDate);
            calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                @Override
                public void selected(Date start, Date end) {
                    // Each selection overwrites both picks; end is null while only a start is
                    // chosen, which blanks the end label.
                    startDate = start;
                    endDate = end;
                    if (startDate != null) {
                        textStart.setText(DateUtil.getDateStringGiven(startDate, "yyyy年MM月dd日"));
                        if (endDate != null) {
                            textEnd.setText(DateUtil.getDateStringGiven(end, "yyyy年MM月dd日"));
                        } else {
                            textEnd.setText("");
                        }
                    }
                }
            });
            contentView.findViewById(R.id.image_delete_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                }
            });
            contentView.findViewById(R.id.text_sure_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm needs both ends; it then copies them into the query, resets to page
                    // 1 and reloads, otherwise it only shows a toast.
                    if (startDate != null && endDate != null) {
                        bottomDialog.dismiss();
                        setSelectDate(startDate, endDate);
                        queryDailyPlanBean.current = 1;
                        queryDailyPlanBean.startDate = startDate;
                        queryDailyPlanBean.endDate = endDate;
                        getPlanStatisticsList();
                    } else {
                        AppUtil.toast(mContext, "请选择开始和结束时间");
                    }
                }
            });
        }
    }

    /**
     * Both dates use the same day pattern, joined by a dash.
     */
    private void setSelectDate(Date startDate, Date endDate) {
        tvSelectDate.setText(DateUtil.getDateStringGiven(startDate, "yyyy年MM月dd日") + " — " + DateUtil.getDateStringGiven(endDate, "yyyy年MM月dd日"));
    }

    /**
     * Handles EventBus events on the main thread. "tag_need_reload_data" reloads page 1; any other
     * payload is read as a row index, where -1 means no row, and in daily mode marks that row as
     * sent with "1". Total mode ignores the index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUpdateList(SimpleHandleEvent event) {
        if (event != null) {
            if ("tag_need_reload_data".equals(event.getObj())) {
                queryDailyPlanBean.current = 1;
                getPlanStatisticsList();
            } else {
                if (Integer.parseInt(event.getObj().toString()) != -1) {
                    if ("icon_home_mrjh".equals(queryDailyPlanBean.planType)) {
                        dailyPlanBeanList.get(Integer.parseInt(event.getObj().toString())).setIsSend("1");
                        dailyPlanStatisticsAdapter.notifyDataSetChangedRefresh();
                    }
                }
            }
        }
    }

    /**
     * Consumes the global Constants.IS_REFRESH flag so only one resume acts on it, then puts the
     * list into its refreshing state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.IS_REFRESH.equals("1")) {
            Constants.IS_REFRESH = "";
            recyclerViewDailyPlan.setRefreshing(true);
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> list) {

    }
}
