/*
 * Shows the detail screen for one warning record, which arrives in the intent's "bundle" extra
 * together with a MenuBean whose name selects the module. init attaches a head view and a foot
 * view and sets up the MPAndroidChart line, pie and bar charts. It then fills the header from the
 * WarningInfoBean and, unless the record was opened as already handled, asks WarningLogic for
 * detail data. onSuccessResponse turns that reply into charts, table rows, a transport timeline
 * and suggestion text, and it also handles the reply to a submission. A suggestion chosen in
 * DealWithSuggestActivity comes back through onActivityResult and is sent by saveAlert; a
 * successful save shows a dialog, and MyThread with mHandler closes the screen about three seconds
 * later.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.DialogUtil;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.view.NoInterceptEventEditText;
import com.alvivik.road.construction.lib.ui.view.PiePercentFormatter;
import com.alvivik.road.construction.lib.ui.view.SyncHorizontalScrollView;
import com.alvivik.road.construction.lib.ui.view.chart.HeatShowChartView;
import com.alvivik.road.construction.lib.ui.warning.adapter.AccidentRecurAdapter;
import com.alvivik.road.construction.lib.ui.warning.adapter.TransportProgressAdapter;
import com.alvivik.road.construction.lib.ui.warning.adapter.WarningMessageAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.DealWithBean;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnCourseEntitiesBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDetailBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnIncidentBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
  预警详情
 */
public class WarningDetailActivity extends BaseRoadConstructionActivity implements View.OnClickListener {
    private TextView textFullscreen, textSuggestTip, textBid, textDate, textyjInfo, textPlate, textExpertise, tvContent;
    Button textSubmit;
    private TextView textBhyl, textYjcount;
    private LinearLayout layoutResem, footLayout, linJpline, linJpYl, linBhtemp, linYsb, linJpText,
            linUser, linYjCount, linYjZbday, linYjToday, linSuggest;

    private LineChart lineChart, tempChart, ysbChart;
    private PieChart pieChart;
    private LineChart lineJpchart;
    private BarChart barChart;
    private HeatShowChartView heatShowChartView;
    private NoInterceptEventEditText editUsername;
    private InputFilter inputFilter;

    private TransportProgressAdapter transportProgressAdapter;
    private WarningInfoBean bean;
    SyncHorizontalScrollView sContent, sTitle;
    private RecyclerView rvContent;
    /**
     * Read from resources in init before initPieChart runs, because initPieChart uses it for the
     * no-data text and legend colors; it would still be 0 if that order were swapped.
     */
    private int chartColor;
    private int lineChartColor;
    /**
     * checkedText is the menu name and drives nearly every module switch below; userStep is passed
     * with the other process fields to UserUtil.getState.
     */
    private String checkedText, moduleType, userStep;
    /**
     * jpcolors is filled only for the two mixing modules, and setJpData reads only indexes 0 to 2
     * of it; pieColors has six colors that the pie data set cycles through.
     */
    private int[] jpcolors, pieColors;
    /**
     * Twelve entries made of the same six icons listed twice; onSuccessResponse takes indexes
     * modulo this length, so any course count maps to a valid icon.
     */
    private int[] iconRes = new int[]{R.mipmap.icon_zd, R.mipmap.icon_pl, R.mipmap.icon_cq,
            R.mipmap.icon_ds, R.mipmap.icon_sd, R.mipmap.icon_qd,
            R.mipmap.icon_zd, R.mipmap.icon_pl, R.mipmap.icon_cq,
            R.mipmap.icon_ds, R.mipmap.icon_sd, R.mipmap.icon_qd
    };

    /**
     * Last detail payload from the get_warn_detail reply; setWarnDetailData receives it and also
     * reads it through this field.
     */
    private WarnDetailBean warnDetailBeans;
    private AccidentRecurAdapter accidentRecurAdapter;
    /**
     * The same list object is passed to AccidentRecurAdapter, so onSuccessResponse refills it in
     * place with clear and addAll instead of assigning a new list.
     */
    private List<WarnIncidentBean> warnIncidentBeans = new ArrayList<>();
    /**
     * Timeline rows for the 沥青运输 module, handed to TransportProgressAdapter and rebuilt in place
     * on each detail reply.
     */
    private List<WarnCourseEntitiesBean> warnCourseEntitiesBeans = new ArrayList<>();
    /**
     * Rebuilt by initLiqTypeData with three entries whose list index equals their state string, so
     * a numeric liqingType can index it directly.
     */
    private List<DealWithBean> transPortList = new ArrayList<>();
    /**
     * Replaced by the reply's details list, not refilled, so it must not be shared with any
     * adapter.
     */
    private List<SuggestBean> detailList = new ArrayList<>();

    private WarningLogic warningLogic;
    private BaseActivity.TitleBuilder titleBuilder;
    /**
     * Used only as the request code for DealWithSuggestActivity; onActivityResult does not compare
     * it.
     */
    private int resultCode = 1;
    /**
     * After onActivityResult at most one of note and zhuanjiayijianid is non-empty; both start
     * empty and both are sent by saveAlert.
     */
    private String note = "";
    private String zhuanjiayijianid = "";
    private View headView, headListView, footView;
    /**
     * Read from the "dealwith" flag. When true, no detail request is made, and initData and
     * initRecycleView skip all their work.
     */
    private boolean isDealwith = false;
    /**
     * Set for the four paving and compacting modules, which show neither the incident list nor its
     * column header.
     */
    private boolean ishideRecyList = false;
    /**
     * Confirmation dialog shown after a successful save; mHandler dismisses it and then clears
     * this reference.
     */
    private DialogUtil dialog;
    LinearLayout emptyLayout, layoutFoot, layoutHead, submitLayout, recurLayout;
    SuperRecyclerView superRecyclerView;
    private LinearLayout layoutListHead;
    /**
     * textStrs and textWidth are parallel arrays set per module in initYjData; each column title
     * at index i gets the pixel width at index i.
     */
    private String[] textStrs = null;//默认集合
    private ImageView imaDealwith;
    private int[] textWidth = null;//宽度集合
    private MenuBean menuBean;//菜单对象
    /**
     * hasProcess, isProgress and nowStep come from the WarningInfoBean and decide both the status
     * badge and whether the toolbar shows the 处理流程 action.
     */
    private String hasProcess;
    private int isProgress = 0;//是否已经提交预警
    private String nowStep;//当前步骤
    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so
     * messages sent from MyThread are handled on that thread's looper, where touching views and
     * calling finish is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is only sent by MyThread after a successful save; the dialog is closed
            // before finish so it is not left attached to a finishing window.
            if (msg.what == 1) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                finish();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_warning_detail;
    }

    /**
     * Builds the page in a fixed order: views are found first, then charts are configured, then
     * the intent data is read, then the header is filled, then detail data is requested, and
     * finally the list adapter is chosen.
     */
    @Override
    public void init() {
        // The ids passed to each WarningLogic call come back as msg.what in onSuccessResponse,
        // which is how replies are told apart.
        warningLogic = (WarningLogic) registLogic(new WarningLogic(this, mContext));
        // Both inflated views are attached before any lookups, because every findViewById call
        // below searches headView or footView.
        headView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_warn_detail_head, null);
        layoutHead.addView(headView);
        footView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_warn_detail_foot, null);
        layoutFoot.addView(footView);
        chartColor = getResources().getColor(R.color.tab_text_color);
        lineChartColor = getResources().getColor(R.color.color_pirpule);
        lineChart = (LineChart) footView.findViewById(R.id.linechart_analyse_one);
        pieChart = (PieChart) footView.findViewById(R.id.pie_chart);
        lineJpchart = (LineChart) footView.findViewById(R.id.line_chart_jp);
        barChart = (BarChart) footView.findViewById(R.id.barchart_warn_detail);
        tempChart = (LineChart) footView.findViewById(R.id.line_chart_temp);
        ysbChart = (LineChart) footView.findViewById(R.id.line_chart_ysb);
        // Only the trend line chart and the pie chart are configured for every module; lineJpchart
        // and barChart are configured further down, and only for the mixing modules.
        initMPChart(lineChart, false);
        initPieChart(pieChart);

        textFullscreen = (TextView) headView.findViewById(R.id.text_show_all_screen);
        heatShowChartView = (HeatShowChartView) headView.findViewById(R.id.warn_detail_heat_view);
        textBid = (TextView) headView.findViewById(R.id.text_warn_detail_bid);
        textDate = (TextView) headView.findViewById(R.id.text_warn_detail_date);
        textyjInfo = (TextView) headView.findViewById(R.id.text_warn_detail_yjinfo);
        tvContent = (TextView) headView.findViewById(R.id.tv_content);
        layoutResem = (LinearLayout) headView.findViewById(R.id.lin_resem_yj);
        imaDealwith = (ImageView) headView.findViewById(R.id.img_flag_deal);
        rvContent = (RecyclerView) headView.findViewById(R.id.rv_content);



        footLayout = (LinearLayout) footView.findViewById(R.id.lin_layout_foot);
        textSuggestTip = (TextView) footView.findViewById(R.id.text_suggest_tip);
        textExpertise = (TextView) footView.findViewById(R.id.text_expertise_content);

        editUsername = (NoInterceptEventEditText) footView.findViewById(R.id.edit_user_name);

        linYjCount = (LinearLayout) footView.findViewById(R.id.lin_tj_count);
        linYjZbday = (LinearLayout) footView.findViewById(R.id.lin_day_yj_zb);
        linYjToday = (LinearLayout) footView.findViewById(R.id.lin_yj_count_today);
        textPlate = (TextView) footView.findViewById(R.id.text_car_plate);

        linJpline = (LinearLayout) footView.findViewById(R.id.lin_bh_jp);
        linJpYl = (LinearLayout) footView.findViewById(R.id.lin_bh_yl);
        linBhtemp = (LinearLayout) footView.findViewById(R.id.lin_bh_temp);
        linYsb = (LinearLayout) footView.findViewById(R.id.lin_bh_ysb);

        linJpText = (LinearLayout) footView.findViewById(R.id.lin_show_chart_des);
        textBhyl = (TextView) footView.findViewById(R.id.text_bh_yl);

        linUser = (LinearLayout) footView.findViewById(R.id.lin_resonsibile);
        linSuggest = (LinearLayout) footView.findViewById(R.id.lin_cl_suggest);

        textYjcount = (TextView) footView.findViewById(R.id.text_yj_count_today);
        // All three listeners route to onClick in this class, which tells them apart by view id.
        textFullscreen.setOnClickListener(this);
        textSuggestTip.setOnClickListener(this);
        textSubmit.setOnClickListener(this);

        // Inflated here but attached as a list header only in initRecycleView; initData later adds
        // the column titles to layoutListHead inside it.
        headListView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_warn_head, null);
        layoutListHead = (LinearLayout) headListView.findViewById(R.id.layout_yj_recur_head);
        // The bundle must contain both WarnInfoBean and MenuBean; their getters are called right
        // away, so a missing entry fails here.
        if (getIntent() != null) {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");
            bean = (WarningInfoBean) bundle.getSerializable("WarnInfoBean");
            menuBean = (MenuBean) bundle.getSerializable("MenuBean");
            checkedText = menuBean.getName();
            moduleType = menuBean.getId();
            setTitlename(menuBean.getMenuName() + "预警详情", false);

            isDealwith = bundle.getBoolean("dealwith");
            hasProcess = bean.getHasProcess();
            isProgress = bean.getIsprocessed();
            nowStep = bean.getNowStep();
            userStep = bean.getUserStep();
            // The state string returned by UserUtil.getState picks the badge image; states not
            // listed fall through to default and hide the badge.
            String userState = UserUtil.getState(userStep, nowStep, isProgress, hasProcess);
            Log.i("dog", userState);
            switch (userState) {
                case "未处理":
                case "待处理":
                case "未处理_无流程":
                case "待处理_无流程":
                    imaDealwith.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_wchuli));
                    break;
                case "已处理":
                    imaDealwith.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_ycl));
                    break;
                case "待审核":
                case "待审核印章":
                    imaDealwith.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_dsh));
                    break;
                case "重新提交":
                case "重新提交印章":
                    imaDealwith.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_cxcl));
                    break;
                // INVISIBLE rather than GONE keeps the badge's space in the header layout.
                case "只查看":
                    imaDealwith.setVisibility(View.INVISIBLE);
                    break;
                // Besides the handled badge, this state reveals the responsible-person and
                // suggestion rows but hides the suggestion tip, so no new suggestion can be opened
                // from here.
                case "已处理_无流程":
                    imaDealwith.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_ycl));
                    linUser.setVisibility(View.VISIBLE);
                    linSuggest.setVisibility(View.VISIBLE);
                    textSuggestTip.setVisibility(View.INVISIBLE);
                    break;
                default:
                    imaDealwith.setVisibility(View.INVISIBLE);
                    break;
            }
            // The toolbar action is hidden when hasProcess is "0", or when hasProcess is "1",
            // nowStep is "1" and isProgress is 0. For example, hasProcess "1" with nowStep "2"
            // shows it. Both strings must be non-null for equals to work.
            if (hasProcess.equals("0") || (hasProcess.equals("1") && nowStep.equals("1") && isProgress == 0)) {
                setTitlename(menuBean.getMenuName() + "预警详情", false);
            } else {
                setTitlename(menuBean.getMenuName() + "预警详情", true);
            }
            // These four modules hide the similar-warning section and set ishideRecyList, which
            // later stops both adapter creation and the table header.
            if (checkedText.equals("混合料摊铺") || checkedText.equals("混合料压实") || checkedText.equals("水稳摊铺") || checkedText.equals("水稳压实")) {
                layoutResem.setVisibility(View.GONE);

                ishideRecyList = true;
            }

        }


        // Only the mixing modules get the multi-series gradation chart and the bar chart, matching
        // the checks in setWarnDetailData that feed them.
        if (checkedText.equals("水稳拌和") || checkedText.equals("混合料拌和")) {
            jpcolors = new int[]{Color.parseColor("#f73798"), Color.parseColor("#f5a623"), Color.parseColor("#2cebc8"),
                    Color.parseColor("#a260d1"), Color.parseColor("#31D8E1"), Color.parseColor("#5A63FB"), Color.parseColor("#31D8E1")};

            initMPChart(lineJpchart, false);
            initBarChart(barChart);
        }
        pieColors = new int[]{Color.parseColor("#44f5ff"), Color.parseColor("#1164c8"), Color.parseColor("#f4e87c"),
                Color.parseColor("#e3002f"), Color.parseColor("#88b1e3"), Color.parseColor("#c3c5ff")};
        //检查疑似预警详情
        initYjData();

        // With isDealwith true, initData returns without doing anything because every branch needs
        // !isDealwith, so a handled record shows only the header that initYjData filled.
        if (isDealwith) {//已处理
            initData();
        } else {

            getWarnDetailData();
        }

        // The adapters created here are the ones that initData and onSuccessResponse notify, so a
        // detail reply must not be handled before this call has run.
        initRecycleView();
    }

    /**
     * Chooses at most one adapter. 沥青运输 gets the transport timeline, other modules get the
     * incident list with headListView as header unless ishideRecyList is set, and handled records
     * get none.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        if (!isDealwith) {
            if (checkedText.equals("沥青运输")) {
                transportProgressAdapter = new TransportProgressAdapter(mContext, warnCourseEntitiesBeans);
                superRecyclerView.setAdapter(transportProgressAdapter);
                superRecyclerView.setNestedScrollingEnabled(false);
            } else if (!ishideRecyList) {
                accidentRecurAdapter = new AccidentRecurAdapter(mContext, warnIncidentBeans);
                accidentRecurAdapter.setTextType(checkedText);
                accidentRecurAdapter.addHeaderView(headListView);
                superRecyclerView.setAdapter(accidentRecurAdapter);
                superRecyclerView.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * A new WarningMessageAdapter is built on each call, so the list in the head view shows
     * exactly the alert list passed in.
     */
    private void initListAdapter(List<WarningInfoBean.AlertListBean> alertList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        WarningMessageAdapter goodsListAdapter = new WarningMessageAdapter(this, alertList);
        rvContent.setAdapter(goodsListAdapter);
    }

    /**
     * Fills the head and foot text from the WarningInfoBean and sets the module's table columns;
     * it does nothing when checkedText is empty.
     */
    private void initYjData() {
        if (!TextUtils.isEmpty(checkedText)) {
            textDate.setText("预警时间: " + bean.getAlerttime());

            // A non-empty alert list replaces the single-line content text with a list; otherwise
            // the content text shows the bean's content.
            if (bean.getAlertList() != null && bean.getAlertList().size() > 0) {
                rvContent.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                textyjInfo.setVisibility(View.GONE);
                initListAdapter(bean.getAlertList());
            } else {
                rvContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                textyjInfo.setVisibility(View.VISIBLE);
                textyjInfo.setText("预警信息: " + bean.getContent());
            }

            // A blank leader shows "-", and saveAlert falls back to the logged-in user only when
            // the field is truly empty.
            editUsername.setText(TextUtils.isEmpty(bean.getLeader()) ? "-" : bean.getLeader());
            // Each module picks its bid-line parts and, where a table is shown, its column titles
            // and widths.
            switch (checkedText) {
                case "沥青运输":
                    //标段+类型+沥青类型+车牌
                    initLiqTypeData();
                    // Because the conditional operator binds looser than +, an empty tender name
                    // makes the whole line empty; otherwise the parts are joined with the empty_kg
                    // string. liqingType is parsed as an index into transPortList, so "1" shows
                    // 改性沥青 and an empty value shows entry 0.
                    textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" : bean.getTenderName() + getResources().getString(R.string.empty_kg)
                            + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getLiqingType()) ? transPortList.get(0) :
                            transPortList.get(Integer.parseInt(bean.getLiqingType()))).getItemName() + getResources().getString(R.string.empty_kg)
                            + (TextUtils.isEmpty(bean.getPlate()) ? "" : bean.getPlate())
                    );
                    break;
                case "水稳运输":
                    // Five columns; the dp widths are converted to pixels here, so each column's
                    // width follows screen density.
                    textStrs = new String[]{"车牌", "开始运输时间", "结束运输时间", "施工桩号", "运输周期(min)"};
                    textWidth = new int[]{DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(140), DisplayUtil.dpTopx(80)};
                    textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" : bean.getTenderName() + getResources().getString(R.string.empty_kg)
                            + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" :
                            bean.getCailiaoleixing()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getPlate()) ? "" : bean.getPlate())
                    );
                    textPlate.setText(!TextUtils.isEmpty(bean.getPlate()) ? bean.getPlate() : "");
                    break;
                case "混合料运输":
                    // Same columns as 水稳运输 plus a temperature column, six in all.
                    textStrs = new String[]{"车牌", "开始运输时间", "结束运输时间", "施工桩号", "运输周期(min)", "运输温度(°C)"};
                    textWidth = new int[]{DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(140), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80)};
                    textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" : bean.getTenderName() + getResources().getString(R.string.empty_kg)
                            + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" :
                            bean.getCailiaoleixing()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getPlate()) ? "" : bean.getPlate())
                    );
                    textPlate.setText(!TextUtils.isEmpty(bean.getPlate()) ? bean.getPlate() : "");
                    break;
                case "混合料拌和":
                    // Sixteen titles and sixteen widths: time, 油石比, three 粉料, eight 骨料 and three
                    // temperatures.
                    textStrs = new String[]{"时间", "油石比", "粉料1", "粉料2", "粉料3",
                            "骨料1", "骨料2", "骨料3", "骨料4", "骨料5", "骨料6", "骨料7", "骨料8"
                            , "沥青温度(°C)", "骨料温度(°C)", "出料温度(°C)"};
                    textWidth = new int[]{DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80),
                            DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80),
                            DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(100)};
                    textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" : bean.getTenderName() + getResources().getString(R.string.empty_kg)
                            + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing())

                    );
                    break;
                case "水稳拌和":
                    // Eight titles, each paired with a width of the same index.
                    textStrs = new String[]{"时间", "水泥剂量", "粉料", "骨料1", "骨料2"
                            , "骨料3", "骨料4", "骨料5"};
                    textWidth = new int[]{DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80),
                            DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80)};
                    textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" : bean.getTenderName() + getResources().getString(R.string.empty_kg)
                            + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing())

                    );
                    break;
                case "改性沥青生产":
                    // This module uses the supplier name instead of the tender name and leaves out
                    // the material type.
                    textStrs = new String[]{"时间", "sbs含量(%)", "发育温度(°C)", "发育周期(min)", "改性沥青重量(t)"};
                    textWidth = new int[]{DisplayUtil.dpTopx(100), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80), DisplayUtil.dpTopx(80),
                            DisplayUtil.dpTopx(100)
                    };
                    textBid.setText(TextUtils.isEmpty(bean.getSuppliername()) ? "" : bean.getSuppliername() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()));
                    break;
                // These modules set no columns; init marks them ishideRecyList, so initData never
                // builds a header from the null arrays.
                case "水稳摊铺":
                case "水稳压实":
                case "混合料压实":
                    textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" : bean.getTenderName() + getResources().getString(R.string.empty_kg)
                            + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing())

                    );
                    break;
                case "混合料摊铺":
                    textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" : bean.getTenderName() + getResources().getString(R.string.empty_kg)
                            + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing())

                    );
                    break;
                default:
                    break;
            }
        }
    }

    //显示数据
    private void initData() {
        // The header is built only for the incident list, which is the list in use when the record
        // is not handled, not hidden and not 沥青运输.
        if (!isDealwith && !ishideRecyList && !checkedText.equals("沥青运输")) {
            // An empty incident list replaces the recycler with the empty layout and builds no
            // header.
            if (warnIncidentBeans != null && warnIncidentBeans.size() > 0) {
                if (textStrs.length > 0 && textWidth.length > 0) {
                    // Each column adds a 2 px divider and then its title, and one extra divider
                    // closes the row, so n columns add 2n+1 views; with 5 columns that is 11.
                    for (int i = 0; i < textStrs.length; i++) {
                        TextView textView = new TextView(mContext);
                        textView.setText(textStrs[i]);
                        // textWidth must be at least as long as textStrs, because it is indexed by
                        // the same i.
                        textView.setWidth(textWidth[i]);
                        textView.setHeight(DisplayUtil.dpTopx(26));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        textView.setGravity(Gravity.CENTER);
                        View lineView = new View(mContext);
                        lineView.setBackgroundColor(getResources().getColor(R.color.underline_color));
                        lineView.setLayoutParams(new LinearLayout.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
                        layoutListHead.addView(lineView);
                        layoutListHead.addView(textView);
                        if (i == textStrs.length - 1) {
                            View lineView1 = new View(mContext);
                            lineView1.setBackgroundColor(getResources().getColor(R.color.underline_color));
                            lineView1.setLayoutParams(new LinearLayout.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
                            layoutListHead.addView(lineView1);
                        }


                    }
                }
            } else {
                superRecyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // The adapters were built on warnIncidentBeans and warnCourseEntitiesBeans, so notifying
        // them picks up the contents just refilled.
        if (!isDealwith) {
            if (checkedText.equals("沥青运输")) {
                transportProgressAdapter.notifyDataSetChanged();
            } else if (!ishideRecyList) {
                accidentRecurAdapter.setTextType(checkedText);
                accidentRecurAdapter.notifyDataSetChanged();
            }
        }

    }

    //沥青类型列表
    private void initLiqTypeData() {
        transPortList.clear();
        //0 道路石油沥青 1 改性沥青 2 乳化沥青
        DealWithBean phaltPh = new DealWithBean("道路石油沥青");
        phaltPh.setState("0");
        phaltPh.setSelect(true);
        transPortList.add(phaltPh);
        DealWithBean ph = new DealWithBean("改性沥青");
        ph.setState("1");
        transPortList.add(ph);

        DealWithBean phRh = new DealWithBean("乳化沥青");
        phRh.setState("2");
        transPortList.add(phRh);
    }

    //过滤表情输入
    private void filterEmoji() {
        inputFilter = new InputFilter() {
            // 匹配允许字符以外的内容
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()" +
                    "<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜\ufe41\ufe42｀．]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the input unchanged; one disallowed character anywhere in a
                // pasted chunk drops the entire paste.
                Matcher matcher = pattern.matcher(source);
                if (!matcher.find()) {
                    return null;
                } else {
                    return "";//代替内容
                }
            }
        };
    }

    /**
     * Shared setup for the line charts: a value marker on tap, drag, and zoom along the x axis
     * only. Both current callers pass isShow false, so the legend keeps the NONE form.
     */
    private void initMPChart(LineChart lineChart, boolean isShow) {
        ActualValueMarkerView mv = new ActualValueMarkerView(mContext,
                new MyValueFormatter(""));
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(getResources().getColor(R.color.tab_text_color));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // Entries use integer x positions 0, 1, 2 and so on, so a granularity of 1 keeps one label
        // per entry when labels are mapped by index.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);

        // The right axis is hidden and labels are drawn on the left axis, which starts at 0. Data
        // sets in this class depend on the left axis.
        YAxis leftAxis = lineChart.getAxisRight();
        leftAxis.setEnabled(false);
        leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.tab_text_color));
        leftAxis.setTextSize(10f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(1f);

        // The 20 px right offset leaves room so the last x label is not cut off at the edge.
        lineChart.setExtraOffsets(0, 10, 20, 10);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(getResources().getColor(R.color.tab_text_color));
        lineChart.getDescription().setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        if (isShow) {
            Legend l = lineChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setForm(Legend.LegendForm.CIRCLE);
        }
    }

    /**
     * Shows slices as percentages with no center hole; the legend sits on top and wraps across
     * lines.
     */
    private void initPieChart(PieChart pieChart) {

        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(DisplayUtil.dpTopx(0), DisplayUtil.dpTopx(0), DisplayUtil.dpTopx(0), 0f);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.RED);
        pieChart.setTransparentCircleAlpha(255);

        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(10f);

        pieChart.setDrawCenterText(false);

        // Overridden by the chartColor call further down, and entry labels are switched off
        // anyway, so slice text comes only from the value formatter in setPieData.
        pieChart.setEntryLabelColor(Color.BLUE);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.setNoDataText("暂无数据");//没有数据时显示的文字
        pieChart.setNoDataTextColor(chartColor);//没有数据时显示文字的颜色

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直停靠位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//水平停靠位置
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//水平排列
        l.setWordWrapEnabled(true);//排列方式，不换行不能循环放置
        l.setDrawInside(false);
        l.setTextColor(chartColor);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        pieChart.setEntryLabelColor(chartColor);
        pieChart.setEntryLabelTextSize(11f);
        pieChart.getDescription().setEnabled(false);

    }

    /**
     * Prepares the grouped design-versus-actual bar chart used for the mixing modules.
     */
    private void initBarChart(BarChart barChart) {

        XAxis xAxis = barChart.getXAxis();
        xAxis.setGranularity(1f);
        // Centered labels put each x name under the middle of its bar pair once groupBars has
        // shifted the bars.
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(getResources().getColor(R.color.tab_text_color));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setDrawGridLines(false);
        // This later call replaces the 15f set above, so the top space is 35 percent.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisMinimum(0f);//设置y轴的最小值
        leftAxis.setTextColor(getResources().getColor(R.color.tab_text_color));

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setTextColor(getResources().getColor(R.color.tab_text_color));
        l.setDrawInside(true);
        l.setForm(Legend.LegendForm.SQUARE);//形状
        l.setFormSize(9f);//形状大小
        l.setTextSize(11f);//字体大小
        l.setXEntrySpace(4f);//间距

        ActualValueMarkerView mv = new ActualValueMarkerView(mContext,
                new MyValueFormatter(""));
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(getResources().getColor(R.color.tab_text_color));
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        barChart.setExtraOffsets(10, 0, 10, 10);
    }

    /**
     * Creates titleBuilder, which every setTitlename call needs, and shows a default title until
     * init replaces it with the module title.
     */
    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        setTitlename(getResources().getString(R.string.title_warning_detail), false);
    }

    /**
     * Rebuilds the toolbar each time. With isShowAction set, the right action opens
     * WarnStateActivity with the same WarningInfoBean and MenuBean and is_show_progress set to
     * true.
     */
    private void setTitlename(String title, boolean isShowAction) {
        if (isShowAction) {
            titleBuilder.setShowToolbar(true)
                    .setShowBackEnable()
                    .setTitle(title) //设置标题
                    .setShowRightAction(true)//设置右侧按钮
                    .setRightActionTxt("处理流程")
                    .setOnRightActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, WarnStateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("WarnInfoBean", bean);
                            bundle.putSerializable("MenuBean", menuBean);
                            bundle.putBoolean("is_show_progress", true);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);

                        }
                    })
                    .build();
        } else {
            titleBuilder.setShowToolbar(true)
                    .setShowBackEnable()
                    .setTitle(title) //设置标题
                    .build();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_show_all_screen) {
            Intent intent = new Intent(mContext, WarningRecurFullScreenActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("WarnInfoBean", bean);
            bundle.putString("checkedText", checkedText);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else if (id == R.id.text_suggest_tip) {
            Intent sintent = new Intent(mContext, DealWithSuggestActivity.class);
            sintent.putExtra("WarnInfoBean", bean);
            sintent.putExtra("zhuanjiayijianid", zhuanjiayijianid);
            sintent.putExtra("note", textExpertise.getText().toString());
            startActivityForResult(sintent, resultCode);
        } else if (id == R.id.btn_deal_with_submit) {
            saveAlert();
        }
    }


    /**
     * Sends the handler's name, the suggestion, the alert id and the expert-opinion id; the reply
     * arrives in onSuccessResponse under deal_with_expertise.
     */
    private void saveAlert() {
        showProgress();
        Map<String, Object> paramsMap = new HashMap<>();
        // An empty name field falls back to the username stored by WarningLogic.
        paramsMap.put("chuzhiren", TextUtils.isEmpty(editUsername.getText().toString()) ? warningLogic.getSpUser().getUsername() : (editUsername.getText().toString()));
        paramsMap.put("note", note);
        paramsMap.put("sysAlertId", bean.getSysAlertId());
        paramsMap.put("zhuanjiayijianid", zhuanjiayijianid);
        warningLogic.saveAlert(paramsMap, R.id.deal_with_expertise);
    }


    /**
     * Shows a dialog with a number and, on confirm, requests the CALL_PHONE permission and dials
     * that number.
     */
    private void showDialogTip(final String number) {
        View v = View.inflate(mContext, R.layout.road_layout_save_dialog, null);
        final Dialog mDialog = new Dialog(mContext, com.bigkoo.pickerview.R.style.custom_dialog2);

        if (v != null) {
            mDialog.setCancelable(true);
            mDialog.setContentView(v);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_scale_anim);

                window.setGravity(Gravity.CENTER);
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();

                // Sizes the dialog from the display; on a 1080 by 1920 display that gives 384 px
                // high and 777 px wide after the int cast drops 777.6's fraction.
                lp.height = (int) (display.getHeight() * 0.2); //高度设置为屏幕的0.2
                lp.width = (int) (display.getWidth() * 0.72); //宽度设置为屏幕的0.72
                window.setAttributes(lp);

            }
        }

        final TextView tvSaveTitle = (TextView) v.findViewById(R.id.text_number);
        tvSaveTitle.setText(number);
        v.findViewById(R.id.tv_option_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The call intent is started only from grantPermission; a denied request does
                // nothing.
                BasePermissionActivity.GrantPermissionListener listener = new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public String[] initPermissionList() {
                        return new String[]{Manifest.permission.CALL_PHONE};
                    }

                    @Override
                    public void grantPermission() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = null;
                        // The number is read back from the dialog's text view, so it is the same
                        // text shown to the user.
                        data = Uri.parse("tel:" + tvSaveTitle.getText().toString());
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void denyPermission() {

                    }
                };
                requestPermission(listener);

            }
        });
        v.findViewById(R.id.tv_option_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });

        mDialog.show();
    }

    /**
     * Handles a reply only when getSuccess is the string "true"; any other value shows the reply's
     * error as a toast. The two request ids lead to the detail branch or the submit branch.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if ("true".equals(result.getSuccess())) {
            if (msg.what == R.id.get_warn_detail) {
                warnDetailBeans = (WarnDetailBean) result.getData();
                // A reply with no data still calls initData, so the incident list falls back to
                // its empty layout.
                if (warnDetailBeans == null) {
                    initData();
                    return;
                }
                setWarnDetailData(warnDetailBeans);

                // The incident list is replaced only when the reply has incidents; an empty or
                // missing list keeps the rows already shown.
                if (warnDetailBeans.getWarnIncident() != null && warnDetailBeans.getWarnIncident().size() > 0) {
                    warnIncidentBeans.clear();
                    warnIncidentBeans.addAll(warnDetailBeans.getWarnIncident());
                }
                // initData runs after the incidents are copied in, so the header and the
                // empty-state choice see the new rows.
                initData();
                detailList.clear();
                // getDetails must not return null, since its size is read next; the first detail's
                // text wins over the note.
                detailList = warnDetailBeans.getDetails();

                if (detailList.size() > 0) {
                    textExpertise.setText(detailList.get(0).getDetail());

                } else {
                    textExpertise.setText(warnDetailBeans.getNote());
                }

                if (checkedText.equals("沥青运输")) {
                    warnCourseEntitiesBeans.clear();
                    WarnDetailBean.TransportInfoBean transportInfoBean = warnDetailBeans.getTransportationInfo();
                    // getTransportationInfo must be non-null here. Inside this block the local
                    // bean variables shadow the WarningInfoBean field.
                    if (warnDetailBeans.getTransportationInfo().getWarnCourseEntities() != null && warnDetailBeans.getTransportationInfo().getWarnCourseEntities().size() > 0) {
                        for (int i = 0; i < transportInfoBean.getWarnCourseEntities().size(); i++) {
                            WarnCourseEntitiesBean bean = transportInfoBean.getWarnCourseEntities().get(i);
                            bean.setIconRes(iconRes[1]);
                            warnCourseEntitiesBeans.add(bean);
                        }
                        // Appended after the course entries, because the list holds exactly those
                        // entries at this point and index size() is its end.
                        WarnCourseEntitiesBean bean = new WarnCourseEntitiesBean();
                        bean.setType(transportInfoBean.getStartingPoint());
                        bean.setAlerttime(transportInfoBean.getStarttime());
                        // The icon index is the number of course entries plus one, wrapping around
                        // the table of 12 icons. Entry 0 is reserved for the record
                        // placed first, and the other course entries all use icon 1.
                        bean.setIconRes(iconRes[(transportInfoBean.getWarnCourseEntities().size() + 1) % iconRes.length]);
                        warnCourseEntitiesBeans.add(transportInfoBean.getWarnCourseEntities().size(), bean);

                        WarnCourseEntitiesBean bean1 = new WarnCourseEntitiesBean();
                        bean1.setType(transportInfoBean.getShebeiname());
                        bean1.setAlerttime(transportInfoBean.getEnttime());
                        bean1.setIconRes(iconRes[0]);
                        // Inserted at the front, so the rows run: the shebeiname/enttime row with
                        // icon 0, the course entries with icon 1, then the startingPoint/starttime
                        // row. With 3 course entries that is 5 rows, and the last row uses icon
                        // index 4.
                        warnCourseEntitiesBeans.add(0, bean1);

                        transportProgressAdapter.notifyDataSetChanged();
                    }
                }
            } else if (msg.what == R.id.deal_with_expertise) {
                // The reply data is a Boolean; a false result shows nothing and leaves the screen
                // open.
                if ((Boolean) result.getData()) {
                    dialog = new DialogUtil.Builder(this)
                            .style(R.style.MyDialogStyle)
                            .view(R.layout.road_dialog_submit)
                            .heightdp(150)
                            .widthdp(200)
                            .cancelTouchout(true)
                            .build();
                    dialog.show();
                    new Thread(new MyThread()).start();
                }

            }
        } else {
            AppUtil.toast(mContext, result.getError());
        }
    }

    /**
     * Waits three seconds on a background thread and then posts message 1 to mHandler. If the
     * sleep is interrupted, the loop starts a new three-second sleep, so exactly one message is
     * sent.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(3000);// 线程暂停3秒，单位毫秒
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                    break;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any failed request shows the reply's error text; no view state is rolled back.
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getError());
    }


    /**
     * Sets the module-specific transport type on the bean, adjusts the counting rows, and then
     * requests details; it does nothing when bean is null or checkedText is empty.
     */
    private void getWarnDetailData() {
        if (bean != null && !TextUtils.isEmpty(checkedText)) {
            switch (checkedText) {
                case "混合料运输":
                    bean.setTransportType("0");
                    linYjZbday.setVisibility(View.GONE);
                    linYjToday.setVisibility(View.VISIBLE);
                    break;
                case "水稳运输":
                    bean.setTransportType("1");
                    linYjZbday.setVisibility(View.GONE);
                    linYjToday.setVisibility(View.VISIBLE);
                    break;
                case "改性沥青生产":
                case "水稳拌和":
                case "混合料拌和":
                case "混合料摊铺":
                case "水稳摊铺":
                case "混合料压实":
                case "水稳压实":
                    break;
                case "沥青运输":
                    linYjCount.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The progress indicator is shown here and expected to end when WarningLogic delivers
            // its reply.
            showProgress();
            warningLogic.getParticulars(bean, R.id.get_warn_detail);
        }
    }


    /**
     * Fills the foot charts from the reply. The parameter bean shadows the WarningInfoBean field,
     * so this.bean below means the intent data, not the reply.
     */
    private void setWarnDetailData(WarnDetailBean bean) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        entries.clear();
        labels.clear();
        // Each day becomes a point at x index i with its warning count as y, and its label is kept
        // at the same index.
        if (bean.getFiveDaysDeforeWarnNum() != null && warnDetailBeans.getFiveDaysDeforeWarnNum().size() > 0) {
            for (int i = 0; i < bean.getFiveDaysDeforeWarnNum().size(); i++) {
                WarnDetailBean.FiveDaysDeforeWarnNumBean fiveDaysDeforeWarnNumBean = bean.getFiveDaysDeforeWarnNum().get(i);
                // Every warnNumber must parse as a float, or parseFloat throws
                // NumberFormatException.
                entries.add(new Entry(i, Float.parseFloat(fiveDaysDeforeWarnNumBean.getWarnNumber())));
                String label = fiveDaysDeforeWarnNumBean.getAlerttime();
                // Keeps characters at indexes 5 through 9 of alerttime, so every value must be at
                // least 10 characters long.
                labels.add(label.substring(5, 10));

            }
            dataSet(entries, labels, lineChart, "");
        }
        // One slice per type, with the count as value and the type as label; the chart shows them
        // as percentages of the total.
        if (bean.getTypeWarnNum() != null && bean.getTypeWarnNum().size() > 0) {
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            for (int i = 0; i < bean.getTypeWarnNum().size(); i++) {
                WarnDetailBean.TypeWarnNumBean typeWarnNumBean = bean.getTypeWarnNum().get(i);
                pieEntries.add(new PieEntry(Float.parseFloat(typeWarnNumBean.getWarnNumber()), typeWarnNumBean.getType()));
            }
            setPieData(pieEntries, pieChart);
        }

        // Fills the count into the template where "$text" appears, then colors and bolds that
        // count.
        if (bean.getTodayWarnNum() != null) {
            String todayCount = bean.getTodayWarnNum();
            String source = getResources().getString(R.string.text_yj_count_today);
            source = source.replace("$text", todayCount);
            //1.创建SpannableString对象
            SpannableString spannableString = new SpannableString(source);
            //2.创建ForeGroundColorSpan对象
            int startIndex = source.indexOf(todayCount);
            int endIndex = startIndex + todayCount.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//跟新颜色
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗显示
            textYjcount.setText(spannableString);
        }
        if (checkedText.equals("水稳拌和") || checkedText.equals("混合料拌和")) {

            setJpData(bean, lineJpchart);
            // The ratio section appears when the reply has ratio data or when the bean's type
            // mentions 水泥; in the second case the label is set even if there are no bars.
            if (bean.getStoneBiliRateVos() != null || this.bean.getType().contains("水泥")) {
                linJpYl.setVisibility(View.VISIBLE);
                // For a comma-separated type, the first part containing 水泥 or 料仓 names the chart;
                // if no part matches, textBhyl keeps its previous text.
                if (this.bean.getType().indexOf(",") != -1) {
                    String[] types = this.bean.getType().split(",");
                    for (int i = 0; i < types.length; i++) {
                        if (types[i].contains("水泥")) {
                            textBhyl.setText(types[i] + "分析图");
                            break;
                        } else if (types[i].contains("料仓")) {
                            textBhyl.setText(types[i] + "分析图");
                            break;
                        }
                    }
                } else {
                    textBhyl.setText(this.bean.getType() + "分析图");
                }
                //布局赋值
                if (bean.getStoneBiliRateVos() != null) {
                    if (bean.getStoneBiliRateVos().size() > 0) {
                        ArrayList<BarEntry> designEntries = new ArrayList<>();
                        ArrayList<BarEntry> realEntries = new ArrayList<>();
                        ArrayList<String> xNames = new ArrayList<>();
                        // Null items are skipped, but the full list size still sets the bar layout
                        // and the x-axis range, so a skipped item leaves an empty slot.
                        for (int i = 0; i < bean.getStoneBiliRateVos().size(); i++) {
                            WarnDetailBean.StoneBiliRateBean stoneBiliRateBean = bean.getStoneBiliRateVos().get(i);
                            if (stoneBiliRateBean != null) {
                                designEntries.add(new BarEntry(i, Float.parseFloat(stoneBiliRateBean.getDesignData())));
                                realEntries.add(new BarEntry(i, Float.parseFloat(stoneBiliRateBean.getRealData())));
                                xNames.add(stoneBiliRateBean.getName());//x轴显示的数据
                            }
                        }
                        setBarData(barChart, designEntries, realEntries, bean.getStoneBiliRateVos().size(), xNames);
                    }


                }

            }

        }


    }

    /**
     * Draws one series on a line chart; the labels list maps each integer x position to its text.
     */
    private void dataSet(ArrayList<Entry> entries, final ArrayList<String> labels, final LineChart
            lineChart, String label) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.clear();
        // An empty entry list clears the chart, which then shows its no-data text.
        if (entries.size() == 0) {
            lineChart.clear();
        } else {

            LineDataSet set = new LineDataSet(entries, label);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            set.setColor(lineChartColor); // 设置折线图的颜色
            set.setCircleColor(lineChartColor); // 颜色
            set.setCircleHoleColor(Color.WHITE);
            set.setLineWidth(1f);
            set.setCircleRadius(3f);//点的大小
            set.setCircleHoleRadius(2f);
            set.setFillAlpha(255);
            set.setDrawCircleHole(true);
            // Fill is drawn down to the left axis minimum, which initMPChart fixes at 0.
            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet,
                                                 LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // 设置渐变色
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_pirpule);
                set.setFillDrawable(drawable);
            } else {
                set.setFillColor(Color.GRAY);
            }

            // IndexAxisValueFormatter shows labels[i] at x position i, so entries and labels must
            // come from the same loop.
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            lineChart.getDescription().setEnabled(false);


            // create a data object with the datasets
            LineData data = new LineData(set);
            data.setValueTextColor(Color.WHITE);
            data.setDrawValues(false);
            data.setValueTextSize(9f);


            // set data
            lineChart.setData(data);
            lineChart.animateX(500);
        }
    }

    //饼状图
    private void setPieData(ArrayList<PieEntry> entries, PieChart chart) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(10f);
        dataSet.setColors(pieColors);
        dataSet.setValueLinePart1OffsetPercentage(75.f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.7f);
        dataSet.setValueLineWidth(2f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        chart.setUsePercentValues(true);
        // PiePercentFormatter is given the chart, so the slice values are formatted as percentages
        // for that chart.
        data.setValueFormatter(new PiePercentFormatter(chart));
        data.setValueTextSize(13f);
        data.setValueTextColor(getResources().getColor(R.color.tab_text_color));
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();

        chart.animateY(1500, Easing.EaseInOutQuad);

    }

    /**
     * Draws one line per series in getXandyVoList and names the first three in the three fixed
     * text views under the chart; the section appears whenever the list is non-null, even if it is
     * empty.
     */
    private void setJpData(WarnDetailBean bean, final LineChart lineJpchart) {

        if (bean.getXandyVoList() != null) {
            linJpline.setVisibility(View.VISIBLE);
            if (bean.getXandyVoList().size() > 0) {
                List<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.clear();
                ArrayList<String> labels = new ArrayList<>();
                // Assumes linJpText has three TextView children; series beyond the third get no
                // caption.
                TextView tvDes1 = (TextView) linJpText.getChildAt(0);
                TextView tvDes2 = (TextView) linJpText.getChildAt(1);
                TextView tvDes3 = (TextView) linJpText.getChildAt(2);

                // The first entry of each of the first three series is read for its name, so those
                // series must not be empty.
                if (bean.getXandyVoList().size() > 0) {
                    tvDes1.setVisibility(View.VISIBLE);
                    tvDes1.setText(bean.getXandyVoList().get(0).get(0).getName());
                }
                if (bean.getXandyVoList().size() > 1) {
                    tvDes2.setVisibility(View.VISIBLE);
                    tvDes2.setText(bean.getXandyVoList().get(1).get(0).getName());
                }
                if (bean.getXandyVoList().size() > 2) {
                    tvDes3.setVisibility(View.VISIBLE);
                    tvDes3.setText(bean.getXandyVoList().get(2).get(0).getName());
                }

                for (int j = 0; j < bean.getXandyVoList().size(); j++) {
                    List<WarnDetailBean.XandyVoBean> xandyVoBeans = bean.getXandyVoList().get(j);
                    if (xandyVoBeans.size() > 0) {
                        ArrayList<Entry> entries = new ArrayList<>();
                        for (int i = 0; i < xandyVoBeans.size(); i++) {
                            entries.add(new Entry(i, Float.parseFloat(xandyVoBeans.get(i).getY())));
                            // X labels come from the first series only, so all series are expected
                            // to share the same x positions.
                            if (j == 0) {
                                labels.add((xandyVoBeans.get(i).getX()));
                            }
                        }
                        if (entries.size() == 0) {
                            lineJpchart.clear();
                        } else {
                            LineDataSet set = new LineDataSet(entries, "");
                            set.setAxisDependency(YAxis.AxisDependency.LEFT);
                            // The 筛孔通过率 series always uses jpcolors[2]; other series cycle through
                            // indexes 0, 1 and 2 by series number.
                            if (xandyVoBeans.get(0).getName().equals("筛孔通过率")) {
                                set.setColor(jpcolors[2]); // 设置折线图的颜色
                                set.setCircleColor(jpcolors[2]); // 颜色
                            } else {
                                set.setColor(jpcolors[j % 3]); // 设置折线图的颜色
                                set.setCircleColor(jpcolors[j % 3]); // 颜色
                            }

                            set.setCircleHoleColor(Color.WHITE);
                            set.setLineWidth(1f);
                            set.setCircleRadius(2f);//点的大小
                            set.setCircleHoleRadius(2f);
                            set.setFillAlpha(255);
                            set.setDrawCircleHole(false);
                            set.setDrawFilled(false);

                            set.setFillFormatter(new IFillFormatter() {
                                @Override
                                public float getFillLinePosition(ILineDataSet dataSet,
                                                                 LineDataProvider dataProvider) {
                                    return lineJpchart.getAxisLeft().getAxisMinimum();
                                }
                            });
                            dataSets.add(set);
                        }
                    }
                }
                if (dataSets.size() == 0) {
                    lineJpchart.clear();
                } else {
                    // create a data object with the datasets
                    LineData data = new LineData(dataSets);
                    data.setValueTextColor(Color.WHITE);
                    data.setDrawValues(false);
                    data.setValueTextSize(9f);
                    // Labels are attached before setData, so the first draw already uses them.
                    lineJpchart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
                    // set data
                    lineJpchart.setData(data);
                    lineJpchart.invalidate();
                    lineJpchart.animateX(500);
                }
            }
        }
    }

    /**
     * Places design and actual bars side by side per item. Each group must fill exactly one x
     * unit: groupSpace + 2 × (barWidth + 0.01) = 1. Examples: size 1 gives 0.8 + 2 × 0.10 = 1,
     * sizes 2 to 3 give 0.6 + 2 × 0.20 = 1, and larger sizes give 0.08 + 2 × 0.46 = 1.
     */
    private void setBarData(BarChart barChart, ArrayList<BarEntry> designEntries, ArrayList<BarEntry> realEntries, int size, ArrayList<String> xNames) {
        float groupSpace;
        float barWidth;

        if (size == 1) {
            groupSpace = 0.8f;
            barWidth = 0.09f;
        } else if (size > 1 && size <= 3) {
            groupSpace = 0.6f;
            barWidth = 0.19f;
        } else {
            groupSpace = 0.08f;
            barWidth = 0.45f;
        }

        // With both lists empty the chart is cleared and shows its no-data text.
        if (designEntries.size() == 0 && realEntries.size() == 0) {
            barChart.clear();
        } else {
            // If data is already there, the two existing sets get new values in place, which
            // relies on the other branch having created exactly two sets.
            if (barChart.getData() != null &&
                    ((BarData) barChart.getData()).getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
                BarDataSet set2 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(1);
                set1.setValues(designEntries);
                set2.setValues(realEntries);
                ((BarData) barChart.getData()).notifyDataChanged();
                barChart.notifyDataSetChanged();
            } else {
                BarDataSet set1 = new BarDataSet(designEntries, "设计值");
                set1.setColor(Color.parseColor("#44F5FF"));

                BarDataSet set2 = new BarDataSet(realEntries, "实际值");
                set2.setColor(Color.parseColor("#447FFF"));
                set1.setValueTextSize(9f);
                set2.setValueTextSize(9f);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
                BarData data = new BarData(set1, set2);

                barChart.setData(data);
            }


            barChart.getDescription().setEnabled(false);
            barChart.getBarData().setBarWidth(barWidth);
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xNames));
            // restrict the x-axis range
            barChart.getXAxis().setAxisMinimum(0f);

            // With an axis running from 0 to size and groups one unit wide, every group fits; 4
            // items span 0 to 4.
            barChart.getXAxis().setAxisMaximum(size);


            // groupBars starts at x 0 with a 0.01 gap between the two bars of a pair, the value
            // used in the widths above.
            barChart.groupBars(0f, groupSpace, 0.01f);
            barChart.invalidate();
        }
    }

    /**
     * Takes any non-null result, whatever the request or result code, and expects a SuggestBean
     * under SUGGESTBEAN.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            SuggestBean bean = (SuggestBean) data.getExtras().getSerializable("SUGGESTBEAN");
            textExpertise.setText(bean.getDetail());

            // A free-text suggestion is sent as note with no id; a preset one is sent by id with
            // an empty note, so saveAlert never sends both.
            if (bean.isOther()) {
                note = bean.getDetail();
                zhuanjiayijianid = "";
            } else {
                note = "";
                zhuanjiayijianid = bean.getId();
            }
        }

    }

    @Override
    protected void afterReloginAction(List<Integer> successIdList) {

    }
}
