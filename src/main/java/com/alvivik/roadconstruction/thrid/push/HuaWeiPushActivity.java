/*
 * Opens the app from a tapped offline push notification through Umeng's notification-click
 * activity. While waiting, it shows the welcome layout with a loading dialog. When onMessage
 * delivers the intent, it parses the JSON in the "body" extra, records in RoadModuleInit that the
 * launch came from a notification along with the "extra" payload, starts the login class
 * RoadModuleInit supplies, and then finishes.
 */
package com.alvivik.roadconstruction.thrid.push;

import android.content.Intent;
import android.os.Bundle;

import com.alvivik.baselib.ui.loading.LoadingDialog;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.Constants;
import com.alvivik.roadconstruction.thrid.R;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为推送
 */
public class HuaWeiPushActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
            setContentView(R.layout.activity_welcome);
        LoadingDialog dialog = new LoadingDialog(HuaWeiPushActivity.this);
        dialog.setLoadingMsg("正在加载..");
        dialog.showDialog();
    }
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        final String body = intent.getStringExtra("body");
        try {
            // Set before parsing, so the offline flag is on even when the body is not valid JSON
            // and the catch skips the jump.
            Constants.UMENG_OFF_LINE  = "1";
            JSONObject jsonObject = new JSONObject(body);
            RoadModuleInit.setFromNotification(true);
            RoadModuleInit.setNotiExtra(jsonObject.getString("extra"));
            startActivity(new Intent(HuaWeiPushActivity.this, RoadModuleInit.getJumpLoginClazz()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finish();
    }
}
