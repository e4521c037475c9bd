/*
 * Plain data holder for two PointBean series, one for real values and one for design values. Both
 * lists stay null until set, and each getter returns the stored list itself.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DosageDataBean extends BaseBean {

    private List<PointBean> stoneRealList;
    private List<PointBean> stoneDesignList;

    public List<PointBean> getStoneRealList() {
        return stoneRealList;
    }

    public void setStoneRealList(List<PointBean> stoneRealList) {
        this.stoneRealList = stoneRealList;
    }

    public List<PointBean> getStoneDesignList() {
        return stoneDesignList;
    }

    public void setStoneDesignList(List<PointBean> stoneDesignList) {
        this.stoneDesignList = stoneDesignList;
    }

    /**
     * Returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
