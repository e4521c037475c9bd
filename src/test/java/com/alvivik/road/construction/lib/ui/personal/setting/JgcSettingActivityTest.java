/*
 * Exercises the structure layer settings list against a stub backend that serves two layers of
 * tender b1, plus dictionary lists for new layers. Editing an existing layer goes through
 * EditDayPaperActivity, while adding one goes through EditJgcSettingActivity. Both editors send
 * their record to the same save path. Delete and filter modes are reached through the title bar
 * popup, and each test reads the screen's requests from the backend log. The last test swaps in an
 * empty tender reply and rebuilds the screen.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.chooseIn;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JgcSettingActivityTest {

    /**
     * LIST is queried by tender; SAVE serves both new and changed layers.
     */
    private static final String LIST = "PersonSetting/queryAllJiegoucailiaoByTenderid";
    private static final String SAVE = "PersonSetting/addOrUpdateJiegoucailiao";

    private Backend backend;
    private JgcSettingActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        // j1 is an asphalt layer, sgFlag 0, with stakes split into km and m parts: start 1 and 0,
        // end 2 and 200. j2 is a base layer, sgFlag 1, with no stakes. The dictionaries offer one
        // layer and one material, each as a label with a value.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
                + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
                + "'" + LIST + "':[{id:'j1',biaoduanid:'b1',biaoduanname:'一标段',jiegoucheng:'上面层',cailiaoleixing:'AC-13',"
                + "sgFlag:'0',startzhuanghaokm:'1',startzhuanghaom:'0',endzhuanghaokm:'2',endzhuanghaom:'200'},"
                + "{id:'j2',biaoduanid:'b1',biaoduanname:'一标段',jiegoucheng:'基层',cailiaoleixing:'水稳碎石',sgFlag:'1'}],"
                + "'PersonSetting/getAllJieGouCengFromDict':[{label:'中面层',value:'zmc'}],"
                + "'PersonSetting/getCailiaoleixingByJiegoucengFromDict':[{label:'AC-20',value:'ac20'}],"
                + "'PersonSetting/deleteJiegoucailiao':null,'" + SAVE + "':null}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        screen = Robolectric.buildActivity(JgcSettingActivity.class).setup().get();
        list = screen.findViewById(R.id.super_jgc_list);
        // The setup waits for the j2 row, the second record, before any test runs.
        idleUntil(() -> withText(list, "基层") != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Climbs from the view that shows the text to the RecyclerView's direct child, so that row's
     * buttons can be found. The text must be on screen, or the loop dereferences null.
     */
    private View rowOf(String text) {
        View v = withText(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * The popup is taken as the latest one seen by the application shadow, so this must follow the
     * tap that opens it.
     */
    private View menu(int entry) {
        tap(screen.findViewById(R.id.base_title_right_img));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(entry);
    }

    @Test
    public void editingALayerOpensItInTheEditorWhichSendsItBack() {
        // The first query sends an empty tenderid, covering all tenders.
        assertEquals("", backend.lastRequest(LIST).param("tenderid"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_head_jgc).getVisibility());
        tap(rowOf("上面层").findViewById(R.id.item_paper_update));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditDayPaperActivity.class.getName(), edit.getComponent().getClassName());
        // Layer records are opened with MOUDLE_TYPE -1 rather than one of the report module types.
        // The default of 0 in getIntExtra proves the extra was set.
        assertEquals(-1, edit.getIntExtra("MOUDLE_TYPE", 0));
        assertEquals("UPDATE", edit.getStringExtra("MANAGER_TYPE"));
        assertEquals("j1", ((JiegoucBean) edit.getSerializableExtra("DATA")).getId());

        // The captured intent is reused to build the editor, so it receives exactly the
        // JiegoucBean the list sent.
        EditDayPaperActivity editor = Robolectric.buildActivity(EditDayPaperActivity.class, edit).setup().get();
        EditText endKm = editor.findViewById(R.id.edit_end_km);
        // The editor splits the stakes into separate fields, so edit_end_km shows endzhuanghaokm
        // 2.
        assertEquals("2", endKm.getText().toString());
        endKm.setText("3");
        tap(editor.findViewById(R.id.edit_btn_sure));
        awaitToast("保存成功");
        JsonObject sent = backend.lastRequest(SAVE).jsonObject();
        assertEquals("j1", sent.get("id").getAsString());
        assertEquals("3", sent.get("endzhuanghaokm").getAsString());
        // Unchanged fields such as sgFlag 0 are sent back along with the edited one.
        assertEquals("0", sent.get("sgFlag").getAsString());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void deleteModeAsksFirstThenDeletesTheLayer() {
        // Delete buttons stay hidden until delete mode is switched on from the menu.
        assertEquals(View.GONE, rowOf("基层").findViewById(R.id.item_paper_delete).getVisibility());
        tap(menu(R.id.text_delete_day));
        tap(rowOf("基层").findViewById(R.id.item_paper_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNull(backend.lastRequest("PersonSetting/deleteJiegoucailiao"));
        tap(ask.findViewById(R.id.tv_option_yes));

        // The list reloads after the delete, so the test waits until the j2 row is gone.
        idleUntil(() -> withText(list, "基层") == null);
        assertEquals("j2", backend.lastRequest("PersonSetting/deleteJiegoucailiao").param("id"));
        // The remaining row keeps its edit button visible while delete mode is on.
        assertEquals(View.VISIBLE, rowOf("上面层").findViewById(R.id.item_paper_update).getVisibility());
    }

    @Test
    public void theFilterQueriesTheChosenTender() {
        tap(menu(R.id.layot_opsite_day));
        chooseIn(screen.findViewById(R.id.form_bid_name), 1);
        // Counting requests first lets the wait detect the new query after the setup's initial
        // one.
        int before = backend.requests(LIST).size();
        tap(screen.findViewById(R.id.choose_btn_sure));
        idleUntil(() -> backend.requests(LIST).size() > before);
        assertEquals("b2", backend.lastRequest(LIST).param("tenderid"));
    }

    @Test
    public void aNewLayerIsBuiltFromTheDictionaryAndNeedsTypeAndStakes() {
        // Unlike editing, adding opens EditJgcSettingActivity with MANAGER_TYPE ADD.
        tap(menu(R.id.layot_add_day));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditJgcSettingActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("ADD", add.getStringExtra("MANAGER_TYPE"));

        EditJgcSettingActivity editor = Robolectric.buildActivity(EditJgcSettingActivity.class, add).setup().get();
        chooseIn(editor.findViewById(R.id.form_edit_bname), 1);
        chooseIn(editor.findViewById(R.id.form_edit_jgc), 0);
        // The dictionary value zmc, not the label, drives the material query. The label 中面层 is
        // what gets saved.
        assertEquals("zmc", backend.awaitRequest("PersonSetting/getCailiaoleixingByJiegoucengFromDict", 5000).param("jiegouceng"));
        chooseIn(editor.findViewById(R.id.form_edit_cltype), 0);
        tap(editor.findViewById(R.id.edit_btn_sure));
        // The asphalt or cement-stabilised type is required before any stake is checked.
        awaitToast("请选择沥青/水稳");
        chooseIn(editor.findViewById(R.id.form_edit_type), 1);
        ((EditText) editor.findViewById(R.id.edit_start_km)).setText("5");
        tap(editor.findViewById(R.id.edit_btn_sure));
        awaitToast("请输入开始桩号");
        assertNull(backend.lastRequest(SAVE));
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(R.id.edit_start_m)).setText("100");
        ((EditText) editor.findViewById(R.id.edit_end_km)).setText("6");
        ((EditText) editor.findViewById(R.id.edit_end_m)).setText("0");
        tap(editor.findViewById(R.id.edit_btn_sure));
        awaitToast("新增成功");
        JsonObject sent = backend.lastRequest(SAVE).jsonObject();
        assertEquals("b2", sent.get("biaoduanid").getAsString());
        assertEquals("中面层", sent.get("jiegoucheng").getAsString());
        assertEquals("AC-20", sent.get("cailiaoleixing").getAsString());
        // Type index 1 is sent as sgFlag 1.
        assertEquals("1", sent.get("sgFlag").getAsString());
        assertEquals("100", sent.get("startzhuanghaom").getAsString());
        assertFalse(sent.has("id"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aTenderReplyWithoutDataLeavesTheFilterOnAllTenders() {
        // The tender path now answers with no data. The screen below is the second one built in
        // this test, after the setUp one.
        backend.put("app/sphaltPavement/getBidByProjectId", null);
        screen = Robolectric.buildActivity(JgcSettingActivity.class).setup().get();
        list = screen.findViewById(R.id.super_jgc_list);
        // Waits up to 5000 ms for the second tender request, which is the one this new screen
        // made.
        backend.awaitRequest("app/sphaltPavement/getBidByProjectId", 2, 5000);
        idleUntil(() -> withText(list, "基层") != null);
        tap(menu(R.id.layot_opsite_day));
        int before = backend.requests(LIST).size();
        tap(screen.findViewById(R.id.choose_btn_sure));
        idleUntil(() -> backend.requests(LIST).size() > before);
        // With no tenders loaded, confirming the filter still queries with an empty tenderid.
        assertEquals("", backend.lastRequest(LIST).param("tenderid"));
        // The empty tender reply must not leave any error logged under the EventBus tag.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) {
            assertFalse(log.msg, log.type == Log.ERROR);
        }
    }
}
