/*
 * Checks the asphalt transport screen: the marker it puts on its real-time map, its day and
 * history tabs, and the trip replay map opened from a history row. Tests start the Backend from
 * DATA, store token and project p1, and build activities through start so teardown can pause, stop
 * and destroy them. The marker test draws the map in native graphics mode and compares pixels
 * against the car icon instead of inspecting overlay objects.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.row;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LqTransportActvityTest {

    private static final String REAL = "app/transportLiqingTrail/getRealInformation";
    private static final String HISTORY = "app/transportLiqingTrail/getHistory";
    private static final String TRAIL = "app/transportLiqingTrail/getTrailByTravelId";

    /**
     * REAL gives one car at a single point, and HISTORY gives one trip tr1 with a cycle of 60.
     * TRAIL gives two points, whose midpoint is where the replay map centres.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'" + REAL + "':[{trails:[{id:'c1',gdlat:'35.5',gdlng:'105.5'}]}],"
            + "'" + HISTORY + "':[{id:'tr1',plate:'陕A77777',cailiaotype:'SBS',suppliername:'华通',shebeiname:'1号拌和楼',"
            + "starttime:'2024-05-01 08:00',endtime:'2024-05-01 09:00',cycle:'60'}],"
            + "'" + TRAIL + "':[{gdlat:'34.20',gdlng:'108.90'},{gdlat:'34.30',gdlng:'109.10'}]}}";

    private Backend backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        // pausing stops the replay thread of the trip map
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Builds and sets up any activity and records its controller for teardown. It is used both for
     * the screen itself and for the replay map started from its Intent.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** AsphalTransActivity's history entry in the modified-asphalt mode starts it with no extras. */
    private LqTransportActvity open() {
        return start(LqTransportActvity.class, new Intent(RuntimeEnvironment.getApplication(), LqTransportActvity.class));
    }

    /** The colour the map shows just above a point, dx pixels beside it: a marker's icon stands on its point. */
    private static int colourAbove(MapView map, LatLng where, int dx) {
        // Lays the map out at a fixed 480 by 800, so the projection and the bitmap share one
        // coordinate space.
        map.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shot));
        // Converts the geographic point to a screen pixel under the current camera.
        Point p = map.getMap().getProjection().toScreenLocation(where);
        int x = p.x + dx;
        // The sample is taken ten pixels up because the icon is drawn above its anchor point. With
        // the point at (240, 400) and dx 60, the sample is (300, 390).
        int y = p.y - 10;
        // Points that fall off the bitmap read as 0 instead of throwing.
        return x >= 0 && x < 480 && y >= 0 && y < 800 ? shot.getPixel(x, y) : 0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void remoteQueryPutsTheCarsOfTheProjectOnTheMap() {
        LqTransportActvity activity = open();
        assertEquals("实时查询", ((TextView) activity.findViewById(R.id.text_show_list_tab)).getText().toString());
        MapView map = activity.findViewById(R.id.map_view);
        // The icon's pixel at (20, 20) is the colour the test looks for on the map.
        int car = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_transport).getPixel(20, 20);
        LatLng where = new LatLng(35.5, 105.5);
        // Waits until that colour sits just above the car's point, which means the REAL answer has
        // been drawn as a marker.
        idleUntil(() -> colourAbove(map, where, 0) == car);
        assertEquals("p1", backend.lastRequest(REAL).param("projectid"));
        // Sixty pixels to the side the colour differs, so the match comes from the marker and not
        // from a map filled with that colour.
        assertTrue(colourAbove(map, where, 60) != car);
    }

    @Test
    public void tabsShowTheDayAnalysisAndTheHistoryWhoseTripReplaysOnTheMap() {
        LqTransportActvity activity = open();
        ViewPager pages = activity.findViewById(R.id.layout_anaylise_fragment);
        // lin_layout_current selects page 1 and takes the gray background. With no day data, that
        // page shows its empty text.
        tap(activity.findViewById(R.id.lin_layout_current));
        assertEquals(1, pages.getCurrentItem());
        assertEquals(activity.getResources().getColor(R.color.layout_back_gray),
                ((ColorDrawable) activity.findViewById(R.id.lin_layout_current).getBackground()).getColor());
        assertNotNull(withText(pages, "暂无数据"));

        tap(activity.findViewById(R.id.lin_layout_histroy));
        assertEquals(2, pages.getCurrentItem());
        RecyclerView trips = activity.findViewById(R.id.super_recycle_lq_his);
        View trip = row(trips, 1, R.id.text_lq_item_plate);
        // The history list fills after HISTORY answers, and the plate and cycle come from its
        // single trip.
        idleUntil(() -> "陕A77777".equals(((TextView) trip.findViewById(R.id.text_lq_item_plate)).getText().toString()));
        assertEquals("运输周期 60", ((TextView) trip.findViewById(R.id.text_lq_item_zq)).getText().toString());
        assertEquals("p1", backend.lastRequest(HISTORY).param("projectid"));

        // Tapping the trip starts LqMapActivity with the trip id as travelId. The test then builds
        // that Intent itself.
        tap(trip);
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(LqMapActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("tr1", replay.getStringExtra("travelId"));
        LqMapActivity map = start(LqMapActivity.class, replay);
        MapView mapView = map.findViewById(R.id.lq_map_view);
        // Waits for the trail request and for the camera to move. The two points average to
        // latitude (34.20 + 34.30) / 2 = 34.25 and longitude (108.90 + 109.10) / 2 = 109.0.
        idleUntil(() -> backend.count(TRAIL) == 1 && Math.abs(mapView.getMap().getCameraPosition().target.latitude - 34.25) < 0.01);
        assertEquals("tr1", backend.lastRequest(TRAIL).param("travelId"));
        LatLng centre = mapView.getMap().getCameraPosition().target;
        assertEquals(34.25, centre.latitude, 0.01);
        assertEquals(109.0, centre.longitude, 0.01);
    }
}
