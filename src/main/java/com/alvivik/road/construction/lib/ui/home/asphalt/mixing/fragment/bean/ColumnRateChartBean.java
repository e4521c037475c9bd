/*
 * Groups one chart title with the columns handed to ColumnRateChartView, with one bean per list
 * row.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;
import com.alvivik.road.construction.lib.ui.view.chart.ColumnRateChartView;

import java.util.List;

/**
 * One row of the rate column chart list: the chart title and the columns it draws.
 */
public class ColumnRateChartBean extends BaseWithEmptyBean {

    private String name;
    /**
     * The setter stores the list by reference without copying it, so changing the list afterwards
     * changes what this row draws; it is null until set.
     */
    private List<ColumnRateChartView.ColumnBean> columnBeanList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ColumnRateChartView.ColumnBean> getColumnBeanList() {
        return columnBeanList;
    }

    public void setColumnBeanList(List<ColumnRateChartView.ColumnBean> columnBeanList) {
        this.columnBeanList = columnBeanList;
    }
}
