/*
 * Holds one transport record's fields as received, all as text. reportTime is not parsed here, so
 * ordering records by time means parsing it first.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One asphalt transport record of the transport list: plate, supplier, place and report time;
 * id opens its detail.
 */
public class TransportBean extends BaseWithEmptyBean {

    private String id;
    /**
     * The plate text is kept as received, with no formatting or case change applied.
     */
    private String plate;
    private String suppliername;
    private String typeDictDesc;
    private String reportTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getTypeDictDesc() {
        return typeDictDesc;
    }

    public void setTypeDictDesc(String typeDictDesc) {
        this.typeDictDesc = typeDictDesc;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
