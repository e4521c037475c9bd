/*
 * Shows a paged list of weekly reports for one tender and date range, and opens a tapped report in
 * WebViewActivity through ReportHelper. Loading runs as a chain: init requests the project's
 * tenders, the tender reply marks the saved tender and asks for its date range, and the date-range
 * reply sets both date filters and loads page 1. Choosing another tender restarts the chain at the
 * date range, while date picks, refresh and load-more request the list directly. The list is
 * requested only while moduleType is non-empty, and init sets it only when the stored is_asphalt
 * flag is true.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.query.quality.adapter.WeekReportAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.QueryReportParamBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.WeekReportReturnBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnWorkDateRangeBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 周报查询界面
 */
public class ProjectWeekReportActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    PopupViewFilterLayout filterLayoutTender;
    PopupViewFilterLayout filterLayoutStartDate;
    PopupViewFilterLayout filterLayoutEndDate;
    SuperRecyclerView recyclerView;

    private ProjectQualityLogic projectQualityLogic;
    private WeekReportAdapter weekReportAdapter;
    private List<WeekReportReturnBean.RecordsBean> recordsBeanList = new ArrayList<>();

    /**
     * Holds the tender id, dates and module type that every week-list request reads; the tender
     * filter, the date pickers and the date-range reply all write into it.
     */
    private QueryReportParamBean queryReportParamBean = new QueryReportParamBean();
    private List<BidsBean> tenderList = new ArrayList<>();

    /**
     * Page of the latest week-list request; page 1 replaces recordsBeanList and higher pages
     * append to it.
     */
    private int curPage = 1;

    private BaseInfoSP baseInfoSP;

    /**
     * Upper bound for both date pickers, computed once in init and reused whenever the end
     * picker's range is reset.
     */
    private Calendar endCalendar;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_project_week_report;
    }

    @Override
    public void init() {
        projectQualityLogic = registLogic(new ProjectQualityLogic(this, mContext));
        baseInfoSP = BaseInfoSP.getInstance();

        filterLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes tenderList directly, unlike the report list below, which
                // subtracts one.
                queryReportParamBean.tenderId = tenderList.get(position).getId();
                loadDateRange();
            }
        });


        endCalendar = Calendar.getInstance();
        // Day 7 is Calendar.SATURDAY. For a Wednesday the 10th in a week holding Saturday the
        // 13th, set gives the 13th, minus one week gives the 6th, and plus one day gives Sunday
        // the 7th, the latest selectable date.
        endCalendar.set(Calendar.DAY_OF_WEEK, 7);
        endCalendar.add(Calendar.WEEK_OF_YEAR, -1);
        endCalendar.add(Calendar.DAY_OF_MONTH, 1);
        filterLayoutStartDate.setRangeDate(null, endCalendar);
        filterLayoutEndDate.setRangeDate(null, endCalendar);
        filterLayoutEndDate.setShowText(DateUtil.getDateStringGiven(endCalendar.getTime(), "yyyy-MM-dd"));
        filterLayoutEndDate.setDefaultDate(endCalendar);

        // The default start is one month before that end, so with the end on the 7th the first
        // query spans from the 7th of the previous month.
        Calendar startCal = (Calendar) endCalendar.clone();
        startCal.add(Calendar.MONTH, -1);
        filterLayoutStartDate.setShowText(DateUtil.getDateStringGiven(startCal.getTime(), "yyyy-MM-dd"));
        filterLayoutStartDate.setDefaultDate(startCal);
        queryReportParamBean.startDate = filterLayoutStartDate.getShowText();
        queryReportParamBean.endDate = filterLayoutEndDate.getShowText();

        filterLayoutStartDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View onView) {
                queryReportParamBean.startDate = filterLayoutStartDate.getShowText();
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(date);
                filterLayoutEndDate.setRangeDate(startCal, endCalendar);
                // The new start is compared with the date currently shown in the end filter; if
                // DateUtil.compareData rejects the pair, the end picker opens instead of
                // reloading.
                if (DateUtil.compareData(date, formateDateString(filterLayoutEndDate.getShowText()))) {
                    curPage = 1;
                    loadWeekReportList();
                } else {
                    filterLayoutEndDate.initiativeShowPopupView();
                }
            }
        });
        filterLayoutEndDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View onView) {
                queryReportParamBean.endDate = filterLayoutEndDate.getShowText();
                curPage = 1;
                loadWeekReportList();
            }
        });


        // The stored flag is read as text and parsed, so only text equal to "true", ignoring case,
        // enables the list. Otherwise moduleType stays unset and every list load just stops the
        // refresh indicator.
        if (Boolean.parseBoolean(baseInfoSP.getValueByKey(mContext, "is_asphalt").toString())) {
            FilterBean filterBean = new FilterBean("沥青");
            filterBean.setTypeInt("0");
            queryReportParamBean.moduleType = filterBean.getTypeInt();
        }

        initAdapter();
        // First request of the loading chain; its reply under R.id.get_bids_by_pid triggers
        // loadDateRange.
        projectQualityLogic.getTenderListByProjectId(R.id.get_bids_by_pid);
    }

    private void loadDateRange() {
        if (queryReportParamBean != null) {
            projectQualityLogic.getDateRange(queryReportParamBean.tenderId, R.id.get_date_range);
        }
    }

    private void loadWeekReportList() {
        if (queryReportParamBean != null) {
            // Without a module type no request is sent, so only the pull-to-refresh indicator is
            // completed here.
            if (!AppUtil.isEmpty(queryReportParamBean.moduleType)) {
                projectQualityLogic.getWeekReportList(queryReportParamBean.tenderId, queryReportParamBean.startDate,
                        queryReportParamBean.endDate, curPage, queryReportParamBean.moduleType, R.id.get_week_report_list);
            } else {
                recyclerView.completeRefresh();
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        weekReportAdapter = new WeekReportAdapter(mContext, recordsBeanList);
        recyclerView.setAdapter(weekReportAdapter);
        weekReportAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions are one above list indexes, so position 1 opens the first
                // weekly report.
                WeekReportReturnBean.RecordsBean bean = recordsBeanList.get(position - 1);
                String url = ReportHelper.generateWeekReportUrl(bean.getBiaoduanid(),
                        bean.getStarttime(), bean.getEndtime(), bean.getModule());
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("report_title", "周报详情");
                intent.putExtra("report_url", url);
                startActivity(intent);
            }
        });

        weekReportAdapter.notifyDataSetChangedRefresh();
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable()
                .setTitle(getResources().getString(R.string.title_query_project_week_report))
                .setShowRightAction(false).build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {
            tenderList.clear();
            if (result.getData() != null) {
                tenderList.addAll((List<BidsBean>) result.getData());
            }
            // Only the tender matching the saved "option_bid" is marked and becomes the query
            // tender; if none matches, tenderId keeps its previous value and loadDateRange still
            // runs with it.
            String selectId = SharedPrefsUtil.getValue(mContext, "option_bid", "");
            for (BidsBean bean : tenderList) {
                if (bean.getId().equals(selectId)) {
                    bean.setSelect(true);
                    queryReportParamBean.tenderId = selectId;
                    break;
                }
            }
            filterLayoutTender.singleAdapterNotifyDataSetChanged(tenderList);
            loadDateRange();
        } else if (msg.what == R.id.get_date_range) {
            ReturnWorkDateRangeBean returnWorkDateRangeBean = (ReturnWorkDateRangeBean) result.getData();
            // The server's range replaces the dates only when both ends are present; in every case
            // the list is reloaded from page 1, with either these dates or the ones already set.
            if (returnWorkDateRangeBean != null && !AppUtil.isEmpty(returnWorkDateRangeBean.getStartDate())
                    && !AppUtil.isEmpty(returnWorkDateRangeBean.getEndDate())) {
                queryReportParamBean.startDate = returnWorkDateRangeBean.getStartDate();
                queryReportParamBean.endDate = returnWorkDateRangeBean.getEndDate();
                filterLayoutStartDate.setShowText(returnWorkDateRangeBean.getStartDate());
                filterLayoutEndDate.setShowText(returnWorkDateRangeBean.getEndDate());
                Calendar calendar = Calendar.getInstance();
                Date startDate = formateDateString(queryReportParamBean.startDate);
                calendar.setTime(startDate);
                // The end picker is limited to the span from the received start date to
                // endCalendar.
                filterLayoutEndDate.setRangeDate(calendar, endCalendar);
            }
            curPage = 1;
            loadWeekReportList();
        }else if(msg.what==R.id.get_week_report_list){
            WeekReportReturnBean returnBean=(WeekReportReturnBean) result.getData();
            List<WeekReportReturnBean.RecordsBean> list=returnBean.getRecords();
            // A reply for page 1 replaces the rows, a later page appends to them, and the adapter
            // is then refreshed.
            if(curPage==1){
                recordsBeanList.clear();
            }
            recordsBeanList.addAll(list);
            weekReportAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Both indicators stop for any error, but only a failed week-list load-more steps curPage
        // back, and never below 1.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        if (msg.what == R.id.get_week_report_list && curPage > 1) {
            curPage--;
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> actionCodeList) {

    }

    /**
     * Returns null, after printing the stack trace, when the text is not in yyyy-MM-dd form.
     */
    private Date formateDateString(String str) {
        Date date = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            date = fmt.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        loadWeekReportList();
    }

    @Override
    public void onLoadMore() {
        curPage++;
        loadWeekReportList();
    }
}
