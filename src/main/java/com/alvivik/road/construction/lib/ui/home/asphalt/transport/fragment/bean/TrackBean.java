/*
 * Holds one vehicle track point: two coordinates, a timestamp and a speed, all kept as strings
 * that callers must parse before plotting or computing with them.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

public class TrackBean extends BaseBean {
    private String gdlng; // 经度坐标
    private String phonedate; // 更新时间(车)
    private String speed; // 速度(车)
    private String gdlat;// 纬度坐标

    public TrackBean() {
    }

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * The accessors spell the coordinates GdLng and GdLat, while the fields are gdlng and gdlat;
     * anything that maps by field name sees the lowercase names.
     */
    public String getGdLng() {
        return gdlng;
    }

    public void setGdLng(String gdlng) {
        this.gdlng = gdlng;
    }

    public String getPhonedate() {
        return phonedate;
    }

    public void setPhonedate(String phonedate) {
        this.phonedate = phonedate;
    }

    public String getGdLat() {
        return gdlat;
    }

    public void setGdLat(String gdlat) {
        this.gdlat = gdlat;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
