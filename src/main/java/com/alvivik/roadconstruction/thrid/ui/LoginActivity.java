/*
 * Login screen offering three routes to a token: username and password, phone plus SMS code, and
 * WeChat authorization. Each route goes through a HomeLogic request, and onSuccessResponse handles
 * the result by the request id. Every route saves the token under "token_local", then fetches the
 * profile, saves it under "user_info" and opens the home screen. A version check runs first: a
 * newer server version shows an update dialog, otherwise handleLogin reuses a saved token unless
 * the intent marks a relogin. An EventBus code event starts the WeChat login, and
 * OnCloseLoginEvent closes the screen.
 */
package com.alvivik.roadconstruction.thrid.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.download.DownloadActivity;
import com.alvivik.road.construction.lib.ui.download.VersionBean;
import com.alvivik.road.construction.lib.ui.home.HomeFragmentActivity;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenInfoBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.logic.TongyiLogic;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.view.AlertView;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.road.construction.lib.ui.view.RightDeleteEditText;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseRoadConstructionActivity {
    /**
     * These view fields stay package-visible because LoginActivity_ViewBinding assigns them from
     * the layout and nulls them on unbind.
     */
    RightDeleteEditText editPhone;
    RightDeleteEditText etVerificationCode;
    CountDownTextView countDownButton;
    RightDeleteEditText editUsername;
    RightDeleteEditText etPwd;
    LinearLayout layoutAccountLogin;
    LinearLayout layoutPhoneLogin;
    TextView tvAccountLoginType;
    TextView tvPhoneLoginType;
    /**
     * Created and registered in init and used only to send the authorization request when the
     * WeChat icon is tapped.
     */
    private IWXAPI api;
    private HomeLogic homeLogic;
    private TongyiLogic tongyiLogic;


    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms WeChat code handling each time the screen returns, since onErrorResponse clears
        // it before opening WXVerificationActivity on code 3002.
        isCurrentAcceptWXMsg = true;
    }

    @Override
    protected void initToolbar() {

    }

    Button btnLogin;
    Button btnPhoneLogin;
    private TokenInfoBean tokenInfoBean;
    /**
     * 是否当前页面可以接收微信登陆的事件
     */
    private boolean isCurrentAcceptWXMsg = true;

    /**
     * 是否是重新登录
     */
    private boolean isRelogin = false;

    @Override
    public void init() {
        // onSuccessResponse and onErrorResponse switch on the same R.id values passed to each
        // HomeLogic request, so every new request needs a matching case there.
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, mContext));
        tongyiLogic = (TongyiLogic) registLogic(new TongyiLogic(this, mContext));
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Makes the code button unclickable while the countdown runs and clickable again when it
        // ends, blocking repeat code requests during the wait.
        countDownButton.setOnTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick() {
                countDownButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                countDownButton.setClickable(true);
            }
        });
        // Editing the phone number empties the code field, so a code sent to an earlier number is
        // never submitted with a new one.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //电话号码变化了才清空验证码
                etVerificationCode.setText("");
            }
        });
        editUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //用户名变化了才清空密码
                etPwd.setText("");
            }
        });
        // Prefills the username from the profile saved by the last successful login; the
        // instanceof check also skips a missing or differently typed value.
        Object userInfo = BaseInfoSP.getInstance().getValueByKey(mContext, "user_info");
        if (userInfo instanceof UserBean) {
            UserBean userBean = (UserBean) userInfo;
            editUsername.setText(TextUtils.isEmpty(userBean.getLoginName()) ? "" : userBean.getLoginName());
        }

        // The version check runs before anything else, and its response chooses between the update
        // dialog and handleLogin, so auto-login from a saved token waits for it.
        homeLogic.updateVersion(R.id.version_update);
    }

    /**
     * Auto-login path: uses the token saved by an earlier login and goes straight home; with no
     * saved TokenBean it does nothing and the form stays open.
     */
    private void jumpHome() {
        Object tokenLocal = BaseInfoSP.getInstance().getValueByKey(mContext, "token_local");
        if (tokenLocal instanceof TokenBean) {
            tokenBean = (TokenBean) tokenLocal;
            jumpToHome(tokenBean);
        }
    }

    private void getUserInfo() {
        homeLogic.userInfo(R.id.get_user_info);
    }

    /**
     * Holds the token from the latest login response or the saved store across the two-step flow,
     * so the get_user_info response can hand it to jumpToHome.
     */
    private TokenBean tokenBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }


    /**
     * Single click handler for all bound views, chosen by view id; each validation failure returns
     * early with a toast, so no progress dialog or request starts.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verificate_code:
                if (AppUtil.isEmpty(editPhone.getText().toString())) {
                    AppUtil.toast(mContext, "请输入手机号");
                    return;
                }
                showProgress("正在获取验证码...");
                getVerificateCode();
                break;
            case R.id.btn_login:
                String userName = editUsername.getText().toString();
                String pwd = etPwd.getText().toString();
                if (AppUtil.isEmpty(userName)) {
                    AppUtil.toast(this, "请输入用户名");
                    return;
                }
                if (AppUtil.isEmpty(pwd)) {
                    AppUtil.toast(this, "请输入密码");
                    return;
                }
                showProgress("正在登录...");
                homeLogic.login(editUsername.getText().toString(), etPwd.getText().toString(), R.id.login);
                break;
            case R.id.btn_phone_login:
                String phone = editPhone.getText().toString();
                String vCode = etVerificationCode.getText().toString();
                if (AppUtil.isEmpty(phone)) {
                    AppUtil.toast(this, "请输入手机号");
                    return;
                }
                if (AppUtil.isEmpty(vCode)) {
                    AppUtil.toast(this, "请输入验证码");
                    return;
                }
                showProgress("正在登录...");
                getToken();
                break;
            case R.id.iv_icon_wx:
                if (!AppUtil.isApkInstalled(mContext, "com.tencent.mm")) {
                    AppUtil.toast(mContext, "未安装微信客户端");
                } else {
                    // No result comes back here; the authorization code reaches onEvent later as
                    // an OnReceiveCodeEvent and is then sent to loginWithWX.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                }

                break;
            // The two tab cases mirror each other: the chosen tab gets blue text and the underline
            // drawable, the other is reset, and only the matching form stays visible.
            case R.id.tv_account_login_type:
                tvAccountLoginType.setTextColor(getResources().getColor(R.color.text_blue));
                tvAccountLoginType.setBackground(getResources().getDrawable(R.drawable.shape_bottom_blue));
                tvPhoneLoginType.setTextColor(getResources().getColor(R.color.hint_color));
                tvPhoneLoginType.setBackground(null);
                layoutPhoneLogin.setVisibility(View.GONE);
                layoutAccountLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_phone_login_type:
                tvPhoneLoginType.setTextColor(getResources().getColor(R.color.text_blue));
                tvPhoneLoginType.setBackground(getResources().getDrawable(R.drawable.shape_bottom_blue));
                tvAccountLoginType.setTextColor(getResources().getColor(R.color.hint_color));
                tvAccountLoginType.setBackground(null);
                layoutPhoneLogin.setVisibility(View.VISIBLE);
                layoutAccountLogin.setVisibility(View.GONE);
                break;
        }
    }

    private void getVerificateCode() {
        homeLogic.getVerificateCode(editPhone.getText().toString(), R.id.get_verificate_code);
    }

    private void getToken() {
        // Phone login sends the mobile number, the constant msgId "content" and the entered
        // smsCode; the reply arrives as get_token.
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("mobile", editPhone.getText().toString());
        loginMap.put("msgId", "content");
        loginMap.put("smsCode", etVerificationCode.getText().toString());
        homeLogic.loginGetToken(loginMap, R.id.get_token);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.obj is cast before the switch, so every response id handled here must carry a
        // BaseResult.
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_verificate_code:
                // The countdown from 60 starts only after the server accepts the code request, so
                // a failed request leaves the button clickable.
                countDownButton.init(60L);
                countDownButton.start(0);
                break;
            case R.id.get_token:
                // Phone, password and WeChat logins all converge on the same step: save the token,
                // then request the profile. Only the password path also stores the typed username
                // on the token.
                tokenBean = (TokenBean) result.getData();
                BaseInfoSP.getInstance().saveInfo(mContext, "token_local", tokenBean);
                getUserInfo();
                break;
            case R.id.login:
                tokenBean = (TokenBean) result.getData();
                tokenBean.setUsername(editUsername.getText().toString());
                BaseInfoSP.getInstance().saveInfo(mContext, "token_local", tokenBean);
                getUserInfo();
                break;
            case R.id.get_user_info:
                UserBean userInfo = (UserBean) result.getData();
                BaseInfoSP.getInstance().saveInfo(mContext, "user_info", userInfo);

                // jumpToHome reads the "user_info" just saved, so saving must come first for the
                // push alias registration to run.
                jumpToHome(tokenBean);
                // jumpToHome has already started the home screen and called finish; for a relogin
                // this also resets the shared isGoLogin flags and sets result code 0.
                if (isRelogin) {
                    BaseActivity.isGoLogin = false;
                    BaseFragment.isGoLogin = false;
                    setResult(0);
                    finish();
                }
                break;
            case R.id.login_with_wx:
                tokenBean = (TokenBean) result.getData();
                BaseInfoSP.getInstance().saveInfo(mContext, "token_local", tokenBean);
                getUserInfo();
                break;
            case R.id.version_update:
                VersionBean versionBean = (VersionBean) result.getData();
                int newAppCode = versionBean.getVersionCode();
                int lastAppCode = AppUtil.getLocalVersionCode(mContext);
                // Example: local code 5 with server code 6 shows the dialog; equal codes, or a
                // lower server code, go on to handleLogin.
                if (lastAppCode < newAppCode) {//需要更新版本
                    showUpdateDialog(versionBean);
                } else {
                    handleLogin();
                }
                break;
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> msgList) {

    }


    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Every failure except WeChat login toasts the error text, falling back to the message
        // when the error is empty; WeChat failures stay silent except for code 3002.
        if(msg.what != R.id.login_with_wx) {
            if (!TextUtils.isEmpty(result.getError())) {
                AppUtil.toast(mContext, result.getError());
            } else {
                AppUtil.toast(mContext, result.getMsg());
            }
        }else{
            if(result.getCode() == 3002){
                // Stops this screen from acting on further WeChat codes while
                // WXVerificationActivity is open; onResume turns it back on.
                isCurrentAcceptWXMsg = false;
                Intent intent = new Intent(mContext, WXVerificationActivity.class);
                intent.putExtra("is_relogin", isRelogin);
                startActivity(intent);
            }
        }
    }

    /**
     * Decides whether to auto-login: a normal launch reuses the saved token, while is_relogin true
     * keeps the form open and records the flag for the get_user_info step.
     */
    private void handleLogin() {
        Intent intent = getIntent();
        if (null != intent) {
            isRelogin = intent.getBooleanExtra("is_relogin", false);
            if (!isRelogin)
                jumpHome();
        } else {
            jumpHome();
        }
    }

    private void showUpdateDialog(VersionBean versionBean) {
        // Literal backslash-n sequences in the description become line breaks. Cancel with
        // isNeedsUpdate 2 closes this screen; any other value continues to handleLogin. Update
        // opens DownloadActivity with the VersionBean and closes login.
        new AlertView.Builder(mContext).setTitle("版本更新")
                .setMessage(versionBean.getDescription().replace("\\n", "\n")).setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (2 == versionBean.getIsNeedsUpdate()) {
                            AppUtil.toast(mContext, "新版本需强制更新才可使用");
                            finish();
                        } else {
                            handleLogin();
                        }
                    }
                }).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mContext, DownloadActivity.class);
                intent.putExtra("version", versionBean);
                startActivity(intent);
                finish();
            }
        }).create().show();
    }

    /**
     * Adds the user's push alias (type "road") only when a profile is saved, doing so inside the
     * enable success callback. Navigation to home always follows without waiting for either push
     * callback.
     */
    private void jumpToHome(TokenBean tokenBean) {
        Object userInfo = BaseInfoSP.getInstance().getValueByKey(mContext, "user_info");
        if (userInfo instanceof UserBean) {

            PushAgent mPushAgent = PushAgent.getInstance(mContext);
            //开启推送，成功后为当前用户设置别名
            mPushAgent.enable(new IUmengCallback() {

                @Override
                public void onSuccess() {
                    PushAgent.getInstance(getApplicationContext()).addAlias(((UserBean)userInfo).getAlias(), "road", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                            Log.i("login_push", message);
                            AppLog.i(message);
                        }
                    });
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
        Intent intent = new Intent(mContext, HomeFragmentActivity.class);
        intent.putExtra("token_local", tokenBean);
        startActivity(intent);
        finish();
    }

    /**
     * WeChat authorization codes arrive here on the main thread; a code is ignored while
     * isCurrentAcceptWXMsg is false or when it is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent event) {
        if (isCurrentAcceptWXMsg && event != null && !AppUtil.isEmpty(event.getCode())) {
            homeLogic.loginWithWX(event.getCode(), R.id.login_with_wx);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(OnCloseLoginEvent event) {
        finish();
    }

}
