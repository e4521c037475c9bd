/*
 * Holds one entry of the message type filter. getObjectName returns label, the shown text, while
 * value is the typeDict sent with the query.
 */
package com.alvivik.road.construction.lib.ui.message.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * One message type of the type filter: label is shown, value is sent as typeDict ("" = all).
 */
public class MsgTypePopupItemBean extends PopupItemBean {

    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getObjectName() {
        return label;
    }
}
