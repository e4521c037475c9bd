/*
 * Screen with three pages in a DispatchViewPager: a current-construction fragment, a map fragment
 * and a history fragment, each paired with a tab layout above it. A tab click (delivered through
 * the view binding to onClick) and a swipe (onPageSelected) both follow the same steps. They reset
 * all tabs to white, then gray the selected one, so only one tab is highlighted at a time. The
 * toolbar's right action opens HisplaybackActivity.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.fragment.NewHisFragment;
import com.alvivik.road.construction.lib.ui.transport.fragment.CurcontructionFragment;
import com.alvivik.road.construction.lib.ui.transport.fragment.TanMapFragment;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

public class TanpuActivity extends BaseRoadConstructionActivity {
    LinearLayout layoutList;
    LinearLayout layoutCurrent;
    LinearLayout layoutHistroy;
    TextView textListtab;
    TextView textMap;
    TextView histroyAnalyse;
    DispatchViewPager dispatchViewPager;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragment currentFragment;
    private BaseFragment histroyFragment;
    private BaseFragment curconstrFragment;
    private LinearLayout layout_2;
    private HomeLogic homeLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_production_analysis;
    }

    @Override
    public void init() {
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, mContext));
        // Makes the first tab layout visible in code, whatever its state in the layout file.
        layoutList.setVisibility(View.VISIBLE);
        // Only the first two tab labels are set here; the third keeps its text from the layout.
        textListtab.setText("当前施工");
        textMap.setText("地图");
        initFragment();

    }

    private void initFragment() {
        Bundle data = new Bundle();
        // The history fragment receives this screen's title string under "extras_name_item" as its
        // arguments.
        data.putString("extras_name_item", getResources().getString(R.string.text_grid_tan));
        curconstrFragment = new CurcontructionFragment();
        currentFragment = new TanMapFragment();
        histroyFragment = new NewHisFragment();
        histroyFragment.setArguments(data);
        // The order of these adds sets page indices 0, 1 and 2, which the switch in onPageSelected
        // and the branches in onClick rely on.
        fragmentList = new ArrayList<>();
        fragmentList.add(curconstrFragment);
        fragmentList.add(currentFragment);
        fragmentList.add(histroyFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        // The page-change listener is added only afterwards, so nothing highlights page 0
        // automatically; the next line grays the first tab by hand.
        dispatchViewPager.setCurrentItem(0);
        layout_2 = layoutList;
        setTabState(layout_2, getResources().getColor(R.color.layout_back_gray));
        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing all tabs first is what keeps the previously selected tab from staying
                // gray.
                resetTabState();
                switch (position) {
                    case 0:
                        onFocusTab(layoutList);
                        break;
                    case 1:
                        onFocusTab(layoutCurrent);
                        break;
                    case 2:
                        onFocusTab(layoutHistroy);
                        // There is no default case; with three fragments, positions outside 0 to 2
                        // do not occur.
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initToolbar() {
        // Toolbar with a back button, the screen title, and a right-hand text action that starts
        // the playback screen.
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_grid_tan)
                .setShowRightAction(true).setRightActionTxt(R.string.titile_his_playback).setOnRightActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, HisplaybackActivity.class));
            }
        }).build();
    }


    private void setTabState(LinearLayout rel, int color) {
        rel.setBackgroundColor(color);
    }

    /**
     * 单项选中
     *
     * @param layout
     */
    private void onFocusTab(LinearLayout layout) {
        // Gray marks the selected tab; resetTabState paints the others white.
        setTabState(layout, getResources().getColor(R.color.layout_back_gray));
    }

    /**
     * Tab重置
     */
    private void resetTabState() {
        setTabState(layoutList, getResources().getColor(R.color.white));
        setTabState(layoutCurrent, getResources().getColor(R.color.white));
        setTabState(layoutHistroy, getResources().getColor(R.color.white));
    }

    @Override
    protected void afterReloginAction(List<Integer> loginAfterList) {

    }

    /**
     * Target of the click listeners set in TanpuActivity_ViewBinding. A click whose view id
     * matches none of the three tab ids changes nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_layout_list) {
            resetTabState();
            onFocusTab(layoutList);
            // Switches without a smooth scroll. If the page really changes, onPageSelected then
            // runs the same reset and focus again, which gives the same result.
            dispatchViewPager.setCurrentItem(0, false);
        } else if (id == R.id.lin_layout_current) {
            resetTabState();
            onFocusTab(layoutCurrent);
            dispatchViewPager.setCurrentItem(1, false);
        } else if (id == R.id.lin_layout_histroy) {
            resetTabState();
            onFocusTab(layoutHistroy);
            dispatchViewPager.setCurrentItem(2, false);
        }
    }
}
