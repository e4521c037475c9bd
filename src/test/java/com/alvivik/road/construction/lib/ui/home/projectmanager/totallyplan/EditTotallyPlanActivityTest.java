/*
 * Drives the overall-plan entry screen in Robolectric against a local fake backend, which is
 * loaded with the shared daily-plan fixture data and given an empty answer for the create call.
 * Before any activity starts, a token and a current project are stored in shared preferences.
 * open() launches the screen with its menu bean and waits for the four lookups it fires on start.
 * fillProgram() fills one program page through the form helpers borrowed from
 * EditDailyPlanActivityTest. The single test checks three things: rejection with no tender, the
 * jump to an incomplete second program, and the JSON body posted once the save goes through.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.awaitLoaded;
import static com.alvivik.host.Screens.openPicker;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.DATA;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.form;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.row;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.tapRow;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.text;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.tick;
import static com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivityTest.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EditTotallyPlanActivityTest {

    /**
     * A new instance is built in startBackend before every test and shut in stopBackend after it.
     */
    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        // The create call gets a null answer so the save can complete; the test reads what was
        // posted through awaitRequest rather than through this stub.
        backend.put("POST app/curingPlanYear", null);
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        project.setProjectName("示范路面工程");
        // The screen reads these two keys from BaseInfoSP; the project name stored above is what
        // the first assertion expects in the project row.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** HomeFragment's menu icon_home_ztjh: the menu bean as "menu_bean". */
    private EditTotallyPlanActivity open() {
        MenuBean menu = new MenuBean();
        menu.setMenuIcon("icon_home_ztjh");
        menu.setMenuName("总体计划");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTotallyPlanActivity.class);
        intent.putExtra("menu_bean", menu);
        // setup() runs the activity to resumed; each await then blocks up to 5000 ms so the
        // tender, dictionary, layer and plan-name options exist before any picker is opened.
        EditTotallyPlanActivity activity = Robolectric.buildActivity(EditTotallyPlanActivity.class, intent).setup().get();
        backend.awaitRequest("app/select/listBiaoduanByPid", 5000);
        backend.awaitRequest("app/sysDict/listByType", 5000);
        backend.awaitRequest("app/select/listJiegouchengByPid", 5000);
        backend.awaitRequest("app/select/listPlanNameByPid", 5000);
        // The condition is already true, so the call is used only for the idling idleUntil does
        // before it checks.
        idleUntil(() -> true);
        return activity;
    }

    /** Fills the program page shown: lanes, solution, pile numbers, direction, one layer with its material, total. */
    private static void fillProgram(Activity activity) {
        // Ticking these two lanes in this order is what later makes workLane arrive as "2车道,3车道".
        tick(row(activity, R.id.form_choose_lane), "2车道", "3车道");
        openPicker(row(activity, R.id.form_choose_protect_solution));
        // The first solution is chosen and confirmed with the finish button; it is the "预防性养护"
        // later asserted as planName.
        pick(0, R.id.tv_option_finish);
        // Start 3 and end 8.5 span 8.5 − 3 = 5.5, the same figure as the 5.5 mileage typed on the
        // main form.
        type(activity, R.id.form_start_pile_no, "3");
        type(activity, R.id.form_end_pile_no, "8.5");
        // The direction row is tapped directly rather than through openPicker; its first option
        // becomes upDown "上行".
        tapRow(activity, R.id.form_choose_up_or_down);
        pick(0, R.id.tv_option_finish);
        openPicker(row(activity, R.id.form_choose_structural_layer));
        // Index 1 picks the second structural layer, asserted as "中面层" in jiegouchengList.
        pick(1, R.id.tv_option_finish);
        // The material options belong to the chosen layer, so loading must settle before AC-20 can
        // be ticked.
        awaitLoaded();
        tick(row(activity, R.id.form_choose_product_material), "AC-20");
        type(activity, R.id.form_product_total, "1200");
    }

    @Test
    public void overallPlanWithItsProgramIsSubmitted() {
        EditTotallyPlanActivity activity = open();
        assertEquals("示范路面工程", text(activity, R.id.form_choose_project));
        // Save is tapped before any tender is picked, and the tender field must still show its
        // "请选择标段" hint.
        tap(activity.findViewById(R.id.tv_save));
        assertEquals("请选择标段", ((TextView) form(activity, R.id.form_choose_tender)
                .findViewById(R.id.edit_form_content)).getHint().toString());

        openPicker(row(activity, R.id.form_choose_tender));
        // The first tender is the one whose id is asserted as "b1" in the posted body.
        pick(0, R.id.tv_option_finish);
        type(activity, R.id.form_protect_mileage, "5.5");
        type(activity, R.id.form_protect_days, "120");
        tapRow(activity, R.id.form_choose_start_date);
        // The date dialog is confirmed unchanged, so whatever date it proposes is kept; the start
        // date is read back later instead of being hard-coded.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        tapRow(activity, R.id.form_choose_end_date);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        fillProgram(activity);
        assertEquals("5.500", text(activity, R.id.form_protect_mile_total));

        // a second program left empty stops the save on its page; deleting it lets the save go
        tap(activity.findViewById(R.id.img_add));
        ViewPager pager = activity.findViewById(R.id.layout_content_fragment);
        idleUntil(() -> pager.getAdapter().getCount() == 2);
        // Going back to program 1 first shows that save itself moves the pager to the incomplete
        // page at index 1 and posts nothing, as the count of 0 proves.
        tapText("方案1");
        assertEquals(0, pager.getCurrentItem());
        tap(activity.findViewById(R.id.tv_save));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, backend.count("app/curingPlanYear"));
        // Captured before the save, because a successful save clears the form.
        String started = text(activity, R.id.form_choose_start_date);
        // Removes the empty second program so the save can go through; detailList then holds
        // exactly one entry.
        tap(activity.findViewById(R.id.img_delete));
        tap(activity.findViewById(R.id.tv_save));

        // Blocks up to 5000 ms for the create call and parses its JSON body.
        JsonObject sent = backend.awaitRequest("app/curingPlanYear", 5000).jsonObject();
        assertEquals("b1", sent.get("biaoduanId").getAsString());
        assertEquals("5.5", sent.get("curingMileage").getAsString());
        assertEquals("120", sent.get("curingDays").getAsString());
        assertEquals(started, sent.get("startDate").getAsString());
        assertEquals("p1", sent.get("projectId").getAsString());
        JsonArray programs = sent.getAsJsonArray("detailList");
        assertEquals(1, programs.size());
        JsonObject program = programs.get(0).getAsJsonObject();
        assertEquals("预防性养护", program.get("planName").getAsString());
        assertEquals("2车道,3车道", program.get("workLane").getAsString());
        assertEquals("3", program.get("planStartZh").getAsString());
        assertEquals("8.5", program.get("planEndZh").getAsString());
        assertEquals("上行", program.get("upDown").getAsString());
        assertEquals("1200", program.get("totalDun").getAsString());
        JsonObject layer = program.getAsJsonArray("jiegouchengList").get(0).getAsJsonObject();
        assertEquals("中面层", layer.get("jiegoucheng").getAsString());
        assertEquals("AC-20", layer.get("cailiaoleixing").getAsString());

        // Once the save succeeds the tender field empties; waiting for that means the success
        // prompt and the cleared lane row can be checked.
        idleUntil(() -> "".equals(text(activity, R.id.form_choose_tender)));
        assertEquals("保存成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt)).getText().toString());
        assertEquals("", ((FormActionLayout) activity.findViewById(R.id.form_choose_lane)).getShowText());
    }
}
