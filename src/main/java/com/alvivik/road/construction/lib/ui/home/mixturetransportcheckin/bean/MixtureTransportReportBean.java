/*
 * Holds one mixture transport record as a plain data object. Every field is private and is reached
 * only through its getter and setter pair, with no validation, conversion or derived values.
 * Times, ids and names are kept as raw Strings. Many fields are typed Object, so they take any
 * value, including null. Primitive fields read as false or 0 when never set. The fields id,
 * confirmArriveTime, materialTemp3, zuoyoufu, workLane and leader have the same names and String
 * type as in TransportCommitBean, so their values can be copied across directly.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

public class MixtureTransportReportBean extends BaseWithEmptyBean {

    private String id;
    private String createBy;
    private String createTime;
    /**
     * updateBy and updateTime are Object, unlike the String createBy and createTime. Callers must
     * check for null and the runtime type before they cast or format them.
     */
    private Object updateBy;
    private Object updateTime;
    /**
     * A primitive boolean, so a record whose delFlag was never set reads as false, never as null.
     */
    private boolean delFlag;
    private Object remark;
    private String biaoduanId;
    private String banheEquipId;
    /**
     * equipNum is Object while equipPlate is String, so display code must not treat the two the
     * same way.
     */
    private Object equipNum;
    private String equipPlate;
    private String transportType;
    private String cailiaoleixing;
    private String jiegoucheng;
    /**
     * leader, leaderId and leaderName are three independent fields. Setting one leaves the other
     * two unchanged, and they are typed String, Object and Object.
     */
    private String leader;
    private Object leaderId;
    /**
     * Only materialTemp3 is a String; materialTemp1 and materialTemp2 are Object. The three cannot
     * share one String-handling path, and only materialTemp3 has a typed counterpart in
     * TransportCommitBean.
     */
    private Object materialTemp1;
    private Object materialTemp2;
    private String materialTemp3;
    /**
     * startTime and endTime are unparsed Strings. Any comparison, ordering or duration needs the
     * caller to parse them first.
     */
    private String startTime;
    private String endTime;
    /**
     * startZh and endZh are primitive doubles that default to 0.0, so an unset value cannot be
     * told apart from a real 0. startZhStr and endZhStr below are separate Object fields that are
     * not derived from these numbers or kept in step with them.
     */
    private double startZh;
    private double endZh;
    private Object startZhStr;
    private Object endZhStr;
    /**
     * materialWeight is Object, so any numeric use needs a null and type check first.
     */
    private Object materialWeight;
    private String startTanputime;
    private String endTanputime;
    private String zuoyoufu;
    private String confirmArriveTime;
    private String workLane;
    private Object leaderName;
    private Object banheName;
    private String tenderName;
    private Object xname;
    private Object number;
    /**
     * alertType and alertFlag are both Object, and nothing in this class links or checks them
     * against each other.
     */
    private Object alertType;
    private Object alertFlag;//换单原因


    /**
     * cycle, vehicleType and rate are primitive ints, so an unset value reads as 0.
     */
    private int cycle;
    private int vehicleType;
    /**
     * startTimeStr is stored apart from startTime; setting one never updates the other.
     */
    private Object startTimeStr;//出场时间
    private int rate;//速率


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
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

    public Object getEquipNum() {
        return equipNum;
    }

    public void setEquipNum(Object equipNum) {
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

    public Object getMaterialTemp1() {
        return materialTemp1;
    }

    public void setMaterialTemp1(Object materialTemp1) {
        this.materialTemp1 = materialTemp1;
    }

    public Object getMaterialTemp2() {
        return materialTemp2;
    }

    public void setMaterialTemp2(Object materialTemp2) {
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

    /**
     * Returns the stored double unchanged, with no rounding or pile-number formatting applied
     * here.
     */
    public double getStartZh() {
        return startZh;
    }

    public void setStartZh(double startZh) {
        this.startZh = startZh;
    }

    public double getEndZh() {
        return endZh;
    }

    public void setEndZh(double endZh) {
        this.endZh = endZh;
    }

    public Object getMaterialWeight() {
        return materialWeight;
    }

    public void setMaterialWeight(Object materialWeight) {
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

    public Object getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(Object leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public Object getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(Object leaderName) {
        this.leaderName = leaderName;
    }

    public Object getXname() {
        return xname;
    }

    public void setXname(Object xname) {
        this.xname = xname;
    }

    public Object getNumber() {
        return number;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public Object getAlertType() {
        return alertType;
    }

    public void setAlertType(Object alertType) {
        this.alertType = alertType;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public Object getBanheName() {
        return banheName;
    }

    public void setBanheName(Object banheName) {
        this.banheName = banheName;
    }

    public Object getStartZhStr() {
        return startZhStr;
    }

    public void setStartZhStr(Object startZhStr) {
        this.startZhStr = startZhStr;
    }

    public Object getEndZhStr() {
        return endZhStr;
    }

    public void setEndZhStr(Object endZhStr) {
        this.endZhStr = endZhStr;
    }

    public Object getAlertFlag() {
        return alertFlag;
    }

    public void setAlertFlag(Object alertFlag) {
        this.alertFlag = alertFlag;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Object getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(Object startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
