/*
 * Holds a list of chart points of the abstract ChartBaseBean type together with a type string, on
 * top of BaseWithEmptyBean; both fields are public and also reachable through plain getters and
 * setters.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

import java.util.List;

public class BaseChartBean extends BaseWithEmptyBean {
    public List<ChartBaseBean> chartBaseBean;
    public String type;

    public List<ChartBaseBean> getChartBaseBean() {
        return chartBaseBean;
    }

    public void setChartBaseBean(List<ChartBaseBean> chartBaseBean) {
        this.chartBaseBean = chartBaseBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
