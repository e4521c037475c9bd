/*
 * Holds one mixing and transport record as a flat set of string properties, each with a plain
 * getter and setter and no logic between them. Nothing here validates, converts or derives a
 * value. Each field stays null until its setter runs, and the getters hand back exactly what was
 * stored. The class adds only these fields and accessors on top of BaseWithEmptyBean.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * Every field is a String, including temperatures, weights, times and stake positions, so any
 * arithmetic, comparison or sorting needs the caller to parse them first. Comparing numbers as
 * text orders them by characters, so "9" sorts after "10".
 */
public class MixtureTransportBean extends BaseWithEmptyBean {
    private String id; //拌和生产数据ID
    private String createBy; //创建人
    private String createTime; //创建时间
    private String updateBy; //修改人
    private String updateTime; //修改时间
    /**
     * This is a String rather than a boolean, and the bean gives its values no meaning and never
     * filters records by it.
     */
    private String delFlag; //软删除
    private String remark; //备注
    private String biaoduanId; //标段ID
    private String banheEquipId; //拌合设备ID
    private String equipNum; //设备编号
    private String equipPlate; //设备车牌号
    private String transportType; //运输类型
    private String cailiaoleixing; //材料类型
    private String jiegoucheng; //结构层
    /**
     * The three temperature readings are stored separately under the same label, and nothing here
     * averages them or picks one. A caller wanting the highest of "150", "148" and "152" must
     * parse each and compare to get 152.
     */
    private String materialTemp1; //混合料温度值
    private String materialTemp2; //混合料温度值
    private String materialTemp3; //混合料温度值
    /**
     * startTime and endTime form one span, and startTanputime and endTanputime form another. No
     * setter checks that a start comes before its end or that the two spans relate.
     */
    private String startTime; //开始时间
    private String endTime; //结束时间
    /**
     * startZh and endZh are kept apart from startZhStr and endZhStr further down. Setting one form
     * never updates the other, so a change that needs both must set both.
     */
    private String startZh; //起点桩号
    private String endZh; //终点桩号
    /**
     * Weight is text as well, so summing loads means converting each value first; "12.5" and "13"
     * only add to 25.5 after parsing.
     */
    private String materialWeight; //混合料重量
    private String startTanputime; //开始摊铺时间
    private String endTanputime; //结束摊铺时间
    private String xname; //结构层名称
    private String number; //编号
    private String alertType; // 预警类型
    private String tenderName; // 标段名称
    private String banheName; // 拌合设备名称
    private String startZhStr; // 桩号
    private String endZhStr; // 桩号
    /**
     * alertFlag and alertType are separate strings, and the bean does not tie one to the other.
     */
    private String alertFlag; // 预警处理状态
    private String cycle; // 循环次数
    private String vehicleType; // 车辆类型

    /**
     * Leaves every field null; instances are filled afterwards through the setters.
     */
    public MixtureTransportBean() {
    }

    /**
     * Getters return the stored reference as is, null when it was never set, and setters accept
     * null or empty strings without complaint.
     */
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
}
