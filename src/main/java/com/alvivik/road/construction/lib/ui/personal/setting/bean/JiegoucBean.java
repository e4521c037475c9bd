/*
 * Stores one setting as plain String fields behind getters and setters with no parsing, defaults
 * or checks, so each field reads back exactly what was set and stays null until then. Changing one
 * field leaves every other field as it was.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One structural-layer/material setting of a tender: layer, material, kind, pile range and period.
 * Sent back whole by addOrUpdateJiegoucailiao, passed to the edit screen as a Serializable.
 */
public class JiegoucBean extends BaseWithEmptyBean {

    /**
     * id and biaoduanid are separate values; nothing here derives one from the other.
     */
    private String id;
    private String biaoduanid;
    private String biaoduanname;
    private String jiegoucheng;
    private String cailiaoleixing;
    /**
     * "0" = asphalt (沥青), "1" = cement stabilised (水稳).
     */
    private String sgFlag;
    /**
     * Each end of the range is split into two fields, the km one and the m one, both kept as text;
     * nothing here joins them or checks that the start lies before the end.
     */
    private String startzhuanghaokm;
    private String startzhuanghaom;
    private String endzhuanghaokm;
    private String endzhuanghaom;
    /**
     * starttime and endtime are free text with no format or order check, so an end before the
     * start is stored as given.
     */
    private String starttime;
    private String endtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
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

    /**
     * Returns the raw text; a value other than "0" or "1", or null, is neither rejected nor mapped
     * here.
     */
    public String getSgFlag() {
        return sgFlag;
    }

    public void setSgFlag(String sgFlag) {
        this.sgFlag = sgFlag;
    }

    public String getStartzhuanghaokm() {
        return startzhuanghaokm;
    }

    public void setStartzhuanghaokm(String startzhuanghaokm) {
        this.startzhuanghaokm = startzhuanghaokm;
    }

    public String getStartzhuanghaom() {
        return startzhuanghaom;
    }

    public void setStartzhuanghaom(String startzhuanghaom) {
        this.startzhuanghaom = startzhuanghaom;
    }

    public String getEndzhuanghaokm() {
        return endzhuanghaokm;
    }

    public void setEndzhuanghaokm(String endzhuanghaokm) {
        this.endzhuanghaokm = endzhuanghaokm;
    }

    public String getEndzhuanghaom() {
        return endzhuanghaom;
    }

    public void setEndzhuanghaom(String endzhuanghaom) {
        this.endzhuanghaom = endzhuanghaom;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
