/*
 * Turns a year and month into a grid. setMonth works out the first-weekday offset, the day count
 * and the row count, and computeCells splits the view into seven columns and that many rows.
 * onDraw places each day by its grid index, and onTouchEvent maps a short tap back to a day. The
 * listener is asked for each day's mark on every draw and is told the cell height when the size
 * changes.
 */
package com.alvivik.road.construction.lib.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * Month page of a swiping calendar: the days of one month in rows of seven, Sunday first, today
 * in blue, days the listener marks with {@link RecordState#Sign} with a dot under them. Tapping a
 * day reports it through {@link OnCalenderListener#clickDate}. Months are 1 to 12.
 */
public class CalendarView extends View {

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_TODAY = Color.parseColor("#4288FF");
    private static final int COLOR_SIGN = Color.parseColor("#FF9D42");

    private OnCalenderListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int year;
    private int month;
    private int firstDayOffset;
    private int daysInMonth;
    private int rows;
    private float cellWidth;
    private float cellHeight;
    private float downX;
    private float downY;

    public CalendarView(Context context, OnCalenderListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        dotPaint.setColor(COLOR_SIGN);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 for this class's months of 1 to 12; no
        // listener is notified at this point.
        setMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, false);
    }

    public void setOnCalenderListener(OnCalenderListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given month (1 to 12); with notify the listener hears showDate and changeRowCount.
     */
    public void setMonth(int year, int month, boolean notify) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar is lenient by default, so month 0 or 13 rolls into the neighbouring year: year
        // Y with month 13 becomes January of Y + 1, and the fields below read that back.
        c.set(year, month - 1, 1);
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        // Sunday-first offset: a month starting on Wednesday gives 4 - 1 = 3 empty cells before
        // day 1.
        firstDayOffset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling of the used cells over seven: 3 empty cells plus 31 days is 34, and (34 + 6) / 7
        // = 5 rows.
        rows = (firstDayOffset + daysInMonth + 6) / 7;
        if (notify && listener != null) {
            listener.showDate(new CustomDate(this.year, this.month, 1));
            listener.changeRowCount(rows);
        }
        computeCells();
        invalidate();
    }

    public CustomDate getShownMonth() {
        return new CustomDate(year, month, 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeCells();
        if (listener != null) {
            listener.onMeasureCellHeight((int) cellHeight);
        }
    }

    private void computeCells() {
        cellWidth = getWidth() / 7f;
        // With a 700 by 500 px view and 5 rows, each cell is 100 by 100 px.
        cellHeight = rows == 0 ? 0 : getHeight() / (float) rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        Calendar today = Calendar.getInstance();
        for (int day = 1; day <= daysInMonth; day++) {
            // With offset 3, day 1 is index 3 (row 0, column 3) and day 5 is index 7 (row 1,
            // column 0).
            int index = firstDayOffset + day - 1;
            float cx = (index % 7 + 0.5f) * cellWidth;
            float cy = (index / 7 + 0.5f) * cellHeight;
            boolean isToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month
                    && today.get(Calendar.DAY_OF_MONTH) == day;
            textPaint.setColor(isToday ? COLOR_TODAY : COLOR_TEXT);
            // Moving by half of ascent plus descent centres the digits on cy instead of putting
            // their baseline there.
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            if (listener != null && listener.setSignDateStatus(new CustomDate(year, month, day)) == RecordState.Sign) {
                canvas.drawCircle(cx, cy + textPaint.getTextSize() * 0.8f, textPaint.getTextSize() / 7f, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if the finger moved less than half a cell each way, so a
                // pager swipe picks no day.
                if (Math.abs(event.getX() - downX) < cellWidth / 2 && Math.abs(event.getY() - downY) < cellHeight / 2) {
                    performClick();
                    clickAt(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void clickAt(float x, float y) {
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int col = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        // Reverses the grid index: with offset 3, a tap in row 1, column 0 gives 7 + 0 - 3 + 1 =
        // day 5. Blank cells give days outside 1 to daysInMonth and are ignored.
        int day = row * 7 + col - firstDayOffset + 1;
        if (day >= 1 && day <= daysInMonth && listener != null) {
            listener.clickDate(new CustomDate(year, month, day));
        }
    }
}
