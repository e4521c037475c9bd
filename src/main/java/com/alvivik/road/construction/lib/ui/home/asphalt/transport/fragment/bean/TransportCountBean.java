/*
 * Holds one bar as two strings, with the label in xname and the value in yname, so drawing the bar
 * needs yname parsed into a number first.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One bar of the transport count chart: the x label and the y value as text.
 */
public class TransportCountBean extends BaseBean {

    private String xname;
    private String yname;

    public String getXname() {
        return xname;
    }

    public void setXname(String xname) {
        this.xname = xname;
    }

    public String getYname() {
        return yname;
    }

    public void setYname(String yname) {
        this.yname = yname;
    }

    /**
     * Always returns null, because a bar has no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
