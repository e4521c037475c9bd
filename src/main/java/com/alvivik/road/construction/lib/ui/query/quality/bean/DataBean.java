/*
 * Wraps a list of RecordsBean that stays null until setRecords is called.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import java.util.List;

/**
 * One page of day reports.
 */
public class DataBean {

    /**
     * May be null or empty, and a reader must check before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
