package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

import java.util.List;

/**
 * @Description 日程
 */
public class ScheduleBean extends BaseWithEmptyBean {

    /**
     * Kept as an int here, while ScheduleDataBean holds a field of the same name as a String, so
     * moving a count between them needs an explicit conversion; an unset count reads as 0.
     */
    private int toDoTaskNums;
    /**
     * Null until setRecords runs, so callers iterating it must handle null as a case distinct from
     * an empty list.
     */
    private List<RecordsBean> records;

    public int getToDoTaskNums() {
        return toDoTaskNums;
    }

    public void setToDoTaskNums(int toDoTaskNums) {
        this.toDoTaskNums = toDoTaskNums;
    }

    /**
     * Hands back the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * also show through getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Holds one record's fields; being static, it can be created and passed around without an
     * enclosing ScheduleBean instance.
     */
    public static class RecordsBean extends BaseWithEmptyBean {

        /**
         * String and primitive fields below hold typed values, while each Object field returns
         * whatever was set and is null when never set.
         */
        private String id;
        private Object createBy;
        private String createTime;
        private Object updateBy;
        private String updateTime;
        /**
         * A primitive boolean, so an unset flag reads as false and cannot express a missing value;
         * ToHandleWarningBean keeps delFlag as an Object, which can be null.
         */
        private boolean delFlag;
        private Object remark;
        private String biaoduanid;
        private String type;
        private String cailiaoleixing;
        private String jiegoucheng;
        /**
         * An int here but an Object in ToHandleWarningBean, so copying between the two needs a
         * cast or parse; an unset level reads as 0.
         */
        private int alertlevel;
        private String title;
        private String content;
        private String alerttime;
        private Object issent;
        private String modulename;
        private String alertid;
        /**
         * Reads 0 when never set, so a stored 0 cannot be told apart from an absent value.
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
        /**
         * km and m are untyped Object fields; nothing here constrains them to numbers, so
         * arithmetic on them needs a type check first.
         */
        private Object km;
        private Object m;
        /**
         * sgFlag and step are ints defaulting to 0, while ToHandleWarningBean types both as
         * Object.
         */
        private int sgFlag;
        private int step;
        /**
         * contentYh has no counterpart field in ToHandleWarningBean, so a field-by-field mapping
         * between the two classes has nowhere to put it.
         */
        private String contentYh;
        private Object warnNumber;
        private String biaoduanname;
        private String moduleid;
        private String suppliername;
        private String plate;
        private String liqingType;
        /**
         * An int, whereas ToHandleWarningBean stores alertRate as a double; casting a value such
         * as 0.75 into this field gives 0.
         */
        private int alertRate;
        /**
         * Separate from biaoduanname above: the two names differ only in case and have different
         * types, and setting one leaves the other unchanged.
         */
        private Object biaoduanName;
        private Object leader;
        private Object specialistId;
        /**
         * hasProcess, nowStep, userStep and totalStep are all Object here, while
         * ToHandleWarningBean gives hasProcess and totalStep int and userStep String, so values
         * moved across need conversion.
         */
        private Object hasProcess;
        private Object nowStep;
        private Object userStep;
        private Object totalStep;
        /**
         * An Object field, unlike the String shebeiname in LqSwShebeiBean, so reading it as text
         * needs a type check or toString.
         */
        private Object shebeiname;
        /**
         * Uses the same element type as ToHandleWarningBean's alertList, so one list can be passed
         * between records of both classes.
         */
        private List<WarningInfoBean.AlertListBean> alertList;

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

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * This boolean getter uses the is prefix, unlike the other accessors in this class.
         */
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

        public String getBiaoduanid() {
            return biaoduanid;
        }

        public void setBiaoduanid(String biaoduanid) {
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

        public String getJiegoucheng() {
            return jiegoucheng;
        }

        public void setJiegoucheng(String jiegoucheng) {
            this.jiegoucheng = jiegoucheng;
        }

        public int getAlertlevel() {
            return alertlevel;
        }

        public void setAlertlevel(int alertlevel) {
            this.alertlevel = alertlevel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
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

        public String getAlertid() {
            return alertid;
        }

        public void setAlertid(String alertid) {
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

        public int getSgFlag() {
            return sgFlag;
        }

        public void setSgFlag(int sgFlag) {
            this.sgFlag = sgFlag;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public String getContentYh() {
            return contentYh;
        }

        public void setContentYh(String contentYh) {
            this.contentYh = contentYh;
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

        public String getModuleid() {
            return moduleid;
        }

        public void setModuleid(String moduleid) {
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

        public int getAlertRate() {
            return alertRate;
        }

        public void setAlertRate(int alertRate) {
            this.alertRate = alertRate;
        }

        /**
         * Returns the Object field biaoduanName, while getBiaoduanname above returns the separate
         * String field.
         */
        public Object getBiaoduanName() {
            return biaoduanName;
        }

        public void setBiaoduanName(Object biaoduanName) {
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

        public Object getHasProcess() {
            return hasProcess;
        }

        public void setHasProcess(Object hasProcess) {
            this.hasProcess = hasProcess;
        }

        public Object getNowStep() {
            return nowStep;
        }

        public void setNowStep(Object nowStep) {
            this.nowStep = nowStep;
        }

        public Object getUserStep() {
            return userStep;
        }

        public void setUserStep(Object userStep) {
            this.userStep = userStep;
        }

        public Object getTotalStep() {
            return totalStep;
        }

        public void setTotalStep(Object totalStep) {
            this.totalStep = totalStep;
        }

        public Object getShebeiname() {
            return shebeiname;
        }

        public void setShebeiname(Object shebeiname) {
            this.shebeiname = shebeiname;
        }

        /**
         * Returns the stored list itself, which is null until setAlertList runs.
         */
        public List<WarningInfoBean.AlertListBean> getAlertList() {
            return alertList;
        }

        /**
         * Keeps the given reference rather than a copy, so later edits to that list appear in this
         * record.
         */
        public void setAlertList(List<WarningInfoBean.AlertListBean> alertList) {
            this.alertList = alertList;
        }

    }
}
