/*
 * Plain public fields with no accessors. The ints default to 0, so current and size must be set
 * before the query is sent.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import com.alvivik.baselib.base.BaseBean;

/**
 * Query of the paged video list; VideoLogic fills projectId from the stored project. current is
 * 1-based, size is the page size; the optional filters may stay null.
 */
public class QueryVideoParamBean extends BaseBean {

    public String projectId;
    public int current;
    public int size;
    public String videoDeptId;
    public String id;
    public String videoType;

    @Override
    public String getObjectName() {
        return null;
    }
}
