/*
 * Declares no fields of its own, so each picture keeps only what BaseBean holds, and getObjectName
 * returns null.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One picture of the project shown on the home page (getPicByProject). The home page only
 * keeps the list, so no field is read from it yet.
 */
public class HomeImageBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }
}
