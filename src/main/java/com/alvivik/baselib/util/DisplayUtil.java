/*
 * Static conversions between px, dp and sp, plus screen size, view measurement and action bar
 * height helpers. Overloads taking a Context read that context's DisplayMetrics. The others read
 * Resources.getSystem(), whose metrics come from the system rather than the app's own resources.
 * Most conversions round by adding 0.5 and truncating to int; dpToPx rounds symmetrically for
 * negatives.
 */
package com.alvivik.baselib.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

public class DisplayUtil {
    /**
     * px转dp.
     *
     * @param context the context
     * @param pxValue px值
     * @return dp值
     */
    public static int pxTodp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input. For
        // example, 100px at density 3.0 gives 33.33 + 0.5, which becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转dp，使用系统默认的屏幕密度.
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int pxTodp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转px.
     *
     * @param context the context
     * @param dpValue dp值
     * @return px值
     */
    public static int dpTopx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp转px.
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpTopx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转px.
     *
     * @param spValue sp值
     * @return px值
     */
    public static int spTopx(float spValue) {
        // scaledDensity includes the user's font-size setting, so sp results change with it while
        // dp results do not.
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * px to sp.
     *
     * @param pxValue px值
     * @return sp值
     */
    public static int pxTosp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp to px.
     *
     * @param spValue sp值
     * @return px值
     */
    public static int spTopx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * dp转px，负值向负方向取整.
     *
     * @param context  the context
     * @param dipValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, int dipValue) {
        float factor = context.getResources().getDisplayMetrics().density;
        // A negative value subtracts 0.5 so it rounds away from zero. For example, -3dp at 1.5
        // gives -4.5 - 0.5 = -5, where the plus-0.5 form would give -4.
        return (int) (dipValue * factor + (dipValue >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * 屏幕高度.
     *
     * @param context the context
     * @return 屏幕高度(px)
     */
    public static final float getHeightInPx(Context context) {
        // The int pixel count is widened to float.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度.
     *
     * @param context the context
     * @return 屏幕宽度(px)
     */
    public static final float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取文字的边界矩形
     */
    public static Rect getTextBounds(String text, Paint mTextPaint) {
        Rect rect = new Rect();
        // Null or empty text is measured as "", so getTextBounds never receives a null string.
        if (!TextUtils.isEmpty(text))
            mTextPaint.getTextBounds(text, 0, text.length(), rect);
        else
            mTextPaint.getTextBounds("", 0, 0, rect);
        return rect;
    }

    //测量view的高度(isHeight为true)或宽度
    public static int getViewHeight(View view, boolean isHeight) {
        if (view == null)
            return 0;
        int w;
        if (isHeight) {
            // An UNSPECIFIED spec for both dimensions lets the view report its natural size. This
            // overwrites any measured size left from an earlier layout pass.
            w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, w);
            w = view.getMeasuredHeight();
        } else {
            w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, w);
            w = view.getMeasuredWidth();
        }
        return w;

    }

    /* 屏幕尺寸(px)：incomIsHight为true返回高度，false返回宽度 */
    public static int getScreenHeightPx(Context context, boolean incomIsHight) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // These metrics are for the default display, read through the WindowManager.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        if (incomIsHight)
            return height;
        return width;

    }

    /* 屏幕尺寸(dp)：incomIsHight为true返回高度，false返回宽度 */
    public static int getScreenHeightDp(Context context, boolean incomIsHight) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        // Dividing by density truncates rather than rounds. For example, 1080px at density 2.625
        // gives 411.4, which becomes 411.
        int widthTwo = (int) (outMetrics.widthPixels / density);
        int heightTwo = (int) (outMetrics.heightPixels / density);
        if (incomIsHight)
            return heightTwo;
        return widthTwo;

    }

    /**
     * 根据MeasureSpec计算尺寸：EXACTLY取spec大小，AT_MOST取两者较小值，否则取默认值
     */
    public static int measureSpecSize(int measureSpec, int defaultSize) {
        // For example, AT_MOST 300 with default 500 gives 300, EXACTLY 300 gives 300 whatever the
        // default, and UNSPECIFIED gives 500.
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY)
            return specSize;
        if (specMode == View.MeasureSpec.AT_MOST)
            return Math.min(defaultSize, specSize);
        return defaultSize;
    }

    /**
     * 获取actionbar的高度
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            // actionBarSize is resolved from the context's theme and converted to pixels with that
            // context's display metrics.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        } else {
            actionBarHeight = 0;
        }
        return actionBarHeight;
    }
}
