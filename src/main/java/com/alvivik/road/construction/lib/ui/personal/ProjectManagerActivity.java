/*
 * Shows a menu screen with a toolbar that has a back action and takes its title from
 * text_title_promanager. Its onClick, wired by ProjectManagerActivity_ViewBinding, opens one of
 * four activities according to the id of the clicked row. init and afterReloginAction are empty,
 * so the screen loads nothing itself.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.content.Intent;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.discussion.ContractActivity;
import com.alvivik.road.construction.lib.ui.matchine.MatchineArrangeActivity;
import com.alvivik.road.construction.lib.ui.matchine.WorkingPlatfromActivity;

import java.util.List;

public class ProjectManagerActivity extends BaseRoadConstructionActivity {

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_pro_manager;
    }

    /**
     * Empty: the rows need no setup beyond the click listeners attached by the binding class.
     */
    @Override
    public void init() {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_title_promanager)
                .setShowRightAction(true)
                .build();
    }

    @Override
    protected void afterReloginAction(List<Integer> ids) {

    }

    /**
     * Each of the four ids starts a new activity with no extras; any other id does nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rel_computer_manager) {
            Intent intent = new Intent(mContext, MatchineArrangeActivity.class);
            startActivity(intent);

        } else if (id == R.id.rel_work_platform) {
            Intent intent = new Intent(mContext, WorkingPlatfromActivity.class);
            startActivity(intent);

        } else if (id == R.id.rel_contract) {
            Intent intent = new Intent(mContext, ContractActivity.class);
            startActivity(intent);

        } else if (id == R.id.rel_mall) {

            Intent intent = new Intent(mContext, WisdomMallActivity.class);
            startActivity(intent);

        }
    }
}
