/*
 * Holds shared int message type codes, currently only LOGIN_OUT.
 */
package com.alvivik.baselib.constant;

public interface BaseMsgType {
    /**
     * 退出登录类型
     */
    public static final int LOGIN_OUT = 1000;
}
