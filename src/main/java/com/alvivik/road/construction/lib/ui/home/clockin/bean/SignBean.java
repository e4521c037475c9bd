/*
 * Plain holder for one clock-in record, used by list rows and the map screen. Every field is a
 * string, including temp, so a temperature must be parsed before any numeric use. getObjectName
 * returns null, so the record has no display name.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One clock-in record (mixing, paving or transport temperature). The times are
 * "yyyy-MM-dd HH:mm:ss" text; endTime is empty while the record is open. Passed to the map screen as
 * "bean".
 */
public class SignBean extends BaseBean {

    /**
     * id identifies the record itself; the other fields are display data copied from the server.
     */
    private String id;
    private String biaoduanName;
    private String jiegoucheng;
    private String cailiaoleixing;
    private String shebeiname;
    private String supervisor;
    private String plate;
    private String temp;
    private String thermometerSn;
    private String startUsername;
    private String endUsername;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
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

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * Returned as the server's text, with no unit added and no rounding done here.
     */
    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getThermometerSn() {
        return thermometerSn;
    }

    public void setThermometerSn(String thermometerSn) {
        this.thermometerSn = thermometerSn;
    }

    public String getStartUsername() {
        return startUsername;
    }

    public void setStartUsername(String startUsername) {
        this.startUsername = startUsername;
    }

    /**
     * endUsername is read the same way as endTime: it may be null or empty while the record is
     * open.
     */
    public String getEndUsername() {
        return endUsername;
    }

    public void setEndUsername(String endUsername) {
        this.endUsername = endUsername;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * To tell an open record from a closed one, test with TextUtils.isEmpty or similar, since an
     * empty string marks it, not only null.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
