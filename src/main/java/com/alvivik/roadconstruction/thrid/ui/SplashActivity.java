/*
 * Decides where the app goes after launch and collects the privacy consent on first use. When the
 * stored consent flag is true, it waits one second and then routes the user. Otherwise it inflates
 * a consent panel whose web view shows two documents, switched by tabs. Agreeing stores the flag
 * and routes the user, and rejecting closes the task and exits the process. Routing goes to the
 * welcome screen on the first install and to the login screen after that, and this screen finishes
 * itself. `init` relies on `img` and `viewStub` already being set by the companion binding class.
 */
package com.alvivik.roadconstruction.thrid.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.roadconstruction.thrid.R;

import java.util.List;

public class SplashActivity extends BaseRoadConstructionActivity implements View.OnClickListener {

    /**
     * Read here with a default of true, so a fresh install goes to `WelcomeActivity`.
     * `WelcomeActivity` writes it as false, so later launches go straight to login.
     */
    public static final String SP_IS_FIRST_INSTALL = "sp_is_first_install";
    /**
     * Written as true only when the agree button is clicked. Nothing in this class sets it back to
     * false.
     */
    private static final String SP_IS_READ_PRIVACY_POLICY = "user_agreement_privacy_policy";
    ImageView img;
    ViewStub viewStub;

    TabLayout tabLayout;
    WebView webView;

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void init() {
        // The default of false means a first run, or cleared preferences, shows the consent panel
        // instead of the timed jump.
        boolean isRead = SharedPrefsUtil.getValue(mContext, SP_IS_READ_PRIVACY_POLICY, false);
        if(isRead){
            // The `Runnable` is posted through the image view's handler and runs 1000 ms later on
            // the UI thread.
            img.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpToLogin();
                }
            }, 1000);
        }else {
            // The layout must be set before `inflate()`. A `ViewStub` can be inflated only once,
            // so this branch must not run twice on the same instance.
            viewStub.setLayoutResource(R.layout.layout_privacy_user);
            View view = viewStub.inflate();

            // These views are assigned only in the consent branch and stay null in the
            // already-agreed branch. `initWebView` must therefore run only after they are found.
            tabLayout = view.findViewById(R.id.layout_tab);
            webView = view.findViewById(R.id.web_view);
            view.findViewById(R.id.text_reject_policy).setOnClickListener(this);
            view.findViewById(R.id.text_agreement_policy).setOnClickListener(this);
            initWebView();
        }

    }

    private void jumpToLogin() {
        Intent intent = null;
        // The missing-key default of true sends the user to the welcome page until
        // `WelcomeActivity` stores false.
        boolean isFirst = SharedPrefsUtil.getValue(mContext, SP_IS_FIRST_INSTALL, true);
        if (isFirst) {
            intent = new Intent(mContext, WelcomeActivity.class);
        } else {
            intent = new Intent(mContext, LoginActivity.class);
            //防止创建多个LoginActivity
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//启动的时候，如果此类的一个实例已经存在，则不创建新的实例，而是将已存在的实例移到栈顶
            // With `REORDER_TO_FRONT`, an existing `LoginActivity` in the task is moved forward
            // instead of a second one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        startActivity(intent);
        // The splash screen finishes after starting the next screen, so Back never returns to it.
        finish();

    }

    private  void initWebView(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //是否支持缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        //设置网站布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDisplayZoomControls(false);//不显示原始的Zoom控制按钮
        webSettings.setDefaultFontSize(12);//设置默认的文字大小
        webSettings.setDomStorageEnabled(true);//设置是否支持DOM存储


        // The first document is loaded here directly. The tab listener is added only after both
        // tabs exist, so the initial selection never triggers a load.
        webView.loadUrl("https://docs.example/files/app产品用户隐私条款.htm");


        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("隐私条款");
        tab.select();
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("用户协议");
        tabLayout.addTab(tab);
        //TAB选择监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 reloads the remote privacy document. Any other position loads the
                // agreement bundled in the app's assets.
                int position = tab.getPosition();
                if (position == 0) {
                    webView.loadUrl("https://docs.example/files/app产品用户隐私条款.htm");
                } else {
                    webView.loadUrl("file:///android_asset/用户协议.html");
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    @Override
    protected void afterReloginAction(List<Integer> requestCodeList) {

    }


    /**
     * Bound by the binding class to the skip view. It routes immediately instead of waiting for
     * the delayed jump.
     */
    public void onBindClick(View view) {
        jumpToLogin();
    }

    // 接口回调
    @Override
    public void onClick(View view) {
        // Only the two consent buttons have this listener. Any other id is ignored.
        int id = view.getId();
        if (id == R.id.text_agreement_policy) {
            SharedPrefsUtil.putValue(mContext, SP_IS_READ_PRIVACY_POLICY, true);
            jumpToLogin();
        } else if (id == R.id.text_reject_policy) {
            // `finishAffinity` closes this task's activities, and then the process is ended with
            // status 0.
            finishAffinity();
            System.exit(0);
        }
    }
}
