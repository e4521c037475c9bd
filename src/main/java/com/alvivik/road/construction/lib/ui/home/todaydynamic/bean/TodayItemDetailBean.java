/*
 * Holds eight string fields, each read and written through its own getter and setter with no
 * conversion or checking. Every field is null until set. Two of the fields differ only in letter
 * case, which makes them two separate values.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

public class TodayItemDetailBean extends BaseBean {
    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    private String jiegoucheng;

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    private String shebeiid;
    /**
     * dTotal and dtotal are distinct fields with separate accessors, getDTotal and setDTotal
     * against getDtotal and setDtotal. Setting one leaves the other unchanged, so a caller reading
     * the wrong one gets null or a stale value.
     */
    private String dTotal;
    private String projectName;
    private String shebeiname;
    private String cailiaoleixing;
    private String time;
    private String dtotal;

    public String getDTotal() {
        return dTotal;
    }

    public void setDTotal(String dTotal) {
        this.dTotal = dTotal;
    }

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

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDtotal() {
        return dtotal;
    }

    public void setDtotal(String dtotal) {
        this.dtotal = dtotal;
    }

    /**
     * Overrides BaseBean and returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
