/*
 * Shows transport statistics charts and reloads them when a filter event arrives. init reads
 * module_type and project_mode from the fragment arguments and sets up the charts. Project mode
 * "2" uses only the line chart, for vehicle counts per day. Any other mode shows a bar chart of
 * transport counts per tender and the line chart for daily transported weight.
 * loadTransportChartData turns the latest FilterBean into a QueryParameterBean and issues the
 * requests for the current mode. onResponse matches each reply by its request id and fills the
 * matching chart; success and error replies both hide the host activity's progress indicator.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TransportCountBean;
import com.alvivik.road.construction.lib.ui.view.ChartTitleLayout;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixtureTransportCountFragment extends BaseRoadConstructionFragment {
    BarChart barChart;
    LineChart lineChart ;
    ChartTitleLayout titleLayoutTop ;
    ChartTitleLayout titleLayoutBottom ;
    /**
     * Last filter taken from an OnFilterEvent; it stays null until the first "current" filter
     * arrives, and this class requests no chart data before then.
     */
    private FilterBean filterBean = null;
    private MixtureTransportLogic mixtureTransportLogic;
    /**
     * Compared with the text_grid_trans string resource to choose between asphalt and
     * water-stabilized data.
     */
    private String moduleType = "";//模块类型
    /**
     * init replaces this default with the argument value, so the arguments must contain
     * "project_mode"; a missing key would leave it null and the equals calls would throw.
     */
    private String projectMode = "1";//项目模式 默认普通
    @Override
    public int getContentView() {
        return R.layout.road_fragment_mixture_transport_count;
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        moduleType = arguments.getString("module_type");
        projectMode = arguments.getString("project_mode");
        // Single logic instance used by loadTransportChartData for every chart request.
        mixtureTransportLogic = (MixtureTransportLogic) registLogic(new MixtureTransportLogic(this, getActivity()));
        // In mode "2" the bar chart is hidden and never configured, and only the line chart
        // receives data, from the vehicle-count request.
        if (projectMode.equals("2")){
            titleLayoutTop.setTitle("运输车辆统计图");
            lineChart.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            initLineChart();
        }else{
            titleLayoutTop.setTitle("运输次数分析图");
            barChart.setVisibility(View.VISIBLE);
            // In the other modes the bottom title belongs to the line chart, which then shows
            // daily weight instead of vehicle counts.
            titleLayoutBottom.setVisibility(View.VISIBLE);

            titleLayoutBottom.setTitle("日运输总量分析图");
            lineChart.setVisibility(View.VISIBLE);

            initLineChart();
            initBarChart();
        }
    }

    private void initBarChart(){
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        // Granularity 1 keeps x labels on whole bar indices, so IndexAxisValueFormatter can map
        // each one to a tender name.
        xAxis.setGranularity(1f);

        YAxis leftAxis = barChart.getAxisLeft();
        // Forces exactly five evenly spaced y labels, with the axis pinned at 0.
        leftAxis.setLabelCount(5, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setYOffset(4f);
        leftAxis.setAxisMinimum(0);
        leftAxis.setGranularity(1f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // With the legend form set to NONE, the legend shows only the data set label, which
        // setBarChartData fills with the unit text.
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXOffset(-30f);
        l.setYOffset(-2f);


        // The marker shows the touched bar's value in a popup kept inside this chart's bounds.
        ActualValueMarkerView mv = new ActualValueMarkerView(getContext(), new MyValueFormatter(""));
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker

        barChart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed; the description in the corner reads "标段".
        barChart.setScaleYEnabled(false);
        barChart.getDescription().setEnabled(true);
        barChart.getDescription().setText("标段");

        barChart.setNoDataText("暂无数据！");
        barChart.setNoDataTextColor(Color.BLACK);
    }


    private void initLineChart() {
        ActualValueMarkerView mv = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""));
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.getDescription().setEnabled(true);
        // Starting description only; dataSet replaces it with its description argument ("日期" in
        // every shown call) once data arrives.
        lineChart.getDescription().setText("桩号");

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(5);
        xAxis.setTextSize(8f);
        xAxis.setGranularity(1f);


        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawGridLines(false);
        // The y axis is pinned at 0; the fill formatter in dataSet also uses this minimum as its
        // baseline.
        axisLeft.setAxisMinimum(0);
        axisLeft.setGranularity(1f);
        axisLeft.setLabelCount(5, true);


        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        lineChart.setExtraOffsets(0f, 10f, 0f, 10f);
        lineChart.setNoDataText("暂无数据!");
        lineChart.setNoDataTextColor(Color.BLACK);


        Legend l = lineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXOffset(-30f);
    }

    @Override
    protected void onResponse(Message message) {
        super.onResponse(message);
        // Progress is hidden only when the host is a MixtureTransportActivity.
        if (getActivity() instanceof MixtureTransportActivity) {
            //隐藏进度条
            ((MixtureTransportActivity) getActivity()).hideProgress();
        }

        BaseResult baseResult = (BaseResult) message.obj;
        // The request id given to the logic comes back in message.what and decides which chart
        // gets the data.
        if (message.what == R.id.get_transport_chart_data) {//沥青、水稳 统计图数据
            // For this id the data must be a list of TransportCountBean, and each yname must parse
            // as a float, because Float.parseFloat throws on null or non-numeric text.
            List<TransportCountBean> mixChartBeans = (List<TransportCountBean>) baseResult.getData();
            /**
             * 柱状图
             */
            barChart.resetTracking();

            ArrayList<BarEntry> chartList = new ArrayList<>();
            String[] labelArr = new String[mixChartBeans.size()];

            for (int i = 0; i < mixChartBeans.size(); i++) {
                TransportCountBean chartBean = mixChartBeans.get(i);
                // Each bar's x value is its index i, which is also where its label sits in
                // labelArr; for example the third tender is drawn at x = 2 and labelled with
                // labelArr[2].
                BarEntry entity = new BarEntry(i, Float.parseFloat(chartBean.getYname()));
                chartList.add(entity);
                // A missing tender name becomes an empty label, so the array still has one entry
                // per bar.
                labelArr[i] = AppUtil.isEmpty(chartBean.getXname()) ? "" : chartBean.getXname();
            }

            setBarChartData(chartList, labelArr, "单位：次");

        } else if (message.what == R.id.get_transport_car_sum){//运输车辆总数 日折线图 群组

            // Vehicle counts per day, requested only in project mode "2": the x labels are dates
            // and y is the count, and each yaxis must parse as a float.
            List<PointBean> datas = (List<PointBean>) baseResult.getData();
            List<Entry> yValues = new ArrayList<>();
            List<String> xValues = new ArrayList<>();
            for (int i = 0; i <datas.size() ; i++) {
                PointBean point = datas.get(i);
                yValues.add(new Entry(i,Float.parseFloat(point.getYaxis())));
                xValues.add(AppUtil.isEmpty(point.getXaxis()) ? "" : point.getXaxis());
            }

            dataSet(lineChart, yValues,xValues,"日期", "单位：辆");

        } else if (message.what == R.id.get_transport_weight){//日运输总量 折线图

            // Daily weight in tonnes, requested in modes other than "2"; it uses the same
            // lineChart as the vehicle-count series.
            List<PointBean> datas = (List<PointBean>) baseResult.getData();
            List<Entry> yValues = new ArrayList<>();
            List<String> xValues = new ArrayList<>();
            for (int i = 0; i <datas.size() ; i++) {
                PointBean point = datas.get(i);
                yValues.add(new Entry(i,Float.parseFloat(point.getYaxis())));
                xValues.add(AppUtil.isEmpty(point.getXaxis()) ? "" : point.getXaxis());
            }

            dataSet(lineChart, yValues,xValues,"日期", "单位：t");

        }



    }


    /**
     * 柱状图
     * @param nums
     * @param types
     */
    private void setBarChartData(ArrayList<BarEntry> nums, String[] types,String bottomLabel) {
        // An empty result clears the chart, so its no-data text shows instead of the previous
        // bars.
        if ( nums.isEmpty()) {
            barChart.clear();
            return;
        }

        BarDataSet set1;
        String label1 = bottomLabel;
        // The label is also the legend text, here the unit "单位：次".
        set1 = new BarDataSet(nums, label1);

        set1.setDrawIcons(false);
        set1.setColor(Color.rgb(249, 155, 12));
        set1.setBarShadowColor(Color.rgb(203, 203, 203));
        set1.setDrawValues(false);

        XAxis xAxis = barChart.getXAxis();
        //处理标签
        xAxis.setValueFormatter(new IndexAxisValueFormatter(types));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);

        // Bar width is a fraction of the 1.0 spacing between x positions: 1 or 2 bars get 0.2, 3
        // get 0.3, 4 or 5 get 0.4, and 6 or more get 0.6; for example, four tenders give bars 0.4
        // wide.
        barData.setValueTextSize(10f);
        //设置条宽 并计算最佳条宽比例
        if (nums.size() <= 2) barData.setBarWidth(0.2f);
        else if (nums.size() == 3) barData.setBarWidth(0.3f);
        else if (nums.size() <= 5) barData.setBarWidth(0.4f);
        else barData.setBarWidth(0.6f);

        barChart.setData(barData);
        // invalidate redraws with the new data, then animateY grows the bars over 1000 ms.
        barChart.invalidate();

        barChart.animateY(1000);
    }

    /**
     *
     * @param lineChart
     * @param yValues
     * @param xValues
     * @param description 描述
     * @param label 图例
     */
    private void dataSet(LineChart lineChart, List<Entry> yValues,List<String> xValues,String description,String label) {
        // With no points the chart is cleared, so "暂无数据!" shows instead of the previous series.
        if ( yValues.isEmpty()) {
            lineChart.clear();
            return;
        }
        LineDataSet dataSet;
        // The label becomes the legend text and carries the unit, such as "单位：辆" or "单位：t".
        dataSet = new LineDataSet(yValues, label);
        dataSet.setDrawIcons(false);
        // Cubic Bezier smoothing at intensity 0.2 curves the line between points; point values are
        // not drawn, only the line and dots of radius 2.5.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setColor(Color.GRAY);
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(0.5f);
        dataSet.setCircleRadius(2.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15.f);
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(7f);
        dataSet.setDrawFilled(false);
        dataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill baseline is the left axis minimum, which initLineChart pins at 0.
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });
        //处理标签
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        //右下描述
        lineChart.getDescription().setText(description);
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_red);
            dataSet.setFillDrawable(drawable);
        } else {
            dataSet.setFillColor(Color.GRAY);
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        lineChart.setData(data);
        // invalidate redraws with the new series, then animateX draws it from left to right over
        // 500 ms.
        lineChart.invalidate();
        lineChart.animateX(500);

    }




    /**
     * Nothing is requested again after a re-login.
     */
    @Override
    protected void afterReloginAction(List<Integer> aReActionList) {

    }

    @Override
    protected void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        if (getActivity() instanceof MixtureTransportActivity) {
            //隐藏进度条
            ((MixtureTransportActivity) getActivity()).hideProgress();
        }
        // Only the bar chart is cleared on an error; the line chart keeps whatever it last showed.
        barChart.clear();
        BaseResult baseResult = (BaseResult) message.obj;
        // message.obj must be a BaseResult here; its error text is shown as a toast.
        AppUtil.toast(getActivity(), baseResult.getError());
    }

    /**
     * 接受筛选信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        if (event != null) {
            // Only filters of type "current" apply here; any other type is ignored and the earlier
            // filterBean is kept.
            if (!"current".equals(event.getFilterType())) {
                return;
            }
            // Every accepted filter starts a fresh load; a null bean is stored but loads nothing.
            filterBean = event.getFilterBean();
            if (filterBean != null) {
                loadTransportChartData();
            }
        }
    }
    /**
     * 加载运输统计图数据
     */
    private void loadTransportChartData(){

        String startDate = null,endDate = null;
        // Dates are used only when both are present; a filter with only one date sends both as
        // empty strings.
        if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartDateString()) && !TextUtils.isEmpty(filterBean.getEndDateString())){
            startDate = filterBean.getStartDateString();
            endDate = filterBean.getEndDateString();
        }
        QueryParameterBean queryParameterBean = new QueryParameterBean();
        queryParameterBean.setModule("list");
        queryParameterBean.setStarttime(startDate == null ? "" : startDate);
        queryParameterBean.setEndtime(endDate == null ? "" : endDate);
        // The tender id comes from the filter, but getTransportCarSum does not send it.
        queryParameterBean.setTenderid(filterBean != null ? filterBean.getTenderId() : "");
        queryParameterBean.setFlag("0");
        // Maps moduleType to a logic constant: text equal to the text_grid_trans resource gives
        // "liqing", and any other text gives "shuiwen".
        queryParameterBean.setModule(getResources().getString(R.string.text_grid_trans).equals(moduleType)? MixtureTransportLogic.TYPE_ASPHALT :MixtureTransportLogic.TYPE_SHUIWEN);

        // Mode "2" sends one request. Other modes send two separate requests whose replies can
        // come back in either order; onResponse handles each by its own id.
        if (projectMode.equals("2")){
            mixtureTransportLogic.getTransportCarSum(queryParameterBean, R.id.get_transport_car_sum);
        }else{
            // 加载图表数据
            mixtureTransportLogic.getTransportChartData(queryParameterBean, R.id.get_transport_chart_data);
            //请求折线图数据
            mixtureTransportLogic.getDayTransportWeightData(queryParameterBean,R.id.get_transport_weight);
        }



    }

    /**
     * Visibility changes trigger nothing; chart loading is driven only by filter events.
     */
    @Override
    public void setUserVisibleStatus(boolean aVisible) {

    }
}
