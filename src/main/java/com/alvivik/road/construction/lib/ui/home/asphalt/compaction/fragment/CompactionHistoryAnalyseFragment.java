/*
 * Shows historical compaction statistics as charts or as a list, switched by a horizontal row of
 * tabs. init builds the tabs. Each tab holds the request ids to send and the chart layouts to
 * show, and the temperature charts are included only when the module name matches text_grid_ya.
 * Selecting a tab or receiving a filter event runs loadData, which shows that tab's views and
 * sends one MixtureCompactionLogic request per id using the current filter. Each response reaches
 * onResponse, is matched by its id and turned into chart entries indexed from zero, with axis
 * labels kept in a parallel list; the count-by-tender response also refills the list adapter.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.alvivik.baselib.ui.BounceScrollView;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.MixtureCompactionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.MixtureCompactionLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.QueryRollingBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingCountBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingTempBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingVelocityBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.adapter.HistoryListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemAdapter;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***历史数据压实分析
 */
public class CompactionHistoryAnalyseFragment extends BaseRoadConstructionFragment {

    //压实数据历史统计表格
    SuperRecyclerView dataRecyclerView;

    /**
     * Horizontal strip of tabs built from selectItemBeanList; a tap there is what changes
     * selectPosition.
     */
    RecyclerView tagRecyclerView;
    private SelectItemAdapter selectItemAdapter;
    /**
     * Tabs in display order; an adapter position is used directly as an index into this list, so
     * its order must match what the adapter draws.
     */
    private List<SelectItemBean> selectItemBeanList = new ArrayList<>();
    /**
     * Backing list shared with historyListAdapter; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private List<RollingCountBean> rollingCountBeanList = new ArrayList<>();
    LineChart lineChart;
    /**
     * Rebuilt for every request in loadHistoryRollingData, so after a tab load it holds only the
     * query of the last id sent.
     */
    private QueryRollingBean queryRollingBean;
    private MixtureCompactionLogic mixtureCompactionLogic;

    /**
     * Stays null until the first filter event; while null, every query field is sent as an empty
     * string and values fall back to the gang-lun getters.
     */
    private FilterBean filterBean = null;
    /**
     * Index of the selected tab, starting at 0 to match the first tab being created with select
     * set to true.
     */
    private int selectPosition = 0;

    LinearLayout layoutBarChartCounts;
    LinearLayout layoutLineChartVelocity;
    LinearLayout layoutLineChartCounts;
    LinearLayout layoutLineChart;
    LinearLayout layoutBarChartTemp;
    LinearLayout layoutLineChartTemp;
    LinearLayout layoutChartTitle;
    BounceScrollView layoutChartView;
    LinearLayout layoutRecycler;

    LineChart lineChartVelocity;
    LineChart lineChartCounts;
    LineChart lineChartTemp;
    BarChart barChartTemp;
    BarChart barChartCounts;
    private HistoryListAdapter historyListAdapter;

    /**
     * Read from the "module_name" argument and compared with the text_grid_ya string to decide
     * whether temperature charts are built and which count getter the by-date bar chart uses.
     */
    private String moduleName = "";
    TextView tvTemperature;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_compaction_history_analyse;
    }

    @Override
    public void setUserVisibleStatus(boolean b) {

    }

    @Override
    public void init() {

        // The module name is also passed to the logic object and the list adapter, so it must be
        // read before either is created.
        moduleName = getArguments().getString("module_name");
        mixtureCompactionLogic = (MixtureCompactionLogic) registLogic(new MixtureCompactionLogic(this, getActivity(),moduleName));

        // Tabs scroll horizontally; the data list further down uses a separate vertical manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(layoutManager);
        SelectItemBean selectItemBean;

        // Tab 0 is created selected, which matches the initial selectPosition of 0.
        selectItemBean = new SelectItemBean();
        selectItemBean.setItemName("逐日统计");
        selectItemBean.setSelect(true);
        selectItemBean.setShowChartTitle(true);
        // In the text_grid_ya module each chart tab sends three requests (velocity, temperature,
        // count) and shows three layouts; in any other module the temperature pair is left out of
        // both arrays.
        if(getResources().getString(R.string.text_grid_ya).equals(moduleName)){
            // Request ids and chart views are not paired by index: loadData shows every view and
            // sends every id, and onResponse routes each reply by its id to a fixed chart.
            selectItemBean.setRequestIds(new int[]{R.id.get_rolling_velocity_data_by_date,R.id.get_rolling_temp_data_by_date,R.id.get_rolling_count_data_by_date});
            selectItemBean.setShowChartViews(new View[]{layoutLineChartVelocity,layoutBarChartTemp,layoutBarChartCounts});
            selectItemBeanList.add(selectItemBean);
            //图表应该使用线性表
            selectItemBean = new SelectItemBean();
            selectItemBean.setItemName("逐桩号统计");
            selectItemBean.setShowChartTitle(true);
            selectItemBean.setRequestIds(new int[]{R.id.get_rolling_velocity_data_by_tender, R.id.get_rolling_temp_data_by_tender, R.id.get_rolling_count_data_by_tender});
            // By-tender tab uses line charts for all three series, while the by-date tab above
            // uses a line chart for velocity and bar charts for temperature and counts.
            selectItemBean.setShowChartViews(new View[]{layoutLineChart,layoutLineChartTemp,layoutLineChartCounts});
            selectItemBeanList.add(selectItemBean);

            lineChart.setVisibility(View.VISIBLE);
            tvTemperature.setVisibility(View.VISIBLE);
        }else {
            // Two requests here, so the temperature views stay hidden after hideAllChartView.
            selectItemBean.setRequestIds(new int[]{R.id.get_rolling_velocity_data_by_date,R.id.get_rolling_count_data_by_date});
            selectItemBean.setShowChartViews(new View[]{layoutLineChartVelocity,layoutBarChartCounts});
            selectItemBeanList.add(selectItemBean);
            //图表应该使用线性表
            selectItemBean = new SelectItemBean();
            selectItemBean.setItemName("逐桩号统计");
            selectItemBean.setShowChartTitle(true);
            selectItemBean.setRequestIds(new int[]{R.id.get_rolling_velocity_data_by_tender, R.id.get_rolling_count_data_by_tender});
            selectItemBean.setShowChartViews(new View[]{layoutLineChart,layoutLineChartCounts});
            selectItemBeanList.add(selectItemBean);

            lineChart.setVisibility(View.VISIBLE);
            // Temperature label is hidden because no temperature request is sent in this module.
            tvTemperature.setVisibility(View.GONE);
        }


        // List tab: showChartTitle false makes isShowChart swap the chart area for the recycler
        // list, and its only request is the count-by-tender id that onResponse also uses to refill
        // rollingCountBeanList.
        selectItemBean = new SelectItemBean();
        selectItemBean.setItemName("列表详情");
        selectItemBean.setShowChartTitle(false);
        selectItemBean.setRequestIds(new int[]{R.id.get_rolling_count_data_by_tender});
        // Empty view array, so loadData shows no chart layout for this tab after hiding all of
        // them.
        selectItemBean.setShowChartViews(new View[]{});
        selectItemBeanList.add(selectItemBean);

        selectItemAdapter = new SelectItemAdapter(getActivity(), selectItemBeanList);
        tagRecyclerView.setAdapter(selectItemAdapter);
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting one keeps exactly one tab selected, even when
                // the same tab is tapped again.
                for (SelectItemBean item : selectItemBeanList) {
                    item.setSelect(false);
                }
                selectItemBeanList.get(position).setSelect(true);
                selectItemAdapter.notifyDataSetChanged();
                // Must be stored before loadData, which reads selectPosition to pick the tab to
                // load.
                selectPosition = position;
                // Progress is dismissed in onResponse or onErrorResponse, once per reply, when the
                // host is a MixtureCompactionActivity.
                showProgress();
                loadData();
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        dataRecyclerView.setLayoutManager(layoutManager1);
        // Refresh and load-more are off; the list changes only when a count-by-tender response
        // arrives.
        dataRecyclerView.setLoadMoreEnabled(false);
        dataRecyclerView.setRefreshEnabled(false);
        historyListAdapter = new HistoryListAdapter(getActivity(), rollingCountBeanList,moduleName);
        dataRecyclerView.setAdapter(historyListAdapter);
        historyListAdapter.notifyDataSetChangedRefresh();

        // Charts are configured once here, and later responses only replace their data. No request
        // is sent in init; the first load comes from a tab tap or a filter event.
        initLineChart(lineChartVelocity);
        initBarchart(barChartTemp);
        initBarchart(barChartCounts);

        initLineChart(lineChart);
        initLineChart(lineChartTemp);
        initLineChart(lineChartCounts);

    }

    /**
     * 先隐藏!
     */
    private void hideAllChartView(){
        // Hides all six chart layouts so that only the views listed by the newly selected tab end
        // up visible.
        layoutLineChartVelocity.setVisibility(View.GONE);
        layoutBarChartTemp.setVisibility(View.GONE);
        layoutBarChartCounts.setVisibility(View.GONE);
        layoutLineChart.setVisibility(View.GONE);
        layoutLineChartTemp.setVisibility(View.GONE);
        layoutLineChartCounts.setVisibility(View.GONE);
    }

    private void loadData() {
        // Assumes selectPosition is a valid index; it is only set from adapter positions of this
        // same list.
        SelectItemBean item = selectItemBeanList.get(selectPosition);
        if (item != null && item.getRequestIds() != null) {
            // Visibility is switched before the requests go out, so the correct container is
            // already showing when the asynchronous replies fill the charts.
            isShowChart(item.isShowChartTitle());
            // Hide first, then show: without this order the previous tab's charts would stay
            // visible next to the new ones.
            hideAllChartView();
            for(View hideView:item.getShowChartViews()){
                hideView.setVisibility(View.VISIBLE);
            }

            // One request per id, all built from the same filterBean; replies may arrive in any
            // order because each is routed by its own id.
            for (int requestId : item.getRequestIds()) {
                loadHistoryRollingData(requestId);
            }
        }
    }

    /**
     * 设置复杂的条形图
     */

    private void initBarchart(BarChart mChart) {
        // Granularity 1 keeps x labels on whole numbers, which matters because the labels are
        // looked up by entry index through IndexAxisValueFormatter.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Bars start at zero, and setSpaceTop leaves 15 percent headroom above the tallest bar.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // Legend form NONE leaves only the label text, which setBarChartData sets to the unit
        // string, shifted left by the negative x offset.
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXOffset(-20f);

        // Marker shows the touched value using a MyValueFormatter built with an empty string.
        ActualValueMarkerView markerView = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""));
        markerView.setChartView(mChart);
        mChart.setMarker(markerView);

        // Only horizontal zoom is allowed, so a long date range can be stretched without
        // distorting the value scale.
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.getDescription().setEnabled(true);
        mChart.getDescription().setText("日期");
        mChart.setNoDataText("暂无数据！");
        mChart.setNoDataTextColor(Color.BLACK);
    }

    private void initLineChart(LineChart mChart) {
        // Same marker setup as the bar charts, created per chart because each marker is bound to
        // one chart view.
        ActualValueMarkerView markerView = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""));
        markerView.setChartView(mChart);
        mChart.setMarker(markerView);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);//设置为滑动图标
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.getDescription().setEnabled(true);
        // Default description; dataSet overwrites it with its xDescrption argument on every
        // non-empty update.
        mChart.getDescription().setText("桩号");
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.BLACK);
        // Keeps the first and last labels inside the chart bounds; with granularity 1 labels fall
        // on whole entry indices only.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(5);//设置X的个数
        xAxis.setTextSize(8f);

        xAxis.setGranularity(1f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Adds 10 extra units of padding at the top and bottom so point value labels and the top
        // legend are not clipped.
        mChart.setExtraOffsets(0f, 10f, 0f, 10f);
        mChart.setNoDataText("暂无数据!");
        mChart.setNoDataTextColor(Color.BLACK);

        //设置图例
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        // Larger negative offset than the bar charts' -20, pulling the unit legend further left.
        legend.setXOffset(-30f);
    }

    /**
     * Chart area and list are mutually exclusive: true shows the chart title and scroll view and
     * hides the list, false does the opposite.
     */
    private void isShowChart(boolean is) {
        layoutChartTitle.setVisibility(is ? View.VISIBLE : View.GONE);
        layoutChartView.setVisibility(is ? View.VISIBLE : View.GONE);
        layoutRecycler.setVisibility(is ? View.GONE : View.VISIBLE);
    }

    private void loadHistoryRollingData(int id) {
        // Dates are sent only when both start and end are non-empty; for example, a start date
        // with an empty end date leaves both at null, so both go out as "".
        String startTime = null;
        String endTime = null;
        if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartDateString()) && !TextUtils.isEmpty(filterBean.getEndDateString())) {
            startTime = filterBean.getStartDateString();
            endTime = filterBean.getEndDateString();
        }
        queryRollingBean = new QueryRollingBean();
        queryRollingBean.setStarttime(startTime != null ? startTime : "");
        queryRollingBean.setEndtime(endTime != null ? endTime : "");
        // Filter-derived fields each fall back to "" when no filter has arrived yet; values from a
        // present filter are passed as they are.
        queryRollingBean.setBid(filterBean == null ? "" : filterBean.getTenderId());
        queryRollingBean.setType(filterBean == null ? "" : filterBean.getTypeKey());
        queryRollingBean.setStructuralLayer(filterBean == null ? "" : filterBean.getStructrualLayer());
        queryRollingBean.setMaterialType(filterBean == null ? "" : filterBean.getMaterialType());
        // The id is passed through so the reply comes back to onResponse with message.what equal
        // to it.
        mixtureCompactionLogic.getRollingChartData(queryRollingBean, id);
    }

    @Override
    protected void onResponse(Message message) {
        super.onResponse(message);
        // Progress hiding goes through the host activity and only when it is a
        // MixtureCompactionActivity; other hosts keep their indicator.
        if (getActivity() instanceof MixtureCompactionActivity) {
            ((MixtureCompactionActivity) getActivity()).hideProgress();
        }
        // The result payload is cast to a raw List, and each branch casts its elements to the bean
        // type expected for that id.
        BaseResult result = (BaseResult) message.obj;
        List data;
        // By-date velocity: x is the item index and the label is getStartnianyatime, or "" when
        // empty, so labels stay aligned with entries even when the time is missing.
        if (message.what == R.id.get_rolling_velocity_data_by_date) {
            data = (List) result.getData();
            ArrayList<Entry> lineChartData = new ArrayList<>();
            ArrayList<String> xDatas = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                RollingVelocityBean item = (RollingVelocityBean) data.get(i);
                // The value comes from Float.parseFloat on getSudu, so the string must hold a
                // number or parsing throws.
                lineChartData.add(new BarEntry(i, Float.parseFloat(item.getSudu())));
                xDatas.add(AppUtil.isEmpty(item.getStartnianyatime()) ? "" : item.getStartnianyatime());
            }
            dataSet(lineChartVelocity, lineChartData, xDatas, "日期", "单位：km/h");
        } else if (message.what == R.id.get_rolling_velocity_data_by_tender) {
            data = (List) result.getData();
            ArrayList<Entry> lineChartData = new ArrayList<>();
            ArrayList<String> xDatas = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                RollingVelocityBean item = (RollingVelocityBean) data.get(i);
                // The "jiaolun" type key selects the jiao-lun velocity getter; any other key, or
                // no filter, uses the gang-lun getter.
                double vilocity = filterBean != null && "jiaolun".equals(filterBean.getTypeKey()) ? StringUtil.saveTwoPointDouble(item.getJiaolunyashisudu()) : StringUtil.saveTwoPointDouble(item.getGanglunyashisudu());
                lineChartData.add(new Entry(i, (float) vilocity));
                // Labels are added by index: with three items the points sit at x 0, 1 and 2, and
                // x 1 shows the second item's getZhuanghao.
                xDatas.add(item.getZhuanghao());
            }
            dataSet(lineChart, lineChartData, xDatas, "桩号", "单位：km/h");
        } else if (message.what == R.id.get_rolling_temp_data_by_date) {
            data = (List) result.getData();
            // The temperature and count by-date branches skip null data and leave the bar chart
            // unchanged.
            if (data != null) {
                ArrayList<BarEntry> lineChartData = new ArrayList<>();
                // An array sized to the data, so each label index equals its bar's x value.
                String[] xDatas = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    RollingTempBean item = (RollingTempBean) data.get(i);
                    lineChartData.add(new BarEntry(i, Float.parseFloat(item.getWendu())));
                    xDatas[i] = AppUtil.isEmpty(item.getStartnianyatime()) ? "" : item.getStartnianyatime();
                }
                setBarChartData(barChartTemp, lineChartData, xDatas, "单位：℃");
            }
        } else if (message.what == R.id.get_rolling_temp_data_by_tender) {
            data = (List) result.getData();
            ArrayList<Entry> lineChartData = new ArrayList<>();
            ArrayList<String> xDatas = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                RollingTempBean item = (RollingTempBean) data.get(i);
                // Same "jiaolun" switch as the velocity branch, applied to the initial compaction
                // temperature getters.
                double temp = filterBean != null && "jiaolun".equals(filterBean.getTypeKey()) ? StringUtil.saveTwoPointDouble(item.getJiaolunchushiyashiwendu()) : StringUtil.saveTwoPointDouble(item.getGanglunchushiyashiwendu());
                lineChartData.add(new Entry(i, (float) temp));
                xDatas.add(item.getZhuanghao());
            }
            dataSet(lineChartTemp, lineChartData, xDatas, "桩号", "单位：℃");
        } else if (message.what == R.id.get_rolling_count_data_by_date) {
            data = (List) result.getData();
            if (data != null) {
                ArrayList<BarEntry> lineChartData = new ArrayList<>();
                String[] xDatas = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    RollingCountBean item = (RollingCountBean) data.get(i);
                    // In the text_grid_ya module the bar value comes from getYashibianshu, and
                    // otherwise from getMubiaobianshu.
                    if(getResources().getString(R.string.text_grid_ya).equals(moduleName)){
                        lineChartData.add(new BarEntry(i, Float.parseFloat(item.getYashibianshu())));
                    }else {
                        lineChartData.add(new BarEntry(i, Float.parseFloat(item.getMubiaobianshu())));
                    }

                    xDatas[i] = AppUtil.isEmpty(item.getStartnianyatime()) ? "" : item.getStartnianyatime();
                }
                setBarChartData(barChartCounts, lineChartData, xDatas, "单位：遍数");
            }
        } else if (message.what == R.id.get_rolling_count_data_by_tender) {
            // One reply serves both the list tab and the by-tender count chart, so the list is
            // refilled even while the chart tab is showing.
            data = (List) result.getData();
            rollingCountBeanList.clear();
            rollingCountBeanList.addAll(data);
            // The adapter gets the same type key used for the chart, so list rows and chart points
            // read the same roller's values.
            historyListAdapter.setFilterTypeKey(filterBean == null ? "" : filterBean.getTypeKey());
            historyListAdapter.notifyDataSetChangedRefresh();

            ArrayList<Entry> lineChartData = new ArrayList<>();
            ArrayList<String> xDatas = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                RollingCountBean item = (RollingCountBean) data.get(i);
                // Count values go through the same "jiaolun" or gang-lun selection as velocity and
                // temperature.
                double countBig = filterBean != null && "jiaolun".equals(filterBean.getTypeKey()) ? StringUtil.saveTwoPointDouble(item.getJiaolunyashibianshu()) : StringUtil.saveTwoPointDouble(item.getGanglunyashibianshu());
                lineChartData.add(new Entry(i, (float) countBig));
                xDatas.add(item.getZhuanghao());
            }
            dataSet(lineChartCounts, lineChartData, xDatas, "桩号", "单位：遍数");
        }
    }

    /**
     * Renders one bar series; bottomDescription becomes the legend label, and x labels are taken
     * from xDatas by bar index.
     */
    private void setBarChartData(BarChart mChart, ArrayList<BarEntry> inputData, String[] xDatas, String bottomDescription) {
        // An empty input clears the chart so its "暂无数据！" text shows instead of stale bars from an
        // earlier filter.
        if (inputData.isEmpty()) {
            mChart.clear();
            return;
        }
        BarDataSet barDataSet;
        barDataSet = new BarDataSet(inputData, bottomDescription);
        barDataSet.setDrawIcons(false);
        int[] colors = {Color.rgb(249, 155, 12)};
        barDataSet.setColors(colors);
        barDataSet.setBarShadowColor(Color.rgb(203, 203, 203));
        barDataSet.setDrawValues(false);
        ArrayList<IBarDataSet> setDatas = new ArrayList<>();
        setDatas.add(barDataSet);
        BarData barData = new BarData(setDatas);
        barData.setValueTextSize(10f);
        // Bar width follows the count: 1 or 2 bars get 0.2, 3 get 0.3, 4 or 5 get 0.4, and 6 or
        // more get 0.6, so a few bars are not drawn overly wide.
        if (inputData.size() <= 2) {
            barData.setBarWidth(0.2f);
        } else if (inputData.size() == 3) {
            barData.setBarWidth(0.3f);
        } else if (inputData.size() <= 5) {
            barData.setBarWidth(0.4f);
        } else {
            barData.setBarWidth(0.6f);
        }
        mChart.setData(barData);
        mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xDatas));
        // Fit bars pads the x range by half a bar width on each side, so the first and last bars
        // are not cut off.
        mChart.setFitBars(true);
        mChart.invalidate();
        // Animation runs after invalidate, growing the new bars upward over 1000 ms.
        mChart.animateY(1000);
    }

    /**
     * Renders one smoothed line series; leftDis becomes the legend label, xDescrption the
     * description text, and date supplies the x labels by index.
     */
    private void dataSet(LineChart lineChart, ArrayList<Entry> values, ArrayList<String> date, String xDescrption, String leftDis) {
        // Empty values clear the chart so "暂无数据!" shows rather than the previous series.
        if (values.isEmpty()) {
            lineChart.clear();
            return;
        }
        LineData data;
        LineDataSet set1;
        set1 = new LineDataSet(values, leftDis);
        set1.setDrawIcons(false);
        // Cubic Bezier with intensity 0.2 smooths the line between points.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setColor(Color.GRAY);
        set1.setDrawCircles(true);
        set1.setLineWidth(0.5f);
        set1.setCircleRadius(2.5f);
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);
        set1.setDrawValues(true);
        set1.setValueTextSize(7f);
        set1.setDrawFilled(false);
        // If fill is turned on, the area is drawn down to the left axis minimum and not to zero.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        // Label list must line up with the entry x indices, as onResponse builds them together in
        // the same loop.
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(date));
        lineChart.getDescription().setText(xDescrption);

        // Gradient drawable fill is used only on API 18 and above; older versions get a flat gray
        // fill color.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_red);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.GRAY);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        data = new LineData(dataSets);

        // set data
        lineChart.setData(data);
        // invalidate redraws with the new data, then the 500 ms animation draws the line from left
        // to right.
        lineChart.invalidate();
        lineChart.animateX(500);
    }

    @Override
    protected void afterReloginAction(List<Integer> ids) {

    }

    @Override
    protected void onErrorResponse(Message message) {
        // On error the host's progress indicator is also hidden, since no onResponse will follow
        // for this request.
        super.onErrorResponse(message);
        if (getActivity() instanceof MixtureCompactionActivity) {
            ((MixtureCompactionActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Delivered on the main thread, so loadData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        if (event != null) {
            // The new filter replaces the old one completely and reloads only the currently
            // selected tab; unlike a tab tap, no progress is shown here.
            filterBean = event.getFilterBean();
            loadData();
        }
    }


}
