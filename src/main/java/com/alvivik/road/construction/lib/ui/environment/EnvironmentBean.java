/*
 * An empty list-row model whose object name is always null.
 */
package com.alvivik.road.construction.lib.ui.environment;

import com.alvivik.baselib.base.BaseBean;

public class EnvironmentBean extends BaseBean {
    @Override
    public String getObjectName() {
        return null;
    }
}
