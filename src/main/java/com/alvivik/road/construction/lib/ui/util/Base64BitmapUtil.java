/*
 * stringtoBitmap trims the text, can cut a data prefix, then decodes the Base64 and then the
 * image, turning any failure into null. getResource looks an icon name up by reflection, as a
 * public static field of the generated R.mipmap class and then R.drawable, so the name must match
 * the resource name exactly.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alvivik.baselib.log.AppLog;
import com.alvivik.road.construction.lib.R;

import java.lang.reflect.Field;

/**
 * Base64图片文本转Bitmap；图标名转图片资源id
 */
public class Base64BitmapUtil {

    private static final String TAG = "Base64BitmapUtil";

    /**
     * Base64文本转Bitmap
     *
     * @param string     Base64图片文本
     * @param removeHead 为true时，先去掉文本开头的"data:image/...;base64,"头
     * @return 图片，文本为空或无法解码时为null
     */
    public static Bitmap stringtoBitmap(String string, boolean removeHead) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        String data = string.trim();
        // Everything up to and including the first comma is cut, only when the text starts with
        // "data:" and has a comma; otherwise it is decoded as it stands.
        if (removeHead && data.startsWith("data:")) {
            int comma = data.indexOf(',');
            if (comma >= 0) {
                data = data.substring(comma + 1);
            }
        }
        try {
            // Invalid Base64 throws and ends in the catch below. Bytes that are not an image make
            // decodeByteArray return null, which is passed on as is.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * 按图标名取图片资源id：先找mipmap，再找drawable，都没有时用默认菜单图标
     *
     * @param name 图标名，如 icon_home_lqtys
     * @return 资源id
     */
    public static int getResource(String name) {
        if (!TextUtils.isEmpty(name)) {
            int id = getFieldValue(R.mipmap.class, name);
            // 0 means not found here, since Android resource ids are never 0.
            if (id == 0) {
                id = getFieldValue(R.drawable.class, name);
            }
            if (id != 0) {
                return id;
            }
        }
        return R.mipmap.icon_menu_default;
    }

    private static int getFieldValue(Class<?> clazz, String name) {
        try {
            Field field = clazz.getField(name);
            // getInt(null) reads a static field. A missing field or any other failure gives 0.
            return field.getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
