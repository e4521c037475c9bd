/*
 * App-wide constants: the log tag and level, storage directory names, and the SharedPreferences
 * file name and its keys.
 */
package com.alvivik.baselib.constant;

/**
 * 系统内设置的常量
 */
public class Constants
{
    public static final String TAG = "BaseLib";
    public static final String LogFileDir = "/BaseLib";
    /**
     * Not final, so code can change it at runtime; its comment gives "false" and "true" as the
     * values.
     */
    public static String HAVE_Qi = "false";//false：没机器码；true:有序列码
    public static final String APP_ROOT_DIR = "/路面施工3.0";
    public static final String ONLINE_LAW_DOWNLOAD_PDF_DIR = APP_ROOT_DIR+"/onlineLaw"; //保存下载的PDF文件的路径

    /**
     * 7 equals AppLog.LEVEL_ALL, so every AppLog method writes output.
     */
    public static final int DEBUGLEVEL = 7;

    /** 设置的SharePreference名称**/
    public static final String SHAREPREFERENCE_CONFIG_NAME = "PK_traffic_settings";//project name + settings

    /** 第一次安装*/
    public static final String IS_FIRST_INSTALL = "is_first_install";

    /** 配置用户信息*/
    public static final String CONFIG_USER_INFO = "pk_config_userinfo";

    /** 常用功能模块key*/
    public static final String USUAL_FUNCTION_KEY = "usual_function_key";

    /** 绑定项目ID*/
    public static final String BIND_PROJECT_INFO = "bind_project_info";
}
