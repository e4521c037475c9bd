/*
 * Checks the month calendar. notifyData sets the month shown without telling the month-changed
 * listener, while a swipe moves one month and reports it.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import android.app.Activity;

import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.swipeLeft;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The month calendar of the daily reports screen: a swipe changes the month and says so. */
@RunWith(RobolectricTestRunner.class)
public class CustomCalendarViewTest {

    @Test
    public void swipingLeftShowsAndReportsTheNextMonthButNotifyDataStaysQuiet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomCalendarView calendar = new CustomCalendarView(activity);
        // Dragging is enabled so that the swipe below changes the month.
        calendar.setCanDrag(true);
        calendar.setTitleFormat("yyyy-MM", Locale.CHINA);
        List<CustomDate> changes = new ArrayList<>();
        calendar.setOnMonthChangedListener(changes::add);
        activity.setContentView(calendar);
        // Months are zero-based here: 11 shows as 12 under the yyyy-MM title format.
        calendar.notifyData(2023, 11);
        idleUntil(() -> calendar.getWidth() > 0);
        assertNotNull(withText(calendar, "2023-12"));
        assertEquals(0, changes.size());

        swipeLeft(calendar);
        assertEquals(1, changes.size());
        assertEquals(2024, changes.get(0).getYear());
        // The swipe moves from month 11 to month 0 of the next year, which the title shows as 01.
        assertEquals(0, changes.get(0).getMonth());
        assertNotNull(withText(calendar, "2024-01"));
    }
}
