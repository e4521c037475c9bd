/*
 * Carries a supplier record and its production figures in one object. The same instance works as a
 * picker item and as a popup item, and both are labelled by name. Every figure is kept as the
 * server's string, so any sum, comparison or formatting needs parsing first, and an absent figure
 * reads as null.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 供应商：a supplier. Pickers and popups show its name. The production figures (totaldun,
 * daydun, alertNum) are only filled by the supplier statistics requests and stay as text.
 */
public class GysBean extends PopupItemBean implements IPickerViewData {

    private String id;
    private String name;
    /**
     * suppliername and devicename are held apart from name and play no part in the displayed
     * label.
     */
    private String suppliername;
    private String devicename;
    /**
     * Total tonnage.
     */
    private String totaldun;
    /**
     * Tonnage of the day.
     */
    private String daydun;
    /**
     * Number of warnings.
     */
    private String alertNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getTotaldun() {
        return totaldun;
    }

    public void setTotaldun(String totaldun) {
        this.totaldun = totaldun;
    }

    public String getDaydun() {
        return daydun;
    }

    public void setDaydun(String daydun) {
        this.daydun = daydun;
    }

    public String getAlertNum() {
        return alertNum;
    }

    public void setAlertNum(String alertNum) {
        this.alertNum = alertNum;
    }

    /**
     * Both labels come from name, not suppliername. A record that fills only suppliername
     * therefore shows no text in pickers or popups.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
