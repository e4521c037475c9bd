/*
 * Base fragment for today's material dosage analysis in the asphalt or shuiwen mixing module. It
 * builds two inflated sections and places them under two pinned group headers in a RecyclerView: a
 * material dosage table, and a key-indicator area with a horizontal tag selector, a bar chart and
 * a line chart. Subclasses supply the module type, tags, material lists and data loading. Server
 * replies come into onResponse, which uses the message id and the selected materialKey to pick a
 * branch. Each branch turns PointBean lists into chart entries through setBarChartData or dataSet
 * and generateDataSet. A repeating timer calls onSchedule on the UI thread until onDestroy cancels
 * it.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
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
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.timer.OnScheduleActionListener;
import com.alvivik.baselib.timer.TimerManager;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter.ExpandPinnedAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.DosageDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.GroupBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.OSDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.TmpDataBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenMaterialDosageBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.ChartTitleLayout;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemAdapter;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.HoverItemDecoration;
import com.alvivik.road.construction.lib.view.MyValueFormatter;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日各料用量分析父类
 */
public abstract class ACurrentDayAnalyseFragment extends BaseRoadConstructionFragment {
    /**
     * Built once in initCustomPickerDialog. Tapping tvItemShow shows it, and its custom finish
     * button hands the chosen row index to the select listener.
     */
    protected OptionsPickerView optionsPickerView;
    /**
     * Created and scheduled in initView and cancelled in onDestroy; each tick is posted to the UI
     * thread before onSchedule runs.
     */
    protected TimerManager timerManager;
    /**
     * Module name of the selected tag, set on each tag click; onResponse and onErrorResponse
     * switch on it with the cases "cycle", "bili", "os" and "tmp".
     */
    protected String materialKey;
    protected MixtureMixingLogic mixtureMixingLogic;

    private List<SelectItemBean> selectItemBeanList = new ArrayList<>();
    RecyclerView tagRecyclerView;
    protected LinearLayout layoutTitle;
    protected ChartTitleLayout layoutChartTitle;
    protected BarChart barChart;
    protected TextView tvUnit;
    protected LineChart lineChart;
    protected TextView tvChartTitle;
    protected TextView tvItemShow;
    /**
     * Index of the tapped tag; it indexes both selectItemBeanList and the subclass's
     * getSelectBeanList().
     */
    protected int curSelectPos = 0;
    RecyclerView recyclerViewLayout;

    protected LinearLayout layoutChooseDosage;
    private SelectItemAdapter selectItemAdapter;
    protected TableLayout layoutMaterialDosage;
    protected View layoutViewEmpty;
    protected FilterBean filterBean = null;
    /**
     * Starts as asphalt and is replaced by getModuleString() in initView; any value other than
     * MODULE_TYPE_ASPHALT takes the shuiwen branches.
     */
    private String moduleType = MODULE_TYPE_ASPHALT;
    public static final String MODULE_TYPE = "module_type";
    public static final String MODULE_TYPE_ASPHALT = "module_type_asphalt";
    public static final String MODULE_TYPE_SHUIWEN = "module_type_shuiwen";

    protected TextView getTvCurrentProduceTopTitle,tvCurrentProduceTitle;
    /**
     * X zoom factor last set by setBarChartData; starts at 1 and changes only when a bar set has
     * more than five entries.
     */
    private int zoomLevel = 1;
    private View firstPartView,secondPartView;
    private ExpandPinnedAdapter expandPinnedAdapter;
    /**
     * Running sum of row heights in pixels added by completeTableRow; nothing in this class resets
     * it.
     */
    protected int tableHeight = 0;
    /**
     * Exactly two headers after initView; the adapter position is the list index the hover
     * decoration reads.
     */
    protected List<GroupBean> titleBeanList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.road_fragment_current_day_analyse;
    }

    @Override
    public void init() {
        initView();
    }


    /**
     * Views must be found in the inflated parts before the adapters, listeners and charts that use
     * them are set up, so lookups come first and chart setup comes last.
     */
    private void initView() {
        // Read first because the picker select listener and the tvItemShow click both branch on
        // moduleType.
        moduleType = getModuleString();
        // Inflated with no parent and handed to ExpandPinnedAdapter, which shows them as the
        // contents of the two groups.
        firstPartView = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_item_first_view,null,false);
        secondPartView = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_item_second_view,null,false);

        getTvCurrentProduceTopTitle = firstPartView.findViewById(R.id.tv_current_produce_top_title);
        tvCurrentProduceTitle = firstPartView.findViewById(R.id.tv_current_produce_title);
        layoutMaterialDosage = firstPartView.findViewById(R.id.tl_material_dosage);
        layoutViewEmpty = firstPartView.findViewById(R.id.view_empty);
        tagRecyclerView = secondPartView.findViewById(R.id.tag_recycler);
        layoutTitle = secondPartView.findViewById(R.id.layout_title);
        layoutChooseDosage = secondPartView.findViewById(R.id.layout_choose_dosage);
        layoutChartTitle = secondPartView.findViewById(R.id.layout_chart_title);
        barChart = secondPartView.findViewById(R.id.bar_chart);
        tvUnit = secondPartView.findViewById(R.id.tv_unit);
        lineChart = secondPartView.findViewById(R.id.line_chart);
        // tvChartTitle and tvItemShow share the id tv_item_show but are looked up in different
        // parents, so each resolves to its own view.
        tvChartTitle = layoutTitle.findViewById(R.id.tv_item_show);
        tvItemShow = layoutChooseDosage.findViewById(R.id.tv_item_show);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewLayout.setLayoutManager(manager);
        // Cleared before adding so repeated initialisation still leaves exactly two headers, the
        // material dosage ratio group and the key indicator analysis group.
        titleBeanList.clear();
        GroupBean groupBean = new GroupBean();
        groupBean.setTitleName("材料用量比例");
        titleBeanList.add(groupBean);
        GroupBean groupBean2 = new GroupBean();
        groupBean2.setTitleName("关键指标分析");
        titleBeanList.add(groupBean2);
        expandPinnedAdapter = new ExpandPinnedAdapter(getActivity(), titleBeanList, firstPartView, secondPartView);
        recyclerViewLayout.setAdapter(expandPinnedAdapter);
        // 分组标题悬停
        HoverItemDecoration itemDecoration = new HoverItemDecoration(getActivity(), new HoverItemDecoration.BindItemTextCallback() {
            @Override
            public String getItemText(int position) {
                return titleBeanList.get(position).getTitleName();
            }

            @Override
            public String getItemRightText(int position) {
                return titleBeanList.get(position).getRightName();
            }

            @Override
            public int getImageResId(int position) {
                return 0;
            }
        });
        itemDecoration.setShowBitmap(false);
        itemDecoration.setShowRightText(true);
        itemDecoration.setShowSmallSquare(true);
        itemDecoration.setItemHeight(DisplayUtil.dpTopx(34f));
        itemDecoration.setItemDivideHeight(DisplayUtil.pxTodp(getActivity(), 2f));
        itemDecoration.setItemHoverPaintColor(getResources().getColor(R.color.white));
        itemDecoration.setItemLineColor(getResources().getColor(R.color.underline_color));
        itemDecoration.setTextPaintColor(getResources().getColor(R.color.text_color_3a3a3a));
        itemDecoration.setTextSize(14);
        recyclerViewLayout.addItemDecoration(itemDecoration);
        mixtureMixingLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(this, getActivity()));
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(OrientationHelper.HORIZONTAL);
        tagRecyclerView.setLayoutManager(manager2);
        // Fills the list once from the subclass; the select flags the adapter shows live on these
        // beans.
        selectItemBeanList.addAll(getSelectBeanList());
        selectItemAdapter = new SelectItemAdapter(getActivity(), selectItemBeanList);
        tagRecyclerView.setAdapter(selectItemAdapter);
        // A tap clears every select flag, marks the tapped bean, stores the index, derives
        // materialKey, then calls loadChartData.
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The unit view is hidden on every switch; only the "bili" and "os" reply branches
                // and the stone reply make it visible again.
                tvUnit.setVisibility(View.GONE);
                for (SelectItemBean selectItemBean : selectItemBeanList) {
                    selectItemBean.setSelect(false);
                }
                selectItemBeanList.get(position).setSelect(true);
                selectItemAdapter.notifyDataSetChanged();
                curSelectPos = position;
                // Reads getSelectBeanList() again rather than selectItemBeanList, so the subclass
                // must return the same order on every call for the index to match.
                materialKey= getSelectBeanList().get(curSelectPos).getModuleName();
                loadChartData();
            }
        });

        timerManager = TimerManager.newInstance();
        // runOnUiThread posts the work to the main thread so that onSchedule may touch views;
        // getActivity() must still be attached when a tick fires.
        timerManager.schedule(new OnScheduleActionListener() {
            @Override
            public void onScheduleAction() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSchedule();
                    }
                });
            }
        });

        initCustomPickerDialog();
        // The picker opens only when the list for the current module has entries. For example, in
        // the asphalt module with an empty list, a tap does nothing.
        tvItemShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsPickerView != null) {
                    if(MODULE_TYPE_ASPHALT.equals(moduleType)){
                        if(!getAsphaltMaterialDosageBeanList().isEmpty()){
                            optionsPickerView.show();
                        }
                    }else{
                        if(getShuiWenMaterialDosageBeanList()!=null&& !getShuiWenMaterialDosageBeanList().isEmpty()){
                            optionsPickerView.show();
                        }
                    }
                }
            }
        });

        initBarChart();

        initLineChart();
    }

    /**
     * Granularity 1 gives each bar index one label; the left axis starts at 0 with 15 percent
     * headroom; the right axis is off. User scaling is disabled, so horizontal spread comes only
     * from the zoom applied in setBarChartData.
     */
    private void initBarChart() {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(1);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setFormSize(9f);
        legend.setTextSize(10f);
        // With no legend form and a negative X offset, the dataset label, which setBarChartData
        // passes as the unit text, sits at the top left like an axis caption.
        legend.setXOffset(-30f);

        // The marker shows the touched entry's value and is bound to this chart so it stays inside
        // the chart bounds.
        ActualValueMarkerView myMarkerView = new ActualValueMarkerView(getContext(),
                new MyValueFormatter(""));
        myMarkerView.setChartView(barChart); // For bounds control
        barChart.setMarker(myMarkerView); // Set the marker to the chart
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);

        barChart.getDescription().setEnabled(true);
        barChart.getDescription().setText("日期");
        barChart.getDescription().setYOffset(6);
        barChart.setExtraOffsets(0, 10, 0f, 10);
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(Color.BLACK);
    }

    /**
     * Sets the line chart defaults. Dragging and scaling are on, but pinch zoom is off, so the X
     * and Y axes scale independently. dataSet overwrites the legend settings on every draw.
     */
    private void initLineChart() {
        //顯示数字
        IMarker marker = new ActualValueMarkerView(getContext(), new MyValueFormatter(""));
        ((ActualValueMarkerView) marker).setChartView(lineChart);
        lineChart.setMarker(marker);

        lineChart.setDrawGridBackground(false);
        // no description text
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.getAxisLeft().setEnabled(true);
        lineChart.getAxisRight().setDrawAxisLine(false);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawGridLines(false);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(false);

        // 设置XY轴
        XAxis xAxis = lineChart.getXAxis();
        //将X轴显示
        xAxis.setEnabled(true);
        //X轴设置
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAvoidFirstLastClipping(true);//X轴两端名称展示，true，即坐标抽两端的数据不会被裁减
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴的位置一共四种
        xAxis.setLabelCount(3); //x轴坐标数
        xAxis.setTextSize(10);//设置坐标轴文本尺寸
        xAxis.setAxisLineWidth(1);
        xAxis.setGranularity(1);

        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setDrawAxisLine(true);//Y轴设置
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setAxisLineWidth(1);

        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);//隐藏图表y轴右侧标签

        Legend legend = lineChart.getLegend();//获取图例
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);//设置图例的形状
        legend.setFormSize(9);//图例形状大小
        legend.setTextSize(10);//字体大小
        legend.setXEntrySpace(4f);//设置每一个图例之间的间距 X轴方向上

        lineChart.getDescription().setEnabled(true);
        lineChart.getDescription().setYOffset(6);
        lineChart.setExtraOffsets(0, 10, 0f, 10);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.BLACK);
    }

    /**
     * options1 is the row index into the current module's list. The row's picker text is shown on
     * tvItemShow and passed to onPickDosageType.
     */
    private void initCustomPickerDialog() {
        optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(MODULE_TYPE_ASPHALT.equals(moduleType)){
                    MaterialDosageBean materialTypeBean = getAsphaltMaterialDosageBeanList().get(options1);
                    tvItemShow.setText(materialTypeBean.getPickerViewText());
                    onPickDosageType(materialTypeBean.getPickerViewText());
                }else{
                    ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean materialTypeBean = getShuiWenMaterialDosageBeanList().get(options1);
                    tvItemShow.setText(materialTypeBean.getPickerViewText());
                    onPickDosageType(materialTypeBean.getPickerViewText());
                }
            }
        }).setOutSideCancelable(true)  //点击外部取消
                .setLayoutRes(R.layout.road_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button calls returnData, which fires the
                        // select listener with the current row, then closes the dialog.
                        final TextView tvOptionFinish = (TextView) v.findViewById(R.id.tv_option_finish);
                        tvOptionFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setCyclic(false, false, false)
                .build();
        // The dialog container is resized to the screen width minus 30dp, anchored to the bottom,
        // and given the library's slide animation.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(getActivity()) - DimenUtil.dip2px(getActivity(), 30),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    /**
     * 生成材料列表动态表格
     */
    protected void generateMaterialTableLayout() {
        // Old rows are removed first so repeated calls do not stack tables. isEmptyMaterialList
        // chooses between the empty view and rebuilding the rows through generateTableData.
        layoutMaterialDosage.removeAllViews();
        if (isEmptyMaterialList()){
            layoutMaterialDosage.setVisibility(View.GONE);
            layoutViewEmpty.setVisibility(View.VISIBLE);
        }else {
            layoutMaterialDosage.setVisibility(View.VISIBLE);
            layoutViewEmpty.setVisibility(View.GONE);
            generateTableData();
        }
    }

    /**
     * Builds the table rows, normally by calling completeTableRow once per row; it is called only
     * when isEmptyMaterialList is false.
     */
    protected abstract void generateTableData();

    /**
     * @param cellValues   一行中各单元格的文字
     * @param isProportion 是否是比例
     * @param isRealMate   是否是实际单位
     */
    protected void completeTableRow(List<String> cellValues, boolean isProportion, boolean isRealMate) {
        // Each cell has width 0 and weight 1, so the columns share the row equally, with a height
        // of 40dp. The background is chosen as follows: proportion rows get the f3f3f3 stroke;
        // other rows get the gray stroke if isRealMate, otherwise the filled gray shape.
        int tableRowH = 0;
        TableRow tableRow = new TableRow(getActivity());
        for (int j = 0; j < cellValues.size(); j++) {
            // One TextView per value. An empty cellValues list still adds an empty TableRow but
            // contributes 0 to tableHeight.
            TextView CText = new TextView(getActivity());
            int drawableId;
            if (isProportion) {
                drawableId = R.drawable.ic_f3f3f3_stroke_shape_rect;
            } else {
                if (isRealMate) {
                    drawableId = R.drawable.ic_gray_stroke_shape_rect;
                } else {
                    drawableId = R.drawable.ic_gray_stroke_shape_rect_filled;
                }
            }
            CText.setBackgroundResource(drawableId);
            TableRow.LayoutParams params = new TableRow.LayoutParams(0, DisplayUtil.dpTopx(40));
            params.weight = 1.0f;
            params.gravity = Gravity.CENTER;
            CText.setGravity(Gravity.CENTER);
            CText.setTextColor(getActivity().getResources().getColor(R.color.text_color_3a3a3a));
            CText.setTextSize(10);

            String cellValue = cellValues.get(j);
            // TextUtils.isEmpty treats null and "" alike. For example, the values "A", "" and null
            // become the cells "A", "0" and "0".
            CText.setText(TextUtils.isEmpty(cellValue) ? "0" : cellValue);
            tableRow.addView(CText, params);
            // Every cell has the same height, so the last assignment equals the row height: 40dp
            // in pixels for a non-empty row.
            tableRowH = params.height;
        }
        tableHeight += tableRowH;
        layoutMaterialDosage.addView(tableRow);
    }


    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {
    }


    /**
     * Hides the activity's progress indicator and then casts msg.obj to BaseResult. Key-indicator
     * replies are routed by materialKey; the shuiwen cement and stone replies are routed by
     * message id.
     */
    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        if (getActivity() instanceof MixtureMixingActivity) {
            ((MixtureMixingActivity) getActivity()).hideProgress();
        }

        BaseResult baseBean = (BaseResult) msg.obj;
        if (msg.what == R.id.get_key_indicators) {
            // materialKey must be set by a tag click before a get_key_indicators reply arrives;
            // switching on a null String throws NullPointerException.
            switch (materialKey) {
                case "cycle": {
                    //拌和周期
                    List<PointBean> pointBeanList = (List<PointBean>) baseBean.getData();
                    tvChartTitle.setText("拌和周期统计图");
                    ArrayList<BarEntry> values = new ArrayList<BarEntry>();
                    String[] labels = new String[pointBeanList.size()];
                    for (int i = 0; i < pointBeanList.size(); i++) {
                        PointBean pointBean = pointBeanList.get(i);
                        // Entry x is the list index and y is the parsed value. A non-numeric y
                        // string throws NumberFormatException; an empty x becomes an empty label.
                        values.add(new BarEntry(i, Float.parseFloat(pointBean.getYaxis())));
                        labels[i] = AppUtil.isEmpty(pointBean.getXaxis()) ? "" : pointBean.getXaxis();
                    }
                    setBarChartData(values, labels, "单位：s", "时间");
                }
                break;
                case "bili": {
                    DosageDataBean dataBean = (DosageDataBean) baseBean.getData();
                    tvUnit.setVisibility(View.VISIBLE);
                    // Copies are used so that a null list from the bean behaves like an empty one.
                    // The chart is cleared only when both lists are empty; otherwise an empty
                    // series may still be drawn. With isSet false, the 0 and 60 limits are not
                    // applied and the axis scales automatically.
                    List<PointBean> StoneDesignList = new ArrayList<>(), StoneRealList = new ArrayList<>();
                    if (dataBean.getStoneDesignList() != null) {
                        StoneDesignList.addAll(dataBean.getStoneDesignList());
                    }
                    if (dataBean.getStoneRealList() != null) {
                        StoneRealList.addAll(dataBean.getStoneRealList());
                    }
                    if (StoneDesignList.isEmpty() && StoneRealList.isEmpty()) {
                        lineChart.clear();
                    } else {
                        List<List<PointBean>> lists = new ArrayList<>();
                        lists.add(StoneDesignList);
                        lists.add(StoneRealList);
                        List<String> strList = new ArrayList<>();
                        strList.add("设计值");
                        strList.add("实际值");
                        List<Integer> colorList = new ArrayList<>();
                        colorList.add(ColorTemplate.VORDIPLOM_COLORS[0]);
                        colorList.add(Color.parseColor("#ffc98a"));
                        dataSet(lists, strList, colorList, false, 0f, 60f, false);
                    }
                }
                break;

                case "os": {
                    OSDataBean dataBean = (OSDataBean) baseBean.getData();
                    tvChartTitle.setText("油石比统计图");
                    tvUnit.setVisibility(View.VISIBLE);
                    List<PointBean> StoneDesignList = dataBean.getLineDesignList(), StoneRealList = dataBean.getLineRealList();
                    // A null list on either side clears the chart, as does both lists being empty.
                    if (StoneDesignList == null || StoneRealList == null || (StoneDesignList.isEmpty() && StoneRealList.isEmpty())) {
                        lineChart.clear();
                    } else {
                        List<List<PointBean>> lists = new ArrayList<>();
                        lists.add(StoneDesignList);
                        lists.add(StoneRealList);
                        List<String> strList = new ArrayList<>();
                        strList.add("设计值");
                        strList.add("实际值");
                        List<Integer> colorList = new ArrayList<>();
                        colorList.add(ColorTemplate.VORDIPLOM_COLORS[0]);
                        colorList.add(Color.parseColor("#ffc98a"));
                        dataSet(lists, strList, colorList, false, 0f, 0f, false);
                    }
                }
                break;

                case "tmp": {
                    TmpDataBean dataBean = (TmpDataBean) baseBean.getData();
                    List<PointBean> TmpResultList = dataBean.getTmpResultList();
                    List<PointBean> TmpBarResultList = dataBean.getTmpBarResultList();
                    tvChartTitle.setText("出料温度统计图");

                    // The temperature line uses a fixed 50 to 200 axis and the left-aligned legend
                    // that shows the unit. The bar chart then shows percentages per temperature
                    // interval.
                    if (TmpResultList.isEmpty()) {
                        lineChart.clear();
                    } else {
                        List<List<PointBean>> lists = new ArrayList<>();
                        lists.add(TmpResultList);
                        List<String> strList = new ArrayList<>();
                        strList.add("单位：℃");
                        List<Integer> colorList = new ArrayList<>();
                        colorList.add(ColorTemplate.VORDIPLOM_COLORS[0]);
                        dataSet(lists, strList, colorList, true, 50f, 200f, true);
                    }

                    // Clears the bar chart's touch tracking before the new data set replaces the
                    // old one.
                    barChart.resetTracking();
                    ArrayList<BarEntry> values = new ArrayList<>();
                    String[] labels = new String[TmpBarResultList.size()];
                    for (int i = 0; i < TmpBarResultList.size(); i++) {
                        PointBean pointBean = TmpBarResultList.get(i);
                        values.add(new BarEntry(i, Float.parseFloat(pointBean.getYaxis())));
                        labels[i] = AppUtil.isEmpty(pointBean.getXaxis()) ? "" : pointBean.getXaxis();
                    }
                    setBarChartData(values, labels, "单位：%", "温度区间");
                }
                break;
            }
        }

        if (msg.what == R.id.get_shuiwen_shuini_data) {
            //水泥用量
            List<PointBean> YAxisList = (List<PointBean>) baseBean.getData();
            tvChartTitle.setText("水泥用量统计图");
            if (YAxisList == null || YAxisList.isEmpty()) {
                lineChart.clear();
            } else {
                List<List<PointBean>> lists = new ArrayList<>();
                lists.add(YAxisList);
                List<String> strList = new ArrayList<>();
                strList.add("单位：t");
                List<Integer> colorList = new ArrayList<>();
                colorList.add(ColorTemplate.VORDIPLOM_COLORS[0]);
                dataSet(lists, strList, colorList, false, 0f, 0f, true);
            }
        } else if (msg.what == R.id.get_shuiwen_stone_data) {
            // Same handling as the asphalt "bili" branch: null lists are treated as empty, and the
            // chart is cleared only when both are empty.
            DosageDataBean dataBean = (DosageDataBean) baseBean.getData();
            tvUnit.setVisibility(View.VISIBLE);
            List<PointBean> StoneDesignList = new ArrayList<>(), StoneRealList = new ArrayList<>();
            if (dataBean.getStoneDesignList() != null) {
                StoneDesignList.addAll(dataBean.getStoneDesignList());
            }
            if (dataBean.getStoneRealList() != null) {
                StoneRealList.addAll(dataBean.getStoneRealList());
            }
            if (StoneDesignList.isEmpty() && StoneRealList.isEmpty()) {
                lineChart.clear();
            } else {
                List<List<PointBean>> lists = new ArrayList<>();
                lists.add(StoneDesignList);
                lists.add(StoneRealList);
                List<String> strList = new ArrayList<>();
                strList.add("设计值");
                strList.add("实际值");
                List<Integer> colorList = new ArrayList<>();
                colorList.add(ColorTemplate.VORDIPLOM_COLORS[0]);
                colorList.add(Color.parseColor("#ffc98a"));
                dataSet(lists, strList, colorList, false, 0f, 0f, false);
            }
        }
    }

    /**
     * An empty set clears the chart and returns without touching zoomLevel. Bar width depends on
     * the count: up to 2 bars gives 0.2, 3 gives 0.3, 4 or 5 gives 0.4, more gives 0.6. For
     * example, 12 values give zoomLevel 12 / 5 + 1 = 3 and a threefold X zoom.
     */
    private void setBarChartData(ArrayList<BarEntry> values, String[] labels, String unit, String desc) {
        if (values.isEmpty()) {
            barChart.clear();
            return;
        }
        barChart.getDescription().setText(desc);
        BarDataSet dataSet;
        dataSet = new BarDataSet(values, unit);
        dataSet.setDrawIcons(false);
        int startColor1 = Color.rgb(249, 155, 12);
        dataSet.setColor(startColor1);
        dataSet.setBarShadowColor(Color.rgb(203, 203, 203));
        dataSet.setDrawValues(false);

        // Labels are matched to bars by index, so labels[i] belongs to the entry with x == i.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);

        // zoom is called with the stored level negated before the new widths are chosen. zoomLevel
        // is reassigned only in the branch for more than five bars, so a later small set keeps the
        // earlier value.
        if (zoomLevel != 1) {
            barChart.zoom(zoomLevel * -1f, 1f, 0f, 0f);
        }
        if (values.size() <= 2) {// 左右间距
            data.setBarWidth(0.2f);
        } else if (values.size() == 3) {
            data.setBarWidth(0.3f);
        } else if (values.size() <= 5) {
            data.setBarWidth(0.4f);
        } else {
            data.setBarWidth(0.6f);
            zoomLevel = values.size() / 5 + 1;
            barChart.zoom(zoomLevel, 1f, 0f, 0f);
        }

        barChart.setData(data);
        barChart.invalidate();
        barChart.animateY(1000);
    }

    /**
     * listyAxis, strList and colorList are parallel: item i of each builds series i, so strList
     * and colorList need at least as many entries as listyAxis. isLeft selects a left legend with
     * no form and an offset, or a right legend with circles.
     */
    protected void dataSet(List<List<PointBean>> listyAxis, List<String> strList, List<Integer> colorList, boolean isSet, float lowerLimit, float upperLimit, boolean isLeft) {
        Legend l = lineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setTextSize(10f);
        l.setXEntrySpace(8f);
        if (isLeft) {
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setForm(Legend.LegendForm.NONE);
            l.setXOffset(-30f);
        } else {
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setXOffset(0);
        }

        // The limits are reset on every draw so that the fixed 50 to 200 range set for the
        // temperature chart does not carry over to later charts.
        lineChart.getAxisLeft().resetAxisMinimum();
        lineChart.getAxisLeft().resetAxisMaximum();
        if (isSet) {
            lineChart.getAxisLeft().setAxisMinimum(lowerLimit);
            lineChart.getAxisLeft().setAxisMaximum(upperLimit);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < listyAxis.size(); i++) {
            LineDataSet lineDataSet = generateDataSet(listyAxis.get(i), strList.get(i), colorList.get(i), isLeft);
            dataSets.add(lineDataSet);
        }

        // All series go into one LineData, and the description reads "time" for every line chart
        // drawn here.
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.getDescription().setText("时间");
        lineChart.invalidate();
        lineChart.animateX(500);
    }

    /**
     * 配置线性图表数据
     */
    protected LineDataSet generateDataSet(List<PointBean> listyAxis, String title, int color, boolean isLeft) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        List<String> tagList = new ArrayList<>();
        for (int i = 0; i < listyAxis.size(); i++) {
            double value = StringUtil.saveTwoPointDouble(listyAxis.get(i).getYaxis());
            values.add(new Entry(i, (float) value));
            tagList.add(AppUtil.isEmpty(listyAxis.get(i).getXaxis()) ? "" : listyAxis.get(i).getXaxis());
        }
        LineDataSet d = new LineDataSet(values, title);
        d.setDrawIcons(false);

        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        d.setCubicIntensity(0.2f);
        d.setDrawFilled(false);
        d.setDrawCircles(true);
        d.setDrawCircleHole(false);

        if (!isLeft) {
            d.setColor(color);
            d.setCircleColor(color);
            d.setLineWidth(1.5f);//线宽
            d.setCircleRadius(2f);//圈的大小
        } else {
            d.setColor(Color.GRAY);
            d.setLineWidth(0.5f);//线宽
            d.setCircleRadius(2.5f);//圈的大小
        }

        d.setFormLineWidth(1.0f);

        d.setDrawValues(false);
        d.setValueTextSize(7f);

        // 下面的颜色
        d.setDrawFilled(false);
        // Fills would start from the current left axis minimum, but setDrawFilled(false) keeps the
        // fill from being drawn.
        d.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        // Each call with labels replaces the shared X-axis formatter, so when two series are
        // drawn, the labels of the last non-empty series are used.
        if (tagList.size() > 0)
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(tagList));

        // set color of filled area
        if (Utils.getSDKInt() >= 18) {
            // drawables only supported on api level 18 and above
            d.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fade_red));
        } else {
            d.setFillColor(Color.GRAY);
        }
        return d;
    }

    /**
     * Must return MODULE_TYPE_ASPHALT or MODULE_TYPE_SHUIWEN; initView reads it once, before any
     * listener is attached.
     */
    protected abstract String getModuleString();


    /**
     * Called in initView and again on every tag click, where it is indexed by curSelectPos.
     */
    protected abstract List<SelectItemBean> getSelectBeanList();

    /**
     * Called after a tag click has updated curSelectPos and materialKey, so implementations can
     * rely on both.
     */
    protected abstract void loadChartData();

    /**
     * Receives the picker text of the row just selected; tvItemShow already shows that text.
     */
    protected abstract void onPickDosageType(String value);

    /**
     * Indexed by the picker's options1 in the asphalt module, and checked for emptiness before the
     * picker opens.
     */
    protected abstract List<MaterialDosageBean> getAsphaltMaterialDosageBeanList();

    /**
     * Indexed by the picker's options1 in the shuiwen module; a null or empty list keeps the
     * picker closed.
     */
    protected abstract List<ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean> getShuiWenMaterialDosageBeanList();

    /**
     * Decides whether generateMaterialTableLayout shows the empty view or builds rows.
     */
    protected abstract boolean isEmptyMaterialList();

    @Override
    protected void afterReloginAction(List<Integer> pendingRequestIds) {

    }

    /**
     * The charts are cleared here only when the host is MixtureMixingActivity. Per-key handling
     * then restores the chart titles and hides the unit for the line-chart indicators.
     */
    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (getActivity() instanceof MixtureMixingActivity) {
            ((MixtureMixingActivity) getActivity()).hideProgress();
            barChart.clear();
            lineChart.clear();
        }
        if (msg.what == R.id.get_key_indicators) {
            switch (materialKey) {
                case "cycle":
                    //拌和周期
                    tvChartTitle.setText("拌和周期统计图");
                    barChart.clear();
                    break;
                case "bili":
                    tvUnit.setVisibility(View.GONE);
                    lineChart.clear();
                    break;

                case "os":
                    tvChartTitle.setText("油石比统计图");
                    tvUnit.setVisibility(View.GONE);
                    lineChart.clear();
                    break;

                case "tmp":
                    tvChartTitle.setText("出料温度统计图");
                    lineChart.clear();
                    barChart.clear();
                    break;
            }
        } else if (msg.what == R.id.get_shuiwen_shuini_data) {
            //水泥用量
            tvChartTitle.setText("水泥用量统计图");
        }
    }

    /**
     * 定时器回调
     */
    protected abstract void onSchedule();

    /**
     * The timer is cancelled after the base teardown, so no further onSchedule calls reach views
     * that are being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timerManager.cancel();
    }
}
