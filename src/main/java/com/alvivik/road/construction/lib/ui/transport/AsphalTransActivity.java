/*
 * Shows one of three map screens, picked from the menu entry in the intent. The product mode makes
 * one request for supplier output of the current project. The paving and compaction modes first
 * load the bid sections. The answer selects a section (the saved one, else the first), which draws
 * its route and then asks for its vehicle state; the rollers in that answer become cluster
 * markers. Each request is sent through tanpuLogic with an id, and the answer comes back to
 * onSuccessResponse under that id. routePoints and itemList are shared by drawRoute,
 * showVehicleState and zoomToSpan, so the camera always fits the current route and markers.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Intent;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity;
import com.alvivik.road.construction.lib.ui.productsbs.ProductionSbsActivity;
import com.alvivik.road.construction.lib.ui.transport.adapter.MyRecyclerAdapter;
import com.alvivik.road.construction.lib.ui.transport.bean.GisbdBean;
import com.alvivik.road.construction.lib.ui.transport.bean.PopBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TpgetVehByBidBean;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;
import com.alvivik.road.construction.lib.ui.transport.logic.TanpuLogic;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询菜单里的改性沥青生产（icon_home_gxlq）、沥青砼摊铺（icon_home_lqttp）与压实（icon_home_lqtyashi）的地图页：
 * <ul>
 * <li>改性沥青：底部列出各供应商设备的累计与今日产量，滚动文字报当前生产；</li>
 * <li>摊铺、压实：顶部的表单行选择标段，地图画它的路线和压路机，底部抽屉显示施工材料、桩号、摊铺温度速度与
 * 碾压的温度速度范围（压实还有初始碾压温度），滚动文字报正在碾压的压路机，点压路机在提示行显示它的当前情况。</li>
 * </ul>
 * 当日分析打开{@link ProductionSbsActivity}，历史打开摊铺页（改性沥青为运输分析页）。
 */
public class AsphalTransActivity extends BaseMapActivity {

    /**
     * Intent key of the MenuBean extra read in init; when the extra is missing, menuBean is null
     * and the screen runs in MODE_TP.
     */
    public static final String TAG_MENU_DATA = "home_menu_data";
    /**
     * Mode values are set by getMode from the menu icon: MODE_GX shows the supplier list, and
     * MODE_YA also shows the initial rolling temperature row.
     */
    private static final int MODE_GX = 0;
    private static final int MODE_TP = 1;
    private static final int MODE_YA = 2;
    /**
     * 当日分析页（CurrentFragment）认得的菜单名
     */
    private static final String NAME_PRODUCT = "改性沥青生产";
    /**
     * Both the paving and the compaction modes send this name to the day analysis page; only
     * MODE_GX sends NAME_PRODUCT.
     */
    private static final String NAME_TANPU = "混合料摊铺";

    RelativeLayout layoutContainer;
    CardView cardView;
    CardView cardViewPosition;
    ImageView imageViewMap;
    TextView textdayAnalyse;
    TextView currWorking;
    ImageView imageView;
    TextView status;
    VerTextScrollTextView verTextScrollTextView;
    TextView textTiptext;
    RelativeLayout relBootsheet;
    LinearLayout gxLayout;
    RecyclerView recyclerView_boot;
    RelativeLayout relFab;
    LinearLayout layout_2;
    LinearLayout tpLayout;
    TextView textSgcl;
    TextView textZhuang;
    TextView texttpTemp;
    TextView texttpSpeed;
    TextView textInittemp;
    TextView textMaxSpeed;
    TextView textMinSpeed;
    TextView textMaxTemp;
    TextView textMinTemp;
    LinearLayout layinitemp;
    LinearLayout contenLayout;
    FormActionLayout mapBnameLayout;
    TextView bottomText;

    /**
     * May be null, so every read of it checks for null first.
     */
    private MenuBean menuBean;
    private int mode = MODE_TP;
    private TanpuLogic tanpuLogic;
    private BottomSheetBehavior behavior;
    /**
     * Lines for the scrolling text. After every answer it holds at least one line, because an
     * empty result is replaced by a placeholder.
     */
    private ArrayList<String> infoList = new ArrayList<>();
    /**
     * Filled by the get_zh_by_bd answer and given to the picker as its data, so a picker index is
     * also an index into this list.
     */
    private List<GisbdBean> gisbdBeanList = new ArrayList<>();
    /**
     * Null until the first section is selected; loadRollerState does nothing while it is null.
     */
    private GisbdBean selectBd;
    /**
     * The adapter holds this same list, so answers refill it in place and then notify the adapter;
     * the field must not be reassigned.
     */
    private List<GysBean> gysBeanList = new ArrayList<>();
    private MyRecyclerAdapter gysAdapter;
    /**
     * Roller markers from the last vehicle state answer; routePoints holds every parsed point of
     * the selected section's route.
     */
    private List<MyItem> itemList = new ArrayList<>();
    private List<LatLng> routePoints = new ArrayList<>();

    @Override
    protected void initToolbar() {
        // 全屏地图，返回键在地图上（img_back_icon）
        new TitleBuilder(mContext).setShowToolbar(false).build();
    }

    @Override
    public void init() {
        super.init();
        menuBean = (MenuBean) getIntent().getSerializableExtra(TAG_MENU_DATA);
        mode = getMode(menuBean);
        // Requests go through tanpuLogic with an R.id code, and onSuccessResponse picks its branch
        // by that code as msg.what.
        tanpuLogic = (TanpuLogic) registLogic(new TanpuLogic(this, mContext));

        // The title is the menu name; if there is none, it is the string resource for the current
        // mode.
        status.setText(menuBean == null || TextUtils.isEmpty(menuBean.getMenuName()) ? getModeTitle() : menuBean.getMenuName());
        infoList.add("暂无施工信息");
        verTextScrollTextView.setResource(infoList);

        // Bottom sheet state: the fab collapses it and the current-working label expands it.
        behavior = BottomSheetBehavior.from(relBootsheet);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_boot.setLayoutManager(manager);
        gysAdapter = new MyRecyclerAdapter(gysBeanList);
        recyclerView_boot.setAdapter(gysAdapter);

        cardViewPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomToSpan();
            }
        });

        // 标签行（当前施工）与当日分析、历史分析都显示；施工信息与供应商列表在底部抽屉里
        gxLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_mixing_top_title).setVisibility(View.VISIBLE);
        relBootsheet.setVisibility(View.VISIBLE);
        relFab.setVisibility(View.VISIBLE);
        // Product mode has no section picker and no tip line, and makes a single production
        // request; the other modes wait for the section list.
        if (mode == MODE_GX) {
            tpLayout.setVisibility(View.GONE);
            recyclerView_boot.setVisibility(View.VISIBLE);
            mapBnameLayout.setVisibility(View.GONE);
            bottomText.setText("供应商生产情况");
            textTiptext.setVisibility(View.GONE);
            loadGysProduce();
        } else {
            // 施工信息由"当前施工"展开
            tpLayout.setVisibility(View.GONE);
            recyclerView_boot.setVisibility(View.GONE);
            // Only compaction mode shows the initial rolling temperature row.
            layinitemp.setVisibility(mode == MODE_YA ? View.VISIBLE : View.GONE);
            mapBnameLayout.setVisibility(View.VISIBLE);
            bottomText.setText(mode == MODE_YA ? "当前碾压" : "当前摊铺");
            textTiptext.setVisibility(View.VISIBLE);
            textTiptext.setText("点击地图上的压路机查看当前情况");
            mapBnameLayout.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
                @Override
                public void onItemSelect(int options1, int options2, int options3, View view) {
                    // The guard stops an index lookup into an empty section list.
                    if (!gisbdBeanList.isEmpty()) {
                        selectBidSection(options1);
                    }
                }

                @Override
                public boolean isNeedShowDialog() {
                    return true;
                }
            });
            // A tap on a roller returns true, which marks the tap as handled, and asks for that
            // roller's state for the tip line.
            mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
                @Override
                public boolean onClusterItemClick(MyItem item) {
                    loadRollerState(item);
                    return true;
                }
            });
            // The section answer selects a section, and that selection starts the route drawing
            // and the vehicle state request.
            showProgress();
            tanpuLogic.getZhByBd(R.id.get_zh_by_bd);
        }
    }

    /**
     * Null bean or an unknown icon gives MODE_TP. For example, "icon_home_gxlq" gives MODE_GX,
     * "icon_home_lqtyashi" gives MODE_YA, and "icon_home_lqttp" falls through to MODE_TP.
     */
    private static int getMode(MenuBean bean) {
        if (bean == null) {
            return MODE_TP;
        }
        if ("icon_home_gxlq".equals(bean.getMenuIcon())) {
            return MODE_GX;
        }
        if ("icon_home_lqtyashi".equals(bean.getMenuIcon())) {
            return MODE_YA;
        }
        return MODE_TP;
    }

    private String getModeTitle() {
        if (mode == MODE_GX) {
            return getString(R.string.text_grid_product);
        }
        return getString(mode == MODE_YA ? R.string.text_grid_ya : R.string.text_grid_tan);
    }

    private void loadGysProduce() {
        // Without a project, a toast is shown and no request is sent, so the supplier list stays
        // empty.
        if (tanpuLogic.getSProject() == null) {
            AppUtil.toast(mContext, "请先选择项目");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("projectid", tanpuLogic.getSProject().getId());
        showProgress();
        tanpuLogic.getLiqingShengchan(map, R.id.get_liqing_shengchan);
    }

    /**
     * 选中一个标段：显示它的名称、画它的路线，并查询它当前的摊铺与压路机
     */
    private void selectBidSection(int position) {
        // position must be a valid index; callers pass a picker index or an index found in
        // onSuccessResponse.
        selectBd = gisbdBeanList.get(position);
        mapBnameLayout.setShowText(selectBd.getPickerViewText());
        mapBnameLayout.setSelectedPosition(position);
        // The route is drawn before the project check, so without a project the route still shows
        // but no vehicle state is requested.
        drawRoute(selectBd);
        if (tanpuLogic.getSProject() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("projectid", tanpuLogic.getSProject().getId());
        map.put("biaoduanid", StringUtil.convertStringIfNull(selectBd.getBiaoduanid()));
        showProgress();
        tanpuLogic.getVehicleStateBybid(map, R.id.get_vehicle_state_by_bid);
    }

    /**
     * gisObj的每条线是若干[经度, 纬度]
     */
    private void drawRoute(GisbdBean bean) {
        // clear removes every overlay, including the old route. routePoints is reset so that
        // zoomToSpan no longer includes the previous section.
        aMap.clear();
        routePoints.clear();
        if (bean.getGisObj() == null) {
            return;
        }
        for (List<List<String>> line : bean.getGisObj().values()) {
            if (line == null) {
                continue;
            }
            List<LatLng> points = new ArrayList<>();
            for (List<String> point : line) {
                if (point != null && point.size() >= 2) {
                    // Each point is [longitude, latitude], so index 1 becomes the latitude. For
                    // example, ["116.4","39.9"] gives LatLng(39.9, 116.4).
                    points.add(new LatLng(StringUtil.convertToDouble(point.get(1)), StringUtil.convertToDouble(point.get(0))));
                }
            }
            // A polyline needs at least two points, but a single point is still added to
            // routePoints so the camera includes it.
            if (points.size() > 1) {
                aMap.addPolyline(new PolylineOptions().addAll(points).width(8f).color(getResources().getColor(R.color.color_3386FE)));
            }
            routePoints.addAll(points);
        }
    }

    /**
     * Nothing is sent before a section is selected. The answer only rewrites textTiptext, and no
     * progress is shown for it.
     */
    private void loadRollerState(MyItem item) {
        if (selectBd == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("biaoduanid", StringUtil.convertStringIfNull(selectBd.getBiaoduanid()));
        map.put("yalujiid", StringUtil.convertStringIfNull(item.getYalujiid()));
        tanpuLogic.getVehicleStateBybidAndYalujiid(map, R.id.get_vehicle_state_by_yaluji);
    }

    private void showVehicleState(TpgetVehByBidBean bean) {
        // Each value passes "-" as its fallback text for a missing field.
        textSgcl.setText("施工材料：" + StringUtil.convertStringIfNull(bean.getShigongcailiao(), "-"));
        textZhuang.setText("当前桩号：" + StringUtil.convertStringIfNull(bean.getZhuanghao(), "-"));
        texttpTemp.setText("摊铺温度(℃)：" + StringUtil.convertStringIfNull(bean.getTanpuwendu(), "-"));
        texttpSpeed.setText("摊铺速度(m/min)：" + StringUtil.convertStringIfNull(bean.getTanpusudu(), "-"));
        textInittemp.setText("初始碾压温度(℃)：" + StringUtil.convertStringIfNull(bean.getChushinianyawendu(), "-"));
        textMaxSpeed.setText("碾压最大速度(km/h)：" + StringUtil.convertStringIfNull(bean.getNianyasudumaxStr(), "-"));
        textMinSpeed.setText("碾压最小速度(km/h)：" + StringUtil.convertStringIfNull(bean.getNianyasuduminStr(), "-"));
        textMaxTemp.setText("碾压最高温度(℃)：" + StringUtil.convertStringIfNull(bean.getNianyawendumaxStr(), "-"));
        textMinTemp.setText("碾压最低温度(℃)：" + StringUtil.convertStringIfNull(bean.getNianyawenduminStr(), "-"));

        // Markers and scroll lines are rebuilt from scratch, so they reflect only this answer.
        mClusterManager.clearItems();
        itemList.clear();
        infoList.clear();
        if (bean.getNianyaxinxi() != null) {
            for (TpgetVehByBidBean.NianyaxinxiBean roller : bean.getNianyaxinxi()) {
                // A roller missing either coordinate gets no marker and no scroll line, even if it
                // is working.
                if (roller == null || TextUtils.isEmpty(roller.getGdlat()) || TextUtils.isEmpty(roller.getGdlng())) {
                    continue;
                }
                LatLng latLng = new LatLng(StringUtil.convertToDouble(roller.getGdlat()), StringUtil.convertToDouble(roller.getGdlng()));
                // The yalujiid stored here is what loadRollerState sends when the marker is
                // tapped.
                itemList.add(new MyItem(latLng, roller.getId(), 0, roller.getYalujiid()));
                if (roller.isIsworking()) {
                    infoList.add("当前" + StringUtil.convertStringIfNull(roller.getBiaoduanname()) + " "
                            + StringUtil.convertStringIfNull(roller.getYalujileixing()) + "正在碾压 "
                            + StringUtil.convertStringIfNull(roller.getZhuanghaostr()));
                }
            }
        }
        if (infoList.isEmpty()) {
            infoList.add("暂无施工信息");
        }
        verTextScrollTextView.setResource(infoList);
        mClusterManager.addItems(itemList);
        // cluster() is called after addItems so the new items are drawn.
        mClusterManager.cluster();
        zoomToSpan();
    }

    /**
     * 视野包含路线和压路机；一个点时以它为中心
     */
    private void zoomToSpan() {
        // The route points are copied, so adding the marker positions leaves routePoints
        // unchanged.
        List<LatLng> points = new ArrayList<>(routePoints);
        for (MyItem item : itemList) {
            points.add(item.getPosition());
        }
        if (points.isEmpty()) {
            return;
        }
        // A single point has no span to fit, so the camera centers on it at zoom 15.
        if (points.size() == 1) {
            updateMap(points.get(0), 15);
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            builder = builder.include(latLng);
        }
        // The bounds of the route and markers are fitted with 100 pixels of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // The type of result.getData() depends on the request: a list of sections, a vehicle
        // state, a PopBean or a list of suppliers.
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_zh_by_bd) {
            gisbdBeanList.clear();
            if (result.getData() != null) {
                gisbdBeanList.addAll((List<GisbdBean>) result.getData());
            }
            // The picker is refreshed even when the list is empty, so stale sections disappear
            // from it.
            mapBnameLayout.notifyDataSetChanged(gisbdBeanList);
            if (gisbdBeanList.isEmpty()) {
                AppUtil.toast(mContext, "暂无标段");
                return;
            }
            // 默认选中上次选择的标段，没有时选第一个
            String bidId = SharedPrefsUtil.getValue(mContext, "option_bid", "");
            // The saved "option_bid" is matched against biaoduanid. For example, if the saved id
            // equals the third entry's id, position becomes 2; with no match it stays 0.
            int position = 0;
            for (int i = 0; i < gisbdBeanList.size(); i++) {
                if (bidId.equals(gisbdBeanList.get(i).getBiaoduanid())) {
                    position = i;
                    break;
                }
            }
            selectBidSection(position);
        } else if (msg.what == R.id.get_vehicle_state_by_bid) {
            // Null data leaves the panel and markers from the previous answer in place.
            TpgetVehByBidBean bean = (TpgetVehByBidBean) result.getData();
            if (bean != null) {
                showVehicleState(bean);
            }
        } else if (msg.what == R.id.get_vehicle_state_by_yaluji) {
            PopBean bean = (PopBean) result.getData();
            if (bean != null) {
                textTiptext.setText("摊铺速度: " + StringUtil.convertStringIfNull(bean.getSudustr(), "-")
                        + "  " + StringUtil.convertStringIfNull(bean.getCurrenttimestr()));
            }
        } else if (msg.what == R.id.get_liqing_shengchan) {
            gysBeanList.clear();
            infoList.clear();
            if (result.getData() != null) {
                gysBeanList.addAll((List<GysBean>) result.getData());
            }
            for (GysBean bean : gysBeanList) {
                // A device counts as producing only if daydun parses above zero. For example,
                // "12.5" adds a line, while "0" or empty adds none.
                if (!TextUtils.isEmpty(bean.getDaydun()) && StringUtil.convertToDouble(bean.getDaydun()) > 0) {
                    infoList.add("当前" + StringUtil.convertStringIfNull(bean.getSuppliername()) + " "
                            + StringUtil.convertStringIfNull(bean.getDevicename()) + "正在生产");
                }
            }
            if (infoList.isEmpty()) {
                infoList.add("暂无生产信息");
            }
            verTextScrollTextView.setResource(infoList);
            // The adapter shares gysBeanList, so notifying it is enough to show the refilled list.
            gysAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Every failed request only shows the result's error text; nothing on screen is reset.
        AppUtil.toast(mContext, result.getError());
    }

    /**
     * Handles the screen's clickable views, dispatched by view id.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fab_rel) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (id == R.id.tv_current_day_analyse) {
            // 当日分析页按菜单名选择内容
            MenuBean bean = new MenuBean();
            // The day analysis page chooses its content by name, so the name is set by mode while
            // the menu name and icon are copied as they are.
            bean.setMenuName(menuBean == null ? "" : menuBean.getMenuName());
            bean.setMenuIcon(menuBean == null ? "" : menuBean.getMenuIcon());
            bean.setName(mode == MODE_GX ? NAME_PRODUCT : NAME_TANPU);
            Intent intent = new Intent(mContext, ProductionSbsActivity.class);
            intent.putExtra(ProductionSbsActivity.TAG_MENU_DATA, bean);
            startActivity(intent);
        } else if (id == R.id.tv_current_current_working) {
            // 展开或收起底部的当前施工信息
            if (mode != MODE_GX) {
                // Only the paving and compaction modes toggle the info block; the sheet is
                // expanded in every mode.
                tpLayout.setVisibility(tpLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (id == R.id.tv_history_analyse) {
            // History opens the transport page in product mode and the paving page otherwise.
            startActivity(new Intent(mContext, mode == MODE_GX ? LqTransportActvity.class : TanpuActivity.class));
        } else if (id == R.id.img_back_icon) {
            finish();
        }
    }

    /**
     * Left empty, so no request of this screen is sent again here.
     */
    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {

    }
}
