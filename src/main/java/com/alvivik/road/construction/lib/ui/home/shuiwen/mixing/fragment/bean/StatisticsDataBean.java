/*
 * Wraps one list of StatisticsListBean in the field data with a plain getter and setter; the list
 * is null until set, and getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class StatisticsDataBean extends BaseBean {

    private List<StatisticsListBean> data;

    public List<StatisticsListBean> getData() {
        return data;
    }

    public void setData(List<StatisticsListBean> data) {
        this.data = data;
    }

    @Override
    public String getObjectName() {
        return null;
    }

}
