/*
 * Shows a paged list of daily construction reports, filtered by an optional start and end date,
 * and opens a tapped report in WebViewActivity. init creates the logic object, sets up the date
 * filters and the list, then loads page 1. Refresh, load-more and each date pick call
 * loadReportList, which requests with the current curPage, startDate and endDate. A reply for
 * R.id.get_sgrb_list replaces the list when curPage is 1 and appends otherwise, so curPage must be
 * set before each request is sent.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.adapter.SgrbAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.SgrbReturnBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProjectSgrbActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    PopupViewFilterLayout layoutStartDate;
    PopupViewFilterLayout layoutEndDate;
    SuperRecyclerView recyclerView;

    /**
     * Page number of the most recent request, starting at 1; onSuccessResponse uses it to choose
     * between clearing and appending.
     */
    private int curPage = 1;

    private ProjectQualityLogic projectQualityLogic;

    /**
     * Empty strings mean no date bound and are sent as they are until the user picks a date.
     */
    private String startDate = "";
    private String endDate = "";
    private Calendar endCalendar;

    private SgrbAdapter sgrbAdapter;
    /**
     * Handed to SgrbAdapter at creation and afterwards only changed in place (clear, addAll)
     * before each notify.
     */
    private List<SgrbReturnBean.RecordsBean> recordsList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_sgrb;
    }

    @Override
    public void init() {

        projectQualityLogic = registLogic(new ProjectQualityLogic(this, mContext));

        initDate();
        initAdapter();
        loadReportList();
    }

    public void initDate() {
        // The latest selectable date is yesterday: on the 10th both pickers stop at the 9th, and
        // neither has a lower bound yet.
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DATE, -1);
        layoutStartDate.setRangeDate(null, endCalendar);
        layoutEndDate.setRangeDate(null, endCalendar);
        startDate = "";
        endDate = "";


        layoutStartDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View onView) {
                startDate = layoutStartDate.getShowText();

                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                // Picking a start narrows the end picker to the span from that start to yesterday.
                layoutEndDate.setRangeDate(selectedDate, endCalendar);

                // While the end filter still shows the label text rather than a date, no end date
                // has been picked, so nothing reloads. Otherwise a pair that DateUtil.compareData
                // rejects reopens the end picker instead of querying.
                if (!layoutEndDate.getShowText().equals("结束日期")) {
                    Date endTime = formateDateString(layoutEndDate.getShowText());
                    if (DateUtil.compareData(date, endTime)) {
                        //如果结束日期选项不为空，继续判断时间大小，如果正确就刷新数据
                        curPage = 1;
                        loadReportList();
                    } else {
                        layoutEndDate.initiativeShowPopupView();
                    }
                }
            }
        });
        layoutEndDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View onView) {
                // An end pick always reloads from page 1, without comparing it to the start date.
                endDate = layoutEndDate.getShowText();
                curPage = 1;
                loadReportList();
            }
        });
    }
    public void initAdapter() {
        LinearLayoutManager manger = new LinearLayoutManager(mContext);
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manger);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        sgrbAdapter = new SgrbAdapter(mContext, recordsList);
        recyclerView.setAdapter(sgrbAdapter);

        sgrbAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The clicked position is one higher than the record index, so position 1 opens
                // the first record.
                SgrbReturnBean.RecordsBean recordsBean = recordsList.get(position-1);

                // The preview address carries the stored project id and the user's department id
                // plus three fields of the record; a missing department type becomes an empty
                // parameter instead of the text null.
                String url = "https://www.reports.example:8085/lmyhsg-admin/"+"modules/report/yhsgDay_preview?projectId=" + projectQualityLogic.getSProject().getId() +
                        "&mainProject=" + recordsBean.mainProject +
                        "&reportDate=" + recordsBean.reportDate +
                        "&reportNumber=" + recordsBean.reportNumber +
                        "&deptId=" + projectQualityLogic.getSpUser().getDeptId()+
                        "&deptType="+ (TextUtils.isEmpty(projectQualityLogic.getSpUser().getDeptTypeValue())?
                        "":projectQualityLogic.getSpUser().getDeptTypeValue());

                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("report_title", "日报详情");
                intent.putExtra("report_url", url);
                startActivity(intent);
            }
        });

        sgrbAdapter.notifyDataSetChangedRefresh();
    }

    private void loadReportList() {
        // Page size is fixed at "10" and the project id is passed in the deptId slot; the reply
        // comes back under R.id.get_sgrb_list.
        projectQualityLogic.getSgrbList(curPage+"","10",startDate,endDate,projectQualityLogic.getSProject().getId()+"",R.id.get_sgrb_list);
    }
    @Override
    public void onRefresh() {
        curPage = 1;
        loadReportList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the response arrives; a failed request steps curPage back.
        curPage++;
        loadReportList();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both loading indicators stop for every successful reply, whatever its code.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult result = (BaseResult) msg.obj;

        if (msg.what == R.id.get_sgrb_list) {
            SgrbReturnBean sgrbReturnBean = (SgrbReturnBean) result.getData();
            // On page 1 the old rows are dropped first, so a refresh or a new date range replaces
            // the list; later pages append.
            List<SgrbReturnBean.RecordsBean> list = sgrbReturnBean.records;
            if (curPage == 1) {
                recordsList.clear();
            }
            recordsList.addAll(list);
            sgrbAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Network error codes are handled alongside the list code; curPage never drops below 1, so
        // a failed first page stays at 1.
        if (msg.what == R.id.get_sgrb_list || isNetErrorCode(msg.what)) {
            recyclerView.completeLoadMore();
            recyclerView.completeRefresh();
            if (curPage > 1) {
                curPage--;
            }
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("施工日报")
                .setShowRightAction(false).build();
    }

    @Override
    protected void afterReloginAction(List<Integer> actionCodeList) {

    }

    /**
     * Parses yyyy-MM-dd text with the default locale and returns null, after printing the trace,
     * when the text does not match.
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
}
