/*
 * Extends WarnProductBean with the fields of one warning entry: many strings, an int isprocessed,
 * a warnSelectType that starts as "0", and a list of AlertListBean rows. Accessors only copy
 * values in and out with no checks, so apart from warnSelectType and isprocessed every field
 * declared here is null until set. The nested AlertListBean describes the rows of that list.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;
import java.util.List;

public class WarningInfoBean extends WarnProductBean {

    private String biaoduanname;
    private String type;
    private String homologousId;
    private String leader;
    private String shebeiname;
    private String cailiaoleixing;
    private String alerttime;


    private String suppliername;
    private String sysAlertId;
    private String modulename;
    private String supplierId;
    private String bid;
    private String plate;
    private String tenderName;
    private String shebeiid;
    private String note;
    /**
     * nowStep, totalStep and userStep are text, so any arithmetic or ordering on them needs
     * parsing first; compared as strings, "10" sorts before "9".
     */
    private String nowStep;
    private String totalStep;
    private String userStep;
    private String moduleType;
    private String transportType;
    private String yalujinumber;
    private String tanpujinumber;
    private String specialistId;
    private String warnNumber;
    /**
     * isprocessed is a primitive int, so it reads 0 when never set and can never be null, unlike
     * the String hasProcess declared further down; the two are separate fields and no setter keeps
     * them in step.
     */
    private int isprocessed;
    private String jiegouceng;
    private String liqingType;

    /**
     * The only field here with an initializer: a new instance reports "0" from getWarnSelectType
     * until setWarnSelectType replaces it, and passing null to the setter leaves it null.
     */
    private String warnSelectType = "0";

    public String getHasProcess() {
        return hasProcess;
    }

    public void setHasProcess(String hasProcess) {
        this.hasProcess = hasProcess;
    }

    /**
     * Declared after its getter and setter; the placement has no effect, since a Java field is
     * visible to every method in the class body wherever it is declared.
     */
    private String hasProcess;

    /**
     * Stored by reference: setAlertList keeps the caller's list and getAlertList returns that same
     * object, so later edits to it show through this bean.
     */
    private List<AlertListBean> alertList;

    public List<AlertListBean> getAlertList() {
        return alertList;
    }

    public void setAlertList(List<AlertListBean> alertList) {
        this.alertList = alertList;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public String getHomologousId() {
        return homologousId;
    }

    public void setHomologousId(String homologousId) {
        this.homologousId = homologousId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getLiqingType() {
        return liqingType;
    }

    public void setLiqingType(String liqingType) {
        this.liqingType = liqingType;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getYalujinumber() {
        return yalujinumber;
    }

    public void setYalujinumber(String yalujinumber) {
        this.yalujinumber = yalujinumber;
    }

    public String getTanpujinumber() {
        return tanpujinumber;
    }

    public void setTanpujinumber(String tanpujinumber) {
        this.tanpujinumber = tanpujinumber;
    }

    /**
     * content is likewise declared below its accessors; a field of the same name also exists in
     * WarnDetailBean, and nothing here copies one to the other.
     */
    private String content;

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }


    public String getWarnNumber() {
        return warnNumber;
    }

    public void setWarnNumber(String warnNumber) {
        this.warnNumber = warnNumber;
    }

    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

    public String getAlerttime() {
        return alerttime;
    }

    public void setAlerttime(String alerttime) {
        this.alerttime = alerttime;
    }

    public int getIsprocessed() {
        return isprocessed;
    }

    public void setIsprocessed(int isprocessed) {
        this.isprocessed = isprocessed;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSysAlertId() {
        return sysAlertId;
    }

    public void setSysAlertId(String sysAlertId) {
        this.sysAlertId = sysAlertId;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getUserStep() {
        return userStep;
    }

    public void setUserStep(String userStep) {
        this.userStep = userStep;
    }

    public String getNowStep() {
        return nowStep;
    }

    public void setNowStep(String nowStep) {
        this.nowStep = nowStep;
    }

    public String getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(String totalStep) {
        this.totalStep = totalStep;
    }

    public String getWarnSelectType() {
        return warnSelectType;
    }

    public void setWarnSelectType(String warnSelectType) {
        this.warnSelectType = warnSelectType;
    }

    /**
     * Static, so new WarningInfoBean.AlertListBean() works without an outer object; it implements
     * Serializable directly instead of extending BaseBean, so it has no getObjectName, and all six
     * of its values, including shijizhi and the two Fanwei fields, are Strings.
     */
    public static class AlertListBean implements Serializable{

        private String shebeiName;
        private String shijizhi;
        private String alertType;
        private String alertCanshu;
        private String chaochuFanwei;
        private String yujingFanwei;

        public String getAlertType() {
            return alertType;
        }

        public void setAlertType(String alertType) {
            this.alertType = alertType;
        }

        public String getYujingFanwei() {
            return yujingFanwei;
        }

        public void setYujingFanwei(String yujingFanwei) {
            this.yujingFanwei = yujingFanwei;
        }

        public String getAlertCanshu() {
            return alertCanshu;
        }

        public void setAlertCanshu(String alertCanshu) {
            this.alertCanshu = alertCanshu;
        }

        public String getShebeiName() {
            return shebeiName;
        }

        public void setShebeiName(String shebeiName) {
            this.shebeiName = shebeiName;
        }

        public String getShijizhi() {
            return shijizhi;
        }

        public void setShijizhi(String shijizhi) {
            this.shijizhi = shijizhi;
        }

        public String getChaochuFanwei() {
            return chaochuFanwei;
        }

        public void setChaochuFanwei(String chaochuFanwei) {
            this.chaochuFanwei = chaochuFanwei;
        }

    }


}
