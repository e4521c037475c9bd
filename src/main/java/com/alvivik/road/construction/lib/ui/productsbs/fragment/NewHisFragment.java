/*
 * Shows paving history for a chosen range of days, either as charts or as a list. init reads the
 * menu name, configures the views and charts, and finally selects the seven-day range; selectDays
 * sets starttime and endtime and calls loadData, which sends a day-list and a zh-list request
 * together. The answers come back through onResponse or onErrorResponse, keyed by msg.what: the
 * day list fills chartBeans and redraws every chart, and the zh list refills tanpListBeans, which
 * the adapter shares. The radio group only switches which layout is visible and never triggers a
 * new request.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.TanpuAdapter;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpListBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpuChartBean;
import com.alvivik.road.construction.lib.ui.transport.logic.TanpuLogic;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 摊铺历史：按时间段（今天、近3天、近7天、近30天）查询，"统计"页签画每日的温度、速度、桩号图表，
 * "列表"页签列出各桩号的摊铺记录。菜单名（extras_name_item）为"水稳摊铺"时走水稳的接口，且没有温度。
 */
public class NewHisFragment extends BaseRoadConstructionFragment {

    /**
     * Argument key read once in init; its value alone decides isShuiwen.
     */
    public static final String EXTRAS_NAME_ITEM = "extras_name_item";
    /**
     * Compared with equals, so only an exact match of the menu name switches to the shuiwen
     * requests and hides temperature.
     */
    private static final String NAME_SHUIWEN_TP = "水稳摊铺";

    /**
     * A LinearLayout despite its name; selectDays walks its TextView children to move the
     * highlight.
     */
    LinearLayout horizontalScrollView;
    LinearLayout layoutControl;
    LinearLayout listLayout;
    LinearLayout headTptemp;
    SuperRecyclerView superRecyclerView;
    LineChart lineChart;
    LineChart lineChartSpeedT;
    LineChart lineChartSpeedZ;
    BarChart barChartTemp;
    BarChart barChartZhuang;
    LinearLayout linZhuzh;
    LinearLayout linZhurbar;
    TextView textBartemp;
    TextView textBarZh;
    TextView textLineSp;
    TextView textLineSpzh;
    TextView textLineHead;
    ImageView imageViewTop;
    RadioGroup radioGroup;

    private TanpuLogic tanpuLogic;
    private TanpuAdapter tanpuAdapter;
    /**
     * This same list instance is given to TanpuAdapter, so responses refill it in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<TanpListBean> tanpListBeans = new ArrayList<>();
    /**
     * Refilled by each day-list answer; the index of each bean becomes its x value in every chart.
     */
    private List<TanpuChartBean> chartBeans = new ArrayList<>();
    private String itemName = "";
    private boolean isShuiwen = false;
    /**
     * starttime and endtime are written only by selectDays and are reused unchanged when
     * afterReloginAction reloads.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    public int getContentView() {
        return R.layout.road_fragment_new_his;
    }

    @Override
    public void init() {
        // Without arguments, itemName stays "" and isShuiwen stays false, so the temperature views
        // remain visible.
        if (getArguments() != null) {
            itemName = StringUtil.convertStringIfNull(getArguments().getString(EXTRAS_NAME_ITEM));
        }
        isShuiwen = NAME_SHUIWEN_TP.equals(itemName);
        // loadData relies on tanpuLogic, so it must be assigned before the initial selectDays at
        // the end of init.
        tanpuLogic = registLogic(new TanpuLogic(this, getActivity()));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        // Pull-to-refresh and load-more are off; the list changes only when loadData runs again.
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        tanpuAdapter = new TanpuAdapter(getActivity(), tanpListBeans);
        // 水稳摊铺没有温度：表头与每行的温度列都不显示，温度图表也不显示
        tanpuAdapter.setHideTemp(isShuiwen);
        superRecyclerView.setAdapter(tanpuAdapter);
        headTptemp.setVisibility(isShuiwen ? View.GONE : View.VISIBLE);
        linZhurbar.setVisibility(isShuiwen ? View.GONE : View.VISIBLE);
        lineChart.setVisibility(isShuiwen ? View.GONE : View.VISIBLE);
        textLineHead.setVisibility(isShuiwen ? View.GONE : View.VISIBLE);

        textLineHead.setText("日平均温度(℃)");
        textLineSp.setText("日平均速度(m/min)");
        textLineSpzh.setText("终点桩号的摊铺速度(m/min)");
        textBartemp.setText("日温度最大值/最小值(℃)");
        textBarZh.setText("日摊铺里程(m)");
        // Chart styling is applied once here, and only the data is replaced later by drawCharts.
        initLineChart(lineChart);
        initLineChart(lineChartSpeedT);
        initLineChart(lineChartSpeedZ);
        initBarChart(barChartTemp);
        initBarChart(barChartZhuang);

        // 统计或列表
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the list button shows the list; any other checked id, including -1 for
                // none, shows the charts.
                showPage(checkedId == R.id.rb_his_list);
            }
        });
        // 时间段
        int[] dayIds = new int[]{R.id.text_his_today, R.id.text_his_three, R.id.text_his_seven, R.id.text_his_month};
        // Index-parallel to dayIds, so for example text_his_three maps to 3 days.
        final int[] days = new int[]{1, 3, 7, 30};
        for (int i = 0; i < dayIds.length; i++) {
            // Copied into a final local on each pass so each listener captures its own day count
            // rather than the loop index.
            final int dayCount = days[i];
            horizontalScrollView.findViewById(dayIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDays(v, dayCount);
                }
            });
        }
        // Matches the visible page to the button checked in the layout before any data arrives;
        // the back-to-top icon stays hidden because the list is still empty.
        showPage(radioGroup.getCheckedRadioButtonId() == R.id.rb_his_list);
        // Seven days is the default range, and this call also fires the first load.
        selectDays(horizontalScrollView.findViewById(R.id.text_his_seven), 7);
    }

    private void showPage(boolean isList) {
        layoutControl.setVisibility(isList ? View.GONE : View.VISIBLE);
        listLayout.setVisibility(isList ? View.VISIBLE : View.GONE);
        // The back-to-top icon appears only on the list page and only when there is at least one
        // row.
        imageViewTop.setVisibility(isList && !tanpListBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 选中的时间段高亮，并按它重新查询：结束为今天，开始为今天往前dayCount-1天
     */
    private void selectDays(View selected, int dayCount) {
        for (int i = 0; i < horizontalScrollView.getChildCount(); i++) {
            View child = horizontalScrollView.getChildAt(i);
            // Only TextView children are recolored; the view passed in gets the highlight colors,
            // and every other range button gets the normal ones.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(getResources().getColor(child == selected ? R.color.white : R.color.text_dark_gray));
                child.setBackgroundColor(getResources().getColor(child == selected ? R.color.color_3386FE : R.color.white));
            }
        }
        // end is now and start is now minus dayCount-1 days, so the range includes today: for 7,
        // start moves back 6 days, giving seven calendar days, and for 1, the add is 0 and both
        // come from the same instant.
        Calendar calendar = Calendar.getInstance();
        endtime = TimeUtils.getTime(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -(dayCount - 1));
        starttime = TimeUtils.getTime(calendar.getTime());
        loadData();
    }

    private void loadData() {
        // With no project, nothing is sent and no progress is shown, so the charts and list keep
        // whatever they showed before.
        if (tanpuLogic.getSProject() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("projectid", tanpuLogic.getSProject().getId());
        // Falls back to "" when no bid has been stored.
        map.put("bid", SharedPrefsUtil.getValue(getActivity(), "option_bid", ""));
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        showProgress();
        tanpuLogic.getDayList(map, isShuiwen, R.id.get_tp_his_day_list);
        // Receives a copy of the map, so the two requests never share one mutable map.
        tanpuLogic.getZhList(new HashMap<>(map), isShuiwen, R.id.get_tp_his_zh_list);
    }

    public void onClick(View view) {
        // Only the back-to-top icon is handled; clicks on any other view are ignored.
        if (view.getId() == R.id.iv_back_top) {
            superRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // msg.obj is cast to BaseResult for every message, but only the two request ids below
        // change state; any other id reaches only super.
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_tp_his_day_list) {
            chartBeans.clear();
            // A null data payload leaves chartBeans empty, so every chart is cleared and shows its
            // no-data text.
            if (result.getData() != null) {
                chartBeans.addAll((List<TanpuChartBean>) result.getData());
            }
            drawCharts();
        } else if (msg.what == R.id.get_tp_his_zh_list) {
            tanpListBeans.clear();
            if (result.getData() != null) {
                tanpListBeans.addAll((List<TanpListBean>) result.getData());
            }
            tanpuAdapter.notifyDataSetChangedRefresh();
            // Run again because the back-to-top icon depends on whether the new list is empty.
            showPage(radioGroup.getCheckedRadioButtonId() == R.id.rb_his_list);
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // On failure the matching data set is emptied, so results from the previous range are not
        // left showing under the new one.
        if (msg.what == R.id.get_tp_his_day_list) {
            chartBeans.clear();
            drawCharts();
        } else if (msg.what == R.id.get_tp_his_zh_list) {
            tanpListBeans.clear();
            tanpuAdapter.notifyDataSetChangedRefresh();
            showPage(radioGroup.getCheckedRadioButtonId() == R.id.rb_his_list);
        }
        // The error toast is shown for every failed message, including ids not handled above.
        AppUtil.toast(getActivity(), result.getError());
    }

    /**
     * Builds index-aligned lists from chartBeans, so entry i in every chart and label i in dates
     * and zhuangs describe the same bean.
     */
    private void drawCharts() {
        List<String> dates = new ArrayList<>();
        List<String> zhuangs = new ArrayList<>();
        List<Entry> temps = new ArrayList<>();
        List<Entry> speeds = new ArrayList<>();
        List<BarEntry> maxTemps = new ArrayList<>();
        List<BarEntry> minTemps = new ArrayList<>();
        List<BarEntry> lengths = new ArrayList<>();
        for (int i = 0; i < chartBeans.size(); i++) {
            TanpuChartBean bean = chartBeans.get(i);
            // An empty currenttime gives an empty label, and a null result from getYMD is also
            // turned into "", so labels stay aligned with entries.
            String day = TextUtils.isEmpty(bean.getCurrenttime()) ? "" : TimeUtils.getYMD(bean.getCurrenttime());
            dates.add(day == null ? "" : day);
            zhuangs.add(StringUtil.convertStringIfNull(bean.getEndzhuanghao()));
            // Each text value goes through convertToDouble and is narrowed to float, because the
            // chart entries hold floats.
            temps.add(new Entry(i, (float) StringUtil.convertToDouble(bean.getWenduavg())));
            speeds.add(new Entry(i, (float) StringUtil.convertToDouble(bean.getSuduavg())));
            maxTemps.add(new BarEntry(i, (float) StringUtil.convertToDouble(bean.getWendumax())));
            minTemps.add(new BarEntry(i, (float) StringUtil.convertToDouble(bean.getWendumin())));
            lengths.add(new BarEntry(i, (float) StringUtil.convertToDouble(bean.getTanpulicheng())));
        }
        setLineData(lineChart, temps, dates, "平均温度", Color.rgb(231, 76, 60));
        setLineData(lineChartSpeedT, speeds, dates, "平均速度", Color.rgb(51, 134, 254));
        // Plots the same speeds but labels them by end zhuanghao; the list is copied so that two
        // data sets never share one list instance.
        setLineData(lineChartSpeedZ, new ArrayList<>(speeds), zhuangs, "摊铺速度", Color.rgb(46, 204, 113));
        setBarData(barChartTemp, dates, Color.rgb(231, 76, 60), "最大值", maxTemps, Color.rgb(241, 196, 15), "最小值", minTemps);
        // Passing null as the second list makes setBarData draw a single ungrouped set.
        setBarData(barChartZhuang, dates, Color.rgb(51, 134, 254), "摊铺里程", lengths, 0, null, null);
    }

    private void initLineChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole indexes, which is where
        // IndexAxisValueFormatter has a label.
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setDrawGridLines(false);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.BLACK);
        // Horizontal zoom stays on while vertical zoom is off, so the zero floor set above always
        // stays in view.
        chart.setScaleYEnabled(false);
    }

    /**
     * Applies the same axis, no-data and zoom setup as initLineChart, so line and bar charts look
     * alike.
     */
    private void initBarChart(BarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setDrawGridLines(false);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.BLACK);
        chart.setScaleYEnabled(false);
    }

    private void setLineData(LineChart chart, List<Entry> values, List<String> labels, String label, int color) {
        // An empty range clears the chart, which removes the previous range's data and brings back
        // the no-data text.
        if (values.isEmpty()) {
            chart.clear();
            return;
        }
        LineDataSet dataSet = new LineDataSet(values, label);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setDrawValues(false);
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        chart.setData(new LineData(dataSet));
        chart.invalidate();
    }

    /**
     * 一组或两组柱子；两组时按组并排
     */
    private void setBarData(BarChart chart, List<String> labels, int color1, String label1, List<BarEntry> values1,
                            int color2, String label2, List<BarEntry> values2) {
        // Only values1 decides whether the chart is cleared, while values2 is checked only for
        // null.
        if (values1.isEmpty()) {
            chart.clear();
            return;
        }
        List<IBarDataSet> sets = new ArrayList<>();
        BarDataSet set1 = new BarDataSet(values1, label1);
        set1.setColor(color1);
        set1.setDrawValues(false);
        sets.add(set1);
        if (values2 != null) {
            BarDataSet set2 = new BarDataSet(values2, label2);
            set2.setColor(color2);
            set2.setDrawValues(false);
            sets.add(set2);
        }
        BarData data = new BarData(sets);
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // With three days the axis runs from 0 to 3, and groupBars starting at 0 puts group i
        // between i and i+1, with each bar 0.4 wide and 0.05 of space on each side.
        if (values2 != null) {
            // (0.4 + 0.05) * 2 + 0.1 = 1：每组占一个刻度
            data.setBarWidth(0.4f);
            chart.setData(data);
            chart.getXAxis().setAxisMinimum(0);
            chart.getXAxis().setAxisMaximum(labels.size());
            // Must follow setData and the axis limits, because grouping shifts the entries already
            // set on the chart.
            chart.groupBars(0f, 0.1f, 0.05f);
        } else {
            // A single set is not grouped, so each bar is centred on its own index.
            data.setBarWidth(0.5f);
            chart.setData(data);
        }
        chart.invalidate();
    }

    /**
     * Left empty, so becoming visible or hidden neither reloads nor clears anything.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
        // Reloads with the stored range and ignores requestCodes, so both requests are always sent
        // again.
        loadData();
    }
}
