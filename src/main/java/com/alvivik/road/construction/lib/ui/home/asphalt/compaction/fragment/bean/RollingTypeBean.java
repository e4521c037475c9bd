/*
 * Pairs a roller type's display name with the key sent in queries. The picker shows typeName
 * through getPickerViewText, and the same field is the object name, so both texts always come from
 * one value.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * Roller type choice of the compaction filter: the shown name and its key
 * ("ganglun" / "jiaolun").
 */
public class RollingTypeBean extends BaseBean implements IPickerViewData {

    private String typeName;
    private String typeKey;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    /**
     * This is the text the picker wheel shows, and it is null if typeName was never set.
     */
    @Override
    public String getPickerViewText() {
        return typeName;
    }

    @Override
    public String getObjectName() {
        return typeName;
    }
}
