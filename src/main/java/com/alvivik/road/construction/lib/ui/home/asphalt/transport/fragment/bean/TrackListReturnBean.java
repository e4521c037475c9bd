/*
 * Wraps a list of track points in the order the list holds them. The list is null until set, and
 * getObjectName returns null for every instance.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class TrackListReturnBean extends BaseBean {
    private List<TrackBean> travelList;

    public TrackListReturnBean() {
    }

    @Override
    public String getObjectName() {
        return null;
    }

    public List<TrackBean> getTravelList() {
        return travelList;
    }

    public void setTravelList(List<TrackBean> travelList) {
        this.travelList = travelList;
    }
}
