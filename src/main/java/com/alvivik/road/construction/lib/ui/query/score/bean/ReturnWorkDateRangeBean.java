/*
 * Holds a tender's working date range as two strings; nothing here checks the format or that the
 * start comes before the end.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

/**
 * First and last working day of a tender (yyyy-MM-dd).
 */
public class ReturnWorkDateRangeBean {

    private String startDate;
    private String endDate;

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
}
