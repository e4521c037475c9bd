/*
 * Holds one chart point as two strings, so the chart code has to parse yaxis into a number, and
 * both values are null if never set.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One point of a chart: the x label and the y value, both as text.
 */
public class PointBean extends BaseBean {

    private String xaxis;
    private String yaxis;

    public String getXaxis() {
        return xaxis;
    }

    public void setXaxis(String xaxis) {
        this.xaxis = xaxis;
    }

    public String getYaxis() {
        return yaxis;
    }

    public void setYaxis(String yaxis) {
        this.yaxis = yaxis;
    }

    /**
     * Always returns null, because a point has no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
