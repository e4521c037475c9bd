/*
 * Holds one string value and gives it back as the text a picker view shows for this item;
 * getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class MaterialTypeBean extends BaseBean implements IPickerViewData {

    private String shuiwenleixing;

    public String getShuiwenleixing() {
        return shuiwenleixing;
    }

    public void setShuiwenleixing(String shuiwenleixing) {
        this.shuiwenleixing = shuiwenleixing;
    }

    @Override
    public String getPickerViewText() {
        return shuiwenleixing;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
