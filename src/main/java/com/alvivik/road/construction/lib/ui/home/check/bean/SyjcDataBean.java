/*
 * Wraps only the records of one page. No paging totals are declared, so callers see just the list.
 */
package com.alvivik.road.construction.lib.ui.home.check.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * One page of asphalt test results (app/asphaltReportValue/page).
 */
public class SyjcDataBean extends BaseBean {

    private List<CheckBean> records;

    /**
     * Stays null when the response carries no records field, so check before iterating.
     */
    public List<CheckBean> getRecords() {
        return records;
    }

    public void setRecords(List<CheckBean> records) {
        this.records = records;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
