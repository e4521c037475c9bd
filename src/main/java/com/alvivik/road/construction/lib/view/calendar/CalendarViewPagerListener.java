/*
 * Tracks the month of the current page as a year and month and moves it by the number of pages
 * swiped. It then gives the shown view and its two neighbours in the view array the current,
 * previous and next months. Only the shown view notifies its listener, and it is set last.
 */
package com.alvivik.road.construction.lib.view.calendar;

import android.support.v4.view.ViewPager;

/**
 * Keeps the month pages of a {@link CalendarViewPagerAdapter} in step with the pager: the page
 * shown holds the current month, the pages beside it the months before and after. Moving one page
 * right shows the next month, one page left the previous one; the shown page tells its listener.
 */
public class CalendarViewPagerListener implements ViewPager.OnPageChangeListener {

    private final CalendarView[] views;
    private int currentPage;
    private int year;
    private int month;

    public CalendarViewPagerListener(ViewPager viewPager, CalendarViewPagerAdapter adapter) {
        this.views = adapter.getAllItems();
        this.currentPage = viewPager.getCurrentItem();
        CustomDate shown = views[currentPage % views.length].getShownMonth();
        this.year = shown.getYear();
        this.month = shown.getMonth();
        showAround(currentPage);
    }

    @Override
    public void onPageSelected(int position) {
        // Counting months from year zero makes the step carry across years. Year 10, month 12 is
        // 10 * 12 + 11 = 131; one page right gives 132, which is year 11, month 1.
        int months = year * 12 + (month - 1) + (position - currentPage);
        year = months / 12;
        month = months % 12 + 1;
        currentPage = position;
        showAround(position);
    }

    private void showAround(int position) {
        int n = views.length;
        if (n > 1) {
            // Month 0 and month 13 are passed on as they are; setMonth rolls them into the
            // neighbouring year.
            views[(position + n - 1) % n].setMonth(year, month - 1, false);
        }
        if (n > 2) {
            views[(position + 1) % n].setMonth(year, month + 1, false);
        }
        views[position % n].setMonth(year, month, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
