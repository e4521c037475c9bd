/*
 * Tests the personal tab inside HomeFragmentActivity, backed by a Backend loaded from its default
 * data file with the unit lookup at app/getUserDeptType overridden. openMe builds the home screen,
 * taps the me tab and keeps the PersonalFragment's view in tab, which text and opens read from;
 * controller and home let tearDown close the activity. The tests cover the user details and the
 * screens the rows open, showing settings only for the monitoring unit, binding and unbinding the
 * chat account through an EventBus code event and a confirm dialog, and logging out.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.ui.home.HomeFragmentActivity;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.personal.setting.SettingActivity;
import com.alvivik.road.construction.lib.ui.personal.updatepwd.UpdatePwdActivity;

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

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    private static final String DEPT = "app/getUserDeptType";

    private Backend backend;
    private ActivityController<HomeFragmentActivity> controller;
    private HomeFragmentActivity home;
    private View tab;

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
        backend = Backend.fromFile(Backend.DEFAULT_DATA).start();
        // The unit label is overridden so that the default case shows the monitoring unit, for
        // which settings is visible.
        backend.putJson(DEPT, "{label:'信息化监控单位'}");
        TokenBean token = new TokenBean();
        // This token is later expected as the token header of the unbind request.
        token.setToken("demo-token-0001");
        UserBean user = new UserBean();
        user.setUsername("演示用户");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", user);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** The home screen with its "me" tab chosen. */
    private void openMe() {
        controller = Robolectric.buildActivity(HomeFragmentActivity.class).setup();
        home = controller.get();
        tap(home.findViewById(R.id.layout_me));
        // findFirst().get() throws when no PersonalFragment is attached, so the test fails here
        // instead of on a null view later.
        tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalFragment).findFirst().get().getView();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private String opens(int id) {
        tap(tab.findViewById(id));
        // Takes the queued intent off the queue, so repeated opens calls each see only their own
        // start; a tap that starts nothing makes this throw on null.
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndOpensSettingsPasswordTermsAndProjectManager() {
        openMe();
        // The unit label arrives after a request, so it is polled before the other fields are
        // checked.
        idleUntil(() -> "信息化监控单位".equals(text(R.id.tv_user_wrok)));
        assertEquals("演示用户", text(R.id.tv_user_name));
        assertEquals("V3.0", text(R.id.tv_show_packagecode));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rel_setting_sys).getVisibility());

        assertEquals(SettingActivity.class.getName(), opens(R.id.rel_setting_sys));
        assertEquals(UpdatePwdActivity.class.getName(), opens(R.id.lin_updatepwd));
        assertEquals(PrivateProtocolActivity.class.getName(), opens(R.id.lin_feedback));
        assertEquals(ProjectManagerActivity.class.getName(), opens(R.id.lin_pro_manager));
    }

    @Test
    public void settingsAreOnlyForTheMonitoringUnitAndTheUnitIsAskedAgainOnEachShow() {
        backend.putJson(DEPT, "{label:'施工单位'}");
        openMe();
        idleUntil(() -> "施工单位".equals(text(R.id.tv_user_wrok)));
        assertEquals(View.GONE, tab.findViewById(R.id.rel_setting_sys).getVisibility());

        // From now on the unit lookup fails; the tab must clear the label and keep settings
        // hidden.
        backend.putError(DEPT, 500, "查询失败");
        // Switching to the home page tab and back shows the me tab again, which must ask for the
        // unit again.
        tap(home.findViewById(R.id.layout_homepage));
        tap(home.findViewById(R.id.layout_me));
        idleUntil(() -> text(R.id.tv_user_wrok).isEmpty());
        assertEquals(View.GONE, tab.findViewById(R.id.rel_setting_sys).getVisibility());
    }

    @Test
    public void weChatIsBoundWithTheCodeWeChatReturnsThenUnboundAfterConfirming() {
        openMe();
        assertEquals("去绑定", text(R.id.tv_bind_label));
        tap(tab.findViewById(R.id.layout_bind_wx));
        // Without the package installed, the tap only shows a toast.
        awaitToast("未安装微信客户端");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm in the shadowed package manager lets the next
        // tap go past the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(tab.findViewById(R.id.layout_bind_wx));
        // The code the bind flow waits for is delivered by posting the event directly; the tab
        // must send it as the code parameter of app/wxBind and show the nickname returned.
        EventBus.getDefault().post(new OnReceiveCodeEvent("wx-new"));
        idleUntil(() -> "(演示微信)".equals(text(R.id.tv_wx_nickname)));
        assertEquals("去解绑", text(R.id.tv_bind_label));
        assertEquals("wx-new", backend.lastRequest("app/wxBind").param("code"));

        tap(tab.findViewById(R.id.layout_bind_wx));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定解除微信绑定？", ((TextView) ask.findViewById(R.id.tv_alert_message)).getText().toString());
        // Nothing is sent to app/wxUntied until the dialog is confirmed.
        assertNull(backend.lastRequest("app/wxUntied"));
        tap(ask.findViewById(R.id.tv_alert_positive));
        idleUntil(() -> "去绑定".equals(text(R.id.tv_bind_label)));
        assertEquals("", text(R.id.tv_wx_nickname));
        assertEquals("demo-token-0001", backend.lastRequest("app/wxUntied").header("token"));
    }

    @Test
    public void logOutForgetsTheLoginAndGoesBackToTheLoginScreen() {
        openMe();
        tap(tab.findViewById(R.id.btn_exit_login));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RoadModuleInit.getJumpLoginClazz().getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // getValueByKey returns "" for both cleared keys, so logging out drops the token and the
        // current project along with finishing the home screen.
        assertEquals("", BaseInfoSP.getInstance().getValueByKey(home, "token_local"));
        assertEquals("", BaseInfoSP.getInstance().getValueByKey(home, "current_project"));
    }
}
