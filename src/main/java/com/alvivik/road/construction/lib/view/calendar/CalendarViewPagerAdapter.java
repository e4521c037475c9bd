/*
 * Maps 1000 pager positions onto a small fixed array of month views, so swiping reuses the same
 * views instead of creating new ones. Which month each view shows is set by
 * CalendarViewPagerListener.
 */
package com.alvivik.road.construction.lib.view.calendar;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Endless month pager over a few reused {@link CalendarView} pages: page n uses view
 * n % views.length. Start it in the middle (setCurrentItem) so both directions have room.
 */
public class CalendarViewPagerAdapter extends PagerAdapter {

    private static final int PAGE_COUNT = 1000;

    private final CalendarView[] views;

    public CalendarViewPagerAdapter(CalendarView[] views) {
        this.views = views;
    }

    public CalendarView[] getAllItems() {
        return views;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarView view = views[position % views.length];
        // A reused view may still sit in a container from an earlier position. It is detached
        // first because addView throws when a view already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The pages are reused; the next instantiateItem moves the view where it is needed.
    }
}
