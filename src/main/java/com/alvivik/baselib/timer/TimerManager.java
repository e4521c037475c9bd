/*
 * Keeps one shared java.util.Timer that repeatedly calls an OnScheduleActionListener, replacing
 * any earlier schedule whenever schedule is called again.
 */
package com.alvivik.baselib.timer;

import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {

    private static TimerManager instance;

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Default delay and period in milliseconds, so the one-argument schedule first fires after 10
     * s and then every 10 s. It is not final, so changing it affects later calls.
     */
    public static int PERIOD_TIME = 10 * 1000;

    private TimerManager() {
    }

    public static TimerManager newInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    public void schedule(final OnScheduleActionListener onScheduleActionListener, long delay, long period) {
        // Stops the previous task and timer first. A cancelled Timer can't accept new tasks, so a
        // fresh one is built below.
        cancel();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                if (onScheduleActionListener != null) {
                    onScheduleActionListener.onScheduleAction();
                }
            }
        };
        timer = new Timer();
        // The listener runs on the Timer's own background thread, not the caller's.
        timer.schedule(timerTask, delay, period);
    }

    public void schedule(final OnScheduleActionListener onScheduleActionListener) {
        schedule(onScheduleActionListener, PERIOD_TIME, PERIOD_TIME);
    }

    /**
     * Fields are not cleared, so a second cancel only cancels the same objects again.
     */
    public void cancel() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
