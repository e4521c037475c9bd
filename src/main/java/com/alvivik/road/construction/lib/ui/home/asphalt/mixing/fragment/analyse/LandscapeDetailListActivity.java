/*
 * Shows mixing-station records as a full-screen, horizontally scrollable table with
 * pull-to-refresh and load-more paging. init reads the query bean passed under
 * "tag_query_parameter", and its type picks the asphalt mode (0) or the cement mode (1). That mode
 * then picks the column set, the adapter and the request method. Requests go through
 * MixtureMixingLogic and come back to onSuccessResponse or onErrorResponse, which tell them apart
 * by request id. curPage is shared by refresh, load more and both responses: page 1 replaces the
 * rows, later pages append, and a failed request steps the page back.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter.DetailMixingListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.adapter.ShuiWenDetailMixingAdapter;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsDataBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsListBean;
import com.alvivik.road.construction.lib.ui.view.SyncHorizontalScrollView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 监测信息横屏表格页面
 */
public class LandscapeDetailListActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    /**
     * Equals the moduleType value used for the asphalt mode.
     */
    public static final int ASPHALT_MIXING = 0;

    SuperRecyclerView detailListRecyclerView;

    LinearLayout addLayout;

    /**
     * Scroll view of the header row, paired with sContent in init.
     */
    SyncHorizontalScrollView sTitle;

    SyncHorizontalScrollView sContent;

    /**
     * 沥青拌和站数据格式
     */
    private DetailMixingListAdapter detailMixingListAdapter;

    /**
     * Asphalt rows. They are cleared when page 1 arrives and appended to on later pages.
     */
    private List<MixingDataBean> mixingDataBeanList = new ArrayList<>();

    /**
     * Cement rows, kept the same way as mixingDataBeanList.
     */
    private List<StatisticsListBean> statisticsListBeanList = new ArrayList<>();

    /**
     * 沥青拌和站
     */
    private MixtureMixingLogic mixtureMixingLogic;

    /**
     * 沥青拌和站查询参数
     */
    private QueryParameterBean queryParameterBean = null;

    /**
     * 水泥拌和站查询参数
     */
    private ShuiWenQueryBean shuiWenQueryBean = null;

    /**
     * 水泥拌和站
     */
    private ShuiWenDetailMixingAdapter shuiWenDetailMixingAdapter;

    /**
     * 0 for asphalt and 1 for cement. init sets it from the type of the intent extra, and any
     * other extra leaves it at 0.
     */
    private int moduleType = 0;

    /**
     * Page number shared by both modes, starting at 1.
     */
    private int curPage = 1;

    /**
     * Column titles. init reads this array and textWidth with the same index, so the two must have
     * equal length.
     */
    private String[] textStrs = null;

    /**
     * Column widths in pixels, already converted from dp.
     */
    private int[] textWidth = null;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_landscape_detail_list;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    public void init() {
        // registLogic returns the logic it registers, which is cast back to MixtureMixingLogic for
        // the page requests.
        mixtureMixingLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(this,this));

        Intent intent = getIntent();
        // The runtime type of the extra decides the mode. The same key is used when a row click
        // forwards the bean to ComplexAnalyseActivity.
        Serializable serializableExtra = intent.getSerializableExtra("tag_query_parameter");
        if (serializableExtra instanceof QueryParameterBean){
            queryParameterBean = (QueryParameterBean)serializableExtra;
            moduleType = 0;
        } else if (serializableExtra instanceof ShuiWenQueryBean){
            shuiWenQueryBean = (ShuiWenQueryBean)serializableExtra;
            moduleType = 1;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailListRecyclerView.setLayoutManager(linearLayoutManager);
        detailListRecyclerView.setRefreshEnabled(true);
        detailListRecyclerView.setLoadMoreEnabled(true);
        // Both gestures call back into this activity through onRefresh and onLoadMore.
        detailListRecyclerView.setLoadingListener(this);

        detailMixingListAdapter = new DetailMixingListAdapter(mContext,mixingDataBeanList);
        detailMixingListAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position - 1 turns the reported position into the list index, so position 1
                // selects the first row. The row's id is written onto the shared query bean before
                // it is passed on, so later page requests here also carry that id.
                MixingDataBean mixingDataBean = mixingDataBeanList.get(position-1);
                Intent intent = new Intent(mContext, ComplexAnalyseActivity.class);
                queryParameterBean.setId(mixingDataBean.getId());
                intent.putExtra("tag_query_parameter",queryParameterBean);
                startActivity(intent);
            }
        });

        shuiWenDetailMixingAdapter = new ShuiWenDetailMixingAdapter(mContext,statisticsListBeanList);
        shuiWenDetailMixingAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same as the asphalt click, but with the cement list and the cement query bean.
                StatisticsListBean statisticsListBean = statisticsListBeanList.get(position-1);
                Intent intent = new Intent(mContext, ComplexAnalyseActivity.class);
                shuiWenQueryBean.setId(statisticsListBean.getId());
                intent.putExtra("tag_query_parameter",shuiWenQueryBean);
                startActivity(intent);
            }
        });

        if (moduleType == 0) {
            // Asphalt table with 17 columns: 100 dp for the first four columns and the last, and
            // 80 dp for the twelve ratio columns between them.
            textStrs = new String[] {"时间","标段名称","拌和名称","材料类型","油石比","粉料1比例","粉料2比例","粉料3比例","骨料1比例","骨料2比例","骨料3比例",
                    "骨料4比例","骨料5比例","骨料6比例","骨料7比例","骨料8比例","沥青重量"};
            textWidth = new int[] {DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100),
                    DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80),
                    DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80),
                    DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(100)};
        } else {
            // Cement table with 19 columns: 100 dp for the first five columns and the last two,
            // and 80 dp for the twelve aggregate weight and ratio columns.
            textStrs = new String[] {"时间","标段名称","拌和名称","结构层","材料类型","骨料1重量","骨料1比例","骨料2重量","骨料2比例",
                    "骨料3重量","骨料3比例","骨料4重量","骨料4比例","骨料5重量","骨料5比例","骨料6重量","骨料6比例","水泥重量","水泥比例"};
            textWidth = new int[] {DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100),
                    DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80),
                    DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80),
                    DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100)};
        }
        // scrollView滑动监听
        sTitle.setScrollView(sContent);
        // Each scroll view is given the other, so the header row and the data body are paired in
        // both directions.
        sContent.setScrollView(sTitle);

        // Builds the header row. Each title follows a 2 px divider, and one more divider closes
        // the row, so 17 columns give 17 titles and 18 dividers.
        if (textStrs.length > 0 && textWidth.length > 0) {
            for (int i = 0; i < textStrs.length; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(textStrs[i]);
                // setWidth takes pixels, which is why the widths were passed through dpTopx.
                textView.setWidth(textWidth[i]);
                textView.setHeight(DisplayUtil.dpTopx(35));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                textView.setGravity(Gravity.CENTER);
                View view = new View(mContext);
                view.setBackgroundColor(getResources().getColor(R.color.underline_color));
                LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams0);
                addLayout.addView(view);
                addLayout.addView(textView);
                if (i == (textStrs.length - 1)) {
                    View view1 = new View(mContext);
                    view1.setBackgroundColor(getResources().getColor(R.color.underline_color));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
                    view1.setLayoutParams(layoutParams1);
                    addLayout.addView(view1);
                }
            }
        }
        // Only the adapter for the current mode is attached. The other one is built but not
        // attached.
        detailListRecyclerView.setAdapter(moduleType == 0 ? detailMixingListAdapter : shuiWenDetailMixingAdapter);

        // The first page is requested here. hideProgress runs in both the success and the error
        // handler.
        showProgress();
        if (moduleType == 0){
            loadTransportListData();
        } else {
            loadShuiWenStatisticsList();
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> successResultCodes) {

    }

    /**
     * Called by the binding when the back view is tapped. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * 加载数据
     */
    private void loadTransportListData(){
        // The asphalt request takes the page number itself as a string; for example, curPage 3
        // sends "3".
        queryParameterBean.setCurPage(String.valueOf(curPage));
        mixtureMixingLogic.getHistoryKeyIndicatorData(queryParameterBean,R.id.get_mixture_mixing_history_list);
    }

    /**
     * 加载水泥拌和站统计数据
     */
    private void loadShuiWenStatisticsList(){
        // The cement request takes a start position and a count instead of a page. For curPage 3
        // the start is (3-1)*10+1 = 21 with a count of 10, which covers rows 21 to 30.
        shuiWenQueryBean.setCount(10);
        shuiWenQueryBean.setStartPos((curPage-1)*10+1);
        mixtureMixingLogic.getHistoryStatisticsList(shuiWenQueryBean,R.id.get_shuiwen_history_statistics_list);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        hideProgress();

        // Both indicators are completed on every response, because this handler serves both
        // refresh and load more.
        detailListRecyclerView.completeRefresh();
        detailListRecyclerView.completeLoadMore();
        BaseResult baseResult = (BaseResult) msg.obj;
        // The request id given to the logic tells the two responses apart.
        if (msg.what == R.id.get_mixture_mixing_history_list){
            BasePageBean mixingDataList = (BasePageBean)baseResult.getData();
            if (mixingDataList != null && mixingDataList.getRecords() != null){
                // Page 1, from init or a refresh, replaces the rows; later pages append. A null
                // page or null records leave the list as it was.
                if (curPage == 1){
                    mixingDataBeanList.clear();
                }
                mixingDataBeanList.addAll(mixingDataList.getRecords());
                detailMixingListAdapter.notifyDataSetChangedRefresh();
            }
        } else if (msg.what == R.id.get_shuiwen_history_statistics_list){
            StatisticsDataBean statisticsDataBean = (StatisticsDataBean)baseResult.getData();
            // Same rule for the cement rows, which are taken from the data list of the statistics
            // bean.
            if (statisticsDataBean != null && statisticsDataBean.getData() != null){
                List<StatisticsListBean> statisticsList = statisticsDataBean.getData();
                if (curPage == 1){
                    statisticsListBeanList.clear();
                }
                statisticsListBeanList.addAll(statisticsList);
                shuiWenDetailMixingAdapter.notifyDataSetChangedRefresh();
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // On error the refresh and load-more indicators are completed, and a page raised by load
        // more is stepped back.
        hideProgress();
        detailListRecyclerView.completeRefresh();
        detailListRecyclerView.completeLoadMore();
        if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so the response clears the list before adding rows.
        curPage = 1;
        if (moduleType == 0){
            loadTransportListData();
        } else {
            loadShuiWenStatisticsList();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and stepped back if the request fails.
        curPage++;
        if (moduleType == 0){
            loadTransportListData();
        } else {
            loadShuiWenStatisticsList();
        }
    }
}
