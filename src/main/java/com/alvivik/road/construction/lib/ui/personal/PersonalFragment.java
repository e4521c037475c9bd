/*
 * Runs the personal screen. It shows the user name, app version and WeChat binding state from the
 * cached "user_info" UserBean. It asks for the user's department type to decide whether the
 * settings row is shown, and it handles clicks that open other screens or log out. Each server
 * call goes through homeLogic with an R.id value, and onResponse and onErrorResponse branch on
 * that same value as msg.what. Binding runs as a chain: a SendAuth request, then an
 * OnReceiveCodeEvent carrying the code, then bindWX, then userInfo, which refreshes the cached
 * bean and redraws the screen through initView.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.bean.PersonalDeptBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.personal.setting.SettingActivity;
import com.alvivik.road.construction.lib.ui.personal.updatepwd.UpdatePwdActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.view.AlertView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseRoadConstructionFragment {

    /**
     * Assigned by PersonalFragment_ViewBinding; these are null before binding and again after
     * unbind.
     */
    RelativeLayout layoutBindWX;
    TextView tvBindWX;
    TextView tvWXNickName;
    TextView textVersionCode;
    TextView textUserWork;
    TextView textUsername;
    RelativeLayout settingLayout;

    /**
     * Created and registered in init; onClick uses it to send the authorization request.
     */
    private IWXAPI api;
    private HomeLogic homeLogic;
    /**
     * Set to true only at the end of init, so setUserVisibleStatus does no reload until init has
     * run.
     */
    private boolean isFirst = false;
    /**
     * The last UserBean that initView read from the "user_info" store. The bind row ignores clicks
     * while this is null, and the unbind response edits this bean and saves it again.
     */
    private UserBean userInfo = null;


    @Override
    public int getContentView() {
        return R.layout.road_personal_fragment;
    }

    @Override
    public void init() {
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, getActivity()));

        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        String packageCode = getPackageCode(getActivity());
        // Prefixes the versionName with V; for example, 2.3.1 becomes V2.3.1, and a failed lookup
        // shows just V.
        textVersionCode.setText("V" + packageCode);

        initView();

        //获取用户类型，是否为信息化监控单位
        homeLogic.getUserDeptType(R.id.get_user_dept_type);
        isFirst = true;
    }

    private void initView() {
        // A missing value, or one that is not a UserBean, leaves userInfo and the views as they
        // were.
        Object obj = BaseInfoSP.getInstance().getValueByKey(getActivity(), "user_info");
        if(obj instanceof UserBean){
            userInfo = (UserBean)obj;
            if(userInfo!=null){
                textUsername.setText(TextUtils.isEmpty(userInfo.getUsername())?"":userInfo.getUsername());
                // The nickname decides both labels. If it is empty, the row offers binding and
                // shows no nickname; otherwise it offers unbinding and shows the nickname in
                // parentheses.
                if(AppUtil.isEmpty(userInfo.getWxNickName())){
                    tvBindWX.setText("去绑定");
                    tvWXNickName.setText("");
                }else{
                    tvBindWX.setText("去解绑");
                    tvWXNickName.setText("("+userInfo.getWxNickName()+")");
                }
            }
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {
        // Reloads the department type each time the page becomes visible after init, so the work
        // label and settings row are refreshed on every return.
        if(isVisibleToUser && isFirst){
            //获取用户类型，是否为信息化监控单位
            homeLogic.getUserDeptType(R.id.get_user_dept_type);
            return;
        }
    }

    /**
     * Returns versionName, not the numeric versionCode, or an empty string when
     * NameNotFoundException is caught.
     */
    private String getPackageCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionCode = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionName;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return versionCode;
        }
    }



    /**
     * Called for six views wired by PersonalFragment_ViewBinding; each branch matches one view id.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rel_setting_sys) {

            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);

        } else if (id == R.id.lin_updatepwd) {
            Intent intent = new Intent(getActivity(), UpdatePwdActivity.class);
            startActivity(intent);

        } else if (id == R.id.lin_feedback) {
            Intent intent = new Intent(getActivity(), PrivateProtocolActivity.class);
            startActivity(intent);

        } else if (id == R.id.lin_pro_manager) {

            Intent intent = new Intent(getActivity(), ProjectManagerActivity.class);
            startActivity(intent);

        } else if (id == R.id.btn_exit_login) {
            // Logout removes the stored token, the current project and two flags, and clears three
            // SharedPrefsUtil entries. It then disables push, opens the login screen named by
            // RoadModuleInit and finishes the host activity.
            BaseInfoSP.getInstance().removeInfo(getActivity(), "token_local");
            BaseInfoSP.getInstance().removeInfo(getActivity(), "current_project");
            BaseInfoSP.getInstance().removeInfo(getActivity(), "is_shuiwen");
            BaseInfoSP.getInstance().removeInfo(getActivity(), "is_asphalt");
            SharedPrefsUtil.clearData(getActivity(), "home_bid_data");
            SharedPrefsUtil.clearData(getActivity(), "option_bid");
            SharedPrefsUtil.clearData(getActivity(), "home_menu_data");

            // The callbacks are empty, so logout goes on without waiting for the result and
            // ignores any failure.
            PushAgent.getInstance(getActivity()).disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
            UserUtil.cancelAll(getActivity());

            startActivity(new Intent(getContext(), RoadModuleInit.getJumpLoginClazz()));
            getActivity().finish();
        }else if(id == R.id.layout_bind_wx){
            if(userInfo!=null){
                if(AppUtil.isEmpty(userInfo.getWxNickName())){

                    // Stops with a toast when the WeChat client package is not installed, because
                    // the auth request is sent to that client.
                    boolean wx = AppUtil.isApkInstalled(getActivity(), "com.tencent.mm");
                    if(!wx){
                        AppUtil.toast(getActivity(),"未安装微信客户端");
                        return;
                    }
                    // Asks for user-info authorization; onEvent receives the returned code inside
                    // an OnReceiveCodeEvent.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                }else{
                    unBind();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent target) {

        if (target == null || AppUtil.isEmpty(target.getCode())) {
            return;
        }
        homeLogic.bindWX(target.getCode(),R.id.bind_wx);

    }

    /**
     * Asks the user to confirm first. Cancel only dismisses the dialog, while confirm shows
     * progress and sends the unbind request.
     */
    private void unBind(){
        AlertView.Builder builder = new AlertView.Builder(getActivity());
        builder.setMessage("确定解除微信绑定？")
                .setCancelable(false).setNegativeButton("取消", "#000000", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("确定", "#000000", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                showProgress();
                unbindWX();

                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * 解绑微信
     */
    private void unbindWX(){
        homeLogic.unbindWX(R.id.unbind_wx);
    }

    @Override
    protected void afterReloginAction(List<Integer> ids) {

    }

    @Override
    protected void onResponse(Message msg) {
        // Base handling runs first; msg.obj is then cast to BaseResult to read each request's
        // data.
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // After a successful bind the label switches at once, and the full user info is fetched so
        // the nickname shown comes from the server.
        if (msg.what == R.id.bind_wx) {
            tvBindWX.setText("去解绑");

            homeLogic.userInfo(R.id.get_user_info);
        } else if (msg.what == R.id.get_user_info) {
            UserBean user = (UserBean) result.getData();
            BaseInfoSP.getInstance().saveInfo(getActivity(), "user_info", user);
            initView();
        }else if(msg.what == R.id.unbind_wx){
            // Clears the nickname locally instead of refetching, then saves and redraws, which
            // turns the row back into a bind offer.
            userInfo.setWxNickName("");
            BaseInfoSP.getInstance().saveInfo(getActivity(), "user_info", userInfo);
            initView();
        }else if(msg.what == R.id.get_user_dept_type){

            // The settings row is shown only when the department label equals the monitoring-unit
            // string compared below; an empty label or any other label hides it.
            PersonalDeptBean deptBean = (PersonalDeptBean)result.getData();
            textUserWork.setText(TextUtils.isEmpty(deptBean.label)?"":deptBean.label);

            if(TextUtils.isEmpty(deptBean.label)){
                settingLayout.setVisibility(View.GONE);
            }else{
                if("信息化监控单位".equals(deptBean.label)){
                    settingLayout.setVisibility(View.VISIBLE);
                }else{
                    settingLayout.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        // Only a failed department-type request changes the view: the settings row is hidden and
        // the label is cleared, the same result as an empty label.
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_user_dept_type) {
            settingLayout.setVisibility(View.GONE);
            textUserWork.setText("");
        }
    }
}
