/*
 * Holds a list of SignBean entries in its records field; getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class SignRecordsBean extends BaseBean {
    private List<SignBean> records;

    public List<SignBean> getRecords() {
        return records;
    }

    public void setRecords(List<SignBean> records) {
        this.records = records;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
