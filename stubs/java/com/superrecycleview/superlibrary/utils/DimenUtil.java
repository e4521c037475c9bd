/*
 * Stand-in for DimenUtil of the SuperRecyclerView library (com.superrecycleview.superlibrary),
 * which cannot be had here. Written from the calls this app makes: dp to pixels.
 */
package com.superrecycleview.superlibrary.utils;

import android.content.Context;

public class DimenUtil {

    private DimenUtil() {
    }

    /** Pixels for a size in dp on this device, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
