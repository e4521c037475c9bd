/*
 * Holds one mixture transport record as a flat set of String fields, each with a plain getter and
 * setter, on top of BaseBean. Setters store the value as given with no checks or conversion, and
 * getters return it unchanged, so any field that was never set reads as null. getObjectName always
 * returns null for this type.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean;

import com.alvivik.baselib.base.BaseBean;

public class MixtureTransDetailBean extends BaseBean {

    /**
     * Every field is a String, the time, weight and numbered fields included, so callers must
     * parse a value before doing any arithmetic or comparison with it.
     */
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String delFlag;
    private String remark;
    private String id;
    private String biaoduanId;
    private String banheEquipId;
    private String equipNum;
    private String equipPlate;
    private String transportType;
    private String cailiaoleixing;
    private String jiegoucheng;
    /**
     * The three numbered fields are separate values, each with its own getter and setter, and
     * nothing here keeps them in any order or relation.
     */
    private String materialTemp1;
    private String materialTemp2;
    private String materialTemp3;
    private String startTime;
    private String endTime;
    private String startZh;
    private String endZh;
    private String materialWeight;
    private String startTanputime;
    private String endTanputime;
    private String zuoyoufu;
    private String confirmArriveTime;

    private String workLane;
    private String leaderId;
    private String leader;
    private String leaderName;

    private String xname;
    private String tenderName;
    private String banheName;
    /**
     * These Str fields sit beside startZh, endZh and startTime as independent values; nothing in
     * the class derives one from the other, so setting one leaves its pair unchanged.
     */
    private String startZhStr;
    private String endZhStr;
    private String alertFlag;
    private String number;


    private String alertType;
    private String rate;
    private String cycle;
    private String vehicleType;
    private String startTimeStr;


    /**
     * Getters have no defaults, so a record that never had its id set returns null here.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null, so any BaseBean code that reads getObjectName gets no name for this type.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    public String getBanheEquipId() {
        return banheEquipId;
    }

    public void setBanheEquipId(String banheEquipId) {
        this.banheEquipId = banheEquipId;
    }

    public String getEquipNum() {
        return equipNum;
    }

    public void setEquipNum(String equipNum) {
        this.equipNum = equipNum;
    }

    public String getEquipPlate() {
        return equipPlate;
    }

    public void setEquipPlate(String equipPlate) {
        this.equipPlate = equipPlate;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public String getMaterialTemp1() {
        return materialTemp1;
    }

    public void setMaterialTemp1(String materialTemp1) {
        this.materialTemp1 = materialTemp1;
    }

    public String getMaterialTemp2() {
        return materialTemp2;
    }

    public void setMaterialTemp2(String materialTemp2) {
        this.materialTemp2 = materialTemp2;
    }

    public String getMaterialTemp3() {
        return materialTemp3;
    }

    public void setMaterialTemp3(String materialTemp3) {
        this.materialTemp3 = materialTemp3;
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

    public String getMaterialWeight() {
        return materialWeight;
    }

    public void setMaterialWeight(String materialWeight) {
        this.materialWeight = materialWeight;
    }

    public String getStartTanputime() {
        return startTanputime;
    }

    public void setStartTanputime(String startTanputime) {
        this.startTanputime = startTanputime;
    }

    public String getEndTanputime() {
        return endTanputime;
    }

    public void setEndTanputime(String endTanputime) {
        this.endTanputime = endTanputime;
    }

    public String getZuoyoufu() {
        return zuoyoufu;
    }

    public void setZuoyoufu(String zuoyoufu) {
        this.zuoyoufu = zuoyoufu;
    }

    public String getConfirmArriveTime() {
        return confirmArriveTime;
    }

    public void setConfirmArriveTime(String confirmArriveTime) {
        this.confirmArriveTime = confirmArriveTime;
    }

    public String getWorkLane() {
        return workLane;
    }

    public void setWorkLane(String workLane) {
        this.workLane = workLane;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getXname() {
        return xname;
    }

    public void setXname(String xname) {
        this.xname = xname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getBanheName() {
        return banheName;
    }

    public void setBanheName(String banheName) {
        this.banheName = banheName;
    }

    public String getStartZhStr() {
        return startZhStr;
    }

    public void setStartZhStr(String startZhStr) {
        this.startZhStr = startZhStr;
    }

    public String getEndZhStr() {
        return endZhStr;
    }

    public void setEndZhStr(String endZhStr) {
        this.endZhStr = endZhStr;
    }

    public String getAlertFlag() {
        return alertFlag;
    }

    public void setAlertFlag(String alertFlag) {
        this.alertFlag = alertFlag;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
