/*
 * Holds only a plan name and exposes it both as the picker label and as the object name.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A curing solution (养护方案) of the project; the picker shows its planName.
 */
public class ProtectSolutionBean extends BaseBean implements IPickerViewData {

    private String planName;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    @Override
    public String getPickerViewText() {
        return planName;
    }

    /**
     * Same field as getPickerViewText; the bean carries no id, so the name is its only identity.
     */
    @Override
    public String getObjectName() {
        return planName;
    }
}
