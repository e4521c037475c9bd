/*
 * Holds a vehicle id and plate. The plate is both the picker text and the object name, so a null
 * plate shows blank.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A transport vehicle of a supplier (getTransportPlateList); the picker shows its plate.
 */
public class TransportPlateBean extends BaseBean implements IPickerViewData {

    /**
     * The id is not shown anywhere here; only the plate reaches the picker.
     */
    private String id;
    private String plate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    @Override
    public String getPickerViewText() {
        return plate;
    }

    @Override
    public String getObjectName() {
        return plate;
    }
}
