/*
 * Drives a map screen for mixing-station devices. The bottom sheet lists current production
 * records, a horizontal chip row picks one device, and a vertical ticker shows which devices are
 * working. A subclass's data is passed into addMarker, which rebuilds the map markers, cluster
 * items, ticker lines and chips together, then selects the first chip so its production data is
 * requested through mixtureMixingLogic. The reply comes back through onSuccessResponse and refills
 * the bottom-sheet list. Tapping a single clustered item stores it in clickItem, and the shared
 * info window and showInfoWindow read it from there. Subclasses supply the asphalt-or-not switch,
 * the pop-up adapter and the analysis actions.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter.CurrentProduceAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.CurrentProduceBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixtureItem;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemAdapter;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AMixtureMixingMapViewActivity extends BaseMapActivity {
    public static final String TITLE_ASPHALT_MIXING = "沥青砼拌和";
    public static final String TAB_HISTORY_TAG = "history";
    public static final String TAB_CURRENT_TAG = "current";
    public static final String TAB_ITEM_TAG = "tab_item_tag";
    public static final String SELECT_SUPPLIER_TAG = "select_supplier_tag";
    public static final String TAG_STATION_LIST = "tag_station_list";


    TextView tvCurrentStatus;//当前状态
    VerTextScrollTextView verTextScrollTextView;//滚动文字
    RelativeLayout relBootsheet;//bootSheet
    LinearLayout layoutPreBottom;//以前的底部
    LinearLayout layoutAfterBottom;//改变的底部
    RelativeLayout layoutEmpty;//空布局
    RelativeLayout layout_2;//layout2
    TextView tvTender;//标段名称
    TextView tvIsProduce; //生产状态
    RecyclerView recyclerView_boot;//底部recyclerview
    RelativeLayout relFab;//fab
    LinearLayout layoutFilter;
    RecyclerView recyclerView;//上面的recycler
    LinearLayout layoutTopTitle;
    LinearLayout layoutMixingTopTitle;
    CardView cardView;
    /**
     * Created in initView and used by onClick, so a fab click before initView has run would hit a
     * null field.
     */
    private BottomSheetBehavior behavior;
    /**
     * Inflated once in initInfoView and returned for every info window, so its visibility and size
     * changes carry over between taps.
     */
    private View infoView;
    private LinearLayout layoutNoDataShow;
    private SuperRecyclerView popRecyclerView;
    private CurrentProduceAdapter currentProduceAdapter;
    private SelectItemAdapter selectItemAdapter;

    /**
     * Lines for the vertical ticker. After initView or addMarker the first entry is always the
     * placeholder, followed by one line for each working device.
     */
    private ArrayList<String> infoList = new ArrayList<>();

    /*地图标注数据*/
    private List<Marker> markerList = new ArrayList<>();
    private List<MyItem> itemList = new ArrayList<>();
    /**
     * Backs selectItemAdapter directly, so it is changed in place and the adapter is then
     * notified. It is never replaced with a new list.
     */
    private List<SelectItemBean> selectItemBeanList = new ArrayList<>();
    /**
     * Backs currentProduceAdapter in the same way. onSuccessResponse clears it and refills it.
     */
    private List<CurrentProduceBean> currentProduceBeanList = new ArrayList<>();
    /**
     * Carries one device's data into addMarker. lat and lng are kept as strings and are only
     * parsed there.
     */
    public class MarkerBean {
        public String lng;
        public String lat;
        public String shebeiId;
        public String shebeiName;
        public String biaoduanName;
        public boolean isWork;
        public String produceType;
        public String total;
        public String time;
    }
    protected MixtureMixingLogic mixtureMixingLogic;
    /**
     * The last single item tapped on the map. handleClickCluster sets it to null, and both the
     * info window adapter and showInfoWindow read it.
     */
    private MixtureItem clickItem;


    /**
     * Runs on every focus gain, not only the first, and always writes the same margin. For
     * example, a 72px status bar with 10dp at density 3 (30px) gives a top margin of 102px.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {//该函数在布局加载完后执行，所以可获取布局的宽高
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            int statusBarHeight = UIUtil.getStatusBarHeight(mContext);
            //状态栏高度+10dp
            params.topMargin = statusBarHeight + DisplayUtil.dpToPx(mContext, 10);
        }
    }


    /**
     * The status bar flags are set before super.init(), and they apply only on API 23 and above.
     */
    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //布局延伸到状态栏下，状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        super.init();
        // This must be registered before any chip is selected, because loadProduceInfoByDeviceId
        // calls it.
        mixtureMixingLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(mContext, mContext));
        initView();
    }

    private void initView() {
        tvCurrentStatus.setText("生产动态");
        initInfoView();
        // This seeds the ticker with the placeholder, so it has a line to show before addMarker
        // has been called.
        infoList.add("暂无施工信息");
        verTextScrollTextView.setResource(infoList);//跑马灯
        relBootsheet.setVisibility(View.VISIBLE);
        layoutPreBottom.setVisibility(View.GONE);
        layoutAfterBottom.setVisibility(View.VISIBLE);
        relFab.setVisibility(View.VISIBLE);
        layoutFilter.setVisibility(View.VISIBLE);
        layoutTopTitle.setVisibility(View.GONE);
        layoutMixingTopTitle.setVisibility(View.VISIBLE);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) relBootsheet.getLayoutParams();
        // getScreenHeightPx with false gives the screen width, so the sheet spans the screen.
        params.width = DisplayUtil.getScreenHeightPx(mContext, false);
        // The sheet is the screen height minus 220dp. For example, 1920px at density 3 gives 1920
        // - 660 = 1260px.
        params.height = DisplayUtil.getScreenHeightPx(mContext, true) - DisplayUtil.dpTopx(220.0f);
        relBootsheet.setLayoutParams(params);

        behavior = BottomSheetBehavior.from(relBootsheet);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_boot.setLayoutManager(manager);
        currentProduceAdapter = new CurrentProduceAdapter(mContext, currentProduceBeanList,isAsphalt());
        recyclerView_boot.setAdapter(currentProduceAdapter);
        currentProduceAdapter.notifyDataSetChangedRefresh();

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);//设置布局管理器
        selectItemAdapter = new SelectItemAdapter(this, selectItemBeanList, R.layout.road_item_tender_select_layout);
        recyclerView.setAdapter(selectItemAdapter);
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every chip before marking the tapped one, so exactly one chip is selected
                // at a time.
                for (SelectItemBean selectItemBean : selectItemBeanList) {
                    selectItemBean.setSelect(false);
                }
                selectItemBeanList.get(position).setSelect(true);
                selectItemAdapter.notifyDataSetChanged();
                loadProduceInfoByDeviceId(selectItemBeanList.get(position));//根据deviceId  拿到生产信息
            }
        });
    }

    /**
     * Rebuilds markers, ticker lines and device chips from itemLists. Old markers are removed from
     * the map and all lists are reset before the new data is added.
     */
    protected void addMarker(List<MarkerBean> itemLists) {
        mClusterManager.clearItems();
        for (Marker oldMarker : markerList) {
            oldMarker.remove();
        }
        markerList.clear();
        itemList.clear();
        selectItemBeanList.clear();
        infoList.clear();
        infoList.add("暂无施工信息");
        LatLng latLng = null;
        BitmapDescriptor markerOn;

        for (int i = 0; i < itemLists.size(); i++) {
            MarkerBean markerBean = itemLists.get(i);
            // A null coordinate throws NullPointerException and a non-numeric one throws
            // NumberFormatException. Either error stops the whole rebuild partway through.
            latLng = new LatLng(Double.parseDouble(markerBean.lat), Double.parseDouble(markerBean.lng));
            View viewon = getLayoutInflater().inflate(R.layout.road_layout_nothing, null, false);
            markerOn = BitmapDescriptorFactory.fromView(viewon);


            MixtureItem myItem;
            myItem = new MixtureItem(latLng, markerBean.shebeiId, markerBean.isWork);
            itemList.add(myItem);

            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(markerOn));
            markerList.add(marker);

            // Only working devices add a ticker line. For example, 3 devices with 2 working give 3
            // lines: the placeholder plus 2.
            if (markerBean.isWork) {
                String info = "当前" + markerBean.biaoduanName + " " + markerBean.shebeiName + "正在施工";
                infoList.add(info);
            }

            SelectItemBean selectItemBean=new SelectItemBean();
            selectItemBean.setItemName(markerBean.shebeiName);
            selectItemBean.setId(markerBean.shebeiId);
            selectItemBean.setExtraName(markerBean.biaoduanName);
            selectItemBean.setWork(markerBean.isWork);

            selectItemBeanList.add(selectItemBean);
        }
        selectItemAdapter.notifyDataSetChanged();
        // The first device is selected and loaded automatically. With no devices, the detail
        // layout is swapped for the empty view instead.
        if (!selectItemBeanList.isEmpty()) {
            selectItemBeanList.get(0).setSelect(true);
            selectItemAdapter.notifyDataSetChanged();
            loadProduceInfoByDeviceId(selectItemBeanList.get(0));//根据deviceId  拿到生产信息
        } else {
            layout_2.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        }
        verTextScrollTextView.setResource(infoList);//跑马灯
        mClusterManager.addItems(itemList);
        mClusterManager.cluster();
        // Set again on every rebuild. Each tap stores the item before the subclass hook runs, so
        // the hook and the info window see the same clickItem.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem myItem) {
                clickItem = (MixtureItem) myItem;
                onHandleClusterItemClick(clickItem);
                // Returns false, so the click is not reported as consumed.
                return false;
            }
        });
        zoomToSpan();
    }

    /**
     * After a cluster tap, clickItem is cleared so the info window adapter returns null rather
     * than a stale device's window.
     */
    @Override
    protected void handleClickCluster() {
        super.handleClickCluster();
        clickItem = null;
    }

    /**
     * Updates the tender name and production status at once from the chip's own data, then
     * requests the record list. A null chip is ignored.
     */
    private void loadProduceInfoByDeviceId(SelectItemBean selectItemBean) {
        if (selectItemBean != null) {
            tvTender.setText(selectItemBean.getExtraName());
            if (selectItemBean.isWork()) {
                tvIsProduce.setText("正在生产");
                tvIsProduce.setTextColor(Color.parseColor("#2286FF"));
            } else {
                tvIsProduce.setText("未生产");
                tvIsProduce.setTextColor(Color.parseColor("#A9A9A9"));
            }
            // Both branches use the same request id, so onSuccessResponse handles asphalt and
            // non-asphalt replies in one place.
            if (isAsphalt()) {
                mixtureMixingLogic.getProduceInfoByDeviceId(selectItemBean.getId(), R.id.get_mixing_station_produce_info_by_device);
            } else {
                mixtureMixingLogic.getShuiWenProduceInfoByDeviceId(selectItemBean.getId(), R.id.get_mixing_station_produce_info_by_device);
            }
        }
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_mixing_station_produce_info_by_device) {
            // The reply is nested: the message's BaseResult holds another BaseResult whose data is
            // the record list. Any other shape throws ClassCastException here.
            List<CurrentProduceBean> trialMixBeans = (List<CurrentProduceBean>) ((BaseResult) result.getData()).getData();
            currentProduceBeanList.clear();
            // A null list still clears the table, so the previous device's records do not stay on
            // screen.
            if (trialMixBeans != null) {
                currentProduceBeanList.addAll(trialMixBeans);
            }
            currentProduceAdapter.notifyDataSetChangedRefresh();
        }
    }

    /**
     * 定位到所有点显示的地方
     */
    public void zoomToSpan() {
        // The adapter is installed again each time the view is recentred. Only the camera step
        // depends on the current items.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {


            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null here means no custom window is supplied when no single item is
                // selected.
                if (clickItem == null) {
                    return null;
                }

                // The window starts in its no-data state. showInfoWindow switches it to the list
                // when the pop adapter has data.
                layoutNoDataShow.setVisibility(View.VISIBLE);
                popRecyclerView.setVisibility(View.GONE);

                return infoView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        // A single point can't form useful bounds, so it is centred at zoom 12 instead. With an
        // empty list, the camera is left as it is.
        if (itemList.size() == 1) {
            updateMap(itemList.get(0).getPosition(), 12);
        } else if (!markerList.isEmpty()) {

            // Builds the smallest box that holds every marker and fits it to the screen with 100px
            // of padding on each side.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markerList) {
                builder = builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }


    }

    /**
     * The pop list turns off refresh and load-more, so it shows only what the subclass adapter
     * already holds.
     */
    private void initInfoView() {
        infoView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_map_pop, null);
        layoutNoDataShow = (LinearLayout) infoView.findViewById(R.id.layout_no_data_show);
        popRecyclerView = (SuperRecyclerView) infoView.findViewById(R.id.recycle_pop_gys);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        popRecyclerView.setLayoutManager(manager);
        popRecyclerView.setAdapter(getPopAdapter());
        popRecyclerView.setRefreshEnabled(false);
        popRecyclerView.setLoadMoreEnabled(false);
    }


    /**
     * Dispatches by view id. The fab collapses the sheet, the two analysis labels call the
     * subclass hooks, and the back icon closes the screen.
     */
    public void onClick(View ViewClick) {
        int id = ViewClick.getId();
        if (id == R.id.fab_rel) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (id == R.id.tv_current_day_analyse) {//当天生产统计
            handleCurrentDayAnalyse();
        } else if (id == R.id.tv_history_analyse) {//历史生产记录
            handleHistoryAnalyse();
        } else if (id == R.id.img_back_icon) {
            finish();
        }
    }

    /**
     * Recentres the camera on all current devices using the same rules as after a rebuild.
     */
    public void onViewClicked(View view) {
        zoomToSpan();
    }

    /**
     * Hooks for subclasses. onHandleClusterItemClick receives the tapped item after clickItem is
     * set, and isAsphalt picks the adapter style and the request used for production data.
     */
    protected abstract void onHandleClusterItemClick(MixtureItem item);

    protected abstract boolean isAsphalt();

    protected abstract int getMarkerOnline();

    protected abstract int getMarkerOffline();

    protected abstract void notifyDataSetChanged();

    public abstract void handleHistoryAnalyse();

    public abstract void handleCurrentDayAnalyse();

    protected abstract BaseAdapter getPopAdapter();//供应商的

    protected abstract void handleClickPopItem(MixtureItem item);//供应商的点击事件

    /**
     * Requires clickItem to be set, otherwise getPosition throws NullPointerException. It only
     * shows the list when the pop adapter already holds data.
     */
    protected void showInfoWindow() {
        LatLng position = clickItem.getPosition();
        if (!getPopAdapter().mData.isEmpty()) {
            layoutNoDataShow.setVisibility(View.GONE);
            popRecyclerView.setVisibility(View.VISIBLE);
            handleClickPopItem(clickItem);
            RelativeLayout popLayout = (RelativeLayout) infoView.findViewById(R.id.rel_pop_layout);
            ViewGroup.LayoutParams layoutParams = popLayout.getLayoutParams();
            View view = getLayoutInflater().inflate(R.layout.road_item_supplier_pop_info, null, false);
            // Measured with unspecified size, which gives the natural height of one supplier row.
            view.measure(0, 0);
            int measuredHeight = view.getMeasuredHeight();
            // The window height is one row plus 30dp, and the width is fixed at 180dp. For
            // example, a 150px row at density 3 gives 240px by 540px.
            layoutParams.height = measuredHeight + DisplayUtil.dpTopx(30);
            layoutParams.width = DisplayUtil.dpTopx(180);
            popLayout.setLayoutParams(layoutParams);
            SuperRecyclerView popRecyclerView = (SuperRecyclerView) infoView.findViewById(R.id.recycle_pop_gys);
            popRecyclerView.setAdapter(getPopAdapter());
            notifyDataSetChanged();
            // Recentres on the item at the current zoom, truncated to an int, so a zoom of 14.7
            // becomes 14.
            updateMap(position, (int) aMap.getCameraPosition().zoom);
        } else {
            // When the pop adapter has no data, only a toast is shown and the info window is left
            // unchanged.
            AppUtil.toast(mContext, "暂无生产数据");
        }
    }
}
