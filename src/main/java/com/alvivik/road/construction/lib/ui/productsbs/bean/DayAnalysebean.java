/*
 * Holds one analysis row as seventeen String fields, each with a getter and setter that store and
 * return the reference unchanged. Nothing here parses, trims or defaults a value, so a field that
 * is never set stays null and any numeric text must be converted by whoever reads it. Empty-row
 * handling comes from BaseWithEmptyBean, not from this class.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One asphalt production/transport analysis row (per batch, per mixing station or per supplier).
 * Numbers are kept as strings exactly as the server sends them; charts parse carcount and
 * liqingWeight.
 */
public class DayAnalysebean extends BaseWithEmptyBean {

    /**
     * id and ctime are plain text like every other field, so no format or uniqueness is checked
     * when they are set.
     */
    private String id;
    private String ctime;
    private String devicename;
    /**
     * shebeiname and devicename are separate fields with separate accessors, and setting one never
     * fills the other.
     */
    private String shebeiname;
    private String suppliername;
    private String plate;
    private String cailiaotype;
    /**
     * starttime, endtime and cycle are stored independently, so nothing here checks that endtime
     * follows starttime or that cycle matches their gap.
     */
    private String starttime;
    private String endtime;
    private String cycle;
    private String fayutemp;
    /**
     * lqweight and liqingWeight (further down) are two distinct fields, and a row can carry one,
     * both or neither.
     */
    private String lqweight;
    private String addweight;
    private String sbsweight;
    /**
     * sbspercent is never derived from sbsweight or the other weights here, so the two can
     * disagree if the source sends inconsistent values.
     */
    private String sbspercent;
    /**
     * Kept as text; a reader needing a count must parse it and cope with null or non-numeric
     * content itself.
     */
    private String carcount;
    private String liqingWeight;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCailiaotype() {
        return cailiaotype;
    }

    public void setCailiaotype(String cailiaotype) {
        this.cailiaotype = cailiaotype;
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

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getFayutemp() {
        return fayutemp;
    }

    public void setFayutemp(String fayutemp) {
        this.fayutemp = fayutemp;
    }

    public String getLqweight() {
        return lqweight;
    }

    public void setLqweight(String lqweight) {
        this.lqweight = lqweight;
    }

    public String getAddweight() {
        return addweight;
    }

    public void setAddweight(String addweight) {
        this.addweight = addweight;
    }

    public String getSbsweight() {
        return sbsweight;
    }

    public void setSbsweight(String sbsweight) {
        this.sbsweight = sbsweight;
    }

    public String getSbspercent() {
        return sbspercent;
    }

    public void setSbspercent(String sbspercent) {
        this.sbspercent = sbspercent;
    }

    public String getCarcount() {
        return carcount;
    }

    public void setCarcount(String carcount) {
        this.carcount = carcount;
    }

    public String getLiqingWeight() {
        return liqingWeight;
    }

    public void setLiqingWeight(String liqingWeight) {
        this.liqingWeight = liqingWeight;
    }
}
