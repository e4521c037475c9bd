/*
 * Holds five text fields of one production warning with plain getters and setters. Nothing is
 * parsed or checked, so an absent value reads back as null.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * Warning of an asphalt production record: tender, machine, card, time and warning text.
 */
public class WarnProductBean extends BaseWithEmptyBean {

    private String bname;
    private String machine;
    private String cardid;
    /**
     * The time is kept as text exactly as sent; ordering or formatting it is left to the caller.
     */
    private String date;
    /**
     * Free text of the warning, stored unchanged.
     */
    private String warninfo;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWarninfo() {
        return warninfo;
    }

    public void setWarninfo(String warninfo) {
        this.warninfo = warninfo;
    }
}
