package com.alvivik.baselib.base;

import java.io.Serializable;

/**
 * 实体类父类：可序列化（可放进Intent、本地存储），并提供一个用于列表/选择框显示的名称。
 */
public abstract class BaseBean implements Serializable {

    /**
     * 显示用名称（单选、多选、筛选列表显示此文字）
     *
     * @return 名称，可为null
     */
    public abstract String getObjectName();
}
