/*
 * Supplies one picker option. moudlename is the displayed text, and an int type and a moudle
 * string are carried alongside it.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class OpsiteDayBean extends BaseBean implements IPickerViewData {
    /**
     * The object name reported for this type is null.
     */
    @Override
    public String getObjectName() {
        return null;
    }



    /**
     * The picker shows moudlename, not moudle. If moudlename was never set, the picker receives
     * null as its text.
     */
    @Override
    public String getPickerViewText() {
        return moudlename;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type defaults to 0, and the two strings default to null.
     */
    private int type;
    private String moudlename;
    private String moudle;

    public String getMoudlename() {
        return moudlename;
    }

    public void setMoudlename(String moudlename) {
        this.moudlename = moudlename;
    }

    public String getMoudle() {
        return moudle;
    }

    public void setMoudle(String moudle) {
        this.moudle = moudle;
    }
}
