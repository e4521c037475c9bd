/*
 * Empty placeholder type so material lists can be deserialized; getObjectName always returns null.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * A construction material of the project (getCailiaoByPid). No field of it is read yet.
 */
public class SgclDataBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }
}
