/*
 * Holds the values of one rolling chart query as plain mutable strings; the caller fills each
 * field with its setter before the request is built, and any field left unset stays null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Query of the rolling (compaction) chart data: section, roller type key, structural layer,
 * material type and the time range. The logic sends each value under its own request key.
 */
public class QueryRollingBean extends BaseBean {

    private String bid;
    /**
     * Roller type key: "ganglun" or "jiaolun".
     */
    private String type;
    /**
     * Structural layer and material type are passed through exactly as given; nothing here checks
     * them against a list of allowed values.
     */
    private String structuralLayer;
    private String materialType;
    /**
     * Start and end of the time range are kept as text in whatever format the caller supplies, and
     * no order between them is enforced here.
     */
    private String starttime;
    private String endtime;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStructuralLayer() {
        return structuralLayer;
    }

    public void setStructuralLayer(String structuralLayer) {
        this.structuralLayer = structuralLayer;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * Always returns null, because the query has no name of its own to show.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
