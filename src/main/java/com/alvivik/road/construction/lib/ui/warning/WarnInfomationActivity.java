/*
 * Builds a tabbed warning screen from menu data cached in shared preferences under
 * "home_menu_data". initSuperData parses that JSON into MenuBean entries. If there is at least
 * one, it builds tab titles from their names and initFragment creates one EmptyFragment per entry;
 * otherwise the empty view is shown. The app bar offset listener and the page listener share
 * menuName: paging updates it, scrolling or collapsing writes it into the toolbar, and full
 * expansion shows a fixed title.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.query.warning.ViewPagerAdapter;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

public class WarnInfomationActivity<T> extends BaseRoadConstructionActivity {
    AppBarLayout appBarLayout;
    TabLayout tabLayout;
    DispatchViewPager viewPager;
    View emptyView;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter fragmentAdapter;
    private String[] titles;
    private List<MenuBean> menuBeans = new ArrayList<>();
    private BaseActivity.TitleBuilder titleBuilder;
    /**
     * Records the last app bar position, so the expanded and intermediate titles are rebuilt only
     * when that position changes.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERNEDIATE
    }

    private CollapsingToolbarLayoutState state;
    /**
     * Stays as the collapsed title when no menu data exists; otherwise it is replaced by the first
     * menu's name.
     */
    private String menuName = "改性沥青";

    @Override
    public int getLayoutID() {
        return R.layout.road_fragment_warnlist;
    }

    @Override
    public void init() {
        initSuperData();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means fully expanded, and the offset turns negative while
                // scrolling. With a total scroll range of 300, an offset of -300 counts as
                // collapsed and -120 as intermediate.
                if (i == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        setTitleName("预警查询");
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                    // Unlike the other branches, this runs on every collapsed callback, so a tab
                    // changed while collapsed shows its name at the next offset event.
                    setTitleName(menuName);
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                        setTitleName(menuName);
                    }
                }
            }
        });
    }

    /**
     * Relies on initToolbar having created titleBuilder. The parameter shadows the menuName field,
     * and each call rebuilds the toolbar with the given text.
     */
    private void setTitleName(String menuName) {
        titleBuilder.setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(menuName)
                .build();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        setTitleName(getResources().getString(R.string.titile_warn_info));

    }

    private void initFragment() {
        if (titles != null && titles.length > 0) {
            for (int i = 0; i < titles.length; i++) {
                EmptyFragment emptyFragment = new EmptyFragment();
                Bundle bundle1 = new Bundle();
                // Index i is valid in menuBeans because titles was built from menuBeans in the
                // same order.
                bundle1.putSerializable("MENUBEAN", menuBeans.get(i));
                emptyFragment.setArguments(bundle1);
                fragmentList.add(emptyFragment);
            }
            // The adapter is given fragmentList, one EmptyFragment per title.
            fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), titles, fragmentList);
            viewPager.setAdapter(fragmentAdapter);
            // A limit equal to the tab count keeps every page's fragment alive while switching
            // tabs.
            viewPager.setOffscreenPageLimit(titles.length);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (menuBeans.size() > 0) {
                        // Only updates menuName; the toolbar text changes at the next app bar
                        // offset change.
                        menuName = menuBeans.get(position).getMenuName();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void initSuperData() {
        String jsonData = SharedPrefsUtil.getValue(mContext, "home_menu_data", "");
        if (!TextUtils.isEmpty(jsonData)) {
            Gson gson = new Gson();
            // The TypeToken keeps the element type, so Gson builds MenuBean objects rather than
            // generic maps.
            menuBeans = gson.fromJson(jsonData, new TypeToken<List<MenuBean>>() {
            }.getType());
            if (menuBeans.size() > 0) {
                menuName = menuBeans.get(0).getMenuName();
                List<String> items = new ArrayList<String>();
                for (int i = 0; i < menuBeans.size(); i++) {
                    items.add(menuBeans.get(i).getMenuName());
                }
                // titles and menuBeans have the same length and order, which initFragment and
                // onPageSelected depend on.
                titles = items.toArray(new String[items.size()]);
                initFragment();
            }else{
                // An empty list and a missing preference both leave no tabs and show emptyView.
                emptyView.setVisibility(View.VISIBLE);
            }
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> noParamAction) {

    }
}
