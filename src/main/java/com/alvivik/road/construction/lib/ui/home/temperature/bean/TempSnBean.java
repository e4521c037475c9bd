package com.alvivik.road.construction.lib.ui.home.temperature.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

/**
 * 仪表SN选择bean
 */
public class TempSnBean extends BaseBean implements IPickerViewData {
    /**
     * One SN string per entry, used both as picker text and as the object name.
     */
    public String content;

    @Override
    public String getPickerViewText() {
        return content;
    }

    @Override
    public String getObjectName() {
        return content;
    }
}
