/*
 * Robolectric tests of the progress screen, which asks two paths for the saved project and draws
 * one bar chart from each. The progress chart has one bar per tender. The totals chart has a
 * totals set and an asphalt set, with a unit label shown only when there is data. Empty answers
 * leave both charts without data and hide the unit. The Gantt entry opens a page that loads the
 * project's chart URL with the token header and closes on back.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleMangeActivityTest {

    private static final String PROGRESS = "app/zongliangJindu/getJindu";
    private static final String TOTAL = "app/zongliangJindu/getZongliang";

    /**
     * The first TOTAL entry has extra dTotal and dShuini keys. The asserted totals come from
     * dtotal and dasphalt, and the chart is expected to have exactly two sets.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'" + PROGRESS + "':[{tenderName:'一标段',constructionProgress:'45.678'},{tenderName:'二标段',constructionProgress:'80'}],"
            + "'" + TOTAL + "':[{bname:'一标段',dtotal:'1200',dasphalt:'60',dTotal:'9',dShuini:'1'},"
            + "{bname:'二标段',dtotal:'800',dasphalt:'40'}]}}";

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
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The query menu's "icon_find_jdcx" entry opens it with a plain Intent. */
    private static ScheduleMangeActivity open() {
        return Robolectric.buildActivity(ScheduleMangeActivity.class).setup().get();
    }

    @Test
    public void progressAndAsphaltProductionPerTenderSinceNewYear() {
        ScheduleMangeActivity activity = open();
        BarChart progress = activity.findViewById(R.id.bar_chart_schedule);
        BarChart total = activity.findViewById(R.id.bar_chart_total);
        // Both requests complete asynchronously, so the test waits until each chart has data.
        idleUntil(() -> progress.getData() != null && total.getData() != null);

        // 45.678 is expected as 45.68, so progress is rounded to two decimals before plotting.
        assertEquals(45.68f, progress.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        // The x axis labels bars by index: index 1 is the second tender, 二标段.
        assertEquals("二标段", progress.getXAxis().getValueFormatter().getFormattedValue(1));
        assertEquals(2, total.getData().getDataSetCount());
        assertEquals("沥青", total.getData().getDataSetByIndex(1).getLabel());
        // Set 0 holds each tender's dtotal and set 1 its dasphalt, so set 1's entry 1 is the
        // second tender's 40.
        assertEquals(1200f, total.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(40f, total.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_unit).getVisibility());

        Date now = new Date();
        Backend.Request asked = backend.lastRequest(PROGRESS);
        // The range runs from January 1 of the current year to today, both in the device's default
        // time zone.
        assertEquals(new SimpleDateFormat("yyyy").format(now) + "-01-01", asked.param("starttime"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now), asked.param("endtime"));
        assertEquals("p1", asked.param("pid"));
        // The totals request sends cailiaoleixing as an empty string.
        assertEquals("", backend.lastRequest(TOTAL).param("cailiaoleixing"));
    }

    @Test
    public void noTendersLeaveBothChartsEmptyAndHideTheUnit() {
        // Overridden before open() so the screen's first requests already get empty arrays.
        backend.putJson(PROGRESS, "[]");
        backend.putJson(TOTAL, "[]");
        ScheduleMangeActivity activity = open();
        // Waiting for the totals request first keeps the unit check from passing before the screen
        // has asked anything.
        backend.awaitRequest(TOTAL, 5000);
        idleUntil(() -> activity.findViewById(R.id.tv_unit).getVisibility() == View.GONE);
        assertNull(((BarChart) activity.findViewById(R.id.bar_chart_schedule)).getData());
        assertNull(((BarChart) activity.findViewById(R.id.bar_chart_total)).getData());
    }

    @Test
    public void theGanttEntryShowsTheProjectsChartPageWithTheToken() {
        ScheduleMangeActivity activity = open();
        tap(activity.findViewById(R.id.lin_layout_histroy));
        Intent gantt = shadowOf(activity).getNextStartedActivity();
        assertEquals(CrossPlotActivity.class.getName(), gantt.getComponent().getClassName());

        CrossPlotActivity page = Robolectric.buildActivity(CrossPlotActivity.class, gantt).setup().get();
        WebView view = page.findViewById(R.id.main_webview);
        // The page is built from the saved project id and sent with the saved token header, the
        // same way as the report WebViews.
        assertEquals(backend.url("app/page/hengdaotu?projectid=p1"), shadowOf(view).getLastLoadedUrl());
        assertEquals("t-1", shadowOf(view).getLastAdditionalHttpHeaders().get("token"));
        tap(page.findViewById(R.id.back));
        // The back view finishes the chart page.
        assertTrue(page.isFinishing());
    }
}
