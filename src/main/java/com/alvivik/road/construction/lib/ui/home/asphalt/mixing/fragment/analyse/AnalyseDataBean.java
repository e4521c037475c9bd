/*
 * Carries the three point series of a pass-rate chart reply: lower limit, upper limit and measured
 * values. ComplexAnalyseActivity reads and plots them in that order.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;

import java.util.List;

public class AnalyseDataBean extends BaseBean {

    /**
     * Each list stays null until it is set. The activity treats any null list as no data and
     * clears the chart.
     */
    private List<PointBean> lineDownList;
    private List<PointBean> lineUpList;
    private List<PointBean> lineRealList;


    @Override
    public String getObjectName() {
        return null;
    }

    public List<PointBean> getLineDownList() {
        return lineDownList;
    }

    public void setLineDownList(List<PointBean> lineDownList) {
        this.lineDownList = lineDownList;
    }

    public List<PointBean> getLineUpList() {
        return lineUpList;
    }

    public void setLineUpList(List<PointBean> lineUpList) {
        this.lineUpList = lineUpList;
    }

    public List<PointBean> getLineRealList() {
        return lineRealList;
    }

    public void setLineRealList(List<PointBean> lineRealList) {
        this.lineRealList = lineRealList;
    }
}
