/*
 * Shows three fragments in a DispatchViewPager with a row of tab layouts above them. initFragment
 * fills the pager in the order RemoteQueryFragment, DayanalyzedFragment, LqHistroyFragment. That
 * order is what page indices 0, 1 and 2 mean in both onPageSelected and onClick. A swipe or a tab
 * click resets all three tabs to white and then paints the chosen one gray, so one tab stays
 * highlighted.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.transport.fragment.DayanalyzedFragment;
import com.alvivik.road.construction.lib.ui.transport.fragment.LqHistroyFragment;
import com.alvivik.road.construction.lib.ui.transport.fragment.RemoteQueryFragment;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

public class LqTransportActvity extends BaseRoadConstructionActivity {
    DispatchViewPager dispatchViewPager;

    private BaseFragment remoteFragment;
    private BaseFragment currentFragment;
    private BaseFragment histroyFragment;

    LinearLayout layoutList;
    LinearLayout layoutCurrent;
    LinearLayout layoutHistroy;
    TextView textListtab;

    /**
     * Only assigned, as an alias of layoutList, for the first highlight.
     */
    private LinearLayout layout_2;

    /**
     * Replaced by a new list in initFragment before it is handed to FragmentAdapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_production_analysis;
    }

    @Override
    public void init() {
        initData();
    }

    private void initData() {
        layoutList.setVisibility(View.VISIBLE);
        // The label is a fixed string, set once here.
        textListtab.setText("实时查询");
        initFragment();
    }

    private void initFragment() {
        remoteFragment = new RemoteQueryFragment();
        currentFragment = new DayanalyzedFragment();
        histroyFragment = new LqHistroyFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(remoteFragment);
        fragmentList.add(currentFragment);
        fragmentList.add(histroyFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        // Page 0 is selected and its tab painted gray directly, because the page-change listener
        // is attached only afterwards.
        dispatchViewPager.setCurrentItem(0);
        layout_2 = layoutList;
        setTabState(layout_2, getResources().getColor(R.color.layout_back_gray));

        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes arrive here. All tabs are cleared first so the previous highlight does
                // not stay; a position beyond 2 would leave every tab white.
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
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Paints all three tabs white before one is highlighted.
     */
    private void resetTabState() {
        setTabState(layoutList, getResources().getColor(R.color.white));
        setTabState(layoutCurrent, getResources().getColor(R.color.white));
        setTabState(layoutHistroy, getResources().getColor(R.color.white));
    }

    private void setTabState(LinearLayout layout, int color) {
        layout.setBackgroundColor(color);
    }


    private void onFocusTab(LinearLayout layout) {
        setTabState(layout, getResources().getColor(R.color.layout_back_gray));
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable().setTitle(R.string.text_grid_transport).build();
    }


    /**
     * A tab click highlights that tab and jumps to its page without smooth scrolling. Other ids,
     * such as choose_btn_sure from the binding, match no branch and do nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_layout_list) {
            resetTabState();
            onFocusTab(layoutList);
            dispatchViewPager.setCurrentItem(0,false);
        } else if (id == R.id.lin_layout_current) {
            resetTabState();
            onFocusTab(layoutCurrent);
            dispatchViewPager.setCurrentItem(1,false);
        } else if (id == R.id.lin_layout_histroy) {
            resetTabState();
            onFocusTab(layoutHistroy);
            dispatchViewPager.setCurrentItem(2,false);
        }
    }


    @Override
    protected void afterReloginAction(List<Integer> successList) {

    }
}
