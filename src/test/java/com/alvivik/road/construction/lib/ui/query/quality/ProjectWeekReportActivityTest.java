/*
 * Robolectric tests of the weekly report list for the tender saved in preferences. The screen
 * first asks getMonthHasData for that tender's date range. It shows that range in the start and
 * end filters and uses it with module 0 for the list request. Tapping a row opens the week report
 * page. The date test shows that confirming a start later than the end opens the end picker
 * instead of querying, while an earlier start reloads page 1.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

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
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectWeekReportActivityTest {

    private static final String LIST = "app/projectWeekScore/getWeekReportList";

    /**
     * getMonthHasData returns the range that becomes both the filter texts and the list's
     * startDate and endDate. The one record's starttime is the text open() waits for.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'app/projectWeekScore/getMonthHasData':{startDate:'2024-04-01',endDate:'2024-04-28'},"
            + "'" + LIST + "':{records:[{biaoduanid:'b2',biaoduanName:'二标段',module:'0',starttime:'2024-04-22',"
            + "endtime:'2024-04-28',num:'88'}]}}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "is_asphalt", true);
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "option_bid", "b2");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The query menu's "icon_find_xmzb" entry opens it with a plain Intent. */
    private static ProjectWeekReportActivity open() {
        ProjectWeekReportActivity activity = Robolectric.buildActivity(ProjectWeekReportActivity.class).setup().get();
        idleUntil(() -> withText(activity.findViewById(R.id.recycler_list), "2024-04-22") != null);
        return activity;
    }

    private static String filterText(ProjectWeekReportActivity activity, int filterId) {
        // Each filter layout shows its current value in a child tv_show_text.
        return ((TextView) activity.findViewById(filterId).findViewById(R.id.tv_show_text)).getText().toString();
    }

    @Test
    public void weekReportsOfTheTendersWorkRangeAndOneOpensItsPage() {
        ProjectWeekReportActivity activity = open();
        assertEquals("2024-04-01", filterText(activity, R.id.filter_layout_start_date));
        assertEquals("2024-04-28", filterText(activity, R.id.filter_layout_end_date));
        Backend.Request list = backend.lastRequest(LIST);
        assertEquals("b2", list.param("biaoduanId"));
        assertEquals("2024-04-01", list.param("startDate"));
        assertEquals("2024-04-28", list.param("endDate"));
        assertEquals("0", list.param("module"));
        // As on the list request, the range lookup names the tender biaoduanId.
        assertEquals("b2", backend.lastRequest("app/projectWeekScore/getMonthHasData").param("biaoduanId"));

        RecyclerView rows = activity.findViewById(R.id.recycler_list);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("88", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        tap(row);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page address spells the tender key biaoduanid in lower case and takes the week from
        // the record's starttime and endtime, not from the filter range.
        assertEquals(backend.url("app/page/toWeekReport?biaoduanid=b2&startDate=2024-04-22&endDate=2024-04-28&module=0"),
                page.getStringExtra(WebViewActivity.REPORT_URL));
    }

    @Test
    public void aStartAfterTheEndAsksForTheEndAgainAndAnEarlierStartReloads() {
        ProjectWeekReportActivity activity = open();
        int sent = backend.count(LIST);

        // The start picker opens on a month before last Sunday: after the tender's end, 2024-04-28.
        press(activity.findViewById(R.id.filter_layout_start_date).findViewById(R.id.layout_title));
        Dialog start = ShadowDialog.getLatestDialog();
        // Accepting the preset start, which lies after the range end, replaces the start dialog
        // with a new one that is showing, and sends no request.
        tap(start.findViewById(R.id.tv_finish));
        assertNotSame(start, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(sent, backend.count(LIST));
        // Dismissed so that the next press's picker becomes the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        press(activity.findViewById(R.id.filter_layout_start_date).findViewById(R.id.layout_title));
        // This choice yields a start in 1990, before the end. It is expected to trigger a reload
        // that keeps the end date and restarts at page 1.
        pick(0, R.id.tv_finish);
        Backend.Request earlier = backend.awaitRequest(LIST, sent + 1, 5000);
        assertTrue(earlier.param("startDate").startsWith("1990-"));
        assertEquals("2024-04-28", earlier.param("endDate"));
        assertEquals("1", earlier.param("current"));
    }
}
