/*
 * Empty placeholder type so device lists can be deserialized; getObjectName always returns null.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * A mixing station device (getBhlistAll / getBanHeShebi). No field of it is read yet.
 */
public class BhShebBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }
}
