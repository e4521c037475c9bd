/*
 * Event object carrying a FilterBean, plus an optional filterType that receivers can branch on.
 * The one-argument constructor leaves filterType null, so a receiver that uses it must allow for
 * null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event;

import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;

public class OnFilterEvent {

    /**
     * 筛选类型，如果筛选是需要 判断类型 走的不同分支 则设置此参数
     */
    private String filterType;

    public OnFilterEvent(FilterBean filterBean) {
        this.filterBean = filterBean;
    }

    /**
     * Use this constructor when the receiver needs to branch on the type. Neither argument is
     * checked for null.
     */
    public OnFilterEvent(String filterType,FilterBean filterBean) {
        this.filterType = filterType;
        this.filterBean = filterBean;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * Declared below the constructors that assign it, which Java permits for instance fields.
     */
    private FilterBean filterBean;

    public FilterBean getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(FilterBean filterBean) {
        this.filterBean = filterBean;
    }
}
