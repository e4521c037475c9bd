/*
 * Builds HomeFragmentActivity the way the login opens it, with the token in the intent, waits for
 * the menu tree and switches to the integrated query tab. One test taps each grid entry and checks
 * which activity it starts and what menu it carries. The other checks that an unknown quality
 * entry is dropped, and that switching to a project whose tree has no quality menu hides that grid
 * and clears the saved entries. Sticky EventBus events are removed before and after each test, so
 * none carry over into the next.
 */
package com.alvivik.road.construction.lib.ui.query;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.HomeFragmentActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingMapViewActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.AsphaltTransportActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportActivity;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.check.CheckActivity;
import com.alvivik.road.construction.lib.ui.home.lqtyunshu.LqtYunShuActivity;
import com.alvivik.road.construction.lib.ui.home.video.VideoListActivity;
import com.alvivik.road.construction.lib.ui.query.device.DeviceManagerActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectQualityActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectSgrbActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectWeekReportActivity;
import com.alvivik.road.construction.lib.ui.query.schedule.ScheduleMangeActivity;
import com.alvivik.road.construction.lib.ui.query.score.ScoreQueryActivity;
import com.alvivik.road.construction.lib.ui.transport.AsphalTransActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.warning.WarnInfoListActivity;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntegrateQueryFragmentTest {

    /**
     * Ten quality children. The tests expect 水稳拌和 to be left out, which leaves nine shown and
     * saved.
     */
    private static final String QUALITY = "{id:'m2',menuName:'质量监督',children:["
            + "{id:'q1',menuName:'沥青砼运输',menuIcon:'icon_home_lqtys'},{id:'q2',menuName:'改性沥青生产',menuIcon:'icon_home_gxlq'},"
            + "{id:'q3',menuName:'沥青运输',menuIcon:'icon_home_lqys'},{id:'q4',menuName:'混合料拌和',menuIcon:'icon_home_lqtbh'},"
            + "{id:'q5',menuName:'运输监控',menuIcon:'icon_home_lqtyunshu'},{id:'q6',menuName:'混合料摊铺',menuIcon:'icon_home_lqttp'},"
            + "{id:'q7',menuName:'混合料压实',menuIcon:'icon_home_lqtyashi'},{id:'q8',menuName:'试验检测',menuIcon:'icon_home_syjc'},"
            + "{id:'q9',menuName:'视频监控',menuIcon:'icon_home_spgl'},{id:'q10',menuName:'水稳拌和',menuIcon:'icon_home_swbh'}]}";
    private static final String ANALYSIS = "{id:'m3',menuName:'养护分析',children:["
            + "{id:'a1',menuName:'项目评分',menuIcon:'icon_find_xmpf'},{id:'a2',menuName:'项目周报',menuIcon:'icon_find_xmzb'},"
            + "{id:'a3',menuName:'项目日报',menuIcon:'icon_find_xmrb'},{id:'a4',menuName:'设备管理',menuIcon:'icon_find_sbgl'},"
            + "{id:'a5',menuName:'进度查询',menuIcon:'icon_find_jdcx'},{id:'a6',menuName:'预警信息',menuIcon:'icon_find_yjxx'},"
            + "{id:'a7',menuName:'施工日报',menuIcon:'icon_find_sgrb'}]}";
    /**
     * The default tree holds both menus, while the tree for p2 holds only ANALYSIS, which is what
     * the project switch relies on. The other paths answer with empty lists or zeros, so the home
     * screen's remaining loads have an answer.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1',username:'演示'}],"
            + "paths:{'app/sphaltPavement/getProjectByUser':[{id:'p1',projectName:'一号工程'},{id:'p2',projectName:'二号工程'}],"
            + "'app/menu/tree':[" + QUALITY + "," + ANALYSIS + "],'app/menu/tree?pid=p2':[" + ANALYSIS + "],"
            + "'app/sphaltPavement/getBidByProjectId':[],'app/curingPlanDay/getTodayWorkInfo':{list:[]},"
            + "'app/appWarn/getDealRate':'0%','app/warnProcess/getTodoTasksByPid':{records:[]},'app/sysMsg/count':'0',"
            + "'app/appWarn/countAlertData':'0','app/getUserDeptType':{label:'施工单位'}}}";

    private Backend backend;
    private ActivityController<HomeFragmentActivity> controller;

    @Before
    public void startBackend() {
        EventBus.getDefault().removeAllStickyEvents();
        backend = new Backend().loadJson(DATA).start();
        // An empty UserBean is saved under user_info before the home screen is built.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", new UserBean());
    }

    @After
    public void stop() {
        // controller stays null if a test fails before openQueryTab builds the activity.
        if (controller != null) controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
        backend.stop();
    }

    /** The home screen as the login opens it, on its integrated query tab once the menus have come. */
    private HomeFragmentActivity openQueryTab() {
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class);
        // Here the token travels as an intent extra, unlike the other screens, which read it from
        // BaseInfoSP.
        intent.putExtra("token_local", token);
        controller = Robolectric.buildActivity(HomeFragmentActivity.class, intent).setup();
        HomeFragmentActivity home = controller.get();
        // The menu tree request is awaited before the tab is tapped, then the first quality name
        // is awaited, so the grid is filled before it is returned.
        backend.awaitRequest("app/menu/tree", 5000);
        tap(home.findViewById(R.id.layout_integrate_query));
        idleUntil(() -> withText(home.getWindow().getDecorView(), "沥青砼运输") != null);
        return home;
    }

    /** Scrolls the tab's list down to its last grid, as a finger would. */
    private static void scrollDown(HomeFragmentActivity home) {
        // The fragment is found by type among all attached fragments. Its RecyclerView binds only
        // rows near the view, so the analysis grid has to be scrolled into place before its text
        // can be found.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IntegrateQueryFragment) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        idleUntil(() -> withText(home.getWindow().getDecorView(), "项目评分") != null);
    }

    private static Intent next(HomeFragmentActivity home) {
        // peek waits without consuming. get then removes the intent, so each call returns the
        // intent of the latest tap and the queue does not carry over to the next entry.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachQualityAndAnalysisEntryOpensItsScreen() {
        HomeFragmentActivity home = openQueryTab();
        // Each row holds the label to tap, the expected activity, and whether the intent must
        // carry a MenuBean under "home_menu_data". Three labels lead to AsphalTransActivity and
        // differ only by that menu.
        Object[][] entries = {
                {"沥青砼运输", LqtYunShuActivity.class, false},
                {"改性沥青生产", AsphalTransActivity.class, true},
                {"沥青运输", AsphaltTransportActivity.class, true},
                {"混合料拌和", MixtureMixingMapViewActivity.class, false},
                {"运输监控", MixtureTransportActivity.class, true},
                {"混合料摊铺", AsphalTransActivity.class, true},
                {"混合料压实", AsphalTransActivity.class, true},
                {"试验检测", CheckActivity.class, false},
                {"视频监控", VideoListActivity.class, false},
                {"项目评分", ScoreQueryActivity.class, false},
                {"项目周报", ProjectWeekReportActivity.class, false},
                {"项目日报", ProjectQualityActivity.class, false},
                {"设备管理", DeviceManagerActivity.class, false},
                {"进度查询", ScheduleMangeActivity.class, false},
                {"预警信息", WarnInfoListActivity.class, false},
                {"施工日报", ProjectSgrbActivity.class, false},
        };
        for (Object[] entry : entries) {
            // The list is scrolled once, before the first analysis label, and the remaining
            // analysis labels are tapped after it.
            if (entry[0].equals("项目评分")) scrollDown(home);
            tapText((String) entry[0]);
            Intent intent = next(home);
            // The label is the assertion message, so a failure names the entry.
            assertEquals(entry[0] + "", ((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            if ((Boolean) entry[2]) {
                MenuBean menu = (MenuBean) intent.getSerializableExtra("home_menu_data");
                assertEquals(entry[0], menu.getMenuName());
                // the transport entry carries the grid's own name for it, which picks the mixture transport mode
                if (entry[1] == MixtureTransportActivity.class) assertEquals("混合料运输", menu.getName());
            }
        }
    }

    @Test
    public void unknownQualityEntriesAreLeftOutAndAProjectWithoutThemHidesTheirGrid() {
        HomeFragmentActivity home = openQueryTab();
        View root = home.getWindow().getDecorView();
        assertNotNull(withText(root, "沥青砼运输"));
        assertNull(withText(root, "水稳拌和"));
        // the quality entries are kept for the warning screen's tabs
        String saved = SharedPrefsUtil.getValue(home, "home_menu_data", "");
        // 9 is the ten quality children minus 水稳拌和.
        assertEquals(9, new JsonParser().parse(saved).getAsJsonArray().size());

        // The title's right action offers the projects. Picking 二号工程 loads the tree for p2, which
        // has no quality menu.
        tap(home.findViewById(R.id.base_title_right_action));
        tapText("二号工程");
        // The saved entries becoming "[]" marks the reload for p2 as done.
        idleUntil(() -> "[]".equals(SharedPrefsUtil.getValue(home, "home_menu_data", "")));
        assertNull(withText(root, "沥青砼运输"));
        assertNotNull(withText(root, "项目评分"));
        // String.valueOf compares the stored flag as text, whatever type getValueByKey returns.
        assertEquals("false", String.valueOf(BaseInfoSP.getInstance().getValueByKey(home, "is_asphalt")));
    }
}
