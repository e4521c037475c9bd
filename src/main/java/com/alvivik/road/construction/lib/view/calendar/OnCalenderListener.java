package com.alvivik.road.construction.lib.view.calendar;

/**
 * What a {@link CalendarView} tells its screen. Dates come with months 1 to 12.
 */
public interface OnCalenderListener {

    /**
     * A day of the shown month was tapped.
     */
    void clickDate(CustomDate date);

    /**
     * The height of one day cell, in pixels, once the view knows its size.
     */
    void onMeasureCellHeight(int cellSpace);

    /**
     * A month is now shown; the date is its first day.
     */
    void showDate(CustomDate date);

    /**
     * Number of week rows (4 to 6) the shown month needs.
     */
    void changeRowCount(int rows);

    /**
     * Asked for each day drawn: {@link RecordState#Sign} puts a dot under it, null nothing.
     */
    RecordState setSignDateStatus(CustomDate date);
}
