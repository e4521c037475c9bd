/*
 * Shows a web page whose URL the server returns for the record passed in the intent. init reads a
 * RecordsBean from the "report_bean" extra and asks TodayLogic for a URL built from that record's
 * fields. A successful get_his_url reply makes loadWebView set up web_view and open the URL, while
 * an error reply is shown as a toast.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.query.quality.bean.RecordsBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.TodayLogic;

import java.util.List;

public class ProjectModuleActivity extends BaseRoadConstructionActivity {

    private TodayLogic todayLogic;
    /**
     * Set only in init, and the extra must hold a RecordsBean, because its fields are read right
     * away.
     */
    private RecordsBean reportBean;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_project_module;
    }

    @Override
    protected void afterReloginAction(List<Integer> moduleIdList) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("施工云图")
                .setShowRightAction(false)
                .build();
    }

    WebView web_view;

    @Override
    public void init() {
        reportBean = (RecordsBean) getIntent().getSerializableExtra("report_bean");

        todayLogic=(TodayLogic) registLogic(new TodayLogic(this,mContext));
        showProgress();

        // The third argument is passed as null, and R.id.get_his_url comes back as msg.what in
        // both response handlers.
        todayLogic.getHistoyWorkURL(reportBean.getBiaoduanid(), reportBean.getCailiaoleixing(), null, reportBean.getJiegoucheng(), reportBean.getStartTime(),
                reportBean.getEndTime(), R.id.get_his_url);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // The page loads only when success is exactly the string "true", and any other value,
        // including null, is ignored here.
        if ("true".equals(baseResult.getSuccess())) {

            if (msg.what == R.id.get_his_url) {
                String url = (String) baseResult.getData();

                loadWebView(url);
            }

        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_his_url) {
            // Failures of this request reach the user only through this toast.
            AppUtil.toast(mContext, baseResult.getError());
        }
    }

    private void  loadWebView(String url){
        WebSettings webSettings = web_view.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 不允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Together with setUseWideViewPort below, this lets a wide page open zoomed out to fit the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setDomStorageEnabled(true);
        web_view.setWebChromeClient(new WebChromeClient());
        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        web_view.loadUrl(url);
    }
}
