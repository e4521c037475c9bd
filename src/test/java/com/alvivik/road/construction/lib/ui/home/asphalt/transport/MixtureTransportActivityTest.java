/*
 * Exercises the mixture transport screen, whose layout depends on the mode string in the TYPE
 * reply. That is why open installs the reply before building the activity. Mode 3 shows a paged
 * record list whose items open a track map. Modes 1 and null show bar and line charts built from
 * STATISTICS and WEIGHT. Mode 2 shows a car-count chart and a live car map with plate search, a
 * popup filter and clustering. Requests take their tender from the BIDS reply and their dates from
 * PARAMS, and picking another tender in the filter fetches PARAMS again for it.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.TransportTrackActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.chooseIn;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.row;
import static com.alvivik.host.Screens.swipeUp;
import static com.alvivik.host.Screens.tapMap;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MixtureTransportActivityTest {

    private static final String TYPE = "app/transportHunheliaoTravel/getFridAndGpsType";
    private static final String BIDS = "app/sphaltPavement/getBidByProjectId";
    private static final String PARAMS = "app/transportHunheliaoTravel/getTravelDateList";
    private static final String LIST = "app/transportHunheliaoTravel/getTravelList";
    private static final String STATISTICS = "app/transportLiqingTrail/getStatistics";
    private static final String WEIGHT = "app/transportHunheliaoTravel/getDayWeightLineChart";

    /**
     * The plain PARAMS key gives the range for the first tender b1, and the bid=b2 key gives the
     * range used after picking tender index 1. The LIST record's startZh of 12045 must render as
     * K12+45, splitting at the thousands into 12 and 45. The track key ends in r1, the id of the
     * only first-page record.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'" + BIDS + "':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'" + PARAMS + "':{startDate:'2024-05-01',endDate:'2024-05-07'},"
            + "'" + PARAMS + "?bid=b2':{startDate:'2024-06-01',endDate:'2024-06-03'},"
            + "'" + LIST + "':{records:[{id:'r1',equipPlate:'陕A12345',tenderName:'一标段',cycle:'35',"
            + "materialWeight:'30.5',startZh:'12045',endTime:'2024-05-01 08:00:00'}]},"
            + "'" + LIST + "?current=2':{records:[{id:'r2',equipPlate:'陕A67890'}]},"
            + "'" + STATISTICS + "':[{xname:'一标段',yname:'12'},{xname:'二标段',yname:'7'}],"
            + "'" + WEIGHT + "':[{xaxis:'05-01',yaxis:'30.5'}],"
            + "'app/transportHunheliaoTravel/getTransportTrack/r1':{travelList:["
            + "{gdlat:'34.2000',gdlng:'108.9000',speed:'40'},{gdlat:'34.2015',gdlng:'108.9010',speed:'42'}]}}}";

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
        // the pages leave the default EventBus, so the next test's filter events reach only its own pages
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** IntegrateQueryFragment's grid entry icon_home_lqtyunshu: its menu, named text_grid_trans, as home_menu_data. */
    private MixtureTransportActivity open(String projectMode) {
        // TYPE's reply is either the JSON literal null or the mode as a JSON string, so "3" is
        // stored as "\"3\"". It is installed before the activity exists so the first TYPE request
        // already gets it.
        backend.put(TYPE, projectMode == null ? "null" : "\"" + projectMode + "\"");
        MenuBean menu = new MenuBean();
        menu.setMenuIcon("icon_home_lqtyunshu");
        menu.setMenuName("车辆调度");
        menu.setName("混合料运输");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureTransportActivity.class);
        intent.putExtra("home_menu_data", menu);
        return start(MixtureTransportActivity.class, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listModeShowsTheTendersRecordsAndAnItemOpensItsTrackOnTheMap() {
        // Mode 3 is the list mode; it waits for the first LIST request, which must carry tender
        // b1, the PARAMS date range, transportType 0 and current 1.
        MixtureTransportActivity activity = open("3");
        idleUntil(() -> backend.count(LIST) > 0);
        RecyclerView records = activity.findViewById(R.id.recycler_view_mixture_transport);
        View item = row(records, 1, R.id.text_lq_carid);

        assertEquals("陕A12345", text(item, R.id.text_lq_carid));
        // Cycle and weight wrap the raw reply values 35 and 30.5 in fixed prefixes and units;
        // startZh 12045 becomes K12+45.
        assertEquals("周期 35 min", text(item, R.id.text_lq_trans_circle));
        assertEquals("重量 30.5 t", text(item, R.id.tv_transport_weight));
        assertEquals("K12+45", text(item, R.id.text_start_pile_no));
        Backend.Request list = backend.lastRequest(LIST);
        assertEquals("b1", list.param("bid"));
        assertEquals("2024-05-01", list.param("startDate"));
        assertEquals("2024-05-07", list.param("endDate"));
        assertEquals("0", list.param("transportType"));
        assertEquals("1", list.param("current"));
        // Scrolling sends a second LIST request with current=2, and its record is appended at
        // position 2.
        swipeUp(records);
        idleUntil(() -> backend.count(LIST) == 2);
        assertEquals("2", backend.lastRequest(LIST).param("current"));
        assertEquals("陕A67890", text(row(records, 2, R.id.text_lq_carid), R.id.text_lq_carid));

        // tv_view_detail passes the whole record as a Serializable under transport_bean, not just
        // its id.
        tap(item.findViewById(R.id.tv_view_detail));
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransportTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("r1", ((MixtureTransportBean) track.getSerializableExtra("transport_bean")).getId());

        // The track screen asks for the trail with r1 in the path. The test then waits until the
        // map view's third child gains a child, and reads that child as the info window.
        TransportTrackActivity trackScreen = start(TransportTrackActivity.class, track);
        MapView map = trackScreen.findViewById(R.id.map_view);
        idleUntil(() -> backend.count("app/transportHunheliaoTravel/getTransportTrack/r1") > 0);
        idleUntil(() -> ((android.view.ViewGroup) map.getChildAt(2)).getChildCount() > 0);
        View window = ((android.view.ViewGroup) map.getChildAt(2)).getChildAt(0);
        assertEquals("车牌号：陕A12345", text(window, R.id.tv_plate));
        // The two trail points have speeds 40 and 42, so the speed line is checked only up to its
        // first digit.
        assertTrue(text(window, R.id.tv_speed).startsWith("速度：4"));
    }

    @Test
    public void chartsShowTheCountsAndAPickedTenderReloadsWithItsSavedDates() {
        // Mode 1 draws both charts: the two STATISTICS entries give two bars, and the single
        // WEIGHT point gives y 30.5.
        MixtureTransportActivity activity = open("1");
        BarChart bars = activity.findViewById(R.id.bar_chart);
        LineChart weight = activity.findViewById(R.id.line_chart);
        idleUntil(() -> backend.count(WEIGHT) > 0);
        idleUntil(() -> bars.getData() != null && weight.getData() != null);
        assertEquals(2, bars.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(30.5f, weight.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        Backend.Request statistics = backend.lastRequest(STATISTICS);
        assertEquals("b1", statistics.param("bid"));
        // STATISTICS names its range starttime and endtime and sends module liqing, unlike LIST's
        // startDate and endDate.
        assertEquals("2024-05-01", statistics.param("starttime"));
        assertEquals("liqing", statistics.param("module"));
        assertEquals("0", backend.lastRequest(WEIGHT).param("transportType"));

        tap(activity.findViewById(R.id.base_title_right_action));
        // Picking tender index 1, which is b2, makes the screen request PARAMS with bid=b2 and
        // rewrite the start field from that reply; the test waits for a third PARAMS request.
        chooseIn(activity.findViewById(R.id.form_left_choose_tender), 1);
        idleUntil(() -> backend.count(PARAMS) >= 3);
        TextView start = activity.findViewById(R.id.form_left_date_start).findViewById(R.id.edit_form_content);
        idleUntil(() -> "2024-06-01".equals(start.getText().toString()));
        assertEquals("b2", backend.lastRequest(PARAMS).param("bid"));

        // before snapshots the count, so the wait after confirming needs one new STATISTICS
        // request; that request must carry b2 and the end date from b2's PARAMS reply.
        int before = backend.count(STATISTICS);
        tap(activity.findViewById(R.id.choose_btn_sure));
        idleUntil(() -> backend.count(STATISTICS) >= before + 1);
        assertEquals("b2", backend.lastRequest(STATISTICS).param("bid"));
        assertEquals("2024-06-03", backend.lastRequest(STATISTICS).param("endtime"));
    }

    @Test
    public void aCarTypeReplyWithoutAModeShowsTheChartsAsModeOneDoes() {
        // A null mode still draws the STATISTICS bars and never asks for getDayCarNum, the chart
        // source used in mode 2.
        MixtureTransportActivity activity = open(null);
        BarChart bars = activity.findViewById(R.id.bar_chart);
        idleUntil(() -> backend.count(STATISTICS) > 0);
        idleUntil(() -> bars.getData() != null);
        assertEquals(2, bars.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(0, backend.count("app/transportHunheliaoTravel/getDayCarNum"));
    }

    @Test
    public void filterRefusesAnEndBeforeTheStartAndThenAMissingEnd() {
        // PARAMS returns an end date before the start date. The first confirm rejects that range
        // and clears the end field. The second confirm then rejects the now-empty end, and neither
        // confirm sends STATISTICS.
        backend.putJson(PARAMS, "{startDate:'2024-05-07',endDate:'2024-05-01'}");
        MixtureTransportActivity activity = open("1");
        idleUntil(() -> backend.count(STATISTICS) > 0);
        int sent = backend.count(STATISTICS);
        TextView end = activity.findViewById(R.id.form_left_date_end).findViewById(R.id.edit_form_content);
        idleUntil(() -> "2024-05-01".equals(end.getText().toString()));

        tap(activity.findViewById(R.id.choose_btn_sure));
        awaitToast("结束日期不能小于开始日期");
        assertEquals("", end.getText().toString());
        tap(activity.findViewById(R.id.choose_btn_sure));
        awaitToast("请选择结束日期");
        assertEquals(sent, backend.count(STATISTICS));
    }

    @Test
    public void carModeRelabelsTheTabsAndThePlateSearchCentresTheMatchingCar() {
        // In mode 2, getDayCarNum replaces STATISTICS: its two points give two line entries, the
        // right tab is relabelled, and STATISTICS is never requested.
        backend.putJson("app/transportHunheliaoTravel/getLastCarLocationList", "[{plate:'陕A11111',gdlat:'34.1',gdlng:'108.1'},"
                + "{plate:'陕B22222',gdlat:'35.5',gdlng:'109.5'}]");
        backend.putJson("app/transportHunheliaoTravel/getDayCarNum", "[{xaxis:'05-01',yaxis:'6'},{xaxis:'05-02',yaxis:'8'}]");
        MixtureTransportActivity activity = open("2");
        LineChart cars = activity.findViewById(R.id.line_chart);
        idleUntil(() -> backend.count("app/transportHunheliaoTravel/getDayCarNum") > 0);
        idleUntil(() -> cars.getData() != null);
        assertEquals(2, cars.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("车辆在线", text(activity.getWindow().getDecorView(), R.id.tv_tab_right));
        assertEquals(0, backend.count(STATISTICS));

        // Opening the statistics-list tab hides the title's right action and shows the car map.
        // The camera first settles at a latitude between the two cars, 34.1 and 35.5.
        tap(activity.findViewById(R.id.layout_statistics_list));
        assertFalse(activity.findViewById(R.id.base_title_right_action).isShown());
        MapView map = activity.findViewById(R.id.mapview);
        assertNotNull(map);
        AMap aMap = map.getMap();
        idleUntil(() -> backend.count("app/transportHunheliaoTravel/getLastCarLocationList") > 0);
        idleUntil(() -> aMap.getCameraPosition().target.latitude > 34 && aMap.getCameraPosition().target.latitude < 35.5);
        // Search matches part of a plate: B222 finds only the second car, and the camera centres
        // on its latitude 35.5 at zoom 12.
        TextView search = activity.findViewById(R.id.et_input_car_plate);
        search.setText("B222");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(12f, aMap.getCameraPosition().zoom, 0.01f);
        assertEquals(35.5, aMap.getCameraPosition().target.latitude, 1e-6);

        // The popup filter lists the cars. Picking the first row and confirming writes that plate
        // into the search field and centres on latitude 34.1.
        press(activity.findViewById(R.id.layout_popup_view_filter).findViewById(R.id.relativelayout));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(row(filter.findViewById(R.id.recycler_list), 1, R.id.tv_plate).findViewById(R.id.tv_plate));
        tap(filter.findViewById(R.id.option_layout_sure));
        assertEquals("陕A11111", search.getText().toString());
        assertEquals(34.1, aMap.getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void carsCloseTogetherShareOneClusterWhichZoomsInWhenTapped() {
        // The first two cars are 0.0002 degrees apart on both axes and are expected to share one
        // cluster, while the third car stands alone.
        backend.putJson("app/transportHunheliaoTravel/getLastCarLocationList", "[{plate:'陕A11111',gdlat:'34.1000',gdlng:'108.1000'},"
                + "{plate:'陕A22222',gdlat:'34.1002',gdlng:'108.1002'},{plate:'陕B33333',gdlat:'35.5',gdlng:'109.5'}]");
        backend.putJson("app/transportHunheliaoTravel/getDayCarNum", "[]");
        MixtureTransportActivity activity = open("2");
        tap(activity.findViewById(R.id.layout_statistics_list));
        AMap aMap = ((MapView) activity.findViewById(R.id.mapview)).getMap();
        // the camera fits the three cars (it starts at 35.0, 105.0)
        idleUntil(() -> aMap.getCameraPosition().target.latitude > 34.2 && aMap.getCameraPosition().target.latitude < 35.4
                && aMap.getCameraPosition().target.longitude > 108);
        MapView map = activity.findViewById(R.id.mapview);
        // Tapping the cluster's midpoint must raise the zoom to its integer part plus one, so 10.7
        // would become 11. It must also centre the camera on the tapped point, not on either car.
        float zoom = aMap.getCameraPosition().zoom;

        tapMap(map, new com.amap.api.maps.model.LatLng(34.1001, 108.1001));
        assertEquals((int) zoom + 1, aMap.getCameraPosition().zoom, 0.001f);
        assertEquals(34.1001, aMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(108.1001, aMap.getCameraPosition().target.longitude, 1e-6);
    }
}
