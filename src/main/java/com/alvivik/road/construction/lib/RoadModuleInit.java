/*
 * Static holder for the module's start-up values. init stores the application context, the server
 * address and the login page class, and hands the context on to NetUtil; after that, the getters
 * serve these values to the rest of the module. The class also carries a notification flag and its
 * payload from the code that receives a notification tap to the page that handles it. These two
 * are plain static fields that callers set and clear themselves.
 */
package com.alvivik.road.construction.lib;

import android.content.Context;

import com.alvivik.baselib.util.NetUtil;

/**
 * 路面施工模块的启动设置：由Application调用{@link #init(Context, String, Class)}，
 * 给出应用上下文、服务器地址（取自资源设置，如"http://host:port/"）和登录页（登录失效时打开）。
 * 另存推送点开时带来的标记与内容，供打开的页面处理。
 */
public class RoadModuleInit {

    private static Context appContext;
    private static String serverAddr;
    private static Class<?> jumpLoginClazz;

    /**
     * 是否从通知栏打开
     */
    private static boolean fromNotification = false;
    /**
     * 通知带来的内容（json文字）
     */
    private static String notiExtra;

    /**
     * Private constructor, because only the static members are used.
     */
    private RoadModuleInit() {
    }

    /**
     * @param context        上下文（保存其应用上下文）
     * @param serverAddr     服务器地址
     * @param jumpLoginClazz 登录页
     */
    public static void init(Context context, String serverAddr, Class<?> jumpLoginClazz) {
        // context must not be null here. The application context is preferred, so no Activity is
        // held in a static field.
        Context app = context.getApplicationContext();
        RoadModuleInit.appContext = app != null ? app : context;
        RoadModuleInit.serverAddr = serverAddr;
        RoadModuleInit.jumpLoginClazz = jumpLoginClazz;
        // Passing the context on lets NetUtil.isNetworkAvailable() work without a separate init
        // call.
        NetUtil.init(RoadModuleInit.appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 服务器地址（init时给出），未init时为null
     */
    public static String getServerAddr() {
        return serverAddr;
    }

    /**
     * 登录页
     */
    public static Class<?> getJumpLoginClazz() {
        return jumpLoginClazz;
    }

    public static boolean isFromNotification() {
        return fromNotification;
    }

    public static void setFromNotification(boolean fromNotification) {
        RoadModuleInit.fromNotification = fromNotification;
    }

    public static String getNotiExtra() {
        return notiExtra;
    }

    public static void setNotiExtra(String notiExtra) {
        RoadModuleInit.notiExtra = notiExtra;
    }
}
