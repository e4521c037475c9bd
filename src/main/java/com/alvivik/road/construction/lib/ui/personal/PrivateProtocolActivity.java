/*
 * Shows two legal texts in one WebView under a two-tab bar: the first tab loads a remote privacy
 * page and the second a bundled HTML asset. init calls initWebView, which configures the WebView,
 * loads the privacy page directly and adds both tabs. Only after that does it attach the listener
 * that switches pages.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.annotation.SuppressLint;
import android.support.design.widget.TabLayout;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.List;

public class PrivateProtocolActivity extends BaseRoadConstructionActivity {
    /**
     * Both views are assigned by PrivateProtocolActivity_ViewBinding.
     */
    TabLayout tabLayout;
    WebView webView;

    @Override
    public int getLayoutID() {
        return R.layout.activity_private_protocol;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("用户条款")
                .setShowRightAction(true)
                .build();
    }

    @Override
    public void init() {
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(){
        WebSettings settings = webView.getSettings();
        // 设置是否开启DOM存储API权限，默认false
        settings.setDomStorageEnabled(true);

        // A wide viewport with overview mode fits the page to the screen width; zoom is allowed,
        // but the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //支持javascript
        settings.setJavaScriptEnabled(true);

        // 设置可以自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAppCacheEnabled(true);
        //加载缓存或本地
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDisplayZoomControls(false);
        settings.setDefaultFontSize(12);

        // The first page is loaded here directly because the tab listener is attached after the
        // first tab is selected, so the listener does not fire for it.
        webView.loadUrl("https://docs.example/files/privacy.htm");

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("隐私条款");
        tab.select();
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("用户协议");
        tabLayout.addTab(tab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 loads the remote privacy page and any other position loads the asset
                // page. Reselecting the current tab does nothing, so the page is not reloaded.
                if(tab.getPosition() == 0){
                    webView.loadUrl("https://docs.example/files/privacy.htm");
                }else{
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
    protected void afterReloginAction(List<Integer> ids) {

    }
}
