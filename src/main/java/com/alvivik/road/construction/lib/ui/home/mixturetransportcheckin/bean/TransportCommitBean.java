/*
 * Holds an id plus five String values that share names with fields of MixtureTransportReportBean.
 * They are exposed through plain getters and setters with no checks, and getObjectName returns
 * null.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean;

import com.alvivik.baselib.base.BaseBean;

public class TransportCommitBean extends BaseBean{

    /**
     * Every field is a String and stays null until set. No setter trims, validates or rejects
     * empty input.
     */
    private String id;
    private String confirmArriveTime;
    private String materialTemp3;
    private String zuoyoufu;
    private String workLane;
    private String leader;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConfirmArriveTime() {
        return confirmArriveTime;
    }

    public void setConfirmArriveTime(String confirmArriveTime) {
        this.confirmArriveTime = confirmArriveTime;
    }

    public String getMaterialTemp3() {
        return materialTemp3;
    }

    public void setMaterialTemp3(String materialTemp3) {
        this.materialTemp3 = materialTemp3;
    }

    public String getZuoyoufu() {
        return zuoyoufu;
    }

    public void setZuoyoufu(String zuoyoufu) {
        this.zuoyoufu = zuoyoufu;
    }

    public String getWorkLane() {
        return workLane;
    }

    public void setWorkLane(String workLane) {
        this.workLane = workLane;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    /**
     * Returns null for BaseBean's object name, the same as QueryMixtureTransListParam.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
