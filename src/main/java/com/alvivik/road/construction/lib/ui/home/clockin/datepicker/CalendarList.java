/*
 * Builds a month-by-month date range picker: a LinearLayout holding a fixed week header above a
 * 7-column RecyclerView grid. refreshDate flattens every month from minDate to maxDate into one
 * DateBean list: a full-width title, blank cells up to the month's first weekday, then one cell
 * per day. Selection lives in startDate and endDate on the outer view, and the adapter reads them
 * at bind time. Every click rebinds all cells through notifyDataSetChanged. minDate and maxDate
 * only decide which day cells are clickable; whole months are still listed.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历区间选择：上方一行星期，下方按月列出日期（月份标题吸顶，见{@link MyItemD}）。
 * <p>
 * 第一次点日期为开始（回调selected(开始, null)），再点一个不早于开始的日期为结束（回调selected(开始, 结束)）；
 * 点得比开始早，或区间已选完后再点，都重新从开始选起。可选范围默认为前12个月到今天，用{@link #refreshDate(Date, Date)}改。
 */
public class CalendarList extends LinearLayout {

    /**
     * 条目类型：0 空白格（月初前的占位），1 日期，2 月份标题
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_MONTH = 2;

    /**
     * Start and end cells get COLOR_SELECTED with white text, and days strictly between them get
     * COLOR_IN_RANGE. Unselected days outside the range get COLOR_DISABLED text.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#4288FF");
    private static final int COLOR_IN_RANGE = Color.parseColor("#D6E6FF");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#C8C8C8");

    private RecyclerView recyclerView;
    private CalendarAdapter adapter;
    /**
     * Both bounds are normalized to midnight. Since day cells are midnight too, comparisons work
     * by whole days.
     */
    private Date minDate;
    private Date maxDate;
    /**
     * startDate is null before the first click. endDate stays null until a second, not-earlier day
     * is clicked.
     */
    private Date startDate;
    private Date endDate;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context) {
        super(context);
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LinearLayout weekLayout = new LinearLayout(context);
        weekLayout.setOrientation(HORIZONTAL);
        // The week starts on Sunday, matching the blank-cell offset computed from Calendar.SUNDAY
        // in refreshDate.
        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        for (String week : weeks) {
            TextView tvWeek = new TextView(context);
            tvWeek.setText(week);
            tvWeek.setGravity(Gravity.CENTER);
            tvWeek.setTextColor(COLOR_TEXT);
            tvWeek.setTextSize(13);
            // Each weekday label has width 0 and weight 1, so the seven labels share the row
            // equally and line up with the 7 grid columns.
            LayoutParams params = new LayoutParams(0, DisplayUtil.dpTopx(context, 36));
            params.weight = 1;
            weekLayout.addView(tvWeek, params);
        }
        addView(weekLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        // The lookup reads the adapter field only during layout. The adapter is assigned a few
        // lines below, inside the constructor, so it is set before any layout.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == TYPE_MONTH ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new CalendarAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyItemD());
        // The grid height is fixed at 264dp, so the months scroll inside it instead of stretching
        // the view.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpTopx(context, 264)));

        // Default range: from the 1st of the month twelve months back up to today. On the 15th of
        // some month M, for example, it starts on the 1st of M a year earlier, giving 13 month
        // blocks.
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        calendar.add(Calendar.MONTH, -12);
        calendar.set(Calendar.DATE, 1);
        refreshDate(calendar.getTime(), today);
    }

    /**
     * 设置可选范围（含两端），重建列表并滚到当前月（不在范围内时滚到最后一个月）；已选的区间清空
     */
    public void refreshDate(Date minDate, Date maxDate) {
        // Both ends are cut to midnight. A null argument becomes today through dayStart.
        this.minDate = dayStart(minDate);
        this.maxDate = dayStart(maxDate);
        // Any earlier selection is dropped, since its cells may no longer exist in the rebuilt
        // list.
        startDate = null;
        endDate = null;
        adapter.data.clear();

        // Months run from the 1st of minDate's month to the 1st of maxDate's month, inclusive, so
        // partial months at either end are listed whole.
        Calendar month = Calendar.getInstance();
        month.setTime(this.minDate);
        month.set(Calendar.DATE, 1);
        Calendar last = Calendar.getInstance();
        last.setTime(this.maxDate);
        last.set(Calendar.DATE, 1);
        // The current month is matched as yyyy-MM text to find the title to scroll to.
        String currentMonth = TimeUtils.getTimeCust("yyyy-MM", new Date());
        int scrollPosition = -1;
        // If minDate's month is after maxDate's month, the body never runs. The grid then stays
        // empty and there is no scroll target.
        while (!month.after(last)) {
            String monthStr = TimeUtils.getTimeCust("yyyy-MM", month.getTime());
            if (monthStr.equals(currentMonth)) {
                // The index is recorded before the title is added, so it points at the title cell
                // itself.
                scrollPosition = adapter.data.size();
            }
            adapter.data.add(new DateBean(TYPE_MONTH, null, monthStr));
            // DAY_OF_WEEK minus SUNDAY gives 0 for Sunday through 6 for Saturday. For example, a
            // month starting on a Wednesday (4 − 1) gets 3 blank cells, so its 1st lands in the
            // fourth column.
            int firstWeekDay = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < firstWeekDay; i++) {
                adapter.data.add(new DateBean(TYPE_EMPTY, null, monthStr));
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            // A clone is stepped through the days, so month stays on the 1st for the month.add
            // below.
            Calendar day = (Calendar) month.clone();
            for (int i = 1; i <= days; i++) {
                // month started from the normalized minDate, so every day Date is at midnight.
                // That lets equals match startDate and endDate exactly.
                day.set(Calendar.DATE, i);
                adapter.data.add(new DateBean(TYPE_DAY, day.getTime(), monthStr));
            }
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        if (scrollPosition < 0) {
            // 当前月不在范围内：停在最后一个月
            for (int i = adapter.data.size() - 1; i >= 0; i--) {
                if (adapter.data.get(i).getType() == TYPE_MONTH) {
                    scrollPosition = i;
                    break;
                }
            }
        }
        // scrollPosition is still -1 here only when the list is empty.
        if (scrollPosition >= 0) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 0);
        }
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * 已选的开始日期，没有时为null
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * 已选的结束日期，只选了开始时为null
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Three cases restart the range: nothing picked yet, a range already complete, or a day before
     * the start. Otherwise the day becomes the end, and clicking the start day again gives a
     * one-day range. Example: clicking the 10th gives (10th, null); then the 14th gives (10th,
     * 14th); then the 12th gives (12th, null).
     */
    private void onDayClick(Date date) {
        if (startDate == null || endDate != null || date.before(startDate)) {
            startDate = date;
            endDate = null;
        } else {
            endDate = date;
        }
        // The whole grid is rebound, because the old and new ranges can cover any number of cells.
        adapter.notifyDataSetChanged();
        if (onDateSelected != null) {
            onDateSelected.selected(startDate, endDate);
        }
    }

    /**
     * Both ends are inclusive. Days outside the range still render, but they get no click
     * listener.
     */
    private boolean isEnabled(Date date) {
        return !date.before(minDate) && !date.after(maxDate);
    }

    /**
     * A null date falls back to now, so refreshDate(null, null) yields a one-day range containing
     * only today.
     */
    private static Date dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 选中区间变化：start为开始，end为结束（只选了开始时为null）
     */
    public interface OnDateSelected {
        void selected(Date start, Date end);
    }

    /**
     * 日历的一格：月份标题、占位或某一天；monthStr为所在月份（yyyy-MM）
     */
    public static class DateBean {
        /**
         * date is null for title and blank cells; only day cells carry one.
         */
        private final int type;
        private final Date date;
        private final String monthStr;

        DateBean(int type, Date date, String monthStr) {
            this.type = type;
            this.date = date;
            this.monthStr = monthStr;
        }

        public int getType() {
            return type;
        }

        public Date getDate() {
            return date;
        }

        public String getMonthStr() {
            return monthStr;
        }
    }

    /**
     * An inner, non-static class, so binding can read startDate, endDate and the bounds of the
     * enclosing view.
     */
    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * 全部格子，按位置排列
         */
        public final List<DateBean> data = new ArrayList<>();

        /**
         * The cell type doubles as the view type, so a recycled holder is only ever reused for the
         * same kind of cell.
         */
        @Override
        public int getItemViewType(int position) {
            return data.get(position).getType();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(viewType == TYPE_MONTH ? Gravity.CENTER_VERTICAL | Gravity.START : Gravity.CENTER);
            textView.setTextColor(COLOR_TEXT);
            textView.setTextSize(viewType == TYPE_MONTH ? 14 : 15);
            // Title rows are 30dp high; day and blank cells are 44dp.
            int height = viewType == TYPE_MONTH ? DisplayUtil.dpTopx(parent.getContext(), 30) : DisplayUtil.dpTopx(parent.getContext(), 44);
            if (viewType == TYPE_MONTH) {
                textView.setPadding(DisplayUtil.dpTopx(parent.getContext(), 20), 0, 0, 0);
                textView.setBackgroundColor(Color.parseColor("#F2F3F8"));
            }
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // An anonymous holder is enough, because the item view is the TextView itself.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DateBean bean = data.get(position);
            TextView textView = (TextView) holder.itemView;
            // Titles return early, since they need neither selection colours nor a click listener.
            if (bean.getType() == TYPE_MONTH) {
                textView.setText(TimeUtils.convertStrToDate(bean.getMonthStr()));
                return;
            }
            if (bean.getType() == TYPE_EMPTY) {
                textView.setText("");
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setOnClickListener(null);
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(bean.getDate());
            textView.setText(String.valueOf(calendar.get(Calendar.DATE)));
            final boolean enabled = isEnabled(bean.getDate());
            // isStart and isEnd use equals, which works only because day cells and both selection
            // dates are all at midnight. inRange excludes both ends, which take the selected
            // colour instead.
            boolean isEnd = endDate != null && bean.getDate().equals(endDate);
            boolean isStart = startDate != null && bean.getDate().equals(startDate);
            boolean inRange = startDate != null && endDate != null
                    && bean.getDate().after(startDate) && bean.getDate().before(endDate);
            // When start and end are the same day, the cell matches both tests and is simply shown
            // as selected.
            if (isStart || isEnd) {
                textView.setBackgroundColor(COLOR_SELECTED);
                textView.setTextColor(Color.WHITE);
            } else if (inRange) {
                textView.setBackgroundColor(COLOR_IN_RANGE);
                textView.setTextColor(COLOR_TEXT);
            } else {
                textView.setBackgroundColor(Color.TRANSPARENT);
                // The text colour is set in every branch, because a recycled day cell may still
                // carry white from an earlier selected state.
                textView.setTextColor(enabled ? COLOR_TEXT : COLOR_DISABLED);
            }
            // Disabled days get a null listener, which also clears any listener left by a recycled
            // holder.
            textView.setOnClickListener(enabled ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(bean.getDate());
                }
            } : null);
        }
    }
}
