/*
 * Holds the two texts of one section header; both are shown as given and stay null until set.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Title of one part of the pinned analysis list: the title on the left and the text on the
 * right.
 */
public class GroupBean extends BaseBean {

    private String titleName;
    private String rightName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    /**
     * Always returns null; titleName is not used as the object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
