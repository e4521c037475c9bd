/*
 * Every call opens the same private preferences file and reads or writes one key. Writes go
 * through apply(), so later reads see a value at once, while it reaches disk in the background.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单键值的SharedPreferences读写（模块自己的配置文件）
 */
public class SharedPrefsUtil {

    /** 配置文件名 */
    private static final String SP_NAME = "road_construction_settings";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void putValue(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * defValue comes back when the key is missing; a key stored with another type makes the getter
     * throw ClassCastException.
     */
    public static boolean getValue(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static String getValue(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * 删除指定的键
     */
    public static void clearData(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
