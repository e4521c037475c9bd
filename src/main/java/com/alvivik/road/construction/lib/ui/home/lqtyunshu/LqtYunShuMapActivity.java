/*
 * Shows the details of one asphalt-concrete transport trip: header fields come from the SignBean
 * passed in the intent, then the trip's route points are requested through TemperatureLogic. When
 * the success response arrives, points inside a fixed latitude/longitude box are drawn as a
 * polyline with a car marker, and every returned point feeds a temperature-over-time line chart. A
 * ReplayThread walks the filtered points segment by segment, interpolating positions at a fixed
 * interval and posting marker moves and temperature text to a main-looper Handler. The play button
 * suspends or resumes that thread, and the speed button changes DISTANCE, the step size it reads.
 * The index field i is shared between the worker loop and the runnables it posts, and onDestroy
 * clears isRun, wakes the thread and drops pending posts.
 */
package com.alvivik.road.construction.lib.ui.home.lqtyunshu;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.alvivik.road.construction.lib.ui.home.lqtyunshu.bean.LqtysRoadLineBean;
import com.alvivik.road.construction.lib.ui.home.temperature.TemperatureLogic;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 沥青砼运输详情
 */
public class LqtYunShuMapActivity extends BaseRoadConstructionActivity {

    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R2.id.tv_sgcw)
    TextView tvSgcw;
    @BindView(R2.id.tv_cai_liao)
    TextView tvCaiLiao;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.mapView)
    MapView mMapView;
    @BindView(R2.id.chart1)
    LineChart lineChart;
    @BindView(R2.id.tv_speed)
    TextView tvSpeed;
    @BindView(R2.id.iv_start_play)
    ImageView ivPlay;

    private int isPlay = 0;//0 暂停 1 播放中
    private int speed = 1;//1 1倍速 2 2倍速

    private TemperatureLogic temperatureLogic;
    private SignBean signBean;

    protected AMap aMap;
    protected CameraPosition cameraPosition;
    private View infoWindowView;
    private TextView tvTemp;
    /**
     * Loop flag for both the segment loop and the interpolation loop in ReplayThread; it is only
     * set to false in onDestroy.
     */
    private boolean isRun = true;
    /**
     * Created only in onSuccessResponse when at least one filtered point exists; onClick reaches
     * it only after checking that roadLineList2 is non-empty, which is the same condition.
     */
    private ReplayThread thread = null;
    /**
     * Milliseconds the replay thread sleeps after posting each interpolated position.
     */
    private int TIME_INTERVAL = 1000;
    /**
     * Step length per tick in coordinate degrees along a segment; getXMoveDistance turns it into a
     * latitude step. onClick switches it between 0.25 and 0.5.
     */
    private double DISTANCE = 0.25;
    /**
     * Every point returned by the server, in response order; only the chart uses it.
     */
    private List<LqtysRoadLineBean> roadLineList = new ArrayList<>();
    /**
     * Points that passed the latitude/longitude range check; the bounds, polyline, marker and
     * replay all read this list.
     */
    private List<LqtysRoadLineBean> roadLineList2 = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_lqtys_map;
    }

    @Override
    public void initMapInstanceState(Bundle savedInstanceState) {
        super.initMapInstanceState(savedInstanceState);
        // Starts the map view's lifecycle with the saved state; initMap later calls getMap on this
        // same view during init.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The id passed to getWddkRoadLine below comes back as msg.what, which onSuccessResponse
        // matches to pick this response.
        temperatureLogic = (TemperatureLogic) registLogic(new TemperatureLogic(this, mContext));
        // The bean is dereferenced on the next lines, so the starting intent must carry a "bean"
        // extra.
        signBean = (SignBean) getIntent().getSerializableExtra("bean");

        // Timestamps are sliced by position: characters 0–9 give the date and 11–18 the clock
        // time, as in a "yyyy-MM-dd HH:mm:ss" string; a non-empty value shorter than 19 characters
        // throws StringIndexOutOfBoundsException.
        tvDate.setText(TextUtils.isEmpty(signBean.getStartTime())?"":signBean.getStartTime().substring(0,10));
        tvCarNo.setText(TextUtils.isEmpty(signBean.getPlate())?"":signBean.getPlate());
        tvSgcw.setText(TextUtils.isEmpty(signBean.getJiegoucheng())?"":signBean.getJiegoucheng());
        tvCaiLiao.setText(TextUtils.isEmpty(signBean.getCailiaoleixing())?"":signBean.getCailiaoleixing());
        tvStartTime.setText(TextUtils.isEmpty(signBean.getStartTime())?"":signBean.getStartTime().substring(11,19));
        tvEndTime.setText(TextUtils.isEmpty(signBean.getEndTime())?"":signBean.getEndTime().substring(11,19));

        initLineChart();
        // Created before the route request so the replay thread always has a main-thread handler
        // to post marker and text updates to.
        mHandler = new Handler(Looper.getMainLooper());

        initMap();

        // Inflated once; the info window adapter returns this same view for the marker, and the
        // replay rewrites its tvTemp.
        infoWindowView = getLayoutInflater().inflate(R.layout.road_layout_map_lqtys, null);
        tvTemp = infoWindowView.findViewById(R.id.tv_temp);
        tvTemp.setText(TextUtils.isEmpty(signBean.getTemp()) ? "0℃" : signBean.getTemp() + "℃");

        // The progress indicator stays up until the base class handles the response.
        showProgress();
        temperatureLogic.getWddkRoadLine(signBean.getId(), R.id.get_wddk_road_line);
    }

    private void initMap() {
        // Relies on the map view's internal child order: child 1 is hidden only when it is an
        // ImageView or ZoomControls.
        View positionZoom = mMapView.getChildAt(1);
        if (positionZoom != null && (positionZoom instanceof ImageView || positionZoom instanceof ZoomControls)) {
            positionZoom.setVisibility(View.GONE);
        }

        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        //隐藏比例尺和缩放按钮
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        // Zoom-only starting camera used until route points arrive.
        cameraPosition = new CameraPosition.Builder().zoom(8).build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * The background thread only posts the work back to the UI thread, so the bounds are built and
     * applied there after the current UI work finishes; it is only called when roadLineList2 has
     * at least one point.
     */
    public void zoomToSpan() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LatLngBounds.Builder b = LatLngBounds.builder();
                        //存放所有点的经纬度
                        for (LqtysRoadLineBean wdLineBean : roadLineList2) {
                            b = b.include(new LatLng(StringUtil.convertToDouble(wdLineBean.gdlat), StringUtil.convertToDouble(wdLineBean.gdlon)));
                        }
                        //拿到bound
                        LatLngBounds bounds = b.build();
                        // Fits all filtered points with 100 pixels of padding and moves the camera
                        // instantly.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));  //视野自适应
                    }
                });
            }
        }.start();
    }

    @OnClick({R2.id.iv_start_play, R2.id.tv_speed})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_start_play) {
            // With no filtered points the thread was never created, so a toast replaces any thread
            // call.
            if (roadLineList2.size() > 0) {
                if (isPlay == 0) {
                    isPlay = 1;
                    ivPlay.setImageResource(R.mipmap.icon_lqtys_stop);
                    // The thread was suspended right after it started; toResume clears the flag
                    // and notifies the monitor it waits on.
                    thread.toResume();
                } else {
                    isPlay = 0;
                    ivPlay.setImageResource(R.mipmap.icon_lqtys_play);
                    thread.toSuspend();
                }
            } else {
                AppUtil.toast(mContext, "暂无行车路线");
            }
        } else if (i == R.id.tv_speed) {
            if (roadLineList2.size() > 0) {
                if (speed == 1) {
                    // The new DISTANCE takes effect when the replay computes the step for its next
                    // segment, because the step is calculated once per segment.
                    speed = 2;
                    DISTANCE = 0.5;
                    tvSpeed.setTextColor(getResources().getColor(R.color.color_25A2FE));
                    AppUtil.toast(mContext, "已开启2倍速度");
                } else {
                    speed = 1;
                    DISTANCE = 0.25;
                    tvSpeed.setTextColor(getResources().getColor(R.color.color_999999));
                    AppUtil.toast(mContext, "已关闭2倍速度");
                }
            } else {
                AppUtil.toast(mContext, "暂无行车路线");
            }
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult br = (BaseResult) msg.obj;
        if (msg.what == R.id.get_wddk_road_line) {
            List<LqtysRoadLineBean> list = (List<LqtysRoadLineBean>) br.getData();
            // Clears the chart before new data is built, so chartDataSet takes its create branch
            // on the first point.
            lineChart.clear();

            roadLineList.clear();
            if (list != null && list.size() > 0) {
                roadLineList.addAll(list);
                for (LqtysRoadLineBean bb : roadLineList) {
                    // Keeps points with latitude strictly between 3 and 53 and longitude strictly
                    // between 73 and 135; for example a point at latitude 2.9 goes to the chart
                    // but not to the map.
                    if (StringUtil.convertToDouble(bb.gdlat) > 3.0 && StringUtil.convertToDouble(bb.gdlat) < 53.0 &&//纬度
                            StringUtil.convertToDouble(bb.gdlon) > 73.0 && StringUtil.convertToDouble(bb.gdlon) < 135.0){//经度
                        roadLineList2.add(bb);
                    }
                }
                ArrayList<String> xValues = new ArrayList<>();
                ArrayList<Entry> yValue = new ArrayList<>();
                if (roadLineList2.size() > 0) {
                    zoomToSpan();
                    drawPolyLine();

                    // The thread starts and is flagged suspended at once; the flag is only checked
                    // after the first sleep, so one interpolated position is posted before the
                    // replay pauses.
                    thread = new ReplayThread();
                    thread.start();
                    thread.toSuspend();
                }

                // The chart uses the unfiltered list, so the x index of an entry is its position
                // in the server response.
                for (int i = 0; i < roadLineList.size(); i++) {
                    // Labels take characters 11–18 of wtime, the clock time; an empty wtime
                    // becomes a placeholder label.
                    xValues.add(TextUtils.isEmpty(roadLineList.get(i).wtime) ? "时间不详" : roadLineList.get(i).wtime.substring(11, 19));
                    if (TextUtils.isEmpty(roadLineList.get(i).temp)) {
                        // A missing temperature is plotted as 0; a non-numeric one makes
                        // parseFloat throw NumberFormatException.
                        yValue.add(new Entry(i, Float.parseFloat("0")));
                    } else {
                        yValue.add(new Entry(i, Float.parseFloat(roadLineList.get(i).temp)));
                    }
                    // The formatter and data are set inside the loop with the growing lists; after
                    // the first iteration creates the LineData, later iterations take
                    // chartDataSet's update branch with the same list.
                    lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
                    chartDataSet(yValue);
                }
            }
        }
    }

    /**
     * Repeats the range check, so latLngList holds the same points as roadLineList2; get(0) below
     * relies on the caller having checked that list is non-empty.
     */
    private void drawPolyLine() {
        List<LatLng> latLngList = new ArrayList<>();
        for (LqtysRoadLineBean wdLineBean : roadLineList2) {
            LatLng latLng = new LatLng(StringUtil.convertToDouble(wdLineBean.gdlat), StringUtil.convertToDouble(wdLineBean.gdlon));
            if (latLng.latitude > 3.0 && latLng.latitude < 53.0 &&//纬度
                    latLng.longitude > 73.0 && latLng.longitude < 135.0){//经度
                latLngList.add(latLng);
            }
        }

        //坐标数组可传入经纬度数组
        mPolyline = aMap.addPolyline(new PolylineOptions()
                .addAll(latLngList)
                .useGradient(true)  //是否用颜色渐变
                .width(10)
                .color(Color.RED));

        // The rotation needs mPolyline, so the polyline must be added first; with a single point
        // no segment exists and the angle falls back to 90.
        MarkerOptions options = new MarkerOptions().setFlat(true).anchor(0.5f, 0.5f).icon(
                BitmapDescriptorFactory.fromResource(R.mipmap.icon_lqtys_car_marker)).position(latLngList.get(0))
                .rotateAngle((float) (roadLineList2.size() > 1 ? getAngle(0) : 90));
        mMoveMarker = aMap.addMarker(options);

        //定义移动后所在地图中心点位置
        CameraPosition cp = new CameraPosition.Builder().target(latLngList.get(0)).zoom(18).bearing(0).build();
        // Centers on the first point at zoom 18 with north up.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
        // The adapter must be set before showInfoWindow so the window shows infoWindowView with
        // the temperature.
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        mMoveMarker.showInfoWindow();
    }

    /**
     * Angle of the polyline segment starting at startIndex; throws when there is no following
     * point.
     */
    private double getAngle(int startIndex) {
        if ((startIndex + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * Marker rotation from a segment, with longitude as x and latitude as y. A segment with equal
     * longitudes returns 0 going north and 180 otherwise. Example: from (0,0) to latitude 1,
     * longitude 1 gives slope 1, no 180 offset since 1·1 is positive, atan gives 45°, and the
     * result is 45 − 90 = −45.
     */
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        double slope = getSlope(fromPoint, toPoint);
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        // Adds 180 when the latitude change and the slope have opposite signs, which happens when
        // the segment runs toward decreasing longitude.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;

    }

    /**
     * Intercept b of the line latitude = slope · longitude + b through the point.
     */
    private double getInterception(double slope, LatLng point) {

        double interception = point.latitude - slope * point.longitude;
        return interception;
    }

    /**
     * Latitude change over longitude change; Double.MAX_VALUE stands for equal longitudes, which
     * the callers check for explicitly.
     */
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude));
        return slope;

    }

    /**
     * The result is used as the latitude step: DISTANCE·|k|/√(1+k²). Example: slope 1 with
     * DISTANCE 0.25 gives 0.25·0.707 ≈ 0.177 per tick; equal longitudes give the full DISTANCE.
     */
    private double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult br = (BaseResult) msg.obj;
        // Shows the error text carried by the BaseResult.
        AppUtil.toast(mContext, br.getError());
    }

    /**
     * Configures the chart once, before any data arrives.
     */
    public void initLineChart() {
        //设置自定义的MarkerView
        ActualValueMarkerView lineMakerView = new ActualValueMarkerView(mContext, new MyValueFormatter(""));
        lineMakerView.setChartView(lineChart);
        lineChart.setMarker(lineMakerView);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true); // 是否可以拖动
        lineChart.setScaleXEnabled(true); // 开启X轴缩放
        // The setScaleYEnabled(true) call further down overrides this, so Y scaling ends up
        // enabled.
        lineChart.setScaleYEnabled(false); // 关闭Y轴缩放

        XAxis xAxis = lineChart.getXAxis(); // x轴
        xAxis.setEnabled(true); // 显示X轴
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false); // 不绘制网格线
        xAxis.setDrawLabels(true); // 是否绘制X轴的列值（X轴的列值大小）
        xAxis.setTextColor(getResources().getColor(R.color.color_4A4A4A)); // X轴值的颜色
        xAxis.setAvoidFirstLastClipping(true); // 避免第一个和最后一个被切断
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴的位置（默认在顶部）
        // Three labels at granularity 1 keep labels on whole indices, which
        // IndexAxisValueFormatter maps to time strings.
        xAxis.setLabelCount(3); // X轴上标签的数量
        xAxis.setTextSize(10f); // 设置文字大小
        xAxis.setGranularity(1f); // 刻度的粒度

        YAxis mAxisLeft = lineChart.getAxisLeft();
        YAxis mAxisRight = lineChart.getAxisRight();
        mAxisRight.setEnabled(false); // 不显示右边的YAxis

        mAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // 设置左边的YAxis在里侧还是外侧
        mAxisLeft.setDrawAxisLine(true);
        mAxisLeft.setDrawZeroLine(false);
        mAxisLeft.setDrawGridLines(true); // 绘制网格线
        mAxisLeft.setTextColor(getResources().getColor(R.color.color_4A4A4A));  //左边的Y值的颜色
        // Five evenly forced labels starting from a minimum of 0.
        mAxisLeft.setLabelCount(5, true);
        mAxisLeft.setTextSize(10f); // 设置文字大小
        mAxisLeft.setAxisMinimum(0);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);

        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(true);
        lineChart.setNoDataText("暂无数据！");

        lineChart.setNoDataTextColor(getResources().getColor(R.color.color_999999));
        // The 35-pixel top offset leaves room for the description drawn at (30, 40).
        lineChart.setExtraOffsets(0,35,0,15);

        Description description = new Description();
        description.setPosition(30, 40);
        description.setText("温度（℃）");
        description.setTextColor(getResources().getColor(R.color.color_999999));
        description.setTextSize(11);
        description.setTextAlign(Paint.Align.LEFT);
        description.setEnabled(true);
        lineChart.setDescription(description);
    }

    /**
     * @Title: chartDataSet
     * @Description: 设置图表的内容
     */
    @SuppressWarnings("unchecked")
    public void chartDataSet(ArrayList<Entry> yVals) {
        // Reuses the existing data set when there is one, replacing its values and notifying both
        // data and chart; otherwise it builds a new LineData.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            ((LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0)).setValues(yVals);

            ((LineData) lineChart.getData()).notifyDataChanged();

            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            lineChart.animateX(500);
        } else {
            // 创建一个数据集,并给它一个类型
            LineDataSet set1 = new LineDataSet(yVals, "");

            // 创建一个数据集的数据对象
            LineData lineData = new LineData(set1);

            lineData.setValueTextColor(Color.WHITE);
            // Point values are not drawn, so the text color and size only matter if drawing is
            // turned on.
            lineData.setDrawValues(false);
            lineData.setValueTextSize(9f);

            // 设置数据
            lineChart.setData(lineData);
            lineChart.animateX(500);
        }
    }

    @Override
    protected void initToolbar() {
        // Title bar with a back button and no right-hand image.
        TitleBuilder builder = new TitleBuilder(mContext);
        builder.setTitle("沥青砼运输详情")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightImgEnable(false)
                .build();
    }

    /**
     * Suspension is a flag guarded by this thread object's monitor; toSuspend only sets it, and
     * the run loop waits on the same monitor until toResume clears it and notifies.
     */
    public class ReplayThread extends Thread {
        private boolean suspend = false;

        public synchronized void toSuspend() {
            suspend = true;
        }

        public synchronized void toResume() {
            suspend = false;
            notify();
        }

        @Override
        public void run() {
            // Resets the shared index field; the runnables posted below read i when they run, not
            // when they were posted.
            i = 0;
            // Each pass handles the segment from point i to point i+1, so a list of n points gives
            // n−1 segments.
            while (i < roadLineList2.size() - 1 && isRun) {
                Log.i("dogllf", i + "");
                LqtysRoadLineBean startPoint = roadLineList2.get(i);
                LqtysRoadLineBean endPoint = roadLineList2.get(i + 1);
                final LatLng startLatlng = new LatLng(StringUtil.convertToDouble(startPoint.gdlat), StringUtil.convertToDouble(startPoint.gdlon));
                final LatLng endLatlng = new LatLng(StringUtil.convertToDouble(endPoint.gdlat), StringUtil.convertToDouble(endPoint.gdlon));

                // Jumps the marker to the segment start from the worker thread before any
                // interpolated step.
                mMoveMarker.setPosition(startLatlng);

                // Rotation and temperature updates run on the main thread; the temperature uses
                // roadLineList2.get(i) at run time, so it shows whatever index the loop holds
                // then.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mMapView == null) {
                            return;
                        }
                        mMoveMarker
                                .setRotateAngle((float) getAngle(startLatlng, endLatlng));
                        tvTemp.setText(TextUtils.isEmpty(roadLineList2.get(i).temp) ? "0℃" : roadLineList2.get(i).temp + "℃");
                    }
                });

                double slope = getSlope(startLatlng, endLatlng);
                // True when the segment heads toward lower latitude; it sets the sign of the step
                // and the loop's stopping test.
                boolean isReverse = (startLatlng.latitude > endLatlng.latitude);

                double intercept = getInterception(slope, startLatlng);
                // Positive when heading south, so j − step lowers the latitude, and negative when
                // heading north.
                double xMoveDistance = isReverse ? getXMoveDistance(slope) :
                        -1 * getXMoveDistance(slope);


                // Walks latitude from the start toward the end: northbound it continues while j ≤
                // end, southbound while j > end. Example: 30.0 to 30.5 with step −0.177 visits
                // 30.0, 30.177 and 30.354, then stops at 30.531. A slope of 0 skips interpolation,
                // so the marker jumps to the next segment's start.
                for (double j = startLatlng.latitude; isRun && slope != 0 && !((j > endLatlng.latitude) ^ isReverse); j = j - xMoveDistance) {
                    LatLng latLng = null;
                    // Equal longitudes: only latitude changes.
                    if (slope == Double.MAX_VALUE) {
                        latLng = new LatLng(j, startLatlng.longitude);
                    } else {
                        // Longitude from latitude on the segment's line. This branch is only
                        // reached when the slope is not the vertical marker, and the loop
                        // condition skips a zero slope, so k is non-zero.
                        latLng = new LatLng(j, (j - intercept) / slope);//根据y=kx+b 由纬度求经度
                    }
                    // A final copy for capture by the anonymous Runnable.
                    final LatLng finalLatLng = latLng;

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //位置移动
                            if (mMapView == null) {
                                return;
                            }
                            // Applies one interpolated position on the main thread.
                            mMoveMarker.setPosition(finalLatLng);
                            // When the posted runnable sees i on one of the last four indices of
                            // roadLineList2, it sets i to 0; the worker loop reads the same field,
                            // so this changes which segment it handles next.
                            if (i == roadLineList2.size() - 4 || i == roadLineList2.size() - 3 ||
                                    i == roadLineList2.size() - 2 || i == roadLineList2.size() - 1) {
                                i = 0;
                            }
                        }
                    });


                    // Paces the replay at one step per TIME_INTERVAL; an interrupt from onDestroy
                    // is only logged, and the loop then exits on the isRun check.
                    try {
                        Thread.sleep(TIME_INTERVAL);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }

                    // The pause is checked after each step; wait releases the monitor until
                    // toResume notifies.
                    synchronized (this) {
                        while (suspend) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Moves on to the next segment once interpolation for this one is done.
                i++;
            }
        }
    }

    /**
     * Main-looper handler that the replay thread posts UI updates to.
     */
    private Handler mHandler;
    /**
     * Index of the segment being replayed, written by both the worker thread and the posted
     * runnables.
     */
    private int i = 0;
    /**
     * Car marker added in drawPolyLine; the replay moves and rotates it.
     */
    private Marker mMoveMarker;
    /**
     * Source of the points getAngle(int) reads; set in drawPolyLine.
     */
    private Polyline mPolyline;

    @Override
    protected void onDestroy() {
        // Cleared first so that both replay loops stop at their next check.
        isRun = false;
        if (thread != null) {
            // Wakes a thread waiting in the suspend loop so it can reach the isRun check; the
            // interrupt cuts an ongoing sleep short.
            thread.toResume();
            thread.interrupt();
        }
        if (mHandler != null) {
            // A null token removes every pending posted marker and text update.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // The map view needs onDestroy to free its resources. isRun is cleared above.
        mMapView.onDestroy();
    }

    @Override
    protected void afterReloginAction(List<Integer> list) {
    }


    /**
     * 信息窗口的实现
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        // 信息窗口的内容
        @Override
        public View getInfoContents(Marker marker) {
            // Always the single inflated view, whose tvTemp the replay keeps updating.
            return infoWindowView;
        }

        // 返回null时使用默认窗口样式和getInfoContents的内容
        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }
    };

}
