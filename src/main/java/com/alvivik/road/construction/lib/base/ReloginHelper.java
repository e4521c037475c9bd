/*
 * Sends the user to the login page when a request reports an invalid token. Both goLogin variants
 * build the intent through loginIntent, which returns null while either BaseActivity.isGoLogin or
 * BaseFragment.isGoLogin is set; only after that do they set their own flag. As a result, repeated
 * failures open at most one login page. When no login class is configured, or the current page is
 * the login page, a toast is shown instead.
 */
package com.alvivik.road.construction.lib.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.RoadModuleInit;

/**
 * 登录失效时去登录页：打开RoadModuleInit设置的登录页（extra "is_relogin"为true），等它返回。
 * 已有页面去登录时不再打开第二个；登录页本身收到登录失效时只提示。
 */
public class ReloginHelper {

    public static final String EXTRA_IS_RELOGIN = "is_relogin";

    private ReloginHelper() {
    }

    /**
     * 页面去登录
     */
    public static void goLogin(Activity activity, int requestCode) {
        Intent intent = loginIntent(activity);
        if (intent == null) {
            return;
        }
        BaseActivity.isGoLogin = true;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment去登录（结果回到这个Fragment）
     */
    public static void goLogin(Fragment fragment, int requestCode) {
        Activity activity = fragment.getActivity();
        // A fragment with no activity or not added cannot start the login page, so nothing
        // happens.
        if (activity == null || !fragment.isAdded()) {
            return;
        }
        Intent intent = loginIntent(activity);
        if (intent == null) {
            return;
        }
        BaseFragment.isGoLogin = true;
        // Started through the fragment, so onActivityResult reaches this fragment rather than only
        // its activity.
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent loginIntent(Activity activity) {
        if (BaseActivity.isGoLogin || BaseFragment.isGoLogin) {
            return null;
        }
        Class<?> loginClazz = RoadModuleInit.getJumpLoginClazz();
        // isInstance also matches subclasses of the login class, so the login page never opens
        // another copy of itself.
        if (loginClazz == null || loginClazz.isInstance(activity)) {
            AppUtil.toast(activity, "登录信息失效，请重新登录");
            return null;
        }
        Intent intent = new Intent(activity, loginClazz);
        intent.putExtra(EXTRA_IS_RELOGIN, true);
        return intent;
    }
}
