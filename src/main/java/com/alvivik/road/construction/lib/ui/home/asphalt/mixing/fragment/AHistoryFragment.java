/*
 * Base fragment for a history analysis screen with a horizontal tab strip filled from
 * getSelectBeanList, a line chart, a grouped bar chart and a pull-to-refresh detail list. init
 * registers the MixtureMixingLogic, wires both adapters and styles both charts, and the three
 * result views start hidden. Tapping a tab stores its index in currentSelect, hides the result
 * views and calls the subclass's loadHistoryModuleData; pull-to-refresh calls that same method.
 * Subclasses send results back through dataSet for the line chart and barChartDataSet for the bar
 * chart, and use showChartTitleType to pick the header above the charts. On an error response both
 * list spinners stop and both charts are cleared.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter.MixingListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemAdapter;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewLayout;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the tab items, the row click handling and the loading for the selected tab,
 * and the LoadingListener callbacks come from recyclerViewList.
 */
public abstract class AHistoryFragment extends
        BaseRoadConstructionFragment
        implements SuperRecyclerView.LoadingListener {
    @BindView(R2.id.tag_recycler)
    RecyclerView tagRecyclerView;

    @BindView(R2.id.tv_unit)
    TextView tvUnit;

    @BindView(R2.id.line_chart)
    protected LineChart lineChart;

    @BindView(R2.id.bar_chart)
    protected BarChart barChart;

    @BindView(R2.id.layout_title)
    LinearLayout layoutChartTitle;

    /**
     * This field is not bound by Butter Knife. init looks it up inside layoutChartTitle, so it
     * stays null until init runs.
     */
    protected TextView tvChartTitle;

    @BindView(R2.id.popup_view_item)
    PopupViewLayout popupViewItemLayout;

    @BindView(R2.id.tv_detail_info)
    protected TextView tvDetailInfo;

    @BindView(R2.id.layout_detail_list)
    protected LinearLayout layoutDetailList;

    @BindView(R2.id.recycler_view_list)
    protected SuperRecyclerView recyclerViewList;

    // 右边显示标题 TAG
    protected static final String SHOW_TITLE_TAG = "show_title_tag";
    //  右边显示popup view TAG
    protected static final String SHOW_POPUP_VIEW_TAG = "show_popup_view_tag";

    /**
     * The palette has eleven colors, and alphaColors has the same count, so one index can pick a
     * matching entry from both.
     */
    protected int[] colors = new int[]{
            ColorTemplate.rgb("#13C2C2"),
            ColorTemplate.rgb("#1890FF"),
            ColorTemplate.rgb("#2F54EB"),
            ColorTemplate.rgb("#722ED1"),
            ColorTemplate.rgb("#389E0D"),
            ColorTemplate.rgb("#9E1068"),
            ColorTemplate.rgb("#D48806"),
            ColorTemplate.rgb("#D4380D"),
            ColorTemplate.rgb("#597EF7"),
            ColorTemplate.rgb("#A0D911"),
            ColorTemplate.rgb("#D91163")};

    protected int[] alphaColors = new int[]{
            ColorTemplate.rgb("#B5F5EC"),
            ColorTemplate.rgb("#91D5FF"),
            ColorTemplate.rgb("#85A5FF"),
            ColorTemplate.rgb("#B37FEB"),
            ColorTemplate.rgb("#D9F7BE"),
            ColorTemplate.rgb("#FFADD2"),
            ColorTemplate.rgb("#FFE58F"),
            ColorTemplate.rgb("#FF9C6E"),
            ColorTemplate.rgb("#FFD8BF"),
            ColorTemplate.rgb("#EFDBFF"),
            ColorTemplate.rgb("#D91195")
    };

    protected MixtureMixingLogic mixtureMixingLogic;
    private SelectItemAdapter selectItemAdapter;
    // 顶部标签选项
    private List<SelectItemBean> selectItemBeanList = new ArrayList<>();

    // 拌合过程展示列表
    protected List<MixingDataBean> mixingDataBeanList = new ArrayList<>();
    protected MixingListAdapter mixingListAdapter;
    // 列表筛选过滤 dialog 使用
    protected FilterBean filterBean = null;

    /**
     * Holds the index of the tapped tab in selectItemBeanList. It is 0 until the first tap.
     */
    protected int currentSelect = 0;
    /**
     * Holds the X zoom state for barChartDataSet. It starts at 4 and is set to 2 after the first
     * bar update, and nothing here sets it to 1.
     */
    private int zoomLevel = 4;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_mixture_mixing_history_analyse;
    }

    @Override
    public void init() {
        // The result of registLogic is cast back to MixtureMixingLogic so subclasses can use it
        // through mixtureMixingLogic.
        mixtureMixingLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(this, getContext()));
        tvChartTitle = layoutChartTitle.findViewById(R.id.tv_item_show);
        tvChartTitle.setText("各料仓比例统计图");
        initAdapter();
        initMPChart(lineChart);
        initBarChart(barChart);
    }

    /**
     * Must run after view binding because it uses the bound recycler views and charts.
     * getSelectBeanList is called only here, so the tab list is fixed from init on.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        tagRecyclerView.setLayoutManager(layoutManager);
        selectItemBeanList.addAll(getSelectBeanList());
        selectItemAdapter = new SelectItemAdapter(getActivity(), selectItemBeanList);
        tagRecyclerView.setAdapter(selectItemAdapter);
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only one tab is selected at a time: every tab is cleared, the tapped one is
                // marked, and the whole strip is redrawn.
                for (SelectItemBean itemBean : selectItemBeanList) {
                    itemBean.setSelect(false);
                }
                selectItemBeanList.get(position).setSelect(true);
                selectItemAdapter.notifyDataSetChanged();

                // All result views are hidden before loading so nothing from the previous tab
                // stays on screen until the new data arrives.
                barChart.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
                layoutDetailList.setVisibility(View.GONE);
                // Updated before the load call so it already holds the tapped position when
                // loadHistoryModuleData runs.
                currentSelect = position;
                loadHistoryModuleData();
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewList.setLayoutManager(layoutManager2);
        // Pull-to-refresh goes to onRefresh, which reloads the current tab.
        recyclerViewList.setLoadMoreEnabled(true);
        recyclerViewList.setRefreshEnabled(true);
        recyclerViewList.setLoadingListener(this);
        mixingListAdapter = new MixingListAdapter(getActivity(), mixingDataBeanList);
        recyclerViewList.setAdapter(mixingListAdapter);
        mixingListAdapter.notifyDataSetChangedRefresh();
        // Row taps are passed on by position to the subclass.
        mixingListAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                handleOnDataItemClick(position);
            }
        });
        // Charts and the detail list start hidden. tvUnit keeps its layout visibility until the
        // first tab tap hides it.
        barChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        layoutDetailList.setVisibility(View.GONE);
    }

    /**
     * Styles the line chart once: only the left Y axis and the bottom X axis are drawn, dragging
     * and scaling are on, and the legend sits at the top right outside the plot. dataSet later
     * restyles the legend on every call.
     */
    private void initMPChart(LineChart lineChart) {
        ActualValueMarkerView mv = new ActualValueMarkerView(getContext(),
                new MyValueFormatter(""));
        mv.setChartView(lineChart);  // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);

        lineChart.getAxisLeft().setEnabled(true);

        lineChart.getAxisRight().setDrawAxisLine(false);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawGridLines(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        // With pinch zoom off, X and Y can be scaled separately.
        lineChart.setPinchZoom(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, which are the point indexes that
        // generateDataSet maps to label text.
        xAxis.setLabelCount(4);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineWidth(1);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = lineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(4f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setWordWrapEnabled(true);
        lineChart.setExtraOffsets(0, 10, 0, 10);

        // Turned back on after being disabled above, so the caption is drawn.
        lineChart.getDescription().setEnabled(true);
        lineChart.getDescription().setText("日期");
        lineChart.getDescription().setYOffset(6);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.BLACK);
    }

    /**
     * Styles the bar chart once: the left axis starts at 0 with 15 percent headroom, the right
     * axis is hidden, and only horizontal scaling is allowed.
     */
    private void initBarChart(BarChart barChart) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);
        // Labels are drawn between axis steps, under the centre of each group that groupBars lays
        // out.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineWidth(1);

        YAxis left = barChart.getAxisLeft();
        left.setLabelCount(5, false);
        left.setDrawGridLines(false);
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        left.setSpaceTop(15f);
        left.setAxisMinimum(0f);
        left.setAxisLineWidth(1);

        YAxis right = barChart.getAxisRight();
        right.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setWordWrapEnabled(true);

        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);

        barChart.getDescription().setEnabled(true);
        barChart.getDescription().setText("日期");
        barChart.getDescription().setYOffset(6);
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(Color.BLACK);
    }

    /**
     * Picks the header above the charts: the title row for SHOW_TITLE_TAG, the popup selector for
     * SHOW_POPUP_VIEW_TAG, and neither for any other tag, null included.
     */
    protected void showChartTitleType(String tag) {
        if (SHOW_TITLE_TAG.equals(tag)) {
            layoutChartTitle.setVisibility(View.VISIBLE);
            popupViewItemLayout.setVisibility(View.GONE);
        } else if (SHOW_POPUP_VIEW_TAG.equals(tag)) {
            layoutChartTitle.setVisibility(View.GONE);
            popupViewItemLayout.setVisibility(View.VISIBLE);
        } else {
            layoutChartTitle.setVisibility(View.GONE);
            popupViewItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the line chart with one line per inner list of pointBeanListList. legendDatas and
     * legendColors are read at the same index, so each needs at least as many items as there are
     * lists, or get throws. An empty outer list gives chart data with no lines.
     */
    protected void dataSet(List<List<PointBean>> pointBeanListList, List<String> legendDatas, List<Integer> legendColors,
                           boolean isDataPadding, float minYValue, float maxYValue, boolean isLineShow) {
        Legend l = lineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // With isLineShow, the lines are plain gray (see generateDataSet) and the legend is
        // left-aligned, has no color markers and is shifted -30 on X. Otherwise each line has its
        // own color and the legend shows colored circles on the right.
        if (isLineShow) {
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setForm(Legend.LegendForm.NONE);
            l.setXOffset(-30f);
        } else {
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setXOffset(0f);
        }
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setTextSize(10f);
        l.setXEntrySpace(8f);

        // The bounds are reset first so a fixed range from an earlier call does not carry over.
        // The range is pinned to minYValue..maxYValue only when isDataPadding is set.
        lineChart.getAxisLeft().resetAxisMinimum();
        lineChart.getAxisLeft().resetAxisMaximum();
        if (isDataPadding) {
            lineChart.getAxisLeft().setAxisMinimum(minYValue);
            lineChart.getAxisLeft().setAxisMaximum(maxYValue);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < pointBeanListList.size(); i++) {
            dataSets.add(generateDataSet(pointBeanListList.get(i), legendDatas.get(i),
                    legendColors.get(i), isLineShow));
        }
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.animateX(500);
    }

    /**
     * Builds one line. Each entry's x is its index in pointList and its y is getYaxis passed
     * through StringUtil.saveTwoPointDouble, so points are evenly spaced whatever their labels.
     * For example, three points become entries at x 0, 1 and 2, labelled with their getXaxis text.
     */
    protected LineDataSet generateDataSet(List<PointBean> pointList,
                                          String legendData, int legendColor, boolean isLineShow) {
        ArrayList<Entry> values = new ArrayList<>();
        List<String> xAxisVolumeList = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            double pointDouble = StringUtil.saveTwoPointDouble(pointList.get(i).getYaxis());
            values.add(new Entry(i, (float) pointDouble));
            // When AppUtil.isEmpty reports a label empty, an empty string is stored instead, so
            // the label list keeps one entry per point index.
            xAxisVolumeList.add(AppUtil.isEmpty((pointList.get(i).getXaxis())) ?
                    "" : pointList.get(i).getXaxis());
        }
        LineDataSet d = new LineDataSet(values, legendData);
        d.setDrawIcons(false);
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        d.setCubicIntensity(0.2f);
        d.setDrawFilled(false);
        d.setDrawCircles(true);
        d.setDrawCircleHole(false);
        // The colored style uses legendColor for the line and its circles. The gray style ignores
        // legendColor and draws a thinner line.
        if (!isLineShow) {
            d.setColor(legendColor);
            d.setCircleColor(legendColor);
            d.setLineWidth(1.5f);
            d.setCircleRadius(2f);
        } else {
            d.setColor(Color.GRAY);
            d.setLineWidth(0.5f);
            d.setCircleRadius(2.5f);
        }
        d.setFormLineWidth(1f);
        d.setDrawValues(false);
        d.setValueTextSize(7f);
        d.setDrawFilled(false);
        d.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });
        // All lines share one X axis, so each call replaces its label formatter. With several
        // lines, dataSet's loop leaves the labels of the last non-empty one.
        if (xAxisVolumeList.size() > 0) {
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisVolumeList));
        }
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_red);
            d.setFillDrawable(drawable);
        } else {
            d.setFillColor(Color.GRAY);
        }
        return d;
    }

    /**
     * Draws two stacked bar sets grouped side by side at each x position: set1 from
     * periodDateProcessDataList and set2 from periodMixDateProcessDataList, each with its own
     * stack colors and labels. xAxis names the groups. If both lists are empty, the chart is
     * cleared and nothing else happens.
     */
    protected void barChartDataSet(List<BarEntry> periodDateProcessDataList,
                                   List<BarEntry> periodMixDateProcessDataList,
                                   List<String> periodDescriptionList,
                                   List<String> periodMixDescriptionList,
                                   int[] periodColor,
                                   int[] periodMixColor,
                                   String[] xAxis) {
        int dataCount = 0;

        if (periodDateProcessDataList.isEmpty() && periodMixDateProcessDataList.isEmpty()) {
            barChart.clear();
            return;
        }
        // Spacing depends on the size of the first list, and every tier keeps groupSpace + 2 ×
        // (barSpace + barWidth) equal to 1, so each group fills one x unit. For four or more
        // groups that is 0.08 + 2 × 0.46, for two or three 0.1 + 2 × 0.45, and for one 0.8 + 2 ×
        // 0.10, which keeps a single pair narrow.
        float groupSpace = 0.08f;
        float dSet1BarSpace = 0.01f;
        float dSet1BarWidth = 0.45f;
        dataCount = periodDateProcessDataList.size();
        if (dataCount == 1) {
            groupSpace = 0.8f;
            dSet1BarSpace = 0.01f;
            dSet1BarWidth = 0.09f;
        } else if (dataCount > 1 && dataCount <= 3) {
            groupSpace = 0.1f;
            dSet1BarSpace = 0.01f;
            dSet1BarWidth = 0.44f;
        }
        BarDataSet set1 = new BarDataSet(periodDateProcessDataList, "");
        set1.setDrawIcons(false);
        set1.setColors(periodColor);
        set1.setStackLabels(periodDescriptionList.toArray(new String[periodDescriptionList.size()]));

        BarDataSet set2;
        set2 = new BarDataSet(periodMixDateProcessDataList, "");
        set2.setDrawIcons(false);
        set2.setColors(periodMixColor);
        set2.setStackLabels(periodMixDescriptionList.toArray(new String[periodMixDescriptionList.size()]));

        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxis));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData data = new BarData(dataSets);
        // Bar values are labelled with two decimals and no suffix.
        data.setValueFormatter(new StackedValueFormatter(true, "", 2));
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(10f);
        data.setBarWidth(2);
        barChart.setData(data);

        // zoomLevel is never 1, so this always runs. The first call passes an x factor of -4, and
        // every later call passes -2 because zoomLevel is set to 2 right after.
        if (zoomLevel != 1) {
            barChart.zoom(zoomLevel * -1, 1, 0F, 0F);
        }
        zoomLevel = 2;
        // An extra x zoom of 2 is applied only when the first list holds more than three groups.
        if (dataCount > 3) {
            barChart.zoom(zoomLevel, 0F, 0F, 0F);
        }
        // This width, not the 2 set above, is what groupBars lays out with.
        barChart.getBarData().setBarWidth(dSet1BarWidth);

        barChart.setDrawValueAboveBar(false);
        // X runs from 0 to the longer list's size, and grouping starts at 0, so group i fills the
        // range i to i + 1.
        barChart.getXAxis().setAxisMinimum(0);
        barChart.setFitBars(true);
        barChart.getXAxis().setAxisMaximum(Math.max(periodDateProcessDataList.size(),
                periodMixDateProcessDataList.size()));
        barChart.groupBars(0F, groupSpace, dSet1BarSpace);
        barChart.invalidate();
        barChart.animateY(200);
    }

    /**
     * After the base handling, both list spinners are stopped so refresh and load-more do not stay
     * active, and both charts are cleared so no stale data stays. The progress indicator is hidden
     * only when the host activity is an AMixtureMixingActivity.
     */
    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        recyclerViewList.completeRefresh();
        recyclerViewList.completeLoadMore();
        barChart.clear();
        lineChart.clear();
        if (getActivity() instanceof AMixtureMixingActivity) {
            ((AMixtureMixingActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Pull-to-refresh reloads the current tab the same way a tab tap does.
     */
    @Override
    public void onRefresh() {
        loadHistoryModuleData();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void afterReloginAction(List<Integer> reloginApi) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {
    }

    /**
     * Called once from initAdapter to fill the tab strip. Its order defines the positions later
     * stored in currentSelect.
     */
    protected abstract List<SelectItemBean> getSelectBeanList();

    /**
     * Receives the position reported by MixingListAdapter's row click listener.
     */
    protected abstract void handleOnDataItemClick(int position);
    /**
     * Loads data for the tab at currentSelect. It is called on every tab tap and on
     * pull-to-refresh.
     */
    public abstract void loadHistoryModuleData();
}
