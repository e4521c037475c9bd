/*
 * Plain data holder filled from the response, with getters and setters only. Both values stay as
 * strings; nothing here parses them.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Mixing station production entry of a bid section (getBhzInfoByBid): production time and
 * material type, both as the server sends them.
 */
public class ByBidBean extends BaseBean {

    private String dTime;
    private String typeName;

    public String getDTime() {
        return dTime;
    }

    public void setDTime(String dTime) {
        this.dTime = dTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * No display name is given, because getObjectName always returns null for these entries.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
