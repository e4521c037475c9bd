/*
 * Holds a device's run-time chart data, with sevenList grouping MachineRunTimeChartView.DetailBean
 * entries into one inner list per day, alongside the device's shebeiName and shebeiid.
 */
package com.alvivik.road.construction.lib.ui.query.device.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

import java.util.List;

public class BicycleDetailChartBean extends BaseBean {


    /**
     * The detail screen labels each inner list with the day of its first entry, so every inner
     * list it receives needs at least one entry.
     */
    private List<List<MachineRunTimeChartView.DetailBean>> sevenList;

    private String shebeiName;
    private String shebeiid;

    public List<List<MachineRunTimeChartView.DetailBean>> getSevenList() {
        return sevenList;
    }

    public void setSevenList(List<List<MachineRunTimeChartView.DetailBean>> sevenList) {
        this.sevenList = sevenList;
    }

    public String getShebeiName() {
        return shebeiName;
    }

    public void setShebeiName(String shebeiName) {
        this.shebeiName = shebeiName;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
