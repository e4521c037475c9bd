/*
 * Requests one set of historical analysis series and draws it as a three-line chart of lower
 * limit, upper limit and measured pass rate. init takes the query object from the intent, and its
 * type decides which MixtureMixingLogic request goes out. The reply reaches onSuccessResponse,
 * which checks the AnalyseDataBean. dataSet then turns each PointBean list into a LineDataSet
 * through generateDataSet and hands the sets to the LineChart. initView sets up the chart before
 * it sends the request.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 复杂分析
 * 以折线图展示筛孔通过率及其上下限值
 */
public class ComplexAnalyseActivity extends BaseRoadConstructionActivity {

    private MixtureMixingLogic mixtureMixingLogic;
    /**
     * Intent extra key for the query object. init accepts a QueryParameterBean or a
     * ShuiWenQueryBean under this key and closes the screen for anything else, including a missing
     * extra, which is null.
     */
    public static final String TAG_QUERY_PARAMETER = "tag_query_parameter";
    private QueryParameterBean queryParameterBean = null;

    private ShuiWenQueryBean shuiWenQueryBean = null;

    /**
     * 0 selects the QueryParameterBean request and 1 the ShuiWenQueryBean request. It is set once
     * in init and read by initView.
     */
    private int moduleType = 0;
    @BindView(R2.id.layout_top)
    RelativeLayout layoutTop;

    @BindView(R2.id.lineChart)
    LineChart lineChart;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus gain, but setPadding replaces the padding rather than adding to
        // it. The top bar is therefore pushed down by exactly one status bar height each time.
        if (hasFocus) {
            layoutTop.setPadding(0, UIUtil.getStatusBarHeight(mContext), 0, 0);
        }
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_complex_analyse;
    }

    @Override
    public void init() {

        Serializable serializable = getIntent().getSerializableExtra(TAG_QUERY_PARAMETER);

        if (serializable instanceof QueryParameterBean) {
            queryParameterBean = (QueryParameterBean) serializable;
            // Only the QueryParameterBean path has its module set to "analyze" before the request;
            // the ShuiWenQueryBean is sent as received.
            queryParameterBean.setModule("analyze");
            moduleType = 0;
        } else if (serializable instanceof ShuiWenQueryBean) {
            shuiWenQueryBean = (ShuiWenQueryBean) serializable;
            moduleType = 1;
        } else {
            AppUtil.toast(mContext, "数据出错，请稍候重试");
            // Returning after finish keeps initView from running, so there is no chart setup and
            // no request without a valid query.
            finish();
            return;
        }

        initView();
    }

    @OnClick(R2.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initView() {
        // The id passed with each request below is the value onSuccessResponse compares with
        // message.what to recognise the reply.
        mixtureMixingLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(this, mContext));

        initMPChart(lineChart);

        showProgress();

        if (moduleType == 0) {
            mixtureMixingLogic.getHistoryKeyIndicatorData(queryParameterBean, R.id.get_mixture_mixing_history_list);
        } else {
            mixtureMixingLogic.getHistoryGradationLine(shuiWenQueryBean, R.id.get_shuiwen_history_gradation_line);
        }
    }

    private void initMPChart(LineChart lineChart) {
        ActualValueMarkerView mv = new ActualValueMarkerView(mContext, new MyValueFormatter(""));
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);

        lineChart.setDrawGridBackground(false);
        Description description = lineChart.getDescription();
        description.setEnabled(false);

        lineChart.setDrawBorders(false);

        lineChart.getAxisLeft().setEnabled(true);

        lineChart.getAxisRight().setDrawAxisLine(false);
        lineChart.getAxisRight().setDrawGridLines(false); // 取消在图表中间画横线
        lineChart.getXAxis().setDrawAxisLine(false);

        XAxis xAxis = lineChart.getXAxis();

        lineChart.getXAxis().setDrawGridLines(false);// 取消X轴网格线
        lineChart.setTouchEnabled(true); // 设置是否可以触摸

        lineChart.setDragEnabled(true);// 是否可以拖拽
        lineChart.setScaleEnabled(true);// 是否可以缩放

        lineChart.setPinchZoom(false);

        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // At most fifteen labels, with a granularity of one, so labels fall only on whole indexes.
        // This matches the integer x values that generateDataSet gives each point.
        xAxis.setLabelCount(15);
        xAxis.setTextSize(8);
        xAxis.setGranularity(1f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false); // 不画零线
        leftAxis.setDrawGridLines(false);// 去掉Y轴上的横线
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false); // 隐藏右边的Y轴

        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        legend.setWordWrapEnabled(true);
        lineChart.setExtraOffsets(0, 10, 10, 10);

        Description description1 = lineChart.getDescription();
        description1.setEnabled(true);
        description1.setText("时间");

        lineChart.setNoDataText("暂无数据!");
        lineChart.setNoDataTextColor(Color.BLACK);

        // These last description settings override the earlier ones in this method: the
        // description stays enabled with the text 筛孔通过率, and dataSet sets that text again on each
        // draw.
        description = lineChart.getDescription();
        description.setEnabled(true);
        description.setText("筛孔通过率");


    }

    @Override
    protected void afterReloginAction(List<Integer> list) {

    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        hideProgress();

        BaseResult baseResult = (BaseResult) message.obj;
        if (message.what == R.id.get_mixture_mixing_history_list || message.what == R.id.get_shuiwen_history_gradation_line) {
            // Both request ids must carry a non-null AnalyseDataBean. Any null list, or all three
            // lists empty, counts as no data: the chart is cleared and shows its no-data text. If
            // only some lists are empty, they still become data sets. For example, empty limits
            // and five measured points give three sets, two of them with no entries.
            AnalyseDataBean dataBean = (AnalyseDataBean) baseResult.getData();

            // 数据不能为空
            if (dataBean.getLineDownList() == null || dataBean.getLineUpList() == null ||
                    dataBean.getLineRealList() == null ||
                    (dataBean.getLineDownList().isEmpty() && dataBean.getLineRealList().isEmpty() && dataBean.getLineUpList().isEmpty())) {
                lineChart.clear();
                return;
            }

            // 实体集合
            List<List<PointBean>> listsData = new ArrayList<>();
            // Order matters: index i here pairs with names and colors at the same index in
            // dataSet. The two limit lines share the first colour, and the measured line, added
            // last, gets the other.
            listsData.add(dataBean.getLineDownList());
            listsData.add(dataBean.getLineUpList());

            listsData.add(dataBean.getLineRealList());
            // 图表名称
            List<String> names = new ArrayList<>();
            names.add("下限值");
            names.add("上限值");
            names.add("筛孔通过率");
            // 图表颜色
            List<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#E10032"));
            colors.add(Color.parseColor("#E10032"));
            colors.add(Color.parseColor("#0A6DD9"));
            // false leaves the y-axis minimum to auto-scale from the points instead of pinning it
            // at zero.
            dataSet(listsData, names, colors, false);

        }
    }

    /**
     * mValues and colors need at least as many entries as listsData, because each list index is
     * used to read all three.
     */
    protected void dataSet(List<List<PointBean>> listsData, List<String> mValues, List<Integer> colors, boolean keyIndicator) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < listsData.size(); i++) {
            LineDataSet d = generateDataSet(listsData.get(i), mValues.get(i), colors.get(i));
            dataSets.add(d);
        }

        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        // 重置Y轴最小值
        lineChart.getAxisLeft().resetAxisMinimum();
        // 需要时Y轴从0开始
        if (keyIndicator) {
            // Only key-indicator charts get a zero floor. The reset above clears any floor left
            // from an earlier call, so other charts auto-scale again.
            lineChart.getAxisLeft().setAxisMinimum(0f);
        }
        lineChart.getDescription().setText("筛孔通过率");

        // Redraws with the new data, then animates it in along the x axis over 500 ms.
        lineChart.invalidate();
        lineChart.animateX(500);
    }

    /**
     * Builds one line. Each point becomes an entry whose x is its list index and whose y is its
     * Yaxis passed through StringUtil.saveTwoPointDouble, so three points give x values 0, 1 and
     * 2. An empty Xaxis becomes an empty label, which keeps label positions in step with entry
     * indexes.
     */
    protected LineDataSet generateDataSet(List<PointBean> listList, String mValue, int colors) {

        // 集合数据
        ArrayList<Entry> values = new ArrayList<>();
        // x轴 名称
        List<String> xName = new ArrayList<>();
        // 添加集合数据
        for (int i = 0; i < listList.size(); i++) {
            // 保留两位小数
            double yValues = StringUtil.saveTwoPointDouble(listList.get(i).getYaxis());
            // 集合数据
            values.add(new Entry(i, (float) yValues));
            // x轴名称
            xName.add(AppUtil.isEmpty(listList.get(i).getXaxis()) ? "" : listList.get(i).getXaxis());
        }

        // 实例化图形展示
        LineDataSet d = new LineDataSet(values, mValue);
        // 线
        d.setColor(colors);

        // 圆点的颜色
        d.setCircleColor(Color.parseColor("#0BCBFC"));
        d.setDrawIcons(false);

        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        d.setCubicIntensity(0.2f);
        d.setDrawFilled(false);
        d.setDrawCircles(true);
        // 线的粗细
        d.setLineWidth(1.5f);
        // 圆点的大小
        d.setCircleRadius(2f);
        // 圆点不画空心
        d.setDrawCircleHole(false);
        d.setFormLineWidth(1f);
        d.setFormSize(15f);

        // 不显示数值
        d.setDrawValues(false);
        // 数值文字大小
        d.setValueTextSize(7f);
        d.setDrawFilled(false);
        d.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        // Every call replaces the shared x-axis formatter, so the labels come from the last
        // non-empty list, which in onSuccessResponse is the measured list. For example, limits
        // with 8 points and a measured list with 6 give only the measured list's six labels.
        if (xName.size() > 0) {
            // 自定义 x 轴坐标文字
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xName));
        }

        // api 18 以上才有
        if (Utils.getSDKInt() >= 18) {
            // 设置渐变色
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
            // The gradient fill drawable is applied only on API 18 and above; older devices get a
            // plain grey fill colour instead.
            d.setFillDrawable(drawable);
        } else {
            // 设置颜色
            d.setFillColor(Color.GRAY);
        }
        return d;
    }
}
