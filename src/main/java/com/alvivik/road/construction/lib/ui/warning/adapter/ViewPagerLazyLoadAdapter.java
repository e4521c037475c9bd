/*
 * Feeds a ViewPager from a list of BaseRoadLazyLoadFragment pages with optional tab titles. The
 * three-argument constructor keeps the caller's list by reference, so edits to that list followed
 * by notifyDataSetChanged change the pages, while the titles array is cloned and later edits to it
 * have no effect.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvivik.road.construction.lib.base.BaseRoadLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager whose page set comes wholly from fragmentList; the one-argument constructor starts it
 * empty, so the pager shows no pages.
 */
public class ViewPagerLazyLoadAdapter extends FragmentPagerAdapter {
    private List<BaseRoadLazyLoadFragment> fragmentList;
    private String[] titles;

    public ViewPagerLazyLoadAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentList = new ArrayList<>();
    }

    public ViewPagerLazyLoadAdapter(FragmentManager fm, String[] titles, List<BaseRoadLazyLoadFragment> fragmentList) {
        super(fm);
        // Cloning decouples the adapter from the caller's array; a null array is kept as null and
        // makes every title empty.
        this.titles = null == titles ? null : titles.clone();
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are indexed modulo their count, so fewer titles than pages repeat: with 2 titles,
        // page 2 shows titles[0]. A zero-length array throws ArithmeticException here, so callers
        // pass null when there are no titles.
        return null == titles ? "" : titles[position % titles.length];
    }

    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE 要求在数据变化后能更新ViewPager
        //采用系统默认的返回POSITION_UNCHANGED 数据变化后，ViewPager不更新
        return POSITION_NONE;
    }
}
