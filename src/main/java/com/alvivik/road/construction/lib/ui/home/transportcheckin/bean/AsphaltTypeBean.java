/*
 * Pairs a shown label with a sent value and adds two screen-state fields. The label also serves as
 * picker text and object name, so a null label shows nothing in the picker.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A dictionary entry of the asphalt check-in (type, model, standard, check item...): label is
 * shown, value is sent. checked and simpleType are screen state: simpleType says which title slot the
 * entry belongs to (0 type, 1 model, 2 standard).
 */
public class AsphaltTypeBean extends BaseBean implements IPickerViewData {

    private String label;
    private String value;
    private boolean checked;
    /**
     * Set by the screen; nothing here keeps it within 0 to 2.
     */
    private int simpleType;

    /**
     * The no-arg form leaves label and value null, checked false and simpleType 0, which is the
     * type slot.
     */
    public AsphaltTypeBean() {
    }

    public AsphaltTypeBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(int simpleType) {
        this.simpleType = simpleType;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }

    @Override
    public String getObjectName() {
        return label;
    }
}
