/*
 * Robolectric tests of the quality report list screen, run against a local Backend that answers
 * each request path with canned JSON. Before each test, startBackend starts that backend and saves
 * the token, the current project, the asphalt flag and the chosen tender into preferences, which
 * the screen reads when it is created. open() builds the screen and waits for its work-month
 * request. Each test then checks the request parameters and row text. It also captures the Intent
 * a tap starts and builds the target activity from that Intent, to see what it loads.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.RecordsBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.windows;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectQualityActivityTest {

    /**
     * The list path carries two response entries in DATA: a bare one with no records, and one
     * qualified by bid=b2 that holds the single record. The tests expect that record's row, so the
     * screen must ask with the saved tender.
     */
    private static final String LIST = "app/ShuiwenRibao/getcycleRibaopage";

    /**
     * getWorkMonth returns the month that open() expects to become the first-day startDate.
     * getWorkTime's two days are the marked days the calendar test taps. The cloud entry's
     * ${server} prefix is expected to come back as backend.url("files/cloud.html").
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'app/ShuiwenRibao/getWorkMonth':'2024-05',"
            + "'app/ShuiwenRibao/getWorkTime':['2024-05-15','2024-05-20'],"
            + "'" + LIST + "':{records:[]},"
            + "'" + LIST + "?bid=b2':{records:[{biaoduanid:'b2',biaoduanName:'二标段',date:'2024-05-15',jiegoucheng:'上面层',"
            + "cailiaoleixing:'AC-13',startTime:'2024-05-15',endTime:'2024-05-16',score:'95'}]},"
            + "'historicalPlayback/getHistoyWorkURL':'${server}files/cloud.html'}}";

    private Backend backend;

    @Before
    public void startBackend() {
        // Started before the preferences are written and before any activity exists, because the
        // screen sends its requests during setup().
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // The saved token t-1 is later expected as the "token" header of the report WebView, and
        // project id p1 as the pid of the cloud-chart request.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        // What the query menu and the home screen leave: the project has asphalt entries, the tender chosen on home.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "is_asphalt", true);
        // The saved option_bid is why every list, work-month and cloud request in these tests
        // carries b2.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "option_bid", "b2");
    }

    @After
    public void stopBackend() {
        // Pairs with the start in startBackend, so each test runs against its own backend.
        backend.stop();
    }

    /** The query menu's "icon_find_xmrb" entry opens it with a plain Intent; the list shows the latest work month. */
    private ProjectQualityActivity open() {
        // setup() takes the activity through create, start and resume, which is when the screen
        // issues its first requests.
        ProjectQualityActivity activity = Robolectric.buildActivity(ProjectQualityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        // the current month's list comes first, then the latest work month's
        idleUntil(() -> withText(list, "二标段") != null && backend.lastRequest(LIST) != null
                && "2024-05-01".equals(backend.lastRequest(LIST).param("startDate")));
        return activity;
    }

    private static View row(ProjectQualityActivity activity) {
        // Adapter position 1 is the single record's row in these tests.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and open()
        // prevents that by waiting for the row text.
        return ((RecyclerView) activity.findViewById(R.id.recycler_list)).findViewHolderForAdapterPosition(1).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsOfTheSavedTenderInItsLatestWorkMonthAndOneOpensItsPage() {
        ProjectQualityActivity activity = open();
        // The work month from getWorkMonth becomes a whole-month range, first to last day, shown
        // in one text view as start/end.
        assertEquals("2024-05-01/2024-05-31", text(activity.getWindow().getDecorView(), R.id.tv_select_date));
        Backend.Request list = backend.lastRequest(LIST);
        assertEquals("b2", list.param("bid"));
        assertEquals("2024-05-01", list.param("startDate"));
        assertEquals("2024-05-31", list.param("endDate"));
        // The work-month lookup names the tender biaoduanId, while the list request names it bid.
        assertEquals("b2", backend.lastRequest("app/ShuiwenRibao/getWorkMonth").param("biaoduanId"));
        assertEquals("95", text(row(activity), R.id.tv_score));

        tap(row(activity));
        // getNextStartedActivity returns the Intent the row tap started, so no real navigation is
        // needed.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Expected page address: tender b2 from the saved filter, startDate and endDate from the
        // record's startTime and endTime, and the record's jiegoucheng value, all resolved against
        // the backend's own address.
        String url = backend.url("app/page/toDailyReport?bid=b2&startDate=2024-05-15&endDate=2024-05-16&jiegoucheng=上面层");
        assertEquals(url, page.getStringExtra(WebViewActivity.REPORT_URL));
        // The report screen is built from the captured Intent so the test can check that its
        // WebView loads that exact URL with the saved token in a header.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.main_webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals("t-1", shadowOf(view).getLastAdditionalHttpHeaders().get("token"));
    }

    @Test
    public void aReportsCloudChartLoadsTheAddressTheServerGivesForItsTenderAndTime() {
        ProjectQualityActivity activity = open();
        // The row's tv_module_enter opens the cloud chart rather than the report page, and the
        // whole record travels as the serializable report_bean extra.
        tap(row(activity).findViewById(R.id.tv_module_enter));
        Intent module = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectModuleActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("上面层", ((RecordsBean) module.getSerializableExtra("report_bean")).getJiegoucheng());

        ProjectModuleActivity cloud = Robolectric.buildActivity(ProjectModuleActivity.class, module).setup().get();
        WebView view = cloud.findViewById(R.id.web_view_module);
        // The chart address comes from a backend request made after setup, so the test waits until
        // the WebView has loaded something.
        idleUntil(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertEquals(backend.url("files/cloud.html"), shadowOf(view).getLastLoadedUrl());
        // The address request combines fields of the passed record (bid, cailiaoleixing, endTime)
        // with the saved project id as pid.
        Backend.Request asked = backend.lastRequest("historicalPlayback/getHistoyWorkURL");
        assertEquals("b2", asked.param("bid"));
        assertEquals("AC-13", asked.param("cailiaoleixing"));
        assertEquals("2024-05-16", asked.param("endTime"));
        assertEquals("p1", asked.param("pid"));
    }

    @Test
    public void twoMarkedDaysOfTheCalendarAndAnotherTenderNarrowTheQuery() {
        ProjectQualityActivity activity = open();
        // The marked calendar days are asked for the month that getWorkMonth returned.
        assertEquals("2024-05", backend.lastRequest("app/ShuiwenRibao/getWorkTime").param("date"));
        tap(activity.findViewById(R.id.tv_select_date));
        // the calendar turns to the work month once its marked days have come
        idleUntil(() -> "5".equals(text(windows().get(windows().size() - 1), R.id.tv_month)));
        // The 20th is tapped before the 15th, yet the query asserts 15 to 20, so the earlier day
        // becomes the start whatever the tap order.
        tapText("20");
        tapText("15");
        // The count is taken before confirming so that awaitRequest waits for exactly the next
        // list request, sent + 1, rather than matching an older one.
        int sent = backend.count(LIST);
        tapText("确定");
        Backend.Request range = backend.awaitRequest(LIST, sent + 1, 5000);
        assertEquals("2024-05-15", range.param("startDate"));
        assertEquals("2024-05-20", range.param("endDate"));
        idleUntil(() -> "2024-05-15/2024-05-20".equals(text(activity.getWindow().getDecorView(), R.id.tv_select_date)));

        // Changing the tender is expected to keep the narrowed start date and send a second new
        // request, sent + 2, carrying b1.
        press(activity.findViewById(R.id.filter_layout_tender).findViewById(R.id.layout_title));
        tapText("一标段");
        Backend.Request tender = backend.awaitRequest(LIST, sent + 2, 5000);
        assertEquals("b1", tender.param("bid"));
        assertEquals("2024-05-15", tender.param("startDate"));
    }

    @Test
    public void aReportRowShowsItsTenderAndItsStructuralLayerInTheirOwnColumns() {
        // Tender name and structural layer are read from separate views of the same row.
        View row = row(open());
        assertEquals("二标段", text(row, R.id.tv_tender));
        assertEquals("上面层", text(row, R.id.tv_structural_layer));
    }
}
