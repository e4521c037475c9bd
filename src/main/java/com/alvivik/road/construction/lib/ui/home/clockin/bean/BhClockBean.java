/*
 * Carries one clock-in plan between the plan list, the detail screen and the confirm request. It
 * extends BaseWithEmptyBean instead of BaseBean and, unlike the other beans here, overrides no
 * getObjectName. The detail screen shows biaoduanName, startDate, both planned Zh strings,
 * cailiaoleixing, shebeiName and supervisor, each replaced by -- when null.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * A mixing (拌和) or paving (摊铺) clock-in plan row; also handed to the clock-in detail
 * screen as "fragment_data_bean".
 */
public class BhClockBean extends BaseWithEmptyBean {

    /**
     * id is the clock-in id. The detail screen prefers it over the message id it was opened with,
     * and a reloaded bean with a non-empty id replaces it.
     */
    private String id;
    private String biaoduanId;
    private String biaoduanName;
    private String startDate;
    /**
     * Empty until the clock-in has started.
     */
    private String startTime;
    private String planStartZhStr;
    private String planEndZhStr;
    private String cailiaoleixing;
    private String shebeiName;
    private String startUserId;
    /**
     * curingPlanDayId is sent together with id and shebeiid when a mixing clock-in is confirmed. A
     * paving confirmation sends id and supervisor instead.
     */
    private String curingPlanDayId;
    private String supervisor;
    /**
     * Mixing device id, sent when a mixing clock-in is confirmed.
     */
    private String shebeiid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Callers test this with TextUtils.isEmpty, so both null and an empty string count as not
     * started yet.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPlanStartZhStr() {
        return planStartZhStr;
    }

    public void setPlanStartZhStr(String planStartZhStr) {
        this.planStartZhStr = planStartZhStr;
    }

    public String getPlanEndZhStr() {
        return planEndZhStr;
    }

    public void setPlanEndZhStr(String planEndZhStr) {
        this.planEndZhStr = planEndZhStr;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getShebeiName() {
        return shebeiName;
    }

    public void setShebeiName(String shebeiName) {
        this.shebeiName = shebeiName;
    }

    public String getStartUserId() {
        return startUserId;
    }

    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
    }

    public String getCuringPlanDayId() {
        return curingPlanDayId;
    }

    public void setCuringPlanDayId(String curingPlanDayId) {
        this.curingPlanDayId = curingPlanDayId;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }
}
