/*
 * Holds one check item of a transport record, as parsed from the detail-list reply.
 * TransportDetailListAdapter reads testProDictDesc, paramMinMax and param as text and compares
 * alarmSign with the strings "1" and "0".
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * <pre>
 *     沥青运输详情检测项bean
 *
 */
public class TransportDetailBean extends BaseWithEmptyBean {

    private String alarm;
    /**
     * Compared as a string: "1" is shown as 不合格, "0" as 合格, and any other value as "/".
     */
    private String alarmSign;
    private String param;
    /**
     * Displayed unchanged as the technology requirement, or "--" when there is no value.
     */
    private String paramMinMax;
    private String testProDictDesc;

    public String getTestProDictDesc() {
        return testProDictDesc;
    }

    public void setTestProDictDesc(String testProDictDesc) {
        this.testProDictDesc = testProDictDesc;
    }

    public String getParamMinMax() {
        return paramMinMax;
    }

    public void setParamMinMax(String paramMinMax) {
        this.paramMinMax = paramMinMax;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getAlarmSign() {
        return alarmSign;
    }

    public void setAlarmSign(String alarmSign) {
        this.alarmSign = alarmSign;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }
}
