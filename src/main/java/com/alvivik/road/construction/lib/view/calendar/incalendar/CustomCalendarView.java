/*
 * Keeps one shown month in year and month and rebuilds every cell from them in refresh, which the
 * constructor, each setter that changes the look, notifyData and a swipe all call. The grid is
 * built once as six rows of seven FrameLayouts; refresh empties each cell, fills it from the
 * adapter or with a plain number, and hides the rows the month does not need. Touch handling takes
 * a horizontal drag away from the cells in onInterceptTouchEvent, then decides on release in
 * onTouchEvent whether it moved far enough to step one month.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.view.calendar.incalendar.adapter.VagueAdapter;
import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.incalendar.listener.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar: an optional title (setTitleFormat), the week days Sunday first, and the days of
 * one month in rows of seven. The day cells come from the {@link VagueAdapter}; without one the
 * days are plain numbers. Days of the months before and after fill the first and last row in
 * grey when setShowOverflowDate(true). Swiping sideways (setCanDrag / setCanFling) moves to the
 * next or previous month and tells the OnMonthChangedListener; notifyData(year, month) shows a
 * month from code without telling it. Months are numbered like Calendar.MONTH.
 */
public class CustomCalendarView extends LinearLayout {

    /**
     * Column headers for Sunday through Saturday, matching the Sunday-first offset computed in
     * refresh.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows cover the worst case: a 31-day month starting on Saturday needs six weeks.
     */
    private static final int MAX_ROWS = 6;

    private final TextView titleView;
    private final LinearLayout[] rows = new LinearLayout[MAX_ROWS];
    /**
     * Cell i sits in row i / 7, column i % 7; the same index drives the day arithmetic in refresh.
     */
    private final FrameLayout[] cells = new FrameLayout[MAX_ROWS * 7];

    private VagueAdapter<?> vagueAdapter;
    private OnMonthChangedListener onMonthChangedListener;
    private SimpleDateFormat titleFormat;
    /**
     * canDrag and canFling only feed canSwipe; either one turns on the same swipe handling.
     */
    private boolean canDrag;
    private boolean canFling;
    private boolean scaleEnable;
    private boolean showOverflowDate;

    private int year;
    private int month;

    /**
     * Distance in pixels a finger must move before the gesture counts as a swipe rather than a
     * tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set once a horizontal move passes touchSlop; onTouchEvent changes the month on release only
     * when it is set.
     */
    private boolean swiping;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#333333"));
        int pad = DisplayUtil.dpTopx(context, 8);
        titleView.setPadding(0, pad, 0, pad);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = new LinearLayout(context);
        for (String d : WEEK_DAYS) {
            TextView tv = new TextView(context);
            tv.setText(d);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#9B9B9B"));
            tv.setPadding(0, pad, 0, pad);
            weekRow.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Every week row has this fixed height, so the view grows or shrinks by one row height
        // when the row count changes.
        int rowHeight = DisplayUtil.dpTopx(context, 44);
        for (int r = 0; r < MAX_ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                FrameLayout cell = new FrameLayout(context);
                cells[r * 7 + c] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            rows[r] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }

        // Starts on the current month so a view inflated from layout shows something before any
        // setter runs.
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        refresh();
    }

    public void setVagueAdapter(VagueAdapter<?> vagueAdapter) {
        this.vagueAdapter = vagueAdapter;
        refresh();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener onMonthChangedListener) {
        this.onMonthChangedListener = onMonthChangedListener;
    }

    public void setTitleFormat(String pattern, Locale locale) {
        // A null pattern clears the format, and refresh then hides the title.
        titleFormat = pattern == null ? null : new SimpleDateFormat(pattern, locale);
        refresh();
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setCanFling(boolean canFling) {
        this.canFling = canFling;
    }

    /**
     * Kept for the layout's callers; the calendar always shows whole months at one size.
     */
    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        refresh();
    }

    /**
     * Shows the given month (0 to 11) and rebuilds its cells, e.g. after the adapter's data
     * changed. The month listener is not told.
     */
    public void notifyData(int year, int month) {
        setMonth(year, month);
    }

    /**
     * Calendar.set is lenient here, so a month outside 0 to 11 rolls into the neighbouring year:
     * setMonth(2024, 12) stores 2025 and 0, setMonth(2024, -1) stores 2023 and 11. clear() first
     * drops the current time so only the given fields count.
     */
    private void setMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH);
        refresh();
    }

    /**
     * The listener is called after setMonth has refreshed, so it sees the new month already drawn;
     * delta is +1 or -1 from onTouchEvent.
     */
    private void changeMonth(int delta) {
        setMonth(year, month + delta);
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(new CustomDate(year, month, 1));
        }
    }

    private void refresh() {
        // Skips the rebuild until the constructor has created every cell.
        if (cells[cells.length - 1] == null) {
            return;
        }
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        if (titleFormat != null) {
            titleView.setText(titleFormat.format(first.getTime()));
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        // Blank cells before day 1 in a Sunday-first row: a month starting on Wednesday gives 4 -
        // 1 = 3.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds up to whole weeks: offset 3 and 31 days give (3 + 31 + 6) / 7 = 5 rows; a 28-day
        // February starting on Sunday gives 4.
        int rowCount = (offset + days + 6) / 7;

        Calendar today = Calendar.getInstance();
        // Today is highlighted only when the shown month is the current one; todayDay alone would
        // match a day in every month.
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        // overflow walks one day per cell from the Sunday on or before day 1, so at cell i it
        // holds that cell's date, even for days of the previous or next month.
        Calendar overflow = (Calendar) first.clone();
        overflow.add(Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < cells.length; i++) {
            FrameLayout cell = cells[i];
            cell.removeAllViews();
            int day = i - offset + 1;
            if (day >= 1 && day <= days) {
                if (vagueAdapter != null) {
                    cell.addView(vagueAdapter.getDayView(cell, year, month, day, thisMonth && day == todayDay));
                } else {
                    cell.addView(plainDay(day, thisMonth && day == todayDay ? Color.parseColor("#4288FF")
                            : Color.parseColor("#333333")));
                }
            } else if (showOverflowDate && i < rowCount * 7) {
                // Overflow days are drawn only inside the visible rows, so a hidden sixth row
                // stays empty.
                cell.addView(plainDay(overflow.get(Calendar.DAY_OF_MONTH), Color.parseColor("#CCCCCC")));
            }
            // Must advance for every cell, in-month ones included, or the overflow dates would
            // drift.
            overflow.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int r = 0; r < MAX_ROWS; r++) {
            rows[r].setVisibility(r < rowCount ? VISIBLE : GONE);
        }
    }

    private View plainDay(int day, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(String.valueOf(day));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private boolean canSwipe() {
        return canDrag || canFling;
    }

    /**
     * Lets taps reach the cells until a move is mostly horizontal and longer than touchSlop; then
     * it takes the gesture and stops parents such as a vertical scroller from taking it back.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is recorded here, since a cell that handles taps consumes it and
                // onTouchEvent would not see it.
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Returning true on down keeps the rest of the gesture coming here when no cell takes it;
     * every event is consumed while swiping is enabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    swiping = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // The release must pass the larger of touchSlop and one eighth of the width: on an
                // 800-pixel view a 150-pixel drag counts, an 80-pixel one does not.
                if (swiping && Math.abs(dx) > Math.max(touchSlop, getWidth() / 8f)) {
                    // A finger moving left (dx < 0) shows the next month, moving right the
                    // previous one.
                    changeMonth(dx < 0 ? 1 : -1);
                }
                swiping = false;
                return true;
            default:
                return true;
        }
    }
}
