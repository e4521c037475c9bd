/*
 * Holds a single name, which is also returned as its object name.
 */
package com.alvivik.road.construction.lib.ui.transport;

import com.alvivik.baselib.base.BaseBean;

/**
 * A named entry of the simple name list (MyAdapter).
 */
public class MyData extends BaseBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
