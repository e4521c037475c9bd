/*
 * Supplies one picker option whose displayed text is the zuoyoufu string, with an id string beside
 * it and plain accessors for both.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class ZuoyoufuBean extends BaseBean implements IPickerViewData {
    @Override
    public String getObjectName() {
        return null;
    }
    /**
     * Both fields are null until set. The id plays no part in what the picker shows.
     */
    private  String id;
    private  String zuoyoufu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZuoyoufu() {
        return zuoyoufu;
    }

    public void setZuoyoufu(String zuoyoufu) {
        this.zuoyoufu = zuoyoufu;
    }

    /**
     * The picker text is zuoyoufu itself, so an unset value reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return zuoyoufu;
    }
}
