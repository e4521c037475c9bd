/*
 * Called by CustomCalendarView once for each in-month day on every refresh, so each cell is
 * freshly inflated and never reused; per-day styling belongs in onBindVague.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

/**
 * Makes the day cells of a {@link com.alvivik.road.construction.lib.view.calendar.incalendar.CustomCalendarView}:
 * each day of the shown month gets the cell layout given to the constructor, its number in the
 * view tv_day_of_month (when the layout has one), then onBindVague to style it and make it
 * tappable; today's cell goes through flagToday afterwards (blue bold number unless overridden).
 * Months are numbered like Calendar.MONTH. T is the type of extra data a subclass may keep.
 */
public abstract class VagueAdapter<T> {

    private final int layoutResId;
    /**
     * Held for subclasses; this class never reads it.
     */
    private T data;

    public VagueAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Builds the cell of one day of the shown month.
     */
    public View getDayView(ViewGroup parent, int year, int month, int day, boolean isToday) {
        // attachToRoot is false: the calendar adds the returned view to the cell itself, while
        // parent still supplies layout params for the inflated root.
        View cell = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        TextView tvDay = cell.findViewById(R.id.tv_day_of_month);
        if (tvDay != null) {
            tvDay.setText(String.valueOf(day));
        }
        // Runs after the number is set, so a subclass can change it; flagToday runs last, so
        // today's styling wins over the binding.
        onBindVague(cell, year, month, day);
        if (isToday) {
            flagToday(cell);
        }
        return cell;
    }

    /**
     * Does nothing when the layout has no tv_day_of_month.
     */
    public void flagToday(View cellView) {
        TextView tvDay = cellView.findViewById(R.id.tv_day_of_month);
        if (tvDay != null) {
            tvDay.setTextColor(Color.parseColor("#4288FF"));
            tvDay.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public abstract void onBindVague(View cell, int year, int month, int day);
}
