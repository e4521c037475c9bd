/*
 * A filter choice built from its display name, which getObjectName returns in place of a separate
 * object name. The code in state stays null until setState is called.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * One fixed choice of the warning filters (left column names and state/type choices).
 */
public class DealWithBean extends PopupItemBean {

    private String itemName;
    /**
     * Code sent for this choice, e.g. the processing state ("0".."3", "" for all) or the
     * asphalt type ("0".."2").
     */
    private String state;

    public DealWithBean(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns itemName, so a rename through setItemName also changes the text returned here.
     */
    @Override
    public String getObjectName() {
        return itemName;
    }
}
