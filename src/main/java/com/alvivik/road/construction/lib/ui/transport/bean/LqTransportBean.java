/*
 * Holds a car's trail as a list of points with text coordinates. Neither type has an object name,
 * so both getObjectName methods return null. Callers must parse gdlat and gdlng into numbers
 * themselves.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * Real-time information of an asphalt transport: the trail points of the car.
 */
public class LqTransportBean extends BaseBean {

    /**
     * Null when the answer carries no trail, so callers check it before iterating.
     */
    private List<TrailsBean> trails;

    public List<TrailsBean> getTrails() {
        return trails;
    }

    public void setTrails(List<TrailsBean> trails) {
        this.trails = trails;
    }

    /**
     * One trail point; gdlat/gdlng are the coordinates as text.
     */
    public static class TrailsBean extends BaseBean {

        private String id;
        private String gdlat;
        private String gdlng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGdlat() {
            return gdlat;
        }

        public void setGdlat(String gdlat) {
            this.gdlat = gdlat;
        }

        public String getGdlng() {
            return gdlng;
        }

        public void setGdlng(String gdlng) {
            this.gdlng = gdlng;
        }

        /**
         * Returns null, since a trail point has no display name.
         */
        @Override
        public String getObjectName() {
            return null;
        }
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
