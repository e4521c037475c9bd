/*
 * Handles start/end date range selection on a month calendar where every day can be tapped.
 * onBindVague gives each cell black text and no dot, restores the highlight on a cell matching
 * startDate or endDate, and attaches a click listener. White text marks a selected day, and
 * tapping it deselects it. Otherwise, selectedCount modulo 2 picks between starting a new range
 * (0) and setting the end (1). The dates, their cell views and the count are shared fields that
 * both binds and clicks change.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.view.calendar.CustomDate;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class SimpleDateSelectAdapter extends VagueAdapter<Map<String, String>> {

    private CustomDate startDate;
    private CustomDate endDate;

    private View startDateView;
    private View endDateView;

    /**
     * Picks made in the current range (0 to 2). The setters do not change it, so it only follows
     * taps.
     */
    private int selectedCount = 0;

    public SimpleDateSelectAdapter(){
        super(R.layout.road_def_date_layout);
    }

    public SimpleDateSelectAdapter(int resourceId){
        super(resourceId);
    }

    public CustomDate getStartDate() {
        return startDate;
    }

    public CustomDate getEndDate() {
        return endDate;
    }

    /**
     * Sets the date without touching selectedCount or the stored views; the cell shows as selected
     * on its next bind.
     */
    public void setStartDate(CustomDate startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(CustomDate endDate) {
        this.endDate = endDate;
    }

    @Override
    public void flagToday(View cellView) {
        //重写之后这个逻辑不会在执行
    }

    @Override
    public void onBindVague(View cell, int year, int month, int day) {
        final TextView tvDay = cell.findViewById(R.id.tv_day_of_month);
        final ImageView imgPoint = cell.findViewById(R.id.img_point);

        final int fYear = year;
        final int fMonth = month;
        final int fDay = day;

        //设置默认字体颜色,和点
        tvDay.setTextColor(Color.BLACK);
        // GONE removes the dot from the layout completely, because no day is marked here.
        imgPoint.setVisibility(View.GONE);

        if (startDate != null && year == startDate.getYear()
                && month == startDate.getMonth() && day == startDate.getDay()) {
            // Recording the cell here lets resetInit clear a highlight that came from a preset
            // date.
            startDateView = cell;
            tvDay.setBackground(cell.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
            tvDay.setTextColor(Color.WHITE);
        }

        if (endDate != null && year == endDate.getYear()
                && month == endDate.getMonth() && day == endDate.getDay()) {
            endDateView = cell;
            tvDay.setBackground(cell.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
            tvDay.setTextColor(Color.WHITE);
        }

        tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected cell is recognised by its white text colour rather than by a separate
                // flag.
                if (tvDay.getCurrentTextColor() == Color.WHITE) {
                    tvDay.setBackgroundColor(Color.TRANSPARENT);
                    tvDay.setTextColor(Color.BLACK);
                    // Deselecting the start moves the end into startDate. For example, with a
                    // range of 3 to 9, tapping the 3 leaves startDate = 9 and endDate = null.
                    if (startDate != null && fYear == startDate.getYear()
                            && fMonth == startDate.getMonth() && fDay == startDate.getDay()) {
                        startDate = endDate;
                        startDateView = endDateView;
                        endDate = null;
                        endDateView = null;
                    } else if (endDate != null && fYear == endDate.getYear()
                            && fMonth == endDate.getMonth() && fDay == endDate.getDay()) {
                        endDate = null;
                        endDateView = null;
                    }
                    // Count after a deselect: 2 becomes 1 or 1 becomes 0, so the next unselected
                    // tap either completes the range or starts one.
                    selectedCount = (startDate != null ? 1 : 0) + (endDate != null ? 1 : 0);
                } else {
                    // Reduces 2 to 0 so that a third pick throws away the old range and begins a
                    // new one.
                    selectedCount = selectedCount % 2;
                    switch (selectedCount) {
                        case 0:
                            resetInit();
                            startDate = null;
                            endDate = null;
                            // startDateView is set to the tapped cell only after resetInit has
                            // cleared the old cells.
                            startDateView = cell;
                            startDate = new CustomDate(fYear, fMonth, fDay);
                            break;
                        case 1:
                            endDateView = cell;
                            endDate = new CustomDate(fYear, fMonth, fDay);
                            // Orders the dates so startDate is not after endDate; the view
                            // references follow their dates.
                            handleSortDate();
                            break;
                    }
                    tvDay.setBackground(cell.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
                    tvDay.setTextColor(Color.WHITE);
                    // Moves the count forward after styling, from 0 to 1 or from 1 to 2.
                    selectedCount++;
                }

            }
        });
    }

    /**
     * 重置初始化
     */
    private void resetInit() {
        // Restores each stored cell to unselected black text with a transparent background; a null
        // view is skipped.
        if (null != startDateView) {
            final TextView tvDay = startDateView.findViewById(R.id.tv_day_of_month);
            tvDay.setBackgroundColor(Color.TRANSPARENT);
            tvDay.setTextColor(Color.BLACK);
        }

        if (null != endDateView) {
            final TextView tvDay = endDateView.findViewById(R.id.tv_day_of_month);
            tvDay.setBackgroundColor(Color.TRANSPARENT);
            tvDay.setTextColor(Color.BLACK);
        }
    }


    /**
     * 处理排序日期
     */
    private void handleSortDate() {
        // Both Dates come from one Calendar that differs only in year, month and day, so time of
        // day does not affect compareData. Both dates must be set before this is called.
        Calendar sCalendar = Calendar.getInstance();
        sCalendar.set(Calendar.YEAR, startDate.getYear());
        sCalendar.set(Calendar.MONTH, startDate.getMonth());
        sCalendar.set(Calendar.DAY_OF_MONTH, startDate.getDay());
        Date startTime = sCalendar.getTime();

        sCalendar.set(Calendar.YEAR, endDate.getYear());
        sCalendar.set(Calendar.MONTH, endDate.getMonth());
        sCalendar.set(Calendar.DAY_OF_MONTH, endDate.getDay());
        Date endTime = sCalendar.getTime();
        // A false result swaps the dates and swaps their views with them.
        if (!DateUtil.compareData(startTime, endTime)) {
            CustomDate temp = startDate;
            startDate = endDate;
            endDate = temp;
            View tempView = startDateView;
            startDateView = endDateView;
            endDateView = tempView;
        }
    }
}
