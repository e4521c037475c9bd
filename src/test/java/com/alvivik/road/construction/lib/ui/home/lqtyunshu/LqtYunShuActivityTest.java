/*
 * Exercises the asphalt tanker transport list and its route screen. The first test reads the
 * year-to-date first page and narrows it to a one-day range through the calendar dialog. It then
 * taps a row and checks that LqtYunShuMapActivity queries the route by the record id and charts
 * one entry per point, with a temperature bubble on the map. The other tests cover paging that
 * ends on an empty second page, and play being refused when there is no route to play. Every
 * activity built through start is remembered so teardown can close it before the backend stops.
 */
package com.alvivik.road.construction.lib.ui.home.lqtyunshu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.row;
import static com.alvivik.host.Screens.swipeUp;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapDays;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LqtYunShuActivityTest {

    private static final String PAGE = "app/transportTemperature/page";
    private static final String ROUTE = "app/transportTemperature/selectTempOrLocus";

    /**
     * One record on the first page and an empty second page, so the list shows one row and then
     * stops paging. The route has three points; the third has an empty temp and zero coordinates,
     * and the chart still counts it, as 0.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'" + PAGE + "':{records:[{id:'w1',plate:'陕A55555',temp:'165',jiegoucheng:'上面层',cailiaoleixing:'AC-13',"
            + "startTime:'2024-05-01 08:00:00',endTime:'2024-05-01 09:30:00'}]},"
            + "'" + PAGE + "?current=2':{records:[]},"
            + "'" + ROUTE + "':[{wtime:'2024-05-01 08:00:00',temp:'165',gdlat:'34.20',gdlon:'108.90'},"
            + "{wtime:'2024-05-01 08:10:00',temp:'160',gdlat:'34.30',gdlon:'109.00'},"
            + "{wtime:'2024-05-01 08:20:00',temp:'',gdlat:'0',gdlon:'0'}]}}";

    private Backend backend;
    /**
     * Controllers of every activity the test started, kept in start order so stopBackend can run
     * pause, stop and destroy on each one.
     */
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
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Runs the activity through create, start and resume with setup and records the controller for
     * teardown; the route screen is started this way too, from the intent the list fired.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsOfTheYearThenOfAPickedRangeAndAnItemShowsItsRouteAndTemperatures() {
        LqtYunShuActivity activity = start(LqtYunShuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LqtYunShuActivity.class));
        RecyclerView list = activity.findViewById(R.id.super_recycle);
        View item = row(list, 1, R.id.tv_car_no);
        assertEquals("陕A55555", text(item, R.id.tv_car_no));
        assertEquals("165℃", text(item, R.id.tv_wendu));
        // The default query starts on January 1 of the current year, formatted as year-01-01.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        assertEquals(year + "-01-01", backend.lastRequest(PAGE).param("startDate"));
        assertEquals("p1", backend.lastRequest(PAGE).param("projectId"));

        tap(activity.findViewById(R.id.lin_select_date));
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarList calendar = dialog.findViewById(R.id.calendarList);
        // Tapping the first of this month once leaves the range open and raises the toast. Tapping
        // the same day again closes the range on that day, so start and end are both the first.
        Calendar firstDay = Calendar.getInstance();
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        tapDays(calendar, firstDay.getTime());
        tap(dialog.findViewById(R.id.text_sure_date));
        awaitToast("请选择开始和结束时间");
        tapDays(calendar, firstDay.getTime());
        tap(dialog.findViewById(R.id.text_sure_date));
        // A count of 2 means the range change sent exactly one more page query after the initial
        // one.
        idleUntil(() -> backend.count(PAGE) == 2);
        String first = new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01";
        assertEquals(first, backend.lastRequest(PAGE).param("startDate"));
        assertEquals(first, backend.lastRequest(PAGE).param("endDate"));
        assertEquals("1", backend.lastRequest(PAGE).param("current"));
        assertEquals(first + " — " + first, text(activity.getWindow().getDecorView(), R.id.text_show_date));

        // Tapping a row starts the route screen as a separate activity; the recorded intent is
        // then built into a real activity here.
        tap(row(list, 1, R.id.tv_car_no));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(LqtYunShuMapActivity.class.getName(), map.getComponent().getClassName());
        LqtYunShuMapActivity route = start(LqtYunShuMapActivity.class, map);
        LineChart temps = route.findViewById(R.id.line_chart);
        idleUntil(() -> temps.getData() != null);
        // The route query carries w1, the id of the tapped record; the date and end time shown are
        // split from the record's times.
        assertEquals("w1", backend.lastRequest(ROUTE).param("id"));
        assertEquals("2024-05-01", text(route.getWindow().getDecorView(), R.id.tv_date));
        assertEquals("09:30:00", text(route.getWindow().getDecorView(), R.id.tv_end_time));
        // All three route points are charted, including the one with an empty temp, whose entry
        // value is 0.
        assertEquals(3, temps.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(0f, temps.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
        MapView mapView = route.findViewById(R.id.map_view);
        // Child 2 of the map view is expected to hold the marker bubble, whose first child shows
        // the first point's temp of 165 with the degree sign.
        View window = ((android.view.ViewGroup) mapView.getChildAt(2)).getChildAt(0);
        assertEquals("165℃", text(window, R.id.tv_temp));

        // The speed button toggles, so two taps give the on toast and then the off toast.
        tap(route.findViewById(R.id.tv_speed));
        awaitToast("已开启2倍速度");
        tap(route.findViewById(R.id.tv_speed));
        awaitToast("已关闭2倍速度");
    }

    @Test
    public void anEmptyPageEndsPagingAndARecordWithoutRouteCannotPlay() {
        LqtYunShuActivity activity = start(LqtYunShuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LqtYunShuActivity.class));
        RecyclerView list = activity.findViewById(R.id.super_recycle);
        row(list, 1, R.id.tv_car_no);
        // Swiping up asks for page 2, which the canned current=2 path answers with no records.
        swipeUp(list);
        idleUntil(() -> backend.count(PAGE) == 2);
        idleUntil(() -> {
            // On each poll the list is given a fixed 480 by 800 size and laid out, so its footer
            // view gets bound and the no-more text can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return withText(list, "没有更多了") != null;
        });
        assertEquals("陕A55555", text(row(list, 1, R.id.tv_car_no), R.id.tv_car_no));
        // Once the empty page has ended paging, another swipe sends no third request and the count
        // stays at 2.
        swipeUp(list);
        assertEquals(2, backend.count(PAGE));

        // Every route query now answers an empty list; w9 is not on the list page, only its id is
        // needed for the query.
        backend.putJson(ROUTE, "[]");
        SignBean bean = new SignBean();
        bean.setId("w9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LqtYunShuMapActivity.class);
        intent.putExtra("bean", bean);
        LqtYunShuMapActivity route = start(LqtYunShuMapActivity.class, intent);
        idleUntil(() -> backend.count(ROUTE) == 1);
        // With no points, the play button only shows a toast, and the chart is never given data.
        tap(route.findViewById(R.id.iv_start_play));
        awaitToast("暂无行车路线");
        assertTrue(((LineChart) route.findViewById(R.id.line_chart)).getData() == null);
    }

    @Test
    public void aRouteWithNoPointOnTheMapStillChartsItsTemperaturesButCannotPlay() {
        // Two points, one with zero coordinates. Both temperatures are still charted, yet play is
        // refused with the same no-route toast as an empty route.
        backend.putJson(ROUTE, "[{wtime:'2024-05-01 08:00:00',temp:'165',gdlat:'0',gdlon:'0'},"
                + "{wtime:'2024-05-01 08:10:00',temp:'160',gdlat:'60',gdlon:'150'}]");
        SignBean bean = new SignBean();
        bean.setId("w9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LqtYunShuMapActivity.class);
        intent.putExtra("bean", bean);
        LqtYunShuMapActivity route = start(LqtYunShuMapActivity.class, intent);
        LineChart temps = route.findViewById(R.id.line_chart);
        idleUntil(() -> temps.getData() != null);
        assertEquals(2, temps.getData().getDataSetByIndex(0).getEntryCount());
        tap(route.findViewById(R.id.iv_start_play));
        awaitToast("暂无行车路线");
    }
}
