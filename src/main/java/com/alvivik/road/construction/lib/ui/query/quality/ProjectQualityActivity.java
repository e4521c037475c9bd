/*
 * Shows a paged list of daily quality reports for one tender, filtered by a date range picked in a
 * bottom calendar dialog. Startup runs a chain of requests: init asks for the tender list, that
 * response selects the saved tender and asks for the latest work month, and that response sets the
 * calendar month, loads the marked dates and fetches page 1. Every response arrives in
 * onSuccessResponse and is told apart by its request id. The shared queryReportParamBean carries
 * tender, module type and date range into each list request, while selectCustomDate holds the
 * month that the calendar, the labels and the fallback range use.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.query.quality.adapter.ReportAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.DataBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.QueryReportParamBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.RecordsBean;
import com.alvivik.road.construction.lib.ui.query.quality.event.ReceiveNotificationEvent;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.road.construction.lib.view.calendar.incalendar.CustomCalendarView;
import com.alvivik.road.construction.lib.view.calendar.incalendar.adapter.SampleVagueAdapter;
import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.incalendar.listener.OnMonthChangedListener;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectQualityActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {
    PopupViewFilterLayout filterLayoutTender;

    TextView tvSelectDate;

    SuperRecyclerView recyclerView;

    /**
     * Backs the report adapter; a page-1 response clears it, later pages append to it, and both
     * click handlers index into it.
     */
    private List<RecordsBean> reportBeanList = new ArrayList<>();
    private ReportAdapter reportAdapter;
    private ProjectQualityLogic projectQualityLogic;
    /**
     * Request state shared by every loader: tenderId, moduleType, startDate and endDate are
     * written here and read by getDataList.
     */
    private QueryReportParamBean queryReportParamBean = new QueryReportParamBean();
    private List<BidsBean> tenderList = new ArrayList<>();

    /**
     * 1-based page number; every refresh path resets it to 1 and only load more increments it.
     */
    private int current = 1;
    private int size = 10;
    private Dialog bottomDialog = null;
    /**
     * Month used by the calendar labels and the month-wide fallback range; its month is 0-based
     * like Calendar.MONTH, as the +1 on tvMonth shows.
     */
    private CustomDate selectCustomDate = new CustomDate();

    private View contentView;
    SampleVagueAdapter sampleVagueAdapter;
    CustomCalendarView calendarView;
    private TextView tvYear;
    private TextView tvMonth;
    private TextView tvSure;

    private BaseInfoSP baseInfoSP;

    /**
     * Built once each by initTimePicker from initDialog; one wheel shows only the year, the other
     * only the month.
     */
    private TimePickerView yearPickerView;
    private TimePickerView monthPickerView;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_project_quality;
    }

    @Override
    public void init() {
        projectQualityLogic = (ProjectQualityLogic) registLogic(new ProjectQualityLogic(this, mContext));
        baseInfoSP = BaseInfoSP.getInstance();
        filterLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a tender changes only tenderId; the date range is rebuilt from the
                // calendar inside loadDayReportList.
                queryReportParamBean.tenderId = tenderList.get(position).getId();
                loadDayReportList();
            }
        });

        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created in initDialog; the isShowing check avoids calling show on
                // an open dialog.
                if (bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                }
            }
        });
        // moduleType is set here only when the stored is_asphalt value parses as true; otherwise
        // it keeps the bean's default, and the loaders skip their requests while it is empty.
        if (Boolean.parseBoolean(baseInfoSP.getValueByKey(mContext, "is_asphalt").toString())) {
            //沥青
            FilterBean filterBean = new FilterBean("沥青");
            filterBean.setTypeInt("0");
            queryReportParamBean.moduleType = filterBean.getTypeInt();
        }
        // Adapter and dialog views are built before the tender request, whose response chain later
        // uses recyclerView, sampleVagueAdapter and calendarView.
        initAdapter();
        initDialog();
        projectQualityLogic.getTenderListByProjectId(R.id.get_bids_by_pid);

    }

    /**
     * Builds startDate and endDate, then fetches page 1. A range picked in the calendar
     * wins; with no start date it falls back to the whole selected month. When moduleType is
     * empty, only the refresh spinner is stopped.
     */
    private void loadDayReportList() {
        if (queryReportParamBean != null) {
            if (!AppUtil.isEmpty(queryReportParamBean.moduleType)) {
                if (sampleVagueAdapter != null && sampleVagueAdapter.getStartDate() != null) {
                    Calendar calendar = Calendar.getInstance();
                    // CustomDate month values go straight into Calendar.MONTH, so they are
                    // 0-based.
                    calendar.set(Calendar.YEAR, sampleVagueAdapter.getStartDate().getYear());
                    calendar.set(Calendar.MONTH, sampleVagueAdapter.getStartDate().getMonth());
                    calendar.set(Calendar.DATE, sampleVagueAdapter.getStartDate().getDay());
                    queryReportParamBean.startDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
                    if (sampleVagueAdapter.getEndDate() != null) {
                        calendar.set(Calendar.YEAR, sampleVagueAdapter.getEndDate().getYear());
                        calendar.set(Calendar.MONTH, sampleVagueAdapter.getEndDate().getMonth());
                        calendar.set(Calendar.DATE, sampleVagueAdapter.getEndDate().getDay());
                        queryReportParamBean.endDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
                    } else {
                        // A single tapped day gives a one-day range with start equal to end.
                        queryReportParamBean.endDate = queryReportParamBean.startDate;
                    }
                } else {
                    // The calendar starts at now; year and month come from selectCustomDate only
                    // when compareData returns false, otherwise the range spans the current month.
                    Calendar calendar = Calendar.getInstance();
                    if (!DateUtil.compareData(Calendar.getInstance().getTime(), selectCustomDate.getTime())) {
                        calendar.set(Calendar.YEAR, selectCustomDate.getYear());
                        calendar.set(Calendar.MONTH, selectCustomDate.getMonth());
                    }
                    // Day 1 gives the start; getActualMaximum gives the last day of that month, so
                    // month field 1 (February) in a non-leap year yields -02-01 to -02-28.
                    calendar.set(Calendar.DATE, 1);
                    queryReportParamBean.startDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                    queryReportParamBean.endDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
                }
                // The label update and the page-1 request share one compareData check; when it
                // returns true the range fields change but nothing is fetched.
                if (!DateUtil.compareData(Calendar.getInstance().getTime(), selectCustomDate.getTime())) {
                    tvSelectDate.setText(queryReportParamBean.startDate + '/' + queryReportParamBean.endDate);
                    current = 1;
                    getDataList();
                }
            } else {
                recyclerView.completeRefresh();
            }
        }

    }

    /**
     * Second step of the startup chain; with an empty moduleType nothing is requested, so the
     * month, calendar marks and list are not loaded.
     */
    private void getLatestWorkMonth() {
        if (queryReportParamBean != null) {
            if (!AppUtil.isEmpty(queryReportParamBean.moduleType)) {
                projectQualityLogic.getLatestWorkMonth(queryReportParamBean.tenderId, queryReportParamBean.moduleType, R.id.get_latest_work_month);
            }
        }

    }

    /**
     * Asks which days of the selected month, sent as yyyy-MM, have data; the answer marks days in
     * the calendar under get_date_list_with_data.
     */
    private void loadDateListWithData() {
        if (queryReportParamBean != null) {
            if (!AppUtil.isEmpty(queryReportParamBean.moduleType)) {
                projectQualityLogic.getDateListWithData(queryReportParamBean.tenderId, DateUtil.getDateStringGiven(selectCustomDate.getTime(), "yyyy-MM"), queryReportParamBean.moduleType, R.id.get_date_list_with_data);
            } else {
                recyclerView.completeRefresh();
            }
        }

    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        // Shows the refresh spinner before any data; onSuccessResponse stops it on every response.
        recyclerView.setRefreshing(true);
        reportAdapter = new ReportAdapter(mContext, reportBeanList);
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item click position runs one past the list index, so 1 is subtracted; the
                // module click below uses its position as is.
                RecordsBean recordsBean = reportBeanList.get(position - 1);
                String h5Url =  ReportHelper.subH5Url(recordsBean);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("report_title", "日报详情");
                intent.putExtra("report_url", h5Url);
                intent.putExtra("report_date", recordsBean.getDate());
                startActivity(intent);
            }
        });
        // Refresh restarts at page 1 with the current range; load more advances current before
        // asking, and an empty later page makes onSuccessResponse call setNoMore.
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
        reportAdapter.setOnClickModuleListener(new ReportAdapter.OnClickModuleListener() {
            @Override
            public void onClick(int position) {
                RecordsBean recordsBean = reportBeanList.get(position);
                Intent intent = new Intent(mContext, ProjectModuleActivity.class);
                intent.putExtra("report_bean", recordsBean);
                startActivity(intent);
            }
        });
        // Draws the adapter with its empty list before the first response arrives.
        reportAdapter.notifyDataSetChangedRefresh();
    }


    private void getDataList() {
        // Sends page, page size 10, tender and date range; the result is handled under
        // get_day_report_list.
        projectQualityLogic.getDayReportList(current, size, queryReportParamBean.tenderId, queryReportParamBean.startDate, queryReportParamBean.endDate, R.id.get_day_report_list);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(getResources().getString(R.string.title_query_project_daily_report)).setShowRightAction(false).build();

    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        // Spinners are stopped for every response type, not only list pages.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult baseResult = (BaseResult) message.obj;
        if (message.what == R.id.get_bids_by_pid) {
            tenderList.clear();
            if (baseResult.getData() != null) {
                tenderList.addAll((List<BidsBean>) baseResult.getData());
            }
            // The tender stored under option_bid is marked selected and becomes tenderId only on
            // an exact id match; with no match tenderId keeps its previous value.
            String id = SharedPrefsUtil.getValue(mContext, "option_bid", "");
            for (BidsBean bidsBean : tenderList) {
                if (bidsBean.getId().equals(id)) {
                    bidsBean.setSelect(true);
                    queryReportParamBean.tenderId = id;
                    break;
                }
            }
            filterLayoutTender.singleAdapterNotifyDataSetChanged(tenderList);
            // Continues the chain even when no tender matched.
            getLatestWorkMonth();

        } else if (message.what == R.id.get_latest_work_month) {
            String workMonth = (String) baseResult.getData();
            if (!AppUtil.isEmpty(workMonth)) {
                // The month string gets -01 appended so it parses as the first day of that month;
                // an empty value leaves the month set by initDialog.
                Calendar calendar = DateUtil.getCalendarFromDateString(workMonth + "-01");
                selectCustomDate.setYear(calendar.get(Calendar.YEAR));
                selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
                selectCustomDate.setDayOfMonth(1);
            }
            // Both loaders run after the month is set, so calendar marks and the fallback range
            // use it.
            loadDateListWithData();
            loadDayReportList();
        } else if (message.what == R.id.get_date_list_with_data) {
            List dateList = (List) baseResult.getData();
            if (dateList != null) {
                sampleVagueAdapter.setDateList(dateList);
                tvYear.setText(String.valueOf(selectCustomDate.getYear()));
                tvMonth.setText(String.valueOf(selectCustomDate.getMonth() + 1));
                // Redraws the calendar for the selected month so the new marks appear.
                calendarView.notifyData(selectCustomDate.getYear(), selectCustomDate.getMonth());
            }
        } else if (message.what == R.id.get_day_report_list) {
            recyclerView.completeLoadMore();
            recyclerView.completeRefresh();
            DataBean data = (DataBean) baseResult.getData();

            // Page 1 replaces the list and re-enables load more; a later page with no records
            // turns load more off with setNoMore.
            if (current == 1) {
                reportBeanList.clear();
                recyclerView.setLoadMoreEnabled(true);
            } else {
                if (data.getRecords() == null || data.getRecords().size() == 0) {
                    recyclerView.setNoMore(true);
                }
            }

            if (data.getRecords() != null && data.getRecords().size() > 0) {
                reportBeanList.addAll(data.getRecords());
                // The insert position is the first index of the appended block: 10 existing plus
                // 10 new records gives 10.
                reportAdapter.notifyItemInserted(reportBeanList.size() - data.getRecords().size());
            }
            reportAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> list) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadDayReportList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ReceiveNotificationEvent event) {
        // Runs on the main thread, so a received notification reloads page 1 with the current
        // tender and range.
        loadDayReportList();
    }

    public void initDialog() {
        // The null guard builds the dialog and both pickers only once.
        if (bottomDialog == null) {
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);
            contentView = LayoutInflater.from(mContext).inflate(R.layout.road_dialog_calendar_select, null);
            calendarView = contentView.findViewById(R.id.custom_calendar_view);
            sampleVagueAdapter = new SampleVagueAdapter();
            tvYear = contentView.findViewById(R.id.tv_year);
            tvMonth = contentView.findViewById(R.id.tv_month);
            tvSure = contentView.findViewById(R.id.tv_sure);
            Calendar calendar = Calendar.getInstance();
            // Starts the selected month at the current month, day 1, until the latest work month
            // response replaces it.
            selectCustomDate.setYear(calendar.get(Calendar.YEAR));
            selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
            selectCustomDate.setDayOfMonth(1);
            tvYear.setText(String.valueOf(selectCustomDate.getYear()));
            tvMonth.setText(String.valueOf(selectCustomDate.getMonth() + 1));

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads with the picked range, or the selected month when no start date is
                    // picked, before closing the dialog.
                    loadDayReportList();
                    bottomDialog.dismiss();
                }
            });
            tvYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (yearPickerView != null) {
                        yearPickerView.show();
                    }
                }
            });

            tvMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (monthPickerView != null) {
                        monthPickerView.show();
                    }
                }
            });
            calendarView.setCanDrag(true);
            calendarView.setScaleEnable(false);
            calendarView.setShowOverflowDate(true);
            calendarView.setCanFling(true);
            calendarView.setTitleFormat("yyyy-MM", Locale.CHINA);
            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(CustomDate customDate) {
                    tvYear.setText(String.valueOf(customDate.getYear()));
                    tvMonth.setText(String.valueOf(customDate.getMonth() + 1));
                    // selectCustomDate is replaced by the object the calendar passes in, so later
                    // changes to that object are seen here too.
                    selectCustomDate = customDate;
                    // Calendar marks are fetched under the same compareData condition that gates
                    // the list request.
                    if (!DateUtil.compareData(Calendar.getInstance().getTime(), customDate.getTime())) {
                        showProgress();
                        loadDateListWithData();
                    }
                }
            });
            calendarView.setVagueAdapter(sampleVagueAdapter);

            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            ViewGroup.MarginLayoutParams screenParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            // Content width is set to the full screen width so the bottom dialog spans the
            // display.
            screenParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(screenParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);


            initTimePicker(true, tvYear);
            initTimePicker(false, tvMonth);
        }

    }


    /**
     * Builds a year-only picker when isShowYear is true, otherwise a month-only one, and stores it
     * in the matching field; its result edits one field of selectCustomDate.
     */
    private void initTimePicker(final boolean isShowYear, final TextView textView) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                if (isShowYear) {
                    selectCustomDate.setYear(calendar.get(Calendar.YEAR));
                    tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
                } else {
                    selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
                    tvMonth.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
                }

                // Only the calendar marks reload here; the report list waits for the confirm
                // button in the calendar dialog.
                showProgress();
                loadDateListWithData();
            }
        })
                .setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_finish);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // yearPickerView and monthPickerView are assigned after build
                                // returns, but this click runs later, so the field is set;
                                // returnData hands the wheel's date to onTimeSelect.
                                if (isShowYear) {
                                    yearPickerView.returnData();
                                    yearPickerView.dismiss();
                                } else {
                                    monthPickerView.returnData();
                                    monthPickerView.dismiss();
                                }
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{isShowYear, !isShowYear, false, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isCyclic(false)
                .isDialog(true)
                .setDate(Calendar.getInstance());
        Dialog mDialog = null;
        if (isShowYear) {
            yearPickerView = timePickerBuilder.build();
            mDialog = yearPickerView.getDialog();
        } else {
            monthPickerView = timePickerBuilder.build();
            mDialog = monthPickerView.getDialog();
        }
        if (mDialog != null) {
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });

            // Full-width container anchored to the bottom with zero side margins, matching the
            // calendar dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            if (isShowYear) {
                yearPickerView.getDialogContainerLayout().setLayoutParams(params);
            } else {
                monthPickerView.getDialogContainerLayout().setLayoutParams(params);
            }

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }

    }

}
