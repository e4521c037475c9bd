/*
 * Popup item whose object name is its jiegoucheng string.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

public class ReturnStructuralLayerBean extends PopupItemBean {


    private String jiegoucheng;

    /**
     * Returns jiegoucheng directly, so the name is null until setJiegoucheng is called.
     */
    @Override
    public String getObjectName() {
        return this.jiegoucheng;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }
}
