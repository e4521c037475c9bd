/*
 * Shows warning information as one tab and lazy-loaded page per home menu entry, parsed from the
 * JSON stored in shared preferences under home_menu_data. initSuperData filters the menus and
 * derives tab titles from them. If any menus remain it builds the pages; otherwise it shows the
 * empty view. The title follows the collapsing app bar and the selected tab, and its right icon
 * opens a popup whose select row starts WarnInfoSelectActivity with the filter map last received
 * through an OnReceiveWarnEvent. The titles array, fragmentList and menuBeans share one index.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseRoadLazyLoadFragment;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.warning.adapter.ViewPagerLazyLoadAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.SerializableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarnInfoListActivity extends BaseRoadConstructionActivity {

    private TitleBuilder titleBuilder;
    /**
     * Null until the first offset callback, so that callback always sets a state, and at offset 0
     * it also sets the expanded title.
     */
    private CollapsingToolbarLayoutState state;

    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    TabLayout tabLayout;
    DispatchViewPager viewPager;
    View emptyView;

    private List<BaseRoadLazyLoadFragment> fragmentList = new ArrayList<>();
    private ViewPagerLazyLoadAdapter fragmentAdapter;
    private EasyPopup easyPopup;
    private List<MenuBean> menuBeans = new ArrayList<>();
    /**
     * Name shown in the collapsed or intermediate title; the literal is only a fallback, replaced
     * by the first menu's name or by the selected tab's name.
     */
    private String menuName = "改性沥青";
    private String[] titles;
    /**
     * Read from the tag_from_home extra and passed to every page under the same key.
     */
    private boolean isFromHome;
    /**
     * Filter criteria from the latest OnReceiveWarnEvent; null until an event arrives or the
     * select row first runs.
     */
    private Map<String, Object> params;

    @Override
    public int getLayoutID() {
        return R.layout.road_fragment_warnlist;
    }


    @Override
    public void init() {
        // Read before initSuperData because initFragment copies it into each page's arguments.
        isFromHome = getIntent().getBooleanExtra("tag_from_home", false);
        initSuperData();
        initPop();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


                // Offset 0 means fully expanded, and an offset whose magnitude reaches the total
                // scroll range means fully collapsed; with a 300px range, -300 counts as collapsed
                // and -150 as intermediate.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        setTitleName("预警信息");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                    }
                    // Unlike the other branches, this call sits outside the state check, so the
                    // title is rebuilt on every callback while the bar is collapsed.
                    setTitleName(menuName);

                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {

                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                        setTitleName(menuName);
                    }
                }
            }

        });
    }

    /**
     * Rebuilds the whole toolbar through TitleBuilder on each call, including the right menu icon,
     * whose click opens the popup anchored at that icon.
     */
    private void setTitleName(String title) {
        titleBuilder.setShowToolbar(true).setShowBackEnable().
                setTitle(title).setShowRightImgEnable(true).setRightDrawableId(R.mipmap.icon_menu_white)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop(v);
                    }
                })
                .build();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        // Starts with the warning-info string resource; the offset listener replaces it once the
        // app bar reports its first offset.
        setTitleName(getResources().getString(R.string.titile_warn_info));
    }

    private void initFragment() {

        if (titles != null && titles.length > 0) {
            for (int i = 0; i < titles.length; i++) {
                EmptyFragment fragment = new EmptyFragment();
                Bundle bundle = new Bundle();
                // titles and menuBeans share the index (the video entry is left out of both).
                bundle.putSerializable("MENUBEAN", menuBeans.get(i));
                bundle.putBoolean("tag_from_home",isFromHome);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            fragmentAdapter = new ViewPagerLazyLoadAdapter(getSupportFragmentManager(), titles, fragmentList);
            viewPager.setAdapter(fragmentAdapter);
            //viewPager保存所有view
            viewPager.setOffscreenPageLimit(titles.length);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The size check guards against an empty list; once it passes, position
                    // indexes menuBeans directly because the pages were built from that list in
                    // the same order.
                    int size = menuBeans.size();
                    if (size > 0) {
                        menuName = menuBeans.get(position).getMenuName();
                        // While the bar is expanded only the stored name changes, and it appears
                        // when the bar next scrolls into another range.
                        if (state != CollapsingToolbarLayoutState.EXPANDED) {
                            setTitleName(menuName);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        }
    }


    private void initSuperData() {
        // An empty default sends a missing preference to the empty-view branch.
        String statisticsMenuValue = SharedPrefsUtil.getValue(mContext, "home_menu_data", "");
        if (!TextUtils.isEmpty(statisticsMenuValue)) {
            Gson gson = new Gson();
            menuBeans = gson.fromJson(statisticsMenuValue, new TypeToken<List<MenuBean>>() {
            }.getType());
            // The video entry has no warnings: it is left out, so tabs, pages and menus keep one index.
            for (int i = menuBeans.size() - 1; i >= 0; i--) {
                // Walks backwards so that removing an entry does not shift the entries still to be
                // checked; a forward loop would skip the entry after each removal.
                if ("icon_home_spgl".equals(menuBeans.get(i).getMenuIcon())) {
                    menuBeans.remove(i);
                }
            }

            // If every entry was filtered out, this falls through to the empty view, titles stays
            // null and no pages are built.
            if (menuBeans.size() > 0) {
                menuName = menuBeans.get(0).getMenuName();
                List<String> titleList = new ArrayList<>();
                for (int i = 0; i < menuBeans.size(); i++) {
                    titleList.add(menuBeans.get(i).getMenuName());
                }

                titles = new String[titleList.size()];
                // toArray fills the given array when it is large enough, which it is here, so
                // titles holds the names in menu order.
                titles = titleList.toArray(titles);
                initFragment();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            emptyView.setVisibility(View.VISIBLE);
        }


    }

    private void initPop() {
        // Built once in init, with the coordinator layout dimmed to 0.4 behind it; the select row
        // opens the filter screen, while the delete row only closes the popup.
        easyPopup = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.road_layout_pop_warn)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {

                        LinearLayout linearLayout1 = (LinearLayout) view.findViewById(R.id.lin_warn_select);
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.lin_warn_delete);
                        linearLayout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyPopup.dismiss();
                                Intent intent = new Intent(mContext, WarnInfoSelectActivity.class);
                                SerializableMap map = new SerializableMap();
                                // Created on demand and kept in the field, so the select screen
                                // always receives a map, which stays empty until an event supplies
                                // one.
                                if (params == null) {
                                    params = new HashMap<String, Object>();
                                }
                                map.setMap(params);
                                intent.putExtra("warn_map", map);
                                startActivity(intent);
                            }
                        });

                        linearLayout2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyPopup.dismiss();


                            }
                        });
                    }
                }).setFocusAndOutsideEnable(true)
                //配置EasyPopup是否允许背景变暗
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(coordinatorLayout)
                .apply();
    }

    private void showPop(View view) {

        // Shifts the popup left by the anchor width minus 25dp; with a 96px anchor and 25dp
        // converting to 50px, offsetX is -46, and offsetY moves it 7dp down.
        int offsetX = -view.getWidth() + DisplayUtil.dpTopx(20) + DisplayUtil.dpTopx(5);
        int offsetY = DisplayUtil.dpTopx(7);
        easyPopup.showAtAnchorView(view, 2, 4, offsetX, offsetY);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final OnReceiveWarnEvent pos) {
        if (pos != null && pos.getMap() != null) {
            // A null event or a null map leaves the previous params in place.
            params = pos.getMap();
        }
    }


    @Override
    protected void afterReloginAction(List<Integer> unLoggedEvents) {

    }


    /**
     * Records which offset range was last seen, so repeated callbacks in the same range skip the
     * title rebuild, except in the collapsed range.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
}
