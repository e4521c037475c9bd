/*
 * Static helpers: a short toast that accepts a null context or message, two emptiness checks that
 * differ only on whitespace, and package queries through PackageManager that answer false or 0
 * instead of throwing.
 */
package com.alvivik.baselib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.alvivik.baselib.log.AppLog;

/**
 * 常用工具：提示、字符串判空、应用信息
 */
public class AppUtil {

    /**
     * 短时提示
     *
     * @param context 上下文
     * @param msg     提示内容
     */
    public static void toast(Context context, String msg) {
        if (context == null) {
            return;
        }
        // A null message is shown as an empty toast rather than being passed to makeText.
        Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 字符串为null或长度为0
     *
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isNull(String str) {
        // A string of spaces counts as non-empty here, whereas isEmpty trims first and treats it
        // as empty.
        return str == null || str.length() == 0;
    }

    /**
     * 字符串为null、长度为0或只有空白字符
     *
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 判断指定包名的应用是否已安装
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @return 是否安装
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        if (context == null || isEmpty(packageName)) {
            return false;
        }
        try {
            // Only the lookup's success matters; NameNotFoundException means the package is
            // absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取本应用的版本号(versionCode)
     *
     * @param context 上下文
     * @return 版本号，获取失败时为0
     */
    public static int getLocalVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
        return 0;
    }
}
