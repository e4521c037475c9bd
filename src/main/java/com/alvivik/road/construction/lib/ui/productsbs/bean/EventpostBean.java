/*
 * Carries one filter choice as a plain holder. item is an int and defaults to 0 when never set,
 * while every String field defaults to null, so a reader must tell a missing filter value from a
 * real one.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

/**
 * Filter chosen in the production drawer, sent as the obj of a draw_fragment_close message.
 */
public class EventpostBean {

    /**
     * Index of the screen the filter belongs to; 0 is the current-day screen.
     */
    private int item;
    /**
     * Which chart the filter is for (text_grid_transport or text_grid_product).
     */
    private String itemname;
    /**
     * bid, supplierId and deviceId are independent strings, and nothing here checks that the
     * device belongs to the supplier.
     */
    private String bid;
    private String supplierId;
    private String deviceId;
    /**
     * date is raw text with no format enforced by this class.
     */
    private String date;

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
