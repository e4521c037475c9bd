/*
 * Holds the routing data of a push as ten String fields with plain accessors. type says what kind
 * of record is meant, and id together with the other fields locate it; a field absent from the
 * source stays null. ExtraReportBean extends this class with report dates and module, so the field
 * names here are shared by both kinds of extra.
 */
package com.alvivik.road.construction.lib.ui.query.quality.event;

/**
 * Extra data of a push (or message params) in JSON: the kind of push and the record it points to.
 */
public class ExtraBean {

    /**
     * What the push is about, e.g. "construction_report", "report_daily", "report_week",
     * "curing_plan", "banhe_sign", "tanpu_sign", "banhe_clockIn".
     */
    private String type;
    /**
     * Its meaning depends on type, and nothing here checks that it is present.
     */
    private String id;
    /**
     * biaoduanId and biaoduanName are stored separately, so neither is derived from the other.
     */
    private String biaoduanId;
    private String biaoduanName;
    private String cailiaoleixing;
    /**
     * startTime and startUserId are independent text fields, set only when the sender includes
     * them.
     */
    private String startTime;
    private String startUserId;
    /**
     * curingPlanDayId, supervisor and banhezhanName are each null unless the source supplies them,
     * because no field gets a default value.
     */
    private String curingPlanDayId;
    private String supervisor;
    private String banhezhanName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public String getBanhezhanName() {
        return banhezhanName;
    }

    public void setBanhezhanName(String banhezhanName) {
        this.banhezhanName = banhezhanName;
    }
}
