/*
 * Adds isSelect and setSelect as plain aliases of the inherited isSelected and setSelected, so
 * both names read and write one flag and always agree.
 */
package com.alvivik.road.construction.lib.ui.view.popup;

import com.alvivik.road.construction.lib.ui.view.dialog.MultiSelectBean;

/**
 * Row of the drop-down filters (PopupViewLayout, PopupViewFilterLayout). The popup marks the
 * chosen row with setSelect; it is the same flag the select dialogs use, so a bean shows as chosen
 * in whichever list it sits.
 */
public abstract class PopupItemBean extends MultiSelectBean {

    public boolean isSelect() {
        return isSelected();
    }

    public void setSelect(boolean select) {
        setSelected(select);
    }
}
