/*
 * Robolectric tests for the asphalt transport check-in form, against a Backend holding suppliers,
 * vehicles, biaoduan and a dictionary keyed by type. Setup stores the token, a user u1 and project
 * p1, and open() waits for the biaoduan and supplier requests so that the pickers have data.
 * Helpers pick the asphalt type, model and standard through a cascade dialog, and add a check item
 * by choosing its index type, item and environment and then confirming it. The tests cover the
 * full submit payload, the rules for check items (asphalt first, one unconfirmed row at a time, no
 * repeated item and environment), deleting a row and resetting the form.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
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
import static com.alvivik.host.Screens.openPicker;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TransportCheckInActivityTest {

    private static final String DICT = "app/sysDict/listByType";
    /**
     * The dictionary entries chain together: the value picked at one level names the type asked
     * for at the next. 改性沥青 has value gx, and gx_xh and gx_zb hold its models and index types; sbs
     * holds the standards of SBS改性; cg holds the items; zrd and rhd hold each item's environments.
     * The insert reply has null data.
     */
    private static final String DATA = "{users:[{id:'u1',loginName:'demo',token:'t-1'}],paths:{"
            + "'app/liqingSupplier/listAllByPid?pid=p1':[{id:'g1',name:'华东沥青'}],"
            + "'app/select/listAllVehicleBySupplierId?supplierId=g1':[{id:'v1',plate:'苏A11111'},{id:'v2',plate:'苏A22222'}],"
            + "'app/select/listBiaoduanByPid?pid=p1':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'" + DICT + "?type=lqlx':[{label:'道路石油沥青',value:'dlsy'},{label:'改性沥青',value:'gx'}],"
            + "'" + DICT + "?type=gx_xh':[{label:'SBS改性',value:'sbs'}],"
            + "'" + DICT + "?type=gx_zb':[{label:'常规指标',value:'cg'}],"
            + "'" + DICT + "?type=sbs':[{label:'I-D',value:'id'}],"
            + "'" + DICT + "?type=cg':[{label:'针入度',value:'zrd'},{label:'软化点',value:'rhd'}],"
            + "'" + DICT + "?type=zrd':[{label:'25℃',value:'t25'},{label:'15℃',value:'t15'}],"
            + "'" + DICT + "?type=rhd':[{label:'环球法',value:'hq'}],"
            + "'app/transportLiqingTravel/insert':null}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        // The user's id is sent as submitUserId, and the user's name is shown as the submitter.
        UserBean user = new UserBean();
        user.setId("u1");
        user.setUsername("赵司磅");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        project.setProjectName("示范路面工程");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", user);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** HomeFragment's menu icon_home_ysdk starts the form with no extras. */
    private TransportCheckInActivity open() {
        TransportCheckInActivity activity = Robolectric.buildActivity(TransportCheckInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransportCheckInActivity.class)).setup().get();
        // The form fetches the biaoduan and supplier lists on start; waiting for both, and then
        // letting the main looper run, ensures the pickers have their options before a test taps
        // them.
        backend.awaitRequest("app/select/listBiaoduanByPid", 5000);
        backend.awaitRequest("app/liqingSupplier/listAllByPid", 5000);
        idleUntil(() -> true);
        return activity;
    }

    private static FormActionLayout form(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View row(Activity activity, int id) {
        // The tappable area of a FormActionLayout is its inner layout_form_container.
        return form(activity, id).findViewById(R.id.layout_form_container);
    }

    private static void tapRow(Activity activity, int id) {
        tap(row(activity, id));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) form(activity, id).findViewById(R.id.edit_form_content)).setText(text);
    }

    /** Chooses asphalt type, model and standard in the cascade dialog. */
    private void chooseAsphalt(TransportCheckInActivity activity) {
        // one tap: the dialog shows at once and fills when the types come
        tapRow(activity, R.id.re_option_lq_type);
        tapText("改性沥青");
        tapText("SBS改性");
        tapText("I-D");
        idleUntil(() -> "I-D".equals(form(activity, R.id.re_option_lq_ge).getShowText()));
    }

    /** Adds a check item and fills it: index type, item, environment through their pickers, then the value. */
    private void addCheckItem(TransportCheckInActivity activity, int item, int env, String value) {
        tap(activity.findViewById(R.id.tv_add_item));
        RecyclerView rows = activity.findViewById(R.id.recycler_add_item);
        idleUntil(() -> true);
        // The new row is the last child of the list.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        tap(row.findViewById(R.id.lin_check_type));
        // Index type 0 is 常规指标 (cg). For the item, 0 is 针入度 and 1 is 软化点. For 针入度 the environment
        // is 0 for 25℃ and 1 for 15℃, while 软化点 has only 环球法.
        pick(0, R.id.tv_option_finish);
        tap(row.findViewById(R.id.lin_check_pro));
        pick(item, R.id.tv_option_finish);
        tap(row.findViewById(R.id.lin_check_env));
        pick(env, R.id.tv_option_finish);
        ((EditText) row.findViewById(R.id.edit_check_value)).setText(value);
        // Confirming locks the row, which is what allows another row to be added.
        tap(row.findViewById(R.id.btn_check_confirm));
    }

    @Test
    public void filledFormWithACheckItemIsSubmitted() {
        TransportCheckInActivity activity = open();
        assertEquals("示范路面工程", ((TextView) activity.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("赵司磅", ((TextView) activity.findViewById(R.id.tv_submitter)).getText().toString());
        // A save with nothing filled sends nothing; the production-time field keeps its hint.
        tap(activity.findViewById(R.id.tv_save));
        assertEquals("请选择生产时间", ((TextView) form(activity, R.id.form_choose_produce_date)
                .findViewById(R.id.edit_form_content)).getHint().toString());

        tapRow(activity, R.id.form_choose_produce_date);
        // tv_finish accepts the picker's preset time, so the shown text depends on the current
        // time and is read back rather than predicted.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        String produced = form(activity, R.id.form_choose_produce_date).getShowText();
        // Company 0 is g1; plate 1 is v2, 苏A22222, from g1's vehicle list; destination 1 is b2,
        // 二标段.
        openPicker(row(activity, R.id.form_choose_company));
        pick(0, R.id.tv_option_finish);
        openPicker(row(activity, R.id.form_choose_plate));
        pick(1, R.id.tv_option_finish);
        openPicker(row(activity, R.id.form_choose_destination));
        pick(1, R.id.tv_option_finish);
        type(activity, R.id.form_transport_total, "32.5");
        type(activity, R.id.form_sample_number, "QY-001");
        chooseAsphalt(activity);
        addCheckItem(activity, 0, 0, "62.5");

        tap(activity.findViewById(R.id.tv_save));
        JsonObject sent = backend.awaitRequest("app/transportLiqingTravel/insert", 5000).jsonObject();
        // The shown time ends at the hour, and the form appends ":00:00", so a shown value ending
        // in 09 is sent ending in 09:00:00.
        assertEquals(produced + ":00:00", sent.get("produceTime").getAsString());
        assertEquals("g1", sent.get("supplierId").getAsString());
        assertEquals("v2", sent.get("vehicleId").getAsString());
        assertEquals("b2", sent.get("biaoduanId").getAsString());
        assertEquals("32.5", sent.get("liqingWeight").getAsString());
        assertEquals("QY-001", sent.get("sampleNum").getAsString());
        assertEquals("gx", sent.get("typeDict").getAsString());
        assertEquals("sbs", sent.get("modelDict").getAsString());
        assertEquals("id", sent.get("standardDict").getAsString());
        assertEquals("u1", sent.get("submitUserId").getAsString());
        // The one confirmed row becomes the first entry, carrying the dictionary values cg, zrd
        // and t25 and the typed value 62.5.
        JsonObject item = sent.getAsJsonArray("asphaltTravelValueList").get(0).getAsJsonObject();
        assertEquals("cg", item.get("indexDict").getAsString());
        assertEquals("zrd", item.get("testProDict").getAsString());
        assertEquals("t25", item.get("testParamDict").getAsString());
        assertEquals("62.5", item.get("param").getAsString());

        // After a successful save the form empties itself, and a prompt dialog reports success.
        idleUntil(() -> "".equals(form(activity, R.id.form_choose_company).getShowText()));
        assertEquals("保存成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt)).getText().toString());
    }

    @Test
    public void checkItemsWaitForTheAsphaltAndEachMustBeConfirmedAndDistinct() {
        TransportCheckInActivity activity = open();
        tap(activity.findViewById(R.id.tv_add_item));
        RecyclerView rows = activity.findViewById(R.id.recycler_add_item);
        idleUntil(() -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0).findViewById(R.id.lin_check_type));
        // A row's pickers are refused until the asphalt cascade is complete, because the index
        // types come from it.
        awaitToast("请先选择沥青类型、型号、规格等信息");
        tap(activity.findViewById(R.id.tv_add_item));
        // A second row cannot be added while the first is still unconfirmed.
        awaitToast("请先确认新增当前选项再添加其他项目");

        // choosing the asphalt clears the rows; the index types come with it
        chooseAsphalt(activity);
        // Completing the asphalt choice drops the unconfirmed row.
        idleUntil(() -> rows.getChildCount() == 0);
        addCheckItem(activity, 0, 0, "62.5");
        tap(activity.findViewById(R.id.tv_add_item));
        idleUntil(() -> rows.getChildCount() == 2);
        tap(rows.getChildAt(1).findViewById(R.id.btn_check_confirm));
        // Confirming an empty row is refused.
        awaitToast("请先填写完整的信息");

        // the same item in the same environment twice is refused; another environment is taken
        View second = rows.getChildAt(1);
        tap(second.findViewById(R.id.lin_check_type));
        pick(0, R.id.tv_option_finish);
        tap(second.findViewById(R.id.lin_check_pro));
        pick(0, R.id.tv_option_finish);
        tap(second.findViewById(R.id.lin_check_env));
        pick(0, R.id.tv_option_finish);
        ((EditText) second.findViewById(R.id.edit_check_value)).setText("70");
        tap(second.findViewById(R.id.btn_check_confirm));
        // 针入度 at 25℃ already exists in the first row, so the same pair is refused.
        awaitToast("相同的检测项目请选择不同的环境");
        tap(second.findViewById(R.id.lin_check_env));
        // Environment 1 is 15℃, a different pair, so this confirm is accepted.
        pick(1, R.id.tv_option_finish);
        ((EditText) second.findViewById(R.id.edit_check_value)).setText("70");
        tap(second.findViewById(R.id.btn_check_confirm));
        // A confirmed row hides its lin_cz_layout and disables its value field.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.lin_cz_layout).getVisibility());
        assertFalse(rows.getChildAt(1).findViewById(R.id.edit_check_value).isEnabled());
    }

    @Test
    public void aCheckItemIsDeletedAndResetEmptiesTheForm() {
        TransportCheckInActivity activity = open();
        chooseAsphalt(activity);
        addCheckItem(activity, 0, 0, "62.5");
        RecyclerView rows = activity.findViewById(R.id.recycler_add_item);
        tap(activity.findViewById(R.id.tv_add_item));
        idleUntil(() -> rows.getChildCount() == 2);
        tap(rows.getChildAt(1).findViewById(R.id.btn_check_delete));
        // The adapter count and the child views are waited on separately, because the removed view
        // can stay laid out after the adapter has already shrunk.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        idleUntil(() -> rows.getChildCount() == 1);
        // The row that remains is the confirmed first one, still holding 62.5.
        assertEquals("62.5", ((EditText) rows.getChildAt(0).findViewById(R.id.edit_check_value)).getText().toString());

        openPicker(row(activity, R.id.form_choose_company));
        pick(0, R.id.tv_option_finish);
        // Reset clears the check rows and every field, including the asphalt type.
        tap(activity.findViewById(R.id.tv_reset));
        idleUntil(() -> rows.getChildCount() == 0);
        assertEquals("", form(activity, R.id.form_choose_company).getShowText());
        assertEquals("", form(activity, R.id.re_option_lq_type).getShowText());
        // the emptied form takes new check items again
        chooseAsphalt(activity);
        // Item 1 is 软化点, and environment 0 is its only one, 环球法.
        addCheckItem(activity, 1, 0, "48");
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("软化点", ((EditText) rows.getChildAt(0).findViewById(R.id.edit_check_pro)).getText().toString());
    }
}
