/*
 * Shows a paged list of clock-in records for the current project over a date range. init reads the
 * MenuBean from the intent, sets the range from the first of this month to today, and requests
 * page 1. The menu icon decides whether getBanhePage or getSignPage is called, but both replies
 * carry the get_qc_page_list id. Pull-to-refresh resets current to 1, load-more increments it, and
 * confirming a range in the date dialog resets it and reloads. onSuccessResponse replaces dataList
 * on page 1 and appends on later pages, and onErrorResponse steps current back after a failed
 * load-more.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.app.Dialog;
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
import com.alvivik.road.construction.lib.ui.home.check.CheckLogic;
import com.alvivik.road.construction.lib.ui.home.clockin.adapter.StaticClockAdapter;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignRecordsBean;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 打卡统计
 */
public class StaticClockActivity extends BaseRoadConstructionActivity {

    /**
     * Registered in init; it issues the page requests and supplies the current project id.
     */
    private CheckLogic checkLogic;
    private MenuBean menuBean;
    private BaseActivity.TitleBuilder titleBuilder;

    private StaticClockAdapter staticClockAdapter;

    private String startTime;
    private String endTime;

    /**
     * Handed to the adapter in init. Replies change this list in place and then call
     * notifyDataSetChanged, rather than passing the adapter a new list.
     */
    private List<SignBean> dataList=new ArrayList<>();
    /**
     * Assigned, together with textShowDate, by StaticClockActivity_ViewBinding.
     */
    SuperRecyclerView recyclerView;
    TextView textShowDate;

    /**
     * One-based page number sent with each request; it decides whether a reply replaces or appends
     * to dataList.
     */
    private int current=1;

    private int pageSize=10;



    @Override
    public int getLayoutID(){
        return R.layout.road_activity_clock_static;
    }

    @Override
    public void init() {

        checkLogic= (CheckLogic) registLogic(new CheckLogic(this,mContext));

        // The launching intent must carry a MenuBean under "home_menu_data", or the next line
        // fails on null. Its icon also picks the request type and the adapter's type.
        menuBean= (MenuBean) getIntent().getSerializableExtra("home_menu_data");

        // titleBuilder is assigned only in initToolbar, so that must have run before init. This
        // replaces the default title set there.
        setTitleName(menuBean.getMenuName()+"统计");


        // The start is the first day of the current month in yyyy-MM-dd form; the end is today as
        // TimeUtils.getTime formats it.
        startTime= TimeUtils.getTimeCust("yyyy-MM",new Date())+"-01";
        endTime=TimeUtils.getTime(new Date());

        textShowDate.setText(TimeUtils.getTimeCust("yyyy年MM月",new Date())+"01日 — 至今");

       getDataList();

        LinearLayoutManager mStaanLayoutManager=new LinearLayoutManager(mContext);
        mStaanLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mStaanLayoutManager);

        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        // Shows the refresh spinner for the first load; either reply handler stops it with
        // completeRefresh.
        recyclerView.setRefreshing(true);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pulling down restarts at page 1, so the success handler clears the list instead
                // of appending.
                current=1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request is sent. onErrorResponse undoes this if the page
                // fails, so a failed load of page 3 leaves current at 2.
                current++;
                getDataList();
            }
        });

        staticClockAdapter=new StaticClockAdapter(mContext,dataList);
        staticClockAdapter.setType(menuBean.getMenuIcon());
        recyclerView.setAdapter(staticClockAdapter);
        staticClockAdapter.notifyDataSetChanged();

    }

    /**
     * 请求数据
     */
    private void getDataList() {

        showProgress();
        // Only these two menu icons send a request. Both pass the same arguments and request id,
        // so one branch of onSuccessResponse handles either reply.
        if(menuBean.getMenuIcon().equals("icon_home_bhdk")){
            checkLogic.getBanhePage("",


                    String.valueOf(current),endTime,
                    checkLogic.getSProject().getId(),
                    String.valueOf(pageSize),startTime, "",
                    R.id.get_qc_page_list);
        }else if(menuBean.getMenuIcon().equals("icon_home_qcdk")){

            checkLogic.getSignPage("",
                    String.valueOf(current),endTime,
                    checkLogic.getSProject().getId(),
                    String.valueOf(pageSize),startTime, "",
                    R.id.get_qc_page_list);
        }



    }

    /**
     * Range picked in the calendar. Either end may be null while the user is still choosing, which
     * is why the confirm button checks both.
     */
    private Date sDate,eDate;
    private Dialog mDialog;
    private View dialogView;
    /**日历***/
    private void showDateDialog() {
        // The dialog and its listeners are built once and reused, so later calls just show it
        // again with the last selection still in sDate and eDate.
        if(mDialog==null){
            mDialog=new Dialog(mContext,R.style.customDialogStyle);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            Window window=mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            dialogView=View.inflate(mContext, R.layout.road_dialog_date_option,null);
            window.setContentView(dialogView);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

            final TextView textStart=dialogView.findViewById(R.id.text_show_start);
            final TextView textEnd=dialogView.findViewById(R.id.text_show_end);

            CalendarList list=dialogView.findViewById(R.id.calendarList);


            // Both bounds start at today, so confirming without touching the calendar loads a
            // single day.
            sDate=new Date();
            eDate=sDate;
            textStart.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", eDate));
            textEnd.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", eDate));


            list.setOnDateSelected(new CalendarList.OnDateSelected() {
                @Override
                public void selected(Date start, Date end) {



                    // A selection with a null end, such as after picking only a start, clears the
                    // end label and leaves confirm blocked.
                    sDate=start;
                    eDate=end;
                    if(sDate!=null){
                        textStart.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", start));
                        if(eDate!=null){
                            textEnd.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", end));
                        }else{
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

                    if(sDate!=null && eDate!=null){
                        mDialog.dismiss();


                        // The chosen range replaces the month default for every later refresh and
                        // load-more. current returns to 1 so the list is replaced rather than
                        // appended.
                        startTime=TimeUtils.getTimeCust("yyyy-MM-dd",sDate);
                        endTime=TimeUtils.getTimeCust("yyyy-MM-dd",eDate);

                        textShowDate.setText(startTime+" — "+endTime);
                        current=1;
                        getDataList();
                    }else{
                        AppUtil.toast(mContext,"请选择开始和结束时间");
                    }

                }
            });
        }
        mDialog.show();
    }

    /**
     * Toolbar栏
     */
    private void setTitleName(final String name) {
        titleBuilder.setShowToolbar(true).setShowBackEnable().setTitle(name).build();

    }
    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        // Default title, which init overwrites with the menu name followed by "统计".
        setTitleName("前场施工打卡统计");
    }


    /**
     * Bound to the date-range row by the view binding; clicks with any other id do nothing.
     */
    public void onClick(View view){
        if (view.getId() == R.id.lin_select_date) {
            showDateDialog();
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> actions) {

    }








    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result= (BaseResult) msg.obj;
        // A failed result is handled as an error reply: the spinners stop and a load-more page
        // is stepped back.
        if("true".equals(result.getSuccess())){
            if(msg.what==R.id.get_qc_page_list){
                // Both spinners are stopped before the data is checked, so a reply with null data
                // still ends them but leaves the list unchanged.
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                SignRecordsBean signBean = (SignRecordsBean) result.getData();
                if(signBean!=null){
                    // When page 1 has records, the list is replaced and load-more is re-enabled,
                    // since an earlier empty page may have set no-more; later pages append. An
                    // empty page clears the list only on page 1 and marks no more pages in every
                    // case. Example: page 3 returning zero records keeps pages 1 and 2 and stops
                    // further load-more.
                    if(signBean.getRecords().size()>0){
                        if(current==1){
                            recyclerView.setLoadMoreEnabled(true);
                            dataList.clear();
                        }
                        dataList.addAll(signBean.getRecords());
                    }else{
                        if (current==1){
                            dataList.clear();

                        }
                        recyclerView.setNoMore(true);

                    }
                    staticClockAdapter.notifyDataSetChanged();
                }

            }
        }else if(msg.what==R.id.get_qc_page_list){
            onErrorResponse(msg);
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Network error codes are handled for any request, so the spinners never stay stuck after
        // a lost connection.
        if(msg.what==R.id.get_qc_page_list || isNetErrorCode(msg.what)){
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            // Undoes the increment made by onLoadMore so the next load asks for the same page
            // again; page 1 never drops below 1.
            if(current>1){
                current--;
            }
        }
    }
}
