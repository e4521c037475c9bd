/*
 * Exercises the message list screen, NewMessageActivity, against a Backend seeded with three
 * messages of types 3, 1 and 2, a type dictionary, a tender list and the read-marking endpoints.
 * open builds the screen through an ActivityController held in a field, so tearDown can take it
 * through pause, stop and destroy, and waits until the device message is shown. After each action
 * the tests read the request the Backend recorded for app/sysMsg/page: opening from home or not,
 * drop-down filters, date pickers, mark-all-read and paging. Tapping rows checks which detail
 * screen each message type opens and with which extras.
 */
package com.alvivik.road.construction.lib.ui.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.NewMessageActivity;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.ClockDetailActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.DailyPlanDetailActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static com.alvivik.host.Screens.find;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.tapTextOnTop;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private static final String PAGE = "app/sysMsg/page";
    /**
     * params is a JSON string inside the record, hence the escaped inner quotes; the detail
     * screens take fields such as biaoduanName and id from it. DEVICE and CHECK_IN are unread
     * (isRead '0'), PLAN is read.
     */
    private static final String DEVICE = "{id:'m1',typeDict:3,title:'设备状态提醒',content:'1号拌和站开机',isRead:'0',"
            + "params:'{\"biaoduanName\":\"一标段\"}'}";
    private static final String PLAN = "{id:'m2',typeDict:1,title:'养护计划',isRead:'1',"
            + "params:'{\"id\":\"plan-9\",\"biaoduanName\":\"二标段\",\"planName\":\"洒水养护\"}'}";
    private static final String CHECK_IN = "{id:'m3',typeDict:2,title:'拌和站签到',content:'开始签到时间',isRead:'0',"
            + "params:'{\"id\":\"clk-5\",\"banhezhanName\":\"1号站\"}'}";

    private Backend backend;
    private ActivityController<NewMessageActivity> controller;

    @Before
    public void setUp() {
        // Sticky events stay on the shared default EventBus between tests, so any left from an
        // earlier test are dropped first.
        EventBus.getDefault().removeAllStickyEvents();
        // Keys may carry an HTTP method and an {id} template, as in the PUT entries answered with
        // a null body.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
                + "'app/sysDict/listByType':[{value:'3',label:'设备状态提醒'}],"
                + "'app/select/listBiaoduanByPid':[{id:'b1',projectName:'一标段'}],"
                + "'PUT app/sysMsg/setRead/{id}':null,'PUT app/sysMsg/readAllMsg':null,"
                + "'" + PAGE + "':{records:[" + DEVICE + "," + PLAN + "," + CHECK_IN + "]}}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        project.setProjectName("一号路");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void tearDown() {
        // The controller stays null when a test failed before open, so it is closed only if it
        // exists.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * With tag_from_home the tests expect an unread-only query (isRead 0) and a hidden
     * lin_warn_info_opsite; without it, an empty isRead and a visible one.
     */
    private NewMessageActivity open(boolean fromHome) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMessageActivity.class);
        if (fromHome) {
            intent.putExtra("tag_from_home", true);
        }
        controller = Robolectric.buildActivity(NewMessageActivity.class, intent).setup();
        NewMessageActivity activity = controller.get();
        idleUntil(() -> withText(activity.findViewById(R.id.super_recycler_msg_list), "设备状态提醒") != null);
        return activity;
    }

    private static Intent tapRow(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.super_recycler_msg_list);
        // withText finds only rows the RecyclerView has bound, so the list is scrolled one
        // position at a time, no further than the item count, until the text appears; the
        // always-true idleUntil is used only for its idling.
        for (int i = 0; withText(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleUntil(() -> true);
        }
        tapText(text);
        // Waits with peek, which leaves the intent queued, then takes it with get so the next
        // tapRow starts from an empty queue.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fromHomeListsUnreadMessagesAndADeviceMessageOpensItsDetail() {
        NewMessageActivity activity = open(true);
        Backend.Request list = backend.lastRequest(PAGE);
        // From home the first page asks for unread messages of project p1, page 1, 10 per page.
        assertEquals("0", list.param("isRead"));
        assertEquals("p1", list.param("pid"));
        assertEquals("1", list.param("current"));
        assertEquals("10", list.param("size"));
        assertEquals(View.GONE, activity.findViewById(R.id.lin_warn_info_opsite).getVisibility());

        Intent detail = tapRow(activity, "设备状态提醒");
        assertEquals(MsgDeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening a message marks it read, with its id m1 put into the setRead path template.
        assertNotNull(backend.awaitRequest("app/sysMsg/setRead/m1", 5000));

        MsgDeviceDetailActivity screen = Robolectric.buildActivity(MsgDeviceDetailActivity.class, detail).setup().get();
        assertEquals("标段名称：一标段", ((TextView) screen.findViewById(R.id.tv_tender_name)).getText().toString());
        assertEquals("拌和站开机提醒", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void planAndCheckInMessagesOpenTheirOwnDetails() {
        NewMessageActivity activity = open(true);

        // The plan row is found by the planName from its params, not by its title.
        Intent plan = tapRow(activity, "洒水养护");
        assertEquals(DailyPlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("plan-9", plan.getStringExtra("tag_id"));
        assertTrue(plan.getBooleanExtra("is_from_msg", false));

        Intent checkIn = tapRow(activity, "拌和站签到");
        assertEquals(ClockDetailActivity.class.getName(), checkIn.getComponent().getClassName());
        assertEquals("clk-5", checkIn.getStringExtra("tag_msg_id"));
        // A check-in message opens the clock detail screen with the message id under tag_msg_id
        // and a MenuBean extra naming the menu.
        assertEquals("拌和生产打卡", ((MenuBean) checkIn.getSerializableExtra("home_menu_data")).getMenuName());
    }

    @Test
    public void markAllReadMarksTheProjectsMessagesAndReloadsTheList() {
        NewMessageActivity activity = open(true);
        // The request count is taken before the tap so that nextList waits for the reload and not
        // for the earlier load.
        int count = backend.requests(PAGE).size();
        tap(activity.findViewById(R.id.base_title_right_action));
        assertEquals("p1", backend.awaitRequest("app/sysMsg/readAllMsg", 5000).param("projectId"));
        // The reload after mark-all-read keeps the unread-only filter that opening from home set.
        assertEquals("0", nextList(count).param("isRead"));
    }

    /** Picks the entry with this text in the filter's drop-down list. */
    private static void choose(Activity activity, int filter, String text) {
        press(activity.findViewById(filter).findViewById(R.id.layout_title));
        // Tapping only in the topmost window keeps the tap off the same text elsewhere on screen,
        // such as the row title "设备状态提醒" that is also a type option.
        tapTextOnTop(text);
    }

    private Backend.Request nextList(int before) {
        // The before count must be read ahead of the action; otherwise the wait could pass on an
        // older request.
        idleUntil(() -> backend.requests(PAGE).size() > before);
        return backend.lastRequest(PAGE);
    }

    @Test
    public void readStateTypeAndTenderFiltersChangeTheQuery() {
        NewMessageActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_warn_info_opsite).getVisibility());
        assertEquals("", backend.lastRequest(PAGE).param("isRead"));

        int count = backend.requests(PAGE).size();
        choose(activity, R.id.pop_layout_more, "未读");
        assertEquals("0", nextList(count).param("isRead"));

        count = backend.requests(PAGE).size();
        choose(activity, R.id.pop_layout_msg_type, "设备状态提醒");
        Backend.Request typed = nextList(count);
        assertEquals("3", typed.param("typeDict"));
        // typeDict 3 is the dictionary value for the chosen label, and the earlier read-state
        // filter is kept alongside it.
        assertEquals("0", typed.param("isRead"));

        count = backend.requests(PAGE).size();
        choose(activity, R.id.pop_layout_tender, "一标段");
        Backend.Request tender = nextList(count);
        assertEquals("b1", tender.param("bid"));
        // The tender filter sends tender b1 as bid and restarts at page 1.
        assertEquals("1", tender.param("current"));
    }

    private static Dialog pickerOf(Activity activity, int filter) {
        press(activity.findViewById(filter).findViewById(R.id.layout_title));
        // The picker can appear after the press returns, so the latest dialog is polled until it
        // is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aDateRangeIsQueriedOnlyWhenTheStartLiesMoreThanADayBeforeTheEnd() {
        NewMessageActivity activity = open(false);
        // Formatted the same way as the startDate and endDate parameters the tests expect.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

        int count = backend.requests(PAGE).size();
        tap(pickerOf(activity, R.id.pop_layout_end_date).findViewById(R.id.tv_finish));
        // Confirming the end picker untouched queries today as endDate.
        assertEquals(today, nextList(count).param("endDate"));

        // the same day as the end: no query, the end picker opens again
        count = backend.requests(PAGE).size();
        tap(pickerOf(activity, R.id.pop_layout_start_date).findViewById(R.id.tv_finish));
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(reopened.isShowing());
        assertEquals(count, backend.requests(PAGE).size());
        // Dismissed so that the next pickerOf does not find this still-showing dialog as the
        // latest one and return it at once.
        reopened.dismiss();

        // a year earlier: the range is queried
        Dialog start = pickerOf(activity, R.id.pop_layout_start_date);
        ListView years = find(start.getWindow().getDecorView(), ListView.class);
        // The item at count minus 2 of the first ListView in the picker is taken as the year
        // before the current one; the test expects startDate to be today moved back one year.
        years.performItemClick(null, years.getCount() - 2, 0);
        tap(start.findViewById(R.id.tv_finish));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        Backend.Request range = nextList(count);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(lastYear.getTime()), range.param("startDate"));
        // The end date chosen before is still sent with the new start.
        assertEquals(today, range.param("endDate"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageBelowTheFirst() {
        StringBuilder page1 = new StringBuilder();
        StringBuilder page2 = new StringBuilder();
        // Ten records, a1 to a10, fill the first page so that scrolling to the end asks for page
        // 2, which holds one record.
        for (int i = 1; i <= 10; i++) {
            page1.append(i > 1 ? "," : "").append("{id:'a").append(i).append("',typeDict:3,title:'设备状态提醒',content:'第一页")
                    .append(i).append("'}");
        }
        page2.append("{id:'b1',typeDict:3,title:'第二页',content:'第二页消息'}");
        backend.putJson(PAGE, "{records:[" + page1 + "]}");
        backend.putJson(PAGE + "?current=2", "{records:[" + page2 + "]}");
        NewMessageActivity activity = open(true);
        RecyclerView list = activity.findViewById(R.id.super_recycler_msg_list);

        int count = backend.requests(PAGE).size();
        list.scrollBy(0, 100000);
        assertEquals("2", nextList(count).param("current"));
        // Ten messages from page 1 plus one from page 2 and two other adapter rows make 13.
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        // The new row sits below the first page and is not bound until the list is scrolled again.
        list.scrollBy(0, 100000);
        idleUntil(() -> withText(list, "第二页消息") != null);
    }
}
