/*
 * Handles the intents that WeChat sends back. Each intent, whether the first or a later one, goes
 * through the IWXAPI, which calls back onReq or onResp, and the activity finishes in both cases.
 * Only a successful SendAuth response reaches EventBus, as an OnReceiveCodeEvent that carries the
 * authorisation code.
 */
package com.alvivik.roadconstruction.thrid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers the authorisation asked by the login and bind screens here; the code it gives is posted as
 * {@link OnReceiveCodeEvent} to the screen that waits for it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback when the running activity is
        // reused instead of being created again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Failed, cancelled and non-auth responses post nothing, so for them the waiting screen
        // never receives an event.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new OnReceiveCodeEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
