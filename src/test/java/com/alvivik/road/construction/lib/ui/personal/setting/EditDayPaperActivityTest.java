/*
 * Drives the daily report editor as the report list opens it, through MOUDLE_TYPE, MANAGER_TYPE,
 * MOUDLE and an optional DATA record. The editor is checked against a stub backend that serves
 * tenders and the dependent layer and material choices. Inputs are found by their form titles.
 * Each form then runs in order: choices are filled, validation messages appear one at a time, a
 * save request is sent and the screen finishes. The warning rate is typed as a percentage and
 * checked as a fraction in the saved JSON.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;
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
import java.util.Date;
import java.util.Locale;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.chooseIn;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditDayPaperActivityTest {

    /**
     * The save endpoint serves both add and update; which one happened shows only in the toast and
     * in whether an id is sent.
     */
    private static final String SAVE = "PersonSetting/addOrUpdate";

    private Backend backend;
    private EditDayPaperActivity screen;

    @Before
    public void setUp() {
        // Choices chain on the server: a tender leads to layers by bid, and a layer leads to
        // materials by jiegoucheng. Each list holds just enough entries to pick index 0 or 1.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
                + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
                + "'app/sphaltPavement/getJiegoucengByShebeiId':[{jiegoucheng:'上面层'}],"
                + "'app/sphaltPavement/getCailiaoleixingByParam':[{hunheliaoleixing:'AC-13'}],"
                + "'" + SAVE + "':null}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opened as the daily report screen opens it. */
    private void open(String managerType, NewDayBean data) {
        // Defaults to the paving module, the one the list's edit and add buttons use for paving
        // records.
        open(DaypaperDetailActivity.TYPE_LQ_TANPU, DaypaperDetailActivity.MOUDLE_LQ_TANPU, managerType, data);
    }

    /**
     * Builds the intent with the same extra keys the list screen sets. It must run after setUp has
     * saved the token and project, because the editor may request choices while it starts.
     */
    private void open(int type, String moudle, String managerType, NewDayBean data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDayPaperActivity.class);
        intent.putExtra("MOUDLE_TYPE", type);
        intent.putExtra("MANAGER_TYPE", managerType);
        intent.putExtra("MOUDLE", moudle);
        // DATA is attached only for updates; ADD passes null so the editor starts empty.
        if (data != null) {
            intent.putExtra("DATA", data);
        }
        screen = Robolectric.buildActivity(EditDayPaperActivity.class, intent).setup().get();
    }

    /**
     * Walks the children of lin_add_form, which must all be FormActionLayouts, and matches the
     * exact item title including its unit. An unknown title fails the test with the title in the
     * message.
     */
    private EditText input(String title) {
        ViewGroup inputs = screen.findViewById(R.id.lin_add_form);
        for (int i = 0; i < inputs.getChildCount(); i++) {
            FormActionLayout form = (FormActionLayout) inputs.getChildAt(i);
            if (title.equals(form.getTvItemname())) {
                return form.findViewById(R.id.edit_form_content);
            }
        }
        throw new AssertionError("no input " + title);
    }

    private void save() {
        tap(screen.findViewById(R.id.edit_btn_sure));
    }

    @Test
    public void editingAReportSendsTheRecordBackWithTheChangedValues() {
        NewDayBean record = new NewDayBean();
        record.setId("r1");
        record.setBiaoduanid("b1");
        record.setBiaoduanname("一标段");
        record.setJiegoucheng("上面层");
        record.setCailiaoleixing("AC-13");
        record.setZuoyoufu("0");
        record.setStartzhuanghao("K1+000");
        record.setEndzhuanghao("K2+200");
        record.setTanpulicheng("1.2");
        record.setAlertyujingzhanbi("10");
        record.setWenduavg("150");
        record.setSuduavg("3");
        record.setCurrenttime("2024-05-06");
        open("UPDATE", record);
        // A zuoyoufu of 0 is shown as 左幅 in the side field.
        assertEquals("左幅", ((EditText) screen.findViewById(R.id.form_edit_fu).findViewById(R.id.edit_form_content)).getText().toString());
        assertEquals("K2+200", input("结束桩号").getText().toString());

        input("平均速度(m/s)").setText("2.5");
        input("预警率(%)").setText("12.5");
        save();
        awaitToast("保存成功");
        JsonObject sent = backend.lastRequest(SAVE).jsonObject();
        assertEquals("r1", sent.get("id").getAsString());
        assertEquals("hunheliaotanpu", sent.get("module").getAsString());
        assertEquals("b1", sent.get("biaoduanid").getAsString());
        assertEquals("2.5", sent.get("suduavg").getAsString());
        // The typed rate is divided by 100 before sending: 12.5 becomes 0.125.
        assertEquals("0.125", sent.get("alertyujingzhanbi").getAsString());
        // The record's own date is kept on update, not replaced by today.
        assertEquals("2024-05-06", sent.get("currenttime").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNewReportTakesItsChoicesFromTheServerAndNeedsEveryField() {
        open("ADD", null);
        // Validation stops at the first missing field, starting with the tender.
        save();
        awaitToast("请选择标段名称");

        chooseIn(screen.findViewById(R.id.form_edit_bname), 1);
        // Choosing tender index 1, which is b2, triggers the layer query with bid b2. The test
        // waits up to 5000 ms for that request.
        assertEquals("b2", backend.awaitRequest("app/sphaltPavement/getJiegoucengByShebeiId", 5000).param("bid"));
        save();
        awaitToast("请选择结构层");
        chooseIn(screen.findViewById(R.id.form_edit_jgc), 0);
        // Choosing the layer triggers the material query, which carries the chosen layer's text as
        // jiegoucheng.
        assertEquals("上面层", backend.awaitRequest("app/sphaltPavement/getCailiaoleixingByParam", 5000).param("jiegoucheng"));
        chooseIn(screen.findViewById(R.id.form_edit_cltype), 0);
        save();
        awaitToast("请输入开始桩号");

        input("开始桩号").setText("K0+000");
        input("结束桩号").setText("K1+500");
        input("摊铺里程(km)").setText("1.5");
        input("平均温度(°C)").setText("155");
        input("平均速度(m/s)").setText("3");
        input("预警率(%)").setText("120");
        save();
        // A rate of 120 is rejected because it must lie between 0 and 100.
        awaitToast("请输入0到100之间的预警率");
        input("预警率(%)").setText("7");
        save();
        awaitToast("请选择施工日期");
        // None of the refusals above reached the save endpoint.
        assertNull(backend.lastRequest(SAVE));

        tap(screen.findViewById(R.id.form_edit_time).findViewById(R.id.edit_form_content));
        // Accepting the date dialog untouched picks today, which is what the currenttime check
        // below expects.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        save();
        awaitToast("新增成功");
        JsonObject sent = backend.lastRequest(SAVE).jsonObject();
        assertEquals("二标段", sent.get("biaoduanname").getAsString());
        assertEquals("b2", sent.get("biaoduanid").getAsString());
        assertEquals("AC-13", sent.get("cailiaoleixing").getAsString());
        // The rate keeps three decimals: 7 becomes 0.070.
        assertEquals("0.070", sent.get("alertyujingzhanbi").getAsString());
        // canshuid is sent as an empty string on a new report.
        assertEquals("", sent.get("canshuid").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), sent.get("currenttime").getAsString());
        // An added report carries no id, which separates it from an update.
        assertFalse(sent.has("id"));
    }

    @Test
    public void anEditedMixingReportSendsItsWarningRateAsAFraction() {
        NewDayBean record = new NewDayBean();
        record.setId("r2");
        record.setBid("b1");
        record.setProjectname("一标段");
        record.setShebeiname("1号拌和楼");
        record.setJiegoucheng("上面层");
        record.setHunheliaoleixing("AC-13");
        record.setTotaldun("800");
        record.setLiqingzongliang("40");
        record.setAlertYujingzhanbi("10");
        record.setPeibiYoushibiAvg("4.8");
        record.setCurrenttime("2024-05-06");
        open(DaypaperDetailActivity.TYPE_LQ_BANHE, DaypaperDetailActivity.MOUDLE_LQ_BANHE, "UPDATE", record);
        input("预警率(%)").setText("12.5");
        save();
        awaitToast("保存成功");
        // The mixing module sends the same percentage-to-fraction value under the key
        // alertYujingzhanbi, spelled with a capital Y.
        assertEquals("0.125", backend.lastRequest(SAVE).jsonObject().get("alertYujingzhanbi").getAsString());
    }
}
