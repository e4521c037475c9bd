/*
 * Supplies the ViewPager with pages from a caller-given fragment list and tab titles from a copied
 * array.
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.alvivik.baselib.base.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

  private List<BaseFragment> fragmentList;
  private String titles[];

  /**
   * Leaves fragmentList null, so getItem and getCount need the three-argument constructor.
   */
  public ViewPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  public ViewPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
    super(fm);
    // Cloning keeps later changes to the caller's array out of the titles; the fragment list is
    // stored as the same list.
    this.titles = titles == null ? null : (String[]) titles.clone();
    fragmentList = fragments;
  }

  /**
   * 获取要显示的fragment
   */
  @Override
  public Fragment getItem(int position) {
    return fragmentList.get(position);
  }

  /**
   * 设置要显示的页面数
   */
  @Override
  public int getCount() {
    return fragmentList.size();
  }


  /**
   * 设置tab标题文字
   */
  @Override
  public CharSequence getPageTitle(int pos) {
    // Modulo wraps the index, e.g. with six titles position 7 gets titles[1]; a null array gives
    // an empty title.
    return titles == null ? "" : titles[pos % titles.length]; // 指定不同position的显示标题

  }

  @Override
  public int getItemPosition(Object object) {
    // Reports every page as gone on notifyDataSetChanged, so the ViewPager rebuilds its pages.
    return PagerAdapter.POSITION_NONE;
  }
}
