/*
 * Popup item that wraps one alertype string, set by the constructor or by setAlertype.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

public class YujingBean  extends PopupItemBean {

    public String getAlertype() {
        return alertype;
    }

    public void setAlertype(String alertype) {
        this.alertype = alertype;
    }

    private String alertype;

    public YujingBean(String alertype) {
        this.alertype = alertype;
    }

    /**
     * The name comes from alertype, so it follows every setAlertype call and is null if null was
     * passed.
     */
    @Override
    public String getObjectName() {
        return alertype;
    }
}
