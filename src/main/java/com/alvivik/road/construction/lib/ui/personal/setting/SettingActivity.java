/*
 * Reads and toggles the project's daily-report push state and links to three sub-screens. init
 * registers SettingLogic and requests the current state, and the result sets aSwitch. A tap on the
 * switch shows progress and sends an open or close request, whose success is reported by a toast
 * and hides the progress.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.personal.logic.SettingLogic;
import com.alvivik.road.construction.lib.view.Switch;
import com.alvivik.road.construction.lib.view.SwitchButton;
import com.alvivik.road.construction.lib.view.SwitchView;

import java.util.List;

public class SettingActivity extends BaseRoadConstructionActivity {

    SwitchButton switchButton;
    Switch aSwitch;
    TextView textSettingTips;
    SwitchView switchWechart;
    SwitchView switchDay;

    private SettingLogic settingLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_setting;
    }

    @Override
    public void init() {
        settingLogic = (SettingLogic) registLogic(new SettingLogic(this, mContext));
        settingLogic.getProjectDailyState(R.id.query_day_state);
        aSwitch.setOnClickCheckedListener(new Switch.onClickCheckedListener() {
            @Override
            public void onClick() {
                // Passes true, meaning close, when aSwitch.isChecked() returns false at the moment
                // this callback runs.
                closeProjectDaily(!aSwitch.isChecked());
            }
        });
    }

    private void closeProjectDaily(boolean isClose) {
        showProgress();
        if (isClose) {
            settingLogic.closeProjectDaily(R.id.close_day_push);
        } else {
            settingLogic.openProjectDaily(R.id.open_day_push);
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_title_setting)
                .setShowRightAction(true)
                .build();
    }

    public void onClick(View view) {
        int idView = view.getId();
        // rel_update_day opens DaypaperDetailActivity, rel_update_constract opens
        // JgcSettingActivity and rel_wechart_yj opens YjActivity; any other id is ignored.
        if (idView == R.id.rel_update_day) {
            startActivity(new Intent(mContext, DaypaperDetailActivity.class));
        } else if (idView == R.id.rel_update_constract) {
            startActivity(new Intent(mContext, JgcSettingActivity.class));
        } else if (idView == R.id.rel_wechart_yj) {
            startActivity(new Intent(mContext, YjActivity.class));
        }
    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        // Hidden before the success check, so a result reporting failure still clears the progress
        // shown by closeProjectDaily.
        hideProgress();
        if ("true".equals(baseResult.getSuccess())) {
            if (message.what == R.id.close_day_push) {
                AppUtil.toast(mContext, "关闭日报发送");
            } else if (message.what == R.id.open_day_push) {
                AppUtil.toast(mContext, "开启日报发送");
            } else if (message.what == R.id.query_day_state) {
                // Data "1" unchecks the switch; any other string, such as "0", checks it.
                if (((String) baseResult.getData()).equals("1")) {
                    aSwitch.setChecked(false);
                } else {
                    aSwitch.setChecked(true);
                }
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> reloginActionResIds) {

    }
}
