/*
 * Plain value holder passed between the calendar view and its listener; the fields are public and
 * mutable, so anyone holding a date can change it in place.
 */
package com.alvivik.road.construction.lib.view.calendar;

import java.io.Serializable;

/**
 * A day: year, month and day of month. The month keeps whatever numbering its maker uses:
 * {@link CalendarView} makes dates with months 1 to 12, the range adapters of the in-dialog
 * calendar with Calendar.MONTH numbering (0 to 11).
 */
public class CustomDate implements Serializable {

    public int year;
    public int month;
    public int day;

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Compares all three fields as stored, so two dates only match when they use the same month
     * numbering; null never matches.
     */
    public boolean isSameDay(CustomDate date) {
        return date != null && year == date.year && month == date.month && day == date.day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
