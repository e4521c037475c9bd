/*
 * Robolectric tests of the construction daily report list, which asks a paged list path for the
 * saved project and shows one row per report. Setup saves a token, project p1 and a user in
 * department dept-3. The project and department reappear in the preview address a row tap opens.
 * open(waitFor) builds the screen and waits for a given report number, because the pull-down test
 * swaps the response before opening. The tests cover the first query and the row preview, the
 * start and end date pickers, pull-down refresh and the next page loaded when scrolling to the
 * end.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectSgrbActivityTest {

    private static final String LIST = "app/construction/findDataPage";

    /**
     * mainProject holds two comma-separated items. The row is expected to show them on separate
     * lines, while the preview URL keeps the commas.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'" + LIST + "':{records:[{reportNumber:'SG-0515',reportDate:'2024-05-15',qualityScore:92,"
            + "mainProject:'上面层摊铺,中面层碾压'}]}}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        UserBean user = new UserBean();
        // The department id saved here is expected as deptId at the end of the preview URL.
        user.setDeptId("dept-3");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", user);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The query menu's "icon_find_sgrb" entry opens it with a plain Intent. */
    private static ProjectSgrbActivity open(String waitFor) {
        ProjectSgrbActivity activity = Robolectric.buildActivity(ProjectSgrbActivity.class).setup().get();
        idleUntil(() -> withText(activity.findViewById(R.id.recycler_list), waitFor) != null);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsOfTheProjectShowAndOneOpensItsPreviewAndDatesAskAgain() {
        ProjectSgrbActivity activity = open("SG-0515");
        Backend.Request first = backend.lastRequest(LIST);
        assertEquals("p1", first.param("projectId"));
        // With no date chosen yet, the first query sends startDate as an empty string, not leaving
        // it out.
        assertEquals("", first.param("startDate"));
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_list)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("上面层摊铺\n中面层碾压", text(row, R.id.tv_content));
        assertEquals("92", text(row, R.id.tv_score));

        tap(row);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(WebViewActivity.REPORT_URL);
        // Only a containment check, so whatever precedes this part of the URL is not constrained.
        // The parameter order and the raw comma in mainProject are.
        assertTrue(url, url.contains("projectId=p1&mainProject=上面层摊铺,中面层碾压&reportDate=2024-05-15&reportNumber=SG-0515&deptId=dept-3"));

        // The start alone (yesterday at the latest) asks nothing until an end is chosen.
        int sent = backend.count(LIST);
        press(activity.findViewById(R.id.filter_layout_start_date).findViewById(R.id.layout_title));
        // tv_finish accepts the picker's preset day without changing it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // An unchanged count shows that choosing only a start sent no request.
        assertEquals(sent, backend.count(LIST));
        press(activity.findViewById(R.id.filter_layout_end_date).findViewById(R.id.layout_title));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        Backend.Request dated = backend.awaitRequest(LIST, sent + 1, 5000);
        // Expected dates are computed the way the pickers' preset is: today minus one day, in
        // yyyy-MM-dd form.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        assertEquals(day, dated.param("startDate"));
        assertEquals(day, dated.param("endDate"));
        // A query with new dates starts again from page 1.
        assertEquals("1", dated.param("current"));
    }

    /** A full page (10 reports). */
    private static String page(String prefix) {
        StringBuilder page = new StringBuilder("{records:[");
        // A comma precedes every record but the first, so the array stays valid JSON.
        for (int i = 0; i < 10; i++) page.append(i > 0 ? "," : "").append("{reportNumber:'").append(prefix).append(i).append("'}");
        return page + "]}";
    }

    @Test
    public void pullingDownReloadsTheFirstPageAndScrollingToTheEndAddsTheNext() {
        // The first page comes from the bare path. The ?current=2 entry serves page 2 with one
        // more record, SG-10.
        backend.putJson(LIST, page("SG-"));
        backend.putJson(LIST + "?current=2", "{records:[{reportNumber:'SG-10'}]}");
        ProjectSgrbActivity activity = open("SG-0");
        RecyclerView list = activity.findViewById(R.id.recycler_list);

        // Swapped after opening, so only a reload of page 1 can bring the 新- reports onto the
        // screen.
        backend.putJson(LIST, page("新-"));
        long t = SystemClock.uptimeMillis();
        // A synthetic downward drag: down at y=10, moves every 50 px from 60 to 410 with matching
        // timestamps, then up at 410. That is a 400 px pull from the top of the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 410; y += 50) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
        idleUntil(() -> withText(list, "新-0") != null);
        // Ten reports give 12 adapter items, so the adapter holds two positions besides the
        // reports. A refresh that appended instead of replacing would give 22.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("1", backend.lastRequest(LIST).param("current"));

        // Scrolling far past the end reaches the last row, which is expected to request current=2.
        // Its one record brings the count to 13.
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("2", backend.lastRequest(LIST).param("current"));
    }
}
