/*
 * Holds a plan-statistics query: a start and end date range, the project id, paging by current
 * page and page size, and a planType string.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.Date;

/**
 * <p>
 * desc: 查询计划统计
 */
public class QueryPlanStatisticsBean extends BaseBean {

    //开始日期
    public Date startDate;

    //结束日期
    public Date endDate;

    //项目ID
    public String pid;

    //当前页号
    public int current;

    //每页条数
    public int size;

    public String planType;

    @Override
    public String getObjectName() {
        return null;
    }
}
