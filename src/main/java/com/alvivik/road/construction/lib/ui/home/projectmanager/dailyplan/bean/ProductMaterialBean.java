/*
 * Holds one production material, an id and cailiaoleixing, usable both as a checkable
 * MultiSelectBean item and as an IPickerViewData row. Every text the UI takes from it is the
 * cailiaoleixing field.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.road.construction.lib.ui.view.dialog.MultiSelectBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A production material (getProductMaterialList); several may be checked in the material
 * dialog, which shows cailiaoleixing.
 */
public class ProductMaterialBean extends MultiSelectBean implements IPickerViewData {

    private String id;
    private String cailiaoleixing;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    /**
     * The picker label and the object name below both come from cailiaoleixing, so changing one
     * getter alone makes the two views of the same material disagree.
     */
    @Override
    public String getPickerViewText() {
        return cailiaoleixing;
    }

    @Override
    public String getObjectName() {
        return cailiaoleixing;
    }
}
