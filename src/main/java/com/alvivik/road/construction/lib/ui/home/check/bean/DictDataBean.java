/*
 * Extends PopupItemBean, so the filter popups can list entries directly.
 */
package com.alvivik.road.construction.lib.ui.home.check.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * A system dictionary entry (app/sysDict/listByType): the label shown in the filter popups
 * and the value sent back in queries.
 */
public class DictDataBean extends PopupItemBean {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The popup text is always label, never value. Read getValue when building the query
     * parameter.
     */
    @Override
    public String getObjectName() {
        return label;
    }
}
