/*
 * Carries the default start and end dates as text, exactly as received. Nothing checks their
 * format or that the start is not after the end.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Default date range of the transport screens (getTravelDataParams).
 */
public class DataParamsBean extends BaseBean {

    private String startDate;
    private String endDate;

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

    /**
     * Always returns null, because the range has no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
