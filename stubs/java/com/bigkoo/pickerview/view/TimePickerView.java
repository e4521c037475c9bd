// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): a dialog with one
// plain list per shown column (year, month, day, hour, minute, second, as setType says; each value
// followed by its label). Only dates inside the range can be chosen (default range 1900 to 2100);
// hidden columns keep the value of the set date. returnData() hands the chosen Date to the listener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** year, month (1-12), day, hour, minute, second */
    private final int[] value = new int[6];
    private final int[] start;
    private final int[] end;
    private final WheelList[] wheels = new WheelList[6];
    /** first value of each column's list, to turn a row index back into a value */
    private final int[] listStart = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar s = options.startDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar e = options.endDate;
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = toValues(s);
        end = toValues(e);
        List<WheelList> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final int column = i;
                WheelList w = newWheel();
                w.setOnSelectListener(new WheelList.OnSelectListener() {
                    @Override
                    public void onSelect(WheelList wheel, int index) {
                        value[column] = listStart[column] + index;
                        clampFrom(column + 1);
                        refresh();
                    }
                });
                wheels[i] = w;
                shown.add(w);
            }
        }
        setWheels(shown.toArray(new WheelList[0]));
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static int[] toValues(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return v;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private boolean prefixEquals(int[] bound, int column) {
        for (int j = 0; j < column; j++) {
            if (value[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    /** Lowest and highest value column may take, given the columns before it and the range. */
    private int[] range(int column) {
        int lo;
        int hi;
        switch (column) {
            case 0: lo = start[0]; hi = end[0]; break;
            case 1: lo = 1; hi = 12; break;
            case 2: lo = 1; hi = daysInMonth(value[0], value[1]); break;
            case 3: lo = 0; hi = 23; break;
            default: lo = 0; hi = 59; break;
        }
        if (prefixEquals(start, column)) {
            lo = Math.max(lo, start[column]);
        }
        if (prefixEquals(end, column)) {
            hi = Math.min(hi, end[column]);
        }
        return new int[]{lo, Math.max(lo, hi)};
    }

    private void clampFrom(int column) {
        for (int i = column; i < 6; i++) {
            int[] r = range(i);
            value[i] = Math.max(r[0], Math.min(r[1], value[i]));
        }
    }

    /** The date the lists show; a date outside the range is moved to its nearest end. */
    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        int[] v = toValues(date);
        if (compare(v, start) < 0) {
            v = start.clone();
        } else if (compare(v, end) > 0) {
            v = end.clone();
        }
        System.arraycopy(v, 0, value, 0, 6);
        clampFrom(0);
        refresh();
    }

    @Override
    protected void refresh() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int[] r = range(i);
            listStart[i] = r[0];
            List<String> texts = new ArrayList<>();
            String label = options.labels[i] == null ? "" : options.labels[i];
            for (int v = r[0]; v <= r[1]; v++) {
                String text = (i == 0 || v >= 10) ? String.valueOf(v) : "0" + v;
                texts.add(text + label);
            }
            wheels[i].setItems(texts, value[i] - r[0]);
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
            options.timeSelectListener.onTimeSelect(c.getTime(), getRootView());
        }
    }
}
