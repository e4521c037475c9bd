/*
 * Drives the cement-stabilised mixing screen with its current-day and history tabs against a fake
 * backend. In setUp, every answer is stubbed: last production, history search condition and the
 * filter lookups. open() only creates the activity, waits for its date rows to be filled from
 * those answers, and then runs it through start, resume and visible, so the pages are made after
 * the defaults are known. The controller is kept so tearDown can close the activity. fragment()
 * and shown() read the created pages and the filter rows' displayed text. One test covers the
 * dosage table, the two charts and the filter re-query; the other covers the history list and the
 * screens its record opens.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.LandscapeDetailListActivity;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.ShuiWenCurrentDayAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.ShuiWenHistoryFragment;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.alvivik.host.Screens.find;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen: the current-day page lists its dosage table and its charts one under the other. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ShuiWenMixtureMixingActivityTest {

    /**
     * Path prefixes of the two services the screen calls; every stub and request lookup is built
     * from them.
     */
    private static final String SHUIWEN = "app/shuiwenBanhe/";
    private static final String PAVE = "app/sphaltPavement/";
    private Backend backend;
    /**
     * Stays null if a test fails before open, which is why tearDown checks it.
     */
    private ActivityController<ShuiWenMixtureMixingActivity> controller;

    @Before
    public void setUp() {
        // The backend starts with one user and no paths, so every endpoint this screen uses is
        // registered below.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        // The last production names tender b1, station s2, layer 基层 and date 2024-06-01; the
        // current-day query is expected to reuse that date as equalsDate.
        backend.putJson(SHUIWEN + "getLastShebeiInfoByProjectId", "{biaoduanid:'b1',shebeiid:'s2',jiegoucheng:'基层',"
                + "cailiaoleixing:'水稳碎石',equalsDate:'2024-06-01'}");
        // The history defaults run from 2024-05-25 to 2024-06-01, the range the history test waits
        // for in its query.
        backend.putJson(SHUIWEN + "getHistorySearchCondition", "{biaoduanid:'b1',shebeiid:'s2',jiegoucheng:'基层',"
                + "cailiaoleixing:'水稳碎石',startDate:'2024-05-25',endDate:'2024-06-01'}");
        backend.putJson(PAVE + "getBidByProjectId", "[{id:'b1',projectName:'一标'}]");
        // Two stations, so picking s2 from the defaults shows as 水稳二站 rather than as the first
        // entry.
        backend.putJson(PAVE + "getShuiwenShebeiByProject", "[{shebeiid:'s1',shebeiname:'水稳一站'},{shebeiid:'s2',shebeiname:'水稳二站'}]");
        // Order matters: pick(0) in the first test chooses 底基层.
        backend.putJson(PAVE + "getShuiwenJiegoucengByShebeiId", "[{jiegoucheng:'底基层'},{jiegoucheng:'基层'}]");
        backend.putJson(PAVE + "getShuiwenCailiaoleixingByParam", "[{shuiwenleixing:'水稳碎石'}]");
        // The single bin row supplies the 31 cell the test finds and the 1#仓 name later sent as
        // stone.
        backend.putJson(SHUIWEN + "getStuffScale", "{biaoduanName:'一标',shebeiName:'水稳二站',cailiaoleixing:'水稳碎石',total:420.5,"
                + "equalsDate:'2024-06-01',shuiwenBanheStuffScaleVoList:[{depotName:'1#仓',realValue:'31',percentage:'30'}]}");
        backend.putJson(SHUIWEN + "getShuiniLine", "[{xaxis:'08:00',yaxis:'12'},{xaxis:'09:00',yaxis:'14'}]");
        // Design and real series give the bin chart its two data sets.
        backend.putJson(SHUIWEN + "getStoneLine", "{stoneDesignList:[{xaxis:'08:00',yaxis:'30'}],stoneRealList:[{xaxis:'08:00',yaxis:'31'}]}");
        backend.putJson(SHUIWEN + "getHistoryStoneList", "[]");
        // Record h1 is the one later opened for grading.
        backend.putJson(SHUIWEN + "getHistoryStatisticsList", "{data:[{id:'h1',dTime:'2024-06-01 08:00',shebeiname:'水稳二站',dShuini:'12.5'}]}");
    }

    @After
    public void tearDown() {
        // Left open, its pages would stay on the event bus and answer the next test's events.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    /** As the cement-stabilised map opens it. */
    private ShuiWenMixtureMixingActivity open(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShuiWenMixtureMixingActivity.class)
                .putExtra("tab_item_tag", tab);
        // From the start the last production's answers are in before the pager has laid out (made) its pages.
        controller = Robolectric.buildActivity(ShuiWenMixtureMixingActivity.class, intent).create();
        ShuiWenMixtureMixingActivity activity = controller.get();
        // Waits for both dates, because only then have the last-production and history answers
        // been applied.
        idleUntil(() -> !shown(activity, R.id.form_date_name).isEmpty() && !shown(activity, R.id.form_date_end).isEmpty());
        // postCreate(null) passes no saved state, as on a fresh launch.
        controller.start().postCreate(null).resume().visible();
        return activity;
    }

    private static <T extends Fragment> T fragment(ShuiWenMixtureMixingActivity activity, Class<T> type) {
        // Returns the first fragment of the requested type held by the support manager; the
        // AssertionError makes a missing page fail with its class name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String shown(ShuiWenMixtureMixingActivity activity, int formId) {
        // The cast assumes the id is a FormActionLayout row; any other view throws
        // ClassCastException.
        return ((FormActionLayout) activity.findViewById(formId)).getShowText();
    }

    @Test
    public void currentDayShowsTheLastProductionsDosagesCementAndBinCharts() {
        ShuiWenMixtureMixingActivity activity = open("current");
        ShuiWenCurrentDayAnalyseFragment current = fragment(activity, ShuiWenCurrentDayAnalyseFragment.class);
        idleUntil(() -> withText(current.getView(), "基层 水稳碎石 当日累计总产量：420.5吨") != null);
        assertNotNull(withText(current.getView(), "一标  水稳二站"));
        assertNotNull(withText(current.getView(), "31"));
        assertEquals("2024-06-01", backend.lastRequest(SHUIWEN + "getStuffScale").param("equalsDate"));
        LineChart chart = find(current.getView(), LineChart.class);
        // Chart data arrives after the table; its first data set is the cement line labelled
        // "单位：t".
        idleUntil(() -> chart.getData() != null);
        assertEquals("单位：t", chart.getData().getDataSetByIndex(0).getLabel());

        // Switching to bin proportions reloads the same chart with two data sets, and the request
        // names the first bin.
        tap(withText(current.getView(), "各料仓比例"));
        idleUntil(() -> chart.getData() != null && chart.getData().getDataSetCount() == 2);
        assertEquals("1#仓", backend.lastRequest(SHUIWEN + "getStoneLine").param("stone"));

        // Each filter lookup takes the previous choice, so material is the last to fill.
        idleUntil(() -> "水稳碎石".equals(shown(activity, R.id.form_choose_material_type)));
        assertEquals("一标", shown(activity, R.id.form_choose_tender));
        assertEquals("水稳二站", shown(activity, R.id.form_choose_mixture_station_type));
        assertEquals("基层", shown(activity, R.id.form_choose_structural_layer));
        // The station lookup's projectid carries the tender id b1, not the project p1.
        assertEquals("b1", backend.lastRequest(PAVE + "getShuiwenShebeiByProject").param("projectid"));
        // Opens the filter drawer.
        tap(activity.findViewById(R.id.base_title_right_action));
        // The picker opens from the row's inner container, not from the row view itself.
        tap(activity.findViewById(R.id.form_choose_structural_layer).findViewById(R.id.layout_form_container));
        pick(0, R.id.tv_option_finish);
        assertEquals("底基层", shown(activity, R.id.form_choose_structural_layer));
        idleUntil(() -> "水稳碎石".equals(shown(activity, R.id.form_choose_material_type)));
        // Changing the layer re-queries materials with the new layer.
        assertEquals("底基层", backend.lastRequest(PAVE + "getShuiwenCailiaoleixingByParam").param("jiegoucheng"));
        // Counting first lets the test pick out the request the confirm made, at index before,
        // however many current-day queries came earlier; the await waits until before + 1 have
        // arrived.
        int before = backend.count(SHUIWEN + "getStuffScale");
        tap(activity.findViewById(R.id.choose_btn_sure));
        backend.awaitRequest(SHUIWEN + "getStuffScale", before + 1, 5000);
        Backend.Request filtered = backend.requests(SHUIWEN + "getStuffScale").get(before);
        assertEquals("底基层", filtered.param("jiegoucheng"));
        // The station stays s2 from the defaults while only the layer changes.
        assertEquals("s2", filtered.param("shebeiid"));
    }

    @Test
    public void historyListsTheRecordsWhichOpenTheirGradingAndTheLandscapeTable() {
        ShuiWenMixtureMixingActivity activity = open("history");
        ShuiWenHistoryFragment history = fragment(activity, ShuiWenHistoryFragment.class);
        // The start date is checked too, so the wait passes only once a history query with the
        // default range has been sent.
        idleUntil(() -> backend.lastRequest(SHUIWEN + "getHistoryStoneList") != null
                && "2024-05-25".equals(backend.lastRequest(SHUIWEN + "getHistoryStoneList").param("startDate")));
        assertEquals("2024-06-01", backend.lastRequest(SHUIWEN + "getHistoryStoneList").param("endDate"));

        // Switches the history page to its list view.
        tap(withText(history.getView(), "列表详情"));
        idleUntil(() -> withText(history.getView(), "2024-06-01 08:00") != null);
        assertNotNull(withText(history.getView(), "水泥重量："));
        assertEquals("1", backend.lastRequest(SHUIWEN + "getHistoryStatisticsList").param("start"));
        assertEquals("s2", backend.lastRequest(SHUIWEN + "getHistoryStatisticsList").param("shebeiid"));

        tapText("2024-06-01 08:00");
        Intent grading = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplexAnalyseActivity.class.getName(), grading.getComponent().getClassName());
        // The grading screen receives a ShuiWenQueryBean whose id is the tapped record's h1.
        assertEquals("h1", ((ShuiWenQueryBean) grading.getSerializableExtra("tag_query_parameter")).getId());
        // tv_detail_info opens the landscape table.
        tap(history.getView().findViewById(R.id.tv_detail_info));
        Intent table = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandscapeDetailListActivity.class.getName(), table.getComponent().getClassName());
    }
}
