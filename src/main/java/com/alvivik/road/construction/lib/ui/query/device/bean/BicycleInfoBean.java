/*
 * Holds one device as five String fields with plain accessors and adds nothing beyond
 * BaseWithEmptyBean. deviceType and online are codes kept as text, so readers must compare
 * strings, and an unset field is null.
 */
package com.alvivik.road.construction.lib.ui.query.device.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One device of the online device list.
 */
public class BicycleInfoBean extends BaseWithEmptyBean {

    /**
     * biaoduanName and shebeiname are independent text fields, and neither is checked for
     * emptiness here.
     */
    private String biaoduanName;
    private String shebeiname;
    /**
     * "1" mixing station, "2" paver, "3" roller.
     */
    private String deviceType;
    /**
     * "true" when the device is online.
     */
    private String online;
    /**
     * Stored as raw text; nothing here parses it or ties it to the online flag.
     */
    private String onlineTime;

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
