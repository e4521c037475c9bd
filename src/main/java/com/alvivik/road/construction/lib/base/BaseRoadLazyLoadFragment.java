/*
 * Lazy-loading fragment that, on onInvaildToken, starts the login page from itself, so the login
 * result returns to this fragment.
 */
package com.alvivik.road.construction.lib.base;

/**
 * 路面施工的懒加载Fragment：请求登录失效(401)时打开登录页重新登录（见{@link ReloginHelper}），其余见父类。
 */
public abstract class BaseRoadLazyLoadFragment extends BaseLazyLoadFragment {

    @Override
    protected void onInvaildToken() {
        ReloginHelper.goLogin(this, REQUEST_CODE_RELOGIN);
    }
}
