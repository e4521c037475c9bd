/*
 * Shows the warning query screen as six swipeable tabs, each holding its own WarningListFragment.
 * init() builds one fragment per title, hands titles and fragments to ViewPagerAdapter, attaches
 * it to the ViewPager and links the TabLayout to that pager. The tabLayout and viewPager fields
 * are filled by QueryWarningActivity_ViewBinding and must be set before init() runs.
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警查询
 */
public class QueryWarningActivity extends BaseRoadConstructionActivity {
  /**
   * Assigned by QueryWarningActivity_ViewBinding from R.id.layout_tab; init() dereferences it, so
   * it must not be null there.
   */
  TabLayout tabLayout;
  ViewPager viewPager;

  private ViewPagerAdapter viewPagerAdapter;
  /**
   * Shared by reference with the adapter, which reads it for page count and items.
   */
  private List<BaseFragment> fragmentList = new ArrayList<>();
  private String[] mTitles;

  @Override
  public int getLayoutID() {
    return R.layout.road_activity_query_warning;
  }

  @Override
  public void init() {
    mTitles = new String[]{"改性沥青生产", "沥青运输", "沥青混合料拌合", "沥青混合料运输", "沥青混合料摊铺", "沥青混合料压实"};
    // One fragment per title, so tab count and page count stay equal; each fragment is created
    // with no arguments.
    for (int i = 0; i < mTitles.length; i++) {
      WarningListFragment fragment = new WarningListFragment();
      fragmentList.add(fragment);
    }

    // 初始化adapter并且设置给viewpager
    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList);
    viewPager.setAdapter(viewPagerAdapter);
    // A limit equal to the page count (6) keeps every page's fragment alive while swiping instead
    // of destroying far pages.
    viewPager.setOffscreenPageLimit(mTitles.length);
    // Called after setAdapter so the tabs are created from the adapter's page titles.
    tabLayout.setupWithViewPager(viewPager);
    // 设置tabLayout的模式
    tabLayout.setTabMode(mTitles.length <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
  }

  @Override
  protected void initToolbar() {
    new BaseActivity.TitleBuilder(mContext)
        .setTitle(R.string.title_query_warning)
        .setShowToolbar(true)
        .setShowBackEnable()
        .build();
  }


  @Override
  protected void afterReloginAction(List<Integer> list) {

  }


}
