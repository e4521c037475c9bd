/*
 * Data holder for one mixing-device record: device name and id, section name, time, a type string,
 * a numeric total, coordinates kept as strings, and an integer work flag. It extends BaseBean and
 * reports the device name as its object name. Every field is read and written only through its
 * getter and setter, with no checks.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 水稳 搅拌 bean
 */
public class ShuiWenMixtureBean extends BaseBean {
    private String shebeiName;
    private String shebeiid;
    private String biaoduanName;
    private String time;
    private String shuiwenleixing;
    /**
     * A primitive double, so an unset total reads as 0.0, while unset String fields read as null.
     */
    private double total;
    private String lng;
    private String lat;
    /**
     * An int, so it reads as 0 when never set.
     */
    private int isWork;

    @Override
    public String getObjectName() {
        return shebeiName;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getShebeiName() {
        return shebeiName;
    }

    public void setShebeiName(String shebeiName) {
        this.shebeiName = shebeiName;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShuiwenleixing() {
        return shuiwenleixing;
    }

    public void setShuiwenleixing(String shuiwenleixing) {
        this.shuiwenleixing = shuiwenleixing;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getIsWork() {
        return isWork;
    }

    public void setIsWork(int isWork) {
        this.isWork = isWork;
    }
}
