/*
 * Shows a score breakdown as a pie chart and, for a tapped slice, a line chart with three lines:
 * lower limit, upper limit and a measured rate. init reads a tag list and a QueryScoreParamBean
 * from the launching intent, configures both charts and sends the first query. Toggling a tag goes
 * through sendQueryScore, which writes the selected tags into the shared parameter bean and asks
 * ScoreLogic for pie data; tapping a slice overwrites the bean's module with the slice label and
 * asks for detail data. Replies arrive in onSuccessResponse, told apart by request id, and feed
 * setData or dataSet.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.AnalyseDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryScoreParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnScoreDataBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemAdapter;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ScoreDetailActivity extends BaseRoadConstructionActivity {

    /**
     * Intent extra keys: init expects TAG_LIST to hold a list of SelectItemBean and
     * QUERY_SCORE_DATA_BEAN to hold a QueryScoreParamBean.
     */
    public static final String QUERY_SCORE_DATA_BEAN = "query_score_data_bean";
    public static final String TAG_LIST = "tag_list";


    private ScoreLogic scoreLogic;

    /**
     * Backing list of the tag adapter; selection flags are flipped in place here and read by
     * getQueryModuleKey and getQueryModuleName.
     */
    private List<SelectItemBean> selectItemBeanList = new ArrayList<>();

    @BindView(R.id.tag_recycler)
    RecyclerView tagRecyclerView;

    @BindView(R.id.pie_chart)
    PieChart pieChart;

    @BindView(R.id.line_chart)
    LineChart lineChart;

    @BindView(R.id.drawer_layout_warn)
    DrawerLayout drawerLayout;//侧滑容器

    @BindView(R.id.layout_right_warn)
    View viewRight;

    /**
     * Shared request parameters, mutated by both sendQueryScore and the pie slice listener before
     * each request, so its module field holds whichever value was written last.
     */
    private QueryScoreParamBean queryScoreParamBean = null;

    private SelectItemAdapter selectItemAdapter;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_score_detail;
    }

    @Override
    public void init() {
        // Created first because sendQueryScore and the pie listener both call it.
        scoreLogic = (ScoreLogic) registLogic(new ScoreLogic(mContext, mContext));


        Intent intent = getIntent();
        // The launching intent must carry TAG_LIST, since addAll on a null list throws.
        List<SelectItemBean> tempSelectItemBeanList = (List) intent.getSerializableExtra(TAG_LIST);
        selectItemBeanList.addAll(tempSelectItemBeanList);

        Serializable instance = intent.getSerializableExtra(QUERY_SCORE_DATA_BEAN);
        // When the extra is missing or of another type, finish is called but init keeps running;
        // queryScoreParamBean stays null, so sendQueryScore then sends nothing.
        if (instance instanceof QueryScoreParamBean) {
            queryScoreParamBean = (QueryScoreParamBean) instance;
        } else {
            finish();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Tags are laid out in a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(linearLayoutManager);

        selectItemAdapter = new SelectItemAdapter(mContext, selectItemBeanList);
        tagRecyclerView.setAdapter(selectItemAdapter);

        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap flips that tag's selection, redraws the whole list, then sends one new
                // query built from the updated selection.
                SelectItemBean selectItemBean = selectItemBeanList.get(position);
                selectItemBean.setSelect(!selectItemBean.isSelect());
                selectItemAdapter.notifyDataSetChanged();

                //请求数据
                sendQueryScore();
            }
        });

        //初始化表
        initMPChart();
        // Both charts are configured before the first query, so the reply finds the listener and
        // styling in place.
        initPieChart();

        sendQueryScore();

    }

    /**
     * 初始化折线图
     */
    private void initMPChart() {

        ActualValueMarkerView markerView = new ActualValueMarkerView(mContext, new MyValueFormatter(""));
        markerView.setChartView(lineChart);
        // set the marker to the chart
        lineChart.setMarker(markerView);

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

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(false);
        // These x-axis calls run after the getXAxis calls above and switch the axis line and grid
        // lines back on, so these later values are the ones in effect.
        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(5);
        xAxis.setTextSize(8f);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);


        //不显示右边y坐标轴
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Adds 10 dp of space above and below the plot area.
        lineChart.setExtraOffsets(0, 10, 0, 10);

        // Shown until dataSet first supplies line data.
        lineChart.setNoDataText("暂无数据!");
        lineChart.setNoDataTextColor(Color.BLACK);
    }

    private void initPieChart() {
        // Slices are drawn as shares of the total rather than raw rates; with PercentFormatter in
        // setData, rates 30 and 10 show as 75% and 25%.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The hole covers 58 percent of the radius and the translucent ring reaches 61, leaving a
        // 3 percent band between them.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        // The center text serves as the empty-state message; setData clears it or restores it
        // depending on whether slices came back.
        pieChart.setCenterText("暂无数据！");
        pieChart.setNoDataTextColor(Color.BLACK);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof PieEntry) {
                    PieEntry entry = (PieEntry) e;
                    // The slice label becomes the module for the detail request, replacing the
                    // comma-joined tag keys; the next sendQueryScore writes the keys back.
                    queryScoreParamBean.setModule(entry.getLabel());
                    scoreLogic.getScoreDetailData(queryScoreParamBean, R.id.get_score_detail_data);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // This first animation runs on an empty chart; setData animates again once data arrives.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        pieChart.setEntryLabelColor(getResources().getColor(R.color.text_color_3a3a3a));
        pieChart.setEntryLabelTextSize(12f);
    }


    private void sendQueryScore() {
        // Does nothing when init found no valid parameter bean.
        if (queryScoreParamBean != null) {
            showProgress();
            // module gets the selected tags' key strings and modulestr their display names, each
            // joined with commas.
            queryScoreParamBean.setModule(getQueryModuleKey());
            queryScoreParamBean.setModulestr(getQueryModuleName());
            scoreLogic.getQueryScoreData(queryScoreParamBean, R.id.get_query_score_data);

        }
    }

    private String getQueryModuleKey() {
        // Joins the key strings of selected tags with commas, skipping empty keys; checking the
        // buffer first keeps a comma from leading. For tags A selected, B not, C selected it
        // returns "A,C"; with nothing selected it returns an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (SelectItemBean selectItemBean : selectItemBeanList) {
            if (selectItemBean.isSelect() && !AppUtil.isEmpty(selectItemBean.getItemNameStr())) {
                if (!AppUtil.isEmpty(stringBuffer.toString())) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(selectItemBean.getItemNameStr());
            }
        }

        return stringBuffer.toString();
    }

    private String getQueryModuleName() {
        // Same joining as getQueryModuleKey but over display names, so the two strings can hold
        // different counts when a tag has a name but no key, or a key but no name.
        StringBuffer stringBuffer = new StringBuffer();
        for (SelectItemBean selectItemBean : selectItemBeanList) {
            if (selectItemBean.isSelect()) {
                if (!AppUtil.isEmpty(selectItemBean.getItemName())) {
                    if (!AppUtil.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(selectItemBean.getItemName());
                }
            }
        }

        return stringBuffer.toString();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);

        // Each branch casts the payload to the type its request id implies; a payload of another
        // type throws ClassCastException.
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_query_score_data) {
            ReturnScoreDataBean returnScoreDataBean = (ReturnScoreDataBean) baseResult.getData();
            setData(returnScoreDataBean.getAlertDatas());
        } else if (msg.what == R.id.get_score_detail_data) {
            AnalyseDataBean analyseDataBean = (AnalyseDataBean) baseResult.getData();

            // Lists are ordered lower limit, upper limit, measured values, matching names and
            // lineColors by index; both limits share the red colour and the measured line is blue.
            List<List<PointBean>> pointBeans = new ArrayList<>();
            pointBeans.add(analyseDataBean.getLineDownList());
            pointBeans.add(analyseDataBean.getLineUpList());
            pointBeans.add(analyseDataBean.getLineRealList());
            List<String> names = new ArrayList<>();
            names.add("下限值");
            names.add("上限值");
            names.add("筛孔通过率");
            List<Integer> lineColors = new ArrayList<>();
            lineColors.add(Color.parseColor("#E10032"));
            lineColors.add(Color.parseColor("#E10032"));
            lineColors.add(Color.parseColor("#0A6DD9"));
            // false leaves the left axis minimum to auto-scale, so negative values stay visible.
            dataSet(pointBeans, names, lineColors, false);

        }
    }

    private void setData(List<ReturnScoreDataBean.SectorRateBean> sectorRateBeans) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Each rate string is converted to a float slice value labelled with its type, in the
        // order the server sent them.
        for (int i = 0; i < sectorRateBeans.size(); i++) {
            ReturnScoreDataBean.SectorRateBean sectorRateBean = sectorRateBeans.get(i);

            entries.add(new PieEntry((float) StringUtil.convertToDouble(sectorRateBean.getAlertRate()), sectorRateBean.getType()));
        }
        // An empty list still builds and sets an empty data set, so earlier slices vanish and the
        // center text reports no data.
        if (sectorRateBeans.isEmpty()) {
            pieChart.setCenterText("暂无数据！");
        } else {
            pieChart.setCenterText("");
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(12f);
        data.setValueTextColor(getResources().getColor(R.color.text_color_3a3a3a));
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
        pieChart.animateY(1000);
    }

    /**
     * 设置折线数据
     *
     * @param pointBeans    数据点
     * @param names         线的名称
     * @param colors        线条颜色
     * @param startFromZero 是否从0开始（有负值时，则为false）
     */
    protected void dataSet(List<List<PointBean>> pointBeans, List<String> names, List<Integer> colors,
                           boolean startFromZero) {
        //设置得到一组点坐标
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        // names and colors must have at least as many items as pointBeans, since each is read at
        // the same index i.
        for (int i = 0; i < pointBeans.size(); i++) {
            LineDataSet lineDataSet =
                    generateDataSet(pointBeans.get(i), names.get(i), colors.get(i));
            sets.add(lineDataSet);
        }

        LineData data = new LineData(sets);
        lineChart.setData(data);
        // Reset first so a minimum of 0 set by an earlier call with startFromZero true does not
        // carry over.
        lineChart.getAxisLeft().resetAxisMinimum();
        if (startFromZero) {
            lineChart.getAxisLeft().setAxisMinimum(0);
        }
        lineChart.getDescription().setText("筛孔通过率");
        lineChart.invalidate();
        lineChart.animateX(500);
    }

    protected LineDataSet generateDataSet(List<PointBean> pointBeans, String name, int color) {

        ArrayList<Entry> values = new ArrayList<>();
        List<String> xDescriptions = new ArrayList<>();
        // X values are the indices 0, 1, 2 and so on, with the label list kept in step so
        // IndexAxisValueFormatter can map each index to its label; a missing label becomes an
        // empty string.
        for (int i = 0; i < pointBeans.size(); i++) {

            double y = StringUtil.saveTwoPointDouble(pointBeans.get(i).getYaxis());
            values.add(new Entry(i, (float) y));

            xDescriptions.add(AppUtil.isEmpty(pointBeans.get(i).getXaxis()) ? "" : pointBeans.get(i).getXaxis());
        }

        LineDataSet lineDataSet = new LineDataSet(values, name);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(Color.parseColor("#0BCBFC"));
        lineDataSet.setDrawIcons(false);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextSize(7f);
        lineDataSet.setDrawFilled(false);
        // The fill baseline is read from the left axis minimum each time the chart asks for it, so
        // it follows axis rescaling.
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });
        // Each call replaces the shared x-axis formatter, so labels come from the last non-empty
        // set dataSet builds; an empty set leaves the formatter unchanged.
        if (xDescriptions.size() > 0) {
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xDescriptions));
        }

        // Drawable fills are used on API 18 and up; older devices get a solid gray fill colour
        // instead.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.GRAY);
        }

        return lineDataSet;
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("详情")
                .setShowToolbar(true)
                .setShowBackEnable()
                .build();
    }

    @Override
    protected void afterReloginAction(List<Integer> actionList) {

    }
}
