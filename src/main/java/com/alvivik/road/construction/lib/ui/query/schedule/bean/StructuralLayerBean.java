/*
 * Holds one string value and gives it back as the text a picker view shows for this item, so the
 * picker lists items by that value; getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class StructuralLayerBean extends BaseBean implements IPickerViewData {


    private String jiegoucheng;

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    @Override
    public String getPickerViewText() {
        return jiegoucheng;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
