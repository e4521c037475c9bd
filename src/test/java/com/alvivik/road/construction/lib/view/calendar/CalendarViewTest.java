/*
 * Checks the paging calendar. Three CalendarView pages are shared by the adapter, position modulo
 * 3, and CalendarViewPagerListener turns each page change into a month. The listener below records
 * every month shown and every day tapped as strings, so the test compares plain lists.
 */
package com.alvivik.road.construction.lib.view.calendar;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.press;
import static org.junit.Assert.assertEquals;

/** The month pager of the playback screen: three reused month pages, started in the middle. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    /**
     * showDate adds year-month entries and clickDate adds year-month-day entries, with months
     * one-based as reported.
     */
    private final List<String> shown = new ArrayList<>();
    private final List<String> clicked = new ArrayList<>();

    private final OnCalenderListener listener = new OnCalenderListener() {
        @Override
        public void clickDate(CustomDate date) {
            clicked.add(date.getYear() + "-" + date.getMonth() + "-" + date.getDay());
        }

        @Override
        public void onMeasureCellHeight(int cellSpace) {
        }

        @Override
        public void showDate(CustomDate date) {
            shown.add(date.getYear() + "-" + date.getMonth());
        }

        @Override
        public void changeRowCount(int rows) {
        }

        @Override
        public RecordState setSignDateStatus(CustomDate date) {
            // Gives no record state to any day; the test checks only months and taps.
            return null;
        }
    };

    @Test
    public void pagingMovesMonthByMonthAcrossTheYearAndATapReportsTheDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView[] views = new CalendarView[3];
        for (int i = 0; i < views.length; i++) {
            views[i] = new CalendarView(activity, listener);
        }
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 700));
        CalendarViewPagerAdapter adapter = new CalendarViewPagerAdapter(views);
        pager.setAdapter(adapter);
        // Position 498 falls on views[0], since 498 % 3 is 0. That view is given its month by hand
        // because the paging listener is attached only afterwards.
        pager.setCurrentItem(498);
        views[498 % 3].setMonth(2023, 12, false);
        CalendarViewPagerListener paging = new CalendarViewPagerListener(pager, adapter);
        pager.addOnPageChangeListener(paging);

        // The month follows the position, not the number of moves. Positions 499 and 500 show one
        // and two months after the start, rolling month 12 over to month 1 of the next year.
        // Jumping back to 497, one before the start at 498, shows the month before the starting
        // one.
        pager.setCurrentItem(499);
        pager.setCurrentItem(500);
        pager.setCurrentItem(497);
        assertEquals("[2023-12, 2024-1, 2024-2, 2023-11]", shown.toString());

        // views[497 % 3] is views[2], the same page that showed position 500. The test waits for
        // it to be laid out and attached before pressing it.
        idleUntil(() -> views[497 % 3].getWidth() > 0 && views[497 % 3].getParent() != null);
        press(views[497 % 3]);
        // November 2023 starts on a Wednesday: the middle of its five rows and seven columns is the 15th.
        assertEquals("[2023-11-15]", clicked.toString());
    }
}
