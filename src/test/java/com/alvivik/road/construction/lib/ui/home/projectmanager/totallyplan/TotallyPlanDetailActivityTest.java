/*
 * Covers the overall-plan detail screen as reached from the statistics list. Setup stubs the page
 * query with one list row, the plan lookup for y1 with two programs, and an empty PUT answer, then
 * stores a token and a project. openFromStatistics opens the statistics screen with the
 * overall-plan menu bean and checks its year-to-date query range. It then taps the row and builds
 * the detail activity from the exact intent that tap started. The tests check that the detail
 * opens on the tapped program, that update hands over a filled edit form which PUTs both programs,
 * and that a failed plan lookup leaves the pager with no pages.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.DailyPlanStatisticsActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.DATA;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TotallyPlanDetailActivityTest {

    /**
     * One list record that points to plan y1 through curingPlanYearBaseId and carries id s2, the
     * second program; its 120 days feed the "（120天）" text the list wait looks for.
     */
    private static final String ROW = "{id:'s2',curingPlanYearBaseId:'y1',biaoduanName:'二标段',curingDays:'120',workLane:'2车道',"
            + "planStartZh:'6',planEndZh:'9',planStartZhStr:'K6+000',planEndZhStr:'K9+000'}";
    /**
     * Two programs in order s1 then s2, so s2 sits at pager index 1; their different lanes,
     * directions and materials let each page be recognised by text.
     */
    private static final String PLAN = "{id:'y1',projectName:'示范路面工程',biaoduanId:'b2',biaoduanName:'二标段',curingMileage:'6',"
            + "curingDays:'120',startDate:'2024-03-01',endDate:'2024-10-31',detailList:["
            + "{id:'s1',planName:'预防性养护',workLane:'1车道',planStartZh:'3',planEndZh:'5',curingMileage:'2.000',upDown:'上行',"
            + "totalDun:'500',jiegouchengList:[{jiegoucheng:'上面层',cailiaoleixing:'SMA-13'}]},"
            + "{id:'s2',planName:'罩面',workLane:'2车道',planStartZh:'6',planEndZh:'9',curingMileage:'3.000',upDown:'下行',"
            + "totalDun:'700',jiegouchengList:[{jiegoucheng:'中面层',cailiaoleixing:'AC-20'}]}]}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        backend.putJson("app/curingPlanYear/page", "{records:[" + ROW + "]}");
        backend.putJson("app/curingPlanYear/y1", PLAN);
        // The update goes to app/curingPlanYear as a PUT with a null answer, separate from the GET
        // stub for y1.
        backend.put("PUT app/curingPlanYear", null);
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

    /** The overall plan's statistics (EditTotallyPlanActivity's button, menu icon_home_ztjh), then the tapped plan. */
    private TotallyPlanDetailActivity openFromStatistics() {
        MenuBean menu = new MenuBean();
        menu.setMenuIcon("icon_home_ztjh");
        menu.setMenuName("总体计划");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPlanStatisticsActivity.class);
        intent.putExtra("menu_bean", menu);
        DailyPlanStatisticsActivity list = Robolectric.buildActivity(DailyPlanStatisticsActivity.class, intent).setup().get();
        Backend.Request query = backend.awaitRequest("app/curingPlanYear/page", 5000);
        // Moves to the last day of the current month, e.g. 28 in February of a non-leap year,
        // which is the expected endDate.
        Calendar last = Calendar.getInstance();
        last.set(Calendar.DATE, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The query must run from 1 January of the current year; Locale.ROOT keeps the digits
        // ASCII whatever the default locale.
        assertEquals(new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()) + "-01-01", query.param("startDate"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(last.getTime()), query.param("endDate"));
        // Waits until the row has rendered its day count, so the tap on "二标段" lands on a bound
        // row.
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), "（120天）") != null);
        tapText("二标段");
        // Takes the intent the row tap started, so the detail activity is built with the extras
        // the list really passed.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TotallyPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(TotallyPlanDetailActivity.class, detail).setup().get();
    }

    @Test
    public void detailShowsThePlanOnTheTappedProgram() {
        TotallyPlanDetailActivity detail = openFromStatistics();
        // The detail loads the plan by the base id y1 carried over from the row.
        backend.awaitRequest("app/curingPlanYear/y1", 5000);
        ViewPager pager = detail.findViewById(R.id.layout_content_fragment);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The pager opens on index 1, the program matching the tapped row's id s2, not on the
        // first program.
        assertEquals(1, pager.getCurrentItem());
        View info = detail.findViewById(R.id.layout_base_info);
        assertTrue(withText(info, "示范路面工程") != null);
        assertTrue(withText(info, "2024-10-31") != null);
        // Page content binds after the adapter is set, so the test waits for the program name
        // before checking other fields.
        idleUntil(() -> withText(pager, "罩面") != null);
        assertTrue(withText(pager, "AC-20") != null);
        assertTrue(withText(pager, "K6+000") != null);

        // The first tab shows program s1, identified by its material SMA-13.
        tapText("方案1");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(withText(pager, "SMA-13") != null);
    }

    @Test
    public void updateOpensTheFilledFormWhichSavesEveryProgram() {
        TotallyPlanDetailActivity detail = openFromStatistics();
        // Waiting for the tender in the base info means the plan has loaded before update is
        // tapped.
        idleUntil(() -> withText(detail.findViewById(R.id.layout_base_info), "二标段") != null);
        tap(detail.findViewById(R.id.tv_update));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditTotallyPlanActivity.class.getName(), edit.getComponent().getClassName());

        // The edit form is built from the exact intent update started, so it receives whatever the
        // detail put in it.
        EditTotallyPlanActivity form = Robolectric.buildActivity(EditTotallyPlanActivity.class, edit).setup().get();
        idleUntil(() -> "二标段".equals(text(form, R.id.form_choose_tender)));
        assertEquals("120", text(form, R.id.form_protect_days));
        ViewPager pager = form.findViewById(R.id.layout_content_fragment);
        assertEquals(2, pager.getAdapter().getCount());
        // Only the first program's page is checked here; the second fills in once it is shown.
        idleUntil(() -> withText(pager, "SMA-13") != null && withText(pager, "1车道") != null);

        // the second program fills in once it is shown: the save goes to it first
        tap(form.findViewById(R.id.tv_save));
        assertEquals(1, pager.getCurrentItem());
        idleUntil(() -> withText(pager, "AC-20") != null && withText(pager, "罩面") != null);
        // The second save comes after page 2 has shown its own values.
        tap(form.findViewById(R.id.tv_save));

        Backend.Request put = backend.awaitRequest("app/curingPlanYear", 5000);
        // Same path as the create call but with method PUT and id y1 in the body, so this updates
        // the existing plan.
        assertEquals("PUT", put.method);
        JsonObject sent = put.jsonObject();
        assertEquals("y1", sent.get("id").getAsString());
        assertEquals("b2", sent.get("biaoduanId").getAsString());
        // Both programs are sent, including the second, which was never edited in the form.
        assertEquals(2, sent.getAsJsonArray("detailList").size());
        JsonObject second = sent.getAsJsonArray("detailList").get(1).getAsJsonObject();
        assertEquals("罩面", second.get("planName").getAsString());
        assertEquals("2车道", second.get("workLane").getAsString());
        assertEquals("下行", second.get("upDown").getAsString());
        assertEquals("AC-20", second.getAsJsonArray("jiegouchengList").get(0).getAsJsonObject()
                .get("cailiaoleixing").getAsString());
        // the detail closes on the saved plan
        idleUntil(detail::isFinishing);
    }

    @Test
    public void focusBeforeAnyProgramHasLoadedLeavesThePagerEmpty() {
        // The plan lookup fails with CODE_ERROR, so no program ever arrives.
        backend.putError("app/curingPlanYear/y1", Backend.CODE_ERROR, "查询失败");
        TotallyPlanDetailActivity detail = openFromStatistics();
        // The focus callback is called by hand; with no program loaded, it must leave the adapter
        // with zero pages.
        detail.onWindowFocusChanged(true);
        ViewPager pager = detail.findViewById(R.id.layout_content_fragment);
        assertEquals(0, pager.getAdapter().getCount());
    }
}
