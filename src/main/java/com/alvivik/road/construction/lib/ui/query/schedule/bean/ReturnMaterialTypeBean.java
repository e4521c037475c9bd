/*
 * Carries a list of strings from a result; the setter stores the list reference it is given and
 * the getter returns that same reference, while getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ReturnMaterialTypeBean extends BaseBean {


    private List<String> cailiaoleixingList;

    public List<String> getCailiaoleixingList() {
        return cailiaoleixingList;
    }

    public void setCailiaoleixingList(List<String> cailiaoleixingList) {
        this.cailiaoleixingList = cailiaoleixingList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
