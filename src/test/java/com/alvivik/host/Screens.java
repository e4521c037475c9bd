/*
 * Drives Robolectric screens from tests. Every action (tap, touch, swipe, pick) ends by running
 * the work queued on the main looper. Every waiting helper polls through idleUntil, which
 * alternates draining that queue with short real sleeps so that answers from other threads get
 * posted and handled. Searches walk view trees depth first, and windows() supplies every window
 * root, so dialogs and popups are searched as well as activities. The looping helpers (openPicker,
 * tapUntilShown, chooseIn) tap again on each round until their result shows.
 */
package com.alvivik.host;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivik.baselib.ui.loading.LoadingDialog;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.roadconstruction.thrid.R;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the answers of the backend stand-in: they come back on RxJava threads and are posted to the main looper. */
public final class Screens {

    private Screens() {
    }

    /**
     * Each round idles first and then asks done. The deadline is checked only after done fails, so
     * a result that arrives in the last round still passes.
     */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline uses wall-clock time, not looper time, because worker threads need real
        // time to answer; the limit is about 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs everything queued on the main looper, so posted results reach the views before
            // done looks at them.
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the screen");
            try {
                // The 10 ms sleep gives worker threads real time between rounds to post their
                // answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The method declares no checked exceptions, so an interrupt is turned into a test
                // failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view; ButterKnife takes the next tap only after the main looper has run. */
    public static void tap(View view) {
        view.performClick();
        // Also lets the work the click posted finish before the caller checks the screen.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits for a picker dialog (the PickerView stand-in: a dialog holding a plain list) to show, picks its row
     * {@code index} and taps the view {@code confirmId} of the picker's own layout.
     */
    public static void pick(int index, int confirmId) {
        // A dialog counts only once its decor holds a ListView, so an earlier dialog that is still
        // the latest and shows no list does not end the wait.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), ListView.class) != null;
        });
        // Reads the latest dialog again instead of keeping it from the lambda; it is the one the
        // wait just found, because nothing ran on the looper in between.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = find(root, ListView.class);
        // The list's listener receives index as both position and id, together with a null row
        // view.
        list.performItemClick(null, index, index);
        // confirmId is looked up in the dialog's decor, so it has to be an id from the picker
        // layout, such as R.id.tv_option_finish in chooseIn.
        tap(root.findViewById(confirmId));
    }

    /**
     * Taps these days, in order, on a shown CalendarList (the date-range picker of the clock-in, plan and transport
     * statistics): each day is scrolled into view first. The first tap starts a range, the next one ends it.
     */
    public static void tapDays(CalendarList calendar,
                               Date... days) {
        // Takes the first RecyclerView under the calendar and reads the adapter's data list
        // directly, so a cell index is also its adapter position.
        RecyclerView list = find(calendar, RecyclerView.class);
        List<CalendarList.DateBean> cells =
                ((CalendarList.CalendarAdapter) list.getAdapter()).data;
        // Days are compared as yyyy-MM-dd text, so the time of day in wanted or in a cell never
        // matters.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (Date wanted : days) {
            int index = -1;
            // Stops at the first match. Cells whose date is null are skipped.
            for (int i = 0; i < cells.size() && index < 0; i++) {
                Date d = cells.get(i).getDate();
                if (d != null && day.format(d).equals(day.format(wanted))) index = i;
            }
            // A day outside the calendar's range fails the test here instead of tapping the wrong
            // cell.
            if (index < 0) fail("no day " + day.format(wanted) + " in the calendar");
            // Copied into a final variable so the lambda below can capture it.
            final int at = index;
            list.scrollToPosition(at);
            // scrollToPosition only requests a layout, so the holder exists only after the looper
            // has run that layout.
            idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
            tap(list.findViewHolderForAdapterPosition(at).itemView);
        }
    }

    /**
     * Taps a row that opens a picker dialog (the PickerView stand-in) until the picker shows: its list may still be
     * on its way from the backend, and a tap before that only says there is no data.
     */
    public static void openPicker(View row) {
        // Each round checks for a picker first and taps only when none shows, so the row is never
        // tapped again once the picker is up.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && find(d.getWindow().getDecorView(), ListView.class) != null) {
                return true;
            }
            // The tap idles the looper itself, and the next round checks the result after one more
            // idle.
            tap(row);
            return false;
        });
    }

    /**
     * Taps a view until a shown view (in any window) says {@code text}: for rows whose dialog only opens once its
     * list has come from the backend.
     */
    public static void tapUntilShown(View view, String text) {
        // All windows are checked before each tap, so a text that already shows (in the activity
        // too) ends the wait with no tap at all.
        idleUntil(() -> {
            for (View root : windows()) {
                if (withText(root, text) != null) return true;
            }
            tap(view);
            return false;
        });
    }

    /** Waits until the loading dialog (BaseActivity.showProgress) shown last has gone: the answer is in. */
    public static void awaitLoaded() {
        // The condition holds only while the newest dialog is a LoadingDialog and is hidden. Any
        // dialog opened after it keeps the condition false.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The first view of this class under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, so asking for a ViewGroup type can return root.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first: a child's whole subtree is searched before that child's next
                // sibling.
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches a view (down and up in its middle): for views that act on the touch, not on a click. */
    public static void press(View view) {
        // Both events share the down time t, and the up is stamped 50 ms later, far below a
        // long-press delay.
        long t = SystemClock.uptimeMillis();
        // Coordinates are relative to the view. A view that has not been laid out has size 0, so
        // the touch lands at 0,0.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // obtain takes events from a shared pool, so they are recycled once they have been
        // dispatched.
        down.recycle();
        up.recycle();
        shadowOf(getMainLooper()).idle();
    }

    /** Drags a finger from the right part of the view most of the way to its left edge (a swipe to the left). */
    public static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // The finger starts at 90% of the width and moves 20 px, then 40% and then 80% of the
        // width. For a width of 480 the x values are 432, 412, 240 and 48.
        float from = view.getWidth() * 0.9f;
        float[] xs = {from, from - 20, from - view.getWidth() * 0.4f, from - view.getWidth() * 0.8f};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Events are stamped 0, 20, 40 and 60 ms after the down. The up comes at 100 ms on the
            // last x, so it adds no movement.
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, action, xs[i], y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP,
                xs[xs.length - 1], y, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(getMainLooper()).idle();
    }

    /** The first shown TextView under root (depth first) whose text is {@code text}, or null. */
    public static TextView withText(View root, String text) {
        // A hidden or gone view ends the search of its whole subtree, so text inside an invisible
        // parent is never matched. Only the visibility flag is checked, not whether the view lies
        // on screen.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly, so a longer text that contains it is not found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The root views of the windows shown (activities, dialogs, popups), oldest first. */
    public static List<View> windows() {
        // Reads the views held by the shadow of the application's window manager. The copy lets
        // callers keep the list while windows open or close.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(wm);
        return new ArrayList<>(shadow.getViews());
    }

    /**
     * Waits until a shown view says {@code text} (searched from the newest window back: popups, dialogs, then the
     * activity) and taps it, or the row it sits in: its nearest ancestor that takes clicks.
     */
    public static void tapText(String text) {
        // A one-slot array lets the lambda hand out the view it found.
        TextView[] found = new TextView[1];
        idleUntil(() -> {
            List<View> roots = windows();
            // Walks from the newest window back and stops at the first window that holds the text,
            // so a popup's text wins over the same text underneath it.
            for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) found[0] = withText(roots.get(i), text);
            return found[0] != null;
        });
        View view = found[0];
        // Climbs from the text view until it reaches a view with a click listener, or until the
        // parent is no longer a View, as at a window root.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // If no ancestor takes clicks, the text view itself is tapped.
        tap(view.hasOnClickListeners() ? view : found[0]);
    }

    /**
     * Taps {@code text} once the top window says it: for a drop-down that fills when its options come, over rows
     * that may say the same.
     */
    public static void tapTextOnTop(String text) {
        // Waiting on the top window alone keeps the same text in an older window from ending the
        // wait early. tapText then finds the text in the top window first, because it searches
        // from the newest window back.
        idleUntil(() -> withText(windows().get(windows().size() - 1), text) != null);
        tapText(text);
    }

    /**
     * The row at adapter position {@code position} of a list (in a SuperRecyclerView the refresh header is 0, the first
     * data row 1), once it holds view {@code id}; the list is laid out at 480x800 px to place its rows.
     */
    public static View row(RecyclerView list, int position, int id) {
        idleUntil(() -> {
            // The list is measured and laid out again on every round, so rows that were bound
            // after the data arrived are placed before the check.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A holder alone is not enough: while the holder at that position lacks view id, the
            // wait goes on.
            return holder != null && holder.itemView.findViewById(id) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's slow swipe up over a list (no fling): a list that loads more at its end asks for the next page. */
    public static void swipeUp(View list) {
        long t = SystemClock.uptimeMillis();
        // x is at least 1 and y at least 300 px, so a list of size 0 still gets a gesture. For a
        // height of 800, y starts at 640.
        float x = Math.max(1, list.getWidth() / 2f);
        float y = Math.max(300, list.getHeight() * 0.8f);
        List<MotionEvent> events = new ArrayList<>();
        events.add(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves, 40 px and 10 ms apart. From a start of 640, y goes 600, 560, 520, 480, 440.
        for (int i = 1; i <= 5; i++) {
            events.add(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        // The last move comes a second later at the same spot as the fifth, and the up repeats
        // that spot, so the speed at release is about zero and no fling starts.
        events.add(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        events.add(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - 200, 0));
        for (MotionEvent e : events) {
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** A finger's tap on the map stand-in just above the point (where a marker's icon stands). */
    public static void tapMap(MapView map, LatLng where) {
        // Uses the map's own projection to turn the coordinates into a screen point, so the tap
        // follows the current camera.
        Point p = map.getMap().getProjection().toScreenLocation(where);
        // The events go to the MapView's first child view, not to the MapView itself.
        View surface = map.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Both events sit 4 px above the projected point.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0);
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
    public static void chooseIn(View form, int index) {
        // Taps the form's content only while no dialog shows. A dialog from an earlier step that
        // is still showing ends this wait with no tap.
        idleUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown == null || !shown.isShowing()) {
                // R.id.edit_form_content is looked up inside form, so form must be the row itself,
                // not the whole screen.
                tap(form.findViewById(R.id.edit_form_content));
            }
            shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing();
        });
        // pick waits again, this time for a ListView in the newest dialog, so a shown dialog
        // without a list stalls there until the timeout.
        pick(index, R.id.tv_option_finish);
    }

    /** Waits until the latest toast says {@code text}. */
    public static void awaitToast(String text) {
        // Only the latest toast is compared, so if another toast follows the one with this text,
        // the wait fails.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
