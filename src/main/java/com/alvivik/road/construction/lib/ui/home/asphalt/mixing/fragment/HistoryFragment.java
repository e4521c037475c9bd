/*
 * Shows mixing history in one of four views picked by the inherited currentSelect: a stacked bar
 * chart of bin ratios, a design-versus-actual line chart, a temperature line chart with three
 * selectable temperature types, and a paged detail list. loadHistoryModuleData fills the shared
 * queryParameterBean from currentSelect, filterBean and curPage, then sends one request through
 * mixtureMixingLogic with the request id get_mixture_mixing_history_list. onResponse and
 * onErrorResponse map the query's module back to a view and draw it or clear it. curPage is shared
 * by pull-to-refresh, load-more, filter events and the error handler. EventBus events replace the
 * filter or the station values in the query and trigger a reload.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.TemperatureItemBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.LandscapeDetailListActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.OSDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.FinishLoadLastProduceInfoEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ReturnHistoryStoneBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewLayout;
import com.alvivik.road.construction.lib.ui.view.popup.adapter.CustomPopupViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The charts, views, currentSelect, filterBean, colors arrays, row list and adapter used here are
 * not declared in this class and come from AHistoryFragment.
 */
public class HistoryFragment extends AHistoryFragment {

    /**
     * 温度列表
     */
    private List<PopupItemBean> temperatureItemBeanList = new ArrayList<>();
    /**
     * 温度数据适配器
     */
    private CustomPopupViewAdapter temperatureItemAdapter;
    /**
     * 温度类型
     */
    private String selectTmpFlag = "culiaoTmp";

    /**
     * 参数
     */
    protected QueryParameterBean queryParameterBean = new QueryParameterBean();
    /**
     * 最近出料站信息
     */
    private LastProduceStationBean lastProduceStationBean = null;
    /**
     * One-based page number sent with every query. Refresh and filter events reset it to 1, and
     * load-more raises it before loading. A failed list load past page 1 steps it back, so the
     * next load-more asks for the same page again.
     */
    private int curPage = 1;

    @Override
    public void init() {
        super.init();
        //出料温度
        TemperatureItemBean chuliaoTmp = new TemperatureItemBean();
        chuliaoTmp.setItemName("出料温度");
        // The tempType strings become the module sent in the query, and onResponse matches them by
        // name. They must stay equal to the "culiaoTmp", "liqingTmp" and "shiliaoTmp" cases there.
        chuliaoTmp.setTempType("culiaoTmp");
        temperatureItemBeanList.add(chuliaoTmp);
        //沥青温度
        TemperatureItemBean liqingTmp = new TemperatureItemBean();
        liqingTmp.setItemName("沥青温度");
        liqingTmp.setTempType("liqingTmp");
        temperatureItemBeanList.add(liqingTmp);
        //石料温度
        TemperatureItemBean shiliaoTpm = new TemperatureItemBean();
        shiliaoTpm.setItemName("石料温度");
        shiliaoTpm.setTempType("shiliaoTmp");
        temperatureItemBeanList.add(shiliaoTpm);
        // The adapter gets this same list instance, so the popup rows appear in the order added
        // above: 出料, then 沥青, then 石料.
        temperatureItemAdapter = new CustomPopupViewAdapter(getContext(), temperatureItemBeanList);
        popupViewItemLayout.setAdapter(temperatureItemAdapter);
        popupViewItemLayout.setOnPopupViewItemClickListener(new PopupViewLayout.OnPopupViewItemClickListener() {

            @Override
            public void onShowPopupView(View view) {
                // After init the list always holds three items, so the popup opens; this check
                // only stops it when the list is empty.
                if (temperatureItemBeanList.size() > 0) {
                    popupViewItemLayout.showPopupView();
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                // Positions are one-based here, so position 1 picks the first temperature type;
                // that is why one is subtracted.
                TemperatureItemBean temperatureItemBean = (TemperatureItemBean) temperatureItemBeanList.get(position - 1);
                selectTmpFlag = temperatureItemBean.getTempType();
                // Reloads at once with the chosen type. loadHistoryModuleData reads selectTmpFlag
                // only when currentSelect is 2.
                loadHistoryModuleData();
            }
        });
    }

    /**
     * 获取选择数据
     *
     * @return 返回用于选择的数据
     */
    @Override
    protected List<SelectItemBean> getSelectBeanList() {
        // The order of this list is the index space of currentSelect: 0 bili, 1 os, 2 culiaoTmp, 3
        // list. loadHistoryModuleData reads module names from it by that index, and a new list is
        // built on every call.
        List<SelectItemBean> selectArray = new ArrayList<>();
        SelectItemBean selectItemBean1 = new SelectItemBean();
        selectItemBean1.setItemName("各料仓比例");
        selectItemBean1.setModuleName("bili");
        // Only the first entry starts selected, which matches the bar chart view.
        selectItemBean1.setSelect(true);
        selectArray.add(selectItemBean1);
        SelectItemBean selectItemBean2 = new SelectItemBean();
        selectItemBean2.setItemName("油石比");
        selectItemBean2.setModuleName("os");
        selectArray.add(selectItemBean2);
        SelectItemBean selectItemBean3 = new SelectItemBean();
        selectItemBean3.setItemName("出料温度");
        selectItemBean3.setModuleName("culiaoTmp");
        selectArray.add(selectItemBean3);
        SelectItemBean selectItemBean4 = new SelectItemBean();
        selectItemBean4.setItemName("列表详情");
        selectItemBean4.setModuleName("list");
        selectArray.add(selectItemBean4);
        return selectArray;
    }

    /**
     * 加载历史数据
     */
    @Override
    public void loadHistoryModuleData() {
        // Each case makes only its own view visible. The title mode shows a plain title for the
        // two charts, the temperature popup for index 2, and neither for the list.
        switch (currentSelect) {
            case 0:
                tvChartTitle.setText("各料仓比例统计图");
                showChartTitleType("show_title_tag");
                barChart.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvChartTitle.setText("油石比统计图");
                showChartTitleType("show_title_tag");
                lineChart.setVisibility(View.VISIBLE);
                break;
            case 2:
                showChartTitleType("show_popup_view_tag");
                lineChart.setVisibility(View.VISIBLE);
                break;
            case 3:
                showChartTitleType("");
                recyclerViewList.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // For the temperature view the module comes from the popup choice, so it can be any of the
        // three temperature types rather than the fixed entry at index 2. Example: after picking
        // 沥青温度 the module is "liqingTmp", and onResponse routes it to resID 3.
        if (currentSelect == 2) {
            queryParameterBean.setModule(selectTmpFlag);
        } else {
            // For indexes 0, 1 and 3 the module is the name at the same position in
            // getSelectBeanList, for example currentSelect 3 gives "list".
            queryParameterBean.setModule(getSelectBeanList().get(currentSelect).getModuleName());
        }
        showProgress();
        String startDate = null;
        String endDate = null;
        // Dates are taken only when both are non-empty. If only one date is set, both start and
        // end time are sent as empty strings.
        if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartDateString()) && !TextUtils.isEmpty(filterBean.getEndDateString())) {
            startDate = filterBean.getStartDateString();
            endDate = filterBean.getEndDateString();
        }
        // With no filterBean the query keeps whatever filter values it already holds, for example
        // those copied in onReceiveLoadTenderEvent.
        if (filterBean != null) {
            queryParameterBean.setShebeiid(filterBean.getDeviceId());
            queryParameterBean.setJiegouceng(filterBean.getStructrualLayer());
            queryParameterBean.setCailiaoleixing(filterBean.getMaterialType());
            queryParameterBean.setStarttime(startDate == null ? "" : startDate);
            queryParameterBean.setEndtime(endDate == null ? "" : endDate);
            queryParameterBean.setTenderid(filterBean.getTenderId());
        }
        // The page is sent for every module, not only the list view, so a chart request carries
        // whatever curPage the list last reached.
        queryParameterBean.setCurPage(String.valueOf(curPage));
        // The result arrives later in onResponse or onErrorResponse, with message.what equal to
        // this request id.
        mixtureMixingLogic.getHistoryKeyIndicatorData(queryParameterBean, R.id.get_mixture_mixing_history_list);
    }

    @Override
    protected void handleOnDataItemClick(int index) {
        // index is one-based, so index 1 opens the first row. The row id is written into the
        // shared queryParameterBean and stays there for later queries and intents.
        MixingDataBean mixingDataBean = mixingDataBeanList.get(index - 1);
        queryParameterBean.setId(mixingDataBean.getId());
        Intent intent = new Intent(getActivity(), ComplexAnalyseActivity.class);
        // The whole query goes to the analysis screen as one extra, including the module, filters,
        // page and the row id just set.
        intent.putExtra("tag_query_parameter", queryParameterBean);
        startActivity(intent);
    }

    public void onClick(View v) {
        // Only the detail-info view opens the landscape list, and it passes the current query so
        // that screen uses the same filters.
        if (v.getId() == R.id.tv_detail_info) {
            Intent intent = new Intent(getActivity(), LandscapeDetailListActivity.class);
            intent.putExtra("tag_query_parameter", queryParameterBean);
            startActivity(intent);
        }
    }

    @Override
    protected void onResponse(Message message) {
        super.onResponse(message);
        // The host's progress indicator is hidden only when the host is an AMixtureMixingActivity.
        if (getActivity() instanceof AMixtureMixingActivity) {
            ((AMixtureMixingActivity) getActivity()).hideProgress();
        }
        // Both the refresh and load-more indicators stop on every response, whichever request it
        // belongs to.
        recyclerViewList.completeRefresh();
        recyclerViewList.completeLoadMore();
        BaseResult baseResult = (BaseResult) message.obj;
        if (message.what == R.id.get_mixture_mixing_history_list) {
            // The view is chosen from the module stored in the shared query when the response is
            // handled, which is the one set by the latest loadHistoryModuleData call. A module not
            // listed here leaves resID at -1, and nothing is drawn.
            String module = queryParameterBean.getModule();
            int resID = -1;
            switch (module) {
                case "bili":
                    resID = 0;
                    break;
                case "os":
                    resID = 1;
                    break;
                case "culiaoTmp":
                    resID = 2;
                    break;
                case "liqingTmp":
                    resID = 3;
                    break;
                case "shiliaoTmp":
                    resID = 4;
                    break;
                case "list":
                    resID = 5;
                    break;
            }
            switch (resID) {
                case 0: {
                    //设置柱状图
                    barChart.setVisibility(View.VISIBLE);
                    // For bili the data is a list of per-record bin ratios, and each record
                    // becomes one bar position.
                    List<ReturnHistoryStoneBean> stoneBeanList = (List<ReturnHistoryStoneBean>) baseResult.getData();
                    if (stoneBeanList != null && !stoneBeanList.isEmpty()) {
                        List<BarEntry> designBarEntries = new ArrayList<>();
                        List<BarEntry> actualBarEntries = new ArrayList<>();
                        List<String> designNames = new ArrayList<>();
                        List<String> actualNames = new ArrayList<>();
                        // One x label per record, filled from getdTime in the second pass.
                        String[] xLabels = new String[stoneBeanList.size()];
                        List<Integer> mDesignColors = new ArrayList<>();
                        List<Integer> mActualColors = new ArrayList<>();
                        // Each entry pairs a legend label with a marked flag. Index j in these
                        // lists, in sDesigns and sActuals, and in the per-record arrays refers to
                        // the same bin: eight 骨料 bins, then three 粉料 bins.
                        List<Object[]> mDesignSelectedList = new ArrayList<>();
                        mDesignSelectedList.add(new Object[]{"骨料1-设计值", false});
                        mDesignSelectedList.add(new Object[]{"骨料2-设计值", false});
                        mDesignSelectedList.add(new Object[]{"骨料3-设计值", false});
                        mDesignSelectedList.add(new Object[]{"骨料4-设计值", false});
                        mDesignSelectedList.add(new Object[]{"骨料5-设计值", false});
                        mDesignSelectedList.add(new Object[]{"骨料6-设计值", false});
                        mDesignSelectedList.add(new Object[]{"骨料7-设计值", false});
                        mDesignSelectedList.add(new Object[]{"骨料8-设计值", false});
                        mDesignSelectedList.add(new Object[]{"粉料1-设计值", false});
                        mDesignSelectedList.add(new Object[]{"粉料2-设计值", false});
                        mDesignSelectedList.add(new Object[]{"粉料3-设计值", false});
                        List<Object[]> mActualSelectedList = new ArrayList<>();
                        mActualSelectedList.add(new Object[]{"骨料1-实际值", false});
                        mActualSelectedList.add(new Object[]{"骨料2-实际值", false});
                        mActualSelectedList.add(new Object[]{"骨料3-实际值", false});
                        mActualSelectedList.add(new Object[]{"骨料4-实际值", false});
                        mActualSelectedList.add(new Object[]{"骨料5-实际值", false});
                        mActualSelectedList.add(new Object[]{"骨料6-实际值", false});
                        mActualSelectedList.add(new Object[]{"骨料7-实际值", false});
                        mActualSelectedList.add(new Object[]{"骨料8-实际值", false});
                        mActualSelectedList.add(new Object[]{"粉料1-实际值", false});
                        mActualSelectedList.add(new Object[]{"粉料2-实际值", false});
                        mActualSelectedList.add(new Object[]{"粉料3-实际值", false});
                        String[] sDesigns = {"骨料1-设计值", "骨料2-设计值", "骨料3-设计值", "骨料4-设计值", "骨料5-设计值",
                                "骨料6-设计值", "骨料7-设计值", "骨料8-设计值", "粉料1-设计值", "粉料2-设计值", "粉料3-设计值"};
                        String[] sActuals = {"骨料1-实际值", "骨料2-实际值", "骨料3-实际值", "骨料4-实际值", "骨料5-实际值",
                                "骨料6-实际值", "骨料7-实际值", "骨料8-实际值", "粉料1-实际值", "粉料2-实际值", "粉料3-实际值"};
                        //---------------------------------第一遍-----------------------------------------
                        for (int i = 0; i < stoneBeanList.size(); i++) {
                            ReturnHistoryStoneBean stoneBean = stoneBeanList.get(i);
                            String[] dataDesigns = new String[]{stoneBean.getdStone1Design(),
                                    stoneBean.getdStone2Design(), stoneBean.getdStone3Design(),
                                    stoneBean.getdStone4Design(), stoneBean.getdStone5Design(),
                                    stoneBean.getdStone6Design(), stoneBean.getdStone7Design(),
                                    stoneBean.getdStone8Design(), stoneBean.getdPower1Design(),
                                    stoneBean.getdPower2Design(), stoneBean.getdPower3Design()
                            };
                            String[] dataActuals = new String[]{stoneBean.getdStone1Bili(),
                                    stoneBean.getdStone2Bili(), stoneBean.getdStone3Bili(),
                                    stoneBean.getdStone4Bili(), stoneBean.getdStone5Bili(),
                                    stoneBean.getdStone6Bili(), stoneBean.getdStone7Bili(),
                                    stoneBean.getdStone8Bili(), stoneBean.getdPower1Bili(),
                                    stoneBean.getdPower2Bili(), stoneBean.getdPower3Bili()
                            };
                            // Pass one marks bin j in both lists when any record has a positive
                            // design value or a positive actual value for it, so the design list
                            // and the actual list always mark the same bins. Example: if one
                            // record has 粉料1 actual "4" and every 粉料1 design is "0", 粉料1 is still
                            // marked for both.
                            for (int j = 0; j < sDesigns.length; j++) {
                                if ((!AppUtil.isEmpty(dataDesigns[j]) && StringUtil.convertToDouble(dataDesigns[j]) > 0) ||
                                        (!AppUtil.isEmpty(dataActuals[j]) && StringUtil.convertToDouble(dataActuals[j]) > 0)) {
                                    for (Object[] designObj : mDesignSelectedList) {
                                        // The lookup is by label, and because both lists follow
                                        // sDesigns order it finds the entry at index j.
                                        if (sDesigns[j].equals(designObj[0].toString())) {
                                            designObj[1] = true;
                                            break;
                                        }
                                    }
                                    for (Object[] actualObj : mActualSelectedList) {
                                        if (sActuals[j].equals(actualObj[0].toString())) {
                                            actualObj[1] = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        //---------------------------------第二遍-----------------------------------------
                        for (int i = 0; i < stoneBeanList.size(); i++) {
                            ReturnHistoryStoneBean stoneBean = stoneBeanList.get(i);
                            String[] dataDesigns = new String[]{stoneBean.getdStone1Design(),
                                    stoneBean.getdStone2Design(), stoneBean.getdStone3Design(),
                                    stoneBean.getdStone4Design(), stoneBean.getdStone5Design(),
                                    stoneBean.getdStone6Design(), stoneBean.getdStone7Design(),
                                    stoneBean.getdStone8Design(), stoneBean.getdPower1Design(),
                                    stoneBean.getdPower2Design(), stoneBean.getdPower3Design()
                            };
                            String[] dataActuals = new String[]{stoneBean.getdStone1Bili(),
                                    stoneBean.getdStone2Bili(), stoneBean.getdStone3Bili(),
                                    stoneBean.getdStone4Bili(), stoneBean.getdStone5Bili(),
                                    stoneBean.getdStone6Bili(), stoneBean.getdStone7Bili(),
                                    stoneBean.getdStone8Bili(), stoneBean.getdPower1Bili(),
                                    stoneBean.getdPower2Bili(), stoneBean.getdPower3Bili()
                            };
                            List<Float> designVals = new ArrayList<>();
                            List<Float> actualsVals = new ArrayList<>();
                            // Every record gets one stack value for every marked bin, so all bars
                            // have the same stacked segments.
                            if (i == 0) {
                                // 第一条数据中已选中但为空或为0的项以-1占位
                                for (int j = 0; j < sDesigns.length; j++) {
                                    // Example for the first record with 骨料1 and 粉料1 marked: design
                                    // "30" and "0" give the stack [30, -1], and actual "28" and
                                    // "4" give [28, 4].
                                    if (Boolean.parseBoolean(mDesignSelectedList.get(j)[1].toString())) {
                                        if (!AppUtil.isEmpty(dataDesigns[j]) && StringUtil.convertToDouble(dataDesigns[j]) != 0) {
                                            designVals.add((float) StringUtil.convertToDouble(dataDesigns[j]));
                                        } else {
                                            dataDesigns[j] = "-1";
                                            designVals.add((float) StringUtil.convertToDouble(dataDesigns[j]));
                                        }
                                        // Colors are appended per marked bin for every record, so
                                        // the list holds the bin colors in order for record 0,
                                        // then the same colors again for each later record. Design
                                        // uses colors and actual uses alphaColors at the same bin
                                        // index.
                                        mDesignColors.add(colors[j]);
                                    }
                                    if (Boolean.parseBoolean(mActualSelectedList.get(j)[1].toString())) {
                                        if (!AppUtil.isEmpty(dataActuals[j]) && StringUtil.convertToDouble(dataActuals[j]) != 0) {
                                            actualsVals.add((float) StringUtil.convertToDouble(dataActuals[j]));
                                        } else {
                                            dataActuals[j] = "-1";
                                            actualsVals.add((float) StringUtil.convertToDouble(dataActuals[j]));
                                        }
                                        mActualColors.add(alphaColors[j]);
                                    }
                                }
                            } else {
                                // After the first record, every marked bin is added, so this
                                // record's stack matches the first one. Design and actual stay the
                                // same length because both get a value together.
                                for (int j = 0; j < sDesigns.length; j++) {
                                    if (Boolean.parseBoolean(mDesignSelectedList.get(j)[1].toString())) {
                                        // An empty or missing value in a marked bin is passed to
                                        // convertToDouble and drawn as 0.
                                        designVals.add((float) StringUtil.convertToDouble(dataDesigns[j]));
                                        // The actual value is added under the design flag. This
                                        // depends on pass one marking both lists together, which
                                        // keeps the two stacks the same length.
                                        actualsVals.add((float) StringUtil.convertToDouble(dataActuals[j]));
                                        mDesignColors.add(colors[j]);
                                        mActualColors.add(alphaColors[j]);
                                    }
                                }
                            }
                            // The boxed values are copied into a float array because
                            // MPAndroidChart's stacked BarEntry takes float[]. The x value is the
                            // record index i, which matches xLabels[i].
                            float[] designVal = new float[designVals.size()];
                            for (int k = 0; k < designVals.size(); k++) {
                                designVal[k] = designVals.get(k);
                            }
                            designBarEntries.add(new BarEntry(i, designVal));
                            float[] actualVal = new float[actualsVals.size()];
                            for (int k = 0; k < actualsVals.size(); k++) {
                                actualVal[k] = actualsVals.get(k);
                            }
                            actualBarEntries.add(new BarEntry(i, actualVal));
                            xLabels[i] = stoneBean.getdTime();
                        }
                        //---------------------------------第三遍-----------------------------------------
                        for (Object[] designObj : mDesignSelectedList) {
                            if (Boolean.parseBoolean(designObj[1].toString())) {
                                designNames.add(designObj[0].toString());
                            }
                        }
                        for (Object[] actualObj : mActualSelectedList) {
                            if (Boolean.parseBoolean(actualObj[1].toString())) {
                                actualNames.add(actualObj[0].toString());
                            }
                        }
                        int[] designColors = new int[mDesignColors.size()];
                        for (int i = 0; i < mDesignColors.size(); i++) {
                            designColors[i] = mDesignColors.get(i);
                        }
                        // When no bin was marked, the stacks are empty and a single fallback color
                        // is used so the data set still has a color; the same applies to the
                        // actual colors below.
                        if (designColors.length == 0) {
                            designColors = new int[]{colors[0]};
                        }
                        int[] actualColors = new int[mActualColors.size()];
                        for (int i = 0; i < mActualColors.size(); i++) {
                            actualColors[i] = mActualColors.get(i);
                        }
                        if (actualColors.length == 0) {
                            actualColors = new int[]{alphaColors[0]};
                        }
                        // Hands both stacked series, their legend names, colors and per-record
                        // labels to the inherited bar chart setup.
                        barChartDataSet(designBarEntries, actualBarEntries, designNames, actualNames, designColors, actualColors, xLabels);
                    } else {
                        // Null or empty data clears the chart instead of leaving the previous
                        // drawing on screen.
                        barChart.clear();
                    }
                }
                break;
                case 1: {
                    //设置折线图
                    tvUnit.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.VISIBLE);
                    // The os response is one bean holding a design line and a real line.
                    OSDataBean osDataBean = (OSDataBean) baseResult.getData();
                    List<PointBean> currentDateLineDesignList = osDataBean.getLineDesignList();
                    List<PointBean> currentDateLineRealList = osDataBean.getLineRealList();
                    // The chart is cleared when either list is null or both are empty. If only one
                    // is empty, both series are still passed to dataSet.
                    if (currentDateLineDesignList == null || currentDateLineRealList == null
                            || (currentDateLineDesignList.isEmpty() && currentDateLineRealList.isEmpty())) {
                        lineChart.clear();
                    } else {
                        List<List<PointBean>> datas = new ArrayList<>();
                        datas.add(currentDateLineDesignList);
                        datas.add(currentDateLineRealList);
                        List<String> names = new ArrayList<>();
                        names.add("设计值");
                        names.add("实际值");
                        // This local list hides the inherited colors array inside this block only.
                        List<Integer> colors = new ArrayList<>();
                        colors.add(ColorTemplate.VORDIPLOM_COLORS[0]);
                        colors.add(Color.parseColor("#ffc98a"));
                        // Two series: design in the first VORDIPLOM color and actual in #ffc98a,
                        // in the same order as the names.
                        dataSet(datas, names, colors, false, 0, 0, false);
                    }
                }
                break;
                case 2:
                case 3:
                case 4: {
                    //设置折线图
                    lineChart.setVisibility(View.VISIBLE);
                    // All three temperature types share this branch and draw one series whose name
                    // is the unit label.
                    List<PointBean> stationDataList = (List<PointBean>) baseResult.getData();
                    if (stationDataList != null && !stationDataList.isEmpty()) {
                        List<List<PointBean>> datas = new ArrayList<>();
                        datas.add(stationDataList);
                        List<String> names = new ArrayList<>();
                        names.add("单位：℃");
                        List<Integer> colors = new ArrayList<>();
                        colors.add(ColorTemplate.VORDIPLOM_COLORS[0]);
                        dataSet(datas, names, colors, true, 50, 200, true);
                    } else {
                        lineChart.clear();
                    }
                }
                break;
                case 5: {
                    //列表详情
                    layoutDetailList.setVisibility(View.VISIBLE);
                    // The list view's data is a page bean. Page 1 replaces the loaded rows and
                    // later pages append to them; null data or null records leave the rows as they
                    // are.
                    BasePageBean stationDataList = (BasePageBean) baseResult.getData();
                    if (stationDataList != null && stationDataList.getRecords() != null) {
                        if (curPage == 1) {
                            mixingDataBeanList.clear();
                        }
                        mixingDataBeanList.addAll(stationDataList.getRecords());
                        // The detail-info link is shown only while at least one row is loaded.
                        tvDetailInfo.setVisibility(mixingDataBeanList.isEmpty() ? View.GONE : View.VISIBLE);
                        mixingListAdapter.notifyDataSetChangedRefresh();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        // On errors the progress indicator is hidden only when the host is a
        // MixtureMixingActivity.
        if (getActivity() instanceof MixtureMixingActivity) {
            ((MixtureMixingActivity) getActivity()).hideProgress();
        }
        // Network error codes go through the same path, so a failed connection clears the current
        // module's view just as a failed history request does.
        if (message.what == R.id.get_mixture_mixing_history_list || BaseActivity.isNetErrorCode(message.what)) {
            String module = queryParameterBean.getModule();
            int resID = -1;
            switch (module) {
                case "bili":
                    resID = 0;
                    break;
                case "os":
                    resID = 1;
                    break;
                case "culiaoTmp":
                    resID = 2;
                    break;
                case "liqingTmp":
                    resID = 3;
                    break;
                case "shiliaoTmp":
                    resID = 4;
                    break;
                case "list":
                    resID = 5;
                    break;
            }
            switch (resID) {
                case 0: {
                    //设置柱状图
                    barChart.setVisibility(View.VISIBLE);
                    barChart.clear();
                }
                break;
                case 1: {
                    //设置折线图
                    tvUnit.setVisibility(View.GONE);
                    lineChart.setVisibility(View.VISIBLE);
                    lineChart.clear();
                }
                break;
                case 2:
                case 3:
                case 4: {
                    //设置折线图
                    lineChart.setVisibility(View.VISIBLE);
                    lineChart.clear();
                }
                break;
                case 5: {
                    //列表详情
                    layoutDetailList.setVisibility(View.VISIBLE);
                    // An error on page 1 clears the rows; a failed later page keeps the rows
                    // already loaded and steps curPage back.
                    if (curPage > 1) {
                        curPage--;
                    } else {
                        tvDetailInfo.setVisibility(View.GONE);
                        mixingDataBeanList.clear();
                        mixingListAdapter.notifyDataSetChangedRefresh();
                    }
                }
                break;
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarts at page 1, so a list response replaces the rows instead of appending.
        curPage = 1;
        loadHistoryModuleData();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Raised before the request is sent. If it fails, onErrorResponse lowers it again.
        curPage++;
        loadHistoryModuleData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        // Null events are ignored.
        if (null == event)
            return;
        // Only filter events of type "history" apply here. The new filter bean replaces the
        // current one, and paging restarts before the reload.
        if ("history".equals(event.getFilterType())) {
            filterBean = event.getFilterBean();
            curPage = 1;
            loadHistoryModuleData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoadTenderEvent(FinishLoadLastProduceInfoEvent event) {
        if (getActivity() instanceof MixtureMixingActivity) {
            // The station bean is read from the host only when the host is a
            // MixtureMixingActivity; otherwise the field keeps its earlier value.
            lastProduceStationBean = ((MixtureMixingActivity) getActivity()).getLastHistoryProduceStationBean();
        }
        // These station values stay in the query for later loads, until a non-null filterBean
        // supplies new ones in loadHistoryModuleData.
        queryParameterBean.setShebeiid(lastProduceStationBean.getShebeiid());
        queryParameterBean.setJiegouceng(lastProduceStationBean.getJiegoucheng());
        queryParameterBean.setCailiaoleixing(lastProduceStationBean.getCailiaoleixing());
        queryParameterBean.setTenderid(lastProduceStationBean.getBiaoduanid());
        queryParameterBean.setStarttime(lastProduceStationBean.getStartDate());
        queryParameterBean.setEndtime(lastProduceStationBean.getEndDate());
        showChartTitleType("show_title_tag");
        queryParameterBean.setModule("bili");
        loadHistoryModuleData();
    }
}
