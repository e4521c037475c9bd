/*
 * Holds one tender's totals, all figures as text. The fields dtotal and dTotal differ only in the
 * case of the t and are read by getDtotal and getdTotal, so the asphalt and cement-stabilised
 * totals are easy to mix up.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

/**
 * Production totals of one tender; the asphalt and the cement stabilised figures come under
 * different keys.
 */
public class ReturnTotalBean {

    private String bname;
    /**
     * Asphalt mixture total.
     */
    private String dtotal;
    /**
     * Asphalt used.
     */
    private String dasphalt;
    /**
     * Cement stabilised mixture total.
     */
    private String dTotal;
    /**
     * Cement used.
     */
    private String dShuini;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getDtotal() {
        return dtotal;
    }

    public void setDtotal(String dtotal) {
        this.dtotal = dtotal;
    }

    public String getDasphalt() {
        return dasphalt;
    }

    public void setDasphalt(String dasphalt) {
        this.dasphalt = dasphalt;
    }

    /**
     * Reads the cement-stabilised total, not dtotal.
     */
    public String getdTotal() {
        return dTotal;
    }

    public void setdTotal(String dTotal) {
        this.dTotal = dTotal;
    }

    public String getdShuini() {
        return dShuini;
    }

    public void setdShuini(String dShuini) {
        this.dShuini = dShuini;
    }
}
