/*
 * Single callback that TimerManager's repeating task calls on each run.
 */
package com.alvivik.baselib.timer;

public interface OnScheduleActionListener {

    public void onScheduleAction();
}
