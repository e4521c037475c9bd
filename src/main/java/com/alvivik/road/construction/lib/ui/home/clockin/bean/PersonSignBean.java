/*
 * Holds the state and times of one attendance record. status and nightStatus are ints, so a field
 * missing from the response reads as 0. For status that is the same as started, and for
 * nightStatus it means no night shift. getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One attendance record. status: 0 started, 1 signing, 2 and 3 ended; nightStatus 1 marks a
 * night shift. The times are "yyyy-MM-dd HH:mm:ss" text.
 */
public class PersonSignBean extends BaseBean {

    private int status;
    private int nightStatus;
    /**
     * Both times stay as text. Parse them with the stated pattern before comparing them or
     * computing a duration.
     */
    private String startTime;
    private String endTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNightStatus() {
        return nightStatus;
    }

    public void setNightStatus(int nightStatus) {
        this.nightStatus = nightStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
