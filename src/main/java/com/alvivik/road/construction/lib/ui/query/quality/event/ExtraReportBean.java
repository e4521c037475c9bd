/*
 * Adds four String fields to ExtraBean, inheriting type, id and the rest unchanged. date and the
 * startDate/endDate pair are independent, so a reader picks which to use, and all of them are null
 * unless sent.
 */
package com.alvivik.road.construction.lib.ui.query.quality.event;

/**
 * Extra data of a report push: the day (daily report) or the span (week report) and the module.
 */
public class ExtraReportBean extends ExtraBean {

    private String date;
    private String startDate;
    private String endDate;
    /**
     * A separate field that is not linked to type, so the two can hold any combination.
     */
    private String module;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
}
