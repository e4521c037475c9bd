/*
 * Holds one production record entirely as strings: project and device names, mix type, structure
 * layer, times, the total, and the asphalt and cement amounts. CurrentProduceAdapter reads the
 * type name, total, start and close times, and either asphalt or shuini depending on its flag.
 * Because every value is a string, the shown numbers and dates keep exactly the format the source
 * supplied.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * 混合料拌合站-生产情况
 */
public class CurrentProduceBean extends BaseWithEmptyBean {

    private String projectName;
    private String shebeiname;
    private String typeName;
    private String jiegoucheng;
    private String dTime;
    /**
     * Read through getDTotal and shown after the 总量（t） label.
     */
    private String dTotal;
    private String closeTime;
    private String startTime;
    /**
     * Only one of asphalt and shuini is displayed per row, chosen by the adapter's isAsphalt flag.
     */
    private String asphalt;
    private String shuini;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public String getDTime() {
        return dTime;
    }

    public void setDTime(String dTime) {
        this.dTime = dTime;
    }

    public String getDTotal() {
        return dTotal;
    }

    public void setDTotal(String dTotal) {
        this.dTotal = dTotal;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAsphalt() {
        return asphalt;
    }

    public void setAsphalt(String asphalt) {
        this.asphalt = asphalt;
    }

    public String getShuini() {
        return shuini;
    }

    public void setShuini(String shuini) {
        this.shuini = shuini;
    }

    @Override
    public String getObjectName() {
        // Returns null, so any caller of getObjectName on this bean must handle a null result.
        return null;
    }
}
