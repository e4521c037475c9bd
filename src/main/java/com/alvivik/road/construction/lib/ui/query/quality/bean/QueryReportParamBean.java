/*
 * Carries report query parameters: report type (day or week), a single date or a start and end
 * date, module type and tender id. Being Serializable, it can be put into an Intent or Bundle.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import java.io.Serializable;

/**
 * description:查询报告跳转参数
 */
public class QueryReportParamBean implements Serializable {
    public static final int DAY_REPORT_TYPE = 0;
    public static final int WEEK_REPORT_TYPE = 1;
    public static final String TYPE_ASPHALT = "0";
    public static final String TYPE_SHUIWEN = "1";
    public static final String TYPE_ALL = "2";

    public int reportType;
    public String date;

    public String startDate;
    public String endDate;

    public String moduleType;
    public String tenderId;
}
