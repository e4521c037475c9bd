/*
 * Scans a code either live, through an embedded CaptureFragment, or from an image picked with the
 * system content chooser, and returns the outcome to the caller. Both paths feed the same
 * analyzeCallback, which packs result_type and result_string into the result intent and finishes.
 * The flash toggle is shown only when the device reports a camera flash, and its on/off state
 * lives in isOpenLight. The top bar is padded below the status bar whenever the window gains
 * focus.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.jph.takephoto.uitl.TUriParse;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class ScanActivity extends BaseRoadConstructionActivity {
    private static final int REQUEST_IMAGE = 88;
    LinearLayoutCompat flashLightLayout;
    RelativeLayout layoutTop;
    private boolean isOpenLight = false;
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String str) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // result_type 1 marks a decoded code and carries its text, while failure uses 2 with
            // an empty string. Both report RESULT_OK (-1), so callers must check result_type
            // rather than the result code.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", str);
            intent.putExtras(bundle);
            ScanActivity.this.setResult(-1, intent);
            ScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            intent.putExtras(bundle);
            ScanActivity.this.setResult(-1, intent);
            ScanActivity.this.finish();
        }
    };

    @Override
    protected void afterReloginAction(List<Integer> list) {
    }

    @Override
    public void init() {
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(this.analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        if (isSupportCameraLedFlash(getPackageManager())) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            this.flashLightLayout.setVisibility(0);
        } else {
            this.flashLightLayout.setVisibility(8);
        }
    }

    public static boolean isSupportCameraLedFlash(PackageManager packageManager) {
        if (packageManager != null) {
            FeatureInfo[] features = packageManager.getSystemAvailableFeatures();
            if (features != null) {
                for (FeatureInfo featureInfo : features) {
                    // This feature name equals PackageManager.FEATURE_CAMERA_FLASH. A null
                    // manager, feature array or entry all count as no flash.
                    if (featureInfo != null && "android.hardware.camera.flash".equals(featureInfo.name)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            // setPadding replaces the old values, so repeated focus gains do not stack padding.
            this.layoutTop.setPadding(0, UIUtil.getStatusBarHeight(this.mContext), 0, 0);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_scan;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.albumLayout) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            startActivityForResult(intent, 88);
        } else if (id == R.id.backIv) {
            finish();
        } else if (id != R.id.flashLightLayout) {
        } else {
            // isOpenLight starts false, so the first tap passes true and each later tap flips the
            // state.
            boolean z = !this.isOpenLight;
            this.isOpenLight = z;
            CodeUtils.isLightEnable(z);
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only the album request with returned data goes on. A null intent ends here without
        // finishing the activity.
        if (i != 88 || intent == null) {
            return;
        }
        Uri data = intent.getData();
        try {
            // The content Uri is turned into a file path before decoding. If that fails, the error
            // is printed and the scanner stays open.
            CodeUtils.analyzeBitmap(TUriParse.getFilePathWithDocumentsUri(data, this), this.analyzeCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
