package com.alvivik.road.construction.lib.ui.warning.bean;

import android.content.Intent;

import com.alvivik.baselib.base.BaseBean;

/**
 * Carries an id and a menu name for a delete action on a warning.
 */
public class WarnDeleteBean extends BaseBean {
    /**
     * Typed as Intent rather than a plain value, so it holds an Android Intent object.
     */
    public Intent id;
    public String menuName;

    /**
     * Returns null, so this bean has no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
