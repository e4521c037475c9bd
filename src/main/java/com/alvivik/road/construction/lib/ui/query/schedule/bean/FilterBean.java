/*
 * Adapts a filter choice to the popup list: getObjectName hands typeName to the popup code, while
 * typeInt rides along for report queries.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * One choice of the schedule/report filters.
 */
public class FilterBean extends PopupItemBean {

    /**
     * Name shown in the popup, e.g. "沥青" or a material type.
     */
    private String typeName;
    /**
     * Module code sent with report queries ("0" asphalt, "1" cement stabilised).
     */
    private String typeInt;

    /**
     * Only the name is set here; typeInt stays null until setTypeInt is called.
     */
    public FilterBean(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeInt() {
        return typeInt;
    }

    public void setTypeInt(String typeInt) {
        this.typeInt = typeInt;
    }

    @Override
    public String getObjectName() {
        return typeName;
    }
}
