/*
 * Shows a welcome page on the first install. It stores the first-install flag as false, waits two
 * seconds, then opens the login screen and finishes. Launches that merely bring an existing
 * instance forward are closed at once.
 */
package com.alvivik.roadconstruction.thrid.ui;

import android.content.Intent;
import android.widget.ImageView;

import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.roadconstruction.thrid.R;

import java.util.List;

public class WelcomeActivity extends BaseRoadConstructionActivity {

    ImageView img;

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void init() {
        // If this launch only brought an existing instance forward, it finishes immediately
        // without touching the flag or starting a second timer.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The flag is written before the delay, so the next launch goes to login even if the user
        // leaves within the two seconds.
        SharedPrefsUtil.putValue(mContext, SplashActivity.SP_IS_FIRST_INSTALL, false);
        img = findViewById(R.id.img);
        //停留2秒，进入登录页面
        img.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 2000 ms, it opens login and finishes, so Back never returns to the welcome
                // page.
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodeList) {

    }
}
