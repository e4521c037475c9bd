/*
 * Covers the mixture transport check-in flow. It walks the pending list for isConfirm=0, the input
 * form opened from a row, the confirmed list for isConfirm=1 with its date filter, and the
 * confirmed detail. The form is driven through its FormActionLayout lines with small helpers that
 * tap a line, type into it, or tick rows in its multi select dialog. A saved check-in is expected
 * to PUT the form values and make the pending list fetch page 1 again. A failed reload posted
 * through EventBus must empty the list rather than keep the old vehicle.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.google.gson.JsonObject;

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
import java.util.Date;
import java.util.Locale;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapDays;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.tapUntilShown;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MixtureTransportTest {

    private static final String PAGE = "app/transportHunheliaoTravel/pageTravel";
    /**
     * A single pending vehicle record; arrivalTemperatureBelowFiftyIsRefused parses it with Gson
     * into the bean passed to the form as its bean extra.
     */
    private static final String PENDING = "{id:'t1',equipPlate:'苏A66666',cailiaoleixing:'AC-20',startTime:'2024-05-06 08:00:00',"
            + "endTime:'2024-05-06 08:10:00'}";

    private Backend backend;

    @Before
    public void startBackend() {
        // Both list filters answer the same record, and the lane dictionary offers three lanes.
        // The PUT to the travel path answers null, and the t1 path holds the record read by the
        // confirmed detail screen.
        backend = new Backend().loadJson("{users:[{id:'u1',loginName:'demo',token:'t-1'}],paths:{"
                + "'" + PAGE + "?isConfirm=0':{records:[" + PENDING + "]},"
                + "'" + PAGE + "?isConfirm=1':{records:[" + PENDING + "]},"
                + "'app/sysDict/listByType?type=work_lane':[{label:'1车道'},{label:'2车道'},{label:'3车道'}],"
                + "'PUT app/transportHunheliaoTravel':null,"
                + "'app/transportHunheliaoTravel/t1':{equipPlate:'苏A66666',startTime:'2024-05-06 08:00:00',"
                + "confirmArriveTime:'2024-05-06 08:50:00',materialTemp3:'158',workLane:'1车道,2车道',leader:'王五'}}}").start();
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

    private static MenuBean menu() {
        MenuBean menu = new MenuBean();
        menu.setMenuIcon("icon_home_hhlysdk");
        menu.setMenuName("混合料运输打卡");
        return menu;
    }

    private static FormActionLayout form(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Taps the clickable container of a form line, which opens that line's picker or dialog.
     */
    private static void tapRow(Activity activity, int id) {
        tap(form(activity, id).findViewById(R.id.layout_form_container));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) form(activity, id).findViewById(R.id.edit_form_content)).setText(text);
    }

    /** Opens the multi select dialog of a form line (once its list is in), ticks these rows and confirms. */
    private static void tick(Activity activity, int id, String... rows) {
        // The lane options come from the dictionary request, so the line is tapped until the first
        // wanted row text is on screen. Each named row is then ticked and 确定 confirms the dialog.
        tapUntilShown(form(activity, id).findViewById(R.id.layout_form_container), rows[0]);
        for (String row : rows) {
            tapText(row);
        }
        tapText("确定");
    }

    private static Intent tapListRow(Activity list, String text) {
        // Waits until the row text appears in recycler_list, taps it, and returns the intent the
        // list started.
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), text) != null);
        tapText(text);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void pendingVehicleIsCheckedInAndTheListReloads() {
        // HomeFragment's menu icon_home_hhlysdk: the menu bean as "menu_bean"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureTransportListActivity.class);
        intent.putExtra("menu_bean", menu());
        MixtureTransportListActivity list = Robolectric.buildActivity(MixtureTransportListActivity.class, intent).setup().get();
        // The first request carries the project id from setup and page 1.
        Backend.Request query = backend.awaitRequest(PAGE, 5000);
        assertEquals("p1", query.param("pid"));
        assertEquals("1", query.param("current"));
        Intent input = tapListRow(list, "苏A66666");
        // Pending rows show the 去打卡 label, and tapping one opens the input form with that record.
        assertEquals("去打卡", ((TextView) list.findViewById(R.id.tv_check_in)).getText().toString());
        assertEquals(MixtureTransInputActivity.class.getName(), input.getComponent().getClassName());

        MixtureTransInputActivity form = Robolectric.buildActivity(MixtureTransInputActivity.class, input).setup().get();
        assertEquals("车牌号：苏A66666", ((TextView) form.findViewById(R.id.tv_plate)).getText().toString());
        // Saving with nothing filled leaves the arrival time line empty, with its hint showing.
        tap(form.findViewById(R.id.tv_save));
        assertEquals("请选择到达时间", ((TextView) form(form, R.id.form_arrive_time)
                .findViewById(R.id.edit_form_content)).getHint().toString());

        tapRow(form, R.id.form_arrive_time);
        // Confirming the time picker without changes takes its default time; the text the line
        // then shows is kept to compare with the request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        String arrived = form(form, R.id.form_arrive_time).getShowText();
        type(form, R.id.form_arrive_temp, "165");
        // Ticked rows are joined with commas in tick order, so 上行 and 下行 are sent as 上行,下行 in
        // zuoyoufu, and the lanes as 1车道,3车道 in workLane.
        tick(form, R.id.form_choose_up_or_down, "上行", "下行");
        tick(form, R.id.form_choose_lane, "1车道", "3车道");
        type(form, R.id.form_person_in_charge, "王五");
        tap(form.findViewById(R.id.tv_save));

        Backend.Request commit = backend.awaitRequest("app/transportHunheliaoTravel", 5000);
        assertEquals("PUT", commit.method);
        JsonObject sent = commit.jsonObject();
        assertEquals("t1", sent.get("id").getAsString());
        // The shown arrival time has no seconds; the request adds them after a colon, so a shown
        // time ending 08:50 is sent ending 08:50: followed by seconds.
        assertTrue(sent.get("confirmArriveTime").getAsString().startsWith(arrived + ":"));
        assertEquals("165", sent.get("materialTemp3").getAsString());
        assertEquals("上行,下行", sent.get("zuoyoufu").getAsString());
        assertEquals("1车道,3车道", sent.get("workLane").getAsString());
        assertEquals("王五", sent.get("leader").getAsString());
        // the saved check-in makes the list ask its first page again
        idleUntil(() -> backend.count(PAGE) >= 2);
        // The reload asks for page 1 again, and the latest dialog carries the success prompt.
        assertEquals("1", backend.lastRequest(PAGE).param("current"));
        assertEquals("保存成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt)).getText().toString());
    }

    @Test
    public void arrivalTemperatureBelowFiftyIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureTransInputActivity.class);
        intent.putExtra("bean", new com.google.gson.Gson().fromJson(PENDING, com.alvivik.road.construction.lib.ui.home
                .mixturetransportcheckin.bean.MixtureTransportReportBean.class));
        MixtureTransInputActivity form = Robolectric.buildActivity(MixtureTransInputActivity.class, intent).setup().get();
        tapRow(form, R.id.form_arrive_time);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // 45 is below the 50 to 200 range named in the toast, so save stops at validation even
        // with every other line filled, and no PUT reaches the backend.
        type(form, R.id.form_arrive_temp, "45");
        tick(form, R.id.form_choose_up_or_down, "上行");
        tick(form, R.id.form_choose_lane, "2车道");
        type(form, R.id.form_person_in_charge, "王五");
        tap(form.findViewById(R.id.tv_save));
        awaitToast("请输入 50 ~ 200之间的任意数字 ！");
        assertEquals(0, backend.count("app/transportHunheliaoTravel"));
    }

    @Test
    public void confirmedListFiltersByDateAndOpensTheDetail() {
        // MixtureTransportListActivity's title button passes its menu bean on
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureTransportCheckedListActivity.class);
        intent.putExtra("menu_bean", menu());
        MixtureTransportCheckedListActivity list = Robolectric.buildActivity(MixtureTransportCheckedListActivity.class, intent)
                .setup().get();
        // The confirmed list starts without a date filter: startDate is sent as an empty string.
        assertEquals("", backend.awaitRequest(PAGE, 5000).param("startDate"));
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), "已打卡") != null);

        tap(list.findViewById(R.id.tv_select_date));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Days 2 and 20 of last month form the range; both exist in every month, so the set never
        // rolls over.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, 2);
        Date start = c.getTime();
        c.set(Calendar.DATE, 20);
        Date end = c.getTime();
        // Both days are tapped in one call, completing the range before confirm, so confirming
        // closes the dialog and queries right away.
        tapDays((CalendarList) dialog.findViewById(R.id.calendarList), start, end);
        tap(dialog.findViewById(R.id.text_sure_date));
        // The second request is the filtered one, with both days as yyyy-MM-dd and isConfirm still
        // 1.
        Backend.Request chosen = backend.awaitRequest(PAGE, 2, 5000);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        assertEquals(day.format(start), chosen.param("startDate"));
        assertEquals(day.format(end), chosen.param("endDate"));
        assertEquals("1", chosen.param("isConfirm"));

        Intent detail = tapListRow(list, "苏A66666");
        assertEquals(MixtureTransportCheckedDetailActivity.class.getName(), detail.getComponent().getClassName());
        MixtureTransportCheckedDetailActivity page = Robolectric.buildActivity(MixtureTransportCheckedDetailActivity.class,
                detail).setup().get();
        // The detail fetches the t1 record and lays it out in two blocks: the stored workLane and
        // materialTemp3 in the detail block, the plate in the base block.
        assertEquals("混合料运输打卡详情", ((TextView) page.findViewById(R.id.base_title_text)).getText().toString());
        idleUntil(() -> withText(page.findViewById(R.id.layout_detail_info), "1车道,2车道") != null);
        assertTrue(withText(page.findViewById(R.id.layout_detail_info), "158") != null);
        assertTrue(withText(page.findViewById(R.id.layout_base_info), "苏A66666") != null);
    }

    @Test
    public void aFailedReloadEmptiesThePendingList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureTransportListActivity.class);
        intent.putExtra("menu_bean", menu());
        MixtureTransportListActivity list = Robolectric.buildActivity(MixtureTransportListActivity.class, intent).setup().get();
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), "苏A66666") != null);

        // a check-in saved elsewhere asks for the list again; the server fails and no stale vehicle stays
        backend.putError(PAGE + "?isConfirm=0", 500, "服务器忙");
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent<>("tag_need_reload_data"));
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), "苏A66666") == null);
        // After the failed reload, the list shows its empty-state text instead of the old row.
        assertTrue(withText(list.findViewById(R.id.recycler_list), "暂无数据") != null);
    }
}
