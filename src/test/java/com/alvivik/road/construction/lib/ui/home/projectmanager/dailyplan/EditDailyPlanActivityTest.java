/*
 * Robolectric tests for the daily plan editing screen, run against a Backend stub loaded from
 * DATA, which maps each path to its canned answer. Some DATA keys carry a query string or a POST
 * prefix. open() starts the activity and waits for the four lists it requests at start. The public
 * static helpers find a FormActionLayout line by id and read it, tap it, type into it or tick rows
 * in its multi-select dialog. Tests fill the form with pickers and dialogs, then check either the
 * JSON body posted to app/curingPlanDay or the field values and the requests recorded. The
 * reference tests build ReferencePlanActivity from the intent the edit screen starts and check
 * what it writes back into the form.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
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

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.awaitLoaded;
import static com.alvivik.host.Screens.openPicker;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.tapUntilShown;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditDailyPlanActivityTest {

    /**
     * DATA keys these paths with their query strings, giving one answer per layer or machine type
     * code, while count and awaitRequest are called with the bare path.
     */
    private static final String MATERIALS = "app/select/listCailiaoleixingByPidAndJiegoucheng";
    private static final String MACHINES = "app/machineInfo/findMachineInfoAll";
    /**
     * Reference plan y1 is in tender b2 with pile numbers 10.5 and 12.25 and mileage 1.750, the
     * same 12.25 − 10.5 the screen works out itself. The POST to app/curingPlanDay is answered
     * with null.
     */
    public static final String DATA = "{users:[{id:'u1',loginName:'demo',token:'t-1'}],paths:{"
            + "'app/select/listBiaoduanByPid':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'app/select/listPlanNameByPid':[{planName:'预防性养护'},{planName:'罩面'}],"
            + "'app/select/listJiegouchengByPid':[{jiegoucheng:'上面层'},{jiegoucheng:'中面层'}],"
            + "'app/sysDict/listByType?type=work_lane':[{label:'1车道'},{label:'2车道'},{label:'3车道'}],"
            + "'" + MATERIALS + "?jiegoucheng=上面层':[{id:'m1',cailiaoleixing:'SMA-13'},{id:'m2',cailiaoleixing:'AC-13'}],"
            + "'" + MATERIALS + "?jiegoucheng=中面层':[{id:'m3',cailiaoleixing:'AC-20'}],"
            + "'" + MACHINES + "?machineTypeCode=6':[{id:'g1',machineName:'钢轮1号'},{id:'g2',machineName:'钢轮2号'}],"
            + "'" + MACHINES + "?machineTypeCode=4':[{id:'j1',machineName:'胶轮1号'}],"
            + "'" + MACHINES + "?machineTypeCode=5':[{id:'t1',machineName:'摊铺机1号'}],"
            + "'app/select/leadListByBid':[{id:'l1',name:'王队长'}],"
            + "'POST app/curingPlanDay':null,"
            + "'app/curingPlanYear/page':{records:[{id:'y1',biaoduanId:'b2',planName:'罩面',workLane:'1车道,3车道',"
            + "planStartZh:'10.5',planEndZh:'12.25',curingMileage:'1.750',totalDun:'800',upDown:'下行',"
            + "jiegoucheng:'中面层',cailiaoleixing:'AC-20',startDate:'2024-03-01',endDate:'2024-10-31'}]}}}";

    private Backend backend;

    @Before
    public void startBackend() {
        // A new stub is loaded from DATA for every test and stopped in stopBackend.
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // Project p1 is the value later expected as projectId in the saved plan and as pid of the
        // reference list request.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** HomeFragment's menu icon_home_mrjh: the menu bean as "menu_bean". */
    private EditDailyPlanActivity open() {
        MenuBean menu = new MenuBean();
        menu.setMenuIcon("icon_home_mrjh");
        menu.setMenuName("每日计划");
        // The menu bean travels under "menu_bean".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDailyPlanActivity.class);
        intent.putExtra("menu_bean", menu);
        // setup() runs the activity through create, start, resume and visible before the requests
        // are awaited.
        EditDailyPlanActivity activity = Robolectric.buildActivity(EditDailyPlanActivity.class, intent).setup().get();
        // Each of the four start-up lists is awaited for up to 5000 ms. The work lane request is
        // matched on its path without the type query.
        backend.awaitRequest("app/select/listBiaoduanByPid", 5000);
        backend.awaitRequest("app/sysDict/listByType", 5000);
        backend.awaitRequest("app/select/listJiegouchengByPid", 5000);
        backend.awaitRequest("app/select/listPlanNameByPid", 5000);
        // The condition is already true, so this only gives the main looper a turn to apply the
        // answers before the test goes on.
        idleUntil(() -> true);
        return activity;
    }

    /**
     * The generic findViewById return type is cast to FormActionLayout by the assignment.
     */
    public static FormActionLayout form(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads the line's displayed text, which is empty while nothing has been chosen.
     */
    public static String text(Activity activity, int id) {
        return form(activity, id).getShowText();
    }

    /**
     * Taps the container, which opens the line's picker or dialog.
     */
    public static void tapRow(Activity activity, int id) {
        tap(form(activity, id).findViewById(R.id.layout_form_container));
    }

    /**
     * Sets the text of the line's EditText directly, which also fires its text watchers; the
     * mileage test relies on this.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) form(activity, id).findViewById(R.id.edit_form_content)).setText(text);
    }

    /** The row of a form line (what a tap opens). */
    public static android.view.View row(Activity activity, int id) {
        return form(activity, id).findViewById(R.id.layout_form_container);
    }

    /** Opens the multi select dialog of a form line (once its list is in), ticks these rows and confirms. */
    public static void tick(android.view.View line, String... rows) {
        // Keeps tapping until the first wanted row appears, that is, until the list is loaded;
        // rows must not be empty, since rows[0] is read.
        tapUntilShown(line, rows[0]);
        for (String row : rows) {
            // Each tap toggles one row, so naming a row twice would untick it.
            tapText(row);
        }
        // Confirms the dialog, which writes the ticked rows into the line.
        tapText("确定");
    }

    /** Chooses the structural layer (picker row) and its materials (multi select) of the first material group. */
    private void chooseLayer(EditDailyPlanActivity activity, int layer, String... materials) {
        openPicker(row(activity, R.id.form_choose_structural_layer));
        // The layer is given as a picker index: 0 is 上面层 and 1 is 中面层 in DATA.
        pick(layer, R.id.tv_option_finish);
        // the materials of the layer are asked with the loading dialog up; it goes when they are in
        awaitLoaded();
        tick(row(activity, R.id.form_choose_product_material), materials);
    }

    @Test
    public void newDayPlanIsFilledAndSubmitted() {
        EditDailyPlanActivity activity = open();
        // Saving the empty form makes the tender line show 请选择标段 as its hint.
        tap(activity.findViewById(R.id.tv_save));
        assertEquals("请选择标段", ((TextView) form(activity, R.id.form_choose_tender)
                .findViewById(R.id.edit_form_content)).getHint().toString());

        openPicker(row(activity, R.id.form_choose_tender));
        // Index 1 chooses b2 (二标段), and in the next picker index 1 chooses 罩面.
        pick(1, R.id.tv_option_finish);
        openPicker(row(activity, R.id.form_choose_protect_solution));
        pick(1, R.id.tv_option_finish);
        tapRow(activity, R.id.form_choose_start_date);
        // Each date dialog is confirmed with its default date, which is why the start date is read
        // back before saving.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        tapRow(activity, R.id.form_choose_end_date);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        type(activity, R.id.form_product_total, "800");
        type(activity, R.id.form_start_pile_no, "10.5");
        type(activity, R.id.form_end_pile_no, "12.25");
        // 12.25 − 10.5 = 1.75, shown with three decimals as 1.750.
        assertEquals("1.750", text(activity, R.id.form_protect_mile_total));
        tapRow(activity, R.id.form_choose_up_or_down);
        pick(1, R.id.tv_option_finish);
        // Layer 上面层 is picked, then its material SMA-13 (id m1) from the answer keyed by
        // jiegoucheng=上面层.
        chooseLayer(activity, 0, "SMA-13");
        tick(row(activity, R.id.form_choose_lane), "1车道", "2车道");
        tick(row(activity, R.id.form_steel_wheel_num), "钢轮2号");
        openPicker(row(activity, R.id.form_choose_person_in_charge));
        pick(0, R.id.tv_option_finish);
        String started = text(activity, R.id.form_choose_start_date);
        ((EditText) activity.findViewById(R.id.et_desc)).setText("夜间施工");

        tap(activity.findViewById(R.id.tv_save));
        // Waits up to 5000 ms for the POST and reads its body as a JSON object.
        JsonObject sent = backend.awaitRequest("app/curingPlanDay", 5000).jsonObject();
        assertEquals("b2", sent.get("biaoduanId").getAsString());
        assertEquals("罩面", sent.get("planName").getAsString());
        assertEquals(started, sent.get("startDate").getAsString());
        assertEquals("800", sent.get("totalDun").getAsString());
        assertEquals("10.5", sent.get("planStartZh").getAsString());
        assertEquals("12.25", sent.get("planEndZh").getAsString());
        assertEquals("1.750", sent.get("curingMileage").getAsString());
        assertEquals("下行", sent.get("upDown").getAsString());
        // Ticked lanes are sent comma-joined in the order they were ticked.
        assertEquals("1车道,2车道", sent.get("workLane").getAsString());
        // Each material group is one element of jiegouchengList; only the first group was filled
        // here.
        JsonObject layer = sent.getAsJsonArray("jiegouchengList").get(0).getAsJsonObject();
        assertEquals("上面层", layer.get("jiegoucheng").getAsString());
        assertEquals("SMA-13", layer.get("cailiaoleixing").getAsString());
        // Rollers and leader are sent by id (g2, l1), not by the names shown.
        assertEquals("g2", sent.get("ganglunIds").getAsString());
        assertEquals("l1", sent.get("leaderId").getAsString());
        assertEquals("夜间施工", sent.get("remark").getAsString());
        // isSend "0" and projectId p1 are sent as strings.
        assertEquals("0", sent.get("isSend").getAsString());
        assertEquals("p1", sent.get("projectId").getAsString());

        // A successful save clears the form, starting with the tender line, and shows the 保存成功
        // prompt.
        idleUntil(() -> "".equals(text(activity, R.id.form_choose_tender)));
        assertEquals("保存成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt)).getText().toString());
    }

    @Test
    public void pickingTheSameTenderAgainKeepsTheRollersTicked() {
        EditDailyPlanActivity activity = open();
        openPicker(row(activity, R.id.form_choose_tender));
        pick(0, R.id.tv_option_finish);
        // Picking a tender fetches the three machine lists (type codes 6, 4 and 5), so after this
        // three machine requests are on record.
        tick(row(activity, R.id.form_steel_wheel_num), "钢轮2号");
        assertEquals("钢轮2号", text(activity, R.id.form_steel_wheel_num));

        // a refetch would come as three more machine requests and its answer would untick the roller
        openPicker(row(activity, R.id.form_choose_tender));
        pick(0, R.id.tv_option_finish);
        // Gives a refetch up to 2000 ms to show up as the sixth machine request.
        backend.awaitRequest(MACHINES, 6, 2000);
        // Stops once the count is still three or the roller line has been emptied, then checks
        // that neither the tender nor the tick changed.
        idleUntil(() -> backend.count(MACHINES) == 3 || text(activity, R.id.form_steel_wheel_num).isEmpty());
        assertEquals("一标段", text(activity, R.id.form_choose_tender));
        assertEquals("钢轮2号", text(activity, R.id.form_steel_wheel_num));
    }

    @Test
    public void referencePlanFillsTheForm() {
        EditDailyPlanActivity activity = open();
        // The tap starts ReferencePlanActivity; its recorded intent is used to build that activity
        // here.
        tap(activity.findViewById(R.id.tv_reference));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReferencePlanActivity.class.getName(), intent.getComponent().getClassName());
        ReferencePlanActivity reference = Robolectric.buildActivity(ReferencePlanActivity.class, intent).setup().get();
        assertEquals("p1", backend.awaitRequest("app/curingPlanYear/page", 5000).param("pid"));
        idleUntil(() -> withText(reference.findViewById(R.id.recycler_list), "罩面") != null);
        // Taps the row 养护计划方案1 and confirms with btn_sure, which shows the 引用成功 prompt.
        tapText("养护计划方案1");
        tap(reference.findViewById(R.id.btn_sure));
        assertEquals("引用成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt)).getText().toString());

        // The material is the last field to fill, because it needs the materials answer for 中面层,
        // so the test waits on it before checking the rest.
        idleUntil(() -> "AC-20".equals(((FormActionLayout) activity.findViewById(R.id.form_choose_product_material)).getShowText()));
        assertEquals("二标段", text(activity, R.id.form_choose_tender));
        assertEquals("罩面", text(activity, R.id.form_choose_protect_solution));
        assertEquals("1车道,3车道", text(activity, R.id.form_choose_lane));
        assertEquals("10.5", text(activity, R.id.form_start_pile_no));
        assertEquals("1.750", text(activity, R.id.form_protect_mile_total));
        assertEquals("下行", text(activity, R.id.form_choose_up_or_down));
        assertEquals("中面层", ((FormActionLayout) activity.findViewById(R.id.form_choose_structural_layer)).getShowText());
        // Taking the plan's tender b2 also loads the leader list for b2.
        assertEquals("b2", backend.lastRequest("app/select/leadListByBid").param("bid"));
    }

    @Test
    public void formRulesGuardTheSave() {
        EditDailyPlanActivity activity = open();
        // machines and leader belong to a tender: choosing one first flags the tender
        tapRow(activity, R.id.form_choose_person_in_charge);
        assertEquals("请选择标段", ((TextView) form(activity, R.id.form_choose_tender)
                .findViewById(R.id.edit_form_content)).getHint().toString());
        // No leader request goes out while no tender is chosen.
        assertEquals(0, backend.count("app/select/leadListByBid"));

        // the mileage follows the pile numbers either way round, and empties with one of them
        type(activity, R.id.form_start_pile_no, "12.25");
        type(activity, R.id.form_end_pile_no, "10");
        // Start 12.25 and end 10 give 2.250, the same positive mileage as with the pile numbers
        // the other way round.
        assertEquals("2.250", text(activity, R.id.form_protect_mile_total));
        type(activity, R.id.form_end_pile_no, "");
        assertEquals("", text(activity, R.id.form_protect_mile_total));

        // a second material group may not take the first group's layer
        chooseLayer(activity, 0, "SMA-13");
        // Adds a second material group to recycler_add_item, labelled 第2组.
        tap(activity.findViewById(R.id.tv_add_item));
        android.support.v7.widget.RecyclerView groups = activity.findViewById(R.id.recycler_add_item);
        idleUntil(() -> withText(groups, "第2组") != null);
        android.view.View second = withText(groups, "第2组");
        // Walks up from the label to the view whose parent is the RecyclerView, which is the
        // second group's item view.
        while (!(second.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            second = (android.view.View) second.getParent();
        }
        openPicker(second.findViewById(R.id.form_choose_structural_layer).findViewById(R.id.layout_form_container));
        // Index 0 is 上面层, the layer the first group already holds, so the pick is refused with a
        // toast and the line stays empty.
        pick(0, R.id.tv_option_finish);
        awaitToast("请选择不同的结构层");
        assertTrue(((FormActionLayout) second.findViewById(R.id.form_choose_structural_layer)).getShowText().isEmpty());
    }

    @Test
    public void referenceRemembersThePlanTakenAndTakingNoneLeavesTheForm() {
        EditDailyPlanActivity activity = open();
        tap(activity.findViewById(R.id.tv_reference));
        ReferencePlanActivity first = Robolectric.buildActivity(ReferencePlanActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Takes plan 养护计划方案1 and waits until its plan name 罩面 reaches the form.
        tapText("养护计划方案1");
        tap(first.findViewById(R.id.btn_sure));
        idleUntil(() -> "罩面".equals(text(activity, R.id.form_choose_protect_solution)));

        // opened again it shows the plan taken; tapping it again lets go, and none taken changes nothing
        tap(activity.findViewById(R.id.tv_reference));
        Intent again = shadowOf(activity).getNextStartedActivity();
        ReferencePlanActivity second = Robolectric.buildActivity(ReferencePlanActivity.class, again).setup().get();
        // The new ReferencePlanActivity is built from the intent started by the second tap on
        // tv_reference.
        android.support.v7.widget.RecyclerView plans = second.findViewById(R.id.recycler_list);
        idleUntil(() -> withText(plans, "罩面") != null);
        // The image of the list's second child is compared with icon_selected by the resource id
        // the drawable was created from.
        android.widget.ImageView mark = plans.getChildAt(1).findViewById(R.id.img_selected);
        assertEquals(shadowOf(second.getResources().getDrawable(R.mipmap.icon_selected)).getCreatedFromResId(),
                shadowOf(mark.getDrawable()).getCreatedFromResId());
        // Tapping the marked plan again clears it, so confirming takes no plan.
        tapText("养护计划方案1");
        tap(second.findViewById(R.id.btn_sure));
        // With no plan taken, the reference screen finishes and the plan name and tender in the
        // form stay as they were.
        assertTrue(second.isFinishing());
        assertEquals("罩面", text(activity, R.id.form_choose_protect_solution));
        assertEquals("二标段", text(activity, R.id.form_choose_tender));
    }
}
