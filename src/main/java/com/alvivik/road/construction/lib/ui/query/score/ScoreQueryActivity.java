/*
 * Shows the project-score screen as two tabs, an overall score page and a warning-information
 * page, held in a DispatchViewPager. The view fields are filled by ScoreQueryActivity_ViewBinding,
 * which also routes taps on both tab layouts to onClick. init then labels the tabs, builds the two
 * fragments and selects the first. Tab highlighting is kept by hand: onClick whitens both tabs,
 * colours the tapped one and moves the pager to the matching page index.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.query.score.fragment.TotalScoreFragment;
import com.alvivik.road.construction.lib.ui.query.score.fragment.WarningInfoFragment;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目评分查看
 */
public class ScoreQueryActivity extends BaseRoadConstructionActivity {

    /**
     * Left package-private so that ScoreQueryActivity_ViewBinding, in the same package, can assign
     * these views directly.
     */
    LinearLayout layoutCurrent;
    TextView tvCurrent;
    LinearLayout layoutHistory;
    TextView tvHistory;
    DispatchViewPager dispatchViewPager;

    /**
     * Page order matters: index 0 is the overall score fragment and index 1 the warning fragment,
     * matching the indexes onClick passes to the pager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private TotalScoreFragment totalScoreFragment;
    private WarningInfoFragment warningInfoFragment;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_score_query;
    }

    @Override
    public void init() {
        tvCurrent.setText("总体评分");
        Drawable drawableLeft_current = getResources().getDrawable(
                R.mipmap.icon_pf);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // to its intrinsic size first; left at zero bounds, the icon would not show.
        drawableLeft_current.setBounds(0, 0, drawableLeft_current.getIntrinsicWidth(), drawableLeft_current.getIntrinsicHeight());
        tvCurrent.setCompoundDrawables(drawableLeft_current, null, null, null);
        setTabState(layoutCurrent, getResources().getColor(R.color.color_ECEEF1));
        tvHistory.setText("预警信息");
        Drawable drawableLeft_history = getResources().getDrawable(
                R.mipmap.icon_yj_s);
        drawableLeft_history.setBounds(0, 0, drawableLeft_history.getIntrinsicWidth(), drawableLeft_history.getIntrinsicHeight());
        tvHistory.setCompoundDrawables(drawableLeft_history, null, null, null);
        totalScoreFragment = new TotalScoreFragment();
        warningInfoFragment = new WarningInfoFragment();
        fragmentList.add(totalScoreFragment);
        fragmentList.add(warningInfoFragment);
        // The adapter receives this same list, so the pager's pages follow the order in which the
        // fragments were added.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        dispatchViewPager.setCurrentItem(0);
        onFocusTab(layoutCurrent);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("项目评分")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(false)
                .build();
    }

    public void onClick(View view) {
        int id = view.getId();
        // Each branch clears both tabs before highlighting the tapped one, so only the tapped tab
        // keeps the selected colour. The two ids are the views the binding class attaches its
        // click listeners to.
        if (id == R.id.lin_layout_current) {
            resetTabState();
            onFocusTab(layoutCurrent);
            dispatchViewPager.setCurrentItem(0);

        } else if (id == R.id.lin_layout_histroy) {
            resetTabState();
            onFocusTab(layoutHistory);
            dispatchViewPager.setCurrentItem(1);
        }
    }

    //获得焦点的tab
    private void onFocusTab(LinearLayout layout) {
        // Gray marks the selected tab, while resetTabState paints unselected tabs white.
        setTabState(layout, getResources().getColor(R.color.layout_back_gray));
    }

    //设置Tab的状态
    private void setTabState(LinearLayout layout, int color) {
        layout.setBackgroundColor(color);
    }

    //重置Tab的状态
    private void resetTabState() {
        setTabState(layoutCurrent, getResources().getColor(R.color.white));
        setTabState(layoutHistory, getResources().getColor(R.color.white));
    }

    /**
     * Left empty because the activity sends no requests of its own, so nothing needs repeating
     * after logging in again.
     */
    @Override
    protected void afterReloginAction(List<Integer> requestTypes) {
    }
}
