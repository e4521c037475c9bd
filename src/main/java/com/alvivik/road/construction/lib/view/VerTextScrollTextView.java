/*
 * Keeps its own copy of the lines and a main-thread Handler that posts one Runnable. Each run
 * moves the index on with wraparound, shows that line and posts itself again. setResource and
 * onAttachedToWindow remove any pending post before scheduling, and detaching removes it, so at
 * most one post is pending.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice that shows its lines in turn, each new line moving up into place, every
 * three seconds (the map screens' "now working" messages). A single line just stays.
 */
public class VerTextScrollTextView extends TextView {

    private static final long SHOW_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> lines = new ArrayList<>();
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Stops the cycle if the list has fewer than two lines; with three lines the index
            // goes 0, 1, 2, 0.
            if (lines.size() < 2) {
                return;
            }
            index = (index + 1) % lines.size();
            showLine(true);
            handler.postDelayed(this, SHOW_MILLIS);
        }
    };

    public VerTextScrollTextView(Context context) {
        super(context);
        setSingleLine();
    }

    public VerTextScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public VerTextScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
    }

    /**
     * Copies the lines and starts again from the first one.
     */
    public void setResource(ArrayList<String> list) {
        // Cancelling first keeps the old timer from moving the new list on early.
        handler.removeCallbacks(next);
        lines.clear();
        if (list != null) {
            lines.addAll(list);
        }
        index = 0;
        if (lines.isEmpty()) {
            setText("");
            return;
        }
        showLine(false);
        if (lines.size() > 1) {
            handler.postDelayed(next, SHOW_MILLIS);
        }
    }

    private void showLine(boolean animate) {
        setText(lines.get(index));
        // Skips the slide before layout, when the height is 0 and there is no distance to move
        // from.
        if (animate && getHeight() > 0) {
            // Starts the text one view height below its place, so a 40 px tall view slides it from
            // 40 px down to 0 over 400 ms.
            Animation in = new TranslateAnimation(0, 0, getHeight(), 0);
            in.setDuration(400);
            startAnimation(in);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any pending step before posting again, so repeated attaching never stacks two
        // cycles.
        handler.removeCallbacks(next);
        if (lines.size() > 1) {
            handler.postDelayed(next, SHOW_MILLIS);
        }
    }
}
