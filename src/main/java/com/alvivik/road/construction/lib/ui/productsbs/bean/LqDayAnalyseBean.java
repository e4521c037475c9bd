/*
 * Carries the two lists behind the transport charts in CurrentFragment: supplierList feeds the
 * transport chart and bhzLisst the consumption chart, each entry giving one bar group.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class LqDayAnalyseBean extends BaseBean {

    /**
     * The name is spelled bhzLisst, and its getter and setter keep that spelling.
     */
    private List<DayAnalysebean> bhzLisst;
    private List<DayAnalysebean> supplierList;



    public List<DayAnalysebean> getBhzLisst() {
        return bhzLisst;
    }

    public void setBhzLisst(List<DayAnalysebean> bhzLisst) {
        this.bhzLisst = bhzLisst;
    }

    public List<DayAnalysebean> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<DayAnalysebean> supplierList) {
        this.supplierList = supplierList;
    }

    @Override
    public String getObjectName() {
        // No object name is provided; this always returns null.
        return null;
    }
}
