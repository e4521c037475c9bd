/*
 * Plain holder for one tender's progress; both values stay text, and nothing here parses or checks
 * them.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

/**
 * Construction progress of one tender.
 */
public class ReturnScheduleBean {

    private String tenderName;
    /**
     * Progress in percent.
     */
    private String constructionProgress;

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getConstructionProgress() {
        return constructionProgress;
    }

    public void setConstructionProgress(String constructionProgress) {
        this.constructionProgress = constructionProgress;
    }
}
