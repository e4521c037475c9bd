/*
 * Fragment that only supplies the day-analysis layout. Its init, visibility, token and relogin
 * hooks are all empty.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;

import java.util.List;

public class DayanalyzedFragment extends BaseFragment {
    @Override
    public int getContentView() {
        return R.layout.road_fragment_day_analysed;
    }

    @Override
    public void init() {

    }


    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void onInvaildToken() {

    }

    @Override
    protected void afterReloginAction(List<Integer> successIds) {

    }
}
