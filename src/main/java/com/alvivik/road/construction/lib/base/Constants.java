/*
 * Mutable public static fields used as process-wide flags and counters between pages. They are
 * plain strings and one boolean with no synchronisation, changed only by the code that writes
 * them.
 */
package com.alvivik.road.construction.lib.base;

/**
 * 路面施工模块的全局标记
 */
public class Constants {

    /**
     * 是否从离线推送（华为通道）打开，"1"为是
     */
    public static String UMENG_OFF_LINE = "0";

    /**
     * 一次性刷新标记，"1"时下次回到每日计划统计页刷新（页面用后清空）
     */
    public static String IS_REFRESH = "";

    /**
     * 首页项目日报未读数
     */
    public static String HOME_XMRB_NUM = "";

    /**
     * 首页项目周报未读数
     */
    public static String HOME_XMZB_NUM = "";

    /**
     * 当前用户是否有删除预警的权限
     */
    public static boolean isWarnDeletePermisson = false;

    /**
     * Private constructor, because the fields are used statically.
     */
    private Constants() {
    }
}
