/*
 * Holds one data center row: a description text, an expanded flag that the list adapter reads, and
 * a chart view type number that the shown adapter does not read.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter.bean;

import com.alvivik.baselib.base.BaseBean;

public class DataCenterBean extends BaseBean {

    private int chartViewType;

    private String detailDescribe;

    private boolean isExpand;

    public String getDetailDescribe() {
        return detailDescribe;
    }

    public void setDetailDescribe(String detailDescribe) {
        this.detailDescribe = detailDescribe;
    }

    public int getChartViewType() {
        return chartViewType;
    }

    public void setChartViewType(int chartViewType) {
        this.chartViewType = chartViewType;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
