/*
 * Holds one material type and exposes it as picker option text through IPickerViewData. A picker
 * built from these beans shows each cailiaoleixing value as its label.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class BhCailiaoBean extends BaseBean implements IPickerViewData {
    private String cailiaoleixing;


    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    @Override
    public String getObjectName() {
        return null;
    }

    @Override
    public String getPickerViewText() {
        return this.cailiaoleixing;
    }
}
