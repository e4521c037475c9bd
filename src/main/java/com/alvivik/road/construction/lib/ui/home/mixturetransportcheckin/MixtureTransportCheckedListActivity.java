/*
 * Lists confirmed vehicle unloading records page by page and opens
 * MixtureTransportCheckedDetailActivity for a tapped row. init builds a date-range dialog, sets
 * the query to page 1, 10 per page and isConfirm "1", sets up the recycler view, then requests the
 * first page through MixtureTransLogic. Pull-to-refresh, load-more and the dialog's confirm button
 * all change queryMixtureTransportParam and call the same request. Both response handlers read the
 * page number from that shared parameter to decide whether to replace, append or roll back rows.
 * reportBeanList is shared with the adapter, so every change to it is followed by
 * notifyDataSetChangedRefresh.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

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
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.adapter.MixtureTransportReportListAdapter;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.MixtureTransportReportBean;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.QueryMixtureTransListParam;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;

/**
 *<pre>
 *     desc   :已确认车辆卸料列表
 *</pre>
 */
public class MixtureTransportCheckedListActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    private MixtureTransLogic mixtureTransportLogic;

    /**
     * Handed to the adapter by reference; it is only cleared and appended in place and never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<MixtureTransportReportBean> reportBeanList = new ArrayList<>();

    private MixtureTransportReportListAdapter mixtureTransportReportListAdapter;

    /**
     * One query object is reused for every request; current is the page number, and a date range
     * set from the dialog stays in it across refresh and load-more.
     */
    private QueryMixtureTransListParam queryMixtureTransportParam;

    @BindView(R.id.layout_date)
    LinearLayout layoutDate;

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;

    @BindView(R.id.recycler_list)
    SuperRecyclerView recyclerView;

    /**
     * Range picked in the calendar, updated on every selection; it is copied into the query only
     * when confirm is pressed with both ends set.
     */
    private Date startDate;
    private Date endDate;

    private MenuBean menuBean;

    /**
     * Built once in initDialog and reused each time the date label is tapped.
     */
    private Dialog dialog = null;
    private View contentView;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_transport_list;
    }

    @Override
    public void init() {
        layoutDate.setVisibility(View.VISIBLE);
        initDialog();

        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard skips show when the dialog is already visible.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });

        // Initial label before any range is chosen; setSelectDate replaces it after a confirmed
        // selection.
        tvSelectDate.setText("-至今");
        queryMixtureTransportParam = new QueryMixtureTransListParam();
        queryMixtureTransportParam.current = 1;
        queryMixtureTransportParam.pageSize = 10;
        queryMixtureTransportParam.isConfirm = "1";
        // Must be registered before getMixtureTransportReportList runs at the end of init.
        mixtureTransportLogic = registLogic(new MixtureTransLogic(mContext, mContext));

        /*初始化recyclerView*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(this);

        mixtureTransportReportListAdapter = new MixtureTransportReportListAdapter(mContext, reportBeanList, true);
        recyclerView.setAdapter(mixtureTransportReportListAdapter);
        mixtureTransportReportListAdapter.notifyDataSetChangedRefresh();

        mixtureTransportReportListAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, MixtureTransportCheckedDetailActivity.class);
                intent.putExtra("menu_bean", menuBean);
                // The click position is one greater than the list index, so position 1 opens
                // element 0. The record id travels as "tag_id" and the menu as "menu_bean", the
                // extras the detail screen reads.
                intent.putExtra("tag_id", reportBeanList.get(position - 1).getId());
                startActivity(intent);
            }
        });
        // The first page is requested on open; its result arrives in onSuccessResponse tagged
        // get_mixture_transport_report_list.
        showProgress();
        getMixtureTransportReportList();
    }

    private void getMixtureTransportReportList(){
        // The request id tags the reply so both response handlers can recognise it.
        mixtureTransportLogic.getMixtureTransportReportList(queryMixtureTransportParam, R.id.get_mixture_transport_report_list);
    }

    @Override
    protected void initToolbar() {
        menuBean = (MenuBean) getIntent().getSerializableExtra("menu_bean");
        // A null menu gives an empty title; otherwise the title is the menu name followed by a
        // suffix.
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(menuBean == null ? "" : menuBean.getMenuName() + "统计")
                .build();
    }

    @Override
    protected void afterReloginAction(List<Integer> ids) {

    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccessResponse clear the list before adding; any date range
        // already in the query is kept.
        queryMixtureTransportParam.current = 1;
        getMixtureTransportReportList();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request; a failed load steps it back.
        queryMixtureTransportParam.current++;
        getMixtureTransportReportList();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both loading indicators stop on any response, whichever action started it.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_mixture_transport_report_list) {
            BasePageBean<MixtureTransportReportBean> page = (BasePageBean<MixtureTransportReportBean>) result.getData();
            List<MixtureTransportReportBean> dataList = page.getRecords();
            // Page 1 replaces the rows after a first load, a refresh or a new date range; later
            // pages are appended. For example, after two load-mores current is 3, and up to ten
            // new rows go after the existing twenty.
            if (queryMixtureTransportParam.current == 1) {
                this.reportBeanList.clear();
            }
            this.reportBeanList.addAll(dataList);
            mixtureTransportReportListAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        // Network error codes are treated like a failed list request, so they also roll back the
        // page or empty the list.
        if (msg.what == R.id.get_mixture_transport_report_list || isNetErrorCode(msg.what)) {
            // A failed later page steps the page number back and keeps the loaded rows; an error
            // on the first page empties the list, so an empty state is shown instead.
            if (queryMixtureTransportParam.current > 1) {
                queryMixtureTransportParam.current--;
            } else {
                reportBeanList.clear();
                mixtureTransportReportListAdapter.notifyDataSetChangedRefresh();
            }
        }
    }

    /**
     * Creates the bottom-aligned date-range dialog once; later calls do nothing because dialog is
     * already set.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.customDialogStyle);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);// 设置显示位置
            contentView = View.inflate(mContext, R.layout.road_dialog_date_option, null);// 设置布局
            window.setContentView(contentView);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final TextView textStart = (TextView) contentView.findViewById(R.id.text_show_start);
            final TextView textEnd = (TextView) contentView.findViewById(R.id.text_show_end);
            final CalendarList calendarList = (CalendarList) contentView.findViewById(R.id.calendarList);

            // The selectable range runs from one year before today to 49 years after: the calendar
            // moves back 1 year, then forward 50 from there.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -1);
            Date minDate = calendar.getTime();
            calendar.add(Calendar.YEAR, 50);
            Date maxDate = calendar.getTime();
            calendarList.refreshDate(minDate, maxDate);
            // Each selection stores both ends in the fields. The end may be null while only a
            // start is picked, and then the end text is cleared.
            calendarList.setOnDateSelected((now, end) -> {
                startDate = now;
                endDate = end;
                // Labels are updated only when a start date exists.
                if (MixtureTransportCheckedListActivity.this.startDate != null) {
                    textStart.setText(DateUtil.getDateStringGiven(MixtureTransportCheckedListActivity.this.startDate, "yyyy年MM月dd日"));
                    if (endDate != null) {
                        textEnd.setText(DateUtil.getDateStringGiven(endDate, "yyyy年MM月dd日"));
                    } else {
                        textEnd.setText("");
                    }
                }
            });

            /*关闭*/
            contentView.findViewById(R.id.image_delete_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            contentView.findViewById(R.id.text_sure_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming needs both ends; otherwise a toast asks for them and the dialog
                    // stays open.
                    if (startDate != null && endDate != null) {
                        dialog.dismiss();
                        setSelectDate(startDate, endDate);

                        // The page goes back to 1 so the filtered result replaces the current rows
                        // instead of being appended.
                        queryMixtureTransportParam.current = 1;
                        queryMixtureTransportParam.startDate = startDate;
                        queryMixtureTransportParam.endDate = endDate;
                        getMixtureTransportReportList();
                    } else {
                        AppUtil.toast(mContext, "请选择开始和结束时间");
                    }
                }
            });
        }
    }

    private void setSelectDate(Date startDate, Date endDate) {
        // The label shows start and end joined by a dash, both in year-month-day form.
        tvSelectDate.setText(DateUtil.getDateStringGiven(startDate, "yyyy年MM月dd日") + " — " + DateUtil.getDateStringGiven(endDate, "yyyy年MM月dd日"));
    }
}
