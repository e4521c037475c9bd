/*
 * Keeps a start/end date range for a month calendar whose selectable days are only those listed in
 * dateList. onBindVague styles each cell. For a listed day it attaches a click listener that
 * toggles selection, and a day counts as selected when its text is white. The picked dates, their
 * cell views and selectedCount are shared between binds and clicks. The first tap sets startDate,
 * the second sets endDate and orders the pair with handleSortDate, and a third tap clears both and
 * starts again. Callers read the range through getStartDate and getEndDate.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.view.calendar.CustomDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SampleVagueAdapter extends VagueAdapter<Map<String, String>> {

    /**
     * Start of the range; after a pick it is not later than endDate, and it stays set when only
     * one day is chosen.
     */
    private CustomDate startDate;
    private CustomDate endDate;

    /**
     * The cells that show the start and end highlight, kept so that resetInit can clear their
     * styling when a new range begins.
     */
    private View startDateView;
    private View endDateView;

    /**
     * Number of picks in the current range (0 to 2); the tap handler uses it to decide whether a
     * tap starts a range or ends one.
     */
    private int selectedCount = 0;

    //日期表
    private List<String> dateList = new ArrayList<>();

    /**
     * Each bind parses every string here with DateUtil.getCalendarFromDateString, so each entry
     * must be a date string that method accepts.
     */
    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public SampleVagueAdapter(){
        super(R.layout.road_def_date_layout);
    }

    public SampleVagueAdapter(int resourceId){
        super(resourceId);
    }

    public CustomDate getStartDate() {
        return startDate;
    }

    public CustomDate getEndDate() {
        return endDate;
    }

    /**
     * Changes only the date: selectedCount and the stored views stay as they are, and the
     * highlight shows up when the matching cell is next bound.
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
        tvDay.setTextColor(Color.GRAY);
        // Defaults are set first so that only days found in dateList become black with a visible
        // dot; INVISIBLE still keeps the dot's space in the layout.
        imgPoint.setVisibility(View.INVISIBLE);

        //设置有日程安排的日期有点标志,和黑色字体
        for (String s : dateList) {
            Calendar calendar = DateUtil.getCalendarFromDateString(s);
            // month is compared directly with Calendar.MONTH, so it must use the same zero-based
            // numbering (0 = January) to match. A duplicate entry repeats the same styling and
            // swaps in an equivalent listener.
            if (year == calendar.get(Calendar.YEAR)
                    && month == calendar.get(Calendar.MONTH)
                    && day == calendar.get(Calendar.DAY_OF_MONTH)) {
                tvDay.setTextColor(Color.BLACK);
                imgPoint.setVisibility(View.VISIBLE);

                if (startDate != null && year == startDate.getYear()
                        && month == startDate.getMonth() && day == startDate.getDay()) {
                    // Storing the cell at bind time lets a later reset clear a highlight that was
                    // restored from setStartDate.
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
                        // White text is the selected flag, so tapping a highlighted day deselects
                        // it.
                        if (tvDay.getCurrentTextColor() == Color.WHITE) {
                            tvDay.setBackgroundColor(Color.TRANSPARENT);
                            tvDay.setTextColor(Color.BLACK);
                            // When the start is removed, the end becomes the new start, so a
                            // single remaining pick always sits in startDate.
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
                            // The count is rebuilt from what remains. For example, with both dates
                            // set, tapping the start leaves count 1, and the next tap on another
                            // day goes to case 1 and sets a new end.
                            selectedCount = (startDate != null ? 1 : 0) + (endDate != null ? 1 : 0);
                        } else {
                            // The modulo makes a tap after a full range (count 2) give 0, which
                            // starts a fresh range.
                            selectedCount = selectedCount % 2;
                            switch (selectedCount) {
                                case 0:
                                    // Runs before the fields are cleared, because it needs the old
                                    // views to remove their highlight.
                                    resetInit();
                                    startDate = null;
                                    endDate = null;
                                    startDateView = cell;
                                    startDate = new CustomDate(fYear, fMonth, fDay);
                                    break;
                                case 1:
                                    endDateView = cell;
                                    endDate = new CustomDate(fYear, fMonth, fDay);
                                    // Second pick may be earlier than the first; the dates and
                                    // their views are swapped so startDate is never after endDate.
                                    handleSortDate();
                                    break;
                            }
                            tvDay.setBackground(cell.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
                            tvDay.setTextColor(Color.WHITE);
                            // Incremented after the switch: 0 becomes 1 after a start pick, and 1
                            // becomes 2 after an end pick.
                            selectedCount++;
                        }

                    }
                });
            }
        }
    }

    /**
     * 重置初始化
     */
    private void resetInit() {
        // The stored views are whole cells, so the day TextView is looked up inside each one.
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
        // One Calendar is reused and only year, month and day are overwritten, so both Dates share
        // the same time of day and the comparison depends only on the date. It needs both dates to
        // be non-null.
        Calendar sCalendar = Calendar.getInstance();
        sCalendar.set(Calendar.YEAR, startDate.getYear());
        sCalendar.set(Calendar.MONTH, startDate.getMonth());
        sCalendar.set(Calendar.DAY_OF_MONTH, startDate.getDay());
        Date startTime = sCalendar.getTime();

        sCalendar.set(Calendar.YEAR, endDate.getYear());
        sCalendar.set(Calendar.MONTH, endDate.getMonth());
        sCalendar.set(Calendar.DAY_OF_MONTH, endDate.getDay());
        Date endTime = sCalendar.getTime();
        // When compareData returns false, the dates and their views are swapped together, so each
        // view stays paired with its date.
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
