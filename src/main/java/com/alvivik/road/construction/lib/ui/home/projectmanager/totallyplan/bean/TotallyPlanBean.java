/*
 * Client model of one overall curing plan as received for listing, with its nested rows. The
 * header holds ids and names, a date range, curing mileage and days, plan-level values, and an
 * isSelect flag for the list UI. The data runs header to rows to layers: detailList holds
 * DetailSolutionBean rows, and each row holds StructuralLayerBean layer and material entries.
 * Every value, numeric or date, is kept as a String, so a caller must parse it before doing any
 * arithmetic or comparison.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

import java.util.List;

public class TotallyPlanBean extends BaseWithEmptyBean{

    /**
     * id : eaf0df54b0874d6292c17e973486d0ae
     * projectId : 0ed63071875c414a914b0936fe0cd818
     * biaoduanId : e001d9b82e4c41fd80509ec942b44713
     * startDate : 2022-04-21 00:00:00
     * endDate : 2022-04-22 00:00:00
     * curingMileage : 5
     * curingDays : 20
     * createBy : 104b96f7cd0e537c3626fa07ccb79472
     * createTime : 2022-04-11 15:45:50
     * updateBy : 1
     * updateTime : 2022-04-11 15:45:50
     * delFlag : 0
     * remark : 123
     * curingPlanYearBaseId : 2313f4e29a314b24a2f25f559c7af6aa
     * planName : 222
     * workLane : 2
     * planStartZh : 23r
     * planEndZh : 234
     * jiegoucheng : 22r
     * cailiaoleixing : 234r
     * totalDun : 24
     * upDown : 234
     */
    private boolean isSelect;

    /**
     * projectId and biaoduanId say where the plan belongs, and biaoduanName and projectName hold
     * readable names. The sample above has no names, and any field never set stays null.
     */
    private String projectId;

    /**
     * id is the plan's own key. It is not interchangeable with curingPlanYearBaseId below, which
     * has a different value in the sample.
     */
    private String id;

    private String biaoduanId;

    /**
     * curingMileage is text, such as "5" in the sample, and nothing here turns it into a number.
     */
    private String curingMileage;

    /**
     * endDate and startDate keep the raw text received, with date and time in one string; this
     * class neither parses nor orders them.
     */
    private String endDate;

    private String startDate;

    /**
     * curingDays is a day count held as text.
     */
    private String curingDays;

    private String biaoduanName;

    private String projectName;


    private String curingPlanYearBaseId;
    /**
     * From planName through upDown, the header repeats fields that each DetailSolutionBean row
     * also has. The copies are independent, so setting the header's planName leaves every row's
     * planName unchanged.
     */
    private String planName;

    private String workLane;

    private String planStartZh;

    private String planEndZh;

    private String jiegoucheng;

    private String cailiaoleixing;

    /**
     * detailList is null until it is set. getDetailList returns this same list object, so edits
     * made through it change the bean.
     */
    private List<DetailSolutionBean> detailList;

    /**
     * planStartZhStr and planEndZhStr are separate strings and are not computed from planStartZh
     * and planEndZh. They stay null unless set.
     */
    private String planStartZhStr;

    private String planEndZhStr;

    private String totalDun;

    private String upDown;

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

    /**
     * Every accessor here only reads or writes its field, with no checks, trimming or copying.
     * Null and empty strings pass through as given.
     */
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCuringDays() {
        return curingDays;
    }

    public void setCuringDays(String curingDays) {
        this.curingDays = curingDays;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCuringPlanYearBaseId() {
        return curingPlanYearBaseId;
    }

    public void setCuringPlanYearBaseId(String curingPlanYearBaseId) {
        this.curingPlanYearBaseId = curingPlanYearBaseId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getWorkLane() {
        return workLane;
    }

    public void setWorkLane(String workLane) {
        this.workLane = workLane;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTotalDun() {
        return totalDun;
    }

    public void setTotalDun(String totalDun) {
        this.totalDun = totalDun;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    /**
     * isSelect() pairs with setSelect(). The field starts false in each new instance, so no plan
     * begins selected.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<DetailSolutionBean> getDetailList() {
        return detailList;
    }

    /**
     * Stores the given list itself; passing null leaves detailList null.
     */
    public void setDetailList(List<DetailSolutionBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * One layer and material entry of a detail row. This is a different type from the
     * StructuralLayerBean that AddMaterialBean imports from the schedule query package, so write
     * TotallyPlanBean.StructuralLayerBean where both are in scope.
     */
    public static class StructuralLayerBean extends BaseBean {
        /**
         * 养护计划详情表id
         */
        private String curingPlanYearDetailId;
        /**
         * 编号
         */
        private String id;
        /**
         * 创建人
         */
        private String createBy;
        /**
         * 创建时间
         */
        private String createTime;
        /**
         * 修改人
         */
        private String updateBy;
        /**
         * 修改时间
         */
        private String updateTime;
        /**
         * 是否删除。 1:删除    0:存在
         */
        private String delFlag;
        /**
         * 备注
         */
        private String remark;
        /**
         * 结构层
         */
        private String jiegoucheng;
        /**
         * 材料类型
         */
        private String cailiaoleixing;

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

        /**
         * Because delFlag is a String, a check must compare text such as "1" rather than an int.
         */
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

        public String getCuringPlanYearDetailId() {
            return curingPlanYearDetailId;
        }

        public void setCuringPlanYearDetailId(String curingPlanYearDetailId) {
            this.curingPlanYearDetailId = curingPlanYearDetailId;
        }

        /**
         * jiegoucheng and cailiaoleixing have the same names as the two fields of
         * AddTotallyPlanParamBean.CommitMaterialBean, so converting an entry for a request keeps
         * just these two.
         */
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
         * Returns null, so this entry supplies no object name.
         */
        @Override
        public String getObjectName() {
            return null;
        }
    }

    /**
     * One plan row, made of identity and audit fields, the owning plan id, plan values and nested
     * layer entries. Its planName, workLane, planStartZh, planEndZh, totalDun and upDown match
     * AddTotallyPlanParamBean.DetailListBean by name. jiegouchengList differs in element type.
     */
    public static class DetailSolutionBean extends BaseBean {
        /**
         * 编号
         */
        private String id;
        /**
         * 创建人
         */
        private String createBy;
        /**
         * 创建时间
         */
        private String createTime;
        /**
         * 修改人
         */
        private String updateBy;
        /**
         * 修改时间
         */
        private String updateTime;
        /**
         * 是否删除。 1:删除    0:存在
         */
        private String delFlag;
        /**
         * 备注
         */
        private String remark;
        /**
         * 养护计划id
         */
        private String curingPlanYearBaseId;
        /**
         * 结构层名称
         */
        private String planName;
        /**
         * 车道数
         */
        private String workLane;
        /**
         * 起始里程
         */
        private String planStartZh;
        /**
         * 止终里程
         */
        private String planEndZh;
        /**
         * 养护里程
         */
        private String curingMileage;
        /**
         * 结构层
         */
        private String jiegoucheng;
        /**
         * 材料类型
         */
        private String cailiaoleixing;

        /**
         * Each entry is a full StructuralLayerBean with ids and audit fields, while the request
         * side sends only CommitMaterialBean pairs.
         */
        private List<StructuralLayerBean> jiegouchengList;

        /**
         * totalDun and upDown are free text. In the samples, upDown is a word in the request and
         * digits here, so no format is enforced.
         */
        private String totalDun;

        private String upDown;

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

        public String getCuringPlanYearBaseId() {
            return curingPlanYearBaseId;
        }

        public void setCuringPlanYearBaseId(String curingPlanYearBaseId) {
            this.curingPlanYearBaseId = curingPlanYearBaseId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getWorkLane() {
            return workLane;
        }

        public void setWorkLane(String workLane) {
            this.workLane = workLane;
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
         * Returns the stored list itself, or null when no layers were set.
         */
        public List<StructuralLayerBean> getJiegouchengList() {
            return jiegouchengList;
        }

        public void setJiegouchengList(List<StructuralLayerBean> jiegouchengList) {
            this.jiegouchengList = jiegouchengList;
        }

        public String getTotalDun() {
            return totalDun;
        }

        public void setTotalDun(String totalDun) {
            this.totalDun = totalDun;
        }

        public String getUpDown() {
            return upDown;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        @Override
        public String getObjectName() {
            // Returns null, so the row supplies no object name.
            return null;
        }
    }
}
