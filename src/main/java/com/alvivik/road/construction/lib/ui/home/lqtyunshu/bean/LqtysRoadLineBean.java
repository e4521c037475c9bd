/*
 * Plain data holder for one track point: reading time, temperature, device serial and two
 * longitude and latitude pairs; getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.lqtyunshu.bean;

import com.alvivik.baselib.base.BaseBean;

public  class LqtysRoadLineBean extends BaseBean {
    public String wtime;
    public String temp;
    public String deviceSn;
    public String gdlon;
    public String gdlat;
    public String bdlon;
    public String bdlat;
    @Override
    public String getObjectName() {
        return null;
    }
}
