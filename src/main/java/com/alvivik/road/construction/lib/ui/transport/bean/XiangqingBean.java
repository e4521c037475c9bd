/*
 * A plain holder of two strings with getters and setters and no other logic; its getObjectName
 * override always returns null.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Pictures of a history playback (getPic): tupian is the picture address, tupian2 its legend.
 */
public class XiangqingBean extends BaseBean {

    private String tupian;
    private String tupian2;

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getTupian2() {
        return tupian2;
    }

    public void setTupian2(String tupian2) {
        this.tupian2 = tupian2;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
