/*
 * Holds the state of one tab only. Nothing here ties select to the other tabs, so callers must
 * clear the previously selected tab themselves.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * A tab of the clock-in tab bar: tabType 0 is a clock-in tab, 1 the "add" tab.
 */
public class TabClockBean extends BaseBean {

    private int tabType;
    private boolean select;

    /**
     * Values other than 0 and 1 are not rejected here.
     */
    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
