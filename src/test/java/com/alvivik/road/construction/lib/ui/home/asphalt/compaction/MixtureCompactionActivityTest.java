/*
 * Robolectric tests for the mixture compaction screen, run against a local Backend stub. setUp
 * starts the stub, stores a token and the current project, and gives each endpoint under the two
 * path prefixes a canned JSON answer. Each test opens the activity through open(), which holds the
 * lifecycle until the tender list is in. The tests then reach the pager's pages through fragment()
 * and the filter lines through form(). Assertions check both what the screen shows and the
 * parameters the stub recorded, through lastRequest, count and awaitRequest.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.CompactionHistoryAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.CurrentListFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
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

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.openPicker;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MixtureCompactionActivityTest {

    /**
     * The tests join these prefixes with endpoint names both to register answers and to read back
     * requests, so they must match the paths the screen calls.
     */
    private static final String PAVE = "app/sphaltPavement/";
    private static final String ROLLING = "app/LiqingHunheliao/";

    /**
     * Created fresh in every setUp and stopped in tearDown, after the activity is gone.
     */
    private Backend backend;
    /**
     * Stays null until open() runs, which is why tearDown checks it before taking the activity
     * down.
     */
    private ActivityController<MixtureCompactionActivity> controller;

    @Before
    public void setUp() {
        // The single user's token t-1 is the same value stored below as the local token. The paths
        // start empty and are filled by the putJson calls that follow.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // The screen reads these two keys; project id p1 is what the first test expects back as
        // the projectId parameter.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        // Index 0 is b1 and index 1 is b2, so pick(1, ...) in the tests selects b2, shown as 二标.
        backend.putJson(PAVE + "getBidByProjectId", "[{id:'b1',projectName:'一标'},{id:'b2',projectName:'二标'}]");
        backend.putJson(PAVE + "getJiegoucengByShebeiId", "[{jiegoucheng:'上面层'}]");
        backend.putJson(PAVE + "getCailiaoleixingByParam", "[{hunheliaoleixing:'AC-13'}]");
        // One roller in tender b1 at station K1+200; the first test finds these values on the
        // current list and in the playback intent.
        backend.putJson(ROLLING + "getYsNowVehicleStateBypid", "[{bid:'b1',biaoduanName:'一标',zhuanghao:'K1+200',"
                + "cailiaoleixing:'AC-13',lasttime:'2024-06-01 10:00'}]");
        backend.putJson(ROLLING + "showSuduByDate", "[{sudu:'3.2',startnianyatime:'06-01'},{sudu:'3.6',startnianyatime:'06-02'}]");
        backend.putJson(ROLLING + "showTempByDate", "[{wendu:'150',startnianyatime:'06-01'}]");
        // The first bar of the counts chart is expected to be 6, the yashibianshu value, not the
        // mubiaobianshu 5.
        backend.putJson(ROLLING + "showBianshuByDate", "[{yashibianshu:'6',mubiaobianshu:'5',startnianyatime:'06-01'}]");
        // The two roller types get different speeds, 3.1 and 4.2, so the station chart's first
        // value shows which type the filter asked for.
        backend.putJson(ROLLING + "getSuduByZH", "[{zhuanghao:'K1+200',ganglunyashisudu:'3.1',jiaolunyashisudu:'4.2'}]");
        // 139 is the jiaolun temperature that the list details must show once the second roller
        // type is chosen.
        backend.putJson(ROLLING + "showTempByZH", "[{zhuanghao:'K1+200',ganglunchushiyashiwendu:'148',jiaolunchushiyashiwendu:'139'}]");
        backend.putJson(ROLLING + "showBianShuByZH", "[{zhuanghao:'K1+200',currenttime:'2024-06-01',biaoduanname:'一标',"
                + "ganglunyashibianshu:'6',jiaolunyashibianshu:'4',ganglunyashisudu:'3.1',jiaolunyashisudu:'4.2',"
                + "jiaolunchushiyashiwendu:'139'}]");
    }

    @After
    public void tearDown() {
        // Left open, its pages would stay on the event bus and answer the next test's events.
        if (controller != null) controller.pause().stop().destroy();
        // Runs after the activity is destroyed, so no page is still calling the stub when it
        // stops.
        backend.stop();
    }

    /** Nothing in the tree opens it: started as a menu entry of the compaction module would be. */
    private MixtureCompactionActivity open(String itemTab) {
        MenuBean menu = new MenuBean();
        // The menu name comes from the same string resource the app uses, and the menu bean
        // travels under "home_menu_data".
        menu.setName(RuntimeEnvironment.getApplication().getString(R.string.text_grid_ya));
        menu.setMenuName("沥青混合料压实");
        // The tests pass "day" when they check the current list and null when they work the
        // history filter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureCompactionActivity.class)
                .putExtra("home_menu_data", menu).putExtra("itemTab", itemTab);
        // From the start the tenders (whose answer sends the first filter to the pages) are in before the pager has
        // laid out (made) its pages.
        controller = Robolectric.buildActivity(MixtureCompactionActivity.class, intent).create();
        // Only create has run here; start, resume and visible follow once the tender answer has
        // arrived.
        MixtureCompactionActivity activity = controller.get();
        // Runs the main looper until the tender line shows any text.
        idleUntil(() -> !form(activity, R.id.form_choose_tender).getShowText().isEmpty());
        // postCreate gets null because there is no saved state to restore.
        controller.start().postCreate(null).resume().visible();
        return activity;
    }

    /**
     * Returns the first attached fragment of the given class. If there is none it throws, so the
     * test fails with the class name.
     */
    private static <T extends Fragment> T fragment(MixtureCompactionActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static FormActionLayout form(MixtureCompactionActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void currentRollingListShowsTheRollersWhichOpenTheirPlayback() {
        // Opened on the "day" tab, where the test also expects the title's right action to be
        // hidden.
        MixtureCompactionActivity activity = open("day");
        CurrentListFragment current = fragment(activity, CurrentListFragment.class);
        // Waits until the roller's row has been bound, because the list fills asynchronously.
        idleUntil(() -> withText(current.getView(), "施工桩号: K1+200") != null);
        assertNotNull(withText(current.getView(), "标段: 一标"));
        assertEquals("p1", backend.lastRequest(ROLLING + "getYsNowVehicleStateBypid").param("projectId"));
        assertEquals(View.GONE, activity.findViewById(R.id.base_title_right_action).getVisibility());

        tap(withText(current.getView(), "查看详情"));
        // The shadow records the playback intent instead of starting the activity, so its extras
        // can be read directly.
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(HisplaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("混合料压实", playback.getStringExtra("type"));
        assertEquals("b1", playback.getStringExtra("biaoduanid"));
        // The row's bean travels as a Serializable CompactionDataBean under "BEAN".
        assertEquals("K1+200", ((CompactionDataBean) playback.getSerializableExtra("BEAN")).getZhuanghao());
    }

    @Test
    public void historyChartsTheSavedTendersRollingByDateAndByStationAndFollowsTheFilter() {
        // Stored before open, so the history filter starts on the saved tender b2 rather than the
        // first tender.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "option_bid", "b2");
        MixtureCompactionActivity activity = open(null);
        CompactionHistoryAnalyseFragment history = fragment(activity, CompactionHistoryAnalyseFragment.class);
        View page = history.getView();
        // All three charts are filled by separate requests, so the test waits until each has data.
        idleUntil(() -> ((LineChart) page.findViewById(R.id.line_chart_velocity)).getData() != null
                && ((BarChart) page.findViewById(R.id.bar_chart_temp)).getData() != null
                && ((BarChart) page.findViewById(R.id.bar_chart_counts)).getData() != null);
        assertEquals("二标", form(activity, R.id.form_choose_tender).getShowText());
        assertEquals("钢轮压路机", form(activity, R.id.form_choose_rolling_type).getShowText());
        assertEquals("b2", backend.lastRequest(ROLLING + "showSuduByDate").param("bid"));
        // With the default steel-wheel type, the screen sends type "ganglun".
        assertEquals("ganglun", backend.lastRequest(ROLLING + "showSuduByDate").param("type"));
        assertEquals(6f, ((BarChart) page.findViewById(R.id.bar_chart_counts)).getData().getDataSetByIndex(0)
                .getEntryForIndex(0).getY(), 0f);

        // Switching to per-station statistics fills line_chart from getSuduByZH; 3.1 is the
        // ganglun speed of that answer.
        tap(withText(page, "逐桩号统计"));
        LineChart byStation = page.findViewById(R.id.line_chart);
        idleUntil(() -> byStation.getData() != null);
        assertEquals(3.1f, byStation.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        // On this tab the temperature is drawn as a line chart and the bar chart is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_line_chart_temp).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_bar_chart_temp).getVisibility());

        // Opens the filter; picking index 1 of the roller type switches to the second type, sent
        // as "jiaolun".
        tap(activity.findViewById(R.id.base_title_right_action));
        tap(form(activity, R.id.form_choose_rolling_type).findViewById(R.id.layout_form_container));
        pick(1, R.id.tv_option_finish);
        // The dates are written straight into the lines instead of going through the date dialogs.
        form(activity, R.id.form_date_start).setShowText("2024-05-01");
        form(activity, R.id.form_date_end).setShowText("2024-05-31");
        int before = backend.count(ROLLING + "getSuduByZH");
        tap(activity.findViewById(R.id.choose_btn_sure));
        // Needs both a new getSuduByZH request and the chart showing 4.2, the jiaolunyashisudu of
        // the answer, so it cannot pass on the earlier 3.1 data.
        idleUntil(() -> backend.count(ROLLING + "getSuduByZH") > before
                && Math.abs(byStation.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() - 4.2f) < 0.001f);
        Backend.Request filtered = backend.lastRequest(ROLLING + "getSuduByZH");
        assertEquals("jiaolun", filtered.param("type"));
        assertEquals("2024-05-01", filtered.param("startTime"));
        assertEquals("2024-05-31", filtered.param("endTime"));

        // The list details show the jiaolun speed 4.2 and temperature 139 from the same station
        // answers.
        tap(withText(page, "列表详情"));
        idleUntil(() -> withText(page, "4.2") != null);
        assertNotNull(withText(page, "139"));
    }

    @Test
    public void historyFilterRefusesAnEndBeforeTheStart() {
        MixtureCompactionActivity activity = open(null);
        // Waits until the default first tender is shown before opening the filter.
        idleUntil(() -> "一标".equals(form(activity, R.id.form_choose_tender).getShowText()));
        tap(activity.findViewById(R.id.base_title_right_action));
        // End 2024-05-01 is before start 2024-05-31, so confirming must be refused.
        form(activity, R.id.form_date_start).setShowText("2024-05-31");
        form(activity, R.id.form_date_end).setShowText("2024-05-01");
        int before = backend.count(ROLLING + "showSuduByDate");
        tap(activity.findViewById(R.id.choose_btn_sure));
        awaitToast("结束日期不能小于开始日期");
        // The refused end date is cleared, and the unchanged request count shows no query went
        // out.
        assertEquals("", form(activity, R.id.form_date_end).getShowText());
        assertEquals(before, backend.count(ROLLING + "showSuduByDate"));

        // Choosing tender index 1 reloads the structural layers, now asked with bid b2.
        tap(form(activity, R.id.form_choose_tender).findViewById(R.id.layout_form_container));
        pick(1, R.id.tv_option_finish);
        assertEquals("二标", form(activity, R.id.form_choose_tender).getShowText());
        idleUntil(() -> "b2".equals(backend.lastRequest(PAVE + "getJiegoucengByShebeiId").param("bid")));
    }

    @Test
    public void anotherTenderDropsTheLayerAndMaterialPickedBefore() {
        MixtureCompactionActivity activity = open(null);
        tap(activity.findViewById(R.id.base_title_right_action));
        openPicker(form(activity, R.id.form_choose_structural_layer).findViewById(R.id.layout_form_container));
        // Picks the only layer and the only material (AC-13) before the tender changes.
        pick(0, R.id.tv_option_finish);
        openPicker(form(activity, R.id.form_choose_material_type).findViewById(R.id.layout_form_container));
        pick(0, R.id.tv_option_finish);
        assertEquals("AC-13", form(activity, R.id.form_choose_material_type).getShowText());

        tap(form(activity, R.id.form_choose_tender).findViewById(R.id.layout_form_container));
        pick(1, R.id.tv_option_finish);
        // The count is taken here, so the awaited request below is the one sent by this confirm.
        int before = backend.count(ROLLING + "showSuduByDate");
        tap(activity.findViewById(R.id.choose_btn_sure));
        // Waits up to 5000 ms for the showSuduByDate request numbered one past the count taken
        // before the confirm.
        Backend.Request filtered = backend.awaitRequest(ROLLING + "showSuduByDate", before + 1, 5000);
        assertEquals("b2", filtered.param("bid"));
        // After the tender change, layer and material are sent as empty strings rather than the
        // earlier picks.
        assertEquals("", filtered.param("jiegouceng"));
        assertEquals("", filtered.param("cailiaoleixing"));
    }
}
