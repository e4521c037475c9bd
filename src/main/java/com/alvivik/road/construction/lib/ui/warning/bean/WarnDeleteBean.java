/*
 * Carries an id and menuName as public fields with no accessors; getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

public class WarnDeleteBean extends BaseBean {
    public String id;
    public String menuName;

    @Override
    public String getObjectName() {
        return null;
    }
}
