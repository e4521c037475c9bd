/*
 * Lets the shared popup list carry a temperature choice. getObjectName returns itemName as the
 * label, while tempType stays with the entry so the key can be read from whichever entry was
 * picked.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * Entry of the temperature popup: the shown name and the key of the temperature it stands for
 * (e.g. "liqingTmp").
 */
public class TemperatureItemBean extends PopupItemBean {

    private String itemName;
    private String tempType;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTempType() {
        return tempType;
    }

    public void setTempType(String tempType) {
        this.tempType = tempType;
    }

    @Override
    public String getObjectName() {
        return itemName;
    }
}
