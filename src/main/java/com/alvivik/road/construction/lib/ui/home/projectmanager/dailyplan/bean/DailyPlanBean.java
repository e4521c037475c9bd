/*
 * Carries one daily plan as plain data, with a nested per-layer bean used as the element type of
 * jiegouchengList. The outer bean extends BaseWithEmptyBean and the layer bean extends BaseBean,
 * and neither adds logic beyond getters, setters and one name override. Every field starts unset
 * (null, or false for the primitive canEdit) until a setter writes it, and no getter supplies a
 * default, validates, or converts. Almost every value, including dates, positions, totals and id
 * lists, is held as String, so parsing, formatting and comparison belong to the code that reads
 * the bean.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

import java.util.List;

/**
 * A daily curing plan (每日计划): list row, detail, and the params of a plan message. isSend is
 * "1" once the plan has been sent; canEdit tells whether the user may still change it. When
 * jiegouchengList is empty the single jiegoucheng / cailiaoleixing fields describe the plan. The detail
 * also carries the machines (tanpuji / jiaolun / ganglun ids and names, comma separated), the person in
 * charge and the remark.
 */
public class DailyPlanBean extends BaseWithEmptyBean {

    private String id;
    private String planName;
    private String biaoduanName;
    private String startDate;
    private String upDown;
    /**
     * Stored apart from planStartZh and planEndZh further down; the bean never derives one pair
     * from the other, so code that fills it must set each pair it needs.
     */
    private String planStartZhStr;
    private String planEndZhStr;
    private String startZhFormat;
    private String jiegoucheng;
    private String cailiaoleixing;
    /**
     * May be null as well as empty, and the bean does not turn one into the other, so an emptiness
     * check must also handle null.
     */
    private List<DailyDetailStructuralLayerBean> jiegouchengList;
    /**
     * Text rather than boolean, so a sent check is a string comparison; while unset it is null,
     * and comparing with the constant first avoids a NullPointerException.
     */
    private String isSend;
    /**
     * Primitive, so it reads false until set, and a value that was never set cannot be told apart
     * from an explicit false.
     */
    private boolean canEdit;
    private String createByUser;
    private String createTime;
    private String endDate;
    private String biaoduanId;
    private String planStartZh;
    private String planEndZh;
    /**
     * Held as String like its neighbours, with no parsing or range check here; a caller that needs
     * a number must parse it and handle null or non-numeric text.
     */
    private String curingMileage;
    private String workLane;
    private String totalDun;
    private String remark;
    private String leaderId;
    private String leaderName;
    /**
     * The ids and the names for each machine kind are separate strings set independently; nothing
     * keeps their entries in step, so code pairing them by position must write both together.
     */
    private String tanpujiIds;
    private String tanpujiName;
    private String jiaolunIds;
    private String jiaolunName;
    private String ganglunIds;
    private String ganglunName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public String getPlanStartZhStr() {
        return planStartZhStr;
    }

    public void setPlanStartZhStr(String planStartZhStr) {
        this.planStartZhStr = planStartZhStr;
    }

    public String getPlanEndZhStr() {
        return planEndZhStr;
    }

    public void setPlanEndZhStr(String planEndZhStr) {
        this.planEndZhStr = planEndZhStr;
    }

    public String getStartZhFormat() {
        return startZhFormat;
    }

    public void setStartZhFormat(String startZhFormat) {
        this.startZhFormat = startZhFormat;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * bean; the result may be null.
     */
    public List<DailyDetailStructuralLayerBean> getJiegouchengList() {
        return jiegouchengList;
    }

    /**
     * Keeps the caller's reference as given, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setJiegouchengList(List<DailyDetailStructuralLayerBean> jiegouchengList) {
        this.jiegouchengList = jiegouchengList;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getCreateByUser() {
        return createByUser;
    }

    public void setCreateByUser(String createByUser) {
        this.createByUser = createByUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    public String getPlanStartZh() {
        return planStartZh;
    }

    public void setPlanStartZh(String planStartZh) {
        this.planStartZh = planStartZh;
    }

    public String getPlanEndZh() {
        return planEndZh;
    }

    public void setPlanEndZh(String planEndZh) {
        this.planEndZh = planEndZh;
    }

    public String getCuringMileage() {
        return curingMileage;
    }

    public void setCuringMileage(String curingMileage) {
        this.curingMileage = curingMileage;
    }

    public String getWorkLane() {
        return workLane;
    }

    public void setWorkLane(String workLane) {
        this.workLane = workLane;
    }

    public String getTotalDun() {
        return totalDun;
    }

    public void setTotalDun(String totalDun) {
        this.totalDun = totalDun;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getTanpujiIds() {
        return tanpujiIds;
    }

    public void setTanpujiIds(String tanpujiIds) {
        this.tanpujiIds = tanpujiIds;
    }

    public String getTanpujiName() {
        return tanpujiName;
    }

    public void setTanpujiName(String tanpujiName) {
        this.tanpujiName = tanpujiName;
    }

    public String getJiaolunIds() {
        return jiaolunIds;
    }

    public void setJiaolunIds(String jiaolunIds) {
        this.jiaolunIds = jiaolunIds;
    }

    public String getJiaolunName() {
        return jiaolunName;
    }

    public void setJiaolunName(String jiaolunName) {
        this.jiaolunName = jiaolunName;
    }

    public String getGanglunIds() {
        return ganglunIds;
    }

    public void setGanglunIds(String ganglunIds) {
        this.ganglunIds = ganglunIds;
    }

    public String getGanglunName() {
        return ganglunName;
    }

    public void setGanglunName(String ganglunName) {
        this.ganglunName = ganglunName;
    }

    /**
     * One structural layer of the plan with its material.
     */
    public static class DailyDetailStructuralLayerBean extends BaseBean {

        /**
         * Same names as the outer bean's single-value fields but separate storage; setting a
         * layer's value never changes the outer jiegoucheng or cailiaoleixing, or the reverse.
         */
        private String jiegoucheng;
        private String cailiaoleixing;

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

        /**
         * Overrides the BaseBean hook so a layer reports its jiegoucheng value as its name; it
         * returns null while jiegoucheng is unset, and cailiaoleixing plays no part in the name.
         */
        @Override
        public String getObjectName() {
            return jiegoucheng;
        }
    }
}
