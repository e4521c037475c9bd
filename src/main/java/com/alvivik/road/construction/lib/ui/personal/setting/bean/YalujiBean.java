/*
 * Supplies one picker option whose displayed text is the yalujileixing string, with an id string
 * carried beside it and plain accessors for both.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class YalujiBean extends BaseBean implements IPickerViewData {
    @Override
    public String getObjectName() {
        return null;
    }
    /**
     * Both fields are null until set, and neither is checked.
     */
    private  String id;
    private  String yalujileixing;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYalujileixing() {
        return yalujileixing;
    }

    public void setYalujileixing(String yalujileixing) {
        this.yalujileixing = yalujileixing;
    }

    /**
     * The picker shows yalujileixing, so an option with that field unset shows null text.
     */
    @Override
    public String getPickerViewText() {
        return yalujileixing;
    }
}
