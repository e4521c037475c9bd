/*
 * Stand-in for ClickUtils of the SuperRecyclerView library (com.superrecycleview.superlibrary),
 * which cannot be had here. Written from the one call this app makes: telling a tap that follows
 * the previous one too quickly (a double tap) so it can be ignored.
 */
package com.superrecycleview.superlibrary.utils;

import android.os.SystemClock;

public class ClickUtils {

    /** Taps closer together than this count as one repeated tap. */
    private static final long MIN_CLICK_INTERVAL_MS = 500;

    private static long lastClickTime = -1;

    private ClickUtils() {
    }

    /**
     * true when called again within 500 ms of the last call that was let through. A clock that went back (the
     * host starts it anew for each test) counts as a new start, not as a repeated tap.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
