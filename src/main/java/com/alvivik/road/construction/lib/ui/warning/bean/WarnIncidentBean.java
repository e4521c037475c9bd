/*
 * Carries one replay record as a flat set of text fields, each with a plain getter and setter.
 * Nothing here parses, rounds or validates a value, and an absent value stays null. Callers must
 * convert text to numbers or times themselves.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One record of the incident replay of a warning (a mixing batch, a paving/rolling span or a
 * transport trip, depending on the module). Every value is text as the server sends it.
 */
public class WarnIncidentBean extends BaseWithEmptyBean {

    /**
     * This and the next two time fields are kept as text, so comparing or ordering records by time
     * needs parsing by the caller.
     */
    private String ctime;
    private String startTime;
    private String endTime;
    /**
     * Start pile in metres, a number as text.
     */
    private String startZh;
    /**
     * End pile in metres, a number as text.
     */
    private String endZh;
    /**
     * Kept as the server's text; no format is enforced here.
     */
    private String equipPlate;
    /**
     * Kept as text like the other time fields. Its getter is getDTime, and the other d-prefixed
     * getters also raise the letter after the d.
     */
    private String dTime;
    /**
     * dStone1 to dStone8 are eight separate numbered fields rather than an array. Code that walks
     * them must call each getter by name, and a missing value in the middle stays null without
     * shifting the others.
     */
    private String dStone1;
    private String dStone2;
    private String dStone3;
    private String dStone4;
    private String dStone5;
    private String dStone6;
    private String dStone7;
    private String dStone8;
    /**
     * dPower1 and dPower2 follow the same numbered pattern as the dStone fields, each set and read
     * on its own.
     */
    private String dPower1;
    private String dPower2;
    private String dOs;
    private String dAsphalttmp;
    private String dStonetmp;
    private String dMixtmp;
    private String dFenliao;
    /**
     * Its getter is getDshuiniTotal, which raises only the first letter, unlike getDTime and the
     * other d-prefixed getters.
     */
    private String dshuiniTotal;
    /**
     * These six fields have no d prefix and plain lowercase getters; like the rest, they are text
     * and are never converted here.
     */
    private String cycle;
    private String fayutemp;
    private String lqweight;
    private String sbsweight;
    private String materialTemp3;
    private String materialWeight;

    /**
     * Returns the text as stored, or null when the record carried no value.
     */
    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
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

    /**
     * A caller computing a span length must parse both ends, for example "1250" and "1500" give
     * 250. Float.parseFloat throws on null or on text that is not a number.
     */
    public String getStartZh() {
        return startZh;
    }

    public void setStartZh(String startZh) {
        this.startZh = startZh;
    }

    public String getEndZh() {
        return endZh;
    }

    public void setEndZh(String endZh) {
        this.endZh = endZh;
    }

    public String getEquipPlate() {
        return equipPlate;
    }

    public void setEquipPlate(String equipPlate) {
        this.equipPlate = equipPlate;
    }

    public String getDTime() {
        return dTime;
    }

    public void setDTime(String dTime) {
        this.dTime = dTime;
    }

    public String getDStone1() {
        return dStone1;
    }

    public void setDStone1(String dStone1) {
        this.dStone1 = dStone1;
    }

    public String getDStone2() {
        return dStone2;
    }

    public void setDStone2(String dStone2) {
        this.dStone2 = dStone2;
    }

    public String getDStone3() {
        return dStone3;
    }

    public void setDStone3(String dStone3) {
        this.dStone3 = dStone3;
    }

    public String getDStone4() {
        return dStone4;
    }

    public void setDStone4(String dStone4) {
        this.dStone4 = dStone4;
    }

    public String getDStone5() {
        return dStone5;
    }

    public void setDStone5(String dStone5) {
        this.dStone5 = dStone5;
    }

    public String getDStone6() {
        return dStone6;
    }

    public void setDStone6(String dStone6) {
        this.dStone6 = dStone6;
    }

    public String getDStone7() {
        return dStone7;
    }

    public void setDStone7(String dStone7) {
        this.dStone7 = dStone7;
    }

    public String getDStone8() {
        return dStone8;
    }

    public void setDStone8(String dStone8) {
        this.dStone8 = dStone8;
    }

    public String getDPower1() {
        return dPower1;
    }

    public void setDPower1(String dPower1) {
        this.dPower1 = dPower1;
    }

    public String getDPower2() {
        return dPower2;
    }

    public void setDPower2(String dPower2) {
        this.dPower2 = dPower2;
    }

    public String getDOs() {
        return dOs;
    }

    public void setDOs(String dOs) {
        this.dOs = dOs;
    }

    public String getDAsphalttmp() {
        return dAsphalttmp;
    }

    public void setDAsphalttmp(String dAsphalttmp) {
        this.dAsphalttmp = dAsphalttmp;
    }

    public String getDStonetmp() {
        return dStonetmp;
    }

    public void setDStonetmp(String dStonetmp) {
        this.dStonetmp = dStonetmp;
    }

    public String getDMixtmp() {
        return dMixtmp;
    }

    public void setDMixtmp(String dMixtmp) {
        this.dMixtmp = dMixtmp;
    }

    public String getDFenliao() {
        return dFenliao;
    }

    public void setDFenliao(String dFenliao) {
        this.dFenliao = dFenliao;
    }

    public String getDshuiniTotal() {
        return dshuiniTotal;
    }

    public void setDshuiniTotal(String dshuiniTotal) {
        this.dshuiniTotal = dshuiniTotal;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getFayutemp() {
        return fayutemp;
    }

    public void setFayutemp(String fayutemp) {
        this.fayutemp = fayutemp;
    }

    public String getLqweight() {
        return lqweight;
    }

    public void setLqweight(String lqweight) {
        this.lqweight = lqweight;
    }

    public String getSbsweight() {
        return sbsweight;
    }

    public void setSbsweight(String sbsweight) {
        this.sbsweight = sbsweight;
    }

    public String getMaterialTemp3() {
        return materialTemp3;
    }

    public void setMaterialTemp3(String materialTemp3) {
        this.materialTemp3 = materialTemp3;
    }

    public String getMaterialWeight() {
        return materialWeight;
    }

    public void setMaterialWeight(String materialWeight) {
        this.materialWeight = materialWeight;
    }
}
