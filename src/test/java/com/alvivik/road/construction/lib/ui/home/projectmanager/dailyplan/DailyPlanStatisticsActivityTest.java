/*
 * Drives the daily plan list, its detail page and the edit form end to end under Robolectric,
 * against a local Backend that serves canned JSON per path and records every request it gets. Each
 * test starts the Backend with the lookup lists from EditDailyPlanActivityTest plus one plan, and
 * saves a token and a current project so the screens have them before they load. Screens are built
 * one at a time from the intent the previous screen started, so a test walks list, then detail,
 * then form. At each step it checks both what is shown and what reached the Backend.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.google.gson.JsonObject;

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
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapDays;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyPlanStatisticsActivityTest {

    /**
     * Path of the list request; the tests wait on it and read its query params.
     */
    private static final String PAGE = "app/curingPlanDay/page";
    /**
     * The one plan, in the Backend's loose JSON form, served both as the only list record and as
     * the detail of "d1". Its isSend '0' with canEdit true is the case where the detail shows send
     * and update; the third test flips both and the buttons go. Its one ganglunIds and one
     * jiaolunIds match the machine count of 2 the detail shows.
     */
    private static final String PLAN = "{id:'d1',biaoduanId:'b2',biaoduanName:'二标段',planName:'罩面',isSend:'0',canEdit:true,"
            + "startDate:'2024-05-06 08:00',endDate:'2024-05-06 18:00',upDown:'上行',planStartZh:'10.5',planEndZh:'12.25',"
            + "planStartZhStr:'K10+500',planEndZhStr:'K12+250',curingMileage:'1.750',workLane:'1车道,2车道',totalDun:'800',"
            + "jiegouchengList:[{jiegoucheng:'上面层',cailiaoleixing:'SMA-13'}],leaderId:'l1',leaderName:'王队长',"
            + "ganglunIds:'g1',ganglunName:'钢轮1号',jiaolunIds:'j1',jiaolunName:'胶轮1号',remark:'夜间施工'}";
    /**
     * Root locale keeps digits and separators fixed whatever the device locale, so formatted days
     * match the request params character for character.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    /**
     * A new one per test, stopped in stopBackend, so recorded requests never carry over between
     * tests.
     */
    private Backend backend;

    @Before
    public void startBackend() {
        // The lookup lists load first, then the plan paths are added; send and update are
        // registered with a null body so those calls have an answer.
        backend = new Backend().loadJson(EditDailyPlanActivityTest.DATA).start();
        backend.putJson(PAGE, "{records:[" + PLAN + "]}");
        backend.putJson("app/curingPlanDay/d1", PLAN);
        backend.put("POST app/curingPlanDay/send", null);
        backend.put("PUT app/curingPlanDay", null);
        // The screens read the token and current project from BaseInfoSP, so both must be saved
        // before any activity is built; the project id is what the list request carries as pid.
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

    /** EditDailyPlanActivity's statistics button: its menu bean (icon_home_mrjh) as "menu_bean". */
    private DailyPlanStatisticsActivity open() {
        // Builds the list the way the statistics button does; setup() takes the activity through
        // create, start and resume before it is returned.
        MenuBean menu = new MenuBean();
        menu.setMenuIcon("icon_home_mrjh");
        menu.setMenuName("每日计划");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPlanStatisticsActivity.class);
        intent.putExtra("menu_bean", menu);
        return Robolectric.buildActivity(DailyPlanStatisticsActivity.class, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no such
     * view is under root.
     */
    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a row showing the tender name, taps it, and returns the intent the tap started;
     * getNextStartedActivity gives null if the tap started nothing.
     */
    private Intent openDetailFrom(DailyPlanStatisticsActivity list) {
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), "二标段") != null);
        tapText("二标段");
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void plansOfTheChosenDaysOpenTheirDetailWhichSendsThePlan() {
        DailyPlanStatisticsActivity list = open();
        // The first load spans the current month up to today: on any day, startDate is that
        // month's yyyy-MM plus "-01" and endDate is today's yyyy-MM-dd.
        Backend.Request first = backend.awaitRequest(PAGE, 5000);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date()) + "-01", first.param("startDate"));
        assertEquals(DAY.format(new Date()), first.param("endDate"));
        assertEquals("p1", first.param("pid"));
        // "（未发送）" marks an unsent row; after sending, the same row must show "（已发送）".
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), "（未发送）") != null);

        tap(list.findViewById(R.id.tv_select_date));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Moving back a month first and then setting the day gives the 5th and the 15th of last
        // month whatever today is, and both days exist in every month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, 5);
        Date start = c.getTime();
        c.set(Calendar.DATE, 15);
        Date end = c.getTime();
        tapDays((CalendarList) dialog.findViewById(R.id.calendarList), start, end);
        tap(dialog.findViewById(R.id.text_sure_date));
        // The date choice makes the list load again; the count argument of 2 is there so this
        // reads that reload, not the first request.
        Backend.Request chosen = backend.awaitRequest(PAGE, 2, 5000);
        assertEquals(DAY.format(start), chosen.param("startDate"));
        assertEquals(DAY.format(end), chosen.param("endDate"));

        Intent detail = openDetailFrom(list);
        assertEquals(DailyPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens the detail with tag_update "1".
        assertEquals("1", detail.getStringExtra("tag_update"));
        DailyPlanDetailActivity page = Robolectric.buildActivity(DailyPlanDetailActivity.class, detail).setup().get();
        idleUntil(() -> "二标段".equals(shown(page.getWindow().getDecorView(), R.id.tv_tender_name)));
        View root = page.getWindow().getDecorView();
        assertEquals("K10+500", shown(root, R.id.tv_start_pile_no));
        assertEquals("SMA-13", shown(root, R.id.tv_cailiaoleixing));
        // The "2" matches the one ganglun id and one jiaolun id in PLAN.
        assertEquals("2", shown(root, R.id.tv_jixienum));
        assertEquals("王队长", shown(root, R.id.tv_leader_name));

        tap(page.findViewById(R.id.tv_send));
        // Sending posts the plan id; the send button then hides and the prompt dialog says "发送成功".
        assertEquals("d1", backend.awaitRequest("app/curingPlanDay/send", 5000).param("id"));
        idleUntil(() -> page.findViewById(R.id.tv_send).getVisibility() == View.GONE);
        assertEquals("发送成功", shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_prompt));
        // the list marks the row as sent
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), "（已发送）") != null);
    }

    @Test
    public void updateOpensTheFilledFormWhichSavesThePlanAndReopensTheDetail() {
        DailyPlanStatisticsActivity list = open();
        Intent detail = openDetailFrom(list);
        ActivityController<DailyPlanDetailActivity> pageController =
                Robolectric.buildActivity(DailyPlanDetailActivity.class, detail).setup();
        DailyPlanDetailActivity page = pageController.get();
        // the buttons show with the plan's detail
        idleUntil(() -> page.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_update).getVisibility());
        tap(page.findViewById(R.id.tv_update));
        // Update starts the edit form with the plan.
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(EditDailyPlanActivity.class.getName(), edit.getComponent().getClassName());

        EditDailyPlanActivity form = Robolectric.buildActivity(EditDailyPlanActivity.class, edit).setup().get();
        // When opened for an existing plan, the form hides its reference button.
        assertEquals(View.GONE, form.findViewById(R.id.tv_reference).getVisibility());
        // the person in charge shows once the tender's people have come
        idleUntil(() -> "钢轮1号".equals(text(form, R.id.form_steel_wheel_num))
                && "SMA-13".equals(((com.alvivik.road.construction.lib.ui.view.form.FormActionLayout)
                form.findViewById(R.id.form_choose_product_material)).getShowText())
                && "王队长".equals(text(form, R.id.form_choose_person_in_charge)));
        assertEquals("二标段", text(form, R.id.form_choose_tender));
        assertEquals("2024-05-06 08:00", text(form, R.id.form_choose_start_date));

        // Saving an existing plan is a PUT to the path a new plan POSTs to. It keeps id and
        // isSend, and it keeps the machine and layer fields loaded from the plan.
        tap(form.findViewById(R.id.tv_save));
        Backend.Request put = backend.awaitRequest("app/curingPlanDay", 5000);
        assertEquals("PUT", put.method);
        JsonObject sent = put.jsonObject();
        assertEquals("d1", sent.get("id").getAsString());
        assertEquals("0", sent.get("isSend").getAsString());
        assertEquals("j1", sent.get("jiaolunIds").getAsString());
        assertEquals("上面层", sent.getAsJsonArray("jiegouchengList").get(0).getAsJsonObject().get("jiegoucheng").getAsString());

        // the old detail closes; when the prompt goes the form opens the detail again
        idleUntil(page::isFinishing);
        // Two seconds of main-looper time lets the prompt's delay run out, after which the form
        // starts the detail and finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent again = shadowOf(form).getNextStartedActivity();
        assertEquals(DailyPlanDetailActivity.class.getName(), again.getComponent().getClassName());
        // The reopened detail is keyed by tag_id only.
        assertEquals("d1", again.getStringExtra("tag_id"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void fromAMessageTheDetailFollowsThePlansOwnFlags() {
        // A second plan "d2", sent and not editable, built from PLAN by plain string replacement;
        // the replaced substrings must stay exactly as written in PLAN or d2 silently keeps d1's
        // values.
        backend.putJson("app/curingPlanDay/d2", PLAN.replace("id:'d1'", "id:'d2'").replace("isSend:'0',canEdit:true",
                "isSend:'1',canEdit:false"));
        // ReportHelper / MessageFragment: the plan id and "is_from_msg"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPlanDetailActivity.class);
        // Opened as from a message: by tag_id alone, with is_from_msg true.
        intent.putExtra("tag_id", "d2");
        intent.putExtra("is_from_msg", true);
        DailyPlanDetailActivity page = Robolectric.buildActivity(DailyPlanDetailActivity.class, intent).setup().get();
        idleUntil(() -> "二标段".equals(shown(page.getWindow().getDecorView(), R.id.tv_tender_name)));
        // a sent plan that may not be changed has nothing to do
        assertEquals(View.GONE, page.findViewById(R.id.tv_send).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_update).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_bottom).getVisibility());

        // With no tag_id the detail has no plan to ask for and only shows the error toast.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), DailyPlanDetailActivity.class);
        Robolectric.buildActivity(DailyPlanDetailActivity.class, empty).setup();
        com.alvivik.host.Screens.awaitToast("数据出错，请稍候重试");
    }
}
