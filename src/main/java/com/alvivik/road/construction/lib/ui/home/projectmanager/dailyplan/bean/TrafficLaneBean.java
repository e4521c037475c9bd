/*
 * Holds one lane label as a PopupItemBean; getObjectName hands the popup that label.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * A traffic lane (dictionary entry); several may be checked in the lane dialog, which shows the
 * label.
 */
public class TrafficLaneBean extends PopupItemBean {

    private String label;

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
