/*
 * Exercises sign-in end to end against the local Backend, whose single user in USER is what every
 * login path must match. Each test opens LoginActivity through open(), which waits for the version
 * check, then fills fields, taps buttons and reads the started screen via nextScreen. The version
 * endpoint is rewritten per test by version(), so the update dialog appears only where a test asks
 * for it. The last two tests reach login from elsewhere: an expired token on another screen, and a
 * push notification opened before any login.
 */
package com.alvivik.roadconstruction.thrid.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.ui.download.DownloadActivity;
import com.alvivik.road.construction.lib.ui.home.video.VideoListActivity;
import com.alvivik.road.construction.lib.ui.home.HomeFragmentActivity;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.query.quality.WebViewActivity;
import com.alvivik.roadconstruction.thrid.R;
import com.alvivik.roadconstruction.thrid.push.HuaWeiPushActivity;

import org.greenrobot.eventbus.EventBus;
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
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * One user covers every path: name and password, phone plus code, and a wx code. Its token is
     * what later requests must carry.
     */
    private static final String USER = "{users:[{id:'1',loginName:'demo',password:'demo123',phone:'13800000000',"
            + "code:'123456',wxCode:'wx-demo',token:'t-1',username:'演示',alias:'demo'}],paths:{}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(USER).start();
        // Version code 1 with no update flag; the saved-login test shows that this raises no
        // dialog.
        version(1, 0);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The flag is static and outlives the activity, so it is cleared after each test.
        BaseActivity.isGoLogin = false;
    }

    private void version(int code, int needsUpdate) {
        // needsUpdate 1 lets the update be skipped and 2 forces it, as the two update tests show.
        // apkUrl is served by the same backend.
        backend.putJson("app/appVersion/getLastVersion", "{versionCode:" + code + ",description:'修复问题\\\\n提升速度',"
                + "apkUrl:'" + backend.url("files/road.apk") + "',isNeedsUpdate:" + needsUpdate + "}");
    }

    private LoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity checks the version as it starts. Waiting here means every test begins
        // after that response has arrived.
        backend.awaitRequest("app/appVersion/getLastVersion", 5000);
        // The condition is always true, so this only lets the version response be handled before
        // the first tap.
        idleUntil(() -> true);
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so two calls in a row see two
        // different starts.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void accountLoginGoesHomeAndShowsEmptyAndWrongPasswordMessages() {
        LoginActivity login = open();
        // Checks run in order: empty user name, then empty password, then wrong password, each
        // answered with a toast.
        tap(login.findViewById(R.id.btn_login));
        awaitToast("请输入用户名");
        type(login, R.id.edit_username, "demo");
        tap(login.findViewById(R.id.btn_login));
        awaitToast("请输入密码");

        type(login, R.id.et_pwd, "wrong");
        tap(login.findViewById(R.id.btn_login));
        awaitToast("用户名或密码错误");

        type(login, R.id.et_pwd, "demo123");
        tap(login.findViewById(R.id.btn_login));

        // On success the home screen opens, the user info request carries the user's token in its
        // header, and the token and user are stored under token_local and user_info.
        assertEquals(HomeFragmentActivity.class.getName(), nextScreen(login));
        assertEquals("t-1", backend.lastRequest("app/userInfo").header("token"));
        TokenBean saved = (TokenBean) BaseInfoSP.getInstance().getValueByKey(login, "token_local");
        assertEquals("t-1", saved.getToken());
        assertTrue(BaseInfoSP.getInstance().getValueByKey(login, "user_info") instanceof UserBean);
    }

    @Test
    public void phoneLoginAsksACodeThatCountsDownThenLogsIn() {
        LoginActivity login = open();
        // Switches to the phone form; asking for a code with no number is refused first.
        tap(login.findViewById(R.id.tv_phone_login_type));
        tap(login.findViewById(R.id.btn_get_verificate_code));
        awaitToast("请输入手机号");

        type(login, R.id.edit_phone, "13800000000");
        TextView countDown = login.findViewById(R.id.btn_get_verificate_code);
        tap(countDown);
        // The code button stops being clickable while it counts down, and the request carries the
        // typed phone.
        idleUntil(() -> !countDown.isClickable());
        assertEquals("13800000000", backend.lastRequest("wxUser/getVerifyCode").param("phone"));

        tap(login.findViewById(R.id.btn_phone_login));
        awaitToast("请输入验证码");
        type(login, R.id.et_verification_code, "123456");
        tap(login.findViewById(R.id.btn_phone_login));

        assertEquals(HomeFragmentActivity.class.getName(), nextScreen(login));
        // The typed code is sent to app/login as smsCode.
        assertEquals("123456", backend.lastRequest("app/login").param("smsCode"));
    }

    @Test
    public void weChatCodeLogsIn() {
        LoginActivity login = open();
        // Posting the code event alone logs in when the code belongs to a user.
        EventBus.getDefault().post(new OnReceiveCodeEvent("wx-demo"));
        assertEquals(HomeFragmentActivity.class.getName(), nextScreen(login));
        assertEquals("wx-demo", backend.lastRequest("app/wxLogin").param("code"));
    }

    @Test
    public void unboundWeChatOpensVerificationWhichBindsAndGoesHome() {
        LoginActivity login = open();
        // An unknown code opens the verification screen instead of home.
        EventBus.getDefault().post(new OnReceiveCodeEvent("wx-new"));
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent verify = shadowOf(login).getNextStartedActivity();
        assertEquals(WXVerificationActivity.class.getName(), verify.getComponent().getClassName());

        // Installing a fake package lets the verification screen hand over to it. nextScreen then
        // returns a class name that begins with that package name, which is 14 characters long.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        WXVerificationActivity verification = Robolectric.buildActivity(WXVerificationActivity.class, verify).setup().get();
        type(verification, R.id.edit_phone, "13800000000");
        type(verification, R.id.et_verification_code, "123456");
        tap(verification.findViewById(R.id.btn_verification));
        assertEquals("com.tencent.mm", nextScreen(verification).substring(0, 14));
        // A second code event after binding ends the flow: home opens, the bind request carries
        // the token, and the verification screen finishes.
        EventBus.getDefault().post(new OnReceiveCodeEvent("wx-new"));

        assertEquals(HomeFragmentActivity.class.getName(), nextScreen(verification));
        assertEquals("t-1", backend.lastRequest("app/wxBind").header("token"));
        assertTrue(verification.isFinishing());
    }

    @Test
    public void newerVersionOffersTheDownload() {
        // Version 2 with flag 1: the dialog's positive action opens DownloadActivity, carrying the
        // VersionBean under the key version.
        version(2, 1);
        LoginActivity login = open();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_alert_positive));

        Intent download = shadowOf(login).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(2, ((com.alvivik.road.construction.lib.ui.download.VersionBean) download.getSerializableExtra("version")).getVersionCode());
    }

    @Test
    public void forcedUpdateCannotBeSkipped() {
        // Flag 2: the negative action does not skip the update; it shows a toast and finishes the
        // login screen.
        version(2, 2);
        LoginActivity login = open();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_negative).performClick();
        awaitToast("新版本需强制更新才可使用");
        assertTrue(login.isFinishing());
    }

    @Test
    public void currentVersionLetsASavedLoginGoStraightOn() {
        // A stored token and user let the login screen go straight to home when no update is due,
        // with no dialog left showing.
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", new UserBean());
        LoginActivity login = open();
        assertEquals(HomeFragmentActivity.class.getName(), nextScreen(login));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void invalidTokenOpensReloginAndTheScreenRepeatsItsRequests() {
        // A stale token with a current project makes VideoListActivity start LoginActivity for a
        // result, with is_relogin set.
        TokenBean stale = new TokenBean();
        stale.setToken("expired");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", stale);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        backend.put("app/videoEquip/deptTree", "[]");
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class).setup().get();

        idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult relogin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), relogin.intent.getComponent().getClassName());
        assertTrue(relogin.intent.getBooleanExtra("is_relogin", false));
        // Counts the requests made so far, so areaRequests + 1 means exactly one new request after
        // relogin.
        int areaRequests = backend.requests("app/videoEquip/deptTree").size();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin.intent).setup().get();
        backend.awaitRequest("app/appVersion/getLastVersion", 5000);
        type(login, R.id.edit_username, "demo");
        type(login, R.id.et_pwd, "demo123");
        tap(login.findViewById(R.id.btn_login));
        idleUntil(login::isFinishing);
        // The result is delivered as cancelled, yet the screen repeats its request, now with the
        // new token.
        shadowOf(screen).receiveResult(relogin.intent, Activity.RESULT_CANCELED, null);

        assertTrue(backend.awaitRequest("app/videoEquip/deptTree", areaRequests + 1, 5000) != null);
        assertEquals("t-1", backend.lastRequest("app/videoEquip/deptTree").token());
    }

    @Test
    public void aPushedReportOpensOnceLoggedIn() {
        // The extra is a JSON string nested inside the body's JSON, so its quotes are escaped
        // twice: once for Java and once for the outer JSON.
        String extra = "{\\\"type\\\":\\\"report_daily\\\",\\\"date\\\":\\\"2024-05-06\\\",\\\"biaoduanId\\\":\\\"b1\\\"}";
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HuaWeiPushActivity.class)
                .putExtra("body", "{\"extra\":\"" + extra + "\"}");
        HuaWeiPushActivity notification = Robolectric.buildActivity(HuaWeiPushActivity.class, push).setup().get();
        // With no token saved, the push screen sends the user to login first.
        assertEquals(LoginActivity.class.getName(), nextScreen(notification));

        TokenBean token = new TokenBean();
        token.setToken("t-1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        // Once a token is saved, the home screen opens the pushed report in WebViewActivity, with
        // the section id carried in the URL as biaoduanid.
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("日报详情", report.getStringExtra(WebViewActivity.REPORT_TITLE));
        assertTrue(report.getStringExtra(WebViewActivity.REPORT_URL).contains("biaoduanid=b1"));
    }
}
