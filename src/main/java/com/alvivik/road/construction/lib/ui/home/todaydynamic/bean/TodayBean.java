/*
 * Wraps the list of dynamic items from one response; getObjectName returns null, so it has no
 * display name. Its list may be null when absent.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * Today's work of the project (getTodayWorkInfo): the dynamic items shown in the home banner.
 */
public class TodayBean extends BaseBean {

    private List<DynamicBean> list;

    public List<DynamicBean> getList() {
        return list;
    }

    public void setList(List<DynamicBean> list) {
        this.list = list;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
