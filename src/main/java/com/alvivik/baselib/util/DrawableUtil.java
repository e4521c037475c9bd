/*
 * Applies a tint color to a drawable through DrawableCompat, so the same call can be used across
 * platform versions.
 */
package com.alvivik.baselib.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 *  tintDrawable改变drawable颜色，使其变色兼容5.0和以下
 *
 */

public class DrawableUtil {
    /**
     * 改变drawable颜色，使其变色兼容5.0和以下
     *
     * @param drawable 原始drawable
     * @param color    改变的颜色
     * @return 修改颜色之后的drawable
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        // The tint is set on the wrapper returned by wrap, and that wrapper is what the method
        // returns.
        Drawable wrapedDrawable = DrawableCompat.wrap(drawable);
        //扩展drawable，以支持<5.0的版本
        DrawableCompat.setTint(wrapedDrawable, color);
        return wrapedDrawable;
    }
}
