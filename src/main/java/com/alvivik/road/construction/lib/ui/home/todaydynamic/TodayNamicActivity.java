/*
 * Shows one day's construction dynamic, passed in by intent, as a header, summary counts, a tabbed
 * detail row with line charts, and a web page. init reads the bean, sets up the charts and
 * listeners, then fills the header locally and calls loadData. loadData fires the requests, and
 * each reply comes back to onSuccessResponse, picked out by its request id in msg.what. The three
 * charts are shared between tabs. A tab switch therefore clears them, and every tab-specific reply
 * first checks that its tab is still checked. The mixing tab works in two steps: the mixing-detail
 * reply triggers three analysis requests for the first plant.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic;

import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.Clwdbean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.DynamicBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.JpBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.NysdBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.TodayItemDetailBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.TpAnalyseBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.TpsdBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.YsbBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日施工动态：首页轮播某一页的施工（extra "DynamicBean"）。
 * 上方是当日施工信息与汇总数字（拌和总量、运输车次、当前桩号、预警数），下方按拌和/摊铺/碾压分页，
 * 每页一行明细（点标题行展开或收起）和它的分析曲线，最后是施工云图页面。
 */
public class TodayNamicActivity extends BaseRoadConstructionActivity {

    /**
     * 首页传来的施工动态
     */
    public static final String EXTRA_DYNAMIC_BEAN = "DynamicBean";

    /**
     * None of these views is null-checked: init, the handlers and the chart helpers all use them
     * directly, so every one must be set before init runs.
     */
    RadioGroup radioGroup;
    TextView textProname;
    TextView textStartzh;
    TextView textUpdown;
    TextView textJgcname;
    TextView textWorklane;
    TextView textBhtotal;
    TextView textTranscount;
    TextView textCurrZh;
    TextView textYjcount;
    TextView textItemname;
    TextView textItemcl;
    TextView textItemtime;
    TextView textItemtotal;
    TextView textTender;
    /**
     * ysbChart holds the first curve of each tab: oil-stone ratio on mixing, temperature on
     * paving, and rolling temperature on rolling.
     */
    LineChart ysbChart;
    /**
     * clwdChart shows mix temperature on the mixing tab and speed on the paving tab; it is hidden
     * on rolling.
     */
    LineChart clwdChart;
    /**
     * jpChart is shown and filled only on the mixing tab.
     */
    LineChart jpChart;
    TextView tvItemTitle;
    TextView tvClTitle;
    TextView tvTimeTitle;
    TextView tvTotalTitle;
    TextView tvYsbTitle;
    TextView tvClwdTitle;
    TextView tvJpTitle;
    LinearLayout layoutContent;
    WebView webView;

    private TodayLogic todayLogic;
    /**
     * Stays null when no extra was passed; showTab and afterReloginAction then do nothing, so no
     * request is ever sent.
     */
    private DynamicBean dynamicBean;

    /**
     * 曲线颜色：实测值、上限、下限，其余（级配的各条筛分曲线）依次取后面的颜色
     */
    private static final int[] LINE_COLORS = {Color.parseColor("#447FFF"), Color.parseColor("#F57474"),
            Color.parseColor("#F9B548"), Color.parseColor("#56D1E3"), Color.parseColor("#8B78F7"),
            Color.parseColor("#1089E7")};

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_today_namic;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(getString(R.string.road_today_dynamic_title))
                .setShowRightAction(false)
                .build();
    }

    /**
     * Re-runs every load after a re-login, whatever requestCodes held, so replies that already
     * succeeded are fetched again.
     */
    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
        if (dynamicBean != null) {
            loadData();
        }
    }

    @Override
    public void init() {
        // Must come before showDynamic, which reads the selected project through todayLogic.
        todayLogic = (TodayLogic) registLogic(new TodayLogic(this, mContext));
        dynamicBean = (DynamicBean) getIntent().getSerializableExtra(EXTRA_DYNAMIC_BEAN);
        // Charts are configured up front, so their no-data text already shows before any reply
        // arrives.
        initChart(ysbChart);
        initChart(clwdChart);
        initChart(jpChart);

        // 点明细标题行展开/收起明细与曲线
        View detailTitleRow = (View) tvItemTitle.getParent();
        // The clickable row is the parent of tvItemTitle; a click flips layoutContent between
        // VISIBLE and GONE, hiding the detail and curves together.
        detailTitleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutContent.setVisibility(layoutContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Registered before the null check below, but showTab returns at once when dynamicBean is
        // null, so tab clicks then do nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });

        // With no bean, only the toast appears: the header stays empty and no request is sent.
        if (dynamicBean == null) {
            AppUtil.toast(mContext, getString(R.string.road_today_dynamic_none));
            return;
        }
        showDynamic(dynamicBean);
        loadData();
    }

    /**
     * 当日汇总、当前页签的明细与曲线、施工云图
     */
    private void loadData() {
        showProgress();
        todayLogic.getTodayMessage(dynamicBean.getId(), R.id.get_today_message);
        // Uses whatever radio button the layout has checked. If none is checked the id is -1,
        // which falls to the mixing branch of showTab.
        showTab(radioGroup.getCheckedRadioButtonId());
        todayLogic.getHistoyWorkURL(dynamicBean.getBiaoduanId(), dynamicBean.getCailiaoleixing(), dynamicBean.getId(),
                dynamicBean.getJiegoucheng(), null, null, R.id.get_his_url);
    }

    /**
     * 施工信息（标段、工程、起始桩号、方向、结构层、车道）
     */
    private void showDynamic(DynamicBean bean) {
        textTender.setText(emptyIfNull(bean.getBiaoduanName()));
        // 没有工程名时用当前选择的项目名
        String pname = bean.getPname();
        // The project name is only a fallback: it is used when the bean has no pname and a project
        // is currently selected.
        if (TextUtils.isEmpty(pname) && todayLogic.getSProject() != null) {
            pname = todayLogic.getSProject().getProjectName();
        }
        textProname.setText(emptyIfNull(pname));
        textStartzh.setText(emptyIfNull(bean.getPlanStartZh()));
        textUpdown.setText(emptyIfNull(bean.getUpDown()));
        textJgcname.setText(emptyIfNull(bean.getJiegoucheng()));
        textWorklane.setText(emptyIfNull(bean.getWorkLane()));
    }

    /**
     * 切换页签：换标题、清空旧数据，并为该页发请求
     */
    private void showTab(int checkedId) {
        if (dynamicBean == null) {
            return;
        }
        // Cleared first so the previous tab's rows and curves never stay on screen under the new
        // titles while the new requests are pending.
        clearDetail();
        String biaoduanId = dynamicBean.getBiaoduanId();
        String cailiao = dynamicBean.getCailiaoleixing();
        String planDayId = dynamicBean.getId();
        String jiegoucheng = dynamicBean.getJiegoucheng();
        // Paving sends three requests: the detail fills the text row, temperature goes to ysbChart
        // and speed to clwdChart.
        if (checkedId == R.id.rb_today_pave) {
            setTitles(R.string.road_today_pave_item, R.string.road_today_pave_cl, R.string.road_today_pave_time, R.string.road_today_pave_total);
            tvYsbTitle.setText(R.string.road_today_chart_tp_temperature);
            tvClwdTitle.setText(R.string.road_today_chart_tp_speed);
            setChartShown(true, true, false);
            todayLogic.getTanpuDeatail(biaoduanId, cailiao, planDayId, jiegoucheng, R.id.get_tanpu_detail);
            todayLogic.getTanpuTemperatureAnalysis(biaoduanId, cailiao, planDayId, jiegoucheng, R.id.get_tanpu_temperature);
            todayLogic.getTanpuSudueAnalysis(biaoduanId, cailiao, planDayId, jiegoucheng, R.id.get_tanpu_speed);
        } else if (checkedId == R.id.rb_today_roll) {
            setTitles(R.string.road_today_roll_item, R.string.road_today_mix_cl, R.string.road_today_mix_time, R.string.road_today_roll_total);
            tvYsbTitle.setText(R.string.road_today_chart_roll_temperature);
            setChartShown(true, false, false);
            textItemname.setText(emptyIfNull(dynamicBean.getJiegoucheng()));
            textItemcl.setText(emptyIfNull(cailiao));
            textItemtime.setText(emptyIfNull(dynamicBean.getStartDate()));
            textItemtotal.setText(emptyIfNull(dynamicBean.getWorkLane()));
            todayLogic.getInitialRollingTemperatureAnalysis(biaoduanId, cailiao, planDayId, jiegoucheng, R.id.get_rolling_temperature);
        } else {
            setTitles(R.string.road_today_mix_item, R.string.road_today_mix_cl, R.string.road_today_mix_time, R.string.road_today_mix_total);
            tvYsbTitle.setText(R.string.road_today_chart_ysb);
            tvClwdTitle.setText(R.string.road_today_chart_clwd);
            tvJpTitle.setText(R.string.road_today_chart_jp);
            setChartShown(true, true, true);
            // 油石比、出料温度、级配按拌和楼查询，拌和楼来自拌和明细
            todayLogic.getBanheDetail(biaoduanId, cailiao, planDayId, jiegoucheng, R.id.get_banhe_detail);
        }
    }

    private void setTitles(int item, int cl, int time, int total) {
        tvItemTitle.setText(item);
        tvClTitle.setText(cl);
        tvTimeTitle.setText(time);
        tvTotalTitle.setText(total);
    }

    /**
     * The flags map in order to the ysb, clwd and jp chart pairs. Mixing shows all three, paving
     * the first two, rolling only the first.
     */
    private void setChartShown(boolean first, boolean second, boolean third) {
        setShown(tvYsbTitle, ysbChart, first);
        setShown(tvClwdTitle, clwdChart, second);
        setShown(tvJpTitle, jpChart, third);
    }

    private void setShown(TextView title, LineChart chart, boolean shown) {
        title.setVisibility(shown ? View.VISIBLE : View.GONE);
        chart.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void clearDetail() {
        textItemname.setText("");
        textItemcl.setText("");
        textItemtime.setText("");
        textItemtotal.setText("");
        // clear drops the data, so each chart shows its no-data text until a new reply is drawn.
        ysbChart.clear();
        clwdChart.clear();
        jpChart.clear();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.obj is cast without a null check, and data is then cast to the type that belongs to
        // msg.what.
        BaseResult result = (BaseResult) msg.obj;
        Object data = result.getData();
        if (msg.what == R.id.get_today_message) {
            DynamicBean message = (DynamicBean) data;
            if (message != null) {
                textBhtotal.setText(emptyIfNull(message.getTotal()));
                // The two counts are numbers, so String.valueOf is used here instead of
                // emptyIfNull.
                textTranscount.setText(String.valueOf(message.getYunshuNum()));
                textCurrZh.setText(emptyIfNull(message.getShigongZhuanghao()));
                textYjcount.setText(String.valueOf(message.getAlterNum()));
            }
        } else if (msg.what == R.id.get_banhe_detail) {
            // Mixing replies are dropped once the user has left for paving or rolling. Otherwise
            // they would fill the detail row and, through showBanheDetail, start requests that
            // draw on charts the other tab now uses. An id of -1 still counts as mixing, matching
            // showTab.
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_today_pave
                    || radioGroup.getCheckedRadioButtonId() == R.id.rb_today_roll) {
                return;
            }
            List<TodayItemDetailBean> list = (List<TodayItemDetailBean>) data;
            showBanheDetail(list);
        } else if (msg.what == R.id.get_tanpu_detail) {
            // Paving replies count only while paving is checked, since the rolling and mixing tabs
            // reuse the same row and charts.
            if (radioGroup.getCheckedRadioButtonId() != R.id.rb_today_pave) {
                return;
            }
            DynamicBean tanpu = (DynamicBean) data;
            if (tanpu != null) {
                textItemname.setText(emptyIfNull(tanpu.getStartZh()));
                textItemcl.setText(emptyIfNull(tanpu.getShigongZhuanghao()));
                textItemtime.setText(emptyIfNull(tanpu.getCurrenttime()));
                textItemtotal.setText(emptyIfNull(tanpu.getTotal()));
            }
        } else if (msg.what == R.id.get_dos_analysis) {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_today_pave
                    || radioGroup.getCheckedRadioButtonId() == R.id.rb_today_roll) {
                return;
            }
            YsbBean ysb = (YsbBean) data;
            if (ysb != null) {
                setLineData(ysbChart, ysb.getDTimeList(), names(R.string.road_today_line_ysb),
                        ysb.getDOsList(), ysb.getDOsUpLimitList(), ysb.getDOsDownLimitList());
            }
        } else if (msg.what == R.id.get_dmixtmp_analysis) {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_today_pave
                    || radioGroup.getCheckedRadioButtonId() == R.id.rb_today_roll) {
                return;
            }
            Clwdbean clwd = (Clwdbean) data;
            if (clwd != null) {
                setLineData(clwdChart, clwd.getDTimeList(), names(R.string.road_today_line_clwd),
                        clwd.getDMixtmp(), clwd.getDMixtmpUplimit(), clwd.getDMixtmpDownlimit());
            }
        } else if (msg.what == R.id.get_jipei_analysis) {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_today_pave
                    || radioGroup.getCheckedRadioButtonId() == R.id.rb_today_roll) {
                return;
            }
            JpBean jp = (JpBean) data;
            if (jp != null) {
                // Series order is upper, lower, then one per rate list, with labels numbered from
                // 1. For two rate lists the labels are up, down, rate1 and rate2, with colors 0 to
                // 3. The x labels come from the mesh list.
                List<List<String>> series = new ArrayList<>();
                series.add(jp.getrUpLimitList());
                series.add(jp.getrDownLimitList());
                List<String> labels = new ArrayList<>();
                labels.add(getString(R.string.road_today_line_up));
                labels.add(getString(R.string.road_today_line_down));
                if (jp.getRateList() != null) {
                    for (int i = 0; i < jp.getRateList().size(); i++) {
                        series.add(jp.getRateList().get(i));
                        labels.add(getString(R.string.road_today_line_rate) + (i + 1));
                    }
                }
                setLineData(jpChart, jp.getMeshList(), labels, series);
            }
        } else if (msg.what == R.id.get_tanpu_temperature) {
            if (radioGroup.getCheckedRadioButtonId() != R.id.rb_today_pave) {
                return;
            }
            TpAnalyseBean tp = (TpAnalyseBean) data;
            if (tp != null) {
                setLineData(ysbChart, tp.getDTimeList(), names(R.string.road_today_line_tp_temperature),
                        tp.getTmpList(), tp.getTmpUplimit(), tp.getTmpDownlimit());
            }
        } else if (msg.what == R.id.get_tanpu_speed) {
            if (radioGroup.getCheckedRadioButtonId() != R.id.rb_today_pave) {
                return;
            }
            TpsdBean tpsd = (TpsdBean) data;
            if (tpsd != null) {
                setLineData(clwdChart, tpsd.getdTimeList(), names(R.string.road_today_line_tp_speed),
                        tpsd.getSuduList(), tpsd.getSuduUplimit(), tpsd.getSuduDownlimit());
            }
        } else if (msg.what == R.id.get_rolling_temperature) {
            // Both rolling series share ysbChart, with x labels taken from getZhanghaoList; their
            // labels come first and second, so they take colors 0 and 1.
            if (radioGroup.getCheckedRadioButtonId() != R.id.rb_today_roll) {
                return;
            }
            NysdBean nysd = (NysdBean) data;
            if (nysd != null) {
                List<String> labels = new ArrayList<>();
                labels.add(getString(R.string.road_today_line_jiaolun));
                labels.add(getString(R.string.road_today_line_ganglun));
                List<List<String>> series = new ArrayList<>();
                series.add(nysd.getJiaolunchushiyashiwenduList());
                series.add(nysd.getGanglunchushiyashiwenduuList());
                setLineData(ysbChart, nysd.getZhanghaoList(), labels, series);
            }
        } else if (msg.what == R.id.get_his_url) {
            // A missing or empty URL leaves the web view as it was, with no message shown.
            if (data instanceof String && !TextUtils.isEmpty((String) data)) {
                loadWebView((String) data);
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Errors toast result.getError() for every request except the web page URL, which fails
        // silently; a null result gives no toast.
        if (result != null && msg.what != R.id.get_his_url) {
            AppUtil.toast(mContext, result.getError());
        }
    }

    /**
     * 拌和明细：每台拌和楼一行（各列逐行对齐），第一台拌和楼的油石比、出料温度、级配画成曲线
     */
    private void showBanheDetail(List<TodayItemDetailBean> list) {
        // With a null or empty list, the cleared row and the three no-data charts stay, and no
        // analysis request is sent.
        if (list == null || list.isEmpty()) {
            return;
        }
        StringBuilder names = new StringBuilder();
        StringBuilder cls = new StringBuilder();
        StringBuilder times = new StringBuilder();
        StringBuilder totals = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            TodayItemDetailBean item = list.get(i);
            // One newline per plant in every column, so row n of each TextView belongs to the same
            // plant.
            if (i > 0) {
                names.append('\n');
                cls.append('\n');
                times.append('\n');
                totals.append('\n');
            }
            names.append(emptyIfNull(item.getShebeiname()));
            cls.append(emptyIfNull(item.getCailiaoleixing()));
            times.append(emptyIfNull(item.getTime()));
            // getDtotal is preferred. When it is empty, getDTotal is used, so {Dtotal:"",
            // DTotal:"12"} shows "12".
            totals.append(emptyIfNull(TextUtils.isEmpty(item.getDtotal()) ? item.getDTotal() : item.getDtotal()));
        }
        textItemname.setText(names);
        textItemcl.setText(cls);
        textItemtime.setText(times);
        textItemtotal.setText(totals);

        // Only the first plant's curves are requested; any other plants appear in the text columns
        // only.
        TodayItemDetailBean first = list.get(0);
        String shebeiId = first.getShebeiid();
        // Material and layer fall back to the dynamic bean's values when the first plant's own are
        // empty.
        String cailiao = TextUtils.isEmpty(first.getCailiaoleixing()) ? dynamicBean.getCailiaoleixing() : first.getCailiaoleixing();
        String jiegoucheng = TextUtils.isEmpty(first.getJiegoucheng()) ? dynamicBean.getJiegoucheng() : first.getJiegoucheng();
        todayLogic.getDosAnalysis(shebeiId, cailiao, jiegoucheng, R.id.get_dos_analysis);
        todayLogic.getDmixtmpAnalysis(shebeiId, cailiao, jiegoucheng, R.id.get_dmixtmp_analysis);
        todayLogic.getJipeiAnalysis(shebeiId, cailiao, jiegoucheng, R.id.get_jipei_analysis);
    }

    /**
     * 实测值、上限、下限三条线的名称
     */
    private List<String> names(int valueName) {
        // The order must match the series passed after it: measured value, upper limit, lower
        // limit. This gives them colors 0, 1 and 2.
        List<String> labels = new ArrayList<>();
        labels.add(getString(valueName));
        labels.add(getString(R.string.road_today_line_up));
        labels.add(getString(R.string.road_today_line_down));
        return labels;
    }

    /**
     * Only wraps the varargs into a list for the list overload below.
     */
    private void setLineData(LineChart chart, List<String> xLabels, List<String> labels, List<String>... series) {
        List<List<String>> list = new ArrayList<>();
        for (List<String> s : series) {
            list.add(s);
        }
        setLineData(chart, xLabels, labels, list);
    }

    /**
     * 每个序列一条线，x为下标，x轴标签取xLabels；空序列不画，全空时图表显示无数据
     */
    private void setLineData(LineChart chart, List<String> xLabels, List<String> labels, List<List<String>> series) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        // i keeps counting over skipped series, so labels and colors stay tied to position. With a
        // null upper list, the lower one still gets label 2 and color 2.
        for (int i = 0; i < series.size(); i++) {
            List<String> values = series.get(i);
            if (values == null || values.isEmpty()) {
                continue;
            }
            List<Entry> entries = new ArrayList<>();
            for (int x = 0; x < values.size(); x++) {
                // Values that cannot be parsed are dropped, but x stays the list index.
                // ["1.2","x","3"] gives points (0,1.2) and (2,3), so the x labels still line up.
                Float y = parseFloat(values.get(x));
                if (y != null) {
                    entries.add(new Entry(x, y));
                }
            }
            if (entries.isEmpty()) {
                continue;
            }
            LineDataSet dataSet = new LineDataSet(entries, i < labels.size() ? labels.get(i) : "");
            // Colors wrap after six series, so a seventh series reuses the first color.
            int color = LINE_COLORS[i % LINE_COLORS.length];
            dataSet.setColor(color);
            dataSet.setCircleColor(color);
            dataSet.setLineWidth(1.5f);
            dataSet.setCircleRadius(2f);
            dataSet.setDrawValues(false);
            dataSets.add(dataSet);
        }
        if (dataSets.isEmpty()) {
            // clear rather than empty data, so the chart shows its no-data text.
            chart.clear();
            return;
        }
        // The formatter is set only when labels exist, so a null xLabels keeps the formatter left
        // from earlier data on this chart.
        if (xLabels != null) {
            chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels.toArray(new String[0])));
        }
        chart.setData(new LineData(dataSets));
        chart.invalidate();
    }

    /**
     * Granularity 1 keeps the x axis on whole indices, which are what the index-based labels
     * expect. Y scaling is off, so pinch zoom stretches x only.
     */
    private void initChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setNoDataText(getString(R.string.road_today_no_data));
        chart.setNoDataTextColor(Color.GRAY);
        chart.setScaleYEnabled(false);
        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
    }

    /**
     * Settings are applied again on each call. Pages bypass the cache, and links load inside this
     * view because shouldOverrideUrlLoading loads them itself and returns true.
     */
    private void loadWebView(String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Returns null for null, empty or non-numeric text, so the caller can skip that point. The
     * text is trimmed first, so " 3.5 " parses as 3.5.
     */
    private static Float parseFloat(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
