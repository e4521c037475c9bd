package com.alvivik.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alvivik.roadconstruction.thrid.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app on its host: runs the app under Robolectric from its launcher screen, follows each
 * activity the app starts (handing a result back to the one that asked for it as that one shows again) and takes
 * one command a line from standard input: show, tap &lt;view&gt;, type &lt;view&gt; &lt;text&gt;, scroll &lt;view&gt;,
 * swipe &lt;view&gt;, back, allow, shot &lt;file.png&gt;, quit. A view is named by its id name or text, a path
 * inside a named parent (parent/child) and may pick the n-th of its name (name#2). Commands act on the top shown
 * window: a popup over a dialog over the activity. Toasts and permission requests are printed as lines.
 * Run through org.junit.runner.JUnitCore (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /** An activity on the back stack, and who asked for its result with which request code (-1: no result). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity caller;
        /** Results for this activity, handed to it as it shows again. */
        final List<Runnable> results = new ArrayList<>();
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Map<Activity, ShadowActivity.PermissionsRequest> announced = new HashMap<>();
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
    private int toastsShown;

    @Test
    public void run() throws Exception {
        // the stand-in of the backend, with the data file named by -Ddata=..., runs until the app ends
        Backend backend = Backend.fromFile(System.getProperty("data", Backend.DEFAULT_DATA)).start();
        stack.push(new Screen(Robolectric.buildActivity(SplashActivity.class).setup(), null, -1, null));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.println("ready: " + describeTop());
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] parts = line.split("\\s+", 3);
            String cmd = parts[0];
            try {
                if (cmd.equals("quit")) {
                    break;
                } else if (cmd.equals("show")) {
                    show();
                } else if (cmd.equals("tap") && parts.length > 1) {
                    View v = find(line.substring(4).trim(), true);
                    if (v != null) tap(v);
                } else if (cmd.equals("type") && parts.length > 2) {
                    View v = find(parts[1], false);
                    if (v instanceof EditText) ((EditText) v).setText(parts[2]);
                    else if (v != null) System.out.println("no text field " + parts[1]);
                } else if (cmd.equals("scroll") && parts.length > 1) {
                    View v = find(parts[1], false);
                    if (v != null) scroll(v);
                } else if (cmd.equals("swipe") && parts.length > 1) {
                    View v = find(parts[1], false);
                    if (v != null) swipe(v);
                } else if (cmd.equals("back")) {
                    back();
                } else if (cmd.equals("allow")) {
                    allow();
                } else if (cmd.equals("shot") && parts.length > 1) {
                    shot(parts[1]);
                } else {
                    System.out.println("commands: show | tap <view> | type <view> <text> | scroll <view>"
                            + " | swipe <view> | back | allow | shot <file.png> | quit"
                            + "   (view: id or text, parent/child, name#n)");
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            settle();
            System.out.println("now: " + describeTop());
        }
        backend.stop();
    }

    private Activity top() {
        return stack.peek().controller.get();
    }

    private String describeTop() {
        return stack.isEmpty() ? "app closed" : top().getClass().getSimpleName();
    }

    /**
     * Lets the main looper, delayed posts and pending requests finish, drawing the shown windows as a device does
     * (what moves as it is drawn, a drawer or a pager, moves on), following started and finished activities and
     * printing toasts and permission requests.
     */
    private void settle() throws InterruptedException {
        for (int round = 0; round < 20 && !stack.isEmpty(); round++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            follow();
            if (stack.isEmpty()) break;
            for (View root : windows()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) draw(root);
            }
            report();
        }
    }

    private void follow() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // the list gives the latest first: start them in the order the app started them
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = app.getNextStartedActivityForResult()) != null) started.add(0, next);
        app.clearNextStartedActivities();
        for (ShadowActivity.IntentForResult s : started) {
            if (s.intent.getComponent() == null) {
                // the system's own screens (the permission dialog is answered by allow) are not on this host
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(s.intent.getAction())) {
                    System.out.println("no screen on this host for " + s.intent);
                }
                continue;
            }
            try {
                Class<? extends Activity> cls =
                        Class.forName(s.intent.getComponent().getClassName()).asSubclass(Activity.class);
                Screen below = stack.peek();
                below.controller.pause();
                // the one that asked: the top activity that is not finishing (one that starts the next and
                // finishes at once hands nothing back)
                Activity caller = null;
                for (Screen on : stack) {
                    if (caller == null && !on.controller.get().isFinishing()) caller = on.controller.get();
                }
                stack.push(new Screen(Robolectric.buildActivity(cls, s.intent).setup(), s.intent, s.requestCode,
                        caller));
                below.controller.stop();
                below.stopped = true;
                System.out.println("started " + cls.getSimpleName());
            } catch (Exception e) {
                System.out.println("could not start " + s.intent + ": " + e);
            }
        }
        for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
            Screen done = it.next();
            Activity activity = done.controller.get();
            if (!activity.isFinishing()) continue;
            it.remove();
            if (!done.stopped) done.controller.pause();
            if (done.requestCode >= 0 && done.caller != null && !done.caller.isFinishing()) {
                // as Android does: the result waits for the activity that asked, which gets it as it shows again
                int code = shadowOf(activity).getResultCode();
                Intent data = shadowOf(activity).getResultIntent();
                for (Screen s : stack) {
                    if (s.controller.get() == done.caller) {
                        s.results.add(() -> shadowOf(done.caller).receiveResult(done.intent, code, data));
                    }
                }
            }
            if (!done.stopped) done.controller.stop();
            done.controller.destroy();
            System.out.println("finished " + activity.getClass().getSimpleName());
        }
        if (!stack.isEmpty() && stack.peek().stopped) {
            Screen shown = stack.peek();
            shown.stopped = false;
            shown.controller.restart();
            for (Runnable result : shown.results) result.run();
            shown.results.clear();
            shown.controller.resume();
        }
    }

    /** Prints the toasts shown and the permissions asked for since the last look. */
    private void report() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text");
            System.out.println("toast: " + text);
        }
        for (Screen s : stack) {
            ShadowActivity.PermissionsRequest asked = shadowOf(s.controller.get()).getLastRequestedPermission();
            if (asked != null && asked != announced.get(s.controller.get())) {
                announced.put(s.controller.get(), asked);
                System.out.println("permission: " + String.join(", ", asked.requestedPermissions) + " (allow)");
            }
        }
    }

    /** Grants the permissions asked for last and hands the answer to the activity that asked, as the system does. */
    private void allow() {
        for (Screen s : stack) {
            Activity activity = s.controller.get();
            ShadowActivity.PermissionsRequest asked = announced.get(activity);
            if (asked == null || !answered.add(asked)) continue;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            return;
        }
        System.out.println("no permission asked for");
    }

    /**
     * The shown windows of the top activity, lowest first: the activity, its dialogs, then popups (each over the
     * window it was shown from).
     */
    private List<View> windows() {
        List<View> all = Screens.windows();
        all.sort((a, b) -> Integer.compare(layer(a), layer(b)));
        View decor = top().getWindow().getDecorView();
        Set<IBinder> ours = new HashSet<>();
        if (decor.getLayoutParams() instanceof WindowManager.LayoutParams) ours.add(params(decor).token);
        List<View> shown = new ArrayList<>();
        for (View root : all) {
            if (root != decor && !ours.contains(params(root).token)) continue;
            ours.add(root.getWindowToken());
            if (root.getVisibility() == View.VISIBLE) shown.add(root);
        }
        return shown;
    }

    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    /** Activity windows lie under dialogs, dialogs under popups and panels. */
    private static int layer(View root) {
        int type = params(root).type;
        return type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0
                : type < WindowManager.LayoutParams.FIRST_SUB_WINDOW ? 1 : 2;
    }

    /** The top shown window: the one a user sees and touches. */
    private View root() {
        List<View> shown = windows();
        return shown.isEmpty() ? top().getWindow().getDecorView() : shown.get(shown.size() - 1);
    }

    private void show() {
        View root = root();
        System.out.println("activity: " + top().getClass().getName());
        int layer = layer(root);
        if (layer > 0) System.out.println(layer == 1 ? "dialog:" : "popup:");
        print(root, "");
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text == null || text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (onPage(g, g.getChildAt(i))) print(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Of a pager's pages only the one shown counts. */
    private boolean onPage(ViewGroup parent, View child) {
        return !(parent instanceof ViewPager) || child.getLeft() == parent.getScrollX();
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** The view named by a path (parent/child, each part an id name or text, name#n the n-th), or null. */
    private View find(String path, boolean byText) {
        View found = root();
        for (String part : path.split("/")) {
            int hash = part.lastIndexOf('#');
            int nth = hash > 0 ? Integer.parseInt(part.substring(hash + 1)) : 1;
            List<View> matches = new ArrayList<>();
            collect(found, hash > 0 ? part.substring(0, hash) : part, byText, matches);
            found = matches.size() >= nth ? matches.get(nth - 1) : null;
            if (found == null) {
                System.out.println("nothing shown as " + path);
                return null;
            }
        }
        return found;
    }

    private void collect(View v, String key, boolean byText, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (key.equals(idName(v))
                || byText && v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (onPage(g, g.getChildAt(i))) collect(g.getChildAt(i), key, byText, into);
            }
        }
    }

    /** Touches the view as a finger does: a down and an up at its centre, sent through its window. */
    private void tap(View v) {
        int[] at = inSight(v);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        touch(v.getRootView(), new float[][]{{x, y}}, 50);
    }

    /** Scrolls the view into sight, as a finger's target is, and gives its place in its window. */
    private int[] inSight(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at;
    }

    /** A finger put down at the first point, moved through the others, held still for rest ms and lifted. */
    private void touch(View root, float[][] points, long rest) {
        long t = SystemClock.uptimeMillis();
        float[] last = points[points.length - 1];
        for (int i = 0; i <= points.length + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length + 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float[] at = i < points.length ? points[i] : last;
            long when = i < points.length ? t + 10L * i : t + 10L * points.length + rest;
            MotionEvent e = MotionEvent.obtain(t, when, action, at[0], at[1], 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Scrolls a list or scroll view (or the one holding the view) to its end as a finger does: slow drags up (left, for
     * one that scrolls only sideways) until it goes no further. What the list loads on reaching its end comes in as
     * the launcher settles.
     */
    private void scroll(View v) {
        // a view that does not scroll itself is dragged within the list or scroll view that holds it
        while (!v.canScrollVertically(1) && !v.canScrollHorizontally(1) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        boolean sideways = !v.canScrollVertically(1);
        for (int i = 0; i < 50 && (sideways ? v.canScrollHorizontally(1) : v.canScrollVertically(1)); i++) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f;
            float y = at[1] + v.getHeight() / 2f;
            float dx = sideways ? v.getWidth() * 0.3f : 0;
            float dy = sideways ? 0 : v.getHeight() * 0.3f;
            float[][] points = new float[7][];
            for (int p = 0; p < 7; p++) points[p] = new float[]{x + dx - 2 * dx * p / 6, y + dy - 2 * dy * p / 6};
            // the finger rests before it lifts, so the list does not fling past the end
            touch(v.getRootView(), points, 1000);
        }
    }

    /** Drags the row holding the view (the list's child) from its right to its left as a finger does. */
    private void swipe(View v) {
        while (v.getParent() instanceof View
                && !(v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        int[] at = inSight(v);
        float y = at[1] + v.getHeight() / 2f;
        float[][] points = new float[7][];
        for (int p = 0; p < 7; p++) points[p] = new float[]{at[0] + v.getWidth() * (0.8f - 0.1f * p), y};
        touch(v.getRootView(), points, 200);
    }

    /** The back key, sent to the top window as a device sends it: a popup, a dialog or a drawer closes first. */
    private void back() {
        View root = root();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A screenshot: the shown windows of the top activity, each drawn where it stands on the screen. */
    private void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        for (View root : windows()) {
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            // the host gives every window the screen's corner: place it by its gravity and offsets
            WindowManager.LayoutParams lp = params(root);
            Rect frame = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(),
                    root.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, frame);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.drawBitmap(draw(root), frame.left, frame.top, null);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
