/*
 * Fragment holding a playback control panel. Tapping start sets the panel's size and swaps which
 * of its two children is visible. The four speed labels and the four day-range labels each act as
 * a group in which the tapped label is enlarged and turned white. onClick is wired by the matching
 * view binding, which also fills layout_2 and speedLayout. init fills the two id arrays that
 * setTextColor walks.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;

import java.util.List;

public class CurcontructionFragment extends BaseFragment {
    /**
     * Play controller panel. onClick resizes it and toggles its children at index 1 and 2.
     */
    RelativeLayout layout_2;
    LinearLayout speedLayout;
    /**
     * Ids of the speed labels, filled in init. setTextColor reads this array, so init must run
     * before any speed tap.
     */
    private int[] resid;
    /**
     * Ids of the custom-time and day-range labels, walked by setTextColor in the same way as
     * resid.
     */
    private int[] dayResid;

    @Override
    public int getContentView() {
        return R.layout.road_activity_his_playback;
    }

    @Override
    public void init() {
        resid = new int[]{
                R.id.text_speed_half,
                R.id.text_speed_one,
                R.id.text_speed_two,
                R.id.text_speed_four
        };
        dayResid = new int[]{
                R.id.text_custom_time,
                R.id.text_day_before,
                R.id.text_day_three,
                R.id.text_day_seven
        };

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

    /**
     * Width comes from DisplayUtil's screen-height value and height from the argument in pixels.
     * The cast throws ClassCastException unless layout_2 sits in a FrameLayout.
     */
    private void setControlHeight(int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_2.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenHeightPx(getActivity(), false);
        layoutParams.height = height;
        layout_2.setLayoutParams(layoutParams);

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_start_play) {
            // 74 dp is converted to pixels for the panel height. Then child 1 is hidden and child
            // 2 is shown.
            setControlHeight(DisplayUtil.dpTopx(74));
            layout_2.getChildAt(1).setVisibility(View.GONE);
            layout_2.getChildAt(2).setVisibility(View.VISIBLE);
        } else if (id == R.id.text_speed_half
                || id == R.id.text_speed_one
                || id == R.id.text_speed_two
                || id == R.id.text_speed_four) {
            setTextColor(view, resid);
        } else if (id == R.id.text_custom_time
                || id == R.id.text_day_before
                || id == R.id.text_day_three
                || id == R.id.text_day_seven) {
            setTextColor(view, dayResid);
        }
    }

    /**
     * Looks each id up in the activity rather than in the fragment's own view. The entry whose id
     * matches the tapped view becomes 14 dip white, and all others become 12 dip dark gray, so one
     * label stands out per group.
     */
    private void setTextColor(View view, int[] res) {
        for (int i = 0; i < res.length; i++) {
            TextView speedHalf = (TextView) getActivity().findViewById(res[i]);
            if (res[i] == view.getId()) {
                speedHalf.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                speedHalf.setTextColor(getResources().getColor(R.color.white));
            } else {
                speedHalf.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                speedHalf.setTextColor(getResources().getColor(R.color.text_dark_gray));
            }

        }
    }
}
