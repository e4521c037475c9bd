/*
 * Carries the request parameters for adding a daily plan as public fields that callers set
 * directly. Every scalar value is held as a String, and a nested list of AddDailyPlanMaterialBean
 * entries sits alongside them.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 *  添加日常计划时请求的参数实体
 */
public class AddDailyPlanParamBean extends BaseBean {

    public String planStartZh;

    public String planEndZh;

    public String remark;

    public String leaderId;

    public String workLane;

    public String curingMileage;

    public String startDate;

    public String endDate;

    public String upDown;

    public String id;

    public String isSend;

    public String totalDun;

    public String tanpujiIds;

    public String jiaolunIds;

    public String ganglunIds;

    public String biaoduanId;

    public String planName;

    public String projectId;

    public List<AddDailyPlanMaterialBean> jiegouchengList;

    /**
     * Returns null, so this bean supplies no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * One entry of jiegouchengList, holding two String values and, like its parent, returning no
     * object name.
     */
    public static class AddDailyPlanMaterialBean extends BaseBean{
        public String cailiaoleixing;
        public String jiegoucheng;

        @Override
        public String getObjectName() {
            return null;
        }
    }
}
