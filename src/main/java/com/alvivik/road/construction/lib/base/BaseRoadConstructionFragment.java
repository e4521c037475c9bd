/*
 * Fragment base whose only addition is handling onInvaildToken by starting the login page from
 * this fragment, so the result returns here.
 */
package com.alvivik.road.construction.lib.base;

import com.alvivik.baselib.base.BaseFragment;

/**
 * 路面施工各Fragment的父类：请求登录失效(401)时打开登录页重新登录（见{@link ReloginHelper}），其余见父类。
 */
public abstract class BaseRoadConstructionFragment extends BaseFragment {

    @Override
    protected void onInvaildToken() {
        ReloginHelper.goLogin(this, REQUEST_CODE_RELOGIN);
    }
}
