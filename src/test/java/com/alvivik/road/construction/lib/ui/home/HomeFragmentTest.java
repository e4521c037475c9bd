/*
 * Tests the home tab inside the home screen against a Backend that holds a menu tree, two tenders,
 * two construction days, and the warning and message counts. start opens the screen the way the
 * login does and waits until the tab has sent its four first requests. open waits longer, until
 * the rate field ends in %. The tests then read fields, tap entries, and check the started
 * intents, notifications, saved options and request parameters. pause lets the tap guard run out
 * between taps, and tearDown clears the controller and the sticky events.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.host.Screens;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.clockin.FontConstrClockActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.LqStationClockActivity;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.MixtureTransportListActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.EditTotallyPlanActivity;
import com.alvivik.road.construction.lib.ui.home.temperature.TempClockActivity;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.TodayNamicActivity;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.DynamicBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.TransportCheckInActivity;
import com.alvivik.road.construction.lib.ui.home.video.VideoListActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.warning.ToHandleWarningListActivity;
import com.alvivik.road.construction.lib.ui.warning.WaitDealListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static android.os.Looper.getMainLooper;
import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Two menu groups: the first holds the ten daily-management entries, the second one entry that
     * must stay off the home grid. There are two to-do records and a message count of 3.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1',username:'演示'}],"
            + "paths:{'app/sphaltPavement/getProjectByUser':[{id:'p1',projectName:'一号工程'}],"
            + "'app/menu/tree':[{id:'m1',menuName:'日常管理',children:["
            + "{id:'a',menuName:'每日计划',menuIcon:'icon_home_mrjh'},{id:'b',menuName:'总体计划',menuIcon:'icon_home_ztjh'},"
            + "{id:'c',menuName:'混合料运输打卡',menuIcon:'icon_home_hhlysdk'},{id:'d',menuName:'视频管理',menuIcon:'icon_home_spgl'},"
            + "{id:'e',menuName:'运输打卡',menuIcon:'icon_home_ysdk'},{id:'f',menuName:'拌合站打卡',menuIcon:'icon_home_zcdk'},"
            + "{id:'g',menuName:'前场打卡',menuIcon:'icon_home_qcdk'},{id:'h',menuName:'拌合打卡',menuIcon:'icon_home_bhdk'},"
            + "{id:'i',menuName:'温度打卡',menuIcon:'icon_home_wddk'},{id:'j',menuName:'巡查上报',menuIcon:'icon_home_xcsb'}]},"
            + "{id:'m2',menuName:'质量监督',children:[{id:'k',menuName:'试验检测',menuIcon:'icon_home_syjc'}]}],"
            + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'第一标段'},{id:'b2',projectName:'第二标段'}],"
            + "'app/sphaltPavement/getBhzInfoByBid':[],"
            + "'app/curingPlanDay/getTodayWorkInfo':{list:["
            + "{id:'d1',biaoduanName:'第一标段',startDate:'2024-05-06 08:00',planStartZh:'K0+000',upDown:'上行',workLane:'第1车道'},"
            + "{id:'d2',biaoduanName:'第二标段',startDate:'2024-05-06 09:00',planStartZh:'K5+000',upDown:'下行',workLane:'第2车道'}]},"
            + "'app/appWarn/getDealRate':'75%','app/warnProcess/getTodoTasksByPid':{records:[{isprocessed:0},{isprocessed:2}]},"
            + "'app/sysMsg/count':'3','app/appWarn/countAlertData':'0','app/getUserDeptType':{label:'施工单位'}}}";

    private Backend backend;
    /**
     * Set by start and destroyed in tearDown; it stays null if a test fails before opening.
     */
    private ActivityController<HomeFragmentActivity> controller;

    @Before
    public void startBackend() {
        EventBus.getDefault().removeAllStickyEvents();
        backend = new Backend().loadJson(DATA).start();
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", new UserBean());
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
        backend.stop();
    }

    /** The home screen as the login opens it, once the home tab has its counts. */
    private HomeFragmentActivity open() {
        HomeFragmentActivity home = start();
        // The rate field ends in % once the getDealRate answer is shown; with this data it is 75%.
        idleUntil(() -> text(home, R.id.tv_warning_handle_rate).endsWith("%"));
        return home;
    }

    /** The home screen as the login opens it, once the home tab has asked for its data. */
    private HomeFragmentActivity start() {
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class);
        intent.putExtra("token_local", token);
        controller = Robolectric.buildActivity(HomeFragmentActivity.class, intent).setup();
        // The home tab requests these four paths on its first load. Their answers may still be
        // pending when start returns.
        idleUntil(() -> backend.count("app/appWarn/countAlertData") > 0 && backend.count("app/curingPlanDay/getTodayWorkInfo") > 0
                && backend.count("app/menu/tree") > 0 && backend.count("app/sphaltPavement/getBhzInfoByBid") > 0);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent next(Activity activity) {
        // The activity may start from a posted step, so the test waits for the first started
        // intent before taking it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Advances looper time instead of sleeping, so the wait costs no real time.
     */
    private static void pause() {
        // the prompts take no second tap within half a second
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void countsRateAndTodaysConstructionShowAndTheBannerOpensItsDay() {
        HomeFragmentActivity home = open();
        // Waits for the message count and the first day's tender, which come from different
        // requests.
        idleUntil(() -> "3".equals(text(home, R.id.tv_new_msg_show)) && "第一标段".equals(text(home, R.id.tv_tender_name)));
        assertTrue(shown(home, R.id.tv_new_msg_show));
        assertEquals("2", text(home, R.id.tv_to_handle_new_msg_show));
        // With a warning count of 0 the warning badge is hidden.
        assertTrue(!shown(home, R.id.tv_warning_msg_show));
        // The rate text is a label followed by the raw answer.
        assertEquals("预警处理率：75%", text(home, R.id.tv_warning_handle_rate));
        assertEquals("第一标段", text(home, R.id.tv_tender_name));
        assertEquals("K0+000", text(home, R.id.tv_start_pile_no));

        ViewPager pages = Screens.find(home.findViewById(R.id.banner), ViewPager.class);
        // Changing the banner page without animation updates the day fields at once.
        pages.setCurrentItem(1, false);
        assertEquals("第二标段", text(home, R.id.tv_tender_name));
        assertEquals("2024-05-06 09:00", text(home, R.id.tv_start_date));
        assertEquals("K5+000", text(home, R.id.tv_start_pile_no));
        assertEquals("下行", text(home, R.id.tv_up_or_down));
        assertEquals("第2车道", text(home, R.id.tv_construction_lane));

        // the pages were added in their order: the second child is the second day
        tap(pages.getChildAt(1));
        Intent day = next(home);
        assertEquals(TodayNamicActivity.class.getName(), day.getComponent().getClassName());
        // The day's bean travels as a Serializable extra and is identified by its id.
        assertEquals("d2", ((DynamicBean) day.getSerializableExtra("DynamicBean")).getId());
    }

    @Test
    public void eachDailyManagementEntryOpensItsScreenAndAnUnknownOneIsNotOpenYet() {
        HomeFragmentActivity home = open();
        // Each row holds the entry text, the screen it should open, and the extra key that carries
        // its MenuBean; null means no bean is checked.
        Object[][] entries = {
                {"每日计划", EditDailyPlanActivity.class, "menu_bean"},
                {"总体计划", EditTotallyPlanActivity.class, "menu_bean"},
                {"混合料运输打卡", MixtureTransportListActivity.class, "menu_bean"},
                {"视频管理", VideoListActivity.class, null},
                {"运输打卡", TransportCheckInActivity.class, null},
                {"拌合站打卡", LqStationClockActivity.class, null},
                {"前场打卡", FontConstrClockActivity.class, "home_menu_data"},
                {"拌合打卡", FontConstrClockActivity.class, "home_menu_data"},
                {"温度打卡", TempClockActivity.class, "home_menu_data"},
        };
        for (Object[] entry : entries) {
            tapText((String) entry[0]);
            Intent intent = next(home);
            // The entry text is the failure message, so a failing row names itself.
            assertEquals(entry[0] + "", ((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            if (entry[2] != null) {
                // The MenuBean passed on belongs to the tapped entry, matched by menu name.
                assertEquals(entry[0], ((MenuBean) intent.getSerializableExtra((String) entry[2])).getMenuName());
            }
        }
        tapText("巡查上报");
        // This entry opens no screen: it only shows a toast, and nothing starts.
        awaitToast("暂未开放");
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // only the daily management entries are on the home tab
        View grid = home.findViewById(R.id.recycle_base);
        // The second group's entry does not appear in the grid.
        assertEquals(null, Screens.withText(grid, "试验检测"));
    }

    /**
     * On the default screen (320x470dp) each grid entry shows whole at some point as the page is swiped up, also
     * when the menu comes after the page was laid out without it and moved down (the rate shown): here the first
     * project has neither, the second only the rate, the third the menu too. Text is measured as the start does.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachDailyManagementEntryShowsWholeOnTheDefaultScreenAsThePageScrolls() {
        // Three projects. At first the menu is empty and the rate request fails, so the first
        // layout has neither.
        backend.putJson("app/sphaltPavement/getProjectByUser",
                "[{id:'p1',projectName:'一号工程'},{id:'p2',projectName:'二号工程'},{id:'p3',projectName:'三号工程'}]");
        backend.put("app/menu/tree", new ArrayList<>());
        backend.putError("app/appWarn/getDealRate", Backend.CODE_ERROR, "暂无");
        HomeFragmentActivity home = start();
        // 100 ms of looper time lets the first project's answers settle before the data changes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // From here the rate answers as in DATA but the menu stays empty, so the second project
        // gets only the rate.
        backend.loadJson(DATA).put("app/menu/tree", new ArrayList<>());
        tap(home.findViewById(R.id.base_title_right_action));
        tapText("二号工程");
        // The rate is in once it ends in %, and showing it moves the page content down.
        idleUntil(() -> text(home, R.id.tv_warning_handle_rate).endsWith("%"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The full data again, so the third project also gets the menu.
        backend.loadJson(DATA);
        // Lets the tap guard run out after the last title tap.
        pause();
        tap(home.findViewById(R.id.base_title_right_action));
        tapText("三号工程");
        View grid = home.findViewById(R.id.recycle_base);
        // The menu is in once the last entry shows in the grid.
        idleUntil(() -> Screens.withText(grid, "巡查上报") != null);
        // The home tab is taken as the first fragment; swipeUp scrolls its view.
        View page = home.getSupportFragmentManager().getFragments().get(0).getView();
        String[] entries = {"每日计划", "总体计划", "混合料运输打卡", "视频管理", "运输打卡", "拌合站打卡", "前场打卡", "拌合打卡",
                "温度打卡", "巡查上报"};
        Set<String> seen = new TreeSet<>();
        // Four slow swipes, with a check before each one. An entry counts once it has been fully
        // visible in any round.
        for (int swipe = 0; swipe < 4; swipe++) {
            for (String entry : entries) {
                // Finds the label, then climbs to its grid cell with id lin_layout; the whole cell
                // must fit, not only the text.
                View cell = Screens.withText(grid, entry);
                while (cell.getId() != R.id.lin_layout) cell = (View) cell.getParent();
                Rect shown = new Rect();
                // Fully shown means the visible rectangle has the cell's full height. A cell that
                // is partly clipped gives a shorter rectangle.
                if (cell.getGlobalVisibleRect(shown) && shown.height() == cell.getHeight()) seen.add(entry);
            }
            Screens.swipeUp(page);
        }
        // A TreeSet comparison ignores order, so only which entries were seen matters.
        assertEquals(new TreeSet<>(Arrays.asList(entries)), seen);
    }

    @Test
    public void messagesToDoAndWarningsOpenTheirLists() {
        HomeFragmentActivity home = open();
        pause();
        // Every tap here follows a pause, so none of them falls within half a second of the last
        // one.
        tap(home.findViewById(R.id.tv_msg_prompt));
        Intent messages = next(home);
        assertEquals(NewMessageActivity.class.getName(), messages.getComponent().getClassName());
        // The message list and the warning list are told they were opened from home through the
        // TAG_FROM_HOME flag.
        assertTrue(messages.getBooleanExtra(HomeFragment.TAG_FROM_HOME, false));

        pause();
        tap(home.findViewById(R.id.tv_to_handle));
        assertEquals(WaitDealListActivity.class.getName(), next(home).getComponent().getClassName());

        pause();
        tap(home.findViewById(R.id.tv_warning_info));
        Intent warnings = next(home);
        assertEquals(ToHandleWarningListActivity.class.getName(), warnings.getComponent().getClassName());
        assertTrue(warnings.getBooleanExtra(HomeFragment.TAG_FROM_HOME, false));

        // a quick second tap is dropped
        tap(home.findViewById(R.id.tv_warning_info));
        tap(home.findViewById(R.id.tv_msg_prompt));
        // Both taps come within half a second of the warning tap. Even the tap on a different
        // prompt starts nothing, so the guard is shared between the prompts.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void moreThan99ToDosShow99PlusNotifyOncePerProjectAndTheFirstTenderIsChosen() {
        JsonArray records = new JsonArray();
        // 150 records: the first 100 have isprocessed 0 and the last 50 have 1.
        for (int i = 0; i < 150; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("isprocessed", i < 100 ? 0 : 1);
            records.add(record);
        }
        JsonObject todo = new JsonObject();
        todo.add("records", records);
        backend.put("app/warnProcess/getTodoTasksByPid", todo);
        HomeFragmentActivity home = open();
        // More than 99 to-dos show as 99+.
        idleUntil(() -> "99+".equals(text(home, R.id.tv_to_handle_new_msg_show)));

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // 150 warnings: 100 to handle (isprocessed 0) and 50 to review (isprocessed 1).
        assertEquals("已产生150条预警, 待处理100条, 待审核50条",
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the counts are fetched again when the screen comes back, without a second notice for the project
        controller.pause().resume();
        // A second to-do request, because resuming fetches the counts again.
        assertNotNull(backend.awaitRequest("app/warnProcess/getTodoTasksByPid", 2, 5000));
        // Waits for the other counts as well, then idles so every answer is handled before the
        // notices are counted.
        idleUntil(() -> backend.count("app/sysMsg/count") > 1 && backend.count("app/appWarn/countAlertData") > 1);
        shadowOf(getMainLooper()).idle();
        // Still one notice: the same project is not notified twice.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // The first tender, b1, is saved as option_bid, and getBhzInfoByBid is requested with that
        // bid.
        assertEquals("b1", SharedPrefsUtil.getValue(home, "option_bid", ""));
        assertEquals("b1", backend.lastRequest("app/sphaltPavement/getBhzInfoByBid").param("bid"));
    }

    @Test
    public void noConstructionTodayShowsDashesAndSaysSoOnTap() {
        // An empty list of construction days for today.
        backend.putJson("app/curingPlanDay/getTodayWorkInfo", "{list:[]}");
        HomeFragmentActivity home = open();
        // the fields read "--" before the answer too: the banner goes once it is in
        idleUntil(() -> !shown(home, R.id.banner));
        assertEquals("--", text(home, R.id.tv_tender_name));
        assertEquals("--", text(home, R.id.tv_start_pile_no));

        // With no day, the centre tap opens a tip dialog instead of starting a day screen.
        tap(home.findViewById(R.id.layout_center_container));
        // The dialog shows on the tap itself, with no wait.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(Screens.withText(tip.getWindow().getDecorView(), "暂无施工动态"));
    }
}
