/*
 * Carries the filter and paging values for a mixture transport list query in public fields that
 * callers set directly.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.Date;

public class QueryMixtureTransListParam extends BaseBean {
    public String pid;
    public String bid;
    public Date startDate;
    public Date endDate;
    public String isConfirm;//是否确认：1-已确认；2-未确认；
    /**
     * current and pageSize are ints and read as 0 when not set.
     */
    public int current;
    public int pageSize;


    @Override
    public String getObjectName() {
        return null;
    }
}
