/*
 * Shows the map pop-up layout and leaves every lifecycle hook empty; its MapPopView field is set
 * only when TestAct_ViewBinding is constructed for it.
 */
package com.alvivik.road.construction.lib.ui.home.menu;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.view.MapPopView;

import java.util.List;

public class TestAct extends BaseRoadConstructionActivity {

    MapPopView mapPopView;

    @Override
    public int getLayoutID() {
        return R.layout.road_layout_map_pop;
    }

    @Override
    public void init() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void afterReloginAction(List<Integer> requestIdList) {

    }
}
