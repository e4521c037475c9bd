/*
 * Holds one person in charge, an id and a name, for a picker. Both getPickerViewText and
 * getObjectName return the name field, so the picker label and the object name always agree.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A person in charge of a section (getPersonInChargeList); the picker shows the name.
 */
public class PersonInChargeBean extends BaseBean implements IPickerViewData {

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

    /**
     * This and getObjectName return the same field; a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
