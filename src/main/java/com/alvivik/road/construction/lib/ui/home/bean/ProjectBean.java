/*
 * Extends BaseBean rather than PopupItemBean, so it can feed pickers and the project list but not
 * the filter popups. Both the picker text and the object name are projectName.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A project the user may work on. The chosen one is stored (as "current_project") and its id
 * goes into nearly every request; pickers and the project list show projectName.
 */
public class ProjectBean extends BaseBean implements IPickerViewData {

    private String id;
    private String projectName;
    /**
     * Marks the project chosen in the project list; not part of the response.
     */
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this object changes here. Clearing the previously chosen project, so that a single one
     * stays selected, is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getPickerViewText() {
        return projectName;
    }

    /**
     * Returns the same text as getPickerViewText, so the list and the picker never disagree on a
     * project's label.
     */
    @Override
    public String getObjectName() {
        return projectName;
    }
}
