/*
 * Keeps one name and returns that same value as its object name, so a choice with no name yields
 * null from both getters.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * One name-only filter choice answered by the server: a plate, a warning type or a material type.
 */
public class PlateBean extends PopupItemBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
