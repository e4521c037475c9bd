/*
 * Shows a web page, given by the url extra, inside a full-screen WebView with the screen's own top
 * bar in place of the toolbar. init reads the extra, sets up the WebView and its two clients, and
 * then loads the page. The stored token is added as a request header only when isServerUrl finds
 * the page on the configured server. onViewClicked makes the back control step back through the
 * WebView history first, and closes the screen only when there is no history left.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横道图：用自己的顶栏（返回）显示extra "url"的页面；发往本服务器的请求带上token头。
 */
public class CrossPlotActivity extends BaseRoadConstructionActivity {

    /**
     * Intent extra key read in init; when it is empty or absent, a toast is shown and the page
     * stays blank.
     */
    public static final String EXTRA_URL = "url";

    RelativeLayout layoutTop;
    ProgressBar progressBar;
    /**
     * init and onViewClicked both dereference this, so it must be set before init runs.
     */
    WebView webView;

    private BaseLogic baseLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_cross_plot;
    }

    @Override
    protected void initToolbar() {
        // The shared toolbar is hidden, so the back control handled by onViewClicked is the only
        // way back.
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(false)
                .build();
    }

    /**
     * Empty: this screen sends no request with a request code, so nothing needs retrying after
     * relogin.
     */
    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {

    }

    @Override
    public void init() {
        // baseLogic is used here only to read the stored token further down.
        baseLogic = registLogic(new BaseLogic(this, this));
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            AppUtil.toast(mContext, getString(R.string.road_cross_plot_no_url));
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Every load skips the cache and goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Links followed inside the page open in this WebView rather than another app. They go
        // through loadUrl without headers, so they carry no token header.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows the 0 to 100 progress and hides at 100: a value of 40 shows it
                // at 40 percent, and 100 removes it.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        TokenBean tokenBean = baseLogic.getSPToken();
        // The token goes only to pages on the configured server. A missing token, or a page on
        // another host, falls back to a plain load.
        if (tokenBean != null && tokenBean.getToken() != null && isServerUrl(url)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("token", tokenBean.getToken());
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 顶栏返回：页面能后退时后退，否则关闭
     */
    public void onViewClicked(View view) {
        // History comes before closing: after two followed links, two taps step back and the third
        // closes the screen.
        if (view.getId() == R.id.back) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * 同一服务器（协议、主机、端口相同）才带token
     */
    private static boolean isServerUrl(String url) {
        // With no server address configured, nothing gets the token.
        String serverAddr = RoadModuleInit.getServerAddr();
        if (url == null || serverAddr == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(serverAddr);
        // Scheme and host compare case-insensitively, but ports must match exactly. Uri.getPort is
        // -1 when no port is written, so a server address with an explicit 443 does not match a
        // page url without a port.
        return target.getHost() != null
                && target.getHost().equalsIgnoreCase(server.getHost())
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(server.getScheme())
                && target.getPort() == server.getPort();
    }
}
