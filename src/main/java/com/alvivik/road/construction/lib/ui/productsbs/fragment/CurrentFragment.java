/*
 * Shows one day's analysis for a menu item in one of three modes, which init picks from the item
 * name in the arguments: a list of production records, two grouped bar charts for transport and
 * consumption, or a list of paving vehicles. Each mode sends a request through HomeLogic under its
 * own message id. onResponse uses that id either to refill the list that the matching adapter
 * shares or to rebuild the charts. The filter fields bid, supplierId, deviceId and date start
 * empty or at today. Drawer-close events replace them and send the request again.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.ProductionSbsActivity;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.CurrentAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.TanpuAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.YsAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.EventpostBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.LqDayAnalyseBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpListBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 当日分析
 */
public class CurrentFragment extends BaseRoadConstructionFragment {
    /**
     * All modes use these views: the production and paving modes show superRecyclerView, while the
     * transport mode hides it and shows curGroupLayout with the two charts.
     */
    SuperRecyclerView superRecyclerView;
    LinearLayout curGroupLayout;
    TextView textHead;
    private YsAdapter tpadapter;
    private TanpuAdapter tanpuAdapter;
    private List<TanpListBean>ysBeanList = new ArrayList<>();
    /**
     * The menu item name read from the arguments. It selects the mode in init, the endpoint in
     * getTpNowVehicleStateBypid, and the type extra sent to HisplaybackActivity.
     */
    private String itemName = "";
    /**
     * Filters for the production request. They start empty, and only onEventPostHis sets them.
     */
    private String supplierId = "";
    private String deviceId = "";
    /**
     * The day sent with every request. init sets it to today through TimeUtils.getTime, and drawer
     * events may replace it.
     */
    private String date = "";
    /**
     * Section filter for the transport request, set from drawer events. getLqdayAnlyse passes it
     * through StringUtil.convertStringIfNull together with the saved option_bid value.
     */
    private String bid = "";
    private HomeLogic homeLogic;
    private CurrentAdapter adapter;
    /**
     * Holds the last transport payload received; setLqdayAnalyse draws from its argument, not from
     * this field.
     */
    private LqDayAnalyseBean lqDayAnalyseBean;
    TextView textConsume;
    BarChart barChartransTotal;
    BarChart barChartConsume;
    /**
     * This backing list is shared with CurrentAdapter. onResponse empties and refills this same
     * instance and then refreshes the adapter. Reassigning the field would detach the list from
     * the adapter.
     */
    private List<DayAnalysebean> dayAnalysebeanList = new ArrayList<>();
    /**
     * This backing list is shared with YsAdapter, and the click listeners index it. It is refilled
     * in place for the same reason as dayAnalysebeanList.
     */
    private List<TanpuBean>tanpuBeanList = new ArrayList<>();


    @Override
    public int getContentView() {
        return R.layout.road_layout_day_analysis;
    }

    @Override
    public void init() {
        // HomeLogic is registered first because every request method below calls
        // homeLogic.getSProject() and sends through it. Replies come back to onResponse or
        // onErrorResponse.
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, getActivity()));
        // Without arguments, only HomeLogic is set up and no request is sent.
        if (getArguments() != null) {
            MenuBean data = (MenuBean) getArguments().getSerializable("extras_name_item");
            itemName = data.getName();
            // The recycler layout is set before any mode attaches an adapter to it.
            initData();
            date = TimeUtils.getTime(new Date());
            // The empty check also catches null, which a switch on a String would reject with a
            // NullPointerException. An unknown name matches no case, so no adapter is attached and
            // no request is sent.
            if (!TextUtils.isEmpty(itemName)) {
                switch (itemName) {
                    case "改性沥青生产":
                        setLqProductData();
                        //获取数据
                        getDayAnalyseList();
                        break;
                    case "沥青运输":
                        superRecyclerView.setVisibility(View.GONE);
                        curGroupLayout.setVisibility(View.VISIBLE);
                        textHead.setText(getResources().getString(R.string.text_head_ygs));
                        textConsume.setText(getResources().getString(R.string.text_head_bhz));
                        // The screen height, minus the action bar and a 90dp strip, is split
                        // between the two charts. For example, with a 1920px screen, a 168px
                        // action bar and 3px per dp, the space is 1920 - 168 - 270 = 1482px. Each
                        // chart then gets 741 - 30 = 711px.
                        float btomHeight = DisplayUtil.getScreenHeightPx(getActivity(), true) - DisplayUtil.getActionBarHeight(getActivity()) - DisplayUtil.dpTopx(90);
                        LinearLayout.LayoutParams baseParams = (LinearLayout.LayoutParams) barChartransTotal.getLayoutParams();
                        baseParams.height = (int) (btomHeight / 2) - DisplayUtil.dpTopx(10);
                        baseParams.topMargin =  DisplayUtil.dpTopx(10);
                        initBarChart(barChartransTotal);
                        initBarChart(barChartConsume);
                        barChartransTotal.setLayoutParams(baseParams);
                        LinearLayout.LayoutParams baseParamsOne = (LinearLayout.LayoutParams) barChartConsume.getLayoutParams();
                        baseParamsOne.height = (int) (btomHeight / 2) - DisplayUtil.dpTopx(10);
                        baseParamsOne.topMargin = DisplayUtil.dpTopx(12);
                        barChartConsume.setLayoutParams(baseParamsOne);
                        getLqdayAnlyse();
                        break;
                    case "水稳摊铺":
                    case "混合料摊铺":
                        // Both paving kinds share this adapter and list. Only the endpoint chosen
                        // in getTpNowVehicleStateBypid differs.
                        tpadapter = new YsAdapter(getActivity(),tanpuBeanList);
                        superRecyclerView.setAdapter(tpadapter);
                        tpadapter.notifyDataSetChangedRefresh();
                        tpadapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(SuperBaseAdapter adapter, View holder, final int position) {
                                // Only the detail-link child opens the playback screen; other
                                // child views are ignored. The adapter position is one higher than
                                // the list index, so position 1 opens tanpuBeanList.get(0).
                                if(holder.getId() == R.id.text_lqpro_find_detail){
                                    Intent intent = new Intent(getActivity(),HisplaybackActivity.class);
                                    intent.putExtra("type",itemName);
                                    intent.putExtra("biaoduanid",tanpuBeanList.get(position-1).getBiaoduanid());
                                    intent.putExtra("BEAN", (Serializable) tanpuBeanList.get(position-1));
                                    startActivity(intent);
                                }
                            }
                        });
                        tpadapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
                            @Override
                            public void onItemClick(View holder, final int position) {
                                // A tap on the row itself opens the same playback screen with the
                                // same extras and the same position-to-index shift as the detail
                                // link.
                                Intent intent = new Intent(getActivity(),HisplaybackActivity.class);
                                intent.putExtra("type",itemName);
                                intent.putExtra("biaoduanid",tanpuBeanList.get(position-1).getBiaoduanid());
                                intent.putExtra("BEAN", (Serializable) tanpuBeanList.get(position-1));
                                startActivity(intent);
                            }
                        });
                        getTpNowVehicleStateBypid();
                        break;
                }

            }
        }

    }

    /**
     * 获取当日分析数据
     */
    private void getDayAnalyseList() {
        Map<String, String> params = new HashMap<>();
        // supplierId and deviceId stay empty until a drawer event sets them. The reply comes back
        // under get_day_analyse and fills dayAnalysebeanList.
        params.put("projectid", homeLogic.getSProject().getId());
        params.put("supplierId", supplierId);
        params.put("deviceId", deviceId);
        params.put("date", date);
        homeLogic.dayAnalysis(params, R.id.get_day_analyse);
    }

    private void initData() {
        // The list is vertical, with refresh and load-more turned off. It therefore changes only
        // when onResponse refills it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
    }

    private void initBarChart(final BarChart mChart) {
        XAxis xAxis = mChart.getXAxis();
        // Granularity 1 keeps one x step per bar group. Centered labels then sit in the middle of
        // each group that setLqBarchart lays out from x = 0.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);
        YAxis leftAxis = mChart.getAxisLeft();
        // The later setSpaceTop(35f) replaces the 15f set just above, leaving 35 percent of the
        // axis range above the tallest bar. The axis always starts at zero.
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setDrawGridLines(false);

        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = mChart.getAxisRight();
        // The right axis is hidden, so only the left axis carries value labels.
        rightAxis.setEnabled(false);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直方位
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//水平方向
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend is drawn inside the chart at the top right, with its entries stacked
        // vertically and shown as small circles.
        l.setDrawInside(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        // The marker shows the touched bar's value, formatted by MyValueFormatter with an empty
        // string argument.
        ActualValueMarkerView viewChart = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""));
        viewChart.setChartView(mChart); // For bounds control
        mChart.setMarker(viewChart);
        mChart.getAxisLeft().setDrawGridLines(false);

        // This text appears whenever the chart has no data, including after setLqBarchart clears
        // it.
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(Color.BLACK);
        // Only horizontal pinch zoom is allowed. The extra offsets are left 10, top 0, right 20
        // and bottom 30.
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setExtraOffsets(10,0,20,30);
    }

    /**
     * 改性沥青
     */
    private void setLqProductData() {
        // In production mode, CurrentAdapter reads dayAnalysebeanList directly. It starts empty
        // and fills when the get_day_analyse reply arrives.
        adapter = new CurrentAdapter(getActivity(), dayAnalysebeanList);
        adapter.setType(true);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();
    }

    /**
     * 沥青运输
     */
    private void getLqdayAnlyse() {
        Map<String, String> params = new HashMap<>();
        params.put("projectid", homeLogic.getSProject().getId());
        params.put("bid", StringUtil.convertStringIfNull(bid, SharedPrefsUtil.getValue(getContext(), "option_bid", "")));
        params.put("date", date);
        // The reply arrives under get_lq_analyse and is drawn by setLqdayAnalyse.
        homeLogic.getLqdayAnalysis(params, R.id.get_lq_analyse);
    }
    private void getTpNowVehicleStateBypid() {
        Map<String, String> map = new HashMap<>();
        // The key here is projectId, unlike projectid in the other two requests. 混合料摊铺 goes to
        // getTpNowVehicleStateBypid. Any other name, which from init can only be 水稳摊铺, goes to the
        // Sw variant under its own message id.
        map.put("projectId",homeLogic.getSProject().getId());
        if(itemName.equals("混合料摊铺")){
            homeLogic.getTpNowVehicleStateBypid(map,R.id.get_current_tp_list);
        }else{
            homeLogic.getSwTpNowVehicleStateBypid(map,R.id.get_current_swtp_list);

        }
    }

    private void setLqdayAnalyse(LqDayAnalyseBean lqDayAnalyseBean) {
        //汇总
        ArrayList<String> gsLables = new ArrayList<>();
        ArrayList<String> consumeLables = new ArrayList<>();
        ArrayList<BarEntry> gysCcount = new ArrayList<>();
        ArrayList<BarEntry> gysTotal = new ArrayList<>();
        ArrayList<BarEntry> consumeccount = new ArrayList<>();
        ArrayList<BarEntry> consumeTotal = new ArrayList<>();
        // A null payload leaves both charts as they were.
        if (lqDayAnalyseBean != null) {
            if(lqDayAnalyseBean.getSupplierList()!=null && lqDayAnalyseBean.getSupplierList().size() > 0){
                for (int i = 0; i < lqDayAnalyseBean.getSupplierList().size(); i++) {
                    //供货商
                    gysCcount.add(new BarEntry(i, Float.parseFloat(lqDayAnalyseBean.getSupplierList().get(i).getCarcount())));
                    gysTotal.add(new BarEntry(i, Float.parseFloat(lqDayAnalyseBean.getSupplierList().get(i).getLiqingWeight())));
                    String name = lqDayAnalyseBean.getSupplierList().get(i).getSuppliername();
                    // An empty or null name becomes "", so each index still gets exactly one
                    // label.
                    if (TextUtils.isEmpty(name))
                        name = "";
                    gsLables.add(name);
                }
            }
            // This is called even when the lists are empty, so a day with no suppliers clears the
            // chart. The label count passed as count equals the number of groups.
            setLqBarchart(barChartransTotal, gysCcount, gysTotal, gsLables.size(), gsLables,"运输总量(kg)","#F1C40F","辆");
            //消耗汇总
            if(lqDayAnalyseBean.getBhzLisst()!=null && lqDayAnalyseBean.getBhzLisst().size() > 0){
                for (int i = 0; i < lqDayAnalyseBean.getBhzLisst().size(); i++) {
                    // Each mixing-plant entry is built the same way as a supplier entry, with
                    // getShebeiname as its label.
                    consumeccount.add(new BarEntry(i, Float.parseFloat(lqDayAnalyseBean.getBhzLisst().get(i).getCarcount())));
                    consumeTotal.add(new BarEntry(i, Float.parseFloat(lqDayAnalyseBean.getBhzLisst().get(i).getLiqingWeight())));
                    String bhzname = lqDayAnalyseBean.getBhzLisst().get(i).getShebeiname();
                    if (TextUtils.isEmpty(bhzname))
                        bhzname = "";
                    consumeLables.add(bhzname);
                }
            }
            setLqBarchart(barChartConsume, consumeccount, consumeTotal, consumeLables.size(), consumeLables,"消耗总量(kg)","#E74C3C","kg");
        }
    }

    /**
     * Draws two grouped bar sets on the chart it is given. The parameter shadows the field of the
     * same name, so the consumption chart is drawn here as well. The spacing keeps each group
     * exactly one x unit wide, because (barWidth + barSpace) * 2 + groupSpace is 1 in every case:
     * 0.46 * 2 + 0.08, 0.10 * 2 + 0.8, and 0.20 * 2 + 0.6. With the axis running from 0 to count,
     * every group fills one slot, and fewer groups get narrower bars.
     */
    private void  setLqBarchart(BarChart barChartransTotal,ArrayList<BarEntry>valueBar,ArrayList<BarEntry> valueLine,int count,ArrayList<String> labelGs,String numType,String color,String unit){
        float groupSpace = 0.08f;
        float barSpace = 0.01f;
        float barWidth = 0.45f;
        if(count == 1){
            groupSpace = 0.8f;
            barWidth = 0.09f;
        }else if(count > 1 && count <= 3){
            barWidth = 0.19f;
            groupSpace = 0.6f;
        }
        // With no entries, the chart is cleared. Clearing drops its data, so the no-data text
        // shows and the next non-empty call takes the create branch below.
        if(valueBar.size() == 0 && valueLine.size() == 0){
            barChartransTotal.clear();
            return;
        }
        // An existing chart keeps its two data sets, labels and colours, and only swaps in the new
        // values. This relies on data sets 0 and 1 both being present, as the create branch makes
        // them.
        if (barChartransTotal.getData() != null &&
                barChartransTotal.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChartransTotal.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChartransTotal.getData().getDataSetByIndex(1);
            set1.setValues(valueBar);
            set2.setValues(valueLine);
            barChartransTotal.getData().notifyDataChanged();
            barChartransTotal.notifyDataSetChanged();
        } else {
            // On the first draw, set 0 holds the vehicle count in a fixed green, and set 1 holds
            // the weight, labelled numType, in the given hex colour. Color.parseColor throws on a
            // malformed colour string.
            BarDataSet set1, set2;
            set1 = new BarDataSet(valueBar, "车辆数量(辆)");
            set1.setColor(Color.rgb(46, 204, 113));
            set2 = new BarDataSet(valueLine, numType);
            set2.setColor(Color.parseColor(color));
            set1.setValueTextSize(9f);
            set2.setValueTextSize(9f);
            BarData data = new BarData(set1, set2);
            barChartransTotal.setData(data);
        }
        barChartransTotal.getDescription().setEnabled(false);
        // Bar width, labels and x range are applied on every call because the group count can
        // change from one day to the next.
        barChartransTotal.getBarData().setBarWidth(barWidth);
        barChartransTotal.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labelGs));
        barChartransTotal.getXAxis().setAxisMinimum(0);
        barChartransTotal.getXAxis().setAxisMaximum(count);
        // groupBars starts the first group at x = 0 and moves each entry's x so that group i spans
        // i to i + 1. It uses the bar width set above, so it has to come after that step.
        barChartransTotal.groupBars(0f, groupSpace, barSpace);
        barChartransTotal.invalidate();
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Every reply carries a BaseResult. Success is the string "true", and msg.what names the
        // request that produced the reply.
        BaseResult result = (BaseResult) msg.obj;
        if ("true".equals(result.getSuccess())) {
            if (msg.what == R.id.get_day_analyse) {
                // The list is cleared before refilling, so each reply replaces it rather than
                // adding to it, and a null payload leaves it empty. The cast is unchecked, so a
                // payload of the wrong element type fails only when an element is read.
                dayAnalysebeanList.clear();
                superRecyclerView.setVisibility(View.VISIBLE);
                if (result.getData() != null) {
                    dayAnalysebeanList.addAll((List<DayAnalysebean>) result.getData());
                }
                adapter.notifyDataSetChangedRefresh();
            } else if (msg.what == R.id.get_lq_analyse) {
                // A null payload leaves the charts showing the previous data.
                if (result.getData() != null) {
                    lqDayAnalyseBean = (LqDayAnalyseBean) result.getData();
                    setLqdayAnalyse(lqDayAnalyseBean);
                }
            }else if(msg.what == R.id.get_current_tp_list || msg.what == R.id.get_current_swtp_list){
                // Both paving message ids refill the same list.
                tanpuBeanList.clear();
                // Replaces the paving list wholesale; a null list leaves it empty.
                if (result.getData() != null) {
                    tanpuBeanList.addAll((List<TanpuBean>) result.getData());
                }
                tpadapter.notifyDataSetChangedRefresh();
            }
        } else {
            // On a failed reply, only the production list is emptied. It is refreshed only when
            // its adapter exists, which is only in production mode. The charts and the paving list
            // keep their data.
            dayAnalysebeanList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChangedRefresh();
            }
            AppUtil.toast(getActivity(), result.getError());
        }
    }


    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // The progress indicator is hidden only when the host is ProductionSbsActivity.
        if (getActivity() instanceof ProductionSbsActivity) {
            ((ProductionSbsActivity) getActivity()).hideProgress();
        }
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), baseResult.getError());
        // The production list is cleared when the item name equals the text_grid_product string.
        // adapter is created only in the 改性沥青生产 branch of init, so this step depends on that name
        // matching.
        if (itemName.equals(getResources().getString(R.string.text_grid_product))) {
            dayAnalysebeanList.clear();
            adapter.notifyDataSetChangedRefresh();
        }
    }


    @Override
    public void setUserVisibleStatus(boolean visible) {

    }

    @Override
    protected void afterReloginAction(List<Integer> msgWhats) {

    }


    /**
     * Receives drawer-close messages on the main thread and handles only item 0. The event's own
     * item name, not this fragment's mode, decides which filters are stored. The transport name
     * updates bid and date and redraws the charts. The production name updates supplierId,
     * deviceId and date and reloads the list. The stored values are kept and used by later
     * requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPostHis(Message msg) {
        if (msg != null) {
            if (msg.what == R.id.draw_fragment_close) {
                EventpostBean data = (EventpostBean) msg.obj;
                if (data != null) {
                    if (data.getItem() == 0) {
                        if (data.getItemname().equals(getResources().getString(R.string.text_grid_transport))) {
                            bid = data.getBid();
                            date = data.getDate();
                            getLqdayAnlyse();
                        } else if (data.getItemname().equals(getResources().getString(R.string.text_grid_product))) {
                            supplierId = data.getSupplierId();
                            deviceId = data.getDeviceId();
                            date = data.getDate();
                            getDayAnalyseList();
                        }
                    }
                }
            }
        }
    }

}
