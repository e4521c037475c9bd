/*
 * Warning rate as sent by the server. WarningInfoFragment parses rate with
 * StringUtil.convertToDouble, and uses name as the pie label, the popup row and the warning type
 * sent for analysis.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One warning type with its warning rate (a number as text); the pie shows the rates and the
 * popup lists the types by name.
 */
public class ReturnRateBean extends BaseBean {

    private String name;
    private String rate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
