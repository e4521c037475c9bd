/*
 * Countdown driven by one Runnable posted on the main-thread Handler. start() saves the idle text
 * and schedules tick. tick then reposts itself every 1000 ms until leftSeconds reaches zero.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * "Get verification code" button text that counts down once a code was sent: init(seconds) sets
 * the length, start(delay) begins it. While it runs the text reads "59s" and so on and the tick
 * listener is told every second; at the end the original text comes back and onFinish is called.
 */
public class CountDownTextView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long totalSeconds = 60;
    private long leftSeconds;
    private CharSequence normalText;
    /**
     * True from start() until the final tick; it keeps a countdown label from being saved as
     * normalText.
     */
    private boolean running;
    private OnTickListener onTickListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: init(3), start(0) shows "3s", "2s", "1s" a second apart; the fourth tick,
            // at about 3 s, restores the text and calls onFinish. A total of 0 or less finishes on
            // the first tick.
            if (leftSeconds <= 0) {
                running = false;
                setText(normalText);
                if (onTickListener != null) {
                    onTickListener.onFinish();
                }
                return;
            }
            setText(leftSeconds + "s");
            if (onTickListener != null) {
                onTickListener.onTick();
            }
            leftSeconds--;
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets how many seconds the next countdown lasts.
     */
    public void init(long seconds) {
        this.totalSeconds = seconds;
    }

    /**
     * Starts counting down after delayMillis; a countdown already running starts over.
     */
    public void start(int delayMillis) {
        // Removing a pending tick first keeps a restart from running two chains of ticks at double
        // speed.
        handler.removeCallbacks(tick);
        // When restarting mid-count the current text is a label like "42s", so the idle text saved
        // earlier is kept.
        if (!running) {
            normalText = getText();
        }
        running = true;
        leftSeconds = totalSeconds;
        // A negative delay is treated as 0.
        handler.postDelayed(tick, Math.max(0, delayMillis));
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.onTickListener = onTickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so the handler stops updating a view that has left the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnTickListener {
        void onTick();

        void onFinish();
    }
}
