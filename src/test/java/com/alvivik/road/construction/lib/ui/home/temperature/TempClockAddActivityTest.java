/*
 * Robolectric tests for the temperature clock-in form, against a local Backend holding vehicles,
 * thermometer serial numbers, a mixing plant, layers and per-layer materials. Setup stores the
 * token and project p1 and grants the camera and storage permissions that the scan path needs. The
 * scan helper follows the form's own route: it takes the intent the form starts for a result, runs
 * the real ScanActivity with it, and sends that activity's result back to the form. The tests
 * cover the required-field toasts and the payload sent on submit, how the vehicle decides the
 * serial number and which scanned codes are accepted, and how the material picker depends on the
 * chosen layer.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.ScanActivity;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.view.OptionLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.alvivik.host.Screens.awaitLoaded;
import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.find;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TempClockAddActivityTest {

    /**
     * Vehicle v2 carries its own thermometerSn and v1 does not; selectTemp lists the known meters
     * SN-01 and SN-02; the material lists are keyed by the jiegoucheng query, so 中面层 yields AC-20
     * and 上面层 yields SMA-13. The POST result supplies the success toast text.
     */
    private static final String DATA = "{users:[{id:'u1',loginName:'demo',token:'t-1'}],paths:{"
            + "'app/transportTemperature/selectPlate':[{id:'v1',plate:'苏A12345',type:3},"
            + "{id:'v2',plate:'苏E88888',type:5,thermometerSn:'SN-CAR'}],"
            + "'app/transportTemperature/selectTemp':['SN-01','SN-02'],"
            + "'app/transportTemperature/queryMixingPlant':[{shebeiid:'s1',shebeiname:'1号拌和楼'}],"
            + "'app/select/listJiegouchengByPid':[{jiegoucheng:'上面层'},{jiegoucheng:'中面层'}],"
            + "'app/select/listCailiaoleixingByPidAndJiegoucheng?jiegoucheng=中面层':[{id:'m1',cailiaoleixing:'AC-20'}],"
            + "'app/select/listCailiaoleixingByPidAndJiegoucheng?jiegoucheng=上面层':[{id:'m2',cailiaoleixing:'SMA-13'}]},"
            + "results:{'POST app/transportTemperature':{code:1000,msg:'操作成功',error:'打卡成功'}}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        // With these permissions granted up front, the form's scan button opens the scanner
        // directly instead of stopping to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** TempClockActivity's add button starts the form with no extras. */
    private TempClockAddActivity open() {
        return Robolectric.buildActivity(TempClockAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TempClockAddActivity.class)).setup().get();
    }

    private static OptionLayout option(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the row of an option (its picker, or the screen's own handler when it has no data yet). */
    private static void tapOption(Activity activity, int id) {
        // The click area of an OptionLayout is its inner lin_content_layout, not the layout
        // itself.
        tap(option(activity, id).findViewById(R.id.lin_content_layout));
    }

    /** Opens ScanActivity as the form does, lets it read the code and hands its answer back to the form. */
    private static void scan(TempClockAddActivity form, String code) {
        tap(form.findViewById(R.id.iv_scan));
        // The intent is captured so that the result can be delivered back against the same request
        // later.
        Intent scanIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        View root = scanner.getWindow().getDecorView();
        // The code is placed in the scanner's only EditText, and tapping its 扫描 button makes the
        // scanner read it, set a result and finish.
        find(root, EditText.class).setText(code);
        tap(com.alvivik.host.Screens.withText(root, "扫描"));
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent to the form, as the system would on returning
        // from ScanActivity.
        shadowOf(form).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void vehicleSnScanAndPickersAreSubmitted() {
        TempClockAddActivity form = open();
        // Submitting with nothing filled is refused, and the vehicle plate is checked first.
        tap(form.findViewById(R.id.tv_submit));
        awaitToast("车牌号不能为空！");

        tapOption(form, R.id.opt_car_number);
        tapText("苏A12345");
        // tapText chose 苏A12345 in the list, and the option now shows that plate.
        assertEquals("苏A12345", option(form, R.id.opt_car_number).getEditText());
        awaitLoaded(); // the meters of the vehicle
        tap(form.findViewById(R.id.tv_submit));
        // With a plate chosen, the next required field reported is the thermometer serial number.
        awaitToast("测温仪编号不能为空！");

        scan(form, "SN-02");
        // SN-02 is in the selectTemp list, so the scanned code is accepted into the field.
        assertEquals("SN-02", option(form, R.id.opt_sn).getEditText());

        // Picks by index: plant 0 is s1, layer 1 is 中面层 (the second entry, after 上面层), and
        // material 0 from the 中面层 list is AC-20.
        tapOption(form, R.id.opt_bhz);
        pick(0, R.id.tv_option_finish);
        tapOption(form, R.id.opt_sgcw);
        pick(1, R.id.tv_option_finish);
        tapOption(form, R.id.opt_material);
        pick(0, R.id.tv_option_finish);

        tap(form.findViewById(R.id.tv_submit));
        // The POST body is read as JSON so that each submitted field can be checked.
        JsonObject sent = backend.awaitRequest("app/transportTemperature", 5000).jsonObject();
        assertEquals("SN-02", sent.get("thermometerSn").getAsString());
        assertEquals("苏A12345", sent.get("plate").getAsString());
        assertEquals("s1", sent.get("shebeiid").getAsString());
        assertEquals("中面层", sent.get("jiegoucheng").getAsString());
        assertEquals("AC-20", sent.get("cailiaoleixing").getAsString());
        assertEquals("p1", sent.get("projectId").getAsString());
        awaitToast("打卡成功");
        // After the success toast the form finishes itself.
        assertTrue(form.isFinishing());
    }

    @Test
    public void serialNumberFollowsTheVehicleAndTheScanMustBeAKnownMeter() {
        TempClockAddActivity form = open();
        tap(form.findViewById(R.id.iv_scan));
        // Scanning before a vehicle is chosen is refused, because the meters to check against
        // belong to a vehicle.
        awaitToast("请先选择车牌号");

        // a vehicle with its own reader fixes the serial number and hides the scan
        tapOption(form, R.id.opt_car_number);
        tapText("苏E88888");
        // v2 supplies SN-CAR itself, so the scan button is hidden and no meter list is fetched,
        // which is why the selectTemp count stays 0.
        assertEquals("SN-CAR", option(form, R.id.opt_sn).getEditText());
        assertEquals(View.GONE, form.findViewById(R.id.iv_scan).getVisibility());
        assertEquals(0, backend.count("app/transportTemperature/selectTemp"));

        // another vehicle: the meter list is asked for, and only a meter of it is taken
        tapOption(form, R.id.opt_car_number);
        tapText("苏A12345");
        // Switching to v1, which has no meter of its own, clears the serial number and brings the
        // scan button back.
        assertEquals("", option(form, R.id.opt_sn).getEditText());
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_scan).getVisibility());
        awaitLoaded();
        // SN-99 is not in the fetched list SN-01 and SN-02, so it is refused and the field stays
        // empty.
        scan(form, "SN-99");
        awaitToast("请维护测温仪设备 ！");
        assertEquals("", option(form, R.id.opt_sn).getEditText());
        // Clears the recorded toasts so the next wait cannot match a toast from an earlier step.
        ShadowToast.reset();
        // An empty code gives the parse-failure toast instead of the unknown-meter toast.
        scan(form, "");
        awaitToast("解析二维码失败");
    }

    @Test
    public void materialNeedsALayerAndANewLayerClearsIt() {
        TempClockAddActivity form = open();
        tapOption(form, R.id.opt_material);
        // The material picker is refused until a layer has been chosen.
        awaitToast("请先选择施工层位");

        tapOption(form, R.id.opt_sgcw);
        // Index 1 is 中面层, whose material list holds only AC-20.
        pick(1, R.id.tv_option_finish);
        tapOption(form, R.id.opt_material);
        pick(0, R.id.tv_option_finish);
        assertEquals("AC-20", option(form, R.id.opt_material).getEditText());

        tapOption(form, R.id.opt_sgcw);
        // Choosing index 0, 上面层, empties the material field because the old material belongs to
        // the other layer.
        pick(0, R.id.tv_option_finish);
        assertEquals("", option(form, R.id.opt_material).getEditText());
        tapOption(form, R.id.opt_material);
        pick(0, R.id.tv_option_finish);
        assertEquals("SMA-13", option(form, R.id.opt_material).getEditText());
        // The material list was asked for again, with the new layer as its jiegoucheng parameter.
        assertEquals("上面层", backend.lastRequest("app/select/listCailiaoleixingByPidAndJiegoucheng").param("jiegoucheng"));
    }
}
