/*
 * Shows the recorded route of one transport run on a map and replays a car marker moving along it.
 * On start the screen reads the run from the intent, prepares the map and an info window, and asks
 * the logic object for the track. The success callback fills trackBeanList, fits the camera to all
 * points, draws the route line with the car marker at the first point, and starts ReplayThread
 * when there are at least two points. That thread walks each pair of consecutive points in small
 * steps and posts marker moves, rotations and speed text to the main thread through mHandler.
 * onDestroy stops the replay through the shared isRun flag before destroying the map.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TrackBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TrackListReturnBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransportTrackActivity extends BaseRoadConstructionActivity {

    /**
     * Intent extra key for the MixtureTransportBean; init closes the screen if the extra is
     * missing or of another type.
     */
    public final static String TAG_TRANSPORT_BEAN = "transport_bean";
    private MixtureTransportBean mixtureTransportBean=null;
    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult result = (BaseResult) message.obj;
        // Only the track request id is handled; the list is cleared before refilling, so a
        // repeated response replaces the points rather than appending to them.
        if (message.what == R.id.get_transport_track) {
            TrackListReturnBean returnBean = (TrackListReturnBean) result.getData();
            trackBeanList.clear();
            if (returnBean != null) {
                trackBeanList.addAll(returnBean.getTravelList());
                // Drawing needs at least one point because the marker starts at index 0; a replay
                // needs two, since it moves along pairs of points.
                if(!trackBeanList.isEmpty()) {
                    zoomToSpan();
                    drawPolyLine();
                    if(trackBeanList.size() > 1) {
                        thread = new ReplayThread();
                        thread.start();
                    }
                }

            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_transport_track;
    }

    /**
     * Assigned by the view binding; its onCreate and onDestroy are forwarded from
     * initMapInstanceState and onDestroy.
     */
    MapView mMapView;
    protected AMap aMap;
    protected CameraPosition cameraPosition;

    @Override
    public void initMapInstanceState(Bundle savedInstanceState) {
        super.initMapInstanceState(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isRun before resuming lets a suspended replay wake, see the flag and leave. The
        // interrupt cuts a current sleep short, but that exception is only printed, so the exit
        // comes from the flag.
        isRun = false;
        if (thread != null) {
            thread.toResume();
            thread.interrupt();
        }
        mMapView.onDestroy();
    }
     private Polyline mPolyline;
    private Marker mMoveMarker;
    private Handler mHandler;

    private MixtureTransportLogic mixtureTransportLogic;
    private View infoWindowView;

    private void drawPolyLine() {
        //加载轨迹
        List<LatLng> list = new ArrayList<>();
        // Text coordinates are converted to doubles, latitude first, to match the LatLng argument
        // order.
        for(TrackBean trackBean : trackBeanList) {
            list.add(new LatLng(StringUtil.convertToDouble(trackBean.getGdLat()), StringUtil.convertToDouble(trackBean.getGdLng())));
        }
        //绘制轨迹折线
        mPolyline = aMap.addPolyline(new PolylineOptions()
                .addAll(list)
                .useGradient(true)
                .width(10)
                .color(Color.RED));
        //绘制移动的车的Marker
        MarkerOptions options = new MarkerOptions()
        .setFlat(true)
        .anchor(0.5f,0.5f)
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_move))
        .position(list.get(0))
        .rotateAngle(trackBeanList.size() > 1 ? (float) getAngle(0) : 90);
        // The rotation above came from getAngle(0), which reads the points back from mPolyline, so
        // the polyline must be added before the options are built; a one-point track gets a fixed
        // rotation of 90.
        mMoveMarker = aMap.addMarker(options);
        // The adapter returns the shared infoWindowView, so the first point's speed written to
        // tvSpeed below shows in the marker's pop-up.
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        tvSpeed.setText("速度：" + trackBeanList.get(0).getSpeed() + "km/h");
        mMoveMarker.showInfoWindow();
    }
    /**
     * Returning null from getInfoWindow keeps the map's default window frame, with infoWindowView
     * as its contents; the same view is returned for every marker.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return infoWindowView;
        }
    };

    private TextView tvSpeed;
    private TextView tvPlate;


    /**
     * Track points in the order received; read on the main thread for drawing and on ReplayThread
     * for the replay.
     */
    private List<TrackBean> trackBeanList = new ArrayList<>();
    /**
     * 点1到点2的角度
     * @param startIndex
     * @return
     */
    private double getAngle(int startIndex) {
        // Needs a following point on the polyline; the result is the angle of the segment from
        // startIndex to startIndex + 1.
        if ((startIndex + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 点2到点1的角度
     * @param startPoint
     * @param endPoint
     * @return
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        double slope = getSlope(startPoint, endPoint);
        // Worked values, with longitude as x and latitude as y: due north gives 0 and due south
        // 180. A north-east segment with slope 1 gives atan 45, so 45 - 90 = -45, and due east
        // gives -90.
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        // atan covers only -90 to 90, so when the latitude change and the slope differ in sign the
        // angle is turned by 180; slope 1 heading south-west gives 45 + 180 - 90 = 135.
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    /**
     * 根据点和斜率算取截距
     * 注意：此方法不适用于斜率不存在的情形
     * @param slope
     * @param point
     * @return
     */
    private double getInterception(double slope, LatLng point) {
        // Gives b in latitude = slope * longitude + b; slope 2 through latitude 5, longitude 1
        // gives 3.
        return point.latitude - slope * point.longitude;
    }

    /**
     * 计算斜率
     * 此处均以经纬度值计算
     * @param startPoint
     * @param endPoint
     * @return
     */
    private double getSlope(LatLng startPoint, LatLng endPoint) {
        // A zero longitude change, including two equal points, is reported as Double.MAX_VALUE,
        // which callers test to treat the segment as due north or south.
        if (endPoint.longitude - startPoint.longitude == 0) {
            return Double.MAX_VALUE;
        }
        double slope = ((endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude));
        return slope;
    }

    /**
     * 计算每次移动的距离
     * @param slope
     * @return
     */
    private double getXMoveDistance(double slope) {
        // A segment with no longitude change moves its whole step in latitude.
        if (slope == Double.MAX_VALUE) {
            return DISTANCE;
        }
        // Latitude part of one step of length DISTANCE along the line; for slope 1 that is about
        // 0.000707, and for slope 0 it is 0.
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * One replay thread is started per track response that has two or more points; onDestroy uses
     * this reference to wake and interrupt it.
     */
    private ReplayThread thread = null;
    /**
     * Cleared in onDestroy; until then a started replay runs to the end of the track.
     */
    private volatile boolean isRun = true;

    /**
     * 每隔200毫秒移动一次
     */
    private static final int TIME_INTERVAL = 200;
    private static final double DISTANCE = 0.001;//0.001大概为100米

    public class ReplayThread extends Thread {
        /**
         * Guarded by this thread object's monitor: the replay waits on it after each step while
         * the flag is set, and toResume notifies it.
         */
        private boolean suspend = false;

        public synchronized void toSuspend(){
            this.suspend = true;
        }

        public synchronized void toResume(){
            this.suspend = false;
            this.notify();
        }

        @Override
        public void run() {
            // isRun is checked between segments and at each step.
            for (int i = 0; i < trackBeanList.size() - 1 && isRun; i++) {

                // Each pass covers segment i to i + 1; the speed shown is taken from the segment's
                // first point.
                TrackBean first = trackBeanList.get(i);
                TrackBean second = trackBeanList.get(i + 1);
                final LatLng startPoint  = new LatLng(StringUtil.convertToDouble(first.getGdLat()),StringUtil.convertToDouble(first.getGdLng()));
                final LatLng endPoint  = new LatLng(StringUtil.convertToDouble(second.getGdLat()),StringUtil.convertToDouble(second.getGdLng()));

                // The marker jumps to the segment start from the replay thread, while the rotation
                // and speed text are posted to the main thread.
                mMoveMarker.setPosition(startPoint);
                mHandler.post(new Runnable() {
                    public void run() {
                        // Posted work can run after onDestroy, so it does nothing once isRun is
                        // cleared or the map view field is null.
                        if(mMapView==null || !isRun){
                            return;
                        }
                        mMoveMarker.setRotateAngle((float) getAngle(startPoint, endPoint));
                        tvSpeed.setText("速度：" + first.getSpeed() + "km/h");
                    }
                });
                double slope = getSlope(startPoint, endPoint);
                //是否为反向（纬度递减）
                boolean isReverse = (startPoint.latitude > endPoint.latitude);

                double intercept = getInterception(slope, startPoint);
                // The step is subtracted from j, so a negative step raises the latitude on
                // northward segments and a positive one lowers it on southward ones.
                double xMoveDistance = isReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);


                // Walks latitude until it passes endPoint; a zero slope gives a zero step, so such
                // a segment is skipped.
                for (double j = startPoint.latitude; slope != 0 && isRun && !((j > endPoint.latitude) ^ isReverse); j = j - xMoveDistance) {
                    LatLng latLng = null;
                    // Worked case from latitude 0, longitude 0 to latitude 0.002, longitude 0.002:
                    // slope 1 and intercept 0 give steps of about 0.000707. Positions at 0,
                    // 0.000707 and 0.001414 are posted, each with longitude equal to latitude, and
                    // the loop stops once j passes 0.002.
                    if (slope == Double.MAX_VALUE) {
                        latLng = new LatLng(j, startPoint.longitude);
                    } else {
                        latLng = new LatLng(j, (j - intercept) / slope);
                    }
                    final LatLng finalLatLng = latLng;
                    mHandler.post(new Runnable() {
                        public void run() {
                            if(mMapView==null || !isRun){
                                return;
                            }
                            mMoveMarker.setPosition(finalLatLng);
                        }
                    });
                    // Paces the replay at one posted position per interval, so a segment's
                    // duration grows with its number of steps.
                    try {
                        Thread.sleep(TIME_INTERVAL);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The pause check follows each step, so toSuspend takes effect at the next
                    // step boundary, and the loop waits until toResume clears the flag.
                    synchronized (this){
                        while(this.suspend){
                            try {
                                this.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }


    private void initMap() {
        // Hides the map view's child at index 1 when it is an image or a zoom control, then turns
        // off the built-in scale and zoom controls.
        View ver = mMapView.getChildAt(1);
        if (ver != null && ((ver instanceof ImageView) || (ver instanceof ZoomControls))) {
            View zc = ver;
            zc.setVisibility(View.GONE);
        }
        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        // Starts at zoom 8; once a track arrives, zoomToSpan moves the camera to fit it.
        cameraPosition = new CameraPosition.Builder()
                .zoom(8f)
                .build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void zoomToSpan() {
        // The camera move itself runs on the main thread through runOnUiThread; this thread only
        // posts it.
        new Thread() {
            public void run() {
                super.run();
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The bounds include every track point; this is only called after the list
                        // is known to be non-empty.
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (TrackBean trackBean : trackBeanList) {
                            builder = builder.include(new LatLng(StringUtil.convertToDouble(trackBean.getGdLat()),
                                    StringUtil.convertToDouble(trackBean.getGdLng())));
                        }
                        LatLngBounds bounds = builder.build();
                        //参数int padding 间距
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                    }
                });
            }
        }.start();
    }

    @Override
    public void init() {
        // Anything other than a MixtureTransportBean under the key, including no extra at all,
        // shows an error toast and closes the screen.
        Serializable serializable = getIntent().getSerializableExtra(TAG_TRANSPORT_BEAN);
        if(serializable instanceof MixtureTransportBean) {
            mixtureTransportBean = (MixtureTransportBean) serializable;
            mixtureTransportLogic = (MixtureTransportLogic) registLogic(new MixtureTransportLogic(mContext, mContext));
            // ReplayThread posts every marker and text update through this main-looper handler.
            mHandler = new Handler(Looper.getMainLooper());
            initMap();
            // Inflated once and its text views kept, so later speed updates change the same view
            // that the adapter returns.
            infoWindowView =  getLayoutInflater().inflate(R.layout.road_layout_map_transport_track_info_window,null);
            tvSpeed = infoWindowView.findViewById(R.id.tv_speed);
            tvPlate = infoWindowView.findViewById(R.id.tv_plate);
            tvPlate.setText("车牌号："+ mixtureTransportBean.getEquipPlate());
            showProgress();
            // The reply arrives in onSuccessResponse under R.id.get_transport_track.
            mixtureTransportLogic.getTransportTrack(mixtureTransportBean.getId(), R.id.get_transport_track);
        } else {
            AppUtil.toast(mContext, "数据出错");
            finish();
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                 .setTitle("运输轨迹")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                 .build();
    }

    /**
     * Nothing is retried after a re-login on this screen.
     */
    @Override
    protected void afterReloginAction(List<Integer> actionList) {

    }
}
