/*
 * One trail point with its latitude and longitude kept as text, so callers must parse them; it has
 * no object name.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One point of a transport travel (getTrailByTravelId); gdlat/gdlng are the coordinates as text.
 */
public class TravelBean extends BaseBean {

    private String gdlat;
    private String gdlng;

    public String getGdlat() {
        return gdlat;
    }

    public void setGdlat(String gdlat) {
        this.gdlat = gdlat;
    }

    public String getGdlng() {
        return gdlng;
    }

    public void setGdlng(String gdlng) {
        this.gdlng = gdlng;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
