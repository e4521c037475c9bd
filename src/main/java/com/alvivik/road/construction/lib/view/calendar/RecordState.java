/*
 * Single-value enum; the listener returns it or null for each drawn day.
 */
package com.alvivik.road.construction.lib.view.calendar;

/**
 * Mark of a day in {@link CalendarView}: {@link #Sign} days (for example days that have records)
 * get a dot under the number; a null state means no mark.
 */
public enum RecordState {
    Sign
}
