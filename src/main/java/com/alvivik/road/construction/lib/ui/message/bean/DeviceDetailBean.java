/*
 * Holds one biaoduanName string through a getter and setter; getObjectName returns null rather
 * than naming the object.
 */
package com.alvivik.road.construction.lib.ui.message.bean;

import com.alvivik.baselib.base.BaseBean;

public class DeviceDetailBean extends BaseBean {
    private String biaoduanName;

    @Override
    public String getObjectName() {
        return null;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

}
