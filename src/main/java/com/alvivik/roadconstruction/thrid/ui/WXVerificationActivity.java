/*
 * Verifies the user before linking a WX account, either by phone number plus SMS code or by
 * username plus password. `onViewClicked` validates the input and sends `HomeLogic` requests, each
 * tagged with an R.id. `onSuccessResponse` receives the results keyed by that id and drives the
 * next step. Then a token is stored and WX authorization starts. An `OnReceiveCodeEvent` carries
 * the auth code that triggers the bind. A successful bind fetches user info, which is stored
 * before the home screen opens and this screen closes. `tokenBean`, `isRelogin` and
 * `isPhoneVerification` carry state between these steps.
 */
package com.alvivik.roadconstruction.thrid.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.HomeFragmentActivity;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.roadconstruction.thrid.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信登录验证
 */

public class WXVerificationActivity extends BaseRoadConstructionActivity {

    /**
     * The view fields below are assigned by `WXVerificationActivity_ViewBinding`, not in this
     * class.
     */
    EditText editPhone;
    CountDownTextView btnGetVerificateCode;
    EditText etVerificationCode;
    LinearLayout layoutPhoneVerification;
    EditText editUsername;
    EditText etPwd;
    LinearLayout layoutAccountVerification;
    TextView tvChangeMode;

    /**
     * When true, the phone layout is visible and the verify button uses the SMS path. When false,
     * it uses the username and password path. It is toggled by the change-mode view.
     */
    private boolean isPhoneVerification = true;
    /**
     * Taken from the `is_relogin` extra. When true, the final step clears both `isGoLogin` flags
     * and sets `RESULT_CANCELED`.
     */
    private boolean isRelogin = false;
    private HomeLogic homeLogic;
    /**
     * Set by the `get_token` or `login` response and later passed to the home screen. It stays
     * null until one of those succeeds.
     */
    private TokenBean tokenBean;
    private IWXAPI api;   //微信开放平台接口

    @Override
    public void init() {
        isRelogin = getIntent().getBooleanExtra("is_relogin", false);
        // Requests go through `homeLogic`, and each result returns through `onSuccessResponse` or
        // `onErrorResponse` with `msg.what` set to the id passed in.
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, mContext));

        // The same app id string must be used both to create the API and to register the app.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        // The code button is disabled while the countdown ticks and enabled again when it
        // finishes, so no second code can be requested mid-countdown.
        btnGetVerificateCode.setOnTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick() {
                btnGetVerificateCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                btnGetVerificateCode.setClickable(true);
            }
        });

        // Sets the underline flag on the view's paint, so the text draws underlined.
        tvChangeMode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_wx_verification;
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("微信验证")
                .build();

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_get_verificate_code) {
            //获取验证码
            if (AppUtil.isEmpty(editPhone.getText().toString())) {
                AppUtil.toast(mContext, "请输入手机号");
                return;
            }
            showProgress("正在获取验证码...");
            getVerificateCode();

        } else if (id == R.id.tv_change_mode) {
            //切换登录方式，手机号登录/账号密码登录
            isPhoneVerification = !isPhoneVerification;
            // Shows exactly one of the two input layouts. The label names the mode the next click
            // will switch to.
            if (isPhoneVerification) {
                layoutPhoneVerification.setVisibility(View.VISIBLE);
                layoutAccountVerification.setVisibility(View.GONE);
                tvChangeMode.setText("帐号密码验证？");
            } else {
                layoutPhoneVerification.setVisibility(View.GONE);
                layoutAccountVerification.setVisibility(View.VISIBLE);
                tvChangeMode.setText("手机号验证？");
            }
        } else if (id == R.id.btn_verification) {
            // 验证
            if (isPhoneVerification) {
                String phoneCode = editPhone.getText().toString();
                String verificateCode = etVerificationCode.getText().toString();
                if (AppUtil.isEmpty(phoneCode)) {
                    AppUtil.toast(this, "请输入手机号");
                    return;
                }
                if (AppUtil.isEmpty(verificateCode)) {
                    AppUtil.toast(this, "请输入验证码");
                    return;
                }
                showProgress();
                // The phone path exchanges the phone number and SMS code for a token. Its response
                // is handled under `get_token`.
                getToken();


            } else {
                String username = editUsername.getText().toString();
                String password = etPwd.getText().toString();
                if (AppUtil.isEmpty(username)) {
                    AppUtil.toast(this, "请输入用户名");
                    return;
                }
                if (AppUtil.isEmpty(password)) {
                    AppUtil.toast(this, "请输入密码");
                    return;
                }
                showProgress();
                // The account path logs in directly. Its response is handled under `login`, which
                // also records the typed username on the token.
                homeLogic.login(editUsername.getText().toString(), etPwd.getText().toString(), R.id.login);
            }

        }
    }

    private void authorizeWX() {
        // If the WX client is absent, the flow stops here after a toast. The token saved just
        // before stays in storage.
        boolean isInstalledWX = AppUtil.isApkInstalled(mContext, "com.tencent.mm");
        if (!isInstalledWX) {
            AppUtil.toast(mContext, "未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope, with a fixed state value sent along in the request.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }

    private void getToken() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", editPhone.getText().toString());
        // A fixed `msgId` is sent with every token request.
        params.put("msgId", "content");
        params.put("smsCode", etVerificationCode.getText().toString());
        homeLogic.loginGetToken(params, R.id.get_token);
    }

    private void getVerificateCode() {
        homeLogic.getVerificateCode(editPhone.getText().toString(), R.id.get_verificate_code);

    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // The cast runs before the switch, so every success message must carry a `BaseResult`,
        // whatever its id.
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_verificate_code:
                // Starts a 60-count on the button. The tick listener keeps it unclickable until
                // the count finishes.
                btnGetVerificateCode.init(60);
                btnGetVerificateCode.start(0);
                break;
            case R.id.get_token:
                tokenBean = (TokenBean) result.getData();
                BaseInfoSP.getInstance().saveInfo(mContext, "token_local", tokenBean);
                authorizeWX();
                break;
            case R.id.login:
                tokenBean = (TokenBean) result.getData();
                // Only the account path attaches the username. On the phone path the token keeps
                // whatever username the server returned.
                tokenBean.setUsername(editUsername.getText().toString());
                BaseInfoSP.getInstance().saveInfo(mContext, "token_local", tokenBean);
                authorizeWX();
                break;
            case R.id.bind_wx:
                // A successful bind leads straight to fetching user info, the last server call in
                // the chain.
                getUserInfo();

                break;
            case R.id.get_user_info:
                UserBean userBean = (UserBean) result.getData();
                BaseInfoSP.getInstance().saveInfo(mContext, "user_info", userBean);
                // `jumpToHome` reads `user_info` back from storage, so the save on the line above
                // must come first.
                jumpToHome(tokenBean);
                if (isRelogin) {
                    BaseActivity.isGoLogin = false;
                    BaseFragment.isGoLogin = false;
                    setResult(RESULT_CANCELED);
                }
                // Posted on the default bus so other screens subscribed to this event can close as
                // well.
                EventBus.getDefault().post(new OnCloseLoginEvent());
                finish();
                break;

        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Any failed request shows the server's error text. The progress state is left to the
        // superclass call.
        AppUtil.toast(mContext, result.getError());
    }


    private void getUserInfo() {
        homeLogic.userInfo(R.id.get_user_info);
    }

    private void jumpToHome(TokenBean tokenBean) {

        // Push alias registration happens only if a `UserBean` is stored. Otherwise the home
        // screen still opens without it.
        Object userInfoObj = BaseInfoSP.getInstance().getValueByKey(mContext, "user_info");
        if (userInfoObj instanceof UserBean) {
            final UserBean userInfo = (UserBean) userInfoObj;
            PushAgent.getInstance(mContext).enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    // Registers the user's id as an alias of type "road". The outcome is only
                    // logged, and it never blocks navigation.
                    PushAgent.getInstance(getApplicationContext()).addAlias(userInfo.getId(), "road", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            AppLog.i(s);
                        }
                    });
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }

        Intent homeIntent = new Intent(mContext, HomeFragmentActivity.class);
        // The home screen gets the token as an extra, alongside the copy stored under the same
        // key.
        homeIntent.putExtra("token_local", tokenBean);
        startActivity(homeIntent);
    }

    /**
     * Delivered on the main thread, so it can call `homeLogic` directly. A null event or an empty
     * code is ignored, and no bind request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent event) {
        if (event != null) {
            if (!AppUtil.isEmpty(event.getCode())) {
                //绑定微信
                homeLogic.bindWX(event.getCode(), R.id.bind_wx);
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodeList) {

    }
}
