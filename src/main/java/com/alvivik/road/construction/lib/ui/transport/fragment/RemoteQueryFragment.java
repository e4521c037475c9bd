/*
 * Fragment that shows live transport positions on an AMap map. init hides two overlay children,
 * creates the map, hooks a ClusterManager to camera and marker-click events, and requests
 * real-time data. onResponse passes the list to addGysToMap, which places one marker per trail
 * point, adds matching items to the cluster manager, and fits the camera to the markers once the
 * map has loaded. The fragment's onResume, onPause and onDestroy are forwarded to the map view.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.road.construction.lib.ui.transport.bean.LqTransportBean;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public class RemoteQueryFragment extends BaseFragment {
    MapView mapView;
    protected AMap aMap;
    RelativeLayout relativeLayout;
    /**
     * Latest real-time data, cleared and refilled by onResponse before it is drawn.
     */
    private List<LqTransportBean> lqTransportBeans = new ArrayList<>();
    /**
     * markerOptions, markerList and items are rebuilt together by addGysToMap. markerList is what
     * the load listener and zoomToSpan fit the camera to.
     */
    private List<MarkerOptions> markerOptions = new ArrayList<>();
    private List<Marker> markerList = new ArrayList<>();
    protected ClusterManager<MyItem> mClusterManager;
    private List<MyItem> items = new ArrayList<>();

    private HomeLogic homeLogic;

    @Override
    public int getContentView() {
        return R.layout.road_activity_mixture_mixing_map;
    }

    @Override
    public void init() {
        // Relies on the layout's child order: the container's children at index 1 and 2 are
        // hidden.
        relativeLayout.getChildAt(1).setVisibility(View.GONE);
        relativeLayout.getChildAt(2).setVisibility(View.GONE);
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, getActivity()));

        // The MapView needs onCreate before getMap. Passing null restores no saved map state.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        // One ClusterManager receives both camera-change and marker-click events from the map.
        mClusterManager = new ClusterManager<>(getActivity(), aMap);
        aMap.setOnCameraChangeListener(mClusterManager);
        aMap.setOnMarkerClickListener(mClusterManager);

        // The reply comes back in onResponse under get_real_info.
        homeLogic.getRealInformation(R.id.get_real_info);
    }

    private void addGysToMap(List<LqTransportBean> lists) {
        // All three lists are emptied, so each call builds from the new data only.
        markerOptions.clear();
        markerList.clear();
        items.clear();

        // Only the first bean's trails are used, and an empty list draws nothing. Unparsable
        // coordinate strings throw NumberFormatException.
        if (lists.isEmpty()) {
            return;
        }
        List<LqTransportBean.TrailsBean> trails = lists.get(0).getTrails();
        for (int i = 0; i < trails.size(); i++) {
            LqTransportBean.TrailsBean trailsBean = trails.get(i);
            // Coordinates come as strings in gdlat and gdlng and are parsed to doubles. Each point
            // gets both a plain marker and a cluster item with the same position and icon.
            LatLng latLng = new LatLng(Double.parseDouble(trailsBean.getGdlat()), Double.parseDouble(trailsBean.getGdlng()));
            BitmapDescriptor childDescriptor = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_transport);
            MarkerOptions childMarkerOption = new MarkerOptions().position(latLng).icon
                    (childDescriptor);
            markerOptions.add(childMarkerOption);
            items.add(new MyItem(latLng, trailsBean.getId(), R.mipmap.icon_transport));
        }

        // Markers are added only after every option is built. Each returned Marker is kept so the
        // camera can be fitted to its position.
        for (MarkerOptions mark : markerOptions) {
            Marker markers = aMap.addMarker(mark);
            markerList.add(markers);
        }

        // The cluster manager gets the same points as MyItem entries, carrying each trail's id.
        mClusterManager.addItems(items);

        // Fitting the bounds waits until the map reports that it has loaded, and then covers every
        // marker in markerList.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLngBounds.Builder b = new LatLngBounds.Builder();
                for (Marker marker1 : markerList) {
                    b = b.include(marker1.getPosition());
                }
                LatLngBounds bounds = b.build();
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));// 第二个参数为四周留空宽度
            }
        });
    }

    /**
     * Moves the camera straight away, with the same bounds and padding as the load listener, over
     * markerList as last filled by addGysToMap.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (Marker marker1 : markerList) {
            b = b.include(marker1.getPosition());
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(b.build(), 50); // 第二个参数为四周留空宽度
        aMap.moveCamera(cameraUpdate);

    }

    @Override
    protected void onInvaildToken() {

    }

    @Override
    protected void afterReloginAction(List<Integer> successIds) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    /**
     * Each lifecycle callback is passed on to the MapView, which the map SDK expects so it can
     * start, pause and release its resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Same pattern as the history list: only the string "true" is success, and otherwise the
        // error is shown as a toast.
        if ("true".equals(baseResult.getSuccess())) {

            if (msg.what == R.id.get_real_info) {
                lqTransportBeans.clear();
                // Unchecked cast of the data to a list of LqTransportBean. The list is refilled in
                // place and then drawn.
                lqTransportBeans.addAll((List<LqTransportBean>) baseResult.getData());
                addGysToMap(lqTransportBeans);
            }

        } else {
            AppUtil.toast(getActivity(), baseResult.getError());
        }
    }
}
