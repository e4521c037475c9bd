/*
 * Called only from the view's swipe handling, after the new month is drawn; notifyData never calls
 * it.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.listener;

import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;

/**
 * Told when the user swipes a {@link com.alvivik.road.construction.lib.view.calendar.incalendar.CustomCalendarView}
 * to another month; the date is the first day of the month now shown (month 0 to 11).
 */
public interface OnMonthChangedListener {
    void onMonthChanged(CustomDate customDate);
}
