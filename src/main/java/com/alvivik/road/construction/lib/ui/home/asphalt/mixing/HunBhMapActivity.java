/*
 * Abstract map screen for mixing stations: station markers on an AMap map with clustering, a
 * horizontal station selector, a scrolling notice line, and a bottom sheet listing current
 * production for the selected station. Subclasses pass station data to addMarker, and isAsphalt
 * decides which request the shared MixtureMixingLogic sends. The reply comes back in
 * onSuccessResponse, which refills the bottom-sheet list. clickPos is set by marker taps and
 * indexes mixingStationBeanList to fill the info window. init must run before addMarker, because
 * it creates the adapters, the bottom-sheet behavior and the logic that addMarker uses.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter.CurrentProduceAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.CurrentProduceBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MarkerBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixtureItem;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemAdapter;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 混拌和的基类
 */
public abstract class HunBhMapActivity extends BaseMapActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter{

    /**
     * Public tag and title strings for subclasses and other screens; nothing in this class reads
     * them.
     */
    public static final String TAB_CURRENT_TAG = "current";
    public static final String TAB_HISTORY_TAG = "history";
    public static final String TITLE_ASPHALT_MIXING = "沥青砼拌和";
    public static final String TAB_ITEM_TAG = "tab_item_tag";
    public static final String SELECT_SUPPLIER_TAG = "select_supplier_tag";
    public static final String TAG_STATION_LIST = "tag_station_list"; // 拌合站列表tag
    /**
     * Created and registered in init; protected so that subclasses can send their own requests
     * through the same logic.
     */
    protected MixtureMixingLogic mixtureMixingLogic;

    /**
     * The card's top margin is pushed below the status bar in onWindowFocusChanged, because init
     * lets the layout extend under it.
     */
    CardView cardView;
    /**
     * 当前状态
     */
    TextView tvCurrentStatus;

    /**
     * 提醒内容文字
     */
    VerTextScrollTextView verTextScrollTextView;

    /**
     * Container of the bottom sheet; behavior is built from it, and the floating button collapses
     * it.
     */
    RelativeLayout relBootsheet;

    /**
     * 生产前布局
     */
    LinearLayout layoutPreBottom;

    /**
     * 生产后布局
     */
    LinearLayout layoutAfterBottom;

    /**
     * 空布局
     */
    RelativeLayout layoutEmpty;
    /**
     * Hidden, with layoutEmpty shown instead, when addMarker receives no stations.
     */
    RelativeLayout layout_2;
    TextView tvTender;

    /**
     * 是否正在生产
     */
    TextView tvIsProduce;

    /**
     * Vertical list in the bottom sheet showing currentProduceBeanList.
     */
    RecyclerView recyclerView_boot;

    /**
     * 浮动按钮
     */
    RelativeLayout relFab;

    LinearLayout layoutFilter;

    /**
     * Horizontal station selector backed by selectItemBeanList.
     */
    RecyclerView recyclerView;

    /**
     * 顶部标题布局
     */
    LinearLayout layoutTopTitle;

    /**
     * 沥青混拌和顶部布局
     */
    LinearLayout layoutMixingTopTitle;

    /**
     * 施工提示信息
     */
    private ArrayList<String> infoList = new ArrayList<>();

    /**
     * Each pass of the loop in addMarker appends one marker, one cluster item and one selector
     * row. zoomToSpan builds its bounds from markerList, and onMarkerClick maps a tapped position
     * back to an index in it.
     */
    private List<Marker> markerList = new ArrayList<>();
    private List<MyItem> itemList = new ArrayList<MyItem>();
    private List<SelectItemBean> selectItemBeanList = new ArrayList<>();
    /**
     * Handed to CurrentProduceAdapter at construction; onSuccessResponse clears and refills this
     * list in place, then asks the adapter to refresh.
     */
    private List<CurrentProduceBean> currentProduceBeanList = new ArrayList<>();
    /**
     * setInfoData reads the entry at clickPos; while the list is empty, the info window keeps its
     * layout text.
     */
    public List<MixingStationBean> mixingStationBeanList = new ArrayList<>();
    private CurrentProduceAdapter currentProduceAdapter;
    private BottomSheetBehavior behavior;
    private SelectItemAdapter selectItemAdapter;

    /**
     * Runs on every focus gain, setting the card's top margin to the status bar height plus 10dp;
     * for example, a 72px status bar at density 3 gives 72 + 30 = 102px.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.topMargin =  UIUtil.getStatusBarHeight(mContext)+DisplayUtil.dpToPx(mContext,10);
        }
    }

    /**
     * Order matters: window flags, base init, map listeners, logic, then views. The selector click
     * handler and addMarker rely on the logic and adapters created here.
     */
    @Override
    public void init() {

        // 6.0以上布局延伸到状态栏，状态栏字体为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        super.init();
        setUpMap();
        mixtureMixingLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(mContext, mContext));
        initView();
    }

    /**
     * Sets the default status text and placeholder notice, and shows the post-production bottom
     * layout, floating button, filter and mixing title while hiding the others. The bottom sheet's
     * height becomes the screen height minus 220dp; for example, 2160px minus 660px at density 3
     * gives 1500px.
     */
    private void initView() {
        tvCurrentStatus.setText("生产动态");
        // The placeholder stays in infoList; addMarker appends a line for each working station
        // after it, and the notice scrolls through all of them.
        infoList.add("暂无施工信息");
        verTextScrollTextView.setResource(infoList);
        relBootsheet.setVisibility(View.VISIBLE);
        layoutPreBottom.setVisibility(View.GONE);
        layoutAfterBottom.setVisibility(View.VISIBLE);
        relFab.setVisibility(View.VISIBLE);
        layoutFilter.setVisibility(View.VISIBLE);
        layoutTopTitle.setVisibility(View.GONE);
        layoutMixingTopTitle.setVisibility(View.VISIBLE);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) relBootsheet.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenHeightPx(mContext,false);
        layoutParams.height = DisplayUtil.getScreenHeightPx(mContext,true) - DisplayUtil.dpTopx(220f);
        relBootsheet.setLayoutParams(layoutParams);

        // ======== 底部弹框 -begin =========
        // bottomsheet
        behavior = BottomSheetBehavior.from(
                relBootsheet);
        LinearLayoutManager layoutManager_boot = new LinearLayoutManager(mContext);
        layoutManager_boot.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_boot.setLayoutManager(layoutManager_boot);
        // isAsphalt is passed in so the adapter can lay out rows for the station type.
        currentProduceAdapter = new CurrentProduceAdapter(mContext, currentProduceBeanList, isAsphalt());
        recyclerView_boot.setAdapter(currentProduceAdapter);
        currentProduceAdapter.notifyDataSetChangedRefresh();
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }
        });
        // ======== 底部弹框 -end =========

        // 选择标段
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        selectItemAdapter = new SelectItemAdapter(this, selectItemBeanList, R.layout.road_item_tender_select_layout);
        recyclerView.setAdapter(selectItemAdapter);

        // Single selection: every flag is cleared, the tapped row is marked, the list is redrawn,
        // and then production data for that station is requested.
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (SelectItemBean bean : selectItemBeanList) {
                    bean.setSelect(false);
                }
                selectItemBeanList.get(position).setSelect(true);
                selectItemAdapter.notifyDataSetChanged();
                loadProduceInfoByDeviceId(selectItemBeanList.get(position));
            }
        });
    }

    private void setUpMap() {
        aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
        aMap.setOnInfoWindowClickListener(this);// 添加点击infowindow监听事件
        aMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件
    }

    /**
     * 根据拌合站id获取生产信息
     */
    private void loadProduceInfoByDeviceId(SelectItemBean bean) {
        if (bean != null) {
            tvTender.setText(bean.getExtraName());
            if (bean.isWork()) {
                tvIsProduce.setText("正在生产");
                tvIsProduce.setTextColor(Color.parseColor("#2286FF"));
            } else {
                tvIsProduce.setText("未生产");
                tvIsProduce.setTextColor(Color.parseColor("#A9A9A9"));
            }
            if (isAsphalt()) {
                mixtureMixingLogic.getProduceInfoByDeviceId(bean.getId(), R.id.get_mixing_station_produce_info_by_device);
            } else {
                mixtureMixingLogic.getShuiWenProduceInfoByDeviceId(bean.getId(), R.id.get_mixing_station_produce_info_by_device);
            }
        }
    }

    /**
     * Receives the clicks wired up by the view binding; any other id does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.fab_rel) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (view.getId() == R.id.tv_current_day_analyse) { // 当日统计分析
            handleCurrentDayAnalyse();
        } else if (view.getId() == R.id.tv_history_analyse) { // 历史统计分析
            handleHistoryAnalyse();
        } else if (view.getId() == R.id.img_back_icon) {
            finish();
        }
    }

    /**
     * 处理当日统计分析
     */
    public abstract void handleCurrentDayAnalyse();

    /**
     * 处理历史统计分析
     */
    public abstract void handleHistoryAnalyse();

    /**
     * 是否是沥青拌合站
     */
    protected abstract boolean isAsphalt();

    /**
     * 创建多个maker
     */
    protected void addMarker(List<MarkerBean> list) {
        mClusterManager.clearItems();
        markerList.clear();
        for (int i = 0; i < list.size(); i++) {
            MarkerBean bean = list.get(i);
            LatLng latLng = new LatLng(Double.parseDouble(bean.lat), Double.parseDouble(bean.lng));
            // Each cluster item carries the position, device id, working flag and its index i in
            // the input list.
            itemList.add(new MixtureItem(latLng, bean.shebeiId, bean.isWork, i));
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.road_layout_nothing, null, false));
            markerList.add(aMap.addMarker(new MarkerOptions().position(latLng).icon(descriptor)));
            if (bean.isWork) {
                // Notice line built as "当前" + section name + " " + device name + "正在施工".
                infoList.add("当前" + bean.biaoduanName + " " + bean.shebeiName + "正在施工");
            }
            SelectItemBean itemBean = new SelectItemBean();
            itemBean.setItemName(bean.shebeiName);
            itemBean.setId(bean.shebeiId);
            itemBean.setExtraName(bean.biaoduanName);
            itemBean.setWork(bean.isWork);
            selectItemBeanList.add(itemBean);
        }
        selectItemAdapter.notifyDataSetChanged();
        if (!selectItemBeanList.isEmpty()) {
            selectItemBeanList.get(0).setSelect(true);
            selectItemAdapter.notifyDataSetChanged();
            loadProduceInfoByDeviceId(selectItemBeanList.get(0));
        } else {
            // 空数据
            layout_2.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        }
        verTextScrollTextView.setResource(infoList);
        // Items are added to the cluster manager only after the loop, so cluster() runs once on
        // the full set.
        mClusterManager.addItems(itemList);
        mClusterManager.cluster();
        if (!itemList.isEmpty()) {
            clickItem = (MixtureItem) itemList.get(0);
        }
        zoomToSpan();
        if (!markerList.isEmpty()) {
            // Opening the window makes AMap call getInfoWindow, which renders the data at the
            // current clickPos (0 unless a marker was tapped).
            markerList.get(0).showInfoWindow();// 默认显示
        }
    }

    /**
     * Zooms again once the map has loaded, fitting whatever markers exist at that point.
     */
    @Override
    protected void onMapLoadCallBack() {
        super.onMapLoadCallBack();
        zoomToSpan();
    }

    /**
     * With exactly one item, the camera centres on it at zoom level 12. Otherwise the bounds of
     * every marker are fitted with 100px padding; for example, two stations give a box that
     * encloses both.
     */
    protected void zoomToSpan() {
        if (itemList.size() == 1) {
            updateMap(itemList.get(0).getPosition(), 12);
        } else {
            // With no markers there are no points to build bounds from, so the camera is left as
            // is. This branch also runs from onMapLoadCallBack before any data arrives.
            if (markerList.isEmpty()) {
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // 把所有点都include进来
            for (Marker marker : markerList) {
                builder.include(marker.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            // 显示全部
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }
    }

    /**
     * Index into markerList and mixingStationBeanList; it starts at 0, so the first station is
     * shown before any tap.
     */
    private int clickPos = 0;

    /**
     * If several markers share the tapped coordinates, the last match wins; with no match,
     * clickPos keeps its old value. Returning false lets AMap also run its default tap handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (markerList.size() > 0) {
            for (int i = 0; i < markerList.size(); i++) {
                // Positions are compared by their coordinates: the tapped marker may be the
                // cluster's marker at the station, not the station's own.
                if (markerList.get(i).getPosition().equals(marker.getPosition())) {
                    clickPos = i;
                }
            }
        }
        setInfoData();
        return false;
    }

    /**
     * infoWindo点击事件的回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping an info window only closes it.
        marker.hideInfoWindow();
    }

    /**
     * 创建信息窗口内容
     */
    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.road_custom_map_contents, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * 创建信息窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(R.layout.road_custom_map_view, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * These point into the most recently rendered info window; render reassigns them on every
     * call.
     */
    private TextView tvPopTender;
    private TextView tvDeviceName;
    private TextView tvMaterialType;
    private TextView tvCurrentTotal;
    private TextView tvYsbRate;
    private TextView tvWdTemp;
    private TextView tvSkOne;
    private TextView tvSkTwo;
    private TextView tvSkThree;

    /**
     * tv_tender is looked up inside the popup view, so it is separate from the activity's
     * tvTender.
     */
    public void render(Marker marker, View view) {
        tvPopTender = view.findViewById(R.id.tv_tender);
        tvDeviceName = view.findViewById(R.id.tv_device_name);
        tvMaterialType = view.findViewById(R.id.tv_material_type);
        tvCurrentTotal = view.findViewById(R.id.tv_current_total);
        tvYsbRate = view.findViewById(R.id.tv_ysb_rate);
        tvWdTemp = view.findViewById(R.id.tv_wd_temp);
        tvSkOne = view.findViewById(R.id.tv_sk_one);
        tvSkTwo = view.findViewById(R.id.tv_sk_two);
        tvSkThree = view.findViewById(R.id.tv_sk_three);
        setInfoData();
    }

    /**
     * 设置弹框数据
     */
    private void setInfoData() {
        if (mixingStationBeanList != null && mixingStationBeanList.size() > 0) {
            tvPopTender.setText(mContext.getString(R.string.text_tender, StringUtil.convertEmptyIfNull(mixingStationBeanList.get(clickPos).getBiaoduanname())));
            tvDeviceName.setText(mContext.getString(R.string.text_device_name, StringUtil.convertEmptyIfNull(mixingStationBeanList.get(clickPos).getShebeiname())));
            tvMaterialType.setText(mContext.getString(R.string.text_show_material_type, StringUtil.convertStringIfNull(mixingStationBeanList.get(clickPos).getTypeName(),"-")));
            tvCurrentTotal.setText(mContext.getString(R.string.text_current_total, StringUtil.convertStringIfNull(mixingStationBeanList.get(clickPos).getTotal(),"-")));
            tvYsbRate.setText("油石比(%)：" + (TextUtils.isEmpty(mixingStationBeanList.get(clickPos).getDos()) ? "-" : mixingStationBeanList.get(clickPos).getDos()));
            tvWdTemp.setText(mContext.getString(R.string.text_current_temp, StringUtil.convertStringIfNull(mixingStationBeanList.get(clickPos).getMixTemp(),"-")));
            tvSkOne.setText("0.075mm筛孔通过率(%)：" + StringUtil.convertStringIfNull((mixingStationBeanList.get(clickPos).getD0075()), "-"));
            tvSkTwo.setText("2.36mm筛孔通过率(%)：" + StringUtil.convertStringIfNull(mixingStationBeanList.get(clickPos).getD265(), "-"));
            tvSkThree.setText("4.75mm筛孔通过率(%)：" + StringUtil.convertStringIfNull(mixingStationBeanList.get(clickPos).getD475(), "-"));
        }
    }

     /**
      * Only the produce-info reply is handled here; the base class sees every message first.
      */
     @Override
     public void onSuccessResponse(Message msg) {
         super.onSuccessResponse(msg);
         BaseResult result = (BaseResult)msg.obj;
         if (msg.what == R.id.get_mixing_station_produce_info_by_device) {
             // The response payload is nested: result.getData() is itself a BaseResult whose data
             // is the list. A null list leaves the list empty after the existing items are cleared.
             BaseResult<List<CurrentProduceBean>> baseResult = (BaseResult<List<CurrentProduceBean>>) result.getData();
             List<CurrentProduceBean> list = baseResult.getData();
             currentProduceBeanList.clear();
             if (list != null) {
                 currentProduceBeanList.addAll(list);
             }
             currentProduceAdapter.notifyDataSetChangedRefresh();
         }
    }

    private MixtureItem clickItem;
}
