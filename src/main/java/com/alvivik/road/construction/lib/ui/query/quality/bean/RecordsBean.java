/*
 * Holds one day report as eight String fields with plain accessors, on top of BaseWithEmptyBean.
 * No field is parsed or checked, so an unset field stays null, and score, date and the times are
 * text that readers must convert themselves.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One day report of the quality query: tender, day, layer and material, the time span worked and
 * the score. Passed to the module screen as the "report_bean" extra.
 */
public class RecordsBean extends BaseWithEmptyBean {

    /**
     * biaoduanid and biaoduanName are stored separately, and nothing keeps them consistent with
     * each other.
     */
    private String biaoduanid;
    private String biaoduanName;
    private String date;
    private String jiegoucheng;
    /**
     * jiegoucheng and cailiaoleixing are used as stored, with no list of allowed values checked
     * here.
     */
    private String cailiaoleixing;
    /**
     * startTime and endTime are independent strings, so an end earlier than the start is accepted.
     */
    private String startTime;
    private String endTime;
    /**
     * Text rather than a number, so sorting or comparing scores requires parsing, and null must be
     * handled.
     */
    private String score;

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
