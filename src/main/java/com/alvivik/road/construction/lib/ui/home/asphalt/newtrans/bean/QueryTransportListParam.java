/*
 * Holds the filter and paging values that AsphaltTransportLogic copies into request query maps.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean;

import com.alvivik.baselib.base.BaseBean;

public class QueryTransportListParam extends BaseBean {

    /**
     * current is changed in place by the activity when it refreshes, loads more or rolls back
     * after an error.
     */
    public int current;
    public int size;
    public String bid;
    public String pid;
    public String startDate;
    public String endDate;
    public String gys;
    public String transportLiqingTravelId;

    @Override
    public String getObjectName() {
        return null;
    }
}
