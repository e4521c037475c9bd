package com.alvivik.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.roadconstruction.thrid.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app on its host: runs the app under Robolectric from its launcher screen, follows each
 * activity the app starts and takes one command a line from standard input:
 * show, tap &lt;id name or text&gt;, type &lt;id name&gt; &lt;text&gt;, back, shot &lt;file.png&gt;, quit.
 * Run through org.junit.runner.JUnitCore (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // the stand-in of the backend, with the data file named by -Ddata=..., runs until the app ends
        Backend backend = Backend.fromFile(System.getProperty("data", Backend.DEFAULT_DATA)).start();
        stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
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
                    tap(line.substring(4).trim());
                } else if (cmd.equals("type") && parts.length > 2) {
                    View v = find(root(), parts[1], false);
                    if (v instanceof EditText) ((EditText) v).setText(parts[2]);
                    else System.out.println("no text field " + parts[1]);
                } else if (cmd.equals("back")) {
                    if (dialog() != null) dialog().cancel();
                    else top().onBackPressed();
                } else if (cmd.equals("shot") && parts.length > 1) {
                    shot(parts[1]);
                } else {
                    System.out.println("commands: show | tap <id or text> | type <id> <text> | back | shot <file.png> | quit");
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
        return stack.peek().get();
    }

    private String describeTop() {
        return stack.isEmpty() ? "app closed" : top().getClass().getSimpleName();
    }

    /** Lets the main looper, delayed posts and pending requests finish, following started and finished activities. */
    private void settle() throws InterruptedException {
        for (int round = 0; round < 20 && !stack.isEmpty(); round++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            follow();
        }
    }

    private void follow() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next;
        while ((next = app.getNextStartedActivity()) != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(cls, next).setup());
                System.out.println("started " + cls.getSimpleName());
            } catch (Exception e) {
                System.out.println("could not start " + next + ": " + e);
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause().stop().destroy();
            System.out.println("finished " + done.get().getClass().getSimpleName());
            if (!stack.isEmpty()) stack.peek().resume();
        }
    }

    /** The dialog shown over the top activity, or null. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean ours = dialog != null && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == top());
        return ours && dialog.isShowing() ? dialog : null;
    }

    /** The screen shown on top: a showing dialog, else the activity. */
    private View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void show() {
        System.out.println("activity: " + top().getClass().getName());
        if (root() != top().getWindow().getDecorView()) System.out.println("dialog:");
        print(root(), "");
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

    private View find(View v, String key, boolean byText) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(v))) return v;
        if (byText && v instanceof TextView && key.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!onPage(g, g.getChildAt(i))) continue;
                View found = find(g.getChildAt(i), key, byText);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tap(String key) {
        View v = find(root(), key, true);
        if (v == null) {
            System.out.println("nothing shown as " + key);
            return;
        }
        // a label inside a clickable row or tab: the click goes to the nearest clickable parent
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private void shot(String file) throws Exception {
        View decor = root();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
