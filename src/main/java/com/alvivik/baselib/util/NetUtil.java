/*
 * Checks connectivity through ConnectivityManager using a context stored once by init. The
 * no-argument check depends on that call having run first, and it reports the network as available
 * when it has not.
 */
package com.alvivik.baselib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具。
 * 无参的isNetworkAvailable()使用init(Context)时保存的应用上下文，须在Application启动时调用init。
 */
public class NetUtil {

    private static Context appContext;

    /**
     * 保存应用上下文
     *
     * @param context 任意上下文，保存其ApplicationContext
     */
    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            // Falls back to the given context when it has no application context.
            appContext = app != null ? app : context;
        }
    }

    /**
     * 当前网络是否可用（使用init时保存的上下文）。
     * 尚未init时无法判断，按可用处理，让请求自己报告连接错误。
     */
    public static boolean isNetworkAvailable() {
        if (appContext == null) {
            return true;
        }
        return isNetworkAvailable(appContext);
    }

    /**
     * 当前网络是否可用
     *
     * @param context 上下文
     * @return 有已连接的网络时为true
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // Without the service the answer is false, unlike the uninitialised case above.
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is not yet connected counts as unavailable.
        return info != null && info.isConnected();
    }
}
