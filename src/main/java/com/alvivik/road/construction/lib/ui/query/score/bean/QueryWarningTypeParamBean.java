/*
 * Request body that WarningInfoFragment keeps as a single instance and changes as its filters
 * move, so each query carries whatever the filters last set. After a tender change, an empty
 * string stands for a cleared layer or module.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

/**
 * Body of the warning type queries (WarningInfoFragment): the project, tender, structural layer,
 * date range and module chosen on the screen, and the warning type being analysed.
 */
public class QueryWarningTypeParamBean {

    private String pid;
    /**
     * Tender id, set from the defaults or from a tender pick.
     */
    private String bid;
    private String jiegouceng;
    /**
     * Dates arrive as the defaults' values or as TimeUtils.getTime of a picked date.
     */
    private String startDate;
    private String endDate;
    /**
     * Holds the module's name as chosen in the module filter, not its id.
     */
    private String module;
    /**
     * Warning type; its wording picks the analysis request (级配, 料仓比例, 碾压速度/压实速度, others).
     */
    private String alertType;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }
}
