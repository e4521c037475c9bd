/*
 * Holds one selectable machine, an id plus a name, for a MultiSelectBean list; getObjectName hands
 * that list the machineName field.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.road.construction.lib.ui.view.dialog.MultiSelectBean;

/**
 * A machine of a section (getMachineInfoList: paver, rubber-wheel or steel-wheel roller); several
 * may be checked in the machine dialog, which shows machineName.
 */
public class MachineInfoBean extends MultiSelectBean {

    private String id;
    private String machineName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    /**
     * Reads the same field as getMachineName, so an unset name gives a null object name here too.
     */
    @Override
    public String getObjectName() {
        return machineName;
    }
}
