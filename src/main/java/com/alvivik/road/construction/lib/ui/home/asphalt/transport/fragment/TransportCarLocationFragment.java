/*
 * Shows vehicle positions on an AMap map as clustered markers and lets the user narrow them by
 * plate, either by typing a search or by picking one plate in a pop-down grid. init sets up the
 * map, the info window view and the filter popup, then requests the location list. onResponse
 * copies the reply into three lists: allPlateBeanList as the master copy, searchPlateBeanList
 * backing the grid, and filterPlateBeanList holding what is drawn. Each filter action rebuilds
 * filterPlateBeanList from allPlateBeanList and calls addGPSLocationData, which clears the map,
 * re-adds markers and cluster items, and moves the camera to fit them.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter.PlateBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter.PlateFilterAdapter;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.MarkerItem;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.Cluster;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.filterview.PopupDownFilterLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TransportCarLocationFragment extends BaseRoadConstructionFragment {

    EditText etInputCarPlate;
    private TextView tvPlate;
    private TextView tvSpeed;
    private LinearLayout layoutContainer;
    private View infoView;
    protected MapView mMapView;
    protected AMap aMap;
    protected ClusterManager<MarkerItem> mClusterManager;
    /**
     * Last camera position requested; replaced on every updateMap call.
     */
    protected CameraPosition cameraPosition;

    PopupDownFilterLayout popupViewLayoutFilter;
    private View viewFilter;
    private SuperRecyclerView recyclerViewPlate;
    private PlateFilterAdapter plateFilterAdapter;
    private TextView tvCancel;
    private TextView tvSure;
    private MixtureTransportLogic mixtureTransportLogic;
    /**
     * Plates shown in the filter grid; their selected flags record the grid choice and are cleared
     * by Reset.
     */
    private List<PlateBean> searchPlateBeanList = new ArrayList<>();
    /**
     * Every vehicle from the last reply; the other two lists are rebuilt from it, and it is never
     * filtered itself.
     */
    private List<PlateBean> allPlateBeanList = new ArrayList<>();
    /**
     * Vehicles currently drawn; each search or confirm clears and refills it before the map is
     * redrawn.
     */
    private List<PlateBean> filterPlateBeanList = new ArrayList<>();

    /**
     * Hidden markers added alongside the cluster items and read only by zoomToSpan to frame the
     * camera.
     */
    private List<Marker> markerList = new ArrayList<>();

    public TransportCarLocationFragment() {
    }

    @Override
    public int getContentView() {
        return R.layout.road_fragment_transport_car_location;
    }

    @Override
    public void init() {
        mixtureTransportLogic = registLogic(new MixtureTransportLogic(this, getActivity()));
        initMap();
        initInfoView();
        etInputCarPlate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索的时候隐藏软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search filters by substring: typing "12" keeps every plate that contains
                    // "12", and an empty box draws every vehicle again. The grid selection is not
                    // changed.
                    filterPlateBeanList.clear();
                    if (AppUtil.isEmpty(etInputCarPlate.getText().toString())) {
                        filterPlateBeanList.addAll(allPlateBeanList);
                    } else {
                        for (PlateBean plateBean : allPlateBeanList) {
                            if (plateBean.getPlate().contains(etInputCarPlate.getText().toString())) {
                                filterPlateBeanList.add(plateBean);
                            }
                        }
                    }
                    addGPSLocationData();
                    // 收起键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
                // Returns true for every editor action, so the action is consumed even when it is
                // not a search.
                return true;
            }
        });
        // The popup content is inflated with no parent and set as the popup's view; the grid and
        // both buttons are then looked up inside it.
        viewFilter = getLayoutInflater().inflate(R.layout.road_layout_transport_car_filter_content, null, false);
        popupViewLayoutFilter.setContentView(viewFilter);
        recyclerViewPlate = (SuperRecyclerView) viewFilter.findViewById(R.id.recycler_list);

        tvCancel = (TextView) viewFilter.findViewById(R.id.option_layout_reset);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the grid choices and the search text; the map keeps its
                // current vehicles until Sure or a search runs.
                for (PlateBean plateBean : searchPlateBeanList) {
                    plateBean.setSelected(false);
                }
                plateFilterAdapter.notifyDataSetChanged();
                etInputCarPlate.setText("");
            }
        });

        tvSure = (TextView) viewFilter.findViewById(R.id.option_layout_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm rebuilds the drawn list from the selected grid plate: every entry in
                // allPlateBeanList with an equal plate is drawn, and that plate is copied into the
                // search box. With nothing selected, all vehicles are drawn.
                boolean hasCheck = false;
                filterPlateBeanList.clear();
                for (PlateBean plateBean : searchPlateBeanList) {
                    if (plateBean.isSelected()) {
                        hasCheck = true;
                        etInputCarPlate.setText(plateBean.getPlate());
                        for (PlateBean bean : allPlateBeanList) {
                            if (bean.getPlate().equals(plateBean.getPlate())) {
                                filterPlateBeanList.add(bean);
                            }
                        }
                    }
                }
                if (!hasCheck) {
                    filterPlateBeanList.addAll(allPlateBeanList);
                }
                addGPSLocationData();
                popupViewLayoutFilter.dismissPopupView();
            }
        });
        // Four plates per row. Refresh and load-more are off because the grid is filled only from
        // onResponse.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewPlate.setLayoutManager(linearLayoutManager);
        recyclerViewPlate.setRefreshEnabled(false);
        recyclerViewPlate.setLoadMoreEnabled(false);
        plateFilterAdapter = new PlateFilterAdapter(getActivity(), searchPlateBeanList);
        recyclerViewPlate.setAdapter(plateFilterAdapter);
        plateFilterAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter a, View v, int position) {
                // Single choice: every flag is cleared before the tapped plate is marked, and
                // position 1 selects index 0.
                for (PlateBean plateBean : searchPlateBeanList) {
                    plateBean.setSelected(false);
                }
                searchPlateBeanList.get(position - 1).setSelected(true);
                plateFilterAdapter.notifyDataSetChanged();

            }
        });
        // The first location request goes out at the end of init, after the adapter that
        // onResponse notifies has been created.
        showProgress();
        mixtureTransportLogic.getTransportCarLocationList(R.id.get_transport_car_location_list);
    }


    private void initMap() {
        // Hides the MapView's second child only when it is an ImageView or ZoomControls; any other
        // view there stays visible.
        View zoomControls = mMapView.getChildAt(1);
        if (zoomControls != null && (zoomControls instanceof ImageView || zoomControls instanceof ZoomControls)) {
            zoomControls.setVisibility(View.GONE);
        }
        // The starting camera sets zoom 8 and no target.
        cameraPosition = new CameraPosition.Builder().zoom(8).build();
        // onCreate runs before getMap; the null Bundle means no saved map state is restored.
        mMapView.onCreate(null);
        aMap = mMapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        //比例尺（右下）默认不显示
        settings.setScaleControlsEnabled(false);
        //缩放（右下）默认显示
        settings.setZoomControlsEnabled(false);
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        mClusterManager = new ClusterManager<>(getActivity(), aMap);

        // 覆盖物（marker覆盖物）聚合管理者
        aMap.setOnCameraChangeListener(mClusterManager);
        aMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MarkerItem>() {
            @Override
            public boolean onClusterClick(Cluster<MarkerItem> cluster) {
                // Clicking a cluster moves to its position one level deeper: at zoom 8.7 the cast
                // gives 8, so the target zoom is 9.
                int zoom = (int) aMap.getCameraPosition().zoom;
                updateMap(cluster.getPosition(), zoom + 1);
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MarkerItem>() {
            @Override
            public boolean onClusterItemClick(MarkerItem clusterItem) {
                // Item clicks are passed to showInfoView, a protected hook, and returning true
                // marks the click as handled.
                showInfoView(clusterItem);
                return true;
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // The same infoView is returned for every marker. Its popup layout is resized
                // first: the height is the container's measured height plus 15 dp, and the width
                // is fixed at 130 dp.
                RelativeLayout rel_pop_layout = (RelativeLayout) infoView.findViewById(R.id.rel_pop_layout);
                ViewGroup.LayoutParams layoutParams = rel_pop_layout.getLayoutParams();
                // measure(0, 0) passes UNSPECIFIED specs, so the container reports the height its
                // content wants rather than one limited by a parent.
                layoutContainer.measure(0, 0);
                layoutParams.height = layoutContainer.getMeasuredHeight() + DisplayUtil.dpTopx(15);
                layoutParams.width = DisplayUtil.dpTopx(130);
                rel_pop_layout.setLayoutParams(layoutParams);
                return infoView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    /**
     * Hook for cluster item clicks; it does nothing in this class.
     */
    protected void showInfoView(MarkerItem clusterItem) {
    }

    protected void updateMap(LatLng position, int zoom) {

        // With a null position only the zoom is set, and no target is given to the camera.
        if (position != null) {
            cameraPosition = new CameraPosition.Builder().target(position).zoom(zoom).build();
        } else {
            cameraPosition = new CameraPosition.Builder().zoom(zoom).build();
        }
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }


    private void addGPSLocationData() {
        // The map, the cluster items and markerList are all cleared first, so each call redraws
        // from scratch with no leftover markers.
        aMap.clear();
        mClusterManager.clearItems();
        markerList.clear();
        List<MarkerItem> items = new ArrayList<>();
        for (PlateBean plateBean : filterPlateBeanList) {
            // Coordinates come from the bean's gdlat and gdlng strings through
            // StringUtil.convertToDouble.
            LatLng latLng = new LatLng(StringUtil.convertToDouble(plateBean.getGdlat()), StringUtil.convertToDouble(plateBean.getGdlng()));
            MarkerItem markerModel = new MarkerItem(plateBean, latLng);
            items.add(markerModel);
            // Each car gets both a hidden plain marker and a cluster item; markerList is used only to
            // frame the camera.
            markerList.add(aMap.addMarker(new MarkerOptions().position(latLng).visible(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon))));
        }
        mClusterManager.addItems(items);
        // Clustering runs once after all items are added, not once per item.
        mClusterManager.cluster();
        // The camera is framed from the hidden markers, not from the cluster items.
        zoomToSpan();

    }

    /**
     * 根据已有的marker显示合适的地图级别，以展示所有marker为宜
     */
    public void zoomToSpan() {

        // One vehicle centres the map on it at zoom 12. Several vehicles fit a bounding box around
        // all of them with padding 100. With none, the camera is left where it is.
        if (markerList.size() == 1) {
            updateMap(markerList.get(0).getPosition(), 12);
        } else if (markerList.size() > 1) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (Marker marker : markerList) {
                boundsBuilder = boundsBuilder.include(marker.getPosition());
            }
            LatLngBounds latLngBounds = boundsBuilder.build();
            // Unlike updateMap, this jumps the camera without animation.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }
    }

    private void initInfoView() {
        // Inflated once with no parent and reused as the info window for every marker; tvPlate and
        // tvSpeed are found inside it.
        infoView = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_transport_car_info_window, null);
        layoutContainer = (LinearLayout) infoView.findViewById(R.id.layout_container);
        tvPlate = (TextView) infoView.findViewById(R.id.tv_plate);
        tvSpeed = (TextView) infoView.findViewById(R.id.tv_speed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在fragment执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在fragment执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在fragment执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_transport_car_location_list) {
            // The cast requires data to be a List; a null list leaves all three lists and the map
            // as they were.
            List<PlateBean> plateBeans = (List<PlateBean>) baseResult.getData();
            if (plateBeans != null) {
                // All three lists are refilled from the reply, which drops any earlier search or
                // grid selection and draws every vehicle.
                allPlateBeanList.clear();
                allPlateBeanList.addAll(plateBeans);
                filterPlateBeanList.clear();
                filterPlateBeanList.addAll(allPlateBeanList);
                searchPlateBeanList.clear();
                searchPlateBeanList.addAll(allPlateBeanList);
                addGPSLocationData();
                plateFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> successCodes) {

    }
}
