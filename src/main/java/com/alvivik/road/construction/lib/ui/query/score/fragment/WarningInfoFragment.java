/*
 * Drives the warning-info page. init sets up the pie and line charts, the filter listeners and the
 * type popup, then asks for the default parameters and the tender list. Every filter writes into
 * the one shared paramBean. Each answer comes back through onResponse, keyed by request id, and
 * either refills the list behind a popup or draws a chart. The rate query waits for isParamLoaded;
 * once a pie is drawn it asks for the analysis of its first type, and tapping a slice or a popup
 * row asks for another.
 */
package com.alvivik.road.construction.lib.ui.query.score.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.query.score.ScoreLogic;
import com.alvivik.road.construction.lib.ui.query.score.bean.ModuleTypeBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryWarningTypeParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnCommonAnalyseBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnDefaultParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnJiPeiAnalyseBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnRateBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnStructuralLayerBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.WrapScoreBaseBean;
import com.alvivik.road.construction.lib.ui.util.ColorUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 项目评分-预警信息：按标段、结构层、工程类型和日期范围查询各预警类型的预警率（饼图），
 * 选中一个预警类型（点饼图或从类型列表中选）后显示它的分析图（折线）。
 * <p>
 * The filters start from the server's default parameters; changing any of them queries the rates
 * again. A rate answer with code FULL (no warnings) or NO_DATA covers the charts with its notice.
 */
public class WarningInfoFragment extends BaseRoadConstructionFragment {

    PopupViewFilterLayout filterLayoutTender;
    PopupViewFilterLayout filterLayoutStructuralLayer;
    PopupViewFilterLayout filterLayoutStart;
    PopupViewFilterLayout filterLayoutEnd;
    PopupViewFilterLayout filterLayoutWarningModule;
    ScrollView scrollView;
    PieChart pieChartWarningType;
    TextView tvShowWarningType;
    TextView tvUnit;
    LineChart lineChartWarningType;
    RelativeLayout layoutNoWarning;
    TextView tvNoData;
    ImageView imgNoData;

    private ScoreLogic scoreLogic;
    /**
     * One mutable request body, shared by all filters and sent with every query. A value set by
     * one filter stays in later queries until it is set again.
     */
    private QueryWarningTypeParamBean paramBean = new QueryWarningTypeParamBean();
    /**
     * Refilled in place from the answers. Popup click positions are used as indexes into these
     * lists, so each list must stay the one handed to its popup adapter.
     */
    private List<BidsBean> bidsBeanList = new ArrayList<>();
    private List<ReturnStructuralLayerBean> layerBeanList = new ArrayList<>();
    private List<ModuleTypeBean> moduleTypeBeanList = new ArrayList<>();
    /**
     * Shared with typeAdapter and cleared and refilled in place by showRateData, so it must never
     * be reassigned.
     */
    private List<ReturnRateBean> rateBeanList = new ArrayList<>();
    private PopupWindow typePopupWindow;
    private PopupWarningTypeAdapter typeAdapter;
    /**
     * Set once the default parameters have arrived; rates are asked for only after that.
     */
    private boolean isParamLoaded = false;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_warning_info;
    }

    @Override
    public void init() {
        scoreLogic = (ScoreLogic) registLogic(new ScoreLogic(this, getActivity()));
        // Without a selected project, pid stays null and every request goes without it.
        if (scoreLogic.getSProject() != null) {
            paramBean.setPid(scoreLogic.getSProject().getId());
        }
        // Charts and listeners are set up before the requests go out, so the answers find them
        // ready.
        initPieChart();
        initLineChart();
        initFilters();
        initTypePopup();

        // One progress indicator covers both requests. The rates are not asked for here; they are
        // requested once the defaults arrive.
        showProgress();
        scoreLogic.getWarningInfoDefaultParams(R.id.get_warning_info_default_params);
        scoreLogic.getTenderListByProjectId(R.id.get_bids_by_pid);
    }

    private void initFilters() {
        filterLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes bidsBeanList, the list last passed to this filter's
                // adapter.
                BidsBean bidsBean = bidsBeanList.get(position);
                paramBean.setBid(bidsBean.getId());
                // The layers and modules belong to the tender, so they are chosen again.
                paramBean.setJiegouceng("");
                paramBean.setModule("");
                filterLayoutStructuralLayer.setShowText("结构层");
                filterLayoutWarningModule.setShowText("工程类型");
                // Refills the layer popup for the new tender; a null id passes through
                // StringUtil.convertStringIfNull.
                scoreLogic.getStructuralLayerListByTenderId(StringUtil.convertStringIfNull(bidsBean.getId()), R.id.get_structural_layer_by_bid);
                // Modules are asked for with paramBean already holding the new bid and the cleared
                // module.
                scoreLogic.getAllModuleByParams(paramBean, R.id.get_all_module_by_params);
                // Rates are asked for at once, with layer and module empty, without waiting for
                // the two lists.
                loadRateChart();
            }
        });
        filterLayoutStructuralLayer.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The layer value comes from getJiegoucheng and goes into paramBean's jiegouceng.
                paramBean.setJiegouceng(layerBeanList.get(position).getJiegoucheng());
                loadRateChart();
            }
        });
        filterLayoutWarningModule.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The module is sent by its name, not by its id.
                paramBean.setModule(moduleTypeBeanList.get(position).getName());
                loadRateChart();
            }
        });
        // Picking a start sends no query. The query runs only when the end is picked. If the end
        // picker is closed without a choice, the new start stays in paramBean and goes with the
        // next query.
        filterLayoutStart.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                String time = TimeUtils.getTime(date);
                filterLayoutStart.setShowText(time);
                paramBean.setStartDate(time);
                // Like the total score: the end is picked next, from the start on.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                filterLayoutEnd.setRangeDate(calendar);
                filterLayoutEnd.initiativeShowPopupView();
            }
        });
        filterLayoutEnd.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                String time = TimeUtils.getTime(date);
                filterLayoutEnd.setShowText(time);
                paramBean.setEndDate(time);
                // Only the end choice triggers a rate query; the start goes along as already
                // stored.
                loadRateChart();
            }
        });
        tvShowWarningType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is offered only once rates have come in.
                if (rateBeanList.isEmpty()) {
                    AppUtil.toast(getActivity(), "暂无预警类型");
                    return;
                }
                // rateBeanList changes in place under the adapter, so the adapter is refreshed
                // before each showing.
                typeAdapter.notifyDataSetChanged();
                typePopupWindow.showAsDropDown(tvShowWarningType);
            }
        });
    }

    /**
     * The list of warning types under tvShowWarningType.
     */
    private void initTypePopup() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter = new PopupWarningTypeAdapter(getActivity(), rateBeanList);
        typeAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                typePopupWindow.dismiss();
                // A plain RecyclerView: the position is the index of the type.
                if (position >= 0 && position < rateBeanList.size()) {
                    loadAnalyseChart(rateBeanList.get(position).getName());
                }
            }
        });
        recyclerView.setAdapter(typeAdapter);
        // Full width under the anchor and as tall as its rows. Being focusable and
        // outside-touchable with a background set, it closes on a tap outside.
        typePopupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopupWindow.setOutsideTouchable(true);
        typePopupWindow.setFocusable(true);
        typePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private void initPieChart() {
        // Slices show their share of the sum, not the raw rate: rates of 2 and 6 are drawn as 25%
        // and 75%.
        pieChartWarningType.setUsePercentValues(true);
        pieChartWarningType.getDescription().setEnabled(false);
        pieChartWarningType.setDrawHoleEnabled(true);
        pieChartWarningType.setHoleColor(Color.WHITE);
        // The ring between 50 and 55 percent of the radius is the translucent edge around the
        // hole.
        pieChartWarningType.setHoleRadius(50f);
        pieChartWarningType.setTransparentCircleRadius(55f);
        pieChartWarningType.setDrawCenterText(true);
        // showRateData replaces this text: blank over a drawn pie, and this notice again when
        // there is nothing to draw.
        pieChartWarningType.setCenterText("暂无数据！");
        pieChartWarningType.setRotationEnabled(true);
        pieChartWarningType.setHighlightPerTapEnabled(true);
        pieChartWarningType.setEntryLabelColor(getResources().getColor(R.color.text_color_3a3a3a));
        pieChartWarningType.setEntryLabelTextSize(11f);
        pieChartWarningType.setNoDataText("暂无数据！");
        pieChartWarningType.setNoDataTextColor(Color.BLACK);
        Legend legend = pieChartWarningType.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        // A tapped slice is analysed.
        pieChartWarningType.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The label is the type name set in showRateData, so a slice maps back to its
                // warning type; loadAnalyseChart ignores an empty label.
                if (e instanceof PieEntry) {
                    loadAnalyseChart(((PieEntry) e).getLabel());
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    private void initLineChart() {
        lineChartWarningType.getDescription().setEnabled(false);
        lineChartWarningType.setDrawGridBackground(false);
        lineChartWarningType.setTouchEnabled(true);
        lineChartWarningType.setDragEnabled(true);
        lineChartWarningType.setScaleXEnabled(true);
        // Zoom is horizontal only, so the y scale stays fixed while the points spread apart.
        lineChartWarningType.setScaleYEnabled(false);
        XAxis xAxis = lineChartWarningType.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Points sit at whole indexes, so a step of 1 keeps index labels from repeating when
        // zoomed in.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        lineChartWarningType.getAxisRight().setEnabled(false);
        lineChartWarningType.getAxisLeft().setTextColor(getResources().getColor(R.color.color_B7BDC6));
        lineChartWarningType.setNoDataText("暂无数据！");
        lineChartWarningType.setNoDataTextColor(Color.BLACK);
    }

    /**
     * 各预警类型预警率
     */
    private void loadRateChart() {
        // Filter changes made before the defaults arrive only update paramBean; the first query
        // runs from onResponse once the defaults set this flag.
        if (!isParamLoaded) {
            return;
        }
        showProgress();
        scoreLogic.getWarningTypeRateChartData(paramBean, R.id.get_warning_type_rate_chart_data);
    }

    /**
     * 指定预警类型的分析图; the answer comes back under the id the type's wording picks.
     */
    private void loadAnalyseChart(String alertType) {
        if (TextUtils.isEmpty(alertType)) {
            return;
        }
        // The chosen type is shown at once and stored in paramBean, which goes with the analysis
        // request.
        tvShowWarningType.setText(alertType);
        paramBean.setAlertType(alertType);
        showProgress();
        // No id is passed here; the answer arrives under one of the analyse ids handled in
        // onResponse.
        scoreLogic.getWarningTypeAnalyseChartData(paramBean);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Every answer is cast to BaseResult. The data casts below are unchecked and rely on each
        // request id matching its data type.
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_warning_info_default_params) {
            ReturnDefaultParamBean defaultParamBean = (ReturnDefaultParamBean) baseResult.getData();
            if (defaultParamBean != null) {
                // The defaults overwrite any choices made before they arrived.
                paramBean.setBid(defaultParamBean.getBiaoduanid());
                paramBean.setJiegouceng(defaultParamBean.getJiegouceng());
                paramBean.setStartDate(defaultParamBean.getStartDate());
                paramBean.setEndDate(defaultParamBean.getEndDate());
                // Null values show the filter's own title instead; a missing tender name, for
                // example, shows 标段.
                filterLayoutTender.setShowText(StringUtil.convertStringIfNull(defaultParamBean.getBiaoduanname(), "标段"));
                filterLayoutStructuralLayer.setShowText(StringUtil.convertStringIfNull(defaultParamBean.getJiegouceng(), "结构层"));
                filterLayoutStart.setShowText(StringUtil.convertStringIfNull(defaultParamBean.getStartDate(), "开始日期"));
                filterLayoutEnd.setShowText(StringUtil.convertStringIfNull(defaultParamBean.getEndDate(), "结束日期"));
                // Modules sent with the defaults are used directly; otherwise they are requested
                // with the default filter just set.
                if (defaultParamBean.getModuleList() != null) {
                    setModuleList(defaultParamBean.getModuleList());
                } else {
                    scoreLogic.getAllModuleByParams(paramBean, R.id.get_all_module_by_params);
                }
                // Layers can only be listed for a known tender; without a default tender, the
                // layer popup stays empty until a tender is picked.
                if (!TextUtils.isEmpty(paramBean.getBid())) {
                    scoreLogic.getStructuralLayerListByTenderId(paramBean.getBid(), R.id.get_structural_layer_by_bid);
                }
            }
            // Set even when the defaults are null, in which case the first rate query goes with
            // the pid alone.
            isParamLoaded = true;
            loadRateChart();
        } else if (msg.what == R.id.get_bids_by_pid) {
            bidsBeanList.clear();
            if (baseResult.getData() != null) {
                // A null list empties the popup instead of keeping the old tenders.
                bidsBeanList.addAll((List<BidsBean>) baseResult.getData());
            }
            filterLayoutTender.singleAdapterNotifyData(bidsBeanList);
        } else if (msg.what == R.id.get_structural_layer_by_bid) {
            layerBeanList.clear();
            if (baseResult.getData() != null) {
                layerBeanList.addAll((List<ReturnStructuralLayerBean>) baseResult.getData());
            }
            filterLayoutStructuralLayer.singleAdapterNotifyData(layerBeanList);
        } else if (msg.what == R.id.get_all_module_by_params) {
            setModuleList((List<ModuleTypeBean>) baseResult.getData());
        } else if (msg.what == R.id.get_warning_type_rate_chart_data) {
            WrapScoreBaseBean<List<ReturnRateBean>> wrapBean = (WrapScoreBaseBean<List<ReturnRateBean>>) baseResult.getData();
            showRateData(wrapBean);
        } else if (msg.what == R.id.get_warning_type_analyse_chart_data_common) {
            // The common analysis comes as one flat list. It is wrapped as a single line and drawn
            // with its design-value line; an empty answer draws nothing.
            List<ReturnCommonAnalyseBean> list = (List<ReturnCommonAnalyseBean>) baseResult.getData();
            List<List<ReturnCommonAnalyseBean>> lines = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                lines.add(list);
            }
            showCommonLines(lines, true);
        } else if (msg.what == R.id.get_warning_type_analyse_chart_data_rolling_speed
                || msg.what == R.id.get_warning_type_analyse_chart_data_liaocang) {
            // These answers come as one list per line and are drawn without design values.
            showCommonLines((List<List<ReturnCommonAnalyseBean>>) baseResult.getData(), false);
        } else if (msg.what == R.id.get_warning_type_analyse_chart_data_jipei) {
            showJiPeiLines((List<List<ReturnJiPeiAnalyseBean>>) baseResult.getData());
        }
    }

    private void setModuleList(List<ModuleTypeBean> list) {
        moduleTypeBeanList.clear();
        if (list != null) {
            moduleTypeBeanList.addAll(list);
        }
        filterLayoutWarningModule.singleAdapterNotifyData(moduleTypeBeanList);
    }

    /**
     * Pie of the rates, or the notice when there is nothing to show; the first type is analysed.
     */
    private void showRateData(WrapScoreBaseBean<List<ReturnRateBean>> wrapBean) {
        rateBeanList.clear();
        // A missing wrapper is treated as NO_DATA.
        int code = wrapBean == null ? WrapScoreBaseBean.SCORE_RESPONSE_CODE_NO_DATA : wrapBean.getCode();
        // Only HAS_VALUE fills the list, so under FULL or NO_DATA the list stays empty and the
        // charts below are cleared.
        if (code == WrapScoreBaseBean.SCORE_RESPONSE_CODE_HAS_VALUE && wrapBean.getValueList() != null) {
            rateBeanList.addAll(wrapBean.getValueList());
        }
        // FULL is checked before the emptiness test so it gets its own notice, since its list is
        // empty as well.
        if (code == WrapScoreBaseBean.SCORE_RESPONSE_CODE_FULL) {
            showNotice("该时间段内无预警信息", R.mipmap.icon_no_warning);
        } else if (rateBeanList.isEmpty()) {
            showNotice("暂无数据", R.mipmap.icon_warn_ckbox_1);
        } else {
            layoutNoWarning.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (ReturnRateBean rateBean : rateBeanList) {
            // Rates are parsed through StringUtil.convertToDouble and names pass through
            // convertStringIfNull; this label is what a tap later sends back.
            entries.add(new PieEntry((float) StringUtil.convertToDouble(rateBean.getRate()), StringUtil.convertStringIfNull(rateBean.getName())));
        }
        // With nothing to draw, both charts and the type and unit labels are cleared, and no
        // analysis is asked for.
        if (entries.isEmpty()) {
            pieChartWarningType.clear();
            pieChartWarningType.setCenterText("暂无数据！");
            lineChartWarningType.clear();
            tvShowWarningType.setText("");
            tvUnit.setText("");
            return;
        }
        pieChartWarningType.setCenterText("");
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        List<Integer> colors = new ArrayList<>();
        // If there are fewer colors than slices, the data set reuses them in turn.
        for (String color : ColorUtil.GROUP_COLOR) {
            colors.add(Color.parseColor(color));
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChartWarningType));
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.text_color_3a3a3a));
        pieChartWarningType.setData(data);
        // Clears any slice highlighted in the previous data.
        pieChartWarningType.highlightValues(null);
        pieChartWarningType.invalidate();
        pieChartWarningType.animateY(1000);

        // The first type is analysed at once, so the line chart matches the new pie without a tap.
        loadAnalyseChart(rateBeanList.get(0).getName());
    }

    private void showNotice(String text, int imgRes) {
        // The notice and the charts swap visibility; showRateData shows the scroll view again when
        // rates arrive.
        layoutNoWarning.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        tvNoData.setText(text);
        imgNoData.setImageResource(imgRes);
    }

    /**
     * One line per list (named by the first point's ydes); with designLine, a second line of the
     * design values. The x labels come from the first list.
     */
    private void showCommonLines(List<List<ReturnCommonAnalyseBean>> lines, boolean designLine) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        String unit = "";
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) {
                List<ReturnCommonAnalyseBean> points = lines.get(i);
                if (points == null || points.isEmpty()) {
                    continue;
                }
                List<Entry> values = new ArrayList<>();
                List<Entry> designValues = new ArrayList<>();
                for (int j = 0; j < points.size(); j++) {
                    ReturnCommonAnalyseBean bean = points.get(j);
                    // x is the point's index, so the labels, not numeric values, place the points;
                    // y goes through StringUtil.saveTwoPointDouble.
                    values.add(new Entry(j, (float) StringUtil.saveTwoPointDouble(bean.getY())));
                    // A point without a design value is skipped in the design line, but the design
                    // points keep their indexes, so the line joins across the gap.
                    if (!TextUtils.isEmpty(bean.getDesignValue())) {
                        designValues.add(new Entry(j, (float) StringUtil.saveTwoPointDouble(bean.getDesignValue())));
                    }
                    // Labels are collected only while no line has been added, meaning from the
                    // first non-empty list: lists of 3 and 5 points give 3 labels.
                    if (dataSets.isEmpty()) {
                        labels.add(StringUtil.convertStringIfNull(bean.getX()));
                    }
                }
                // The unit comes from the xdes of the first point of the first non-empty list.
                if (TextUtils.isEmpty(unit)) {
                    unit = StringUtil.convertStringIfNull(points.get(0).getXdes());
                }
                // Without a ydes, the line is named after the warning type being analysed.
                String name = StringUtil.convertStringIfNull(points.get(0).getYdes(), paramBean.getAlertType());
                // Passing the number of sets so far gives each line the next color, counting
                // design lines too.
                dataSets.add(createLineDataSet(values, name, dataSets.size()));
                if (designLine && !designValues.isEmpty()) {
                    // The design line is recolored red and drawn without circles, so its index-0
                    // color is overridden.
                    LineDataSet designSet = createLineDataSet(designValues, "设计值", 0);
                    designSet.setColor(getResources().getColor(R.color.color_FF3D3D));
                    designSet.setDrawCircles(false);
                    dataSets.add(designSet);
                }
            }
        }
        setLineData(dataSets, labels, unit);
    }

    /**
     * One line per list of grading points, named by the points' name.
     */
    private void showJiPeiLines(List<List<ReturnJiPeiAnalyseBean>> lines) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (lines != null) {
            for (List<ReturnJiPeiAnalyseBean> points : lines) {
                if (points == null || points.isEmpty()) {
                    continue;
                }
                List<Entry> values = new ArrayList<>();
                for (int j = 0; j < points.size(); j++) {
                    // Sieve sizes become labels at equal spacing by index, not a numeric scale.
                    values.add(new Entry(j, (float) StringUtil.saveTwoPointDouble(points.get(j).getY())));
                    if (dataSets.isEmpty()) {
                        labels.add(StringUtil.convertStringIfNull(points.get(j).getX()));
                    }
                }
                // Each line takes the name of its first point.
                dataSets.add(createLineDataSet(values, StringUtil.convertStringIfNull(points.get(0).getName()), dataSets.size()));
            }
        }
        setLineData(dataSets, labels, "筛孔尺寸(mm)");
    }

    private LineDataSet createLineDataSet(List<Entry> values, String name, int index) {
        LineDataSet dataSet = new LineDataSet(values, name);
        // The color index wraps: an index equal to the number of colors gets the first color
        // again.
        int color = Color.parseColor(ColorUtil.GROUP_COLOR[index % ColorUtil.GROUP_COLOR.length]);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(2f);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    private void setLineData(List<ILineDataSet> dataSets, List<String> labels, String unit) {
        // The unit label is updated even when nothing is drawn; an empty unit clears it.
        tvUnit.setText(TextUtils.isEmpty(unit) ? "" : "单位: " + unit);
        // With no lines, the chart is cleared so an older analysis does not stay under a new type
        // name.
        if (dataSets.isEmpty()) {
            lineChartWarningType.clear();
            return;
        }
        // Labels are set before the data, so the axis draws the new names on the same invalidate.
        lineChartWarningType.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        lineChartWarningType.setData(new LineData(dataSets));
        lineChartWarningType.invalidate();
        lineChartWarningType.animateX(500);
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
        // A relogin before init has no logic to retry through.
        if (scoreLogic == null) {
            return;
        }
        // The default request takes precedence, since its answer itself triggers the rate query.
        // Other requests of this screen are not repeated.
        if (requestCodes.contains(R.id.get_warning_info_default_params)) {
            scoreLogic.getWarningInfoDefaultParams(R.id.get_warning_info_default_params);
        } else if (requestCodes.contains(R.id.get_warning_type_rate_chart_data)) {
            loadRateChart();
        }
    }
}
