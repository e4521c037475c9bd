/*
 * Shows the message list by placing a MessageFragment into layout_content, passing on whether the
 * screen was opened from home. The toolbar's right action posts an Android Message with what set
 * to set_msg_yijian_readed on the default EventBus. Subscribers to that bus decide how to react.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.message.MessageFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewMessageActivity extends BaseRoadConstructionActivity {
    @Override
    protected void afterReloginAction(List<Integer> list) {
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_new_msg;
    }

    @Override
    public void init() {
        // An intent without tag_from_home is treated as false, and the fragment receives the same
        // key and value.
        boolean booleanExtra = getIntent().getBooleanExtra("tag_from_home", false);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        MessageFragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("tag_from_home", booleanExtra);
        messageFragment.setArguments(bundle);
        // replace swaps out any fragment already in layout_content, so a second init does not
        // stack two lists.
        beginTransaction.replace(R.id.layout_content, messageFragment);
        beginTransaction.commit();
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(this.mContext).setShowToolbar(true).setShowBackEnable().setTitle("消息提醒").setShowRightAction(true).setRightActionTxt("一键已读").setOnRightActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // obtain takes a Message from the platform's pool instead of allocating a new one.
                Message obtain = Message.obtain();
                obtain.what = R.id.set_msg_yijian_readed;
                EventBus.getDefault().post(obtain);
            }
        }).build();
    }
}
