/*
 * Data holder for two String limit values and two PointBean series, a design line and a real line.
 * All fields are set and returned directly, with no parsing of the limits and no copying of the
 * lists.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class OSDataBean extends BaseBean {

    /**
     * Kept as text; nothing here compares the upper value with the lower one.
     */
    private String dOsUplimit;

    public String getdOsUplimit() {
        return dOsUplimit;
    }

    public void setdOsUplimit(String dOsUplimit) {
        this.dOsUplimit = dOsUplimit;
    }

    public String getdOsDownlimit() {
        return dOsDownlimit;
    }

    public void setdOsDownlimit(String dOsDownlimit) {
        this.dOsDownlimit = dOsDownlimit;
    }

    /**
     * Declared after its getter and setter. Java allows this because field position in a class
     * body does not limit which methods can use it.
     */
    private String dOsDownlimit;
    private List<PointBean> lineDesignList;
    private List<PointBean> lineRealList;

    public List<PointBean> getLineDesignList() {
        return lineDesignList;
    }

    public void setLineDesignList(List<PointBean> lineDesignList) {
        this.lineDesignList = lineDesignList;
    }

    public List<PointBean> getLineRealList() {
        return lineRealList;
    }

    public void setLineRealList(List<PointBean> lineRealList) {
        this.lineRealList = lineRealList;
    }

    /**
     * Returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
