/*
 * Adds one behaviour to the permission activity: on an invalid token, it sends the user to the
 * login page through ReloginHelper.
 */
package com.alvivik.road.construction.lib.base;

import com.alvivik.baselib.base.permission.BasePermissionActivity;

/**
 * 路面施工各页面的父类：布局、标题栏、请求结果分发、加载框、运行时权限见父类；
 * 请求登录失效(401)时打开登录页重新登录（见{@link ReloginHelper}）。
 */
public abstract class BaseRoadConstructionActivity extends BasePermissionActivity {

    @Override
    protected void onInvalidToken() {
        // The login page's result comes back to this activity with REQUEST_CODE_RELOGIN.
        ReloginHelper.goLogin(this, REQUEST_CODE_RELOGIN);
    }
}
