/*
 * Fragment that supplies the map layout and, in init, adds a white bottom info panel to its
 * container. The panel is pinned to the bottom, fills the width and takes its content's height.
 * Its token, relogin and visibility hooks are empty.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;

import java.util.List;

public class TanMapFragment extends BaseFragment {
    RelativeLayout layoutContainer;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_map_tan;
    }

    @Override
    public void init() {
        // Inflated with no parent, so the root's XML layout params are dropped and lp below
        // supplies the size and bottom rule.
        View view0 = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_bottom_compaction_info, null, false);
        view0.setBackgroundColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutContainer.addView(view0, lp);
    }

    @Override
    protected void onInvaildToken() {

    }

    @Override
    protected void afterReloginAction(List<Integer> successIds) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }
}
