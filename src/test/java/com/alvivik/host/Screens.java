package com.alvivik.host;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the answers of the backend stand-in: they come back on RxJava threads and are posted to the main looper. */
public final class Screens {

    private Screens() {
    }

    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the screen");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view; ButterKnife takes the next tap only after the main looper has run. */
    public static void tap(android.view.View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits for a picker dialog (the PickerView stand-in: a dialog holding a plain list) to show, picks its row
     * {@code index} and taps the view {@code confirmId} of the picker's own layout.
     */
    public static void pick(int index, int confirmId) {
        idleUntil(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), android.widget.ListView.class) != null;
        });
        android.view.View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.ListView list = find(root, android.widget.ListView.class);
        list.performItemClick(null, index, index);
        tap(root.findViewById(confirmId));
    }

    /**
     * Taps these days, in order, on a shown CalendarList (the date-range picker of the clock-in, plan and transport
     * statistics): each day is scrolled into view first. The first tap starts a range, the next one ends it.
     */
    public static void tapDays(com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList calendar,
                               java.util.Date... days) {
        android.support.v7.widget.RecyclerView list = find(calendar, android.support.v7.widget.RecyclerView.class);
        java.util.List<com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList.DateBean> cells =
                ((com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList.CalendarAdapter) list.getAdapter()).data;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
        for (java.util.Date wanted : days) {
            int index = -1;
            for (int i = 0; i < cells.size() && index < 0; i++) {
                java.util.Date d = cells.get(i).getDate();
                if (d != null && day.format(d).equals(day.format(wanted))) index = i;
            }
            if (index < 0) fail("no day " + day.format(wanted) + " in the calendar");
            final int at = index;
            list.scrollToPosition(at);
            idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
            tap(list.findViewHolderForAdapterPosition(at).itemView);
        }
    }

    /**
     * Taps a row that opens a picker dialog (the PickerView stand-in) until the picker shows: its list may still be
     * on its way from the backend, and a tap before that only says there is no data.
     */
    public static void openPicker(android.view.View row) {
        idleUntil(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && find(d.getWindow().getDecorView(), android.widget.ListView.class) != null) {
                return true;
            }
            tap(row);
            return false;
        });
    }

    /**
     * Taps a view until a shown view (in any window) says {@code text}: for rows whose dialog only opens once its
     * list has come from the backend.
     */
    public static void tapUntilShown(android.view.View view, String text) {
        idleUntil(() -> {
            for (android.view.View root : windows()) {
                if (withText(root, text) != null) return true;
            }
            tap(view);
            return false;
        });
    }

    /** Waits until the loading dialog (BaseActivity.showProgress) shown last has gone: the answer is in. */
    public static void awaitLoaded() {
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.alvivik.baselib.ui.loading.LoadingDialog
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The first view of this class under root (depth first), or null. */
    public static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches a view (down and up in its middle): for views that act on the touch, not on a click. */
    public static void press(android.view.View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(getMainLooper()).idle();
    }

    /** Drags a finger from the right part of the view most of the way to its left edge (a swipe to the left). */
    public static void swipeLeft(android.view.View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float from = view.getWidth() * 0.9f;
        float[] xs = {from, from - 20, from - view.getWidth() * 0.4f, from - view.getWidth() * 0.8f};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 20 * i, action, xs[i], y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP,
                xs[xs.length - 1], y, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(getMainLooper()).idle();
    }

    /** The first shown TextView under root (depth first) whose text is {@code text}, or null. */
    public static android.widget.TextView withText(android.view.View root, String text) {
        if (root == null || root.getVisibility() != android.view.View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The root views of the windows shown (activities, dialogs, popups), oldest first. */
    public static java.util.List<android.view.View> windows() {
        android.view.WindowManager wm = (android.view.WindowManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WINDOW_SERVICE);
        org.robolectric.shadows.ShadowWindowManagerImpl shadow = org.robolectric.shadow.api.Shadow.extract(wm);
        return new java.util.ArrayList<>(shadow.getViews());
    }

    /**
     * Waits until a shown view says {@code text} (searched from the newest window back: popups, dialogs, then the
     * activity) and taps it, or the row it sits in: its nearest ancestor that takes clicks.
     */
    public static void tapText(String text) {
        android.widget.TextView[] found = new android.widget.TextView[1];
        idleUntil(() -> {
            java.util.List<android.view.View> roots = windows();
            for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) found[0] = withText(roots.get(i), text);
            return found[0] != null;
        });
        android.view.View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        tap(view.hasOnClickListeners() ? view : found[0]);
    }

    /**
     * The row at adapter position {@code position} of a list (in a SuperRecyclerView the refresh header is 0, the first
     * data row 1), once it holds view {@code id}; the list is laid out at 480x800 px to place its rows.
     */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position, int id) {
        idleUntil(() -> {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.findViewById(id) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's slow swipe up over a list (no fling): a list that loads more at its end asks for the next page. */
    public static void swipeUp(android.view.View list) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = Math.max(1, list.getWidth() / 2f);
        float y = Math.max(300, list.getHeight() * 0.8f);
        java.util.List<android.view.MotionEvent> events = new java.util.ArrayList<>();
        events.add(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            events.add(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        events.add(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_MOVE, x, y - 200, 0));
        events.add(android.view.MotionEvent.obtain(t, t + 2000, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        for (android.view.MotionEvent e : events) {
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** A finger's tap on the map stand-in just above the point (where a marker's icon stands). */
    public static void tapMap(com.amap.api.maps.MapView map, com.amap.api.maps.model.LatLng where) {
        android.graphics.Point p = map.getMap().getProjection().toScreenLocation(where);
        android.view.View surface = map.getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, p.x, p.y - 4, 0);
        surface.dispatchTouchEvent(down);
        surface.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Opens the list of a FormActionLayout row and picks entry {@code index}; the row is tapped again until its
     * picker shows (its entries may still be on their way from the server).
     */
    public static void chooseIn(android.view.View form, int index) {
        idleUntil(() -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (shown == null || !shown.isShowing()) {
                tap(form.findViewById(com.alvivik.roadconstruction.thrid.R.id.edit_form_content));
            }
            shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing();
        });
        pick(index, com.alvivik.roadconstruction.thrid.R.id.tv_option_finish);
    }

    /** Waits until the latest toast says {@code text}. */
    public static void awaitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
