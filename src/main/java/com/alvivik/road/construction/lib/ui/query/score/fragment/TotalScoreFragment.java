/*
 * Shows scores in two bar charts over a date range picked in two filter layouts: one series of
 * bars per biaoduanname, and one coloured series per inner list of structural data. init
 * configures both charts and requests the work date range; that response fills both date texts and
 * requests chart data, whose response draws the charts. Picking a start date limits the end picker
 * and opens it, and picking an end date reloads with both shown texts. zoomLevel is the only state
 * kept between redraws of the first chart.
 */
package com.alvivik.road.construction.lib.ui.query.score.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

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
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.score.ScoreLogic;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnTotalScoreChartDataBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnWorkDateRangeBean;
import com.alvivik.road.construction.lib.ui.util.ColorUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.mpchart.CustomXaisFormatter;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;

public class TotalScoreFragment extends BaseRoadConstructionFragment {


    /**
     * Start and end date filters; their shown texts, not Date objects, are what the chart request
     * sends once an end date is picked.
     */
    @BindView(R.id.filter_layout_start)
    PopupViewFilterLayout filterLayoutStart;
    @BindView(R.id.filter_layout_end)
    PopupViewFilterLayout filterLayoutEnd;

    @BindView(R.id.bar_chart_tender_score)
    BarChart barChartTenderScore;

    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.bar_chart_structural_score)
    BarChart barChartStructuralScore;
    /**
     * Created in init; it stays null before then, which setUserVisibleStatus checks.
     */
    private ScoreLogic scoreLogic;

    /**
     * Zoom factor last applied to the first chart by setBarChartData; 1 means none has been
     * applied.
     */
    private float zoomLevel = 1f;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_total_score;
    }

    @Override
    public void init() {
        scoreLogic = (ScoreLogic) registLogic(new ScoreLogic(this, getActivity()));

        filterLayoutStart.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                filterLayoutStart.setShowText(TimeUtils.getTime(date));

                // The chosen start date is handed to the end filter as a Calendar, then the end
                // picker opens at once, so no data loads until an end date is also picked.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                filterLayoutEnd.setRangeDate(calendar);
                filterLayoutEnd.initiativeShowPopupView();
            }
        });
        filterLayoutEnd.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                filterLayoutEnd.setShowText(TimeUtils.getTime(date));
                // Progress shows before the request; both dates go out as the filters' display
                // strings produced by TimeUtils.getTime.
                showProgress();
                loadTotalScoreChartsData(filterLayoutStart.getShowText(), filterLayoutEnd.getShowText());
            }
        });

        // Both charts are configured before the first request, so the first response draws on
        // finished settings; true selects the grouped layout for the structural chart.
        initBarchart(barChartTenderScore, false);
        initBarchart(barChartStructuralScore, true);
        scoreLogic.getTotalScoreWorkDateRange(R.id.get_total_score_work_date_range);
    }


    private void loadTotalScoreChartsData(String startDate, String endDate) {
        scoreLogic.getTotalScoreChartsData(startDate, endDate, R.id.get_total_score_chart_data);
    }


    /**
     * Applies shared axis, marker and description settings; saveTwoPoint true gives centred x
     * labels, dashed vertical grid lines and a centred wrapping legend, false gives rotated labels
     * and a form-less legend shifted left.
     */
    private void initBarchart(BarChart barChart, boolean saveTwoPoint) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(saveTwoPoint);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        xAxis.setTextSize(11);
        /***左侧Y轴***/
        YAxis axisLeft = barChart.getAxisLeft();
        // Six labels are forced over a fixed 0 to 100 range, so they land at 0, 20, 40, 60, 80 and
        // 100 whatever the data holds.
        axisLeft.setLabelCount(6, true);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setGranularity(20f);
        axisLeft.setAxisMaximum(100);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        axisLeft.setTextSize(11);
        /***右侧Y轴***/
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);

        if (saveTwoPoint) {
            xAxis.setDrawGridLines(true);
            xAxis.setGridDashedLine(new DashPathEffect(new float[]{10f, 5f}, 0f));
            /*********ChartLegend图例说明************/
            Legend legend = barChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setWordWrapEnabled(true);
            legend.setForm(Legend.LegendForm.SQUARE);
            legend.setFormSize(9f);
            legend.setTextSize(11f);
            legend.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        } else {
            xAxis.setLabelRotationAngle(-20f);
            barChart.setScaleXEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);//设置是否可以通过双击屏幕放大图表。默认是true
            barChart.setExtraBottomOffset(10f);//设置额外的底部偏移量(在X轴下面)

            Legend legend = barChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setForm(Legend.LegendForm.NONE);
            legend.setFormSize(9f);
            legend.setTextSize(11f);
            legend.setTextColor(getResources().getColor(R.color.color_B7BDC6));
            legend.setXOffset(-30);
            legend.setYOffset(10);
        }
        ActualValueMarkerView mv = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""));
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart

        // These run after the branch above and apply to both charts: horizontal scaling only, and
        // a description that barChartDataSet later replaces on the structural chart.
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        barChart.getDescription().setEnabled(true);
        barChart.getDescription().setText("标段");
        barChart.getDescription().setTextColor(getResources().getColor(R.color.color_B7BDC6));
        barChart.setNoDataText("暂无数据！");
        barChart.setNoDataTextColor(Color.BLACK);
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {
        // Each time the fragment becomes visible the date range is requested again, which resets
        // both filter texts to the returned range and reloads the charts; scoreLogic is null until
        // init runs.
        if (isVisibleToUser) {
            if (scoreLogic != null) {
                scoreLogic.getTotalScoreWorkDateRange(R.id.get_total_score_work_date_range);
            }
        }
    }


    @Override
    protected void onResponse(Message message) {
        // message.what is the request id passed to ScoreLogic, and message.obj holds the
        // BaseResult whose data is cast to the bean type that request returns.
        super.onResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        if (message.what == R.id.get_total_score_work_date_range) {
            ReturnWorkDateRangeBean returnWorkDateRangeBean = (ReturnWorkDateRangeBean) baseResult.getData();
            filterLayoutStart.setShowText(returnWorkDateRangeBean.getStartDate());
            filterLayoutEnd.setShowText(returnWorkDateRangeBean.getEndDate());

            loadTotalScoreChartsData(returnWorkDateRangeBean.getStartDate(), returnWorkDateRangeBean.getEndDate());
        } else if (message.what == R.id.get_total_score_chart_data) {
            ReturnTotalScoreChartDataBean returnTotalScoreChartDataBean = (ReturnTotalScoreChartDataBean) baseResult.getData();

            List<ReturnTotalScoreChartDataBean.BdChartDataBean> bdChartData = returnTotalScoreChartDataBean.getBdChartData();
            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            // A null list gives a zero-length array, so the loop is skipped and the chart is
            // cleared below.
            String[] stringArray = new String[bdChartData != null ? bdChartData.size() : 0];
            for (int i = 0; i < stringArray.length; i++) {
                ReturnTotalScoreChartDataBean.BdChartDataBean bdChartDataBean = bdChartData.get(i);
                // A null or empty score is drawn as 0; Float.parseFloat still throws on a
                // non-numeric score, which stops the whole response from being handled.
                String score = bdChartDataBean.getScore();
                BarEntry barEntry = new BarEntry(i, AppUtil.isEmpty(score) ? 0f : Float.parseFloat(score));
                entries.add(barEntry);

                String biaoduanname = bdChartDataBean.getBiaoduanname();
                stringArray[i] = AppUtil.isEmpty(biaoduanname) ? "" : bdChartDataBean.getBiaoduanname();
            }
            // Draws the bars when at least one entry exists, otherwise clears the chart so earlier
            // bars do not remain.
            if (bdChartData != null && bdChartData.size() > 0) {
                setBarChartData(barChartTenderScore, entries, stringArray, "分数值");
            } else {
                barChartTenderScore.clear();
            }

            //结构层
            List<List<ReturnTotalScoreChartDataBean.JgcChartDataBean>> jgcChartData = returnTotalScoreChartDataBean.getJgcChartData();
            // barEntrys and mBiaoduanName are filled in step, one entry list and one group name
            // per inner list, so index i matches in both.
            List<List<BarEntry>> barEntrys = new ArrayList<>();
            List<String> mBiaoduanName = new ArrayList<>();

            if (jgcChartData != null && jgcChartData.size() > 0) {
                // Labels are sized and filled from the first inner list only; three layers in that
                // list give three labels at x 0 to 2, matching the bar positions.
                stringArray = new String[jgcChartData.get(0).size()];
                for (int i = 0; i < jgcChartData.size(); i++) {
                    List<ReturnTotalScoreChartDataBean.JgcChartDataBean> jgdChartDataBeans = jgcChartData.get(i);
                    List<BarEntry> barEntryList = new ArrayList<>();

                    for (int j = 0; j < jgdChartDataBeans.size(); j++) {
                        ReturnTotalScoreChartDataBean.JgcChartDataBean jgcChartDataBean = jgdChartDataBeans.get(j);
                        // Each score goes through StringUtil.saveTwoPointDouble and is narrowed to
                        // float, with j as the x position shared by every list.
                        BarEntry barEntry = new BarEntry(j, (float) StringUtil.saveTwoPointDouble(jgcChartDataBean.getScore()));
                        barEntryList.add(barEntry);
                        if (i == 0) {
                            stringArray[j] = StringUtil.convertStringIfNull(jgcChartDataBean.getJiegoucheng());
                        }
                    }
                    // Group name is taken from the first item; an empty inner list gets an empty name.
                    mBiaoduanName.add(jgdChartDataBeans.isEmpty() ? "" : StringUtil.convertStringIfNull(jgdChartDataBeans.get(0).getBiaoduanname()));
                    barEntrys.add(barEntryList);
                }
                barChartDataSet(barEntrys, mBiaoduanName, stringArray);
            } else {
                barChartStructuralScore.clear();
            }

        }
    }

    /**
     * Draws one series in a single colour, with values shown to two decimals and labels from
     * CustomXaisFormatter; an empty list clears the chart instead and leaves zoomLevel unchanged.
     */
    private void setBarChartData(BarChart barChart, List<BarEntry> values, String[] labels, String label) {
        if (values.isEmpty()) {
            barChart.clear();
            return;
        }
        barChart.getXAxis().setValueFormatter(new CustomXaisFormatter(labels));
        BarDataSet barDataSet = new BarDataSet(values, label);
        barDataSet.setDrawIcons(false);
        barDataSet.setColors(new int[]{getResources().getColor(R.color.color_447FFF)});
        barDataSet.setDrawValues(true);
        barDataSet.setValueFormatter(new DefaultValueFormatter(2));
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(12f);
        data.setValueTextColor(getResources().getColor(R.color.color_447FFF));
        //还原缩放等级
        if (zoomLevel != 1) {
            barChart.zoom(zoomLevel * -1, 1f, 0f, 0f);
        }
        //设置柱形宽度
        if (values.size() <= 2) {
            // Bar width grows with the bar count: 1 or 2 bars get 0.2, 3 get 0.3, and 4 or more
            // get 0.4 plus a horizontal zoom.
            data.setBarWidth(0.2f);
        } else if (values.size() == 3) {
            data.setBarWidth(0.3f);
        } else {
            data.setBarWidth(0.4f);
            //动态设置缩放等级
            zoomLevel = values.size() / 5 + 0.8f;
            // Integer division makes the zoom step every five bars: 4 bars give 0 + 0.8 = 0.8, 7
            // give 1 + 0.8 = 1.8, and 12 give 2 + 0.8 = 2.8.
            barChart.zoom(zoomLevel, 1f, 0f, 0f);
        }
        barChart.setData(data);
        barChart.setFitBars(true);
        barChart.invalidate();
        barChart.animateY(1000);
    }

    /**
     * Builds one coloured BarDataSet per entry list, named by the matching groupNames item, sized
     * so each x slot fits one group; an empty outer list or empty first list clears the chart and
     * hides tvUnit.
     */
    protected void barChartDataSet(List<List<BarEntry>> entries, List<String> groupNames, final String[] label) {
        if (entries.isEmpty() || entries.get(0).isEmpty()) {
            barChartStructuralScore.clear();
            tvUnit.setVisibility(View.GONE);
            return;
        }
        tvUnit.setVisibility(View.VISIBLE);
        //        groupSpace：设置该参数，有利于在绘制的时候把一组内的每一个柱状图区分开。
        float groupSpace = 0.8f;
        // groupSpace shrinks as the total bar count, first list size times list count, grows: 2 or
        // fewer give 0.8, up to 10 give 0.6, up to 20 give 0.4, more give 0.1.
        if (entries.get(0).size() * entries.size() <= 2) {
            groupSpace = 0.8f;
        } else if (entries.get(0).size() * entries.size() <= 10) {
            groupSpace = 0.6f;
        } else if (entries.get(0).size() * entries.size() <= 20) {
            groupSpace = 0.4f;
        } else {
            groupSpace = 0.1f;
        }
        //		barSpace: 每一个柱状图之间的间隔参数
        float barSpace = 0.01f;
        //      barWidth: 每一个柱状图的宽度
        float barWidth = (1f - groupSpace) / entries.size() - barSpace;

        // The width above makes (barWidth + barSpace) times the list count plus groupSpace equal
        // 1, the slot groupBars needs: 3 lists of 4 bars give groupSpace 0.4, barWidth (1 - 0.4) /
        // 3 - 0.01 = 0.19, and (0.19 + 0.01) × 3 + 0.4 = 1.
        List<IBarDataSet> values = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            // groupNames must be at least as long as entries, or get(i) throws.
            BarDataSet barDataSet = new BarDataSet(entries.get(i), groupNames.get(i));
            barDataSet.setDrawIcons(false);
            // Colours cycle through ColorUtil.GROUP_COLOR, so an index past its length reuses the
            // colour at i modulo that length.
            barDataSet.setColor(Color.parseColor(ColorUtil.GROUP_COLOR[i % ColorUtil.GROUP_COLOR.length]));
            values.add(barDataSet);
        }
        barChartStructuralScore.getXAxis().setValueFormatter(new IndexAxisValueFormatter(label));
        BarData data = new BarData(values);
        data.setDrawValues(false);
        barChartStructuralScore.setData(data);
        //        设置条形的宽度
        barChartStructuralScore.getBarData().setBarWidth(barWidth);
        barChartStructuralScore.setDrawValueAboveBar(false);
        //多个标段时按组显示柱状图
        if (entries.size() > 1) {
            // With several lists the x axis spans 0 to the first list's size and groupBars lays
            // group k from k to k + 1, so centred labels sit under each group; one list keeps raw
            // x values, uncentred labels and no grid lines.
            barChartStructuralScore.getXAxis().setAxisMinimum(0f);
            barChartStructuralScore.getXAxis().setAxisMaximum(entries.get(0).size());
            barChartStructuralScore.groupBars(0f, groupSpace, barSpace);
            barChartStructuralScore.getXAxis().setCenterAxisLabels(true);
        } else {
            barChartStructuralScore.getXAxis().setDrawGridLines(false);
            barChartStructuralScore.getXAxis().setCenterAxisLabels(false);
        }
        barChartStructuralScore.getDescription().setText("结构层");
        barChartStructuralScore.setFitBars(true);
        barChartStructuralScore.invalidate();
        barChartStructuralScore.animateY(1000);
    }

    /**
     * Does nothing with the request ids it is given.
     */
    @Override
    protected void afterReloginAction(List<Integer> requestIds) {

    }
}
