/*
 * Collects every filter value as text in one mutable object, so a screen can hand the whole filter
 * over at once. Fields a screen does not use stay null or empty. Nothing here checks that the
 * dates parse or that the start comes before the end.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Filter chosen on a mixing / compaction / transport screen, sent to its fragments with
 * OnFilterEvent. type is "current" or "history"; the dates are the texts of the date fields, and the
 * ids and names are empty strings when nothing is chosen.
 */
public class FilterBean extends BaseBean {

    private String type;
    /**
     * Which date field matters depends on type, but the bean keeps all three independently and
     * does not clear the others when type changes.
     */
    private String currentDateString;
    private String startDateString;
    private String endDateString;
    private String tenderId;
    private String deviceId;
    /**
     * The accessors are getStructrualLayer and setStructrualLayer, spelled like the field.
     * QueryRollingBean spells its field structuralLayer, so copying a value between the two beans
     * means mapping the names by hand.
     */
    private String structrualLayer;
    private String materialType;
    /**
     * Roller type key of the compaction filter ("ganglun" / "jiaolun").
     */
    private String typeKey;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrentDateString() {
        return currentDateString;
    }

    public void setCurrentDateString(String currentDateString) {
        this.currentDateString = currentDateString;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public void setEndDateString(String endDateString) {
        this.endDateString = endDateString;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStructrualLayer() {
        return structrualLayer;
    }

    public void setStructrualLayer(String structrualLayer) {
        this.structrualLayer = structrualLayer;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    /**
     * Always returns null, because the filter has no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
