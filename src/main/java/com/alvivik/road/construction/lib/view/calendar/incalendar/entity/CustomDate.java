/*
 * Mutable date holder with no checks: setters accept any value, and only getTime resolves it,
 * through a lenient Calendar.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Year, month and day of a {@link com.alvivik.road.construction.lib.view.calendar.incalendar.CustomCalendarView}.
 * The month is numbered like Calendar.MONTH (0 is January). A new date is today.
 */
public class CustomDate implements Serializable {

    private int year;
    private int month;
    private int dayOfMonth;

    /**
     * Reads the current date in the default time zone.
     */
    public CustomDate() {
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Stores the values as given; month is 0-based.
     */
    public CustomDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * The date at midnight.
     */
    public Date getTime() {
        // clear() zeroes the time fields so the result is midnight; out-of-range values roll over,
        // e.g. (2024, 1, 30) gives March 1, 2024.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }
}
