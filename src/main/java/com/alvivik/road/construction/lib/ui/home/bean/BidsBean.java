/*
 * Holds one bid section from the server and serves as both a wheel-picker item and a popup item.
 * Both display texts come from the same field, so there is one label to keep filled.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 标段：a bid section of the current project. Pickers and filter popups show its name
 * (projectName); id is the section id sent as bid/biaoduanId in requests.
 */
public class BidsBean extends PopupItemBean implements IPickerViewData {

    private String id;
    /**
     * Section name; the "全部" entry built by callers has no id.
     */
    private String projectName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Both overrides return projectName unchanged, so the picker wheel and the popup row always
     * show identical text for a section.
     */
    @Override
    public String getPickerViewText() {
        return projectName;
    }

    @Override
    public String getObjectName() {
        return projectName;
    }
}
