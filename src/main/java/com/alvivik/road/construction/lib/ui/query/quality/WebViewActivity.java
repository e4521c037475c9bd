/*
 * Shows a report page in a WebView, taking the address and toolbar title from the launching
 * intent. init configures the view and keeps link navigation and load progress inside this screen.
 * It loads the address only when BaseLogic holds a stored token, and otherwise finishes with a
 * toast. The token goes out as a request header only when isServerUrl matches the address to the
 * configured server.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseRoadConstructionActivity{

	/**
	 * Intent extra keys shared with ReportHelper, which fills all three.
	 */
	public static final String REPORT_TITLE = "report_title";
	public static final String REPORT_URL = "report_url";
	public static final String REPORT_DATE = "report_date";

	@BindView(R2.id.main_webview)
	WebView webView;

	@BindView(R2.id.progressbar)
	ProgressBar progressBar;

	private BaseLogic baseLogic;

	@Override
	public int getLayoutID() {
		return R.layout.road_activity_web_view;
	}

	@Override
	protected void afterReloginAction(List<Integer> laterAction) {

	}

	@Override
	public void init() {
		// Resets RoadModuleInit's notification flag and stored extra when this screen opens.
		RoadModuleInit.setFromNotification(false);
		RoadModuleInit.setNotiExtra(null);

		baseLogic = registLogic(new BaseLogic(this, this));

		String url = getIntent().getStringExtra(REPORT_URL);
		Log.i("dogllf", "WebView地址===" + url);
		//开启js功能
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setAppCacheEnabled(false);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setSupportZoom(true);
		settings.setAllowFileAccess(true);
		// Only yhsgDay_preview pages get built-in zoom, overview mode and the NORMAL layout; every
		// other address is laid out as a single column.
		if (url.contains("report/yhsgDay_preview")) {
			settings.setBuiltInZoomControls(true);
		}

		//设置适屏
		settings.setUseWideViewPort(true);
		if (url.contains("report/yhsgDay_preview")) {
			settings.setLoadWithOverviewMode(true);
		}
		if (url.contains("report/yhsgDay_preview")) {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		} else {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
		settings.setDisplayZoomControls(true);
		// 设置WebView的字体
		settings.setDefaultFontSize(12);
		settings.setDomStorageEnabled(true);

		webView.setWebChromeClient(new WebChromeClient());

		//在当前WebView内打开链接
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});


		//更新加载进度条
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				super.onProgressChanged(view, newProgress);
			}
		});

		// Without a stored token the page is not loaded at all.
		if (baseLogic.getSPToken() != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("token", baseLogic.getSPToken().getToken());
			if (isServerUrl(url)) {
				webView.loadUrl(url, map);
			} else {
				webView.loadUrl(url);
			}
		} else {
			finish();
			AppUtil.toast(mContext, "登录信息失效");
		}
	}

	private static boolean isServerUrl(String url) {
		String serverAddr = RoadModuleInit.getServerAddr();
		if (url == null || serverAddr == null) {
			return false;
		}
		Uri target = Uri.parse(url);
		Uri server = Uri.parse(serverAddr);
		return target.getHost() != null
				&& target.getHost().equalsIgnoreCase(server.getHost())
				&& target.getScheme() != null
				&& target.getScheme().equalsIgnoreCase(server.getScheme())
				&& target.getPort() == server.getPort();
	}

	@Override
	protected void initToolbar() {
		String reportTitle = getIntent().getStringExtra(REPORT_TITLE);
		BaseActivity.TitleBuilder titleBuilder = new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
				.setShowBackEnable()
				.setTitle(reportTitle)
				.setShowRightAction(true);
		titleBuilder.build();
	}
}
