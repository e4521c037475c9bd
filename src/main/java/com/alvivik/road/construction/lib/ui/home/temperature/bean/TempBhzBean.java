/*
 * Picker entry whose shown text and object name are both shebeiname; shebeiid travels with it but
 * is never displayed.
 */
package com.alvivik.road.construction.lib.ui.home.temperature.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

/**
 * 拌和站选择bean
 */
public class TempBhzBean extends BaseBean implements IPickerViewData {
    public String shebeiname;
    public String shebeiid;

    @Override
    public String getPickerViewText() {
        return shebeiname;
    }

    @Override
    public String getObjectName() {
        return shebeiname;
    }
}
