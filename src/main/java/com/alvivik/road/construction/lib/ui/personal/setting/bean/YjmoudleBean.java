/*
 * Pairs a project and a tender, each by id and by name, with one module name and an on/off flag,
 * using plain getters and setters that neither check nor convert anything.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * Warning switch of one module for a tender: whetheropen tells whether its warnings are on.
 */
public class YjmoudleBean extends BaseWithEmptyBean {

    private String pid;
    private String bdid;
    private String projectName;
    private String tenderName;
    private String warnmoudle;
    /**
     * A primitive boolean, so it reads false, that is off, until it is set; unlike the String
     * fields it can never be null.
     */
    private boolean whetheropen;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBdid() {
        return bdid;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getWarnmoudle() {
        return warnmoudle;
    }

    public void setWarnmoudle(String warnmoudle) {
        this.warnmoudle = warnmoudle;
    }

    /**
     * Named isWhetheropen, following the boolean getter convention rather than getWhetheropen.
     */
    public boolean isWhetheropen() {
        return whetheropen;
    }

    public void setWhetheropen(boolean whetheropen) {
        this.whetheropen = whetheropen;
    }
}
