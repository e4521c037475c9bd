/*
 * Drives the history tab of the mixing screen. It offers three views: bin-ratio stacked bars, a
 * cement-usage line and a paged detail list. loadHistoryModuleData copies the current filter into
 * the shared shuiWenQueryBean and asks mixtureMixingLogic for the selected view's data under a
 * request id. onResponse picks its branch by that id and hands chart series or list rows to the
 * base class's chart and list members. Refresh, load-more, EventBus filter events and the
 * last-production event all set curPage or the query, then reload through loadHistoryModuleData.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.AHistoryFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.LandscapeDetailListActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.FinishLoadLastProduceInfoEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.ShuiWenMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.HistoryStoneBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiNiBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsDataBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsListBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史查询 水稳界面
 */

public class ShuiWenHistoryFragment extends AHistoryFragment implements SuperRecyclerView.LoadingListener {

    /**
     * Query parameters reused for every request and for the detail and analysis intents. It is
     * created in init, so init must run before any load, click or event handler touches it. Values
     * set by one path (filter, last-production event, item click id) stay until another path
     * overwrites them.
     */
    private ShuiWenQueryBean shuiWenQueryBean = null;
    /**
     * 1-based page of the detail list. Only case 2 of loadHistoryModuleData reads it, turning it
     * into startPos.
     */
    private int curPage = 1;
    /**
     * Station taken from the host activity in onReceiveLoadTenderEvent. It keeps its previous
     * value when the host is not a ShuiWenMixtureMixingActivity.
     */
    private LastProduceStationBean lastProduceStationBean = null;

    /**
     * 初始化
     */
    @Override
    public void init() {
        // The base setup runs first, then a fresh query bean replaces any earlier query values.
        super.init();
        shuiWenQueryBean = new ShuiWenQueryBean();
    }


    /**
     * The order of the options fixes the meaning of currentSelect: 0 is bin ratios, 1 is cement
     * usage and 2 is the detail list, matching the cases in loadHistoryModuleData.
     */
    @Override
    protected List<SelectItemBean> getSelectBeanList() {
        //设置选项参数
        List<SelectItemBean> selectBeanList = new ArrayList<>();

        SelectItemBean selectStoneBean = new SelectItemBean();
        selectStoneBean.setItemName("各料仓比例");
        // Only the first option starts selected, so the bin-ratio chart is the default view.
        selectStoneBean.setSelect(true);
        selectBeanList.add(selectStoneBean);

        SelectItemBean selectShuiniBean = new SelectItemBean();
        selectShuiniBean.setItemName("水泥用量");
        selectBeanList.add(selectShuiniBean);

        SelectItemBean selectHistoryDetail = new SelectItemBean();
        selectHistoryDetail.setItemName("列表详情");
        selectBeanList.add(selectHistoryDetail);

        return selectBeanList;
    }

    /**
     * 加载数据
     */
    @Override
    public void loadHistoryModuleData() {
        //显示加载框
        showProgress();

        //日期筛选
        String startTime = null;
        String endTime = null;

        // Dates from the filter are used only as a pair. If either is empty, both become empty
        // strings below, so the query never holds a one-sided range from the filter.
        if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartDateString()) && !TextUtils.isEmpty(filterBean.getEndDateString())) {
            startTime = filterBean.getStartDateString();
            endTime = filterBean.getEndDateString();
        }

        // With no filter yet, the bean keeps the values it already holds, such as those set by
        // onReceiveLoadTenderEvent. Once a filter exists, these fields are overwritten on every
        // load.
        if (null != filterBean) {
            //设备id
            shuiWenQueryBean.setShebeiid(filterBean.getDeviceId());
            //结构层
            shuiWenQueryBean.setJiegouceng(filterBean.getStructrualLayer());
            // 料种
            shuiWenQueryBean.setCailiaoleixing(filterBean.getMaterialType());
            //筛选日期
            shuiWenQueryBean.setStarttime(null == startTime ? "" : startTime);
            shuiWenQueryBean.setEndtime(null == endTime ? "" : endTime);
            //标段id
            shuiWenQueryBean.setTenderid(filterBean.getTenderId());
        }

        //各料仓比例
        switch (currentSelect) {
            // Each case shows its own view and sends a request whose id later selects the matching
            // branch in onResponse. Any other currentSelect value sends nothing, although the
            // progress is already shown.
            case 0:
                tvChartTitle.setText("各料仓比例统计图");
                showChartTitleType("show_title_tag");
                barChart.setVisibility(View.VISIBLE);
                mixtureMixingLogic.getHistoryStoneList(shuiWenQueryBean, R.id.get_shuiwen_history_stone_list);
                break;
            case 1:
                tvChartTitle.setText("水泥用量统计图");
                showChartTitleType("show_title_tag");
                lineChart.setVisibility(View.VISIBLE);
                mixtureMixingLogic.getHistoryShuiniList(shuiWenQueryBean, R.id.get_shuiwen_history_shuini_list);
                break;
            case 2:
                showChartTitleType("");
                layoutDetailList.setVisibility(View.VISIBLE);
                shuiWenQueryBean.setCount(10);
                // Ten rows per page with a 1-based start position: page 1 starts at 1, and page 3
                // starts at (3 - 1) * 10 + 1 = 21.
                shuiWenQueryBean.setStartPos((curPage - 1) * 10 + 1);
                mixtureMixingLogic.getHistoryStatisticsList(shuiWenQueryBean, R.id.get_shuiwen_history_statistics_list);
                break;
        }
    }

    /**
     * Bound to tv_detail_info by the view binding class. It opens the landscape detail list with
     * the current query bean, including any id left by an earlier item click.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_detail_info) {
            Intent intent = new Intent(getActivity(), LandscapeDetailListActivity.class);
            intent.putExtra("tag_query_parameter", shuiWenQueryBean);
            startActivity(intent);
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);

        // The host's progress is hidden only when the host is an AMixtureMixingActivity. The
        // refresh and load-more states below end for every reply, whichever view sent it.
        if (getActivity() instanceof AMixtureMixingActivity) {
            ((AMixtureMixingActivity) getActivity()).hideProgress();
        }

        //下拉刷新结束
        recyclerViewList.completeRefresh();
        //上拉刷新结束
        recyclerViewList.completeLoadMore();

        // Each branch casts the reply's data to the type its request returns, so a request id must
        // always be paired with the matching logic call.
        BaseResult baseResult = (BaseResult) msg.obj;

        if (msg.what == R.id.get_shuiwen_history_stone_list) {
            /******************************************************** 各料仓比例 **************************************************************/
            barChart.setVisibility(View.VISIBLE);
            List<HistoryStoneBean> stoneBeanList = (List<HistoryStoneBean>) baseResult.getData();
            if (stoneBeanList != null && !stoneBeanList.isEmpty()) {
                List<BarEntry> barEntryDesignList = new ArrayList<>();
                List<BarEntry> barEntryActualList = new ArrayList<>();
                List<String> barEntryDesignNameList = new ArrayList<>();
                List<String> barEntryActualNameList = new ArrayList<>();

                String[] xVals = new String[stoneBeanList.size()];

                List<Integer> colorDesignList = new ArrayList<>();
                List<Integer> colorActualList = new ArrayList<>();

                // Pairs of a legend name and a kept flag for seven materials in a fixed order:
                // five aggregates, filler, then cement. The index y below is the position in this
                // order and also indexes colors and alphaColors.
                List<Object[]> designSelectedList = new ArrayList<>();
                designSelectedList.add(new Object[]{"骨料1-设计值", false});
                designSelectedList.add(new Object[]{"骨料2-设计值", false});
                designSelectedList.add(new Object[]{"骨料3-设计值", false});
                designSelectedList.add(new Object[]{"骨料4-设计值", false});
                designSelectedList.add(new Object[]{"骨料5-设计值", false});
                designSelectedList.add(new Object[]{"粉料-设计值", false});
                designSelectedList.add(new Object[]{"水泥-设计值", false});

                List<Object[]> actualSelectedList = new ArrayList<>();
                actualSelectedList.add(new Object[]{"骨料1-实际值", false});
                actualSelectedList.add(new Object[]{"骨料2-实际值", false});
                actualSelectedList.add(new Object[]{"骨料3-实际值", false});
                actualSelectedList.add(new Object[]{"骨料4-实际值", false});
                actualSelectedList.add(new Object[]{"骨料5-实际值", false});
                actualSelectedList.add(new Object[]{"粉料-实际值", false});
                actualSelectedList.add(new Object[]{"水泥-实际值", false});

                String[] designNameArr = new String[]{
                        "骨料1-设计值"
                        , "骨料2-设计值"
                        , "骨料3-设计值"
                        , "骨料4-设计值"
                        , "骨料5-设计值"
                        , "粉料-设计值"
                        , "水泥-设计值"};

                String[] actualNameArr = new String[]{
                        "骨料1-实际值"
                        , "骨料2-实际值"
                        , "骨料3-实际值"
                        , "骨料4-实际值"
                        , "骨料5-实际值"
                        , "粉料-实际值"
                        , "水泥-实际值"};

                // First pass: a material is kept when any record has a positive design or actual
                // value for it. Its design and actual series are then both kept, so the two stacks
                // always have the same segments.
                for (int i = 0; i < stoneBeanList.size(); i++) {
                    HistoryStoneBean stoneBean = stoneBeanList.get(i);

                    String[] pB = new String[]{
                            stoneBean.getPeibiGuliao1Design()
                            , stoneBean.getPeibiGuliao2Design()
                            , stoneBean.getPeibiGuliao3Design()
                            , stoneBean.getPeibiGuliao4Design()
                            , stoneBean.getPeibiGuliao5Design()
                            , stoneBean.getPeibiFenliaoDesign()
                            , stoneBean.getPeibiShuiniDesign()};

                    String[] pA = new String[]{
                            stoneBean.getPeibiGuliao1Avg()
                            , stoneBean.getPeibiGuliao2Avg()
                            , stoneBean.getPeibiGuliao3Avg()
                            , stoneBean.getPeibiGuliao4Avg()
                            , stoneBean.getPeibiGuliao5Avg()
                            , stoneBean.getPeibiFenliaoAvg()
                            , stoneBean.getPeibiShuiniAvg()};

                    for (int y = 0; y < 7; y++) {
                        if ((!AppUtil.isEmpty(pB[y]) && StringUtil.convertToDouble(pB[y]) > 0)
                                || !AppUtil.isEmpty(pA[y]) && StringUtil.convertToDouble(pA[y]) > 0) {

                            // These lists are in the same order as the name arrays, so the lookup
                            // stops at entry y.
                            for (Object[] designSelected : designSelectedList) {
                                if (designNameArr[y].equals(designSelected[0].toString())) {
                                    designSelected[1] = true;
                                    break;
                                }
                            }
                            for (Object[] actualSelected : actualSelectedList) {
                                if (actualNameArr[y].equals(actualSelected[0].toString())) {
                                    actualSelected[1] = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                // Second pass: one stacked bar per record at x = i, with one segment per kept
                // material.
                for (int i = 0; i < stoneBeanList.size(); i++) {
                    HistoryStoneBean stoneBean = stoneBeanList.get(i);

                    String[] pB = new String[]{
                            stoneBean.getPeibiGuliao1Design()
                            , stoneBean.getPeibiGuliao2Design()
                            , stoneBean.getPeibiGuliao3Design()
                            , stoneBean.getPeibiGuliao4Design()
                            , stoneBean.getPeibiGuliao5Design()
                            , stoneBean.getPeibiFenliaoDesign()
                            , stoneBean.getPeibiShuiniDesign()};

                    String[] pA = new String[]{
                            stoneBean.getPeibiGuliao1Avg()
                            , stoneBean.getPeibiGuliao2Avg()
                            , stoneBean.getPeibiGuliao3Avg()
                            , stoneBean.getPeibiGuliao4Avg()
                            , stoneBean.getPeibiGuliao5Avg()
                            , stoneBean.getPeibiFenliaoAvg()
                            , stoneBean.getPeibiShuiniAvg()};

                    List<Float> barEntryDesignList2 = new ArrayList<>();
                    List<Float> barEntryActualList2 = new ArrayList<>();

                    // Colors are collected only for the first record, giving one color per kept
                    // material in material order. Example: if only aggregate 1, aggregate 3 and
                    // cement are positive somewhere, each stack has three segments coloured
                    // colors[0], colors[2] and colors[6].
                    if (i == 0) {
                        for (int y = 0; y < 7; y++) {
                            if (Boolean.parseBoolean(designSelectedList.get(y)[1].toString())) {
                                // In the first record, a kept material with an empty or zero value
                                // is drawn as -1 instead of being left out.
                                if (AppUtil.isEmpty(pB[y]) || StringUtil.convertToDouble(pB[y]) == 0) {
                                    pB[y] = "-1";
                                }
                                barEntryDesignList2.add((float) StringUtil.convertToDouble(pB[y]));
                                colorDesignList.add(colors[y]);
                            }
                            if (Boolean.parseBoolean(actualSelectedList.get(y)[1].toString())) {
                                if (AppUtil.isEmpty(pA[y]) || StringUtil.convertToDouble(pA[y]) == 0) {
                                    pA[y] = "-1";
                                }
                                barEntryActualList2.add((float) StringUtil.convertToDouble(pA[y]));
                                colorActualList.add(alphaColors[y]);
                            }
                        }
                    } else {
                        // Later records add every selected material, so their stacks have the
                        // same segments as the legend and reuse the first record's colours.
                        for (int y = 0; y < 7; y++) {
                            if (Boolean.parseBoolean(designSelectedList.get(y)[1].toString())) {
                                barEntryDesignList2.add((float) StringUtil.convertToDouble(pB[y]));
                            }
                            if (Boolean.parseBoolean(actualSelectedList.get(y)[1].toString())) {
                                barEntryActualList2.add((float) StringUtil.convertToDouble(pA[y]));
                            }
                        }
                    }

                    // BarEntry takes a float array for a stacked bar, so the boxed list is copied
                    // into one.
                    float[] barEntryDesignArr = new float[barEntryDesignList2.size()];
                    for (int y = 0; y < barEntryDesignList2.size(); y++) {
                        barEntryDesignArr[y] = barEntryDesignList2.get(y);
                    }
                    barEntryDesignList.add(new BarEntry(i, barEntryDesignArr));

                    float[] barEntryActualArr = new float[barEntryActualList2.size()];
                    for (int y = 0; y < barEntryActualList2.size(); y++) {
                        barEntryActualArr[y] = barEntryActualList2.get(y);
                    }
                    barEntryActualList.add(new BarEntry(i, barEntryActualArr));

                    // The x-axis label of record i is its currenttime.
                    xVals[i] = stoneBean.getCurrenttime();
                }

                // Legend names follow the same material order as the segments and colors, so name
                // k describes segment k.
                for (Object[] designSelected : designSelectedList) {
                    if (Boolean.parseBoolean(designSelected[1].toString())) {
                        barEntryDesignNameList.add(designSelected[0].toString());
                    }
                }
                for (Object[] actualSelected : actualSelectedList) {
                    if (Boolean.parseBoolean(actualSelected[1].toString())) {
                        barEntryActualNameList.add(actualSelected[0].toString());
                    }
                }

                int[] newColors = new int[colorDesignList.size()];
                for (int y = 0; y < colorDesignList.size(); y++) {
                    newColors[y] = colorDesignList.get(y);
                }
                // When no material is kept, the stacks are empty and a single fallback color is
                // passed, so the color array is never empty.
                if (newColors.length == 0) {
                    newColors = new int[]{colors[0]};
                }
                int[] newAlphaColors = new int[colorActualList.size()];
                for (int y = 0; y < colorActualList.size(); y++) {
                    newAlphaColors[y] = colorActualList.get(y);
                }
                if (newAlphaColors.length == 0) {
                    newAlphaColors = new int[]{alphaColors[0]};
                }

                // The base class draws the design and actual stacks side by side with these legend
                // names, colors and x labels.
                barChartDataSet(barEntryDesignList
                        , barEntryActualList
                        , barEntryDesignNameList
                        , barEntryActualNameList
                        , newColors
                        , newAlphaColors
                        , xVals);
            } else {
                // An empty or missing list clears the previous chart instead of leaving old bars
                // on screen.
                barChart.clear();
            }
        } else if (msg.what == R.id.get_shuiwen_history_shuini_list) {
            /******************************************************** 水泥用量 **************************************************************/
            lineChart.setVisibility(View.VISIBLE);
            ShuiNiBean shuiNiBean = (ShuiNiBean) baseResult.getData();

            // Only a non-empty point list is drawn; otherwise the old line is cleared.
            if (shuiNiBean != null && shuiNiBean.getLineVoList() != null && !shuiNiBean.getLineVoList().isEmpty()) {

                List<List<PointBean>> datalist = new ArrayList<>();
                // dataSet takes a list of series. Here there is one series, so the name and color
                // lists each hold a single entry at index 0.
                datalist.add(shuiNiBean.getLineVoList());

                List<String> nameList = new ArrayList<>();
                nameList.add("单位：t");

                List<Integer> colorList = new ArrayList<>();
                colorList.add(ColorTemplate.VORDIPLOM_COLORS[0]);

                dataSet(datalist
                        , nameList
                        , colorList
                        , false
                        , 0f
                        , 0f
                        , true);
            } else {
                lineChart.clear();
            }
        } else if (msg.what == R.id.get_shuiwen_history_statistics_list) {
            /******************************************************** 列表详情 **************************************************************/
            layoutDetailList.setVisibility(View.VISIBLE);
            StatisticsDataBean statisticsDataBean = (StatisticsDataBean) baseResult.getData();

            if (null != statisticsDataBean) {
                // A reply without data leaves the current rows unchanged.
                if (statisticsDataBean.getData() != null) {
                    List<StatisticsListBean> dataList = statisticsDataBean.getData();
                    List<MixingDataBean> mixingDataBeans = new ArrayList<>();
                    for (StatisticsListBean tempBean : dataList) {
                        // Each row is copied into the MixingDataBean type the list adapter shows.
                        // dShuini goes into DOs, and the module type marks the row as coming from
                        // this screen.
                        MixingDataBean dataBean = new MixingDataBean();
                        dataBean.setId(tempBean.getId());
                        dataBean.setProjectName(tempBean.getProjectName());
                        dataBean.setDTime(tempBean.getdTime());
                        dataBean.setShebeiname(tempBean.getShebeiname());
                        dataBean.setTypeName(tempBean.getTypeName());
                        dataBean.setJiegoucheng(tempBean.getJiegoucheng());
                        dataBean.setDOs(tempBean.getdShuini());
                        dataBean.setModuleType("module_type_shuiwen");
                        mixingDataBeans.add(dataBean);
                    }

                    // Page 1 replaces the rows and later pages append, so a refresh or a new
                    // filter never mixes in earlier results.
                    if (curPage == 1) {
                        mixingDataBeanList.clear();
                    }

                    mixingDataBeanList.addAll(mixingDataBeans);
                    mixingListAdapter.notifyDataSetChangedRefresh();

                    // The detail-info link is shown only when at least one row exists.
                    tvDetailInfo.setVisibility(mixingDataBeanList.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to the first page, so the next detail-list reply replaces the rows. Whatever view
        // is selected is reloaded.
        curPage = 1;
        loadHistoryModuleData();
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onLoadMore() {
        // Moves to the next page before loading. The increment happens whatever view is selected,
        // though only the detail list reads curPage.
        ++curPage;
        loadHistoryModuleData();
    }

    /**
     * 选中item数据
     */
    @Override
    protected void handleOnDataItemClick(int position) {
        // position is one ahead of the row index, so position 1 maps to the first row.
        MixingDataBean dataBean = mixingDataBeanList.get(position - 1);
        // The id stays on the shared query bean after the analysis screen opens, so later loads
        // and the detail-info intent carry it as well.
        shuiWenQueryBean.setId(dataBean.getId());
        Intent intent = new Intent(getActivity(), ComplexAnalyseActivity.class);
        intent.putExtra("tag_query_parameter", shuiWenQueryBean);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        // Only filter events tagged "history" apply here. A new filter starts again from page 1.
        if (event != null && "history".equals(event.getFilterType())) {
            this.filterBean = event.getFilterBean();
            curPage = 1;
            loadHistoryModuleData();
        }
    }

    /**
     * 加载上一次产量信息完成后EventBus会回调此方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoadTenderEvent(FinishLoadLastProduceInfoEvent event) {

        // The station is read from the host only when the host is a ShuiWenMixtureMixingActivity;
        // otherwise the stored value is reused.
        if(getActivity() instanceof ShuiWenMixtureMixingActivity){
            lastProduceStationBean = ((ShuiWenMixtureMixingActivity) getActivity()).getLastHistoryProduceStationBean();
        }

        //设备id，结构层，料种，标段id，筛选时间的参数
        shuiWenQueryBean.setShebeiid(lastProduceStationBean.getShebeiid());
        // These values, with the device id above, go straight into the query.
        // loadHistoryModuleData keeps them while filterBean is null but overwrites them from the
        // filter once one is set.
        shuiWenQueryBean.setJiegouceng(lastProduceStationBean.getJiegoucheng());
        shuiWenQueryBean.setCailiaoleixing(lastProduceStationBean.getCailiaoleixing());
        shuiWenQueryBean.setTenderid(lastProduceStationBean.getBiaoduanid());
        shuiWenQueryBean.setStarttime(lastProduceStationBean.getStartDate());
        shuiWenQueryBean.setEndtime(lastProduceStationBean.getEndDate());

        // Shows the chart title first. loadHistoryModuleData then sets it again for the selected
        // view and hides it for the detail list.
        showChartTitleType("show_title_tag");
        loadHistoryModuleData();
    }
}
