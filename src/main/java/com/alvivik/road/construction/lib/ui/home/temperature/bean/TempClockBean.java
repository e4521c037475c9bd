/*
 * Plain holder of a clock record's start and end times, carNo, material, tender and sgcw;
 * getObjectName returns null, so it has no display name.
 */
package com.alvivik.road.construction.lib.ui.home.temperature.bean;

import com.alvivik.baselib.base.BaseBean;

public class TempClockBean extends BaseBean {
    //开始时间
    public String startTime;
    //结束时间
    public String endTime;
    //车辆
    public String carNo;
    //材料
    public String material;
    public String tender;
    //施工程位
    public String sgcw;

    @Override
    public String getObjectName() {
        return null;
    }
}
