/*
 * Builds the request base URL from the server address stored by RoadModuleInit, ensuring exactly
 * one trailing slash before the project name is appended.
 */
package com.alvivik.road.construction.lib.api;

import com.alvivik.road.construction.lib.RoadModuleInit;

/**
 * 接口根地址：服务器地址（{@link RoadModuleInit#getServerAddr()}，来自Application读取的资源设置）加工程名。
 */
public class ServerIP {

    /**
     * 工程名（服务器地址之后的路径）；服务器地址设置本身可带路径，这里为空
     */
    private static final String PROJECT_NAME = "";

    private ServerIP() {
    }

    /**
     * 工程名，拼在服务器地址之后
     */
    public static String getProjectName() {
        return PROJECT_NAME;
    }

    /**
     * 接口根地址，以"/"结尾
     *
     * @throws IllegalStateException 尚未RoadModuleInit.init
     */
    public static String getBaseUrl() {
        String serverAddr = RoadModuleInit.getServerAddr();
        // A missing or blank address throws instead of producing a relative URL.
        if (serverAddr == null || serverAddr.trim().length() == 0) {
            throw new IllegalStateException("server address not set: RoadModuleInit.init(...) must run first");
        }
        String base = serverAddr.trim();
        // Example: "host/api" becomes "host/api/", while a trimmed address already ending in "/"
        // is kept as is.
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + PROJECT_NAME;
    }
}
