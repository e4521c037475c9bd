/*
 * Holds a label and a value from a dictionary list; both the picker text and the object name
 * return label, so every display path shows the same text while value stays for requests.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

/**
 * One dictionary entry (structural layer or material type): label is shown in the picker,
 * value is what further requests are made with.
 */
public class JgcBean extends BaseBean implements IPickerViewData {

    private String label;
    private String value;

    @Override
    public String getPickerViewText() {
        return label;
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

    /**
     * Returns the same text as getPickerViewText.
     */
    @Override
    public String getObjectName() {
        return label;
    }
}
