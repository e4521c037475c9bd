/*
 * Replays one recorded trip on an AMap map. init asks HomeLogic for the trail of the intent's
 * travelId. onSuccessResponse takes the TravelBean list, and addTransportToMap draws it as a red
 * polyline with start, end and car markers and fits the camera to the markers. startAnimaThread
 * then runs an AnimaThread that keeps calling moveLooper, which walks the car marker along each
 * segment in steps and posts every position and rotation to a main-looper Handler. latLngs,
 * mMoveMarker and mHandler are shared with that thread; onPause stops it and drops the handler,
 * and onResume rebuilds both once the car marker exists.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.transport.bean.TravelBean;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public class LqMapActivity extends BaseRoadConstructionActivity {


    /**
     * Milliseconds the animation thread sleeps between two marker steps.
     */
    private static final int TIME_INTERVAL = 50;
    /**
     * Step length along a segment in degrees; getXMoveDistance turns it into a latitude step.
     */
    private static final double DISTANCE = 0.00015;

    MapView mapView;

    protected AMap aMap;
    protected CameraPosition cameraPosition;


    private List<TravelBean> travelBeans = new ArrayList<>();

    private List<MarkerOptions> markerOptions = new ArrayList<>();
    /**
     * Every marker placed on the map, car first; zoomToSpan and the map-loaded callback fit the
     * camera to their positions.
     */
    private List<Marker> markerList = new ArrayList<>();

    protected ClusterManager<MyItem> mClusterManager;
    private List<MyItem> items = new ArrayList<>();

    private HomeLogic homeLogic;

    /**
     * Points read by moveLooper on the animation thread; polylines holds the same points for the
     * drawn line, the car's first position and the onClick centre.
     */
    private List<LatLng> latLngs = new ArrayList<LatLng>();
    private List<LatLng> polylines = new ArrayList<LatLng>();
    private Marker mMoveMarker;
    private Polyline mPolyline;

    /**
     * Uses the main looper so that marker updates posted from AnimaThread run on the UI thread;
     * nulled in onPause and recreated in onResume.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private AnimaThread animaThread;
    /**
     * Zoom left by the last zoomToSpan; it stays 0 until then, and onClick treats 0 as not yet
     * known.
     */
    private float mZoom;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_lq_map;
    }

    @Override
    public void initMapInstanceState(Bundle savedInstanceState) {
        super.initMapInstanceState(savedInstanceState);
        // MapView needs its lifecycle calls forwarded; onCreate gets the saved state here, and the
        // other overrides forward the rest.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, mContext));
        String travelId = getIntent().getStringExtra("travelId");

        aMap = mapView.getMap();
        mClusterManager = new ClusterManager<MyItem>(mContext, aMap);
        aMap.setOnCameraChangeListener(mClusterManager);
        aMap.setOnMarkerClickListener(mClusterManager);

        UiSettings settings = aMap.getUiSettings();
        settings.setScaleControlsEnabled(false);
        settings.setZoomControlsEnabled(false);


        // Besides disabling zoom controls through UiSettings, the MapView's second child is hidden
        // if it is an ImageView or ZoomControls.
        View zoomControls = mapView.getChildAt(1);
        if (zoomControls != null && (zoomControls instanceof ImageView
                || zoomControls instanceof ZoomControls)) {
            zoomControls.setVisibility(View.GONE);
        }


        // The answer comes back through onSuccessResponse, which matches R.id.get_his_map against
        // the message's what.
        homeLogic.getTrailByTravelId(travelId, R.id.get_his_map);

        cameraPosition = new CameraPosition.Builder()
                .zoom(8)
                .build();

        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable().setTitle(R.string.title_his_lq).build();
    }

    /**
     * Each bean's gdlat and gdlng strings become one point. A value that is not a number makes
     * Double.parseDouble throw, and an empty list makes polylines.get(0) below throw. Points are
     * appended without clearing the lists first.
     */
    private void addTransportToMap(List<TravelBean> list) {
        for (int i = 0; i < list.size(); i++) {
            TravelBean bean = list.get(i);
            LatLng latLng = new LatLng(Double.parseDouble(bean.getGdlat()), Double.parseDouble(bean.getGdlng()));
            latLngs.add(latLng);
            polylines.add(latLng);
            // With one bean, index 0 is also the last index and takes the start icon, so no end
            // marker is made.
            if (i == 0 || i == list.size() - 1) {
                BitmapDescriptor icon = null;
                if (i == 0) {
                    icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
                } else {
                    icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);

                }
                MarkerOptions markerOption = new MarkerOptions()
                        .position(latLngs.get(i))
                        .icon(icon);
                markerOptions.add(markerOption);
            }
        }

        PolylineOptions mOverlayOptions = new PolylineOptions()
                .addAll(polylines)
                .width(8f)
                .color(Color.RED);

        mPolyline = aMap.addPolyline(mOverlayOptions);

        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_move);
        // The car starts on the first point and is added before the start and end markers, so it
        // is first in markerList.
        MarkerOptions markerOption1 = new MarkerOptions()
                .position(polylines.get(0))
                .icon(bitmapDescriptor);
        mMoveMarker = aMap.addMarker(markerOption1);
        markerList.add(mMoveMarker);


        for (MarkerOptions m : markerOptions) {
            markerList.add(aMap.addMarker(m));
        }


        // The bounds fit is repeated once the map reports it has loaded, so a fit made before
        // loading finished is redone.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Marker m : markerList) {
                    builder = builder.include(m.getPosition());
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 50);
                aMap.moveCamera(cameraUpdate);
            }
        });

        zoomToSpan();
    }


    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Marker m : markerList) {
            builder = builder.include(m.getPosition());
        }

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 50);
        aMap.moveCamera(cameraUpdate);

        mZoom = aMap.getCameraPosition().zoom;
    }


    @Override
    public void onSuccessResponse(Message handlerMessage) {
        super.onSuccessResponse(handlerMessage);
        BaseResult baseResult = (BaseResult) handlerMessage.obj;
        // A result is handled only if its success string is "true" and its what is
        // R.id.get_his_map; any other response reaches only the superclass.
        if ("true".equals(baseResult.getSuccess())) {
            if (handlerMessage.what == R.id.get_his_map) {
                travelBeans.clear();
                travelBeans.addAll((List<TravelBean>) baseResult.getData());
                addTransportToMap(travelBeans);
                zoomToSpan();
                startAnimaThread();
            }
        }

    }

    /**
     * Recentres on the middle point at index size/2 (2 for 5 points), animates to the stored zoom
     * when one is known, then refits to all markers.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.card_lq_position) {
            if (polylines.size() > 0) {
                CameraUpdate cameraUpdate1 = CameraUpdateFactory.newLatLng(new LatLng(polylines.get(polylines.size()/2).latitude,polylines.get(polylines.size()/2).longitude));
                aMap.moveCamera(cameraUpdate1);
                if(mZoom!=0){
                    CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(mZoom);
                    aMap.animateCamera(cameraUpdate);
                }
                zoomToSpan();
            }
        }
    }


    /**
     * Runs on AnimaThread and blocks it for the whole route. For each segment it places the car on
     * the start point and posts its heading. It then steps latitude by getXMoveDistance, derives
     * longitude from the segment's line, posts each point and sleeps TIME_INTERVAL. Example: equal
     * longitudes, latitude 30.0 to 30.0004: the step is 0.00015, so 30.0, 30.00015 and 30.0003 are
     * posted.
     */
    public void moveLooper() {
        for (int i = 0; i < latLngs.size() - 1; i++) {
            final LatLng startPoint = latLngs.get(i);
            final LatLng endPoint = latLngs.get(i + 1);
            mMoveMarker.setPosition(startPoint);
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // refresh the marker's rotation
                        if (mapView == null) {
                            return;
                        }
                        mMoveMarker.setRotateAngle((float) getAngle(startPoint,
                                endPoint));
                    }
                });
                LatLng latLng = startPoint;
                // slope of the segment
                double slope = getSlope(startPoint, endPoint);
                // whether the marker moves toward lower latitude
                boolean isReverse = (startPoint.latitude > endPoint.latitude);

                double intercept = getInterception(slope, startPoint);
                // The loop subtracts this value, so its sign moves j toward the end: it is
                // positive when heading south and negative when heading north.
                double xMoveDistance = isReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);

                // The loop runs until j passes the end latitude. A step of 0 (slope 0, equal
                // latitudes) skips stepping, so the car goes straight to the next segment's start.
                for (double j = startPoint.latitude; xMoveDistance != 0 && !((j > endPoint.latitude) ^ isReverse); j = j - xMoveDistance) {
                    if (slope == Double.MAX_VALUE) {
                        latLng = new LatLng(j, latLng.longitude);
                    } else {
                        latLng = new LatLng(j, (j - intercept) / slope);
                    }
                    if (mHandler != null) {
                        LatLng finalLatLng = latLng;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mapView == null) {
                                    return;
                                }
                                mMoveMarker.setPosition(finalLatLng);
                            }
                        });
                        try {
                            Thread.sleep(TIME_INTERVAL);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    /**
     * The old thread checks its flag only between moveLooper passes, so it finishes its current
     * pass before exiting.
     */
    private void startAnimaThread() {
        if (animaThread != null) {
            animaThread.setRunning(false);
        }
        animaThread = new AnimaThread();
        animaThread.setRunning(true);
        animaThread.start();
    }


    /**
     * Latitude change for a step of DISTANCE along a line of this slope:
     * DISTANCE·|slope|/sqrt(1+slope²). Slope 1 gives about 0.000106 and slope 0 gives 0.
     */
    private double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(int startIndex) {
        if (startIndex + 1 >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 根据两点算取图标转的角度
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        // Equal longitudes give 0 going north and 180 going south. Any other slope gives
        // atan(slope) in degrees minus 90, plus 180 when the latitude change and the slope have
        // opposite signs. Example: slope 1 north-east gives -45; slope -1 north-west gives 45.
        double slope = getSlope(startPoint, endPoint);
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    /**
     * 根据点和斜率算取截距
     */
    private double getInterception(double slope, LatLng point) {

        // Derived from latitude = slope * longitude + intercept, with latitude as y and longitude
        // as x.
        double interception = point.latitude - slope * point.longitude;
        return interception;
    }

    /**
     * 算取斜率
     */
    private double getSlope(LatLng startPoint, LatLng endPoint) {
        // Equal longitudes would divide by zero, so Double.MAX_VALUE marks that case, and callers
        // compare against it exactly.
        if (endPoint.longitude == startPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude));
        return slope;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending marker updates are dropped and the handler is nulled; while it is null,
        // moveLooper neither posts nor sleeps.
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mapView != null) {
            mapView.onPause();
        }
        if (animaThread != null) {
            animaThread.setRunning(false);
            animaThread=null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // The animation restarts only if the car marker exists, so a resume before the trail
        // arrives leaves the start to onSuccessResponse.
        if (animaThread == null && mMoveMarker != null) {
            startAnimaThread();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mapView!=null){
            mapView.onDestroy();
            mapView=null;
        }
        aMap.clear();
    }


    /**
     * Each moveLooper pass walks the whole trail, and the next pass starts again from the first
     * point until isRunning is cleared. An exception from a pass is printed and the next pass
     * begins.
     */
    public class AnimaThread extends Thread {
        public boolean isRunning;

        public boolean isRunning() {
            return isRunning;
        }

        public void setRunning(boolean running) {
            isRunning = running;
        }

        @Override
        public void run() {
            while (isRunning) {
                if (isRunning) {
                    try {
                        moveLooper();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> successList) {

    }
}
