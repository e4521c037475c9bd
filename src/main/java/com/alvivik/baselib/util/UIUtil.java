/*
 * Reads screen size from the resources' DisplayMetrics, and the status and navigation bar heights
 * from the platform's own dimension resources, all in pixels.
 */
package com.alvivik.baselib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸相关工具（单位均为px）
 */
public class UIUtil {

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 状态栏高度，系统没有给出时为0
     */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /**
     * 导航栏高度，系统没有给出时为0
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // Looks the name up among the framework's "dimen" resources. An id of 0 means the platform
        // does not define it, which is why both bar getters can return 0.
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        if (resourceId > 0) {
            // Converted to whole pixels for the current density.
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
