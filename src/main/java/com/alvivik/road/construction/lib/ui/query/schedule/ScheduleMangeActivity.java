/*
 * Fetches construction data for a project and draws it as two MPAndroidChart bar charts. The first
 * chart has one series with a progress value for each tender. The second groups two series per
 * tender: a mixture total beside an asphalt or cement total. init sets up both charts, fills a
 * query bean with a date range from the first day of the current year to today, and calls
 * loadScheduleData, which sends both requests through ScheduleLogic. onSuccessResponse dispatches
 * each result by its request id and turns each list into bar entries at x = index. The query bean,
 * the material list and the selections are shared state: filter listeners and response handlers
 * change them and then call loadScheduleData again.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.api.ServerIP;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.DefaultParamsBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.QueryScheduleParamBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnMaterialTypeBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnScheduleBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnTotalBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleMangeActivity extends BaseRoadConstructionActivity {
    @BindView(R2.id.lin_layout_total)
    LinearLayout layoutTotal;
    @BindView(R2.id.lin_layout_current)
    LinearLayout layoutCurrent;
    @BindView(R2.id.text_dangqian_analyse)
    TextView tvCurrent;
    @BindView(R2.id.lin_layout_histroy)
    LinearLayout layoutHistory;
    @BindView(R2.id.text_show_history_tab)
    TextView tvHistory;
    @BindView(R2.id.filter_layout_material_type)
    PopupViewFilterLayout filterLayoutMaterialType;
    @BindView(R2.id.filter_layout_start)
    PopupViewFilterLayout filterLayoutStart;
    @BindView(R2.id.filter_layout_end)
    PopupViewFilterLayout filterLayoutEnd;
    @BindView(R2.id.bar_chart_schedule)
    BarChart barChartSchedule;
    @BindView(R2.id.tv_unit)
    TextView tvUnit;
    @BindView(R2.id.bar_chart_total)
    BarChart barChartTotal;
    /**
     * Registered in init; each call takes a request id, and the response comes back to
     * onSuccessResponse under that id in message.what.
     */
    private ScheduleLogic scheduleLogic;
    // 默认参数
    private DefaultParamsBean defaultParamsBean = null;
    // 材料大类选择
    private FilterBean selectFilterBean = null;
    // 材料类型
    private List<FilterBean> materialTypeList = new ArrayList<>();
    /**
     * The entry of materialTypeList that is currently chosen. Popup positions index that same list
     * instance, so the list must keep the order it had when it was given to the adapter.
     */
    private FilterBean selectMaterialTypeBean = null;
    // 开始时间结束时间
    private String startTime = "";
    private String endTime = "";

    // 查询参数
    private QueryScheduleParamBean queryScheduleParamBean = new QueryScheduleParamBean();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_schedule_manage;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("进度查询")
                .setShowRightAction(false)
                .build();
    }

    @Override
    public void init() {
        // The logic object must exist before loadScheduleData runs near the end of this method.
        scheduleLogic = (ScheduleLogic) registLogic(
                new ScheduleLogic(mContext, mContext));
        tvCurrent.setText("进度监管");
        Drawable dQuery = getResources().getDrawable(R.mipmap.jd);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to the intrinsic
        // size first; with empty bounds the icon would not show.
        dQuery.setBounds(0, 0, dQuery.getIntrinsicWidth(), dQuery.getIntrinsicHeight());
        tvCurrent.setCompoundDrawables(dQuery, null, null, null);
        // Colours layoutCurrent as the active tab; layoutHistory keeps its own background.
        setTabState(layoutCurrent, getResources().getColor(R.color.color_ECEEF1));
        tvHistory.setText("横道图");
        Drawable dHistory = getResources().getDrawable(R.mipmap.hdt);
        dHistory.setBounds(0, 0, dHistory.getIntrinsicWidth(), dHistory.getIntrinsicHeight());
        tvHistory.setCompoundDrawables(dHistory, null, null, null);

        /**
         * 初始化图表
         */
        initBarchart(barChartSchedule, false);
        // Only the grouped total chart gets centred labels and the vertical legend.
        initBarchart(barChartTotal, true);

        // 过滤条件选项监听
        selectFilterBean = new FilterBean("沥青");

        // A pick stores the material type in the query and reloads both charts.
        filterLayoutMaterialType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View popupWindow, int position) {
                selectMaterialTypeBean = materialTypeList.get(position);
                queryScheduleParamBean.setCailiaoleixing(selectMaterialTypeBean.getTypeName());
                loadScheduleData();
            }
        });

        // The list is still empty here; setDefaultMaterialType later refills this same instance
        // and notifies the popup again.
        filterLayoutMaterialType.singleAdapterNotifyDataSetChanged(materialTypeList);

        filterLayoutStart.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // The query takes the text the filter shows, not the Date argument, so the
                // parameter has whatever format the layout displays.
                queryScheduleParamBean.setStarttime(filterLayoutStart.getShowText());
                loadScheduleData();
            }
        });

        filterLayoutEnd.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                queryScheduleParamBean.setEndtime(filterLayoutEnd.getShowText());
                loadScheduleData();
            }
        });

        // The filters and both tabs are hidden, so in this state only the initial query below
        // runs; the listeners stay registered anyway.
        filterLayoutMaterialType.setVisibility(View.GONE);
        filterLayoutStart.setVisibility(View.GONE);
        filterLayoutEnd.setVisibility(View.GONE);
        // The current year followed by "-01-01", which is the first day of this year.
        startTime = TimeUtils.getTimeCust("yyyy", new Date()) + "-01-01";
        endTime = TimeUtils.getTime(new Date());
        queryScheduleParamBean.setStarttime(startTime);
        queryScheduleParamBean.setEndtime(endTime);
        // The progress indicator is shown before the requests are sent.
        showProgress();
        loadScheduleData();
        layoutTotal.setVisibility(View.GONE);
        layoutCurrent.setVisibility(View.GONE);
        layoutHistory.setVisibility(View.GONE);
    }

    /**
     * 加载材料类型
     */
    private void loadMaterialType(int reqId) {
        // If no material category is chosen, no request is sent and no response will arrive to
        // refill the list.
        if (selectFilterBean != null) {
            scheduleLogic.getMaterialTypeData(selectFilterBean.getTypeName(), reqId);
        }
    }

    /**
     * 加载默认参数列表
     */
    private void loadDefaultParamsWithData() {
        scheduleLogic.getDefaultParamsWithData(R.id.get_default_params_with_data);
    }


    /**
     * Sends the progress request with the query as it stands. It then fills in the material type,
     * if it is empty, before sending the produce-total request on the same bean.
     */
    private void loadScheduleData() {
        if (queryScheduleParamBean != null) {
            scheduleLogic.getScheduleDataNew(queryScheduleParamBean, R.id.get_schedule_data);
            if (TextUtils.isEmpty(queryScheduleParamBean.getCailiaoleixing())) {
                // Falls back to the first loaded material type, or to "" while the list is still
                // empty.
                if (materialTypeList != null && materialTypeList.size() > 0) {
                    queryScheduleParamBean.setCailiaoleixing(materialTypeList.get(0).getTypeName());
                } else {
                    queryScheduleParamBean.setCailiaoleixing("");
                }
            }
            scheduleLogic.getScheduleProduceTotal(queryScheduleParamBean, R.id.get_schedule_produce_total);
        }
    }


    /**
     * 初始化图表
     *
     * @param barChart
     * @param isTotal 是否是“施工合计”图表
     */
    private void initBarchart(BarChart barChart, boolean isTotal) {
        /***图表***/
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Grouped bars span a whole unit per tender, so centring puts each label under its group.
        // The single-series chart keeps labels on the bar positions.
        xAxis.setCenterAxisLabels(isTotal);//设置标签是否位于中间
        xAxis.setLabelCount(5);
        // Granularity 1 keeps labels on whole x values, which are the entry indices that
        // IndexAxisValueFormatter maps to tender names.
        xAxis.setGranularity(1f);

        xAxis.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        xAxis.setTextSize(11);
        //设置Y轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // A fixed zero floor keeps bars of different heights comparable.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        leftAxis.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        leftAxis.setTextSize(11);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // The total chart lists its two series in a vertical legend with squares. The progress
        // chart shows its single label with no form, shifted 20 px left.
        if (isTotal) {
            Legend l = barChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        } else {
            Legend l = barChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setForm(Legend.LegendForm.NONE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setTextColor(getResources().getColor(R.color.color_B7BDC6));
            l.setXOffset(-20f);
        }

        ActualValueMarkerView mv = new ActualValueMarkerView(mContext, new MyValueFormatter(""));
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart

        //默认是能缩放的
        barChart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so many tenders can be spread out while bar heights
        // stay readable.
        barChart.setScaleYEnabled(false);
        barChart.getDescription().setEnabled(true);
        barChart.getDescription().setText("标段");
        barChart.getDescription().setTextColor(getResources().getColor(R.color.color_B7BDC6));
        // This text is shown whenever a handler calls clear() on an empty result.
        barChart.setNoDataText("暂无数据！");
        barChart.setNoDataTextColor(Color.BLACK);
    }

    /**
     * 设置tab状态
     *
     * @param layout
     * @param color
     */
    private void setTabState(LinearLayout layout, int color) {
        layout.setBackgroundColor(color);
    }

    @OnClick({R2.id.lin_layout_histroy})
    public void onClick(View view) {
        if (view.getId() == R.id.lin_layout_histroy) {
            Intent intent = new Intent(mContext, CrossPlotActivity.class);
            // The project id comes from ScheduleLogic; with no project it is left empty, leaving
            // "?projectid=" with no value.
            intent.putExtra("url", ServerIP.getBaseUrl() + "app/page/hengdaotu" + "?projectid=" + (scheduleLogic.getSProject() == null ? "" : scheduleLogic.getSProject().getId()));
            startActivity(intent);
        }
    }


    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult result = (BaseResult) message.obj;
        // When present, the defaults set the labels of the three filters and start the default
        // material-type request.
        if (message.what == R.id.get_default_params_with_data) {//获取默认参数（材料类型、默认开始时间、默认结束时间）
            defaultParamsBean = (DefaultParamsBean) result.getData();
            if (defaultParamsBean != null) {
                loadMaterialType(R.id.get_material_type_data_default);
                filterLayoutMaterialType.setShowText(StringUtil.convertStringIfNull(defaultParamsBean.getCailiaoleixing(), "材料类型"));
                filterLayoutStart.setShowText(StringUtil.convertStringIfNull(defaultParamsBean.getStarttime(), "开始时间"));
                filterLayoutEnd.setShowText(StringUtil.convertStringIfNull(defaultParamsBean.getEndtime(), "结束时间"));
                // Replaces the whole query bean, so dates set earlier through setStarttime and
                // setEndtime are discarded for the defaults.
                queryScheduleParamBean = new QueryScheduleParamBean(defaultParamsBean);
            }
        } else if (message.what == R.id.get_material_type_data_default) {//获取默认材料类型
            setDefaultMaterialType((ReturnMaterialTypeBean) result.getData(), true);
        } else if (message.what == R.id.get_material_type_data) {//获取材料类型
            setDefaultMaterialType((ReturnMaterialTypeBean) result.getData(), false);
        } else if (message.what == R.id.get_schedule_data) {//获取进度数据
            // Each item becomes a bar at x = i, and its tender name goes into stringList[i], so
            // the axis formatter can map the index back to the name.
            List<ReturnScheduleBean> list = (List<ReturnScheduleBean>) result.getData();
            ArrayList<BarEntry> progressList = new ArrayList<>();
            String[] stringList = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ReturnScheduleBean scheduleBean = list.get(i);
                progressList.add(new BarEntry(i, (float) StringUtil.saveTwoPointDouble(scheduleBean.getConstructionProgress())));//x:当前遍历到的对象下标
                stringList[i] = StringUtil.convertStringIfNull(scheduleBean.getTenderName());
            }
            setBarChartData(barChartSchedule, progressList, stringList, "%");
        } else if (message.what == R.id.get_schedule_produce_total) {//获取生产汇总数据
            List<ReturnTotalBean> totals = (List<ReturnTotalBean>) result.getData();
            ArrayList<BarEntry> totalList = new ArrayList<>();
            ArrayList<BarEntry> tankList = new ArrayList<>();
            String[] stringList = new String[totals.size()];
            for (int i = 0; i < totals.size(); i++) {
                ReturnTotalBean totalBean = totals.get(i);
                // The getters depend on the category: for "沥青" the totals come from getDtotal and
                // getDasphalt, otherwise from getdTotal and getdShuini. selectFilterBean is set to
                // "沥青" in init and is not reassigned in this class.
                totalList.add(new BarEntry(i, (float) StringUtil.saveTwoPointDouble("沥青".equals(selectFilterBean.getTypeName()) ? totalBean.getDtotal() : totalBean.getdTotal())));
                tankList.add(new BarEntry(i, (float) StringUtil.saveTwoPointDouble("沥青".equals(selectFilterBean.getTypeName()) ? totalBean.getDasphalt() : totalBean.getdShuini())));
                stringList[i] = StringUtil.convertStringIfNull(totalBean.getBname());
            }
            barChartDataSet(totalList, tankList, stringList);
        }
    }

    /**
     * 加载默认材料类型
     */
    private void setDefaultMaterialType(ReturnMaterialTypeBean materialBean, boolean isDefult) {
        // With a null bean or a null list, the existing materialTypeList is kept, but
        // loadScheduleData still runs at the end.
        if (materialBean != null && materialBean.getCailiaoleixingList() != null) {
            List<String> materialList = materialBean.getCailiaoleixingList();
            materialTypeList.clear();
            for (String material : materialList) {
                FilterBean filterBean = new FilterBean(material);
                // isDefult is true only on the default-params path, where defaultParamsBean was
                // checked non-null before the request was sent. The default type is marked
                // selected only if it matches a returned name exactly.
                if (isDefult && material.equals(defaultParamsBean.getCailiaoleixing())) {
                    filterBean.setSelect(true);
                    selectMaterialTypeBean = filterBean;
                }
                materialTypeList.add(filterBean);
            }
            filterLayoutMaterialType.singleAdapterNotifyDataSetChanged(materialTypeList);
            // On a non-default reload nothing is marked, so the first type becomes the query's
            // material.
            if (!isDefult && !materialTypeList.isEmpty()) {//非默认请求时选第一个
                selectMaterialTypeBean = materialTypeList.get(0);
                queryScheduleParamBean.setCailiaoleixing(selectMaterialTypeBean.getTypeName());
            }
        }
        loadScheduleData();
    }

    /**
     * Draws a single series with two-decimal value labels, or clears the chart so its no-data text
     * shows.
     */
    private void setBarChartData(BarChart barChart, ArrayList<BarEntry> list, String[] stringList, String label) {
        if (list.isEmpty()) {
            barChart.clear();
            return;
        }
        BarDataSet dataSet = new BarDataSet(list, label);
        dataSet.setDrawIcons(false);
        dataSet.setColors(new int[]{getResources().getColor(R.color.color_447FFF)});
        dataSet.setDrawValues(true);
        dataSet.setValueFormatter(new DefaultValueFormatter(2));
        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(dataSet);
        BarData barData = new BarData(iBarDataSets);
        barData.setValueTextSize(12f);
        barData.setValueTextColor(getResources().getColor(R.color.color_447FFF));
        // Fewer bars get narrower widths so one or two bars do not fill the axis: 2 bars give 0.2,
        // 3 give 0.3, 4 or 5 give 0.4, and 6 or more give 0.6.
        if (list.size() <= 2) {
            barData.setBarWidth(0.2f);
        } else if (list.size() == 3) {
            barData.setBarWidth(0.3f);
        } else if (list.size() <= 5) {
            barData.setBarWidth(0.4f);
        } else {
            barData.setBarWidth(0.6f);
        }
        barChart.setData(barData);
        // The label array is indexed by bar x, so it must line up with the entries built in
        // onSuccessResponse.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(stringList));
        barChart.setFitBars(true);
        barChart.invalidate();
        barChart.animateY(1000);
    }

    @Override
    protected void afterReloginAction(List<Integer> requestIds) {

    }

    /**
     * Draws the two series as side-by-side groups, one group per tender on the x axis.
     */
    protected void barChartDataSet(List<BarEntry> totalList, List<BarEntry> tankList, String[] stringList) {
        // Both lists come from the same loop and so have the same size; an empty result clears the
        // chart and hides the unit label.
        if (totalList.isEmpty() && tankList.isEmpty()) {//没有数据
            barChartTotal.clear();
            tvUnit.setVisibility(View.GONE);
            return;
        }
        tvUnit.setVisibility(View.VISIBLE);
        float group;//组与组的间隔
        float bar;//柱宽
        // Each pair is chosen so that (bar + 0.01) × 2 datasets + group = 1. For example, (0.45 +
        // 0.01) × 2 + 0.08 = 1.0, and with one tender (0.09 + 0.01) × 2 + 0.8 = 1.0. Each group
        // then fills exactly one x unit.
        if (totalList.size() == 1) {
            group = 0.8f;
            bar = 0.09f;
        } else if (totalList.size() > 1 && totalList.size() <= 3) {
            group = 0.6f;
            bar = 0.19f;
        } else {
            group = 0.08f;
            bar = 0.45f;
        }
        BarDataSet totalBarSet = new BarDataSet(totalList, "混合料");
        totalBarSet.setDrawIcons(false);
        totalBarSet.setColor(getResources().getColor(R.color.color_44F5FF));
        // The second series is labelled after the category that chose its getters in
        // onSuccessResponse.
        BarDataSet tankBarSet = new BarDataSet(tankList, !"沥青".equals(selectFilterBean.getTypeName()) ? "水泥" : "沥青");
        tankBarSet.setDrawIcons(false);
        tankBarSet.setColor(getResources().getColor(R.color.color_447FFF));
        barChartTotal.getXAxis().setValueFormatter(new IndexAxisValueFormatter(stringList));
        BarData barData = new BarData(totalBarSet, tankBarSet);
        barData.setDrawValues(false);
        barChartTotal.setData(barData);
        barChartTotal.getBarData().setBarWidth(bar);
        barChartTotal.setDrawValueAboveBar(false);
        //x轴范围为0到组数
        barChartTotal.getXAxis().setAxisMinimum(0);
        // The axis runs from 0 to the group count; with groups one unit wide, group i covers [i,
        // i+1] and its label is centred there.
        barChartTotal.getXAxis().setAxisMaximum(tankList.size());
        // groupBars runs after setData and setBarWidth because it lays out the bars of the data
        // already set, starting at x = 0.
        barChartTotal.groupBars(0f, group, 0.01f);
        barChartTotal.invalidate();
        barChartTotal.animateY(1000);
    }
}
