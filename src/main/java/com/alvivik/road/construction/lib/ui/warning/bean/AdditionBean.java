/*
 * Carries the fields of one warning log entry as plain strings plus a list of picture addresses.
 * Every getter returns exactly what its setter stored, with no checks, defaults or copying, so a
 * field that is never set stays null.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import java.util.List;

/**
 * Body of the "additional" warning request (app/warnProcess/addLog): one handling or review step
 * of a warning, written by WarnStateActivity.
 */
public class AdditionBean {

    /**
     * Identifies the warning the entry belongs to; it is stored as given and never checked here.
     */
    private String alertId;
    /**
     * What was done (handling) or the reviewer's opinion.
     */
    private String content;
    /**
     * The warning's current step when the log is written.
     */
    private String processStep;
    /**
     * "1" submit / pass, "0" send back to be dealt with again.
     */
    private String status;
    /**
     * Kept as text and passed through unchanged; nothing in this class reads or fills it.
     */
    private String zhuanjiayijianid;
    private String note;
    /**
     * Addresses of the uploaded pictures.
     */
    private List<String> picList;

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProcessStep() {
        return processStep;
    }

    public void setProcessStep(String processStep) {
        this.processStep = processStep;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getZhuanjiayijianid() {
        return zhuanjiayijianid;
    }

    public void setZhuanjiayijianid(String zhuanjiayijianid) {
        this.zhuanjiayijianid = zhuanjiayijianid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getPicList() {
        return picList;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up in
     * getPicList.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
