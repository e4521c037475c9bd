/*
 * Adapts a module to the popup list through getObjectName, which returns name. WarningInfoFragment
 * sends this name, not the id, as its module filter.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * One module (engineering type) that warnings can be queried for; listed by name in the module
 * filter of WarningInfoFragment.
 */
public class ModuleTypeBean extends PopupItemBean {

    /**
     * Carried with the module, but the module filter in WarningInfoFragment does not read it.
     */
    private String id;
    private String name;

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

    @Override
    public String getObjectName() {
        return name;
    }
}
