/*
 * Models one pending warning as a flat set of fields plus a list of WarningInfoBean.AlertListBean
 * items, closely matching ScheduleBean.RecordsBean field for field. The two classes differ in many
 * field types, such as alertlevel, title, step, hasProcess, totalStep and alertRate. This class
 * also lacks contentYh and shebeiname, so mapping between them is a per-field conversion. Each
 * accessor reads or writes its field directly with no checks or copies, and Object fields return
 * whatever was set, or null until then.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

import java.util.List;

/**
 * @Description 待处理预警
 */
public class ToHandleWarningBean extends BaseWithEmptyBean {

    /**
     * String fields hold text exactly as set; most other fields are Object, so their runtime type
     * must be checked before use.
     */
    private String id;
    private Object createBy;
    /**
     * createTime and updateTime are Object here but String in RecordsBean, so readers cannot
     * assume a String.
     */
    private Object createTime;
    private Object updateBy;
    private Object updateTime;
    /**
     * An Object, so it can be null, while RecordsBean keeps delFlag as a primitive boolean that
     * defaults to false.
     */
    private Object delFlag;
    private Object remark;
    private Object biaoduanid;
    private String type;
    private String cailiaoleixing;
    private Object jiegoucheng;
    /**
     * alertlevel and title are Object here, while RecordsBean types them as int and String.
     */
    private Object alertlevel;
    private Object title;
    private String content;
    private String alerttime;
    private Object issent;
    private String modulename;
    private Object alertid;
    /**
     * One of the few primitives here, so it reads 0 rather than null when never set.
     */
    private int isprocessed;
    private Object zhuangjiayijianid;
    private Object needjishufuwu;
    private Object zherenren;
    private Object chuzhiren;
    private Object processedtime;
    private Object processedbyuserid;
    private Object jishuzixunfuwuyijian;
    private Object note;
    private Object km;
    private Object m;
    /**
     * sgFlag and step are Object here but int in RecordsBean.
     */
    private Object sgFlag;
    private Object step;
    private Object warnNumber;
    private String biaoduanname;
    private Object moduleid;
    private String suppliername;
    private String plate;
    private String liqingType;
    /**
     * A double, while RecordsBean stores alertRate as an int; a value such as 0.75 survives here
     * but becomes 0 if cast into that field.
     */
    private double alertRate;
    /**
     * A String separate from biaoduanname above; the names differ only in case, and setting one
     * leaves the other unchanged.
     */
    private String biaoduanName;
    private Object leader;
    private Object specialistId;
    /**
     * hasProcess and totalStep are ints defaulting to 0 and userStep is a String, whereas
     * RecordsBean holds all three as Object.
     */
    private int hasProcess;
    private Object nowStep;
    private String userStep;
    private int totalStep;
    /**
     * Shares its element type with RecordsBean.alertList, so the same list can be handed between
     * the two classes.
     */
    private List<WarningInfoBean.AlertListBean> alertList;

    /**
     * Returns the stored list itself, null until setAlertList runs, so edits through the result
     * change this bean.
     */
    public List<WarningInfoBean.AlertListBean> getAlertList() {
        return alertList;
    }

    /**
     * Keeps the caller's reference rather than a copy, so the caller's later changes to the list
     * show here.
     */
    public void setAlertList(List<WarningInfoBean.AlertListBean> alertList) {
        this.alertList = alertList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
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

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(Object biaoduanid) {
        this.biaoduanid = biaoduanid;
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

    public Object getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(Object jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public Object getAlertlevel() {
        return alertlevel;
    }

    public void setAlertlevel(Object alertlevel) {
        this.alertlevel = alertlevel;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlerttime() {
        return alerttime;
    }

    public void setAlerttime(String alerttime) {
        this.alerttime = alerttime;
    }

    public Object getIssent() {
        return issent;
    }

    public void setIssent(Object issent) {
        this.issent = issent;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public Object getAlertid() {
        return alertid;
    }

    public void setAlertid(Object alertid) {
        this.alertid = alertid;
    }

    public int getIsprocessed() {
        return isprocessed;
    }

    public void setIsprocessed(int isprocessed) {
        this.isprocessed = isprocessed;
    }

    public Object getZhuangjiayijianid() {
        return zhuangjiayijianid;
    }

    public void setZhuangjiayijianid(Object zhuangjiayijianid) {
        this.zhuangjiayijianid = zhuangjiayijianid;
    }

    public Object getNeedjishufuwu() {
        return needjishufuwu;
    }

    public void setNeedjishufuwu(Object needjishufuwu) {
        this.needjishufuwu = needjishufuwu;
    }

    public Object getZherenren() {
        return zherenren;
    }

    public void setZherenren(Object zherenren) {
        this.zherenren = zherenren;
    }

    public Object getChuzhiren() {
        return chuzhiren;
    }

    public void setChuzhiren(Object chuzhiren) {
        this.chuzhiren = chuzhiren;
    }

    public Object getProcessedtime() {
        return processedtime;
    }

    public void setProcessedtime(Object processedtime) {
        this.processedtime = processedtime;
    }

    public Object getProcessedbyuserid() {
        return processedbyuserid;
    }

    public void setProcessedbyuserid(Object processedbyuserid) {
        this.processedbyuserid = processedbyuserid;
    }

    public Object getJishuzixunfuwuyijian() {
        return jishuzixunfuwuyijian;
    }

    public void setJishuzixunfuwuyijian(Object jishuzixunfuwuyijian) {
        this.jishuzixunfuwuyijian = jishuzixunfuwuyijian;
    }

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public Object getKm() {
        return km;
    }

    public void setKm(Object km) {
        this.km = km;
    }

    public Object getM() {
        return m;
    }

    public void setM(Object m) {
        this.m = m;
    }

    public Object getSgFlag() {
        return sgFlag;
    }

    public void setSgFlag(Object sgFlag) {
        this.sgFlag = sgFlag;
    }

    public Object getStep() {
        return step;
    }

    public void setStep(Object step) {
        this.step = step;
    }

    public Object getWarnNumber() {
        return warnNumber;
    }

    public void setWarnNumber(Object warnNumber) {
        this.warnNumber = warnNumber;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public Object getModuleid() {
        return moduleid;
    }

    public void setModuleid(Object moduleid) {
        this.moduleid = moduleid;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getLiqingType() {
        return liqingType;
    }

    public void setLiqingType(String liqingType) {
        this.liqingType = liqingType;
    }

    public double getAlertRate() {
        return alertRate;
    }

    public void setAlertRate(double alertRate) {
        this.alertRate = alertRate;
    }

    /**
     * Reads the String field biaoduanName, while getBiaoduanname returns the other, separately
     * stored field.
     */
    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public Object getLeader() {
        return leader;
    }

    public void setLeader(Object leader) {
        this.leader = leader;
    }

    public Object getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(Object specialistId) {
        this.specialistId = specialistId;
    }

    public int getHasProcess() {
        return hasProcess;
    }

    public void setHasProcess(int hasProcess) {
        this.hasProcess = hasProcess;
    }

    public Object getNowStep() {
        return nowStep;
    }

    public void setNowStep(Object nowStep) {
        this.nowStep = nowStep;
    }

    /**
     * userStep is a String and totalStep an int, so comparing them needs parsing: for example, "2"
     * must be parsed to 2 before it can be compared with a totalStep of 5.
     */
    public String getUserStep() {
        return userStep;
    }

    public void setUserStep(String userStep) {
        this.userStep = userStep;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }
}
